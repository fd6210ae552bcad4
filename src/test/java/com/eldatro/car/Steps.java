package com.eldatro.car;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Overlay;
import com.eldatro.Phone;
import com.eldatro.main.MainActivity;
import com.eldatro.main.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Test support for the car screens: a screen opened as its caller asks and kept to come back to, a view of one of
 *  the main screen's tabs, and what a map holds. */
final class Steps {

	private Steps() {
	}

	/** Taps the view and opens the screen it starts, with the intent it gave; kept, to come back to it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> screen(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		Intent intent = Phone.next();
		// The class comes from the intent's component, so the controller builds exactly the screen
		// and extras the tap asked for. The cast is unchecked and fails where the result is used
		// if T differs.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
	}

	/** Back on the screen once the one opened over it has closed. */
	static <T extends Activity> T back(ActivityController<T> screen) {
		// Pausing and then resuming runs the screen's onResume again, as when a screen over it
		// closes, so anything it reloads there is refreshed.
		return screen.pause().resume().get();
	}

	/** A view of one of the main screen's tabs (each tab page is a window of its own). */
	static View tab(MainActivity main, int id) {
		// Runs what is queued on the main looper first, so views still to be added are in place
		// before the search.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup pager = main.findViewById(R.id.viewpage);
		// The first page that holds the id wins. The result is null when no page has it.
		for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).findViewById(id) != null) return pager.getChildAt(i).findViewById(id);
		return null;
	}

	/** What the map holds of one kind (Marker, Polyline), in the order it was added. */
	static <T extends Overlay> List<T> on(BaiduMap map, Class<T> kind) {
		List<T> l = new ArrayList<>();
		// Overlays of other kinds are skipped, and the order follows getOverlays.
		for (Overlay o : map.getOverlays()) if (kind.isInstance(o)) l.add(kind.cast(o));
		return l;
	}
}
