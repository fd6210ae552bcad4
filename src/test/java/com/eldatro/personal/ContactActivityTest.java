/*
 * Opens the contact screen from the personal centre's service row for a logged-in member. It
 * checks that exactly one view in the window shows the service-line text, and that the back button
 * finishes the screen.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** Contact information, from the personal centre. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ContactActivityTest extends PhoneTest {

	@Test
	public void showsTheServiceLineAndGoesBack() throws Exception {
		BackendServer server = Phone.server();
		loggedIn(server);
		ContactActivity contact = open(personal(), R.id.lay_service);
		ArrayList<View> found = new ArrayList<>();
		contact.getWindow().getDecorView().findViewsWithText(found, "客服热线：400-000-0000", View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText searches the whole window for views whose text contains the line, so a
		// count of one also rules out the line showing twice.
		assertTrue(found.size() == 1);
		contact.findViewById(R.id.but_back).performClick();
		assertTrue(contact.isFinishing());
	}
}
