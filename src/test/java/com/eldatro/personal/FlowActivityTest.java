/*
 * Checks the personal centre's card entry. Before a box is bound it leads to the device showcase;
 * afterwards it leads to the flow-card screen, which shows the flow code of the bound box. Binding
 * is posted straight to the fake server, and the member logs in again before the entry is tapped a
 * second time.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.logIn;
import static com.eldatro.personal.Centre.PASSWORD;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.car.ShowActivity;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** The flow card's code, for a member with a bound box. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlowActivityTest extends PhoneTest {

	@Test
	public void showsTheFlowCodeOnceABoxIsBound() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		PersonalActivity personal = personal();
		personal.findViewById(R.id.lay_card).performClick();
		assertEquals(ShowActivity.class.getName(), next().getComponent().getClassName());

		// The box is bound through a direct server call, not through any screen of the app.
		post(server, "memberBindDevice", "memberId", id, "deviceId", "OBD20240001", "password", PASSWORD);
		server.member(id).put("flowCode", "89860012345678901234"); // as the operator gives the box's card
		// The member logs in again so the app gets the member data that now holds the flow code.
		// Waiting until the login activity finishes means that data has been received before the
		// entry is tapped.
		Phone.idleUntil(logIn(MOBILE, PASSWORD)::isFinishing);
		FlowActivity flow = open(personal, R.id.lay_card);
		assertEquals("89860012345678901234", text(flow, R.id.txt_card));
	}
}
