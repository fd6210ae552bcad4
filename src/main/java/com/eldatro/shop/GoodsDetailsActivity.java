/*
 * Shows one product, passed as the serializable extra "goods". Name, notes, prices and description
 * are filled at once from that object, and its main picture is loaded into a custom Glide target.
 * The full record is then requested from GoodsApi. showPictures builds the swipeable picture
 * pager, one indicator dot per picture, and a vertical column of detail images. The activity
 * registers itself with ActivityStack, and pagerAdapter is built with this activity so that it can
 * use pageViews.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.eldatro.api.GoodsApi;
import com.eldatro.main.R;
import com.eldatro.model.Goods;
import com.eldatro.model.GoodsDetails;
import com.eldatro.model.GoodsPicture;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailsActivity extends Activity{

	private Button backButton;
	private Button selectButton;
	private Button buyButton;
	ImageView tempImage;
	private LinearLayout detailsLayout;
	private LinearLayout cartLayout;
	private TextView nameText;
	private TextView notesText;
	private TextView codeText;
	private TextView priceText;
	private TextView wbPriceText;
	private TextView depictText;
	TextView cartText;
	ViewPager viewPager;
	private ViewGroup indicatorGroup;
	/**
	 * One dot per gallery picture; a dot's index matches its pager position.
	 */
	private ImageView[] indicators;
	
	ProgressDialog progressDialog = null;
	
	Goods goods=null;
	
	int addedCount=0;
	/**
	 * Holds the pager's page views in picture order, filled by showPictures.
	 */
	List<ImageView> pageViews=new ArrayList<ImageView>();
	
	/**
	 * It becomes the background of each page only if it is already non-null when showPictures
	 * creates that page.
	 */
	GlideDrawable placeholder= null;
	
	private View.OnClickListener backListener=new GoodsDetailsBackListener(this);
	
	private View.OnClickListener selectListener=new GoodsDetailsAddToCartListener(this);
	
	private View.OnClickListener buyListener=new GoodsDetailsBuyListener(this);
	
	private View.OnClickListener cartListener=new GoodsDetailsCartListener(this);
	
	/**
	 * Created with the activity, but attached to the pager only in showPictures.
	 */
	PagerAdapter pagerAdapter=new GoodsDetailsPagerAdapter(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_detail);
		ActivityStack.getInstance().addActivity(this);
		
		backButton=(Button)findViewById(R.id.but_back);
		selectButton=(Button)findViewById(R.id.but_select);
		buyButton=(Button)findViewById(R.id.but_buy);
		tempImage=(ImageView)findViewById(R.id.img_temp);
		detailsLayout=(LinearLayout)findViewById(R.id.lay_details);
		cartLayout=(LinearLayout)findViewById(R.id.lay_cart);
		nameText=(TextView)findViewById(R.id.txt_name);
		notesText=(TextView)findViewById(R.id.txt_notes);
		codeText=(TextView)findViewById(R.id.txt_code);
		priceText=(TextView)findViewById(R.id.txt_price);
		wbPriceText=(TextView)findViewById(R.id.txt_wbprice);
		depictText=(TextView)findViewById(R.id.txt_depict);
		cartText=(TextView)findViewById(R.id.txt_cart);
		// The cart count is read once, when the activity is created.
		cartText.setText(String.valueOf(ShoppingCart.getInstance().getNumbers()));
		priceText.getPaint().setFakeBoldText(true);
		viewPager=(ViewPager)findViewById(R.id.viewPager);
		indicatorGroup=(ViewGroup)findViewById(R.id.viewGroup);
		
		backButton.setOnClickListener(backListener);
		selectButton.setOnClickListener(selectListener);
		buyButton.setOnClickListener(buyListener);
		cartLayout.setOnClickListener(cartListener);
		
		goods=(Goods)getIntent().getSerializableExtra("goods");
		// Without goods nothing is shown or requested.
		if(goods!=null){
           showGoodsInfo();		   
		   loadGoodsData();
		}
	}
	
	private void showGoodsInfo(){
		nameText.setText(goods.getGoodsName());
		// Notes are shown only when longer than one character; an empty or one-character note
		// hides the view.
		if(goods.getNotes()!=null && goods.getNotes().length()>1){
		   notesText.setText(goods.getNotes());
		}else{
		   notesText.setVisibility(View.GONE);
		}
		
		// Type 9 is priced in W coins plus cash, and the code line is hidden. For example, wbPrice
		// 200 and salePrice 15 show "200w币" and " +￥15". Any other type shows only the sale price.
		if(goods.getTypeId()==9){
			codeText.setVisibility(View.GONE);
			priceText.setText(goods.getWbPrice()+"w币");
			wbPriceText.setText(" +￥"+goods.getSalePrice());
		}else{
			priceText.setText(String.valueOf(goods.getSalePrice()));
		}
		if(goods.getDepict()!=null && goods.getDepict().length()>1){
		   depictText.setText(goods.getDepict());
		}else{
		   depictText.setVisibility(View.GONE);
		}
		
		// The main picture goes into a custom target rather than an ImageView, at IMMEDIATE
		// priority so that it loads ahead of other requests.
		Glide.with(this).load("http://m.shop.example"+goods.getPicture())
		  .priority(Priority.IMMEDIATE).into(new GoodsDetailsBackgroundTarget(this));
	}
	
	private void loadGoodsData(){
		if(!NetworkUtils.isNetworkAvailable(this)){
	   	   ToastUtils.showToast(this, "没有可用网络，请检查！");
		}else{
			showProgress();
			GoodsApi.getGoodsDetails(goods.getGoodsId(), new GoodsDetailsCallback(this));
		}
	}
	
	/**
	 * The parameter shadows the goods field, so the pictures come from the object passed in, not
	 * the one from the intent.
	 */
	final void showPictures(Goods goods){		
		List<GoodsPicture> picList=goods.getPictureList();
		if(picList!=null){
		    indicators = new ImageView[picList.size()];
		    for(int i=0;i<picList.size();i++){
		    	ImageView imageView=new ImageView(this);
		    	imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		    	if(placeholder!=null){
				  // setBackground needs API level 16 or later.
				  imageView.setBackground(placeholder); 
		    	}
		    	Glide.with(this).load("http://m.shop.example"+picList.get(i).getUrl()).into(new GoodsDetailsImageViewTarget(this, imageView));
		    	pageViews.add(imageView);
		    	
		    	ImageView radio=new ImageView(this);
		    	// Each dot is 20 by 20 pixels with 20 pixels of padding on each side.
		    	ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(20,20);
		    	radio.setLayoutParams(params);
		    	radio.setPadding(20, 0, 20, 0);
		    	indicators[i]=radio;
		    	
		    	// The first picture is the one shown initially, so its dot starts focused.
		    	if(i==0){
		    		indicators[i].setBackgroundResource(R.drawable.page_indicator_focused);
		    	}else{
		    		indicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
		    	}
		    	
		    	indicatorGroup.addView(indicators[i]);
		    }
		}
		// The adapter is set even when there is no picture list, which leaves the pager empty.
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener());
		
		
		List<GoodsDetails> detailsList=goods.getDetailsList();
		if(detailsList!=null){
			for(int i=0;i<detailsList.size();i++){
				// Detail images fill the width and wrap their height. They are fetched as bitmaps
				// with every variant cached on disk, and added to the column in list order.
				ResizableImageView image=new ResizableImageView(this);
				image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
				
				Glide.with(this)
			  .load("http://m.shop.example"+detailsList.get(i).getUrl()).asBitmap()
			  .diskCacheStrategy(DiskCacheStrategy.ALL)
			  .into(new GoodsDetailsImageTarget(this, image));
				
			    detailsLayout.addView(image);
			}
		}
	}
	
	private void showProgress(){
	   	  progressDialog=ProgressDialog.show(this,null,"处理中...",true,true);
	}
	
	class PageChangeListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int arg0) {	
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {	
		}

		@Override
		public void onPageSelected(int position) 
		{			
			// The selected dot is focused and every other dot unfocused. With three dots and
			// position 1, dot 1 turns focused and dots 0 and 2 turn unfocused.
			for (int i = 0; i < indicators.length; i++) 
			{
				indicators[position].setBackgroundResource(R.drawable.page_indicator_focused);
				if (position != i) 
					indicators[i].setBackgroundResource(R.drawable.page_indicator_unfocused);
			}			
		}		
	}
}
