/*
 * Checks the downline screen, which counts the introduced customers of each grade on three tabs
 * and lists the customers of the chosen tab. The first test seeds five customers, introduces four
 * of them, and walks the tabs. The second checks two things: an activity with no logged-in member
 * loads nothing, and a reply that arrives after its tab was left is dropped. Both tests wait
 * through Phone.idleUntil or answered() because the loads are asynchronous.
 */
package com.eldatro.personal;

import static com.eldatro.personal.Centre.PASSWORD;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.answered;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.personal.Centre.scrollToEnd;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivityTest;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** My downline: the members I brought in, by grade, with their counts on the tabs. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CustomerActivityTest extends PhoneTest {

	@Test
	public void listsTheBroughtInMembersByGrade() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		// These are the grades in sign-up order. The fifth customer is not introduced, so grade 0
		// counts two (customers 0 and 1), grade 1 counts one and grade 3 counts one, matching the
		// tab labels asserted below.
		int[] grades = {0, 0, 1, 3, 0};
		for (int i = 0; i < grades.length; i++) {
			int customer = LoginActivityTest.member(server, "1390013900" + i, PASSWORD);
			if (i < 4) server.introduce(id, customer); // the last one signed up on another's page
			// follow is set to i, so customer 1 shows one direct referral in its row.
			server.member(customer).fluentPut("grade", grades[i]).fluentPut("nickname", "客户" + i).fluentPut("portrait", "/upload/head" + i + ".png").put("follow", i);
		}
		CustomerActivity customers = open(personal(), R.id.lay_guest);
		Phone.idleUntil(() -> text(customers, R.id.txt_guest).equals("会员(2)") && customers.members.size() == 2);
		assertEquals("经销商(1)", text(customers, R.id.txt_member));
		assertEquals("总经销商(1)", text(customers, R.id.txt_manager));
		ListView rows = customers.findViewById(R.id.listView);
		// Within a tab, the later sign-up comes first: customer 1 is listed before customer 0.
		// Member ids follow sign-up order, so customer 1, the second account made after the
		// logged-in member, has id + 2.
		assertEquals("客户1", text(row(rows, 0), R.id.txt_name));
		assertEquals("ID：" + (id + 2), text(row(rows, 0), R.id.txt_id));
		assertEquals("手机号码：13900139001", text(row(rows, 0), R.id.txt_mobile));
		assertEquals("直推人数：1", text(row(rows, 0), R.id.txt_direct));
		// The invitation date is expected to be the day the test runs.
		assertEquals("邀请日期：" + java.time.LocalDate.now(), text(row(rows, 0), R.id.txt_date));
		assertEquals("客户0", text(row(rows, 1), R.id.txt_name));
		View head = row(rows, 0).findViewById(R.id.lay_head);
		// The portrait is loaded through Glide asynchronously, so the head's background is polled
		// until it becomes a GlideDrawable.
		Phone.idleUntil(() -> head.getBackground() instanceof GlideDrawable);

		customers.findViewById(R.id.txt_member).performClick();
		Phone.idleUntil(() -> customers.members.size() == 1);
		assertEquals("客户2", text(row(rows, 0), R.id.txt_name));
		// Choosing the second tab also changes the bottom bar's background resource.
		assertEquals(R.drawable.icon09, shadowOf(customers.findViewById(R.id.lay_bottom1).getBackground()).getCreatedFromResId());
		customers.findViewById(R.id.txt_manager).performClick();
		// The name is part of the wait condition because the count can already read one while the
		// row still shows the previous tab's customer.
		Phone.idleUntil(() -> customers.members.size() == 1 && text(row(rows, 0), R.id.txt_name).equals("客户3"));
	}

	@Test
	public void loadsNothingWithNoMemberAndDropsTheLateAnswerOfTheTabLeft() throws Exception {
		BackendServer server = Phone.server();
		// This activity is built directly, before anyone logs in. It must fetch nothing when its
		// tab is changed or it is scrolled to the end.
		CustomerActivity none = Robolectric.buildActivity(CustomerActivity.class).setup().get();
		none.findViewById(R.id.txt_member).performClick();
		scrollToEnd(none.findViewById(R.id.listView));
		int id = loggedIn(server), customer = LoginActivityTest.member(server, "13900139000", PASSWORD);
		server.introduce(id, customer);
		server.member(customer).put("grade", 1);
		CustomerActivity customers = open(personal(), R.id.lay_guest);
		customers.findViewById(R.id.txt_member).performClick();
		customers.findViewById(R.id.txt_manager).performClick(); // before the second tab's members came
		// answered() delivers every pending reply. The grade-1 reply is for a tab no longer shown
		// and the grade-3 tab has no customers, so both lists must stay empty.
		answered();
		assertEquals(0, customers.members.size() + none.members.size());
	}
}
