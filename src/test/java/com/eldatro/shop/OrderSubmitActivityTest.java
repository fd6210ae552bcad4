/*
 * Takes a member's checked cart goods through order submission, including picking a delivery
 * address from the address list. The order is then checked in the server's order table. The test
 * also checks that only the ordered goods leave the cart. The ordered helper builds an order for
 * one goods with a typed address and returns the pay screen, and the pay and coupon tests use it.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.personal.AddressListActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class OrderSubmitActivityTest extends PhoneTest {

	@Test
	public void anOrderToAPickedAddressLeavesTheOtherGoodsInTheCart() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		post(server, "memberLuckAdd", "memberId", id, "prize", 188); // W coins won on the lucky wheel
		post(server, "addressAdd", "memberId", id, "name", "王先生", "address", "深圳市南山区科技园1号", "mobile", "13800138000");
		post(server, "addressAdd", "memberId", id, "name", "李女士", "address", "广州市天河区体育西路2号", "mobile", "13900139000");
		ShoppingCartActivity cart = ShoppingCartActivityTest.cart(1, 9); // goods 2 and the W-coin goods 20
		// Only row 1, goods 20, is checked. Its price is 100 W coins plus 10.00 cash, which gives
		// an amount of 10.0 and a W-coin line of 100.
		Screens.row(cart.findViewById(R.id.listView), 1).findViewById(R.id.checkBox).performClick();
		cart.findViewById(R.id.but_pay).performClick();
		OrderSubmitActivity submit = Screens.follow(OrderSubmitActivity.class);
		assertEquals("王", text(submit, R.id.txt_name));
		assertEquals("10.0", text(submit, R.id.txt_amount));
		assertEquals(View.VISIBLE, submit.findViewById(R.id.lay_wb).getVisibility());
		assertEquals("100", text(submit, R.id.txt_wb));
		// Before an address is chosen the form shows 王 as the name, and paying is refused with the
		// address prompt.
		assertEquals("请填写详细的收货地址！", Screens.tap(submit.findViewById(R.id.but_pay)));

		submit.findViewById(R.id.lay_address).performClick();
		AddressListActivity picker = Screens.follow(AddressListActivity.class);
		ListView addresses = picker.findViewById(R.id.listView);
		Phone.idleUntil(() -> addresses.getAdapter().getCount() == 2);
		addresses.performItemClick(Screens.row(addresses, 1), 1, 0);
		// Robolectric does not carry a result between activities by itself, so the picker's result
		// code and intent are handed to submit by hand.
		shadowOf(submit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("李女士", text(submit, R.id.txt_name));
		assertEquals("广州市天河区体育西路2号", text(submit, R.id.txt_address));
		assertEquals("13900139000", text(submit, R.id.txt_phone));

		submit.findViewById(R.id.but_pay).performClick();
		// Submitting finishes this screen and opens OrderPayActivity, whose order id locates the
		// server's order row.
		Phone.idleUntil(submit::isFinishing);
		String orderId = Screens.follow(OrderPayActivity.class).getOrderId();
		JSONObject order = Screens.row(server, "order", id, "orderId", orderId);
		assertEquals("广州市天河区体育西路2号", order.getString("address"));
		assertEquals(100, order.getIntValue("wb"));
		// The cart screen is finished by the order, and goods 20 no longer has a cart row on the
		// server.
		assertTrue(cart.isFinishing());
		assertNull(Screens.row(server, "cart", id, "goodsId", 20));

		// the goods ordered left the cart, the others stay
		Screens.shop(Screens.main()).findViewById(R.id.lay_cart).performClick();
		ListView left = Screens.follow(ShoppingCartActivity.class).findViewById(R.id.listView);
		// Goods 2 was in the cart but not checked, so it is the one row left.
		assertEquals(1, left.getAdapter().getCount());
		assertEquals("半合成机油 10W-40 4L", text(Screens.row(left, 0), R.id.txt_name));
	}

	/** the goods of a row of the goods list put in the cart, checked out and ordered with a typed address: the pay
	 *  screen the order opens */
	static OrderPayActivity ordered(int row) throws Exception {
		// cart(row) leaves exactly one goods in the cart, so row 0 is the one to check.
		ShoppingCartActivity cart = ShoppingCartActivityTest.cart(row);
		Screens.row(cart.findViewById(R.id.listView), 0).findViewById(R.id.checkBox).performClick();
		cart.findViewById(R.id.but_pay).performClick();
		OrderSubmitActivity submit = Screens.follow(OrderSubmitActivity.class);
		// Types the address instead of picking one, which is enough for submission to go through.
		LoginActivityTest.type(submit, R.id.txt_address, "深圳市南山区科技园1号");
		submit.findViewById(R.id.but_pay).performClick();
		Phone.idleUntil(submit::isFinishing);
		return Screens.follow(OrderPayActivity.class);
	}
}
