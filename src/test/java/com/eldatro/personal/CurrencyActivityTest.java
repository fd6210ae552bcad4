/*
 * Checks the W-coin history screen against a seeded fake server. Twelve coin rows are stored for
 * the logged-in member, and the screen is opened from the personal centre. The test waits for a
 * first page of ten, newest first, then scrolls to the end for the last two. Phone.idleUntil lets
 * each asynchronous load land before anything is asserted.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.personal.Centre.scrollToEnd;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** The W-coin history, newest first and paged as it is scrolled. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CurrencyActivityTest extends PhoneTest {

	@Test
	public void listsTheCoinRecordsPagedPastTen() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		String[] types = {"每日签到", "幸运抽奖", "兑换优惠券", "兑换商品", "推荐奖励", "消费奖励"};
		// Every third amount is negative, and the type cycles with i % 6. So i = 12 gives amount
		// -12 with typeId 0, and i = 11 gives 11 with typeId 5. These are the newest two rows
		// checked below.
		for (int i = 1; i <= 12; i++) // the server's own records of the member's coins, oldest first
			server.rows("coin", id).add(new JSONObject().fluentPut("amount", String.valueOf(i % 3 == 0 ? -i : i)).fluentPut("typeId", i % 6)
					.fluentPut("typeName", types[i % 6]).fluentPut("createTime", String.format("2024-05-%02d 08:00:00", i)));
		CurrencyActivity coins = open(personal(), R.id.lay_wb);
		// A page is ten rows. Waiting for exactly ten shows that the first load stopped short of
		// the twelve stored.
		Phone.idleUntil(() -> coins.currencies.size() == 10);
		ListView rows = coins.findViewById(R.id.listView);
		View newest = row(rows, 0);
		// Negative amounts show as they are stored, while positive ones get a plus sign, as the
		// next row's +11 shows.
		assertEquals("-12", text(newest, R.id.txt_amount));
		assertEquals("每日签到", text(newest, R.id.txt_name));
		assertEquals("2024-05-12 08:00:00", text(newest, R.id.txt_time));
		assertEquals(R.drawable.icon94, shadowOf(newest.findViewById(R.id.img_type).getBackground()).getCreatedFromResId());
		assertEquals("+11", text(row(rows, 1), R.id.txt_amount));
		assertEquals("消费奖励", text(row(rows, 1), R.id.txt_name));
		assertEquals(R.drawable.icon76, shadowOf(row(rows, 1).findViewById(R.id.img_type).getBackground()).getCreatedFromResId());

		// Scrolling to the end asks for the second page, which brings the last two rows. Row 11 is
		// then the oldest record: i = 1, amount +1, type types[1].
		scrollToEnd(rows);
		Phone.idleUntil(() -> coins.currencies.size() == 12);
		assertEquals("+1", text(row(rows, 11), R.id.txt_amount));
		assertEquals("幸运抽奖", text(row(rows, 11), R.id.txt_name));
	}
}
