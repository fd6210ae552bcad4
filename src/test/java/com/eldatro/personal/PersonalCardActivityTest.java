/*
 * Drives the withdrawal card editor reached from settings through an empty save, a bank picked
 * from BankListActivity, a too-short account, a missing holder, and a save that succeeds. Each
 * child screen is started from the intent its caller sent, and result hands its answer back to the
 * caller. The final checks follow the saved card to the settings line, the stored preferences and
 * the server's card row.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.result;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.Phone.start;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The withdrawal bank card: a bank picked from the bank list, the account checked and the card saved. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalCardActivityTest extends PhoneTest {

	@Test
	public void bindsTheCardOfThePickedBankOnceAccountAndHolderAreRight() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalSettingActivity settings = open(personal(), R.id.but_setting);
		settings.findViewById(R.id.lay_card).performClick();
		Intent bind = next();
		PersonalCardActivity editor = start(bind);
		editor.findViewById(R.id.but_save).performClick(); // no bank yet: nothing is sent
		// No toast is shown either, so a save without a bank is dropped silently and the editor
		// stays open.
		assertEquals(0, ShadowToast.shownToastCount());
		assertFalse(editor.isFinishing());

		editor.findViewById(R.id.lay_bank).performClick();
		Intent pick = next();
		BankListActivity banks = start(pick);
		// The banks come from the backend asynchronously, so the list is polled until all five are
		// in.
		Phone.idleUntil(() -> banks.banks.size() == 5);
		ListView rows = banks.findViewById(R.id.listView);
		assertEquals("中国工商银行", text(row(rows, 0), R.id.txt_content));
		// Clicking position 1, the second row, must put that bank on the editor once the result is
		// handed back.
		rows.performItemClick(row(rows, 1), 1, 1);
		result(editor, pick, banks);
		assertEquals("中国农业银行", text(editor, R.id.txt_bank));
		// An 8-digit account is refused; the 16-digit one below passes that check and leaves only
		// the missing holder to refuse.
		type(editor, R.id.edit_account, "62220202");
		assertEquals("请填写正确的银行帐号", tap(editor, R.id.but_save));
		type(editor, R.id.edit_account, "6228480012345678");
		assertEquals("请填写开户名称", tap(editor, R.id.but_save));
		type(editor, R.id.edit_name, "王五");
		assertEquals("保存成功", tap(editor, R.id.but_save));
		result(settings, bind, editor);
		assertEquals("中国农业银行 6228480012345678", text(settings, R.id.txt_account));
		assertEquals("6228480012345678", AppPreferences.getCard(settings).getAccounts());
		// The server row keeps the bank code of the picked bank, and its cardId matches the card
		// stored on the phone, so later edits can target this row.
		JSONObject card = server.rows("card", id).get(0);
		assertEquals("ABC", card.getString("bankCode"));
		assertEquals("王五", card.getString("name"));
		assertEquals(card.getIntValue("cardId"), AppPreferences.getCard(settings).getCardId());
	}
}
