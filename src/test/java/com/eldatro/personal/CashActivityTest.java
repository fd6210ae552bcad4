/*
 * Tests the two withdrawal screens behind the data centre, one for management income and one for
 * sales income, for a logged-in member with a bound card. server.report seeds the totals the
 * screen loads: the balance and the amount that may be drawn. The screen checks the typed amount
 * itself: blank or non-numeric, below 100, or above that amount. The server refuses an amount over
 * a limit lowered after loading, and a second request while one is pending. withdrawal opens the
 * personal centre and the data centre, waits for its data and opens the chosen entry.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static com.eldatro.personal.Centre.dialog;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** Withdrawals of management income and of sales income, to the bound card. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CashActivityTest extends PhoneTest {

	@Test
	public void managementIncomeIsWithdrawnWithinWhatMayBeDrawnOnceAtATime() throws Exception {
		BackendServer server = Phone.server();
		int id = member(server);
		// Report amounts are strings; the screen shows them as given with the currency sign
		// appended, for example 800.50 and 500.
		server.report("total", id, "{\"mngBalance\":\"800.50\",\"managerCash\":\"500\"}");
		CashManageActivity cash = withdrawal(R.id.lay_manage);
		Phone.idleUntil(() -> cash.total != null);
		assertEquals("800.50元", text(cash, R.id.txt_balance));
		assertEquals("500元", text(cash, R.id.txt_cash));
		assertEquals("请填写提现金额", tap(cash, R.id.but_submit));
		type(cash, R.id.edit_cash, "99");
		// 99 falls below the 100 floor and 501 exceeds the 500 shown as drawable; both are refused
		// by a toast.
		assertEquals("提现金额不能低于100元", tap(cash, R.id.but_submit));
		type(cash, R.id.edit_cash, "501");
		assertEquals("您填写的提现金额超过最大限额", tap(cash, R.id.but_submit));

		server.report("total", id, "{\"mngBalance\":\"800.50\",\"managerCash\":\"150\"}"); // less may be drawn now
		// The screen still holds the old 500 limit, so 300 passes its own check, and the server
		// then refuses it against 150 with a dialog.
		type(cash, R.id.edit_cash, "300");
		cash.findViewById(R.id.but_submit).performClick();
		dialog("申请的提现金额超过您最高可提现金额");
		// 120 is at least 100 and within 150, so this request is accepted.
		type(cash, R.id.edit_cash, "120");
		cash.findViewById(R.id.but_submit).performClick();
		assertEquals("提现申请提交成功", shadowOf(dialog("银行会在5个工作日内完成转帐处理，请耐心等待。")).getTitle());
		// After success the submit button and amount field are disabled and the notes are hidden.
		assertFalse(cash.submitButton.isEnabled());
		assertFalse(cash.cashEdit.isEnabled());
		assertEquals(View.GONE, cash.notesText.getVisibility());
		// The server keeps one cash row, with the amount as an integer and the type manage.
		assertEquals(120, server.rows("cash", id).get(0).getIntValue("amount"));
		assertEquals("manage", server.rows("cash", id).get(0).getString("type"));

		// A fresh screen with a valid amount is refused while the first request is pending, and no
		// second row is added.
		CashManageActivity again = withdrawal(R.id.lay_manage);
		Phone.idleUntil(() -> again.total != null);
		type(again, R.id.edit_cash, "120");
		again.findViewById(R.id.but_submit).performClick();
		dialog("您有待处理的提现申请，需要处理完成后才可提交新的提现申请");
		assertEquals(1, server.rows("cash", id).size());
	}

	@Test
	public void salesIncomeIsWithdrawnWithinWhatMayBeDrawnOnceAtATime() throws Exception {
		BackendServer server = Phone.server();
		int id = member(server);
		CashSaleActivity none = withdrawal(R.id.lay_sale);
		Phone.idleUntil(() -> none.total != null);
		// With no report seeded, the drawable amount shows as 0 and submit starts disabled.
		assertEquals("0元", text(none, R.id.txt_cash));
		assertFalse(none.submitButton.isEnabled());

		server.report("total", id, "{\"saleBalance\":\"1300\",\"saleCash\":\"1000\"}");
		CashSaleActivity cash = withdrawal(R.id.lay_sale);
		Phone.idleUntil(() -> cash.total != null);
		assertEquals("1300元", text(cash, R.id.txt_balance));
		assertEquals("1000元", text(cash, R.id.txt_cash));
		// A value mixing a digit with a non-digit character does not parse as an amount, so it
		// gets the same message as a blank field.
		type(cash, R.id.edit_cash, "1百");
		assertEquals("请填写提现金额", tap(cash, R.id.but_submit));
		type(cash, R.id.edit_cash, "50");
		assertEquals("提现金额不能低于100元", tap(cash, R.id.but_submit));
		type(cash, R.id.edit_cash, "1001");
		assertEquals("您填写的提现金额超过最大限额", tap(cash, R.id.but_submit));

		server.report("total", id, "{\"saleBalance\":\"1300\",\"saleCash\":\"200\"}"); // less may be drawn now
		// 800 is within the 1000 the screen loaded but over the lowered 200, so the server refuses
		// it; 200 equals the new limit and is accepted.
		type(cash, R.id.edit_cash, "800");
		cash.findViewById(R.id.but_submit).performClick();
		dialog("申请的提现金额超过您最高可提现金额");
		type(cash, R.id.edit_cash, "200");
		cash.findViewById(R.id.but_submit).performClick();
		AlertDialog done = dialog("银行会在5个工作日内完成转帐处理，请耐心等待。");
		assertEquals("提现申请提交成功", shadowOf(done).getTitle());
		assertFalse(cash.submitButton.isEnabled());
		// The sales screen records its request with type sale.
		assertEquals("sale", server.rows("cash", id).get(0).getString("type"));

		CashSaleActivity again = withdrawal(R.id.lay_sale);
		Phone.idleUntil(() -> again.total != null);
		type(again, R.id.edit_cash, "100");
		again.findViewById(R.id.but_submit).performClick();
		dialog("您有待处理的提现申请，需要处理完成后才可提交新的提现申请");
	}

	/** A member logged in on the phone, with a card bound through the server's own endpoint; its id. */
	private static int member(BackendServer server) throws Exception {
		int id = loggedIn(server);
		// The card is added through the endpoint, so no card editor screen is involved.
		post(server, "cardAdd", "memberId", id, "bankCode", "ABC", "bankName", "中国农业银行", "accounts", "6228480012345678", "name", "王五");
		return id;
	}

	/** The withdrawal screen behind the data centre's entry. */
	private static <T extends Activity> T withdrawal(int entry) throws Exception {
		DataCenterActivity center = open(personal(), R.id.lay_data);
		// The data centre's entries are tapped only after its dataCenter field has been filled
		// from the server.
		Phone.idleUntil(() -> center.dataCenter != null);
		return open(center, entry);
	}
}
