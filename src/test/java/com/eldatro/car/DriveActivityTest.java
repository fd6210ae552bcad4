/*
 * Tests three car-tab screens that each fetch the member's newest report of their own kind from
 * the server. Each test reports twice, older first, then opens the screen from a freshly built car
 * tab. It waits for a field to show the second report's value, which proves the newest record was
 * chosen. The civilized-driving and fuel-economy tests first open their screens with nothing
 * reported and wait for the failure toast, and reporting afterwards makes the same screen succeed.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.CarActivity;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** The drive scores from the car tab: driving evaluation, civilized driving and fuel economy. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DriveActivityTest extends PhoneTest {

	@Test
	public void evaluationShowsTheNewestReport() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		server.report("drive", id, "{days:7,score:64,assess:'急刹较多',speed:48,idling:20,brake:5,quicken:4,mileage:180}");
		// The older report has score 64, so waiting for 87 ties every later assertion to this
		// second report.
		server.report("drive", id, "{days:7,score:87,assess:'驾驶平稳',speed:62,idling:12,brake:1,quicken:2,mileage:420}");
		DriveActivity drive = open(car(), R.id.lay_drive);
		Phone.idleUntil(() -> text(drive, R.id.txt_score).equals("87"));
		assertEquals("7", text(drive, R.id.txt_days));
		assertEquals("驾驶平稳", text(drive, R.id.txt_show));
		assertEquals("62 km", text(drive, R.id.txt_speed));
		assertEquals("12 %", text(drive, R.id.txt_idling));
		// The quicken count (2) is shown in the oil field and the brake count (1) in the brake
		// field, each with a per-ten-kilometre unit.
		assertEquals("2 次 /十公里", text(drive, R.id.txt_oil));
		assertEquals("1 次 /十公里", text(drive, R.id.txt_brake));
		assertEquals("420 km", text(drive, R.id.txt_mileage));
	}

	@Test
	public void civilizedDrivingFailsWithNothingReportedThenShowsTheNewest() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CarActivity car = car();
		open(car, R.id.lay_culture);
		// With nothing reported, the failed request shows a toast. The test waits on ShadowToast's
		// latest toast because the toast appears only after the request returns.
		Phone.idleUntil(() -> "数据获取失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		server.report("civilize", id, "{bonus:'12',partake:3000,mileage:800,brake:9,accelerate:7,fatigue:2,night:4}");
		server.report("civilize", id, "{bonus:'15',partake:3200,mileage:950,brake:6,accelerate:5,fatigue:1,night:3}");
		CivilizedActivity civilized = open(car, R.id.lay_culture);
		// The bonus '15' gets a unit suffix and partake gets one too. The remaining counts are
		// shown as bare numbers.
		Phone.idleUntil(() -> text(civilized, R.id.txt_bonus).equals("15万"));
		assertEquals("3200人", text(civilized, R.id.txt_partake));
		assertEquals("950", text(civilized, R.id.txt_mileage));
		assertEquals("6", text(civilized, R.id.txt_brake));
		// The accelerate count of 5 is shown in the txt_oil field.
		assertEquals("5", text(civilized, R.id.txt_oil));
		assertEquals("1", text(civilized, R.id.txt_fatigue));
		assertEquals("3", text(civilized, R.id.txt_night));
	}

	@Test
	public void fuelEconomyFailsWithNothingReportedThenComparesTheNewestWithThePublic() throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		CarActivity car = car();
		open(car, R.id.lay_saving);
		Phone.idleUntil(() -> "数据获取失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		server.report("economy", id, "{days:30,dateString:'04-01至04-30',mileage:900,spend:520,cost:0.58,consume:9.1,consumePublic:8.4,"
				+ "idling:30,idlingPublic:40,accelerate:3,accelPublic:4,brake:2,brakePublic:3,average:45,averagePublic:40,temperature:88,tempPublic:90}");
		server.report("economy", id, "{days:30,dateString:'05-01至05-30',mileage:1200,spend:600,cost:0.5,consume:7.8,consumePublic:8.4,"
				+ "idling:30,idlingPublic:40,accelerate:3,accelPublic:4,brake:2,brakePublic:3,average:45,averagePublic:40,temperature:88,tempPublic:90}");
		EconomyActivity economy = open(car, R.id.lay_saving);
		// The date range comes from the second report only, so this wait confirms that the newer
		// economy record is the one loaded.
		Phone.idleUntil(() -> text(economy, R.id.txt_date).equals("05-01至05-30"));
		assertEquals("1200km", text(economy, R.id.txt_mileage));
		assertEquals("30天里程", text(economy, R.id.txt_days2));
		assertEquals("600元", text(economy, R.id.txt_money));
		// cost 0.5 is shown as-is with a per-kilometre unit. mileage and spend get their units
		// directly.
		assertEquals("0.5元/km", text(economy, R.id.txt_amount));
		assertEquals("7.8", text(economy, R.id.txt_oil));
		// Each result label is the screen's verdict on one comparison with the public figures of
		// the newest report.
		assertEquals("胜", text(economy, R.id.txt_result1));
		assertEquals("败", text(economy, R.id.txt_result2));
		// The bar heights 60 and 80 are twice the report's idling 30 and idlingPublic 40.
		assertEquals(60, economy.findViewById(R.id.lay_idling).getLayoutParams().height);
		assertEquals(80, economy.findViewById(R.id.lay_idlingPub).getLayoutParams().height);
	}

	/**
	 * Each call sets up a new car tab, so every open starts from a freshly created activity.
	 */
	private static CarActivity car() {
		return Robolectric.buildActivity(CarActivity.class).setup().get();
	}
}
