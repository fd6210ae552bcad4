/*
 * Tests the seven record lists opened from notice-centre rows 2 to 8. Each test reports twelve
 * records of one kind through twelve, where record i has day i as its time, then checks how rows
 * are rendered. Row 0 is record 12 and row 11 is record 1. scrollToEnd drags past the end and
 * waits for records 2 and 1. The last test replaces OkHttpUtils' shared client with one that
 * always fails, to show that a failed page is requested again on the next drag.
 */
package com.eldatro.car;

import static com.eldatro.car.CheckActivityTest.driver;
import static com.eldatro.Phone.open;
import static com.eldatro.Phone.started;
import static com.eldatro.car.NoticeActivityTest.row;
import static com.eldatro.car.NoticeActivityTest.tapRow;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.PersonalActivity;
import com.eldatro.main.R;

import backend.BackendServer;
import okhttp3.OkHttpClient;

import java.net.ConnectException;
import java.util.function.IntFunction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** The record lists behind the notice centre's rows: pages of ten, newest first, the next page on scrolling to the end. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RecordListTest extends PhoneTest {

	@Test
	public void vibrationRecords() throws Exception {
		// shakeType is 1 for even i and 2 for odd i, so row 0 (record 12) has type 1 and row 1
		// (record 11) has type 2.
		ListView list = twelve("shake", 2, i -> "{shakeType:" + (i % 2 + 1) + ",shakeTime:'" + time(i) + "',address:'路口" + i + "'}");
		assertEquals("停车状态震动", row(list, 0, R.id.txt_name));
		assertEquals("2024-05-12 08:00:00", row(list, 0, R.id.txt_time));
		assertEquals("地点在路口12附近。", row(list, 0, R.id.txt_content));
		assertEquals("行车状态震动", row(list, 1, R.id.txt_name));
		scrollToEnd(list);
		assertEquals("地点在路口1附近。", row(list, 11, R.id.txt_content));
	}

	@Test
	public void faultAlarmsThenTheCodesOfOne() throws Exception {
		// Only record 12 gets code 00000, and its row is named differently from the vehicle-fault
		// rows. Every record carries two codes.
		ListView list = twelve("fault", 3, i -> "{faultCode:'" + (i == 12 ? "00000" : "P0" + (100 + i)) + "',content:'故障" + i + "',address:'路口" + i
				+ "',recordTime:'" + time(i) + "',codes:[{code:'P0" + (100 + i) + "',describes:'描述" + i + "'},{code:'P0300',describes:'随机失火'}]}");
		assertEquals("水温报警", row(list, 0, R.id.txt_name));
		assertEquals("车辆故障", row(list, 1, R.id.txt_name));
		assertEquals("故障11，地点在路口11附近。", row(list, 1, R.id.txt_content));
		scrollToEnd(list);
		assertEquals("2024-05-01 08:00:00", row(list, 11, R.id.txt_time));

		// Row 1 is record 11, so its code screen lists P0111 and then the shared P0300.
		tapRow(list, 1);
		ListView codes = ((Activity) started()).findViewById(R.id.listView);
		Phone.idleUntil(() -> codes.getCount() == 2);
		assertEquals("故障编码：P0111", row(codes, 0, R.id.txt_code));
		assertEquals("描述11", row(codes, 0, R.id.txt_describe));
		assertEquals("故障编码：P0300", row(codes, 1, R.id.txt_code));
	}

	@Test
	public void batteryRecords() throws Exception {
		// The row text joins the record's content and its address into one sentence.
		ListView list = twelve("battery", 4, i -> "{content:'电压" + i + "V',address:'路口" + i + "',recordTime:'" + time(i) + "'}");
		assertEquals("电瓶异常", row(list, 0, R.id.txt_name));
		assertEquals("电压12V，地点在路口12附近。", row(list, 0, R.id.txt_content));
		scrollToEnd(list);
		assertEquals("电压1V，地点在路口1附近。", row(list, 11, R.id.txt_content));
	}

	@Test
	public void startAndStopRecords() throws Exception {
		// typeId is 1 for even i, so row 0 is a start and row 1 (type 2) is a stop.
		ListView list = twelve("startup", 5, i -> "{typeId:" + (i % 2 + 1) + ",address:'路口" + i + "',recordTime:'" + time(i) + "'}");
		assertEquals("车辆启动", row(list, 0, R.id.txt_name));
		assertEquals("车辆熄火", row(list, 1, R.id.txt_name));
		assertEquals("地点在路口11附近。", row(list, 1, R.id.txt_content));
		scrollToEnd(list);
		assertEquals("2024-05-01 08:00:00", row(list, 11, R.id.txt_time));
	}

	@Test
	public void boxUnpluggedAndPluggedRecords() throws Exception {
		// typeId is i % 3. Record 12 gives 0, the unplug text with its address. Record 11 gives 2
		// and shows its content alone. Record 10 gives 1, the plug-in text.
		ListView list = twelve("dialout", 6, i -> "{typeId:" + (i % 3) + ",address:'路口" + i + "',content:'盒子" + i + "',recordTime:'" + time(i) + "'}");
		assertEquals("智能盒拨出", row(list, 0, R.id.txt_name));
		assertEquals("智能盒已拨出，地点在路口12附近。在拨出期间车辆将不再受到保护。", row(list, 0, R.id.txt_content));
		assertEquals("智能盒故障", row(list, 1, R.id.txt_name));
		assertEquals("盒子11", row(list, 1, R.id.txt_content));
		assertEquals("智能盒插入", row(list, 2, R.id.txt_name));
		assertEquals("智能盒已插入，地点在路口10附近。", row(list, 2, R.id.txt_content));
		scrollToEnd(list);
		assertEquals("2024-05-01 08:00:00", row(list, 11, R.id.txt_time));
	}

	@Test
	public void maintenanceReminders() throws Exception {
		// The reminder content is shown unchanged.
		ListView list = twelve("maintain", 7, i -> "{content:'已行驶" + i + "000公里，请保养',recordTime:'" + time(i) + "'}");
		assertEquals("保养提醒", row(list, 0, R.id.txt_name));
		assertEquals("已行驶12000公里，请保养", row(list, 0, R.id.txt_content));
		scrollToEnd(list);
		assertEquals("已行驶1000公里，请保养", row(list, 11, R.id.txt_content));
	}

	@Test
	public void incomeRecords() throws Exception {
		// typeName alternates by parity. Row 0 shows it in brackets in txt_type1, and row 1 shows
		// it in txt_type. The order id gets a label prefix.
		ListView list = twelve("income", 8, i -> "{recordTime:'" + time(i) + "',typeName:'" + (i % 2 == 0 ? "销售收益" : "管理收益")
				+ "',notes:'收益" + i + "元',orderId:'D" + (1000 + i) + "'}");
		assertEquals("2024-05-12 08:00:00", row(list, 0, R.id.txt_time));
		assertEquals("【销售收益】", row(list, 0, R.id.txt_type1));
		assertEquals("收益12元", row(list, 0, R.id.txt_notes));
		assertEquals("订单号：D1012", row(list, 0, R.id.txt_order));
		assertEquals("管理收益", row(list, 1, R.id.txt_type));
		scrollToEnd(list);
		assertEquals("订单号：D1001", row(list, 11, R.id.txt_order));
	}

	@Test
	public void aPageThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
		// Every record has typeId 1, so all rows render the same way.
		ListView list = twelve("dialout", 6, i -> "{typeId:1,address:'路口" + i + "',recordTime:'" + time(i) + "'}");
		OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
		// The interceptor throws ConnectException on every call, so the second page's request
		// fails. The old client is kept so it can be put back.
		OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> { throw new ConnectException("network down"); }).build());
		drag(list);
		// The test waits for the loading flag to clear after the failure before restoring the
		// client. Otherwise the next drag could find a request still pending.
		Phone.idleUntil(() -> !((DialoutActivity) list.getContext()).loading);
		OkHttpUtils.initClient(client);
		// A fresh drag asks for the same page again, and this time it brings the count to 12.
		scrollToEnd(list);
		assertEquals("2024-05-01 08:00:00", row(list, 11, R.id.txt_time));
	}

	/**
	 * Twelve rows of the kind reported for a member with a bound box, logged in, who opens the notice centre from the
	 * personal tab and taps the row: the list screen it opens, with its first page of ten shown.
	 */
	private static ListView twelve(String kind, int noticeRow, IntFunction<String> row) throws Exception {
		BackendServer server = Phone.server();
		int id = driver(server);
		// Records are reported in order 1 to 12, so the newest has the highest number.
		for (int i = 1; i <= 12; i++) server.report(kind, id, row.apply(i));
		NoticeActivity notice = open(Robolectric.buildActivity(PersonalActivity.class).setup().get(), R.id.but_notice);
		// noticeRow is the row's position in the notice centre.
		tapRow(notice.findViewById(R.id.listView), noticeRow);
		ListView list = ((Activity) started()).findViewById(R.id.listView);
		// A count of 10 means the first page has been shown.
		Phone.idleUntil(() -> list.getCount() == 10);
		return list;
	}

	/** The list dragged to its end: the next page loads. */
	private static void scrollToEnd(ListView list) throws InterruptedException {
		drag(list);
		// 12 is the first page of ten plus the two remaining records.
		Phone.idleUntil(() -> list.getCount() == 12);
	}

	/** A finger drags the list up past its end and lets go there. */
	private static void drag(ListView list) {
		long t = SystemClock.uptimeMillis();
		// The finger starts centred horizontally, 10 px above the list's bottom.
		float x = list.getWidth() / 2f, y = list.getHeight() - 10;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// Forty moves of 50 px, 16 ms apart, carry the finger 2000 px up.
		for (int i = 1; i <= 40; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
		// Three more moves hold the finger at the end, and it is lifted at 1000 ms.
		for (int i = 1; i <= 3; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + 640 + 100 * i, MotionEvent.ACTION_MOVE, x, y - 2000, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - 2000, 0));
	}

	private static String time(int day) {
		// The day is padded to two digits, so 5 becomes 05 and the formatted time matches what the
		// rows show.
		return String.format("2024-05-%02d 08:00:00", day);
	}
}
