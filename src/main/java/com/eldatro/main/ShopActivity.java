/*
 * Builds the shop home screen: it first lays out placeholder banners, the top action buttons and
 * the bottom goods areas, then asks HomeApi for the home data. Once homeMaster holds that data,
 * renderHome fills the banners, category tags, recommendation and limited-time blocks, the two
 * grouped rows and the paged goods list, and finally starts a one-second countdown. Click
 * handling, network callbacks, image targets and the countdown tick all live in helper classes
 * that receive this activity. Reaching the bottom of the scroll view requests further goods pages
 * and appends them two per row to the main container.
 */
package com.eldatro.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.eldatro.api.HomeApi;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Advert;
import com.eldatro.model.Goods;
import com.eldatro.model.GoodsType;
import com.eldatro.model.HomeMaster;
import com.eldatro.model.Members;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.CustomScrollView;
import com.eldatro.utils.MyImgScroller;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.NumberUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Implements the scroll-boundary listener so CustomScrollView can report reaching its bottom,
 * which triggers paging.
 */
public class ShopActivity extends Activity implements CustomScrollView.OnScrollBoundaryListener {

	private LinearLayout dotLayout;
	private MyImgScroller bannerScroller;
	private List<View> bannerViews;
	private CustomScrollView scrollView;
	private LinearLayout signLayout;
	private LinearLayout luckLayout;
	private LinearLayout changeLayout;
	private LinearLayout boxLayout;
	private LinearLayout goodsEntryLayout;
	private LinearLayout line1Layout;
	private LinearLayout line2Layout;
	private LinearLayout mainLayout;
	private LinearLayout typeLayout;
	
	LinearLayout banner1Layout;
	LinearLayout banner2Layout;
	
	private LinearLayout cartLayout;
	private TextView cartNumberText;
	TextView hourText;
	TextView minuteText;
	TextView secondText;
	
	EditText searchEdit;
	private ImageView searchImage;
	private ImageView noticeImage;
	ProgressDialog progressDialog = null;
	private LinearLayout goodsLayout1;
	private LinearLayout goodsLayout2;
	private LinearLayout goodsLayout3;
	private LinearLayout goodsLayout4;
	private LinearLayout goodsLayout5;
	private LinearLayout goodsLayout6;
	/**
	 * Logged-in member read from preferences on create and re-read by checkLogin; null means
	 * nobody is logged in.
	 */
	private Members members = null;
	/**
	 * Home data used by every render step; renderHome and its helpers dereference it without a
	 * null check, so it must be set before renderHome runs.
	 */
	HomeMaster homeMaster = null;
	/**
	 * Type id of the highlighted category tag; at 0 only a tag whose type id is 0 is highlighted.
	 */
	private int selectedTypeId = 0;
	/**
	 * Last goods page requested; starts at 1 and loadNextPage increments it before asking, so the
	 * first extra request is for page 2.
	 */
	private int pageIndex = 1;
	/**
	 * Created only when a non-zero countdown starts, and cancelled in onDestroy.
	 */
	Timer countdownTimer = null;
	/**
	 * Highest page loadNextPage will request, so scrolling to the bottom fetches at most pages 2
	 * to 5.
	 */
	private int maxPage = 5;
	
	//0 广告图片加载前显示的默认背景
	private int[] adImageIds = {R.drawable.ad1, R.drawable.ad2, R.drawable.ad3, R.drawable.ad1, R.drawable.ad2, R.drawable.ad3};

	/**
	 * Remaining countdown parts, package-visible so the countdown helpers can read and update
	 * them.
	 */
	int hours = 0;
	int minutes = 0;
	int seconds = 0;
	/**
	 * Stays true unless startCountdown finds a non-zero time out.
	 */
	boolean timeExpired = true;
	
	/**
	 * Each listener is built once with this activity and shared by every view it is attached to.
	 */
	private View.OnClickListener recommendClickListener = new AdvertClickListener(this);
	private View.OnClickListener signClickListener = new SigninClickListener(this);
	private View.OnClickListener luckClickListener = new LuckClickListener(this);
	private View.OnClickListener changeClickListener = new ChangeMallClickListener(this);
	private View.OnClickListener boxClickListener = new ShowClickListener(this);
	private View.OnClickListener goodsEntryClickListener = new GoodsListClickListener(this);
	private View.OnClickListener typeClickListener = new TypeTagClickListener(this);
	private View.OnClickListener noticeClickListener = new NoticeClickListener(this);
	private View.OnClickListener searchClickListener = new SearchClickListener(this);
	private View.OnClickListener limitTimeClickListener = new GoodsItemClickListener(this);
	private View.OnClickListener goodsCellClickListener = new GoodsDetailClickListener(this);
	private View.OnClickListener cartClickListener = new CartClickListener(this);
	
	//0 消息处理程序
	@SuppressLint("HandlerLeak")
	Handler handler = new CountdownHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop);
		
		// May be null; checkLogin reads it again when an action needs a member.
		members = AppPreferences.getLoginMember(this);
		scrollView = (CustomScrollView) findViewById(R.id.scrollView);
		// Registered before any data loads so a bottom scroll can already trigger paging.
		scrollView.setOnScrollBoundaryListener(this);
		
		// Order matters: initBottomViews must run before the cart count below, since it looks up
		// cartNumberText.
		initBanner();
		initTopViews();
		initBottomViews();
		
		// The city label keeps its layout text when no city is stored.
		String cityName = AppPreferences.getLocalCity(this);
		if(cityName != null) {
			TextView txt_city = (TextView) findViewById(R.id.txt_city);
			txt_city.setText(cityName);
		}
		
		//0 刷新购物车数量
		cartNumberText.setText(ShoppingCart.getInstance().getNumbers() + "");
		//0 加载首页信息
		loadHomeData();
	}

	/**
	 * 在上部显示活动图片，用户可滑动轮换图片，并显示图像的指示点
	 */
	private void initBanner() {
		//0 底部指示圆点容器
		dotLayout = (LinearLayout) findViewById(R.id.vb);
        //0 滑动图片的控件
		bannerScroller = (MyImgScroller) findViewById(R.id.viewpager);
		//0 用于放置要显示的图片，每个View显示一张图片
		bannerViews = new ArrayList<View>();
		
		// Three local placeholder images fill the slider until renderBanners replaces them with
		// server adverts.
		ImageView img = new ImageView(this);
		img.setBackgroundResource(R.drawable.ad1);
		bannerViews.add(img);
		ImageView img2 = new ImageView(this);
		img2.setBackgroundResource(R.drawable.ad2);
		bannerViews.add(img2);
		ImageView img3 = new ImageView(this);
		img3.setBackgroundResource(R.drawable.ad3);
		bannerViews.add(img3);

		// The scroller switches images every 4000 ms and marks the current one with the focused
		// dot drawable in dotLayout.
		bannerScroller.start(ShopActivity.this, bannerViews, 4000, 
				dotLayout, R.layout.ad_bottom_item, R.id.ad_item_v,
				R.drawable.dot_focused, R.drawable.dot_normal);
	}
	
	/**
	 * 初始化上部活动按钮、搜索和消息图标
	 */
	private void initTopViews() {
		// The generic findViewById infers LinearLayout from the field type, so no cast is needed
		// here.
		signLayout = findViewById(R.id.lay_sign);
		luckLayout = findViewById(R.id.lay_luck);
		changeLayout = findViewById(R.id.lay_change);
		boxLayout = findViewById(R.id.lay_box);
		goodsEntryLayout = findViewById(R.id.lay_goods);
		searchEdit = (EditText) findViewById(R.id.edit_search);
		searchImage = (ImageView) findViewById(R.id.img_search);
		noticeImage = (ImageView) findViewById(R.id.img_notice);
		noticeImage.setOnClickListener(noticeClickListener);
		searchImage.setOnClickListener(searchClickListener);
		signLayout.setOnClickListener(signClickListener);
		luckLayout.setOnClickListener(luckClickListener);
		changeLayout.setOnClickListener(changeClickListener);
		boxLayout.setOnClickListener(boxClickListener);
		goodsEntryLayout.setOnClickListener(goodsEntryClickListener);
	}
	
	/**
	 * 初始化底部位置推荐，限时降价区域
	 */
	private void initBottomViews() {
		goodsLayout1 = findViewById(R.id.lay_goods1);
		goodsLayout2 = findViewById(R.id.lay_goods2);
		goodsLayout3 = findViewById(R.id.lay_goods3);
		goodsLayout4 = findViewById(R.id.lay_goods4);
		goodsLayout5 = findViewById(R.id.lay_goods5);
		goodsLayout6 = findViewById(R.id.lay_goods6);
		//0 商品分类容器
		typeLayout = findViewById(R.id.lay_type);
		//0 用于容纳全部商品的容器，从服务器接收一部分显示一部分
		mainLayout = findViewById(R.id.lay_main);
		//0 位置推荐第一行
		line1Layout = findViewById(R.id.lay_line1);
		//0 位置推荐第二行
		line2Layout = findViewById(R.id.lay_line2);
		banner1Layout = findViewById(R.id.lay_banner1);
		banner2Layout = findViewById(R.id.lay_banner2);
		//0 购物车按钮
		cartLayout = findViewById(R.id.lay_cart);
		//0 购物车商品数量显示
		cartNumberText = (TextView) findViewById(R.id.txt_number);
		//0 限时降价小时
		hourText = (TextView) findViewById(R.id.txt_hour);
		//0 限时降价分钟
		minuteText = (TextView) findViewById(R.id.txt_minute);
		//0 限时降价秒
		secondText = (TextView) findViewById(R.id.txt_second);
		
		// The first three blocks carry Advert tags set in renderGoodsBlocks and share the advert
		// listener; the last three carry Goods tags and share the limited-time listener.
		goodsLayout1.setOnClickListener(recommendClickListener);
		goodsLayout2.setOnClickListener(recommendClickListener);
		goodsLayout3.setOnClickListener(recommendClickListener);
		goodsLayout4.setOnClickListener(limitTimeClickListener);
		goodsLayout5.setOnClickListener(limitTimeClickListener);
		goodsLayout6.setOnClickListener(limitTimeClickListener);
		cartLayout.setOnClickListener(cartClickListener);
		
	}
	
	/**
	 * 从服务器加载首页信息
	 */
	private void loadHomeData() {
		// Without a network only a toast is shown and no request is sent.
		if(!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}
		else {
			//0 显示加载界面
			showProgressDialog();
			//0 发送请求
			HomeApi.getHomeMaster(new HomeMasterCallBack(this));
		}		
	}
	
	/**
	 * 从服务器加载更多商品列表
	 */
	private void loadNextPage() {
		if(!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
		}
		else {
			// The index advances even without a request, so once it passes maxPage every further
			// bottom scroll does nothing.
			pageIndex++;
			if(pageIndex <= maxPage) {
				HomeApi.getGuessLikeList(pageIndex, new GoodsListCallBack(this));
			}
		}
	}
	
	/**
	 * 0 载入商品成功后
	 * 加载并显示商品相关信息，位置推荐，限时降价以及商品分类等
	 */
	final void renderHome() {
		//0 加载并显示banner信息
		renderBanners();
		//0 加载并显示商品分类
		renderTypes();
		//0 加载并显示位置推荐，限时降价信息
		renderGoodsBlocks();
		renderGroupOne();
		renderGroupTwo();
		addGoodsRows(homeMaster.getGuessLikeList());
		startCountdown();
	}
	
	/**
	 * 0 载入商品成功后
	 * 加载并显示banner图片广告
	 */
	private void renderBanners() {
		//0 获取服务器返回商品广告
		List<Advert> banners = homeMaster.getBannerList();
		// With a null or empty list the three placeholder banners from initBanner stay in place.
		if(banners != null && banners.size() >= 1) {
			//0 底部指示圆点容器
			dotLayout = (LinearLayout) findViewById(R.id.vb);
	        //0 滑动图片的控件
			bannerScroller = (MyImgScroller) findViewById(R.id.viewpager);
			//0 用于放置要显示的图片，每个View显示一张图片
			bannerViews = new ArrayList<View>();
			
			// Each advert image keeps its Advert as tag for the shared advert click listener.
			for(int i = 0; i < banners.size(); i++) {
				ImageView adImage = new ImageView(this);
				adImage.setOnClickListener(recommendClickListener);
				adImage.setTag(banners.get(i));
				// Placeholders cycle through the six ids, so the seventh banner (i = 6) uses index
				// 0, ad1, again.
				adImage.setBackgroundResource(adImageIds[i % adImageIds.length]);
				//0 加载广告图片
				Glide.with(this).load("http://m.mall.example" + banners.get(i).getPicture()).priority(Priority.IMMEDIATE).dontAnimate().into(new BannerBackgroundTarget(this, adImage));
				bannerViews.add(adImage);
			}
			
			// The whole list replaces the scroller's images in one call.
			bannerScroller.setImageViews(bannerViews);
		}	
	}
	
	/**
	 * 0 载入商品成功后
	 * 加载并显示商品分类标签，当前选择的分类高亮显示
	 */
	private void renderTypes() {
		//0 商品分类列表
		List<GoodsType> goodsTypes = new ArrayList<GoodsType>();
		//0 0 表示推荐分类
		GoodsType type = new GoodsType();
		type.setTypeName("推荐");
		goodsTypes.add(type);
		
		//0 如果服务器有商品类型则将类型放入到临时列表中
		if(homeMaster.getTypeList() != null) {
			//0 将分类列表保存到全局缓存中
			AppDataCache.getInstance().setGoodsTypes(homeMaster.getTypeList());
			// The built-in recommended tag stays first, followed by the server types in server
			// order.
			goodsTypes.addAll(homeMaster.getTypeList());
		}

		LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
	    // Cleared first so a repeated render does not duplicate tags.
	    typeLayout.removeAllViews();
	    
	    for(int i = 0; i < goodsTypes.size(); i++)
		{
	    	View item = inflater.inflate(R.layout.type_cell, null);
	    	TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
	    	LinearLayout lay_bottom = (LinearLayout) item.findViewById(R.id.lay_bottom);
	    	txt_name.setText(goodsTypes.get(i).getTypeName());
	    	// The tag holds the type id, presumably what the type click listener reads; only ids
	    	// above 0 get that listener.
	    	item.setTag(goodsTypes.get(i).getTypeId());
	    	//0 0 表示推荐分类不添加点击功能
			if(goodsTypes.get(i).getTypeId() > 0)
				item.setOnClickListener(typeClickListener);
			
			//0 当前显示为选择标签，修改标签颜色
			if(goodsTypes.get(i).getTypeId() == selectedTypeId)
			{
				// Highlighting uses blue text at size 16 and the icon09 underline background.
				txt_name.setTextColor(Color.BLUE);
				txt_name.setTextSize(16);
				lay_bottom.setBackgroundResource(R.drawable.icon09);
			}
			
			typeLayout.addView(item);
		}
	}
	
	/**
	 * 0 载入商品成功后
	 * 加载并显示位置推荐图片
	 * 加载并显示限时降价图片
	 */
	@SuppressWarnings("deprecation")
	private void renderGoodsBlocks() {
		//0 接收从服务器加载的图片
		ImageView img1 = (ImageView) findViewById(R.id.img_goods1);
		ImageView img2 = (ImageView) findViewById(R.id.img_goods2);
		ImageView img3 = (ImageView) findViewById(R.id.img_goods3);
		
		ImageView temp = (ImageView) findViewById(R.id.img_temp);

		//0 位置推荐列表
		List<Advert> recommends = homeMaster.getRecommendList();
		// Filled only when there are exactly three recommendations; any other count leaves the
		// three blocks untagged with their layout images.
		if(recommends != null && recommends.size() == 3) {
			// The Advert is stored as tag on the block that has the advert listener.
			goodsLayout1.setTag(recommends.get(0));
			Glide.with(this).load("http://m.mall.example" + recommends.get(0).getPicture()).priority(Priority.IMMEDIATE).dontAnimate().into(new CategoryBackgroundTarget(this, img1));
			
			goodsLayout2.setTag(recommends.get(1));
			Glide.with(this).load("http://m.mall.example" + recommends.get(1).getPicture()).priority(Priority.IMMEDIATE).dontAnimate().into(new AdvertBackgroundTarget(this, img2));
			
			goodsLayout3.setTag(recommends.get(2));
			Glide.with(this).load("http://m.mall.example" + recommends.get(2).getPicture()).priority(Priority.IMMEDIATE).dontAnimate().into(new BottomBackgroundTarget(this, img3));
		
			//0 从服务器加载推荐图片到组件中
            Glide.with(this).load("http://m.mall.example" + recommends.get(0).getGoodsPicture()).into(new GoodsBackgroundTarget(this, temp));
        	Glide.with(this).load("http://m.mall.example" + recommends.get(1).getGoodsPicture()).into(new HeaderBackgroundTarget(this, temp));
        	Glide.with(this).load("http://m.mall.example" + recommends.get(2).getGoodsPicture()).into(new TopBackgroundTarget(this, temp));
		}
		
		//0 初始化限时降价部分控件
		ImageView img4 = (ImageView) findViewById(R.id.img_goods4);
		ImageView img5 = (ImageView) findViewById(R.id.img_goods5);
		ImageView img6 = (ImageView) findViewById(R.id.img_goods6);
		
		List<Goods> limitList = homeMaster.getLimitTimeList();
		// Likewise only an exact count of three limited-time goods fills the name, sale price and
		// entry price of blocks 4 to 6.
		if(limitList != null && limitList.size() == 3) {
			TextView name = (TextView) findViewById(R.id.txt_name4);
			name.setText(limitList.get(0).getGoodsName());
			TextView sale = (TextView) findViewById(R.id.txt_sale4);
			sale.setText("￥" + limitList.get(0).getSalePrice());
			TextView price = (TextView) findViewById(R.id.txt_price4);
			price.setText("￥" + limitList.get(0).getEnterPrice());
			// The Goods object becomes the block's tag for the limited-time listener.
			goodsLayout4.setTag(limitList.get(0));
	        Glide.with(this).load("http://m.mall.example" + limitList.get(0).getPicture()).dontAnimate().into(new FooterBackgroundTarget(this, img4));
	        
			name = (TextView) findViewById(R.id.txt_name5);
			name.setText(limitList.get(1).getGoodsName());
			sale = (TextView) findViewById(R.id.txt_sale5);
			sale.setText("￥" + limitList.get(1).getSalePrice());
			price = (TextView) findViewById(R.id.txt_price5);
			price.setText("￥" + limitList.get(1).getEnterPrice());
			goodsLayout5.setTag(limitList.get(1));
	        Glide.with(this).load("http://m.mall.example" + limitList.get(1).getPicture()).dontAnimate().into(new IconBackgroundTarget(this, img5));
	        
			name = (TextView) findViewById(R.id.txt_name6);
			name.setText(limitList.get(2).getGoodsName());
			sale = (TextView) findViewById(R.id.txt_sale6);
			sale.setText("￥" + limitList.get(2).getSalePrice());
			price = (TextView) findViewById(R.id.txt_price6);
			price.setText("￥" + limitList.get(2).getEnterPrice());
			goodsLayout6.setTag(limitList.get(2));
	        Glide.with(this).load("http://m.mall.example" + limitList.get(2).getPicture()).dontAnimate().into(new MenuBackgroundTarget(this, img6));
		}
	}

	/**
	 * 0 载入商品成功后
	 * 加载位置推荐第一行商品
	 * 包括商品图片，商品名称，商品价格
	 */
	@SuppressWarnings("deprecation")
	private void renderGroupOne() {
		//0 获取服务器广告图片
		if(homeMaster.getBannerOne() != null && homeMaster.getBannerOne().getPicture() != null) {
			Glide.with(this).load("http://m.mall.example" + homeMaster.getBannerOne().getPicture()).dontAnimate().into(new LeftPanelBackgroundTarget(this));
        }
		
		// A null list leaves the first row untouched; an empty list clears it.
		List<Goods> groupOneList = homeMaster.getGroupOneList();
		if(groupOneList != null) {
			LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
			// Cleared before adding so a second render replaces rather than appends cells.
			line1Layout.removeAllViews();
		    for(int i = 0; i < groupOneList.size(); i++) {
		    	View item = inflater.inflate(R.layout.goods_cell, null);
		    	TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
		    	txt_name.setText(groupOneList.get(i).getGoodsName());

		    	TextView txt_price = (TextView) item.findViewById(R.id.txt_price);
		    	txt_price.setText("￥" + groupOneList.get(i).getSalePrice());
		    	
		    	// Glide first shows a 10% size thumbnail, cross-fades over 200 ms, and
		    	// center-crops into the cell image.
		    	Glide.with(this).load("http://m.mall.example" + groupOneList.get(i).getPicture()).thumbnail(0.1f).crossFade(200).centerCrop().into((ImageView) item.findViewById(R.id.img_goods));
				item.setTag(groupOneList.get(i));
				item.setOnClickListener(goodsCellClickListener);
		    	line1Layout.addView(item);
			}
		}		
	}
	
	/**
	 * 0 载入商品成功后
	 * 加载位置推荐第二行商品
	 * 包括商品图片，商品名称，商品价格
	 */
	private void renderGroupTwo() {
		//0 获取服务器广告图片
		if(homeMaster.getBannerTwo() != null && homeMaster.getBannerTwo().getPicture() != null) {
			Glide.with(this).load("http://m.mall.example" + homeMaster.getBannerTwo().getPicture()).into(new RightPanelBackgroundTarget(this));
        }
		
		List<Goods> groupTwoList = homeMaster.getGroupTwoList();
		if(groupTwoList != null) {
			LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
			line2Layout.removeAllViews();
		    for(int i = 0; i < groupTwoList.size(); i++) {
		    	View item = inflater.inflate(R.layout.goods_cell, null);
		    	TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
		    	txt_name.setText(groupTwoList.get(i).getGoodsName());

		    	TextView txt_price = (TextView) item.findViewById(R.id.txt_price);
		    	txt_price.setText("￥" + groupTwoList.get(i).getSalePrice());
		    	
		    	Glide.with(this).load("http://m.mall.example" + groupTwoList.get(i).getPicture()).thumbnail(0.1f).crossFade(200).centerCrop().into((ImageView) item.findViewById(R.id.img_goods));
				item.setTag(groupTwoList.get(i));
				item.setOnClickListener(goodsCellClickListener);
		    	line2Layout.addView(item);
			}
		}	
	}
	
	/**
	 * 0 每两个商品组成一行，添加到主容器中
	 * 
	 * 参数sources为获取的商品信息列表
	 */
	void addGoodsRows(List<Goods> sources) {
		// Items are placed in pairs. A row is added to mainLayout only once its second item is
		// placed. A last half-filled row is added after the loop.
		if(sources != null) {
			// Unlike the grouped rows, mainLayout is never cleared, so each page's rows append
			// below the earlier ones.
			LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
			
			// line holds the row being filled and k counts items placed in it, 1 for the left slot
			// and 2 for the right.
			LinearLayout line = null;
			int i = 0;
			int k = 0;
			while(i < sources.size()) {
				if(line == null) {
					line = (LinearLayout) inflater.inflate(R.layout.goods_line, null);
				}
				
				// With 3 goods: items 0 and 1 fill the first row, which is added when k reaches 2;
				// item 2 goes left in a new row added after the loop.
				k++;
				View item = createGoodsView(sources.get(i));
				if(k == 1) {
					LinearLayout row = line.findViewById(R.id.lay_goods1);
					row.addView(item);
				}
				
				if(k == 2) {
					LinearLayout row = line.findViewById(R.id.lay_goods2);
					row.addView(item);
					mainLayout.addView(line);
					
					line = null;
					k = 0;
				}
				
				i++;
			}
			// Adds the half-filled row left when the count is odd.
			if(line != null) mainLayout.addView(line);
		}
	}
	
	/**
	 * 0 创建商品列表项视图
	 * 初始化ITEM控件，接收从服务获取的数据
	 */
	@SuppressWarnings("deprecation")
	private View createGoodsView(Goods goods) {
		// Each goods view is inflated without a parent and only attached when addGoodsRows places
		// it.
		View item = LayoutInflater.from(getApplicationContext()).inflate(R.layout.list_item_goods, null);

		ImageView img_goods = (ImageView) item.findViewById(R.id.img_goods);
		TextView txt_name = (TextView) item.findViewById(R.id.txt_name);
		TextView txt_notes = (TextView) item.findViewById(R.id.txt_notes);
		TextView txt_price = (TextView) item.findViewById(R.id.txt_price);
		
		Button but_cart = (Button) item.findViewById(R.id.but_cart);
		
		// The goods detail listener finds the Goods through the tag set below.
		item.setOnClickListener(goodsCellClickListener);
		
		txt_name.setText(goods.getGoodsName());
		txt_notes.setText(goods.getNotes());
		txt_price.setText(goods.getSalePrice());
		Glide.with(this).load("http://m.mall.example" + goods.getPicture()).thumbnail(0.3f).dontAnimate().into(new PromoBackgroundTarget(this, img_goods));

		item.setTag(goods);
		// The cart button is hidden in this list, so the cell only offers the detail click.
		but_cart.setVisibility(View.GONE);
		
		return item;
	}

    private void showProgressDialog() {
		// Indeterminate and cancelable, so the user can dismiss it with back.
		progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}
	
    private void startCountdown() {
    	// A missing time out leaves the countdown texts as in the layout and timeExpired true.
    	if(homeMaster == null || homeMaster.getTimeOut() == null)
    		return;
    	
    	// Expects hours, minutes and seconds separated by colons; fewer than three parts means no
    	// countdown.
    	String[] source = homeMaster.getTimeOut().split(":");
    	if(source != null && source.length >= 3) {
    		hours = NumberUtils.toInt(source[0]);
    		minutes = NumberUtils.toInt(source[1]);
    		seconds = NumberUtils.toInt(source[2]);
    		
    		// An all-zero time starts no timer, so countdownTimer stays null.
    		if(hours == 0 && minutes == 0 && seconds == 0)
    			return;
    				
    		// Texts are shown unpadded, so "01:05:09" split into 1, 5 and 9 would display as 1, 5
    		// and 9.
    		timeExpired = false;
    		hourText.setText(hours + "");
    		minuteText.setText(minutes + "");
    		secondText.setText(seconds + "");
    		//0 开启倒计时，每隔1秒触发1次任务
    		countdownTimer = new Timer();
    		// First tick after one second, then once per second on the timer's own thread;
    		// CountdownTask receives this activity.
    		countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
    	}
    }

	/**
	 * Returns true when a member is stored; otherwise opens LoginActivity and returns false,
	 * leaving the caller to stop.
	 */
	final boolean checkLogin() {
		members = AppPreferences.getLoginMember(this);
		if(members != null)
			return true;
		
		startActivity(new Intent(ShopActivity.this, LoginActivity.class));
		return false;
	}

	@Override
	public void onScrollTop() {
		
	}

	@Override
	public void onScrollBottom() {
		// Each bottom hit may request the next page; there is no guard against a request still
		// running.
		loadNextPage();
	}
	
	//0 刷新消息图标和购物车数量
	public void updateNoticeIcon(boolean isNew) {
    	if(isNew) {
    		noticeImage.setBackgroundResource(R.drawable.icon03a);
    	}
    	else
    		noticeImage.setBackgroundResource(R.drawable.icon03);
    	
    	// Also refreshes the cart count, so callers get both updates in one call.
    	cartNumberText.setText(ShoppingCart.getInstance().getNumbers() + "");
    }
	
	@Override
	protected void onResume(){
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//0 离开页面时停止倒计时
		Timer timer = countdownTimer;
		// Cancelling stops further countdown ticks after the screen is gone.
		if(timer != null) timer.cancel();
	}

}
