/*
 * Opens the business school page from the personal centre as a logged-in member, checks its text
 * and that the back button finishes the screen.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;

/** The business school page, from the personal centre. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SchoolActivityTest extends PhoneTest {

	@Test
	public void opensTheSchoolPageAndGoesBack() throws Exception {
		BackendServer server = Phone.server();
		loggedIn(server);
		SchoolActivity school = open(personal(), R.id.lay_school);
		ArrayList<View> found = new ArrayList<>();
		// findViewsWithText searches the whole decor view for views showing the given text, so
		// both the title and the page content are found.
		school.getWindow().getDecorView().findViewsWithText(found, "商学院", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(2, found.size()); // the title and the page
		school.findViewById(R.id.but_back).performClick();
		assertTrue(school.isFinishing());
	}
}
