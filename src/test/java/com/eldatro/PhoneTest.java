package com.eldatro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import com.cyrira.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Timer;

/**
 * Base of the tests that drive the app's screens. Robolectric keeps one main looper for all tests and destroys no
 * activity, so a screen's timer would go on posting into the next test and lay out a window left open: after each
 * test, the http calls still under way finish, the timers of every activity on screen stop, as on leaving the app,
 * and its windows close.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PhoneTest {

	@After
	public void hangUp() throws Exception {
		long deadline = System.currentTimeMillis() + 5_000;
		// At most 5 s, idling the looper so the answers' callbacks run in this test and not in the
		// next.
		while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (View root : windows.getWindowViews()) {
			stopTimers(root);
			// Removes the window at once, not on a later looper pass.
			windows.removeView(root, true);
		}
	}

	private static void stopTimers(View view) throws IllegalAccessException {
		// Framework classes are left out: only the app's own classes and superclasses are searched
		// for Timer fields.
		for (Class<?> c = view.getContext().getClass(); c != null && c.getName().startsWith("com.eldatro"); c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.getType() != Timer.class) continue;
				field.setAccessible(true);
				// Every view of a window is visited, so one activity's timers may be cancelled
				// again, which a Timer ignores.
				if (field.get(view.getContext()) != null) ((Timer) field.get(view.getContext())).cancel();
			}
		}
		// Children can belong to other activities, such as tab activities, so their timers are
		// stopped too.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) stopTimers(((ViewGroup) view).getChildAt(i));
	}
}
