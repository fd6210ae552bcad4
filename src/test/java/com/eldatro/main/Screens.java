package com.eldatro.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.Phone;

import java.time.Duration;

import backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test support for the shop and main screens: the tabs, the screens the app opens, a member logged in, and the
 *  server's own endpoints called as another client of it would. */
public final class Screens {

	private Screens() {
	}

	/** The main screen with its four tabs, as the start screen opens it (its request for the location permission,
	 *  which the system answers, is not kept among the screens it opened). */
	public static MainActivity main() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Clears the queue of started screens so the location permission request is not taken as
		// the next screen by opens or follow.
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return main;
	}

	/** A tab's activity: "shop", "find", "cart" (the car tab) or "personal". */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T tab(MainActivity main, String key) {
		return (T) main.tabManager.getActivity(key);
	}

	/** The shop tab once the home from the server is shown. */
	public static ShopActivity shop(MainActivity main) throws InterruptedException {
		ShopActivity shop = tab(main, "shop");
		LinearLayout rows = shop.findViewById(R.id.lay_main);
		// The home rows are added only after the server's answer, so an empty lay_main means the
		// answer has not arrived yet.
		Phone.idleUntil(() -> rows.getChildCount() > 0);
		return shop;
	}

	/** Taps the view and returns the class of the screen it asks to open (null for none). */
	public static String opens(Activity activity, int id) {
		activity.findViewById(id).performClick();
		// getNextStartedActivity takes the intent off the queue, so each intent is read once,
		// whether by opens or by follow.
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/** Opens the screen the app asked for last, which must be of this class. */
	public static <T extends Activity> T follow(Class<T> screen) {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	/** The row of a list as shown, the list scrolled to it if it is out of sight (it is laid out at the next frame). */
	public static View row(AbsListView list, int position) throws InterruptedException {
		// setSelection is called only for a row out of sight, so a row already on screen does not
		// move.
		if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) list.setSelection(position);
		Phone.idleUntil(() -> {
			// Each poll moves the main looper's clock on by 20 ms, so the layout pass that
			// setSelection asked for gets to run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			return !list.isLayoutRequested() && position >= list.getFirstVisiblePosition() && position <= list.getLastVisiblePosition();
		});
		// Child indexes count from the first visible row. For example, position 5 with row 3 first
		// on screen is child 2.
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Waits until the http calls under way have had their answers. */
	public static void answered() throws InterruptedException {
		Phone.idleUntil(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
	}

	/** The row of the member's rows of a kind on the server (cart, order...) whose key has this value. */
	public static JSONObject row(BackendServer server, String kind, int memberId, String key, Object value) {
		// The server's rows are read under the server's lock, so the read does not interleave with
		// code that also locks on it.
		synchronized (server) {
			for (JSONObject row : server.rows(kind, memberId)) if (String.valueOf(value).equals(row.getString(key))) return row;
		}
		return null;
	}

	/** Taps the view and returns the toast it leads to, after the server's answer where there is one. */
	public static String tap(View view) throws InterruptedException {
		// The count is taken before the click, so a toast from an earlier step is not taken as
		// this tap's toast.
		int shown = ShadowToast.shownToastCount();
		view.performClick();
		Phone.idleUntil(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}
}
