/*
 * Launches the start screen with the package's launch intent, waits for it to finish, and builds
 * MainActivity from the intent it started. It checks that there are four pages, that the shop page
 * comes first and is selected, and that the car icon moves to page 2, whose tab key "cart" holds
 * CarActivity.
 */
package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartActivityTest extends PhoneTest {

	@Test
	public void startScreenMovesOnToTheFourTabs() throws Exception {
		Phone.server();
		// The package manager's launch intent gives the start screen the same intent a launcher
		// tap would.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.eldatro.main");
		StartActivity start = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
		Phone.idleUntil(start::isFinishing);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// visible() attaches and shows the window, as on a real screen, before the tab bar is
		// used.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
		assertEquals(4, main.pager.getAdapter().getCount());
		assertTrue(main.tabManager.getActivity("shop") instanceof ShopActivity);
		assertEquals(0, main.pager.getCurrentItem());
		assertTrue(main.shopIcon.isSelected());

		main.carIcon.performClick();
		assertEquals(2, main.pager.getCurrentItem());
		assertTrue(main.carIcon.isSelected());
		assertTrue(main.tabManager.getActivity("cart") instanceof CarActivity);
	}
}
