/*
 * Checks the order details screen that opens from the cards of the order list. The first test
 * opens a paid order both from a card head and from a goods row. The second ticks goods of a
 * received order and returns only the goods still ticked. The third checks that the bottom action
 * opens payment for an unpaid order and, after a dialog, confirms receipt of a shipped one. Orders
 * are made with Centre.order from goods ids and moved between states with server.orderState.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.personal.Centre.answer;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.order;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.shop.OrderPayActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

/** An order's details, its return of goods, and its pay and receipt actions. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderDetailsActivityTest extends PhoneTest {

	@Test
	public void showsTheOrderOfTheTappedCardOrGoodsRow() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		// This places one order holding goods 7 and 90 for the member and returns its id.
		String orderId = order(server, id, 7, 90);
		// Asking for WeChat pay info sets the order's pay method, which the details show as 微信支付.
		// Setting the state afterwards marks the order paid.
		post(server, "orderWechatPayInfo", "orderId", orderId, "recordId", "");
		server.orderState(orderId, 1);
		OrderListActivity list = open(personal(), R.id.lay_order);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 1);
		OrderDetailsActivity details = open(list.orderListLayout.getChildAt(0), R.id.lay_head);
		assertEquals("张三", text(details, R.id.txt_name));
		assertEquals(MOBILE, text(details, R.id.txt_phone));
		assertEquals("广州市天河区体育西路1号", text(details, R.id.txt_address));
		assertEquals("订单已经支付", text(details, R.id.txt_state));
		assertEquals("配送处理中", text(details, R.id.txt_notes));
		assertEquals(orderId, text(details, R.id.txt_id));
		// The two goods cost 399.0 + 299.00 = 698.0. With no ticket, the real amount is the same,
		// shown with two decimals.
		assertEquals("￥698.0", text(details, R.id.txt_amount));
		assertEquals("￥0", text(details, R.id.txt_ticket));
		assertEquals("￥698.00", text(details, R.id.txt_real));
		assertEquals("微信支付", text(details, R.id.txt_pay));
		// A paid order that is not yet shipped offers no action, so the button row is hidden and
		// the goods have no return checkbox.
		assertEquals(View.GONE, details.buttonLayout.getVisibility());
		ViewGroup goods = details.findViewById(R.id.lay_goods);
		assertEquals(2, goods.getChildCount());
		assertEquals("行车记录仪", text(goods.getChildAt(0), R.id.txt_name));
		assertEquals("299.00", text(goods.getChildAt(1), R.id.txt_price));
		assertEquals("x 1", text(goods.getChildAt(1), R.id.txt_number));
		assertEquals(View.GONE, goods.getChildAt(0).findViewById(R.id.checkBox).getVisibility());

		ViewGroup cardGoods = list.orderListLayout.getChildAt(0).findViewById(R.id.lay_goods);
		// Tapping a goods row on the card opens the same order as tapping the card's head.
		OrderDetailsActivity again = open(cardGoods.getChildAt(1), R.id.lay_goods);
		assertEquals(orderId, text(again, R.id.txt_id));
	}

	@Test
	public void returnsOnlyTheGoodLeftTicked() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		server.orderState(order(server, id, 7, 90), 3);
		OrderListActivity list = open(personal(), R.id.lay_finish);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 1);
		OrderDetailsActivity details = open(list.orderListLayout.getChildAt(0), R.id.lay_head);
		assertEquals("我要退货", text(details, R.id.txt_button));
		// With no good ticked, the return button only shows a toast.
		assertEquals("请选择退货商品", tap(details, R.id.lay_button));
		ViewGroup goods = details.findViewById(R.id.lay_goods);
		for (int i : new int[] {0, 1, 0}) goods.getChildAt(i).findViewById(R.id.checkBox).performClick(); // tick 7 and 90, untick 7
		// After the request, the button is disabled, the list behind it finishes and the order
		// moves to state 4. Only good 90, which is still ticked, is marked with state 1.
		assertEquals("退货请求成功，请等候商家处理", tap(details, R.id.lay_button));
		assertFalse(details.buttonLayout.isEnabled());
		assertTrue(list.isFinishing());
		JSONArray returned = server.rows("order", id).get(0).getJSONArray("goodsList");
		assertEquals(4, server.rows("order", id).get(0).getIntValue("state"));
		assertEquals(0, returned.getJSONObject(0).getIntValue("state"));
		assertEquals(1, returned.getJSONObject(1).getIntValue("state"));
	}

	@Test
	public void actionGoesToPayAnUnpaidOrderAndConfirmsReceiptOfAShippedOne() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		// The list shows the newest order first, so the shipped order is card 0 and the unpaid one
		// is card 1.
		String unpaid = order(server, id, 7), shipped = order(server, id, 90);
		server.orderState(shipped, 2);
		OrderListActivity list = open(personal(), R.id.lay_order);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 2);
		OrderDetailsActivity details = open(list.orderListLayout.getChildAt(1), R.id.lay_head);
		assertEquals("去支付", text(details, R.id.txt_button));
		details.findViewById(R.id.lay_button).performClick();
		Intent pay = next();
		assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(unpaid, pay.getStringExtra("orderId"));
		// The pay intent carries the unpaid order's id, its single good's price 399.0 and that
		// good's name.
		assertEquals("399.0", pay.getStringExtra("amount"));
		assertEquals("行车记录仪", pay.getStringExtra("title"));

		details = open(list.orderListLayout.getChildAt(0), R.id.lay_head);
		assertEquals("确认收货", text(details, R.id.txt_button));
		details.findViewById(R.id.lay_button).performClick();
		answer("您确定已经收到订单商品吗？", Dialog.BUTTON_NEGATIVE);
		// The server keeps orders in creation order, so row 1 is the shipped order. Declining the
		// dialog leaves it in state 2; only the positive answer moves it to 3 and finishes the
		// list.
		assertEquals(2, server.rows("order", id).get(1).getIntValue("state"));
		details.findViewById(R.id.lay_button).performClick();
		answer("您确定已经收到订单商品吗？", Dialog.BUTTON_POSITIVE);
		Phone.idleUntil(list::isFinishing);
		assertEquals(3, server.rows("order", id).get(1).getIntValue("state"));
		assertFalse(details.buttonLayout.isEnabled());
	}
}
