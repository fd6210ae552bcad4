/*
 * Tests the profile screen opened from the personal centre's head: reading nickname, sex, birthday
 * and portrait, and saving each through its own path. The nickname is edited in
 * PersonalNameActivity and handed back as a result, while sex, birthday and photo use panels
 * inside the profile that open from their rows and hide once a choice is made or cancelled. Each
 * save is checked on screen, in the stored login member and on the backend's member row. The photo
 * test also covers the camera permission request that comes before the capture.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.member.LoginActivityTest.member;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static com.eldatro.personal.Centre.PASSWORD;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.result;
import static com.eldatro.Phone.start;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** My profile: nickname, sex, birthday and portrait. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalInfoActivityTest extends PhoneTest {

	@Test
	public void showsTheMembersProfileAndPortrait() throws Exception {
		BackendServer server = Phone.server();
		int id = member(server, MOBILE, PASSWORD);
		// Profile fields are set on the backend before logging in, so the stored login member
		// already carries them when the profile opens.
		server.member(id).fluentPut("sex", "女").fluentPut("birthday", "1992-11-8").put("portrait", "/upload/portrait/head.png");
		Phone.idleUntil(logIn(MOBILE, PASSWORD)::isFinishing);
		PersonalInfoActivity info = profile();
		assertEquals("王", text(info, R.id.txt_nickname));
		assertEquals("女", text(info, R.id.txt_sex));
		assertEquals("1992-11-8", text(info, R.id.txt_birthday));
		// The photo, sex and date panels all start hidden; each one opens only from its own row.
		for (View panel : new View[] {info.photoLayout, info.sexPickerLayout, info.datePickerLayout}) assertEquals(View.GONE, panel.getVisibility());
		// The portrait arrives asynchronously through Glide, so the avatar is polled until its
		// background is a GlideDrawable.
		Phone.idleUntil(() -> info.avatarLayout.getBackground() instanceof GlideDrawable);
	}

	@Test
	public void changedNicknameIsKeptWhenTheSexIsSavedAfterIt() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalInfoActivity info = profile();
		info.findViewById(R.id.lay_name).performClick();
		Intent rename = next();
		PersonalNameActivity name = start(rename);
		assertEquals("王", text(name, R.id.edit_name));
		type(name, R.id.edit_name, "小王");
		assertEquals("信息已经保存", tap(name, R.id.but_save));
		// Handing the name screen's result back must update the profile line; the server row has
		// already been changed by the save.
		result(info, rename, name);
		assertEquals("小王", text(info, R.id.txt_nickname));
		assertEquals("小王", server.member(id).getString("nickname"));

		// Saving the sex after the rename must keep the new nickname rather than an older copy;
		// the stored member and a freshly built personal centre both have to show it.
		info.findViewById(R.id.lay_sex).performClick();
		assertEquals("信息已经保存", tap(info, R.id.txt_man));
		assertEquals("小王", AppPreferences.getLoginMember(info).getNickname());
		assertEquals("男", AppPreferences.getLoginMember(info).getSex());
		assertEquals("小王", text(personal(), R.id.txt_name));
	}

	@Test
	public void savesTheSexPickedInItsPanel() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalInfoActivity info = profile();
		info.findViewById(R.id.lay_sex).performClick();
		assertEquals(View.VISIBLE, info.sexPickerLayout.getVisibility());
		// Cancelling only hides the panel; a save happens only when a choice is tapped, which also
		// hides the panel.
		info.findViewById(R.id.txt_cancel2).performClick();
		assertEquals(View.GONE, info.sexPickerLayout.getVisibility());
		info.findViewById(R.id.lay_sex).performClick();
		assertEquals("信息已经保存", tap(info, R.id.txt_woman));
		assertEquals(View.GONE, info.sexPickerLayout.getVisibility());
		assertEquals("女", text(info, R.id.txt_sex));
		assertEquals("女", AppPreferences.getLoginMember(info).getSex());
		assertEquals("女", server.member(id).getString("sex"));
	}

	@Test
	public void savesTheBirthdayPickedInItsPanel() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalInfoActivity info = profile();
		info.findViewById(R.id.lay_birthday).performClick();
		assertEquals(View.VISIBLE, info.datePickerLayout.getVisibility());
		info.datePicker.updateDate(2001, 0, 20);
		info.findViewById(R.id.txt_cancel3).performClick();
		assertEquals(View.GONE, info.datePickerLayout.getVisibility());
		// The date picked and then cancelled never reaches the server, whose birthday stays empty.
		assertEquals("", server.member(id).getString("birthday"));
		info.findViewById(R.id.lay_birthday).performClick();
		// DatePicker months count from 0, so month 2 is March and shows as 03, while day 5 keeps
		// one digit in the saved text: 1990-03-5.
		info.datePicker.updateDate(1990, 2, 5);
		assertEquals("信息已经保存", tap(info, R.id.txt_enter));
		assertEquals(View.GONE, info.datePickerLayout.getVisibility());
		assertEquals("1990-03-5", text(info, R.id.txt_birthday));
		assertEquals("1990-03-5", AppPreferences.getLoginMember(info).getBirthday());
		assertEquals("1990-03-5", server.member(id).getString("birthday"));
	}

	@Test
	public void uploadsAPhotoOnceTheCameraMayBeUsed() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalInfoActivity info = profile();
		info.findViewById(R.id.lay_head).performClick();
		assertEquals(View.VISIBLE, info.photoLayout.getVisibility());
		info.findViewById(R.id.txt_photo).performClick(); // the camera is asked for first; the panel stays
		assertEquals(Manifest.permission.CAMERA, shadowOf(info).getLastRequestedPermission().requestedPermissions[0]);
		assertEquals(View.VISIBLE, info.photoLayout.getVisibility());
		assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction()); // not the camera yet

		// Once the camera is granted, the same tap hides the panel and starts the capture intent
		// itself.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		info.findViewById(R.id.txt_photo).performClick();
		assertEquals(View.GONE, info.photoLayout.getVisibility());
		Intent camera = next();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		// The camera's answer carries the bitmap in its data extra; the very same bitmap is shown
		// on the avatar before the upload finishes.
		shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
		assertSame(photo, ((BitmapDrawable) info.avatarLayout.getBackground()).getBitmap());
		Phone.idleUntil(() -> "处理成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
		String portrait = AppPreferences.getLoginMember(info).getPortrait();
		// The uploaded portrait path starts with the member id, matches the member row on the
		// server and points to a non-empty file there.
		assertTrue(portrait.startsWith("/upload/portrait/" + id + "_"));
		assertEquals(portrait, server.member(id).getString("portrait"));
		assertTrue(server.file(portrait).length > 0);
	}

	/** The profile, opened from the personal centre's head. */
	private static PersonalInfoActivity profile() throws Exception {
		return open(personal(), R.id.img_head);
	}
}
