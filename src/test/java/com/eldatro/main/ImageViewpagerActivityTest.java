/*
 * Tests the full-screen picture viewer. The first test opens it from a post's second picture and
 * checks the URL list, the one-based page counter, that the image loads, that swiping updates the
 * counter, and that back finishes it. The second test builds it from an intent holding three URLs
 * and deletes pages, checking the remaining list, the total, the page shown and the index returned
 * on closing. shown finds the URL of the fragment that is on screen.
 */
package com.eldatro.main;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ImageViewpagerActivityTest extends PhoneTest {

	@Test
	public void aPostsPictureOpensFullScreenAmongItsOthers() throws Exception {
		Phone.server();
		ListView list = FindActivityTest.feed(Screens.main());
		((ViewGroup) ((FindActivity) list.getContext()).findViewById(R.id.lay_type)).getChildAt(1).performClick();
		Phone.idleUntil(() -> list.getAdapter().getCount() == 1);
		Screens.row(list, 0).findViewById(R.id.img2).performClick();
		ImageViewpagerActivity viewer = Screens.follow(ImageViewpagerActivity.class);
		// The viewer gets every picture URL of the post, in order, as full URLs.
		assertEquals(Arrays.asList("http://m.vendor.example/upload/find/1s.jpg", "http://m.vendor.example/upload/find/1bs.jpg"), viewer.urls);
		// The counter is one-based, so index 1 shows as 2.
		assertEquals("2 ", text(viewer, R.id.currItem));
		assertEquals("/ 2", text(viewer, R.id.totalItem));
		Phone.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.img)).getDrawable() != null);

		((ViewPager) viewer.findViewById(R.id.viewpage)).setCurrentItem(0); // swiped back to the first
		assertEquals("1 ", text(viewer, R.id.currItem));
		viewer.findViewById(R.id.but_back).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void deleteTakesThePictureShownAndTellsWhereItWasOnClosing() throws Exception {
		Phone.server();
		String a = "http://m.vendor.example/upload/find/1s.jpg", b = "http://m.vendor.example/upload/find/1bs.jpg", c = "http://m.vendor.example/upload/find/3s.jpg";
		Bundle bundle = new Bundle();
		bundle.putSerializable("urlList", new ArrayList<>(Arrays.asList(a, b, c)));
		// The URLs travel as a serializable list in a bundle under "bundle". The start index is
		// "currItem", and "show" is set to 1.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewpagerActivity.class).putExtra("bundle", bundle).putExtra("currItem", 1).putExtra("show", 1);
		ImageViewpagerActivity viewer = Robolectric.buildActivity(ImageViewpagerActivity.class, intent).setup().get();
		ViewPager pager = viewer.findViewById(R.id.viewpage);
		Phone.idleUntil(() -> a.equals(shown(viewer)));

		pager.setCurrentItem(1); // swiped to the second
		viewer.findViewById(R.id.but_delete).performClick();
		assertEquals(Arrays.asList(a, c), viewer.urls);
		assertEquals("/ 2", text(viewer, R.id.totalItem));
		// Deleting the second of three leaves two, and the page at index 1 now shows the third
		// URL.
		assertEquals(c, shown(viewer));
		pager.setCurrentItem(0); // and back to the first
		viewer.findViewById(R.id.but_delete).performClick();
		assertEquals(Arrays.asList(c), viewer.urls);
		// Deleting the first leaves only c, which is then shown.
		assertEquals(c, shown(viewer));

		viewer.findViewById(R.id.but_back).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
		// RESULT_OK carries the index of the page shown at closing, 0 here.
		assertEquals(0, shadowOf(viewer).getResultIntent().getIntExtra("current", -1));
	}

	/** the picture of the page on screen */
	private static String shown(ImageViewpagerActivity viewer) {
		for (Fragment page : viewer.getSupportFragmentManager().getFragments())
			if (page != null && page.isAdded() && page.getUserVisibleHint()) return page.getArguments().getString("url");
		return null;
	}
}
