/*
 * Shows a paged grid of goods, filtered by a type id and a search keyword, with a tab strip of
 * goods types. onCreate reads the keyword and type from the intent, binds GoodsAdapter to
 * goodsList, draws the tabs from AppDataCache and requests the first page. Each loadGoods call
 * requests the next page with a new callback, and applyFilter resets the paging state before
 * loading again. Every listener is built with this activity, and onResume refreshes the cart
 * count.
 */
package com.eldatro.shop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.adapter.GoodsAdapter;
import com.eldatro.api.GoodsApi;
import com.eldatro.main.R;
import com.eldatro.model.Goods;
import com.eldatro.model.GoodsType;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.AppDataCache;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class GoodsListActivity extends Activity{

	private Button backButton;
	private LinearLayout typeLayout;
	private LinearLayout cartLayout;
	LinearLayout loadingLayout;
	private GridView gridView;
	TextView numberText;
	EditText searchEdit;
	private ImageView searchButton;
	GoodsAdapter goodsAdapter;
	/**
	 * The adapter is given this same list, so changing it and calling notifyDataSetChanged updates
	 * the grid.
	 */
	List<Goods> goodsList=new ArrayList<Goods>();
	ProgressDialog progressDialog = null;
	
	private List<GoodsType> typeList=null;
    private String keyword=null;
	/**
	 * The default of 10 is always overwritten in onCreate, with 0 when the intent has no typeId.
	 */
	private int typeId=10;
	/**
	 * Counts the pages requested. loadGoods increments it before sending, so the first request
	 * asks for page 1.
	 */
	private int page=0;
		
	/**
	 * loadGoods sets loading to true, and applyFilter resets both loading and reachedEnd for a new
	 * filter.
	 */
	boolean loading=false;
	boolean reachedEnd=false;
	/**
	 * The callback of the latest page request; an answer to an earlier one (a previous filter) is
	 * dropped.
	 */
	GoodsListCallBack callBack=null;
	
	private View.OnClickListener  typeClickListener=new GoodsListTypeClickListener(this);
	
    private View.OnClickListener backListener=new GoodsListBackListener(this);
	
	private View.OnClickListener searchListener=new GoodsListSearchListener(this);	
	
	private View.OnClickListener cartListener=new GoodsListCartListener(this);
	
	private View.OnClickListener addToCartListener=new GoodsAddToCartListener(this);
	
	private AdapterView.OnItemClickListener itemClickListener=new GoodsListGoodsItemClickListener(this);
	
	private AbsListView.OnScrollListener scrollListener=new GoodsListScrollListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_list);
		
		Intent i=getIntent();
		keyword=i.getStringExtra("keyword");
		typeId=i.getIntExtra("typeId",0);
		
		backButton=(Button)findViewById(R.id.but_back);
		typeLayout=(LinearLayout)findViewById(R.id.lay_type);
		cartLayout=(LinearLayout)findViewById(R.id.lay_cart);
		loadingLayout=(LinearLayout)findViewById(R.id.loading);
		numberText=(TextView)findViewById(R.id.txt_number);
		searchEdit=(EditText)findViewById(R.id.edit_search);
		searchButton=(ImageView)findViewById(R.id.img_search);
		
		backButton.setOnClickListener(backListener);	
		cartLayout.setOnClickListener(cartListener);		
		searchButton.setOnClickListener(searchListener);
		
		gridView=(GridView)findViewById(R.id.gridView);
		goodsAdapter=new GoodsAdapter(this,goodsList,addToCartListener);
		gridView.setOnItemClickListener(itemClickListener);
		gridView.setOnScrollListener(scrollListener);
		gridView.setAdapter(goodsAdapter);
		
		typeList=AppDataCache.getInstance().getGoodsTypes();
		// Puts a keyword passed from the previous screen back into the search box.
		if(keyword!=null){
			searchEdit.setText(keyword);
		}
		
		// Tabs are drawn only when the type cache is filled, but goods are requested either way.
		if(typeList!=null){
		   showTypes();
		}
		loadGoods();
	}
	
    public void applyFilter(int typeId,String keyword){
    	// The state is reset before loadGoods so that the next request is page 1 of the new
    	// filter, which also brings back the progress dialog. The cleared list empties the grid at
    	// once.
    	this.typeId=typeId;
    	this.keyword=keyword;
    	page=0;
    	loading=false;
    	reachedEnd=false;
    	goodsList.clear();
    	goodsAdapter.notifyDataSetChanged();
    	showTypes();
    	
    	loadGoods();
	}
   
	private void showTypes(){
		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
		// The strip is cleared first, so redrawing after applyFilter does not duplicate the tabs.
		typeLayout.removeAllViews();
		for(int i=0;i<typeList.size();i++){	
			final View cell = inflater.inflate(R.layout.type_cell, null);
		    TextView typeName=(TextView)cell.findViewById(R.id.txt_name);
		    LinearLayout bottomLayout=(LinearLayout)cell.findViewById(R.id.lay_bottom);
		    typeName.setText(typeList.get(i).getTypeName());
		    // The tag holds the type id, boxed as an Integer.
		    cell.setTag(typeList.get(i).getTypeId());
		    cell.setOnClickListener(typeClickListener);
		    // Only the tab that matches the current typeId is highlighted: blue text at size 16,
		    // with a drawable under it.
		    if(typeList.get(i).getTypeId()==typeId){
		    	typeName.setTextColor(Color.BLUE);
		    	typeName.setTextSize(16);
		    	bottomLayout.setBackgroundResource(R.drawable.icon09);
			}
		    typeLayout.addView(cell);
		}
	}
	
	final void loadGoods(){
		if(!NetworkUtils.isNetworkAvailable(this)){
		   ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{		  
		  // With no network the page number is not advanced. The blocking dialog is shown only for
		  // the first page.
		  page++;
		  if(page==1){
			  showProgress();
		  }	 		 
		  loading=true;
		  callBack=new GoodsListCallBack(this);
		  GoodsApi.getGoodsList(keyword,typeId,page,callBack);
		}
	}
	
	private void showProgress(){
	   	  progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The count refreshes every time the activity returns to the foreground, so cart changes
		// made on other screens appear.
		numberText.setText(""+ShoppingCart.getInstance().getNumbers());
	}
}
