/*
 * Tests the check-result screen for a member whose box is bound and who is logged in. Each test
 * reports checks to the server, reaches the result screen from the car tab through the check
 * screen's result button, and reads its fields. CHECK is a JSON object left open. Each report
 * closes it with its own record time, fault count and, optionally, fault codes.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckResultActivityTest extends PhoneTest {

	/**
	 * These values test the screen's formatting: '3.456' is rounded, a leading '=' is shown as a
	 * minus sign, and the trailing zero of '88.50' is dropped.
	 */
	private static final String CHECK = "{airFlow:'3.456',airPressure:'35',airHumidity:'=5',coldTemp:'88.50',oilPressure:'300',airOpen:'15',"
			+ "ergOpen:'2',fireTime:'=3.5',steamPressure:'=1',washControl:'0',railsPressure:'380',b1s1Temp:'=2'";

	@Test
	public void resultShowsTheNewestOfTwoReportedChecks() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// The older report gets airFlow 9, so seeing 3.46 proves the screen picked the newer
		// record rather than the first one.
		server.report("check", id, CHECK.replace("3.456", "9") + ",recordTime:'2024-05-19 08:00:00',faultNumber:0}");
		server.report("check", id, CHECK + ",recordTime:'2024-05-20 08:00:00',faultNumber:3}");
		CheckResultActivity result = result();
		assertEquals("2024-05-20 08:00:00", text(result, R.id.txt_time));
		assertEquals("3.46g/s", text(result, R.id.txt_airFlow));
		// '=5' is shown as -5°C, and the other '=' values below are read the same way.
		assertEquals("-5°C", text(result, R.id.txt_airHumidity));
		assertEquals("88.5°C", text(result, R.id.txt_coldTemp));
		assertEquals("-3.5°", text(result, R.id.txt_fireTime));
		assertEquals("-1KPa", text(result, R.id.txt_steamPressure));
		assertEquals("380KPa", text(result, R.id.txt_railsPressure));
		assertEquals("-2°C", text(result, R.id.txt_b1s1Temp));
		assertEquals("3", text(result, R.id.txt_fault));
	}

	@Test
	public void faultRowOpensTheCodesOfACheckAndStaysShutWithoutFaults() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		server.report("check", id, CHECK + ",recordTime:'2024-05-19 08:00:00',faultNumber:0}");
		CheckResultActivity none = result();
		// With faultNumber 0 the fault row is disabled, so clicking it starts no activity and
		// next() returns null.
		assertFalse(none.findViewById(R.id.lay_fault).isEnabled());
		none.findViewById(R.id.lay_fault).performClick();
		assertNull(next());

		// The newer check carries two codes, and the fault screen lists them in the order they
		// were reported.
		server.report("check", id, CHECK + ",recordTime:'2024-05-20 08:00:00',faultNumber:2,codes:["
				+ "{code:'P0101',describes:'空气流量计故障'},{code:'P0300',describes:'随机失火'}]}");
		CheckFaultActivity faults = open(result(), R.id.lay_fault);
		ListView list = faults.findViewById(R.id.listView);
		// The list fills after a request, so the test waits until both child views exist before
		// reading them by index.
		Phone.idleUntil(() -> list.getChildCount() == 2);
		assertEquals("故障编码：P0101", text(list.getChildAt(0), R.id.txt_code));
		assertEquals("空气流量计故障", text(list.getChildAt(0), R.id.txt_describe));
		assertEquals("故障编码：P0300", text(list.getChildAt(1), R.id.txt_code));
	}

	/** The result screen from the check screen's button, opened from the car tab, once its check has loaded. */
	private static CheckResultActivity result() throws Exception {
		CheckResultActivity result = open(open(Robolectric.buildActivity(CarActivity.class).setup().get(), R.id.lay_check), R.id.but_result);
		// Waiting for the progress dialog to close means every field read afterwards has already
		// been filled from the server's answer.
		Phone.idleUntil(() -> !result.progressDialog.isShowing());
		return result;
	}
}
