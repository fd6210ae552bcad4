/*
 * Exercises the shop tab against the backend catalogue: the home blocks and prices, the goods list
 * that adds a row when scrolled to the bottom, and the countdown driven by the hours, minutes and
 * seconds fields. It also covers the entries each block opens, the search screen, and the
 * countdown stopping with its screen. clock joins the three clock labels as hh:mm:ss, and
 * catalogued finds a goods in the server's catalogue by id for the price checks.
 */
package com.eldatro.main;

import static com.eldatro.main.Screens.opens;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.car.NoticeActivity;
import com.eldatro.car.ShowActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.model.Goods;
import com.eldatro.shop.ChangeMallActivity;
import com.eldatro.shop.GoodsDetailsActivity;
import com.eldatro.shop.GoodsListActivity;
import com.eldatro.shop.ShoppingCartActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShopActivityTest extends PhoneTest {

	@Test
	public void homeShowsItsBlocksCountsDownASecondATickAndOpensItsEntries() throws Exception {
		Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		assertEquals("半合成机油 10W-40 4L", text(shop, R.id.txt_name4));
		assertEquals("￥158.00", text(shop, R.id.txt_sale4));
		assertEquals("雨刮片(对装)", text(shop, R.id.txt_name6));
		assertEquals(2, ((LinearLayout) shop.findViewById(R.id.lay_line1)).getChildCount());
		assertEquals(4, ((LinearLayout) shop.findViewById(R.id.lay_line2)).getChildCount());
		// ten "guess you like" goods two a row, then the last two at the bottom of the scroll
		LinearLayout rows = shop.findViewById(R.id.lay_main);
		assertEquals(5, rows.getChildCount());
		ScrollView scroll = shop.findViewById(R.id.scrollView);
		// Scrolling by the content's full height reaches the bottom, which loads the remaining
		// goods as a sixth row.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		Phone.idleUntil(() -> rows.getChildCount() == 6);

		// Setting the fields restarts the count from 01:01:01. The next tick shows 01:01:00 and
		// the one after borrows a minute to give 01:00:59, so each tick takes one second and
		// carries across minutes.
		shop.hours = 1;
		shop.minutes = 1;
		shop.seconds = 1;
		String shown = clock(shop);
		// Waiting for any change first skips a tick that may still show the old values.
		Phone.idleUntil(() -> !clock(shop).equals(shown));
		assertEquals("01:01:00", clock(shop));
		Phone.idleUntil(() -> !clock(shop).equals("01:01:00"));
		assertEquals("01:00:59", clock(shop));

		// opens taps the view and reads the next started intent, so each assertion sees only the
		// screen its own tap asked for.
		assertEquals(ChangeMallActivity.class.getName(), opens(shop, R.id.lay_change));
		assertEquals(ShowActivity.class.getName(), opens(shop, R.id.lay_box));
		assertEquals(GoodsListActivity.class.getName(), opens(shop, R.id.lay_goods));
		assertEquals(NoticeActivity.class.getName(), opens(shop, R.id.img_notice));
		assertEquals(ShoppingCartActivity.class.getName(), opens(shop, R.id.lay_cart));
		// sign-in and the lucky wheel ask a guest to log in first
		assertEquals(LoginActivity.class.getName(), opens(shop, R.id.lay_sign));
		assertEquals(LoginActivity.class.getName(), opens(shop, R.id.lay_luck));
	}

	@Test
	public void homeGoodsOpenTheirDetailsUntilTheLimitedTimeOfferEnds() throws Exception {
		BackendServer server = Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		// each recommended advert opens its goods, priced as the catalogue prices that goods
		for (int slot : new int[] {R.id.lay_goods1, R.id.lay_goods2, R.id.lay_goods3}) {
			shop.findViewById(slot).performClick();
			GoodsDetailsActivity details = Screens.follow(GoodsDetailsActivity.class);
			JSONObject sold = catalogued(server, ((Goods) details.getIntent().getSerializableExtra("goods")).getGoodsId());
			// Goods of typeId 9 are expected to show wbPrice with the W coin suffix, and all
			// others show salePrice as the catalogue holds it.
			assertEquals(sold.getIntValue("typeId") == 9 ? sold.get("wbPrice") + "w币" : sold.getString("salePrice"), text(details, R.id.txt_price));
		}
		((LinearLayout) shop.findViewById(R.id.lay_line1)).getChildAt(1).performClick();
		assertEquals("OBD智能盒(含一年流量)", text(Screens.follow(GoodsDetailsActivity.class), R.id.txt_name));
		shop.findViewById(R.id.lay_goods4).performClick();
		assertEquals("半合成机油 10W-40 4L", text(Screens.follow(GoodsDetailsActivity.class), R.id.txt_name));

		// With one second left, the next tick reaches zero and sets timeExpired. After that the
		// offer block opens nothing and shows the offer-ended toast.
		shop.hours = 0;
		shop.minutes = 0;
		shop.seconds = 1;
		Phone.idleUntil(() -> shop.timeExpired);
		assertNull(opens(shop, R.id.lay_goods4));
		assertEquals("活动已结束，请选择其他商品", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchListsTheGoodsOfAWordAndIgnoresAnEmptyOne() throws Exception {
		Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		// With the search box still empty, tapping search opens nothing.
		assertNull(opens(shop, R.id.img_search));
		LoginActivityTest.type(shop, R.id.edit_search, "机油");
		shop.findViewById(R.id.img_search).performClick();
		GoodsListActivity list = Screens.follow(GoodsListActivity.class);
		GridView grid = list.findViewById(R.id.gridView);
		// Three goods match the first word and two match the second. Screens.row scrolls and lays
		// out a row before its name is read.
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 3);
		assertEquals("机油滤清器", ((Goods) grid.getAdapter().getItem(2)).getGoodsName());

		LoginActivityTest.type(list, R.id.edit_search, "滤清器");
		list.findViewById(R.id.img_search).performClick();
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 2);
		assertEquals("空气滤清器", text(Screens.row(grid, 1), R.id.txt_name));
		LoginActivityTest.type(list, R.id.edit_search, "");
		list.findViewById(R.id.img_search).performClick();
		assertEquals(2, grid.getAdapter().getCount()); // a search would have emptied the list first
	}

	@Test
	public void theCountdownStopsWithItsScreen() throws Exception {
		Phone.server();
		// Built on its own rather than as a tab, so its controller can take it through pause, stop
		// and destroy.
		ActivityController<ShopActivity> screen = Robolectric.buildActivity(ShopActivity.class).setup();
		ShopActivity shop = screen.get();
		// Waits until the home data has started the countdown.
		Phone.idleUntil(() -> !shop.timeExpired);
		String shown = clock(shop);
		Phone.idleUntil(() -> !clock(shop).equals(shown)); // counting down
		screen.pause().stop().destroy();
		// The sleep and idle let any tick already posted run before the clock is read. If the
		// clock is unchanged after another 1.5 s, the timer has stopped.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		String left = clock(shop);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(left, clock(shop));
	}

	private static String clock(ShopActivity shop) {
		return text(shop, R.id.txt_hour) + ":" + text(shop, R.id.txt_minute) + ":" + text(shop, R.id.txt_second);
	}

	/** the goods as the operator's catalogue holds it */
	static JSONObject catalogued(BackendServer server, int goodsId) {
		// A linear scan of the catalogue's goods array that returns null when no goods has the id.
		for (Object goods : server.catalogue().getJSONArray("goods"))
			if (((JSONObject) goods).getIntValue("goodsId") == goodsId) return (JSONObject) goods;
		return null;
	}
}
