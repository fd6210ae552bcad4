/*
 * Checks the order list screen: its tabs by state, paging when its ScrollView is scrolled to the
 * bottom, and the cancel, pay and receipt actions on each card. Each test seeds orders with
 * Centre.order, sets states with server.orderState and waits on the child count of
 * orderListLayout, because the loads are asynchronous. Actions that change an order first ask
 * through a dialog, which answer() resolves, and the server's reply decides the toast and whether
 * the card is removed. pageTo scrolls for the next page, and shown reads the order a card is bound
 * to.
 */
package com.eldatro.personal;

import static com.eldatro.personal.Centre.answer;
import static com.eldatro.personal.Centre.answered;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.order;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.start;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.model.Orders;
import com.eldatro.shop.OrderPayActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** My orders: browsed by state and paged, cancelled, paid from the list, received. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderListActivityTest extends PhoneTest {

	@Test
	public void showsAllOrdersAndUnpaidOnesPagedPastTenAndEachStateOnItsTab() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		List<String> ids = new ArrayList<>();
		// Eleven orders have one good each, and the newest, the twelfth, has two goods. The first
		// three orders are then moved to states 1, 2 and 3, so the tabs differ.
		for (int i = 0; i < 12; i++) ids.add(order(server, id, i == 11 ? new int[] {7, 90} : new int[] {3}));
		server.orderState(ids.get(0), 1);
		server.orderState(ids.get(1), 2);
		server.orderState(ids.get(2), 3);
		OrderListActivity list = open(personal(), R.id.lay_order);
		// The first page holds ten cards, newest first. Card 0 is therefore the twelfth order,
		// with two goods, a total of 698.0 and a pay button because it is unpaid.
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 10);
		View newest = list.orderListLayout.getChildAt(0);
		assertEquals(ids.get(11), shown(newest).getOrderId());
		assertEquals("待付款", text(newest, R.id.txt_state));
		assertEquals("698.0", text(newest, R.id.txt_amount));
		assertEquals(2, ((android.view.ViewGroup) newest.findViewById(R.id.lay_goods)).getChildCount());
		assertEquals(View.VISIBLE, newest.findViewById(R.id.but_pay).getVisibility());

		// The second page brings the last two orders. This leaves the oldest order, in state 1, at
		// the bottom as 待发货, with the state-2 order above it as 已发货.
		pageTo(list, 12);
		assertEquals(ids.get(11), shown(list.orderListLayout.getChildAt(0)).getOrderId());
		assertEquals(ids.get(0), shown(list.orderListLayout.getChildAt(11)).getOrderId());
		assertEquals("待发货", text(list.orderListLayout.getChildAt(11), R.id.txt_state));
		assertEquals("已发货", text(list.orderListLayout.getChildAt(10), R.id.txt_state));

		list.findViewById(R.id.txt_sent).performClick();
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 1);
		assertEquals(ids.get(1), shown(list.orderListLayout.getChildAt(0)).getOrderId());
		assertEquals(View.VISIBLE, list.orderListLayout.getChildAt(0).findViewById(R.id.but_finish).getVisibility());
		// Twelve more unpaid orders join the nine unpaid ones of the first batch, making 21. The
		// unpaid tab therefore needs three pages: 10, 20 and 21 cards, with ids.get(3) last.
		for (int i = 0; i < 12; i++) order(server, id, 3);
		list.findViewById(R.id.txt_wait).performClick();
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 10);
		// Each scroll to the bottom fetches only the next page, so pageTo is called once per page.
		pageTo(list, 20);
		pageTo(list, 21);
		assertEquals(ids.get(3), shown(list.orderListLayout.getChildAt(20)).getOrderId());
		list.findViewById(R.id.txt_finish).performClick();
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 1);
		assertEquals("已完成", text(list.orderListLayout.getChildAt(0), R.id.txt_state));
	}

	@Test
	public void cancelsAnUnpaidOrderOnceConfirmedUnlessItWasPaidMeanwhile() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		String first = order(server, id, 7);
		order(server, id, 90);
		OrderListActivity list = open(personal(), R.id.lay_wait);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 2);
		// Card 0 is the newer order, the one with good 90, so cancelling it leaves the first order
		// in place.
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_cancel).performClick();
		answer("您确定要取消该订单吗？", Dialog.BUTTON_NEGATIVE);
		// A negative answer leaves both orders on the server.
		assertEquals(2, server.rows("order", id).size());
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_cancel).performClick();
		answer("您确定要取消该订单吗？", Dialog.BUTTON_POSITIVE);
		Phone.idleUntil(() -> "订单已经取消".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.orderListLayout.getChildCount());
		assertEquals(first, shown(list.orderListLayout.getChildAt(0)).getOrderId());
		assertEquals(first, server.rows("order", id).get(0).getString("orderId"));
		assertEquals(1, server.rows("order", id).size());

		server.orderState(first, 1); // paid from another phone
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_cancel).performClick();
		answer("您确定要取消该订单吗？", Dialog.BUTTON_POSITIVE);
		// The server refuses to cancel an order that is no longer unpaid, so the card stays and a
		// failure toast is shown.
		Phone.idleUntil(() -> "订单取消失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.orderListLayout.getChildCount());
	}

	@Test
	public void paysAnUnpaidOrderFromItsCardButWechatLeavesItUnpaid() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		order(server, id, 3);
		String orderId = order(server, id, 7, 90);
		OrderListActivity list = open(personal(), R.id.lay_order);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 2);
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_pay).performClick();
		Intent pay = next();
		assertEquals(orderId, pay.getStringExtra("orderId"));
		// The card builds the pay intent from the order: the title names the first good plus the
		// goods count, number is that count, and amount is the order total.
		assertEquals("行车记录仪等2件商品", pay.getStringExtra("title"));
		assertEquals(2, pay.getIntExtra("number", 0));
		assertEquals("698.0", pay.getStringExtra("amount"));
		assertEquals(1, pay.getIntExtra("typeId", 0));
		// start launches the payment screen from the captured intent, so the step from the list
		// card to the payment screen is covered.
		OrderPayActivity payment = start(pay);
		assertEquals("订单编号：" + orderId, text(payment, R.id.txt_code));
		payment.findViewById(R.id.but_pay).performClick();
		JSONObject row = server.rows("order", id).get(1);
		Phone.idleUntil(() -> row.getIntValue("payType") == 1); // the prepay is made and handed to WeChat
		// Handing the prepay to WeChat completes nothing here, so the order stays in state 0 and
		// still appears on the unpaid tab.
		assertEquals(0, row.getIntValue("state"));

		OrderListActivity unpaid = open(personal(), R.id.lay_wait);
		Phone.idleUntil(() -> unpaid.orderListLayout.getChildCount() == 2);
		assertEquals(orderId, shown(unpaid.orderListLayout.getChildAt(0)).getOrderId());
	}

	@Test
	public void confirmsReceiptOfAShippedOrderUnlessItIsNoLongerShipped() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		String first = order(server, id, 7), second = order(server, id, 90);
		server.orderState(first, 2);
		server.orderState(second, 2);
		OrderListActivity list = open(personal(), R.id.lay_sent);
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == 2);
		// Card 0 is the newer order, which is row 1 on the server. Confirming it moves that row to
		// state 3 and gives it a receive time.
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_finish).performClick();
		answer("您确定已经收到订单商品吗？", Dialog.BUTTON_POSITIVE);
		Phone.idleUntil(() -> "订单处理成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.orderListLayout.getChildCount());
		assertEquals(first, shown(list.orderListLayout.getChildAt(0)).getOrderId());
		assertEquals(3, server.rows("order", id).get(1).getIntValue("state"));
		assertNotNull(server.rows("order", id).get(1).getString("receiveTime"));

		server.orderState(first, 3); // received on another phone
		list.orderListLayout.getChildAt(0).findViewById(R.id.but_finish).performClick();
		answer("您确定已经收到订单商品吗？", Dialog.BUTTON_POSITIVE);
		// The server refuses receipt of an order that is no longer shipped, so the card stays.
		Phone.idleUntil(() -> "订单处理失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, list.orderListLayout.getChildCount());
	}

	@Test
	public void loadsNothingWithNoMemberAndDropsTheLateAnswerOfTheTabLeft() throws Exception {
		BackendServer server = Phone.server();
		// This activity is built directly, with no member logged in. It must stay empty through a
		// tab change and a call to onScrollBottom.
		OrderListActivity none = Robolectric.buildActivity(OrderListActivity.class).setup().get();
		none.findViewById(R.id.txt_wait).performClick();
		none.onScrollBottom();
		order(server, loggedIn(server), 3);
		OrderListActivity list = open(personal(), R.id.lay_order);
		list.findViewById(R.id.txt_wait).performClick();
		list.findViewById(R.id.txt_sent).performClick(); // before the unpaid orders came
		// answered() lets every pending reply arrive. The unpaid reply belongs to a tab no longer
		// selected and the shipped tab has no order, so both lists stay empty.
		answered();
		assertEquals(0, list.orderListLayout.getChildCount() + none.orderListLayout.getChildCount());
	}

	/** Scrolls the list to its bottom, for its next page, until it shows count orders. */
	static void pageTo(OrderListActivity list, int count) throws InterruptedException {
		ScrollView scroll = list.findViewById(R.id.scrollView);
		// The main looper is drained first so the cards from the last page are added before the
		// content height is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Scrolling to the content's full height reaches the bottom, which starts the next page's
		// load.
		scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
		Phone.idleUntil(() -> list.orderListLayout.getChildCount() == count);
	}

	/** The order a card shows. */
	static Orders shown(View card) {
		// Each card's head view is tagged with its Orders object, so tests compare order ids
		// rather than shown text.
		return (Orders) card.findViewById(R.id.lay_head).getTag();
	}
}
