/*
 * Checks the main flow from start-up. A logged-in member is told of a newer version before the
 * four tabs open, and a push's sound player is released once it has played. The tab bar keeps the
 * pager and its icons and labels in step, and back must be pressed twice to leave. Each test
 * starts the backend with Phone.server(), then builds MainActivity directly or follows the intent
 * that StartActivity started.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.system.AppConfig;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class MainActivityTest extends PhoneTest {

	@Test
	public void startTellsALoggedInMemberOfANewVersionThenOpensTheTabs() throws Exception {
		BackendServer server = Phone.server();
		LoginActivityTest.loggedIn(server);
		// A server version one above AppConfig.appCode makes the start screen see a newer release.
		server.catalogue().put("version", AppConfig.appCode + 1);
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		// The progress dialog shown during the check is followed by the notice, so waiting until
		// the latest dialog is no longer a ProgressDialog finds the notice.
		Phone.idleUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
		AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("有新的版本更新", shadowOf(notice).getTitle());
		assertEquals("请进入“我的”-右上角“设置”-“版本更新”中更新。", shadowOf(notice).getMessage());
		assertFalse(start.isFinishing());

		notice.getButton(Dialog.BUTTON_POSITIVE).performClick();
		Phone.idleUntil(start::isFinishing);
		// The pager has four pages, which the tab test below maps as shop 0, find 1, car 2 and
		// personal 3.
		assertEquals(4, Screens.follow(MainActivity.class).pager.getAdapter().getCount());
	}

	@Test
	public void aPushSoundsPlayerIsFreedOnceItHasPlayed() throws Exception {
		LoginActivityTest.loggedIn(Phone.server()); // a member whose voice is on
		List<MediaPlayer> players = new CopyOnWriteArrayList<>();
		// Records each MediaPlayer the app creates, so the test can follow the one made for the
		// push.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		Phone.push("4,1"); // the parked car is shaken
		Phone.idleUntil(() -> players.size() == 1);
		Phone.idleUntil(() -> {
			// Idling in 100 ms steps lets the player finish. END is the state a MediaPlayer enters
			// after release(), so reaching it shows the player was freed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.END;
		});
	}

	@Test
	public void tabsSwitchByIconLabelOrSwipeAndBackWarnsBeforeLeaving() throws Exception {
		Phone.server();
		LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With GPS off, opening the main screen shows the alert that asks for location to be
		// turned on.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		Screens.main();
		assertEquals("系统检测到未开启GPS定位服务，请在手机的“设置”中开启定位后再试。", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		MainActivity main = Screens.main();
		// Both icons and labels switch tabs. Each switch selects the new tab's icon and label and
		// clears the others.
		main.findIcon.performClick();
		assertEquals(1, main.pager.getCurrentItem());
		assertTrue(main.findIcon.isSelected() && main.findText.isSelected());
		assertFalse(main.shopIcon.isSelected());
		main.personalText.performClick();
		assertEquals(3, main.pager.getCurrentItem());
		assertTrue(main.personalIcon.isSelected());
		// Moving the pager itself, as a swipe does, must also move the selection to the car icon
		// and label.
		main.pager.setCurrentItem(2);
		assertTrue(main.carIcon.isSelected() && main.carText.isSelected());
		assertFalse(main.personalIcon.isSelected());
		main.shopText.performClick();
		assertEquals(0, main.pager.getCurrentItem());
		assertTrue(main.shopIcon.isSelected());

		// a second press within 2 s leaves the app (System.exit, which a test can't run); after 2 s it warns again
		main.onBackPressed();
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// Advancing 2000 ms ends the two-second window, so the next press counts as a first press
		// again: it shows a second toast and does not finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		main.onBackPressed();
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
	}
}
