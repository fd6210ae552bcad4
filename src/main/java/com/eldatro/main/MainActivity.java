/*
 * Hosts the app's four main screens as embedded activities inside one ViewPager, each tab having
 * an icon and a label. onCreate starts the shop, find, car and personal activities through a
 * LocalActivityManager and puts their window views into the pager. It also registers a receiver
 * for message broadcasts and checks location access. Selecting a page or resuming refreshes the
 * shop, car or personal screen, looked up by tab key, and highlights the matching tab. Back
 * presses go through a two-step exit built on exitPending and a delayed message to exitHandler.
 */
package com.eldatro.main;

import android.Manifest;
import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppDataCache;
import com.eldatro.utils.ConfirmDialog;
import com.eldatro.utils.GpsUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
    /**
     * Request code sent with the fine location permission request.
     */
    private int locationRequestCode = 100;       //当前获取定位权限的请求编号



    ImageView shopIcon, findIcon, carIcon, personalIcon;
    TextView shopText, findText, carText, personalText;


    ViewPager pager;

    /**
     * Owns the four embedded tab activities; created in single mode and given this activity's
     * saved state before any tab starts.
     */
    LocalActivityManager tabManager = null;


    /**
     * Index of the selected page, 0 to 3; onResume uses it to pick the screen to refresh.
     */
    private int currentTab = 0;

    private BroadcastReceiver messageReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        //初始化LocalActivityManager
        tabManager = new LocalActivityManager(this, true);
        // dispatchCreate must come before startTab so the manager has the saved state when it
        // starts the embedded activities.
        tabManager.dispatchCreate(savedInstanceState);

        //获取控件对象
        shopIcon = (ImageView) findViewById(R.id.img_shop);
        findIcon = (ImageView) findViewById(R.id.img_find);
        carIcon = (ImageView) findViewById(R.id.img_car);
        personalIcon = (ImageView) findViewById(R.id.img_personal);
        shopText = (TextView) findViewById(R.id.txt_shop);
        findText = (TextView) findViewById(R.id.txt_find);
        carText = (TextView) findViewById(R.id.txt_car);
        personalText = (TextView) findViewById(R.id.txt_personal);

        //设置图片控件点击事件
        shopIcon.setOnClickListener(shopClickListener);
        findIcon.setOnClickListener(findClickListener);
        carIcon.setOnClickListener(carClickListener);
        personalIcon.setOnClickListener(personalClickListener);

        shopText.setOnClickListener(shopClickListener);
        findText.setOnClickListener(findClickListener);
        carText.setOnClickListener(carClickListener);
        personalText.setOnClickListener(personalClickListener);

        pager = (ViewPager) findViewById(R.id.viewpage);

        //构造4个Tab页
        ArrayList<View> views = new ArrayList<View>();

        // The tab keys used here are the ones refreshShop, refreshCar and refreshPersonal look
        // up, and the order here fixes the page indexes 0 to 3 used in onPageSelected.
        views.add(startTab("shop", new Intent(this, ShopActivity.class)));
        views.add(startTab("find", new Intent(this, FindActivity.class)));
        views.add(startTab("cart", new Intent(this, CarActivity.class)));
        views.add(startTab("personal", new Intent(this, PersonalActivity.class)));

        //构造适配器
        MyPagerAdapter adapter = new MyPagerAdapter(views);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new MyOnPageChangeListener());

        //加载默认首页
        selectPage(0, 0);
        // The shop tab is highlighted by a direct call instead of waiting for the page-change
        // listener.
        highlightTab(shopIcon, shopText);

        //注册页面广播处理器
        registerMessageReceiver();

        //定位服务判断及动态权限抓取
        checkLocationPermission();
    }

    private View startTab(String tabKey, Intent intent) {
        // Returns the decor view of the started activity's window, which becomes one pager page.
        return tabManager.startActivity(tabKey, intent).getDecorView();
    }

    /**
     * 配置消息广播接收器
     */
    private void registerMessageReceiver() {
        // The receiver gets this activity and stays registered until onDestroy.
        messageReceiver = new MainRemoteReceiver(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction("MESSAGE_STARTUP");
        filter.addAction("MESSAGE_PARK_SHAKE");
        filter.addAction("MESSAGE_RUNNING_SHAKE");
        filter.addAction("MESSAGE_BATTERY_FAULT");
        filter.addAction("MESSAGE_CAR_FAULT");
        filter.addAction("MESSAGE_BOX_DIALOUT");
        filter.addAction("MESSAGE_BOX_FAULT");
        // Only these eight actions reach the receiver.
        filter.addAction("SYSTEM_NOTIFY");

        registerReceiver(messageReceiver, filter);
    }

    private View.OnClickListener shopClickListener = new ShopTabClickListener(this);

    private View.OnClickListener findClickListener = new FindTabClickListener(this);

    private View.OnClickListener carClickListener = new CarTabClickListener(this);

    private View.OnClickListener personalClickListener = new PersonalTabClickListener(this);

    /**
     * 高亮选中tab
     */
    void highlightTab(ImageView imgButton, TextView txtView) {
        // Clearing all eight views first leaves exactly one icon and one label selected.
        shopIcon.setSelected(false);
        findIcon.setSelected(false);
        carIcon.setSelected(false);
        personalIcon.setSelected(false);

        shopText.setSelected(false);
        findText.setSelected(false);
        carText.setSelected(false);
        personalText.setSelected(false);

        imgButton.setSelected(true);
        txtView.setSelected(true);
    }

    public void selectPage(int curr, int old) {
        pager.setCurrentItem(curr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
        }
    }

    /**
     * 刷新个人中心页面
     */
    private void refreshPersonal() {
        //更新个人中心通知处
        PersonalActivity activity = (PersonalActivity) tabManager.getActivity("personal");
        activity.refresh();

        // The unread flag comes from the shared cache, so the shop and personal screens read the
        // same value.
        boolean hasNew = AppDataCache.getInstance().hasUnreadNotice();
        activity.setNoticeHighlight(hasNew);
    }

    /**
     * 刷新商店页面
     */
    private void refreshShop() {
        //更新主页通知处
        ShopActivity activity = (ShopActivity) tabManager.getActivity("shop");

        boolean hasNew = AppDataCache.getInstance().hasUnreadNotice();
        activity.updateNoticeIcon(hasNew);
    }

    /**
     * 刷新汽车页面
     */
    private void refreshCar() {
        CarActivity activity = (CarActivity) tabManager.getActivity("cart");

        // Unlike the shop and personal screens, the car screen is reloaded without reading the
        // unread-notice flag.
        activity.reload();
    }



    /**
     * 判断GPS及定位权限状态
     */
    private void checkLocationPermission() {
        //判断位置服务是否打开
        if (!GpsUtils.isGpsEnabled(this)) {
            // With GPS off only the dialog is shown, and the permission is not requested during
            // this onCreate.
            new ConfirmDialog(this).show(null, "系统检测到未开启GPS定位服务，请在手机的“设置”中开启定位后再试。");
            return;
        }

        //定位权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The request runs asynchronously; its answer comes back tagged with
            // locationRequestCode, 100.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, locationRequestCode);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            //加载下属页面
            switch (arg0) {
                case 0:
                    refreshShop();
                    highlightTab(shopIcon, shopText);
                    break;
                case 1:
                    highlightTab(findIcon, findText);
                    break;
                case 2:
                    refreshCar();
                    highlightTab(carIcon, carText);
                    break;
                case 3:
                    refreshPersonal();
                    highlightTab(personalIcon, personalText);
                    break;
            }

            currentTab = arg0;
        }
    }


    public class MyPagerAdapter extends PagerAdapter {
        /**
         * Holds the four prebuilt tab views; pages are never inflated here, only attached to and
         * detached from the pager.
         */
        List<View> views = new ArrayList<View>();

        public MyPagerAdapter(ArrayList<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            // The stored view itself is the page key, so isViewFromObject can compare by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the pager saves no adapter state.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // messageReceiver is set in onCreate, so it is always registered when this runs.
        unregisterReceiver(this.messageReceiver);
    }

    @Override
    public void onBackPressed() {
        handleExit();
    }

    boolean exitPending = false;
    Handler exitHandler = new MainHandler(this);


    private void handleExit() {
        // The first press sets exitPending and schedules message 0 on exitHandler after 2000 ms. A
        // later press exits the app only while exitPending is still true; nothing in this class
        // resets it.
        Log.e("isExit", exitPending + "");
        if (!exitPending) {
            Log.e("3", "3");
            exitPending = true;
            ToastUtils.showToast(getApplicationContext(), "再按一次退出程序");
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            Log.e("2", "2");

            ActivityStack.getInstance().exitApp();       //退出程序
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();

        //刷新页面
        if (this.currentTab == 0)
            this.refreshShop();
        if (this.currentTab == 2)
            this.refreshCar();
        if (this.currentTab == 3)
            this.refreshPersonal();
    }
}
