/*
 * Checks that the invitation terms screen answers the enter button with a toast until the
 * agreement box is ticked, and only then starts the QR code screen. tap returns the text of the
 * toast that the click shows.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** The invitation terms: accepted, they lead to the member's QR code. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InvitationActivityTest extends PhoneTest {

	@Test
	public void leadsToTheQrCodeOnlyOnceTheTermsAreAccepted() throws Exception {
		BackendServer server = Phone.server();
		loggedIn(server);
		InvitationActivity invitation = open(personal(), R.id.lay_member);
		assertEquals("请认真阅读并同意所有条款", tap(invitation, R.id.but_enter));
		// While the terms are not accepted, no activity is started.
		assertNull(next());
		invitation.agreeCheckBox.performClick();
		invitation.findViewById(R.id.but_enter).performClick();
		assertEquals(MyQRCodeActivity.class.getName(), next().getComponent().getClassName());
	}
}
