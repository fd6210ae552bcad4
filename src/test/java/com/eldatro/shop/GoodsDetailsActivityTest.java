/*
 * Opens a goods' details from the goods list and checks its text, its picture pager and the cart
 * count. It then adds the goods to the cart with both the select and the buy buttons. Finally it
 * opens a W-coin goods from the exchange mall and checks that goods' price display. The test
 * starts logged in so that the cart actions reach the member's cart rows on the server.
 */
package com.eldatro.shop;

import static com.eldatro.main.Screens.opens;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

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
public class GoodsDetailsActivityTest extends PhoneTest {

	@Test
	public void detailsShowTheGoodsItsPicturesAndTheWCoinPrice() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		ShopActivity shop = Screens.shop(Screens.main());
		GridView grid = GoodsListActivityTest.list(shop).findViewById(R.id.gridView);
		// The first page holds 10 goods. Rows must be loaded before they can be clicked.
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 10);
		// Putting row 1 in the cart first makes the details screen start with a cart count of 1
		// rather than 0.
		Screens.row(grid, 1).findViewById(R.id.but_cart).performClick(); // goods 2 already in the cart
		grid.performItemClick(Screens.row(grid, 0), 0, 0);
		GoodsDetailsActivity details = Screens.follow(GoodsDetailsActivity.class);
		assertEquals("1", text(details, R.id.txt_cart));
		assertEquals("全合成机油 5W-30 4L", text(details, R.id.txt_name));
		assertEquals("长效保护 低温启动", text(details, R.id.txt_notes));
		assertEquals("268.00", text(details, R.id.txt_price));
		assertEquals("适用于大部分家用轿车", text(details, R.id.txt_depict));
		// Pictures load asynchronously. Two pictures give two pager pages and two indicator
		// children in viewGroup.
		Phone.idleUntil(() -> details.viewPager.getVisibility() == View.VISIBLE);
		assertEquals(2, details.viewPager.getAdapter().getCount());
		assertEquals(2, ((ViewGroup) details.findViewById(R.id.viewGroup)).getChildCount());
		assertEquals(1, ((LinearLayout) details.findViewById(R.id.lay_details)).getChildCount());

		assertEquals("商品已加入购物车", Screens.tap(details.findViewById(R.id.but_select)));
		// The count counts distinct goods: goods 2 plus goods 1 makes 2.
		assertEquals("2", text(details, R.id.txt_cart));
		assertEquals(ShoppingCartActivity.class.getName(), opens(details, R.id.lay_cart));
		// The buy button also adds goods 1 and opens the cart, which shows its back button.
		details.findViewById(R.id.but_buy).performClick();
		assertEquals(View.VISIBLE, Screens.follow(ShoppingCartActivity.class).findViewById(R.id.but_back).getVisibility());
		Screens.answered();
		// Goods 1 was added once by but_select and once by but_buy, so after all requests are
		// answered the server's row holds 2.
		assertEquals(2, Screens.row(server, "cart", id, "goodsId", 1).getIntValue("numbers"));

		// a W-coin goods of the exchange mall
		ChangeMallActivityTest.goods(ChangeMallActivityTest.mall(shop), 0).performClick();
		GoodsDetailsActivity exchange = Screens.follow(GoodsDetailsActivity.class);
		// A W-coin goods shows its coin price in txt_price and its cash part in txt_wbprice, and
		// hides txt_code.
		assertEquals("100w币", text(exchange, R.id.txt_price));
		assertEquals(" +￥10.00", text(exchange, R.id.txt_wbprice));
		assertEquals(View.GONE, exchange.findViewById(R.id.txt_code).getVisibility());
	}
}
