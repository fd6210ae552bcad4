/*
 * Checks the cart screen's two groups: mall goods paid in cash and exchange-centre goods paid in W
 * coins. Covers number changes, totals, deletion and the rule that only one group may check out. A
 * second test resets the ShoppingCart singleton by reflection. It adds goods while the server's
 * cart answer is still unprocessed and checks that the two are merged. The cart helper fills the
 * cart from the goods list and opens it from the shop home.
 */
package com.eldatro.shop;

import static com.eldatro.Phone.post;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.main.Screens;
import com.eldatro.member.LoginActivityTest;
import com.eldatro.main.ShopActivity;
import com.eldatro.model.Goods;
import com.eldatro.model.ShoppingCart;

import java.lang.reflect.Field;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

@LazyApplication(LazyApplication.LazyLoad.ON)
public class ShoppingCartActivityTest extends PhoneTest {

	@Test
	public void rowsChangeTheirNumberAndOnlyOneSelectedGroupChecksOut() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		ShoppingCartActivity cart = cart(0, 9); // goods 1 and the W-coin goods 20
		ListView list = cart.findViewById(R.id.listView);
		assertEquals("商城商品组", text(Screens.row(list, 0), R.id.txt_group));
		assertEquals("￥268.00", text(Screens.row(list, 0), R.id.txt_price));
		assertEquals("兑换中心商品组", text(Screens.row(list, 1), R.id.txt_group));
		assertEquals("100w币", text(Screens.row(list, 1), R.id.txt_price));
		// A row view first bound to the W-coin goods is rebound to the cash goods, and its
		// txt_other must be cleared.
		View reused = list.getAdapter().getView(0, list.getAdapter().getView(1, null, list), list); // a W-coin row reused for a cash one
		assertEquals("", text(reused, R.id.txt_other));
		// With nothing checked, paying shows the selection prompt.
		assertEquals("请选择结算的商品", Screens.tap(cart.findViewById(R.id.but_pay)));

		Screens.row(list, 0).findViewById(R.id.but_add).performClick();
		assertEquals("2", text(Screens.row(list, 0), R.id.txt_number));
		// Two minus taps from 2 still show 1, so the number does not go below 1.
		Screens.row(list, 0).findViewById(R.id.but_minus).performClick();
		Screens.row(list, 0).findViewById(R.id.but_minus).performClick();
		assertEquals("1", text(Screens.row(list, 0), R.id.txt_number));
		Screens.row(list, 0).findViewById(R.id.checkBox).performClick();
		// Only goods 1 is checked, so the total is 268.0.
		assertEquals("￥268.0", text(cart, R.id.txt_amount));
		Screens.row(list, 1).findViewById(R.id.checkBox).performClick();
		// The lookups go through but_pay's parent, so txt_amount and txt_other are the footer's
		// and not a row's.
		View total = (View) cart.findViewById(R.id.but_pay).getParent(); // the rows have a txt_other too
		// Checking goods 20 as well adds its cash part, 268 + 10 = 278, and shows its coins
		// separately.
		assertEquals("￥278.0", text(total, R.id.txt_amount));
		assertEquals(" +100w币", text(total, R.id.txt_other));
		assertEquals("不同组的商品要分开结算", Screens.tap(cart.findViewById(R.id.but_pay)));

		Screens.row(list, 1).findViewById(R.id.but_delete).performClick();
		// Deleting the W-coin row leaves one row and drops its 10 cash and 100 coins from the
		// total.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("￥268.0", text(total, R.id.txt_amount));
		assertEquals("", text(total, R.id.txt_other));
		cart.findViewById(R.id.but_pay).performClick();
		// Checkout passes the number of goods, the cash amount, the group's typeId and a title to
		// the submit screen as intent extras.
		Intent submit = Screens.follow(OrderSubmitActivity.class).getIntent();
		assertEquals(1, submit.getIntExtra("number", 0));
		assertEquals(268.0, submit.getDoubleExtra("amount", 0), 0);
		assertEquals(1, submit.getIntExtra("typeId", 0));
		assertEquals("1件商品", submit.getStringExtra("title"));

		Screens.answered();
		// After all requests are answered, the server keeps goods 1 at a count of 1 and has no row
		// left for goods 20.
		assertEquals(1, Screens.row(server, "cart", id, "goodsId", 1).getIntValue("numbers"));
		assertNull(Screens.row(server, "cart", id, "goodsId", 20));
		// Deleting the last row shows the empty-cart notice.
		assertEquals("购物车中没有商品", Screens.tap(Screens.row(list, 0).findViewById(R.id.but_delete)));
	}

	@Test
	public void theServersCartJoinsTheGoodsAddedBeforeItsAnswer() throws Exception {
		BackendServer server = Phone.server();
		int id = LoginActivityTest.loggedIn(server);
		// The server's cart already holds goods 1 before the app loads it.
		post(server, "addGoodsToCart", "memberId", id, "goodsId", 1, "price", "268.00"); // put in the cart on another phone
		Field instance = ShoppingCart.class.getDeclaredField("instance");
		instance.setAccessible(true);
		// Clearing the private static instance makes the next getInstance build a new cart and ask
		// the server for it.
		instance.set(null, null); // the app starts again with the member logged in and asks for the cart
		ShoppingCart.getInstance();
		while (OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) Thread.sleep(10); // answered, not shown yet
		Goods goods = new Goods();
		goods.setGoodsId(1);
		goods.setSalePrice("268.00");
		// This local add of goods 1 lands before the server's cart is applied.
		ShoppingCart.getInstance().addToCart(goods);
		Screens.answered();
		shadowOf(Looper.getMainLooper()).idle();
		// After the callback runs there is one distinct goods. The local add and the server's row
		// merge into a count of 2, and the server also stores 2.
		assertEquals(1, ShoppingCart.getInstance().getNumbers());
		assertEquals(2, ShoppingCart.getInstance().getGoodsList().get(0).getNumbers());
		assertEquals(2, Screens.row(server, "cart", id, "goodsId", 1).getIntValue("numbers"));
	}

	/** the cart opened from the shop home, after the goods of these rows of the goods list were put in it */
	static ShoppingCartActivity cart(int... rows) throws Exception {
		ShopActivity shop = Screens.shop(Screens.main());
		GridView grid = GoodsListActivityTest.list(shop).findViewById(R.id.gridView);
		// Rows must be loaded before their cart buttons exist.
		Phone.idleUntil(() -> grid.getAdapter().getCount() == 10);
		for (int row : rows) Screens.row(grid, row).findViewById(R.id.but_cart).performClick();
		shop.findViewById(R.id.lay_cart).performClick();
		ShoppingCartActivity cart = Screens.follow(ShoppingCartActivity.class);
		// Opened from the shop home, the cart shows its back button.
		assertEquals(View.VISIBLE, cart.findViewById(R.id.but_back).getVisibility());
		return cart;
	}
}
