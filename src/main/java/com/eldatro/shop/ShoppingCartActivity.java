/*
 * Cart screen that copies the ShoppingCart singleton's goods into goodsList for CartAdapter and
 * keeps count, price and wb totals for the selected items. Row clicks go to the check, remove, add
 * and minus listeners; updateTotal recomputes totals from the singleton, checkLogin sends a
 * logged-out user to LoginActivity, and buildGoodsJson serialises the selected goods as OrderGoods
 * JSON. It registers in ActivityStack, where OrderSubmitActivity finds and finishes it.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.eldatro.adapter.CartAdapter;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Goods;
import com.eldatro.model.Members;
import com.eldatro.model.OrderGoods;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartActivity extends Activity {

	private ListView listView;
	private CartAdapter cartAdapter;
	
	private Button backButton;
	private Button payButton;
	
	private TextView amountText;
	private TextView otherText;
	
	/**
	 * Changed in place with clear and addAll, never reassigned, and followed by
	 * notifyDataSetChanged.
	 */
	List<Goods> goodsList=new ArrayList<Goods>();
	int totalNumber=0;
	double totalPrice=0;
	int totalWb=0;
	
	private Members member=null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shopping_cart);
		
		ActivityStack.getInstance().addActivity(this);
		
		listView=(ListView)findViewById(R.id.listView);
		// The listener fields already exist here because field initialisers run before onCreate.
		cartAdapter=new CartAdapter(this,goodsList,checkListener,removeListener,addListener,minusListener);
		listView.setAdapter(cartAdapter);
		
		backButton=(Button)findViewById(R.id.but_back);
		payButton=(Button)findViewById(R.id.but_pay);
		amountText=(TextView)findViewById(R.id.txt_amount);
		otherText=(TextView)findViewById(R.id.txt_other);
		
		backButton.setOnClickListener(this.backListener);
		payButton.setOnClickListener(this.payListener);
		
		// key 1 shows the back button; any other value leaves its layout visibility.
		int key=this.getIntent().getIntExtra("key", 0);
		if(key==1){
			backButton.setVisibility(View.VISIBLE);
		}
		
		loadCart();
	}

	public void loadCart(){
		List<Goods> list=ShoppingCart.getInstance().getGoodsList();
		if(list!=null&&list.size()>=1){
			// Clears the selected flag on every cart item first, so the screen opens with nothing
			// chosen; loadCart appends while reloadCart replaces.
			for(int i=0;i<list.size();i++){
				list.get(i).setSelected(0);
			}
			goodsList.addAll(list);
			cartAdapter.notifyDataSetChanged();
		}else{
			ToastUtils.showToast(this,"购物车中没有商品");
		}
	}
	
	public void reloadCart(){
		List<Goods> list=ShoppingCart.getInstance().getGoodsList();
		// On an empty cart the rows stay as they are and only a toast appears.
		if(list!=null&&list.size()>=1){
			goodsList.clear();
			goodsList.addAll(list);
			cartAdapter.notifyDataSetChanged();
		}else{
			ToastUtils.showToast(this,"购物车中没有商品");
		}
	}
	
	/**
	 * Rereads the member on each call; returns false after starting LoginActivity.
	 */
	final boolean checkLogin(){
		boolean login=false;
		member=AppPreferences.getLoginMember(this);
		if(member!=null){
			login=true;
		}else{
			this.startActivity(new Intent(this, LoginActivity.class));
		}
		return login;
	}
	
	private View.OnClickListener backListener=new ShoppingCartBackListener(this);

	private View.OnClickListener payListener=new ShoppingCartCheckoutListener(this);

	private View.OnClickListener checkListener=new ShoppingCartCheckListener(this);

	private View.OnClickListener removeListener=new ShoppingCartRemoveListener(this);

	private View.OnClickListener addListener=new ShoppingCartAddListener(this);

	private View.OnClickListener minusListener=new ShoppingCartMinusListener(this);

	final String buildGoodsJson(){
		List<OrderGoods> list=new ArrayList<OrderGoods>();
		// Refreshes goodsList from the cart without notifying the adapter, then keeps items whose
		// selected flag is 1.
		goodsList.clear();
		goodsList.addAll(ShoppingCart.getInstance().getGoodsList());
		for(int i=0;i<goodsList.size();i++){
			if(goodsList.get(i).getSelected()==1){
				OrderGoods goods=new OrderGoods();
				goods.setGoodsName(goodsList.get(i).getGoodsName());
				goods.setGroupId(goodsList.get(i).getGroupId());
				goods.setGoodsId(goodsList.get(i).getGoodsId());
				goods.setNumbers(goodsList.get(i).getNumbers());
				goods.setPrice(goodsList.get(i).getSalePrice());
				goods.setWb(goodsList.get(i).getWbPrice());
				list.add(goods);
			}
		}
		String json=JSON.toJSONString(list);
		return json;
	}
	
	final void updateTotal(){
		totalNumber=0;
		totalPrice=0;
		totalWb=0;
		// BigDecimal keeps cents exact: salePrice "19.90" times 3 plus "0.15" times 1 gives 59.85,
		// rounded half-up to two places and shown as "￥59.85".
		BigDecimal price=new BigDecimal("0");
		List<Goods> list=ShoppingCart.getInstance().getGoodsList();
		for(int i=0;i<list.size();i++){
			if(list.get(i).getSelected()==1){
				totalNumber=totalNumber+list.get(i).getNumbers();
				// wbPrice counts per unit, so it is multiplied by the quantity.
				totalWb=totalWb+list.get(i).getWbPrice()*list.get(i).getNumbers();
				price=price.add(multiplyPrice(list.get(i).getSalePrice(),list.get(i).getNumbers()));
			}
		}
		totalPrice=price.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
		amountText.setText("￥"+totalPrice);
		if(totalWb>0){
			otherText.setText(" +"+totalWb+"w币");
		}else{
			otherText.setText("");
		}
	}
	
	/**
	 * price must be a numeric string; BigDecimal throws NumberFormatException otherwise.
	 */
	private BigDecimal multiplyPrice(String price, int num) {  
        BigDecimal mprice = new BigDecimal(price);  
        BigDecimal mnum = new BigDecimal(num+"");  
        return mprice.multiply(mnum);  
    }  
	
}
