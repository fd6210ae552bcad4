/*
 * Opens the notice menu from the shop's notice icon and follows its first two rows to the system
 * and activity notice lists. A guest gets an empty system list. After loggedIn, the same path
 * loads the operator's two notices of each kind from the server. open chains the taps (icon,
 * NoticeActivity, menu row) and then follows the screen that was started.
 */
package com.eldatro.main;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.car.NoticeActivity;
import com.eldatro.member.LoginActivityTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** The system and the activity notices, the first two rows of the notice menu. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemNoticeActivityTest extends PhoneTest {

	@Test
	public void noticeRowsListTheOperatorsNoticesToAMember() throws Exception {
		BackendServer server = Phone.server();
		ShopActivity shop = Screens.shop(Screens.main());
		ListView guests = open(shop, 0, SystemNoticeActivity.class).findViewById(R.id.listView);
		// For a guest, the list is checked at once without waiting and is empty.
		assertEquals(0, guests.getAdapter().getCount());

		// The member logs in after the shop is already open, and the next opening of the list
		// loads that member's notices.
		LoginActivityTest.loggedIn(server);
		ListView system = open(shop, 0, SystemNoticeActivity.class).findViewById(R.id.listView);
		Phone.idleUntil(() -> system.getAdapter().getCount() == 2);
		View first = Screens.row(system, 0);
		assertEquals("系统升级通知", text(first, R.id.txt_name));
		assertEquals("2024-05-20 09:00:00", text(first, R.id.txt_time));
		assertEquals("新功能上线", text(Screens.row(system, 1), R.id.txt_name));

		ListView activities = open(shop, 1, ActivityNoticeActivity.class).findViewById(R.id.listView);
		Phone.idleUntil(() -> activities.getAdapter().getCount() == 2);
		assertEquals("签到送W币", text(Screens.row(activities, 0), R.id.txt_name));
		assertEquals("OBD智能盒限时直降100元。", text(Screens.row(activities, 1), R.id.txt_content));
	}

	/** from the shop's notice icon, the notice menu's row */
	private static <T extends android.app.Activity> T open(ShopActivity shop, int row, Class<T> screen) throws InterruptedException {
		shop.findViewById(R.id.img_notice).performClick();
		ListView menu = Screens.follow(NoticeActivity.class).findViewById(R.id.listView);
		// performItemClick needs the row's view, so Screens.row first scrolls to the row and lays
		// it out.
		menu.performItemClick(Screens.row(menu, row), row, 0);
		return Screens.follow(screen);
	}
}
