package com.eldatro.personal;

import static com.eldatro.Phone.next;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.start;
import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.type;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;
import com.eldatro.main.Screens;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import backend.BackendServer;

/** Test support for the personal centre's screens: a member on the phone, screens opened as a tap opens them. */
final class Centre {

	/**
	 * The password given to the members these tests create, also used to bind a box.
	 */
	static final String PASSWORD = "secret1";

	private Centre() {
	}

	/** The personal centre tab, started on its own. */
	static PersonalActivity personal() {
		return Robolectric.buildActivity(PersonalActivity.class).setup().get();
	}

	/** Waits for the screen to close and hands its result to the screen that started it with that intent. */
	static void result(Activity caller, Intent started, Activity screen) throws InterruptedException {
		Phone.idleUntil(screen::isFinishing);
		// Robolectric does not deliver results between screens, so the closed screen's code and
		// data are handed to the caller here.
		shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
	}

	/** The row the list shows at the position, as its adapter draws it. */
	static View row(ListView list, int position) {
		// A null convert view makes the adapter build a fresh row from its current data each call.
		// Call it again after a change rather than keeping an old row.
		return list.getAdapter().getView(position, null, list);
	}

	/** Picks the second bank of the card editor's bank list, types account and holder and saves; hands the card back. */
	static void saveCard(Activity caller, Intent started, String account, String name) throws Exception {
		PersonalCardActivity editor = start(started);
		editor.findViewById(R.id.lay_bank).performClick();
		Intent pick = next();
		BankListActivity banks = start(pick);
		// The five banks load asynchronously. Position 1 is the second of them.
		Phone.idleUntil(() -> banks.banks.size() == 5);
		ListView rows = banks.findViewById(R.id.listView);
		rows.performItemClick(row(rows, 1), 1, 1);
		result(editor, pick, banks);
		type(editor, R.id.edit_account, account);
		type(editor, R.id.edit_name, name);
		editor.findViewById(R.id.but_save).performClick();
		result(caller, started, editor);
	}

	/** Scrolls the list to its last row and lets it come to rest there. */
	static void scrollToEnd(ListView list) {
		list.setSelection(list.getCount() - 1);
		// Runs the layout the selection caused before the scroll state is reported.
		shadowOf(Looper.getMainLooper()).idle();
		// Robolectric does not scroll, so the idle state a real scroll ends in is sent to the
		// list's scroll listener by hand. That is what asks for the next page.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** Lets the answers to the http calls under way reach their screens. */
	static void answered() throws InterruptedException {
		Screens.answered();
		// Answers that have arrived reach their screens through the main looper, so it is run
		// after them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The dialog shown last, once it shows this message. */
	static AlertDialog dialog(String message) throws InterruptedException {
		Phone.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Presses the button of the dialog that shows this message, and lets its handler run. */
	static void answer(String message, int button) throws InterruptedException {
		dialog(message).getButton(button).performClick();
		// Runs whatever the button's handler posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** An order of one of each of these catalogue goods, placed through the server's own endpoint; its id. */
	static String order(BackendServer server, int memberId, int... goodsIds) throws IOException {
		JSONArray goods = new JSONArray();
		double amount = 0;
		for (int goodsId : goodsIds) {
			// get() throws if a goods id is not in the catalogue. A repeated id adds a second
			// entry.
			JSONObject g = server.catalogue().getJSONArray("goods").stream().map(JSONObject.class::cast)
					.filter(x -> x.getIntValue("goodsId") == goodsId).findFirst().get();
			goods.add(new JSONObject().fluentPut("goodsId", goodsId).fluentPut("goodsName", g.get("goodsName"))
					.fluentPut("price", g.get("salePrice")).fluentPut("numbers", 1).fluentPut("wb", 0));
			// The amount is the sum of one sale price per id, e.g. two goods at 399 and 100 give
			// 499.
			amount += g.getDoubleValue("salePrice");
		}
		return post(server, "orderAdd", "memberId", memberId, "typeId", 1, "numbers", goodsIds.length, "amount", amount, "realPay", amount,
				"wb", 0, "address", "广州市天河区体育西路1号", "linker", "张三", "mobile", MOBILE, "goods", goods.toJSONString());
	}
}
