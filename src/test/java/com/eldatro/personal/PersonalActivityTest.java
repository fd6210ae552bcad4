/*
 * Checks the personal centre tab in two passes: first for a guest, then for a member set up on the
 * backend with an introducer, grade, bound device, coupons and reports who then logs in. The first
 * test reaches the tab through MainActivity's pager and reads its labels. The second clicks each
 * entry and compares the class named by the intent that follows with the expected screen. grade
 * finds the tab's window among the pager's children, and opened turns a click into the class it
 * starts.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.personal.Centre.PASSWORD;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.car.DeviceActivity;
import com.eldatro.car.NoticeActivity;
import com.eldatro.car.ShowActivity;
import com.eldatro.car.VehicleActivity;
import com.eldatro.main.MainActivity;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivity;
import com.eldatro.shop.ChangeMallActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** The personal centre tab: its summary (shop-main J28) and its entries (J29). */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalActivityTest extends PhoneTest {

	@Test
	public void tabGreetsAGuestThenShowsTheMembersSummary() throws Exception {
		BackendServer server = Phone.server();
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		// Clicking the tab icon makes the pager create the tab's window, but not at once, so the
		// wait below polls grade until a child carries the grade view.
		main.get().findViewById(R.id.img_personal).performClick();
		ViewGroup pager = main.get().findViewById(R.id.viewpage);
		Phone.idleUntil(() -> grade(pager) != null);
		// Labels are read through the Activity owning the grade view's context, so the reads after
		// the pause and resume still look at this same screen.
		Activity personal = (Activity) grade(pager).getContext();
		assertEquals("访客您好", text(personal, R.id.txt_name));
		assertEquals("级别：无", text(personal, R.id.txt_grade));
		assertEquals("推荐：无", text(personal, R.id.txt_introducer));
		assertEquals("未绑定", text(personal, R.id.txt_bind));
		assertEquals("0/100", text(personal, R.id.txt_grow));

		// The introducer member is made first so introduce can link it to the new member; its
		// nickname is what the introducer line must show after login.
		int boss = member(server, "13900139001", PASSWORD);
		server.member(boss).put("nickname", "李");
		int id = member(server, MOBILE, PASSWORD);
		server.introduce(boss, id);
		server.member(id).fluentPut("grade", 2).fluentPut("deviceId", "OBD20240001").put("portrait", "/upload/portrait/head.png");
		// The sign-in is made on the backend before login; the coin line's 10 checked below is
		// expected to follow from it.
		post(server, "memberSignin", "memberId", id);
		// Two unused coupons that run far into the future, which the coupon count below expects as
		// 2.
		server.rows("ticket", id).add(new JSONObject().fluentPut("recordId", 1).fluentPut("money", 5).fluentPut("state", 0).fluentPut("timeout", "2099-12-31"));
		server.rows("ticket", id).add(new JSONObject().fluentPut("recordId", 2).fluentPut("money", 20).fluentPut("state", 0).fluentPut("timeout", "2099-12-31"));
		server.report("total", id, "{\"grow\":35}");
		server.report("daily", id, "{\"orders\":3,\"sales\":2,\"mngIncome\":12.31,\"saleIncome\":3.0}");
		// Logging in alone does not redraw the tab; pausing and resuming the main screen reloads
		// the summary, and the wait ends once the growth line shows the 35 from the total report.
		Phone.idleUntil(logIn(MOBILE, PASSWORD)::isFinishing);
		main.pause().resume();
		Phone.idleUntil(() -> text(personal, R.id.txt_grow).equals("35/100"));
		assertEquals("王", text(personal, R.id.txt_name));
		assertEquals("级别：总经销商", text(personal, R.id.txt_grade));
		assertEquals("推荐：李", text(personal, R.id.txt_introducer));
		assertEquals("已绑定", text(personal, R.id.txt_bind));
		assertEquals("10", text(personal, R.id.txt_wb));
		assertEquals("2", text(personal, R.id.txt_ticket));
		assertEquals(35, ((SeekBar) personal.findViewById(R.id.seekBar)).getProgress());
		assertEquals("3", text(personal, R.id.txt_order));
		assertEquals("2.0", text(personal, R.id.txt_count));
		assertEquals("15.4", text(personal, R.id.txt_saving)); // 12.31 + 3.0, rounded up to a tenth
		// The portrait is loaded asynchronously through Glide, so the head is polled until its
		// background becomes a GlideDrawable.
		Phone.idleUntil(() -> personal.findViewById(R.id.img_head).getBackground() instanceof GlideDrawable);
	}

	@Test
	public void entriesAskAGuestToLogInAndOpenTheirScreensForAMember() throws Exception {
		BackendServer server = Phone.server();
		PersonalActivity guest = personal();
		// Help, settings and notices open directly for a guest, while each entry in the loop below
		// leads the guest to LoginActivity instead.
		assertEquals(HelpActivity.class, opened(guest, R.id.lay_help));
		assertEquals(PersonalSettingActivity.class, opened(guest, R.id.but_setting));
		assertEquals(NoticeActivity.class, opened(guest, R.id.but_notice));
		for (int entry : new int[] {R.id.img_head, R.id.lay_order, R.id.lay_data, R.id.lay_sign, R.id.lay_card})
			assertEquals(LoginActivity.class, opened(guest, entry));

		int id = loggedIn(server);
		PersonalActivity personal = personal();
		// Each row pairs a view id with the screen its click must start; box and card both open
		// ShowActivity while the member has no bound device.
		Object[][] entries = {{R.id.img_head, PersonalInfoActivity.class}, {R.id.img_qr, InvitationActivity.class},
				{R.id.lay_qr, InvitationActivity.class}, {R.id.lay_member, InvitationActivity.class}, {R.id.lay_wb, CurrencyActivity.class},
				{R.id.lay_ticket, TicketActivity.class}, {R.id.lay_data, DataCenterActivity.class}, {R.id.lay_school, SchoolActivity.class},
				{R.id.lay_guest, CustomerActivity.class}, {R.id.lay_change, ChangeMallActivity.class}, {R.id.lay_service, ContactActivity.class},
				{R.id.lay_address, AddressListActivity.class}, {R.id.lay_sign, SigninActivity.class}, {R.id.lay_vehicle, VehicleActivity.class},
				{R.id.lay_box, ShowActivity.class}, {R.id.lay_card, ShowActivity.class}};
		for (Object[] entry : entries) assertEquals(entry[1], opened(personal, (Integer) entry[0]));
		// All order entries open OrderListActivity and differ only by the state extra: the
		// all-orders entry, -1, sends none, so getIntExtra falls back to -1 and hasExtra is false,
		// while 0 to 3 are sent as given.
		int[][] orders = {{R.id.lay_order, -1}, {R.id.lay_wait, 0}, {R.id.lay_send, 1}, {R.id.lay_sent, 2}, {R.id.lay_finish, 3}};
		for (int[] order : orders) {
			personal.findViewById(order[0]).performClick();
			Intent intent = next();
			assertEquals(OrderListActivity.class.getName(), intent.getComponent().getClassName());
			assertEquals(order[1], intent.getIntExtra("state", -1));
			assertEquals(order[1] < 0, !intent.hasExtra("state"));
		}

		// Binding a device on the backend and logging in again refreshes the stored member, after
		// which box and card lead to the device and flow screens instead.
		post(server, "memberBindDevice", "memberId", id, "deviceId", "OBD20240001", "password", PASSWORD);
		Phone.idleUntil(logIn(MOBILE, PASSWORD)::isFinishing);
		assertEquals(DeviceActivity.class, opened(personal, R.id.lay_box));
		assertEquals(FlowActivity.class, opened(personal, R.id.lay_card));
	}

	/** The grade line of the personal tab, once the pager holds the tab's window. */
	private static View grade(ViewGroup pager) {
		// Returns the grade view from the first pager child that holds one, or null while no child
		// has it; the first test polls this until it is non-null.
		for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).findViewById(R.id.txt_grade) != null) return pager.getChildAt(i).findViewById(R.id.txt_grade);
		return null;
	}

	private static Class<?> opened(Activity from, int id) throws ClassNotFoundException {
		// Clicks the view and returns the class named by the component of the intent taken from
		// next; Class.forName throws if that name cannot be loaded.
		from.findViewById(id).performClick();
		return Class.forName(next().getComponent().getClassName());
	}
}
