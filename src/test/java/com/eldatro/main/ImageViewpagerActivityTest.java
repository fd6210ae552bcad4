package com.eldatro.main;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;

import java.util.Arrays;

import org.junit.Test;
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
		assertEquals(Arrays.asList("http://m.vendor.example/upload/find/1s.jpg", "http://m.vendor.example/upload/find/1bs.jpg"), viewer.urls);
		assertEquals("2 ", text(viewer, R.id.currItem));
		assertEquals("/ 2", text(viewer, R.id.totalItem));
		Phone.idleUntil(() -> ((ImageView) viewer.findViewById(R.id.img)).getDrawable() != null);

		((ViewPager) viewer.findViewById(R.id.viewpage)).setCurrentItem(0); // swiped back to the first
		assertEquals("1 ", text(viewer, R.id.currItem));
		viewer.findViewById(R.id.but_back).performClick();
		assertTrue(viewer.isFinishing());
	}
}
