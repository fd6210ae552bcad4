/*
 * Tests the shipping-address list and editor for a logged-in member: adding two addresses through
 * the editor's checks, editing a row, and picking a row when the order form opens the list.
 * Screens are chained the way taps chain them. Phone.next takes the intent a tap fired and
 * Phone.start builds its screen. Centre.result waits for the editor or list to finish and passes
 * its result to the screen that started it. list.addresses holds the list's data and is polled
 * until the server's rows have arrived.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.MOBILE;
import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.personal.Centre.result;
import static com.eldatro.personal.Centre.row;
import static com.eldatro.Phone.start;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.shop.OrderSubmitActivity;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

/** Shipping addresses: listed, added, edited, and picked for an order. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AddressListActivityTest extends PhoneTest {

	@Test
	public void addsAddressesOnceTheFormIsRightAndListsThem() throws Exception {
		BackendServer server = Phone.server();
		loggedIn(server);
		AddressListActivity list = open(personal(), R.id.lay_address);
		list.findViewById(R.id.lay_add).performClick();
		Intent add = next();
		// The first tap has every field empty, so the name check answers first.
		AddressEditActivity edit = start(add);
		assertEquals("请填写收货人姓名", tap(edit, R.id.but_save));
		type(edit, R.id.edit_name, "张三");
		type(edit, R.id.edit_address, "天河区");
		// A three-character address is refused as not detailed enough, while the full street
		// address typed next passes.
		assertEquals("请填写详细地址", tap(edit, R.id.but_save));
		type(edit, R.id.edit_address, "广州市天河区体育西路1号");
		// Ten digits, one short of a mobile number, is refused by the mobile check.
		type(edit, R.id.edit_mobile, "1380013800");
		assertEquals("请填写收货人手机号码", tap(edit, R.id.but_save));
		type(edit, R.id.edit_mobile, MOBILE);
		edit.findViewById(R.id.but_save).performClick();
		// The editor's result is handed to the list, and the list is then polled until the new
		// address appears.
		result(list, add, edit);
		Phone.idleUntil(() -> list.addresses.size() == 1);

		list.findViewById(R.id.lay_add).performClick();
		add = next();
		edit = start(add);
		type(edit, R.id.edit_name, "李四");
		type(edit, R.id.edit_address, "深圳市南山区科技园2号");
		type(edit, R.id.edit_mobile, "13900139000");
		edit.findViewById(R.id.but_save).performClick();
		result(list, add, edit);
		Phone.idleUntil(() -> list.addresses.size() == 2);
		ListView rows = list.findViewById(R.id.listView);
		// Rows come back in the order the addresses were added.
		assertEquals("张三", text(row(rows, 0), R.id.txt_name));
		assertEquals("李四", text(row(rows, 1), R.id.txt_name));
		assertEquals("深圳市南山区科技园2号", text(row(rows, 1), R.id.txt_address));
		assertEquals("13900139000", text(row(rows, 1), R.id.txt_mobile));

		rows.performItemClick(row(rows, 1), 1, 1); // outside picking, a row tap does nothing
		assertFalse(list.isFinishing());
	}

	@Test
	public void editsTheAddressOfTheRowWithTheSameChecks() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		// The addresses are stored through the endpoint rather than typed, so the edit starts from
		// data the list loads from the server.
		addresses(server, id);
		AddressListActivity list = open(personal(), R.id.lay_address);
		Phone.idleUntil(() -> list.addresses.size() == 2);
		ListView rows = list.findViewById(R.id.listView);
		// Tapping the second row's edit icon opens the editor filled with that row's address.
		row(rows, 1).findViewById(R.id.img_edit).performClick();
		Intent change = next();
		AddressEditActivity edit = start(change);
		assertEquals("李四", text(edit, R.id.edit_name));
		assertEquals("深圳市南山区科技园2号", text(edit, R.id.edit_address));
		type(edit, R.id.edit_address, "深圳");
		assertEquals("请填写详细地址", tap(edit, R.id.but_save));
		type(edit, R.id.edit_address, "深圳市福田区中心路8号");
		edit.findViewById(R.id.but_save).performClick();
		result(list, change, edit);
		// row() redraws the row through the adapter on each poll, so the wait ends once the
		// reloaded data shows the new address.
		Phone.idleUntil(() -> text(row(rows, 1), R.id.txt_address).equals("深圳市福田区中心路8号"));
		// The count stays at two and the server's second row holds the new text, so the edit
		// replaced the address rather than adding one.
		assertEquals(2, list.addresses.size());
		assertEquals("广州市天河区体育西路1号", text(row(rows, 0), R.id.txt_address));
		assertEquals("深圳市福田区中心路8号", server.rows("address", id).get(1).getString("address"));
	}

	@Test
	public void picksTheTappedAddressForTheOrder() throws Exception {
		BackendServer server = Phone.server();
		addresses(server, loggedIn(server));
		// A one-item order intent in the shape the order form reads; goods is a JSON array of the
		// order's lines.
		Intent checkout = new Intent().putExtra("number", 1).putExtra("amount", 399.0).putExtra("title", "行车记录仪").putExtra("typeId", 1)
				.putExtra("goods", "[{\"goodsId\":7,\"goodsName\":\"行车记录仪\",\"numbers\":1,\"price\":\"399.00\",\"wb\":0}]");
		OrderSubmitActivity submit = Robolectric.buildActivity(OrderSubmitActivity.class, checkout).setup().get();
		// Before any pick, the order form shows the member's own nickname as the recipient.
		assertEquals("王", text(submit, R.id.txt_name));
		submit.findViewById(R.id.lay_address).performClick();
		Intent pick = next();
		// The order form opens the list with select set to 1, the picking case in which a row tap
		// hands that address back.
		assertEquals(1, pick.getIntExtra("select", 0));
		AddressListActivity list = start(pick);
		Phone.idleUntil(() -> list.addresses.size() == 2);
		ListView rows = list.findViewById(R.id.listView);
		rows.performItemClick(row(rows, 1), 1, 1);
		// The list finishes on the tap, and its result fills the order form's name, address and
		// phone.
		result(submit, pick, list);
		assertEquals("李四", text(submit, R.id.txt_name));
		assertEquals("深圳市南山区科技园2号", text(submit, R.id.txt_address));
		assertEquals("13900139000", text(submit, R.id.txt_phone));
	}

	/** Two addresses kept through the server's own endpoint, as another phone of the member's would. */
	private static void addresses(BackendServer server, int id) throws Exception {
		// Both addresses belong to the id passed in, and their order here is the order the list
		// and the server rows show.
		post(server, "addressAdd", "memberId", id, "name", "张三", "address", "广州市天河区体育西路1号", "mobile", MOBILE);
		post(server, "addressAdd", "memberId", id, "name", "李四", "address", "深圳市南山区科技园2号", "mobile", "13900139000");
	}
}
