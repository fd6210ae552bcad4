/*
 * Checks the data centre screen against reports stored in the fake server, and where its
 * withdrawal and invitation taps lead. The first test opens the screen for a new member and
 * expects zeros. It then stores daily, monthly and total reports and opens a fresh activity,
 * because the figures are fetched when the screen opens. The second test checks that withdrawal
 * taps send the member to the card editor with a toast until a card is saved through saveCard.
 * After that, each tap starts its own screen.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.saveCard;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The data centre: incomes, boxes and sales, and its way to the withdrawals through a bound card. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DataCenterActivityTest extends PhoneTest {

	@Test
	public void showsZerosForANewMemberThenWhatWasReported() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalActivity personal = personal();
		DataCenterActivity center = open(personal, R.id.lay_data);
		// dataCenter is set once the report reply is handled, so it signals that the text views
		// are filled.
		Phone.idleUntil(() -> center.dataCenter != null);
		assertEquals("￥0.0", text(center, R.id.txt_day_income));
		assertEquals("￥0.0", text(center, R.id.txt_month_income));
		assertEquals("￥0.0", text(center, R.id.txt_total_income));
		// Some empty figures show as ￥0.0 and others as ￥0, so each field has its own formatting.
		assertEquals("￥0", text(center, R.id.txt_sale_income));
		assertEquals("0", text(center, R.id.txt_total_box));
		assertEquals("0", text(center, R.id.txt_total_team_sale));

		// The day income is mngTeamIncome plus saleTeamIncome: 12.3 + 4.56 = 16.86. mngIncome 10.5
		// shows on its own as the daily box income.
		server.report("daily", id, "{\"box\":1,\"teamBox\":4,\"mngIncome\":10.5,\"mngTeamIncome\":12.3,\"saleTeamIncome\":4.56,\"orders\":2}");
		// The month income is 100 + 50.25 = 150.25, and saleIncome 30 shows as ￥30.0.
		server.report("monthly", id, "{\"box\":6,\"mngTeamIncome\":100,\"saleTeamIncome\":50.25,\"saleIncome\":30}");
		// The total incomes arrive as strings. They are shown as given (￥1200.50 and ￥800), while
		// their sum shows as ￥2000.5.
		server.report("total", id, "{\"directBox\":9,\"teamsBox\":40,\"mngTeamIncome\":\"1200.50\",\"saleTeamIncome\":\"800\",\"orders\":15,\"teamOrders\":60}");
		// A second activity is opened because the first one loaded its figures when it opened,
		// before these reports existed.
		DataCenterActivity reported = open(personal, R.id.lay_data);
		Phone.idleUntil(() -> reported.dataCenter != null);
		assertEquals("￥16.86", text(reported, R.id.txt_day_income));
		assertEquals("1", text(reported, R.id.txt_daily_box));
		assertEquals("4", text(reported, R.id.txt_daily_team_box));
		assertEquals("￥10.5", text(reported, R.id.txt_daily_box_income));
		assertEquals("2", text(reported, R.id.txt_daily_sale));
		assertEquals("￥150.25", text(reported, R.id.txt_month_income));
		assertEquals("6", text(reported, R.id.txt_month_box));
		assertEquals("￥30.0", text(reported, R.id.txt_month_sale_income));
		assertEquals("￥2000.5", text(reported, R.id.txt_total_income));
		assertEquals("￥800", text(reported, R.id.txt_sale_income));
		assertEquals("￥1200.50", text(reported, R.id.txt_manage_income));
		assertEquals("9", text(reported, R.id.txt_total_box));
		assertEquals("40", text(reported, R.id.txt_total_team_box));
		assertEquals("15", text(reported, R.id.txt_total_sale));
		assertEquals("60", text(reported, R.id.txt_total_team_sale));
	}

	@Test
	public void withdrawalsAskForABankCardFirst() throws Exception {
		BackendServer server = Phone.server();
		loggedIn(server);
		DataCenterActivity center = open(personal(), R.id.lay_data);
		Phone.idleUntil(() -> center.dataCenter != null);
		// With no card saved, the tap shows a toast and starts the card editor, and next() returns
		// that started intent.
		center.findViewById(R.id.lay_sale).performClick();
		assertEquals("先添加银行卡再提现", ShadowToast.getTextOfLatestToast());
		assertEquals(PersonalCardActivity.class.getName(), next().getComponent().getClassName());
		center.findViewById(R.id.lay_manage).performClick();
		Intent bind = next();
		assertEquals(PersonalCardActivity.class.getName(), bind.getComponent().getClassName());
		// There are two toasts so far, one for each withdrawal tap made without a card.
		assertEquals(2, ShadowToast.shownToastCount());

		// saveCard completes the card editor started by the intent just captured. Once the card is
		// stored, the taps reach the withdrawal screens.
		saveCard(center, bind, "6228480012345678", "王五");
		center.findViewById(R.id.lay_manage).performClick();
		assertEquals(CashManageActivity.class.getName(), next().getComponent().getClassName());
		center.findViewById(R.id.lay_sale).performClick();
		assertEquals(CashSaleActivity.class.getName(), next().getComponent().getClassName());
		center.findViewById(R.id.lay_invite).performClick();
		assertEquals(InvitationActivity.class.getName(), next().getComponent().getClassName());
		assertEquals(3, ShadowToast.shownToastCount()); // the card editor's "保存成功"
	}
}
