/*
 * Tests the exchange mall reached from the shop home: its coupon and goods lists and where each
 * entry leads. mall opens it and waits for the goods to be laid out, and goods finds a cell by its
 * index in the two-per-row grid. Screens.follow picks up the screen a click started, so its intent
 * extras can be read.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.main.ShopActivity;
import com.eldatro.model.Goods;
import com.eldatro.model.Ticket;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChangeMallActivityTest extends PhoneTest {

	@Test
	public void mallListsTheCouponsAndEveryWCoinGoods() throws Exception {
		Phone.server();
		ChangeMallActivity mall = mall(Screens.shop(Screens.main()));
		ViewGroup tickets = mall.findViewById(R.id.lay_ticket);
		// Three coupons appear; the second shows its price in W coins and its threshold.
		assertEquals(3, tickets.getChildCount());
		assertEquals("300w币", text(tickets.getChildAt(1), R.id.txt_wb));
		assertEquals("满200元使用", text(tickets.getChildAt(1), R.id.txt_notes));
		// three goods two a row: the third alone on the last row
		assertEquals(2, ((ViewGroup) mall.findViewById(R.id.lay_goods)).getChildCount());
		// Index 2 is the third goods: row 1, left cell, since there are two cells a row.
		View third = goods(mall, 2);
		assertEquals("车用纸巾", text(third, R.id.txt_name));
		assertEquals("50", text(third, R.id.txt_wb));
		assertEquals(" +￥1.00", text(third, R.id.txt_price));

		third.performClick();
		// Clicking the goods passes it to the detail screen as the goods extra, and the coupon
		// click does the same with the ticket extra.
		assertEquals(22, ((Goods) Screens.follow(GoodsDetailsActivity.class).getIntent().getSerializableExtra("goods")).getGoodsId());
		tickets.getChildAt(2).performClick();
		assertEquals(3, ((Ticket) Screens.follow(ChangeTicketActivity.class).getIntent().getSerializableExtra("ticket")).getTicketId());
		// The member entry is not opened yet; only a toast is shown.
		assertEquals("即将开放，敬请期待！", Screens.tap(mall.findViewById(R.id.lay_member)));
	}

	@Test
	public void wCoinEntryShowsTheGuideShippedInTheApk() throws Exception {
		Phone.server();
		ChangeMallActivity mall = mall(Screens.shop(Screens.main()));
		mall.findViewById(R.id.lay_wb).performClick();
		GuideActivity guide = Screens.follow(GuideActivity.class);
		// The guide page loads from the app's assets, and the shipped file is read to check its
		// text.
		assertEquals("file:///android_asset/guide.html", shadowOf((WebView) guide.findViewById(R.id.webview)).getLastLoadedUrl());
		try (InputStream page = guide.getAssets().open("guide.html")) {
			assertTrue(new String(page.readAllBytes(), "UTF-8").contains("W币"));
		}
		guide.findViewById(R.id.but_back).performClick();
		assertTrue(guide.isFinishing());
	}

	/** the exchange mall from the shop home, once its lists are shown */
	static ChangeMallActivity mall(ShopActivity shop) throws InterruptedException {
		shop.findViewById(R.id.lay_change).performClick();
		ChangeMallActivity mall = Screens.follow(ChangeMallActivity.class);
		// The goods are laid out asynchronously, so the mall is polled until the goods container
		// has a row.
		Phone.idleUntil(() -> ((ViewGroup) mall.findViewById(R.id.lay_goods)).getChildCount() > 0);
		return mall;
	}

	/** a goods cell of the mall, two a row */
	static View goods(ChangeMallActivity mall, int index) {
		// The row is index / 2 and the cell is lay_goods1 for even and lay_goods2 for odd indexes;
		// index 3 gives row 1, lay_goods2.
		View row = ((ViewGroup) mall.findViewById(R.id.lay_goods)).getChildAt(index / 2);
		return ((ViewGroup) row.findViewById(index % 2 == 0 ? R.id.lay_goods1 : R.id.lay_goods2)).getChildAt(0);
	}
}
