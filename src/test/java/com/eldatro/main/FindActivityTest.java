/*
 * Tests the find tab's feed. It covers paging at ten posts a page, switching the post type, the
 * picture tags on a reused row, likes and picture downloads. Each test edits the server
 * catalogue's finds array before opening the feed. feed clicks the find icon and returns the tab's
 * list, which the other tests read through Screens.row.
 */
package com.eldatro.main;

import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;

import java.io.File;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class FindActivityTest extends PhoneTest {

	@Test
	public void feedListsATypesPostsTenAPageAndSwitchesType() throws Exception {
		BackendServer server = Phone.server();
		JSONArray finds = server.catalogue().getJSONArray("finds");
		for (int i = 1; i <= 10; i++) // ten more tips posted by the operator, newest first
			finds.add(i - 1, new JSONObject().fluentPut("findId", 100 + i).fluentPut("typeId", 1).fluentPut("title", "用车贴士" + i)
					.fluentPut("content", "第" + i + "条").fluentPut("createTime", "2024-06-0" + (i % 10) + " 12:00:00").fluentPut("pictureList", new JSONArray()));
		ListView list = feed(Screens.main());
		Phone.idleUntil(() -> list.getAdapter().getCount() == 10);
		assertEquals("用车贴士1", text(Screens.row(list, 0), R.id.txt_title));
		Screens.row(list, 0).findViewById(R.id.lay_share).performClick(); // a post without pictures is shared too
		// The last row of the first page is built, then an idle scroll state is reported to the
		// list's own scroll listener, which loads the next page.
		Screens.row(list, 9);
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Phone.idleUntil(() -> list.getAdapter().getCount() == 12);
		assertEquals("保养周期怎么算", text(Screens.row(list, 11), R.id.txt_title));

		FindActivity find = (FindActivity) list.getContext();
		((ViewGroup) find.findViewById(R.id.lay_type)).getChildAt(1).performClick();
		Phone.idleUntil(() -> list.getAdapter().getCount() == 1);
		assertEquals("智能盒的故事", text(Screens.row(list, 0), R.id.txt_title));
	}

	@Test
	public void aReusedRowTagsOnlyItsOwnPictures() throws Exception {
		JSONArray pictures = new JSONArray();
		pictures.add(new JSONObject().fluentPut("pictureId", 41).fluentPut("findId", 4).fluentPut("url", "/upload/find/4.jpg"));
		Phone.server().catalogue().getJSONArray("finds").add(0, new JSONObject().fluentPut("findId", 4).fluentPut("typeId", 2)
				.fluentPut("title", "新品上市").fluentPut("createTime", "2024-06-01 12:00:00").fluentPut("pictureList", pictures));
		ListView list = feed(Screens.main());
		((ViewGroup) ((FindActivity) list.getContext()).findViewById(R.id.lay_type)).getChildAt(1).performClick();
		Phone.idleUntil(() -> list.getAdapter().getCount() == 2);
		// A row built for position 1 is passed as the convert view for position 0, so the adapter
		// reuses it. The second picture's tag must then be cleared, and the first must get the new
		// post's tag.
		View reused = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list); // the two-picture row reused for a one-picture post
		assertEquals("0,0", reused.findViewById(R.id.img1).getTag());
		assertNull(reused.findViewById(R.id.img2).getTag());
	}

	@Test
	public void likeCountsOnTheServerUnlessThePostIsGone() throws Exception {
		BackendServer server = Phone.server();
		ListView list = feed(Screens.main());
		Phone.idleUntil(() -> list.getAdapter().getCount() == 2);
		FindActivity find = (FindActivity) list.getContext();
		assertEquals("赞成功", Screens.tap(Screens.row(list, 0).findViewById(R.id.lay_praise)));
		// A like raises the praise count of the first post in the catalogue by one.
		assertEquals(1, server.catalogue().getJSONArray("finds").getJSONObject(0).getIntValue("praise"));

		server.catalogue().getJSONArray("finds").remove(1); // the operator takes the second post down
		// The row is still on screen, but the server no longer has the post, so the like is
		// refused with a retry toast.
		assertEquals("赞失败，请重试！", Screens.tap(Screens.row(list, 1).findViewById(R.id.lay_praise)));
	}

	@Test
	public void downloadWritesThePostsPicturesToTheCard() throws Exception {
		Phone.server();
		ListView list = feed(Screens.main());
		((ViewGroup) ((FindActivity) list.getContext()).findViewById(R.id.lay_type)).getChildAt(1).performClick();
		Phone.idleUntil(() -> list.getAdapter().getCount() == 1);
		File folder = new File(Environment.getExternalStorageDirectory(), "发现");

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		View down = Screens.row(list, 0).findViewById(R.id.lay_down);
		int shown = ShadowToast.shownToastCount();
		down.performClick();
		// With the card unmounted, three toasts follow. One is the card warning, and the last
		// reports zero pictures.
		Phone.idleUntil(() -> ShadowToast.shownToastCount() == shown + 3);
		assertTrue(ShadowToast.showedToast("SD卡不可用，请检查！"));
		assertEquals("0张图片下载完毕", ShadowToast.getTextOfLatestToast()); // told once every load has ended
		// Nothing was written, and list() returns null because the folder was never made.
		assertNull(folder.list());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals("2张图片下载完毕", Screens.tap(down));
		// Both pictures of the post are written into the folder as non-empty .jpg files.
		assertEquals(2, folder.list().length);
		for (File picture : folder.listFiles()) assertTrue(picture.getName().endsWith(".jpg") && picture.length() > 0);
	}

	/** the find tab's feed */
	static ListView feed(MainActivity main) {
		main.findIcon.performClick();
		FindActivity find = Screens.tab(main, "find");
		assertNotNull(find);
		return find.findViewById(R.id.listView);
	}
}
