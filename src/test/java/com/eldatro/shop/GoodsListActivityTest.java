/*
 * Covers the goods grid's paging, category filtering, row recycling and cart buttons against the
 * backend's catalogue. Goods load 10 to a page. A further page is asked for when an idle scroll
 * state arrives with the last row reached. Tapping a category tag replaces the grid's contents.
 * The list helper opens the unfiltered list from the shop home and is shared with other tests.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.main.ShopActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class GoodsListActivityTest extends PhoneTest {

	@Test
	public void goodsComeTenAPageAndByTheCategoryTapped() throws Exception {
		Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		GridView grid = list(shop).findViewById(R.id.gridView);
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 10);
		// Row 9 is fetched first so that the last item is laid out when the idle scroll state is
		// delivered. Page 2 then brings 10 + 2 = 12 goods.
		Screens.row(grid, 9);
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 12);
		assertEquals("车用纸巾", text(Screens.row(grid, 11), R.id.txt_name));

		// The grid's context is the list activity itself, which holds the category tags.
		GoodsListActivity list = (GoodsListActivity) grid.getContext();
		ViewGroup tags = list.findViewById(R.id.lay_type);
		assertEquals(4, tags.getChildCount());
		// Tapping the second tag filters the grid to that category's 5 goods and colours the tag's
		// name blue.
		tags.getChildAt(1).performClick();
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 5);
		assertEquals("机油滤清器", text(Screens.row(grid, 0), R.id.txt_name));
		assertEquals(Color.BLUE, ((TextView) tags.getChildAt(1).findViewById(R.id.txt_name)).getCurrentTextColor());

		// the shop home's own category tags
		((ViewGroup) shop.findViewById(R.id.lay_type)).getChildAt(4).performClick();
		GridView exchange = Screens.follow(GoodsListActivity.class).findViewById(R.id.gridView);
		Phone.idleUntil(() -> exchange.getAdapter().getCount() == 3);
		assertEquals("汽车香水", text(Screens.row(exchange, 1), R.id.txt_name));
	}

	@Test
	public void aReusedRowAndANewTypeShowOnlyTheirOwnGoods() throws Exception {
		Phone.server().catalogue().getJSONArray("goods").getJSONObject(1).remove("picture"); // goods 2 has no picture yet
		GoodsListActivity list = list(Screens.shop(Screens.main()));
		GridView grid = list.findViewById(R.id.gridView);
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 10);
		// The view built for row 9 is reused for row 1 before row 9's picture has arrived. Since
		// goods 2 has no picture, the reused view must keep R.drawable.def and not take row 9's
		// late picture.
		View reused = list.goodsAdapter.getView(1, list.goodsAdapter.getView(9, null, grid), grid); // before row 10's picture came
		View row = list.goodsAdapter.getView(9, null, grid);
		// Waiting until a fresh row 9 view has its GlideDrawable means any late picture for the
		// first view would have landed too.
		Phone.idleUntil(() -> row.findViewById(R.id.img_goods).getBackground() instanceof GlideDrawable);
		assertEquals(R.drawable.def, shadowOf(reused.findViewById(R.id.img_goods).getBackground()).getCreatedFromResId());

		Screens.row(grid, 9);
		// This scroll asks for page 2, and the tag tap comes while that request is still out.
		shadowOf(grid).getOnScrollListener().onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		((ViewGroup) list.findViewById(R.id.lay_type)).getChildAt(1).performClick(); // while page 2 is under way
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 5);
		// Page 2's late answer is delivered and the main looper drained, and the grid still holds
		// only the filtered 5 goods.
		Screens.answered();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(5, grid.getAdapter().getCount());
	}

	@Test
	public void cartButtonsPutGoodsInTheMembersCart() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		GoodsListActivity list = list(Screens.shop(Screens.main()));
		GridView grid = list.findViewById(R.id.gridView);
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 10);
		assertEquals("商品已加入购物车", Screens.tap(Screens.row(grid, 0).findViewById(R.id.but_cart)));
		// The cart count shows 1 after the first goods is added.
		assertEquals("1", text(list, R.id.txt_number));
		assertEquals("商品已加入购物车", Screens.tap(Screens.row(grid, 1).findViewById(R.id.but_cart)));
		Screens.row(grid, 0).findViewById(R.id.but_cart).performClick();
		assertEquals("2", text(list, R.id.txt_number)); // goods in the cart, not pieces

		Screens.answered();
		// Goods 1 was added twice and goods 2 once, so the server rows hold 2 and 1.
		assertEquals(2, Screens.row(server, "cart", id, "goodsId", 1).getIntValue("numbers"));
		assertEquals(1, Screens.row(server, "cart", id, "goodsId", 2).getIntValue("numbers"));
	}

	/** the unfiltered goods list, from the shop home's entry */
	static GoodsListActivity list(ShopActivity shop) {
		// The lay_goods entry opens the list with no category filter.
		shop.findViewById(R.id.lay_goods).performClick();
		return Screens.follow(GoodsListActivity.class);
	}
}
