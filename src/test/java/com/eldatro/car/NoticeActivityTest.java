/*
 * Tests the nine-row notice centre. The tests cover which screen each row opens when logged out
 * and when logged in, and how box pushes fill rows, set tab badges and play sounds. They also
 * cover how JPush notification broadcasts are stored and opened. Row state is read from
 * AppDataCache's notice list, whose index matches the row position. The helpers scroll a row into
 * view before tapping or reading it, because a ListView only has child views for visible rows.
 * RecordListTest reuses tapRow and row.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.started;
import static com.eldatro.Phone.text;
import static com.eldatro.car.Steps.tab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.ActivityNoticeActivity;
import com.eldatro.main.CarActivity;
import com.eldatro.main.MainActivity;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;
import com.eldatro.main.SystemNoticeActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class NoticeActivityTest extends PhoneTest {

	@Test
	public void rowsOpenTheirScreensAndTheCarOnesAskForALoginFirst() throws Exception {
		BackendServer server = Phone.server();
		NoticeActivity notice = open(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.but_notice);
		ListView list = notice.findViewById(R.id.listView);
		// Rows 0 and 1 open the system and activity notice screens. Rows 2 to 8 are car record
		// lists.
		assertEquals(9, list.getCount());
		Class<?>[] loggedOut = {SystemNoticeActivity.class, ActivityNoticeActivity.class, LoginActivity.class, LoginActivity.class,
				LoginActivity.class, LoginActivity.class, LoginActivity.class, LoginActivity.class, LoginActivity.class};
		for (int row = 0; row < 9; row++) {
			tapRow(list, row);
			assertEquals("row " + row, loggedOut[row].getName(), next().getComponent().getClassName());
		}

		// Once driver logs in a member with a bound box, the same open list sends rows 2 to 8 to
		// their own screens instead of the login screen.
		driver(server);
		Class<?>[] screens = {ShakeActivity.class, FaultActivity.class, BatteryActivity.class, StartupActivity.class,
				DialoutActivity.class, MaintainActivity.class, IncomeActivity.class};
		for (int row = 2; row < 9; row++) {
			tapRow(list, row);
			assertEquals("row " + row, screens[row - 2].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void pushesSetTheirNoticesAndTheTabBadgesAndAReadRowIsCleared() throws Exception {
		driver(Phone.server()); // a member with voice on: the fault and unplug pushes play their sounds first
		AtomicInteger sounds = new AtomicInteger();
		// Every MediaPlayer created counts as one sound played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.incrementAndGet());
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View shopBadge = tab(main, R.id.img_notice);
		main.findViewById(R.id.img_personal).performClick();
		View personalBadge = tab(main, R.id.but_notice);
		main.findViewById(R.id.img_shop).performClick();
		// Before any push, the shop badge shows icon03.
		assertEquals(R.drawable.icon03, background(shopBadge));

		// no second field, no numeric type: dropped (a battery fault would fill row 4)
		Phone.push("8");
		Phone.push("x,8");
		// The pushes show where each type lands: type 11 fills row 3, type 13 fills row 6, and
		// type 60 fills row 8.
		Phone.push("11,P0101");
		Phone.push("13,0");
		Phone.push("60,128");
		// Pushes are handled asynchronously. Waiting for the last push's row and the personal
		// badge means the earlier pushes have been applied too.
		Phone.idleUntil(() -> AppDataCache.getInstance().getNotices().get(8).getState() == 1 && background(personalBadge) == R.drawable.icon73a);
		assertEquals(R.drawable.icon03a, background(shopBadge));
		assertEquals(2, sounds.get());

		shopBadge.performClick();
		NoticeActivity notice = started();
		ListView list = notice.findViewById(R.id.listView);
		assertEquals("车辆出现故障，点击查询详情", row(list, 3, R.id.txt_content));
		assertEquals(View.VISIBLE, dot(list, 3));
		// Row 4 got no valid push, so it keeps its default text and shows no dot.
		assertEquals("暂无新消息", row(list, 4, R.id.txt_content));
		assertEquals(View.GONE, dot(list, 4));
		assertEquals("智能盒已经拨出，车辆将失去保护", row(list, 6, R.id.txt_content));
		assertEquals("收益通知", row(list, 8, R.id.txt_content));

		// Tapping row 3 marks it read. The reopened list shows that row's default text without a
		// dot, while unread row 6 keeps its dot.
		tapRow(list, 3);
		shopBadge.performClick();
		ListView again = ((NoticeActivity) started()).findViewById(R.id.listView);
		assertEquals("暂无新内容", row(again, 3, R.id.txt_content));
		assertEquals(View.GONE, dot(again, 3));
		assertEquals(View.VISIBLE, dot(again, 6));

		// voice switched off: a battery fault plays nothing
		open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_prevent).findViewById(R.id.but_voice).performClick();
		Phone.idleUntil(() -> AppPreferences.getLoginMember(main).getVoice() == 0);
		Phone.push("8,1");
		// The battery push fills row 4, but the count stays 2 because voice is now off.
		Phone.idleUntil(() -> AppDataCache.getInstance().getNotices().get(4).getState() == 1);
		assertEquals(2, sounds.get());
	}

	@Test
	public void aNotificationIsKeptAndTappingItOpensTheNoticeList() throws Exception {
		Phone.server();
		// The message is "type,content"; type 6 sets row 7, and the received broadcast alone is
		// enough to store it.
		notification("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "6,请按时保养");
		Phone.idleUntil(() -> AppDataCache.getInstance().getNotices().get(7).getState() == 1);

		// Opening the notification starts NoticeActivity outside any activity. That is why the
		// intent carries FLAG_ACTIVITY_NEW_TASK, along with clear-top.
		notification("cn.jpush.android.intent.NOTIFICATION_OPENED", "6,请按时保养");
		Intent[] opened = new Intent[1];
		// The one-element array lets the lambda store the intent it polled so the test can use it
		// afterwards.
		Phone.idleUntil(() -> (opened[0] = next()) != null);
		assertEquals(NoticeActivity.class.getName(), opened[0].getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, opened[0].getFlags());
		// The notice screen is built from that exact intent, so the row it shows reflects the
		// notification that was stored.
		NoticeActivity notice = Robolectric.buildActivity(NoticeActivity.class, opened[0]).setup().get();
		ListView list = notice.findViewById(R.id.listView);
		assertEquals("保养提醒", row(list, 7, R.id.txt_content));
		assertEquals(View.VISIBLE, dot(list, 7));
	}

	/** A JPush notification broadcast (received, or tapped by the user), as the push service sends it. */
	private static void notification(String action, String text) {
		Application app = RuntimeEnvironment.getApplication();
		// setPackage limits delivery to this app's own receivers, and the package name is also
		// added as the category.
		Intent intent = new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName());
		app.sendBroadcast(intent.putExtra("cn.jpush.android.MESSAGE", text).putExtra("cn.jpush.android.NOTIFICATION_ID", 1));
	}

	/** Scrolls the list to the row and taps it. */
	static void tapRow(ListView list, int position) {
		// Scrolls to the row and idles the main looper so layout runs. The child index is the
		// position minus the first visible position, because only visible rows have views.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
	}

	/** A text of the row, scrolled into view. */
	static String row(ListView list, int position, int id) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return text(list.getChildAt(position - list.getFirstVisiblePosition()), id);
	}

	private static int dot(ListView list, int position) {
		// Calls row only to scroll the row into view; the text it returns is ignored.
		row(list, position, R.id.txt_name);
		return list.getChildAt(position - list.getFirstVisiblePosition()).findViewById(R.id.img_point).getVisibility();
	}

	static int background(View view) {
		// The shadow reports the resource the drawable was created from, so badges can be compared
		// with R.drawable ids.
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}
}
