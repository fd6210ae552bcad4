/*
 * Checks the tow alarm's emergency contact list, opened from SafetyRunActivity's lay_linker row.
 * Contacts are seeded with post("linkerAdd") or added through LinkerAddActivity. The ListView rows
 * are checked against server.rows("linker", id). The list takes at most three contacts, and a
 * delete must be confirmed in an AlertDialog.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.started;
import static com.eldatro.Phone.text;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static com.eldatro.car.Steps.back;
import static com.eldatro.car.Steps.screen;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The emergency contacts of the tow alarm: the list, deleting, adding and editing one. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SafetyLinkerActivityTest extends PhoneTest {

	/**
	 * With three contacts seeded, adding a fourth is refused with a message and starts no screen.
	 * Deleting needs the dialog's positive button.
	 */
	@Test
	public void listsTheContactsRefusesAFourthAndDeletesOneOnlyWhenConfirmed() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		for (String mobile : new String[] {"13911110001", "13911110002", "13911110003"})
			post(server, "linkerAdd", "memberId", id, "mobile", mobile);
		SafetyLinkerActivity linkers = open(Robolectric.buildActivity(SafetyRunActivity.class).setup().get(), R.id.lay_linker);
		ListView list = linkers.findViewById(R.id.listView);
		// The contacts load asynchronously, so the test waits for all three rows.
		Phone.idleUntil(() -> list.getCount() == 3);
		assertEquals("13911110002", row(list, 1, R.id.txt_content));
		assertEquals("最多只能添加3个联系人", tap(linkers, R.id.but_add));
		assertNull(next());

		// The negative button cancels, and the server keeps all three contacts.
		delete(list).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertEquals(3, server.rows("linker", id).size());
		AlertDialog confirm = delete(list);
		assertEquals("您确定要删除该信息吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Deleting the first row leaves two, and the former second number moves up to row 0.
		Phone.idleUntil(() -> list.getCount() == 2);
		assertEquals("信息已经删除", ShadowToast.getTextOfLatestToast());
		assertEquals("13911110002", row(list, 0, R.id.txt_content));
		assertEquals(2, server.rows("linker", id).size());
	}

	@Test
	public void addsAContactWithAnElevenDigitNumberAndEditsItFromItsRow() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		ActivityController<SafetyLinkerActivity> linkers = screen(Robolectric.buildActivity(SafetyRunActivity.class).setup().get(), R.id.lay_linker);
		ListView list = linkers.get().findViewById(R.id.listView);
		LinkerAddActivity add = open(linkers.get(), R.id.but_add);
		assertEquals("请填写正确的手机号码", tap(add, R.id.but_save));
		type(add, R.id.edit_mobile, "12345");
		assertEquals("请填写正确的手机号码", tap(add, R.id.but_save));
		type(add, R.id.edit_mobile, "13922223333");
		assertEquals("保存成功", tap(add, R.id.but_save));
		assertTrue(add.isFinishing());

		// Resuming the list reloads it with the new contact.
		back(linkers);
		Phone.idleUntil(() -> list.getCount() == 1);
		tapRow(list, 0);
		// Tapping a row opens LinkerAddActivity again, filled with that row's number for editing.
		LinkerAddActivity edit = started();
		assertEquals("13922223333", text(edit, R.id.edit_mobile));
		type(edit, R.id.edit_mobile, "13944445555");
		assertEquals("保存成功", tap(edit, R.id.but_save));
		back(linkers);
		// The reload is asynchronous, so the test waits for both the count and the edited number.
		Phone.idleUntil(() -> list.getCount() == 1 && row(list, 0, R.id.txt_content).equals("13944445555"));
		assertEquals("13944445555", server.rows("linker", id).get(0).getString("mobile"));
		SafetyActivityTest.online(linkers.get(), false);
		back(linkers);
		// With the network off, resuming the list leaves it empty.
		assertEquals(0, list.getCount());
	}

	/** Taps the first row's delete button; the confirmation it asks for. */
	private static AlertDialog delete(ListView list) {
		// Only row 0 is used, so the dialog always concerns the first contact.
		list.getChildAt(0).findViewById(R.id.but_delete).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}
}
