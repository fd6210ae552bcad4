/*
 * Checks the help screen's paging. The server catalogue already holds three questions, and nine
 * are appended to make twelve. The screen should show a page of ten, then the last two after a
 * scroll, and then stop asking once a short page has come back. No login is made, because help is
 * open to anyone.
 */
package com.eldatro.personal;

import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.personal.Centre.scrollToEnd;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** Help and FAQ, for anyone, paged as it is scrolled. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HelpActivityTest extends PhoneTest {

	@Test
	public void listsTheQuestionsAndTheirAnswersPageByPage() throws Exception {
		BackendServer server = Phone.server();
		for (int i = 4; i <= 12; i++) // the operator writes more answers
			server.catalogue().getJSONArray("help").add(new JSONObject().fluentPut("title", "问题" + i).fluentPut("content", "回答" + i));
		HelpActivity help = open(personal(), R.id.lay_help);
		Phone.idleUntil(() -> help.helps.size() == 10);
		ListView rows = help.findViewById(R.id.listView);
		// Titles are numbered by their position from 1, and each content is shown with a 答：
		// prefix.
		assertEquals("1、如何绑定智能盒？", text(row(rows, 0), R.id.txt_title));
		assertEquals("答：W币可以通过每日签到、幸运抽奖获得，用于兑换优惠券和商品。", text(row(rows, 1), R.id.txt_content));
		scrollToEnd(rows);
		Phone.idleUntil(() -> help.helps.size() == 12);
		assertEquals("12、问题12", text(row(rows, 11), R.id.txt_title));
		assertEquals("答：回答12", text(row(rows, 11), R.id.txt_content));
		scrollToEnd(rows); // the last page was short: nothing more is asked for
		// loading stays false because the short second page marked the end, so the second scroll
		// starts no request.
		assertEquals(false, help.loading);
	}
}
