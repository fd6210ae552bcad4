/*
 * Shows the exchange mall, where W coins buy discount tickets and goods. onCreate binds the back,
 * wallet and member views to listener objects, then calls loadMallData. loadMallData checks the
 * network, opens a progress dialog and asks GoodsApi for the mall data, passing a callback built
 * with this activity. showTickets and showGoods are package-visible so that helper objects can
 * fill the ticket strip and the two-column goods grid. The package-visible fields, such as
 * progressDialog, can also be reached by the listeners and callbacks built with this activity.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.GoodsApi;
import com.eldatro.main.R;
import com.eldatro.model.Goods;
import com.eldatro.model.Ticket;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.List;

public class ChangeMallActivity extends Activity{

    private Button backButton;
    private LinearLayout ticketLayout;
    private LinearLayout goodsLayout;
    private LinearLayout walletLayout;
    private LinearLayout memberLayout;
    
    ProgressDialog progressDialog = null;
    
    private int counter=0;
    
    boolean loading=false;
	boolean loaded=false;
    
    /**
     * Each listener is built once, when the activity is constructed, and is given this activity.
     * The ticket and goods cell listeners are shared by every cell, and each cell carries its own
     * item as its tag.
     */
    private View.OnClickListener backListener=new ChangeMallFinishListener(this);
    
    private View.OnClickListener walletListener=new ChangeMallGuideListener(this);
    
    private View.OnClickListener memberListener=new ChangeMallComingSoonListener(this);
    
    private View.OnClickListener ticketCellListener=new ChangeMallTicketClickListener(this);
    
    private View.OnClickListener goodsCellListener=new ChangeMallGoodsClickListener(this);
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_mall);
		backButton=(Button)findViewById(R.id.but_back);
		ticketLayout=(LinearLayout)findViewById(R.id.lay_ticket);
		goodsLayout=(LinearLayout)findViewById(R.id.lay_goods);
		walletLayout=(LinearLayout)findViewById(R.id.lay_wb);
		memberLayout=(LinearLayout)findViewById(R.id.lay_member);	
		
		// The ticket and goods cell listeners are not attached here; showTickets and showGoods
		// attach them to each inflated cell.
		backButton.setOnClickListener(backListener);
		walletLayout.setOnClickListener(walletListener);
		memberLayout.setOnClickListener(memberListener);
		
		// The load runs last, after every layout field is bound, because the results are added to
		// ticketLayout and goodsLayout.
		loadMallData();
	}
    
   private void loadMallData(){
	   // Without a network only a toast is shown: no dialog opens and the request is not retried.
	   if(!NetworkUtils.isNetworkAvailable(this)){
	   	   ToastUtils.showToast(this, "没有可用网络，请检查！");
	   }else{
		   // The dialog is kept in progressDialog so that code outside this method can dismiss it
		   // once the request ends.
		   showProgress(); 		     
	       GoodsApi.getExchangeMall(new ExchangeMallCallback(this));
	   }
   }
   
   final void showTickets(List<Ticket> list){
	   // Old cells are removed only when the new list has items, so an empty list leaves the
	   // current contents in place.
	   if(list!=null && list.size()>0){
		   ticketLayout.removeAllViews();
	   }
	   LayoutInflater inflater = LayoutInflater.from(getApplicationContext());	   
	   // index cycles 1, 2, 3 to rotate three backgrounds. For five tickets this gives bg22,
	   // bg22a, bg22b, bg22, bg22a, because index resets to 0 after the third.
	   int index=0;
	   
	   for(int i=0;i<list.size();i++){
		   index++;
		   final View cell = inflater.inflate(R.layout.ticket_cell, null);
		   LinearLayout bg=(LinearLayout)cell.findViewById(R.id.lay_bg);
		   // 三种背景样式轮流使用
		   if(index==1){
			    bg.setBackgroundResource(R.drawable.bg22);
		   }else if(index==2){
			   bg.setBackgroundResource(R.drawable.bg22a);
		   }else if(index==3){
			   bg.setBackgroundResource(R.drawable.bg22b);
			   index=0;
		   }
		   TextView wbNumber=(TextView)cell.findViewById(R.id.txt_wb);
		   TextView moneyNumber=(TextView)cell.findViewById(R.id.txt_money);
		   TextView quotaText=(TextView)cell.findViewById(R.id.txt_notes);
		   // The Ticket is stored as the tag so that the one shared listener can tell which cell
		   // was tapped.
		   cell.setTag(list.get(i));
		   cell.setOnClickListener(ticketCellListener);
		   wbNumber.setText(String.valueOf(list.get(i).getExchange())+"w币");
		   moneyNumber.setText(String.valueOf(list.get(i).getMoney()));
		   // For example, a quota of 100 reads "满100元使用".
		   quotaText.setText("满"+list.get(i).getQuota()+"元使用");
		   ticketLayout.addView(cell);
	   }
   }
   
   /**
    * Goods are laid out two per row. A row view is inflated when needed and added to goodsLayout
    * once its second slot is filled; a last half-filled row is added after the loop.
    */
   final void showGoods(List<Goods> list){
	 
	   LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
	   // index is the slot within the current row, 1 or 2. Five goods give rows (1,2) and (3,4)
	   // inside the loop, and the fifth item's half row is added after the loop.
	   int index=0;
	   LinearLayout goodsLine=null;
	   
	   for(int i=0;i<list.size();i++){
		   
		   if(goodsLine==null){
			   goodsLine = (LinearLayout) inflater.inflate(R.layout.goods_line, null);
		   }
		   index++;
		   final View cell = inflater.inflate(R.layout.change_cell, null);
		   ImageView img=(ImageView)cell.findViewById(R.id.img_goods);
		   TextView name=(TextView)cell.findViewById(R.id.txt_name);
		   TextView wbPrice=(TextView)cell.findViewById(R.id.txt_wb);
		   TextView salePrice=(TextView)cell.findViewById(R.id.txt_price);
		   cell.setOnClickListener(goodsCellListener);
		   
   		   // The picture value is appended directly to the fixed host, so it must begin with a
   		   // path.
   		   Glide.with(this).load("http://m.shop.example"+list.get(i).getPicture()).into(img);
 		   name.setText(list.get(i).getGoodsName());
           wbPrice.setText(String.valueOf(list.get(i).getWbPrice()));
           // The cash part is set only for a non-empty sale price; otherwise the text view keeps
           // its layout default.
           if(list.get(i).getSalePrice()!=null && list.get(i).getSalePrice().length()>0){
        	   salePrice.setText(" +￥"+list.get(i).getSalePrice());
           }
           cell.setTag(list.get(i));   		   
		   
		   // 每行放两个商品
		   if(index==1){
		     LinearLayout goods1=(LinearLayout)goodsLine.findViewById(R.id.lay_goods1);
		     goods1.addView(cell);
		   }
		   if(index==2){
		     LinearLayout goods2=(LinearLayout)goodsLine.findViewById(R.id.lay_goods2);
			 goods2.addView(cell);
			 // The row is added only once it is full. Nulling goodsLine makes the next item
			 // inflate a fresh row. Unlike showTickets, this method never removes existing rows,
			 // so each call appends.
			 goodsLayout.addView(goodsLine);
			 goodsLine=null;
			 index=0;
		   }
	   }
	   if(goodsLine!=null) goodsLayout.addView(goodsLine);
   }
   
   private void showProgress(){
   	   // The dialog is indeterminate and cancelable, so the user can dismiss it with the back key.
   	   progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
   }
}
