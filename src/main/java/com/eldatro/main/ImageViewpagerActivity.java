/*
 * Full-screen pager over image URLs handed in through the intent, opening at a chosen picture and
 * labelled "current / total". initPager reads the list and a 1-based start index. onPageSelected
 * then keeps currentItem and the label in step as the user swipes. When the caller turns deletion
 * on, the delete button is shown and finish hands the 0-based current position back as the
 * activity result.
 */
package com.eldatro.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

public class ImageViewpagerActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private Button backButton, deleteButton;
    private TextView currentIndexView, totalView;

    ImagePageAdapter pageAdapter;

    List<String> urls;

    /**
     * 0-based index of the page on screen; finish sends this value back.
     */
    int currentItem = 0;

    private int deleteEnabled = 0;  //1/0 是否显示删除按钮

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_image_viewpager);

        initViews();
        initPager();
    }

    private void initViews() {
        pager = (ViewPager) findViewById(R.id.viewpage);
        currentIndexView = (TextView) findViewById(R.id.currItem);
        totalView = (TextView) findViewById(R.id.totalItem);
        backButton = (Button) findViewById(R.id.but_back);
        deleteButton = (Button) findViewById(R.id.but_delete);

        backButton.setOnClickListener(backClickListener);
        deleteButton.setOnClickListener(deleteClickListener);

        pager.setOnPageChangeListener(this);
    }

    private void initPager() {
        //获取Intent传入的信息
        Intent intent = this.getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // The URL list must be present in a bundle extra named "bundle", since the bundle is used
        // without a null check.
        this.urls = (List<String>) bundle.getSerializable("urlList");   //被索引图片列表
        // currItem is 1-based. Example: currItem 3 with five URLs selects pager item 2 and shows
        // "3 " and "/ 5".
        int index = intent.getIntExtra("currItem", -1);

        this.currentItem = index - 1;

        //创建adapter，让图片在页面内加载
        pageAdapter = new ImagePageAdapter(getSupportFragmentManager(), this.urls);
        pager.setAdapter(pageAdapter);
        pager.setCurrentItem(index - 1);       //加载指定图片，索引从0开始

        currentIndexView.setText(index + " ");
        totalView.setText("/ " + this.urls.size());

        //是否显示删除按钮
        this.deleteEnabled = intent.getIntExtra("show", 0);
        if (this.deleteEnabled == 1) {
            this.deleteButton.setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener backClickListener = new ImageCloseListener(this);

    private View.OnClickListener deleteClickListener = new ImageDeleteListener(this);

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // currentItem holds the 0-based index of the page shown.
        this.currentItem = arg0;
        currentIndexView.setText((arg0 + 1) + " ");
    }

    @Override
    public void finish() {
        //允许删除时，返回当前位置给上级页面（须在关闭前设置）
        if (this.deleteEnabled == 1) {
            Intent intent = new Intent();
            intent.putExtra("current", this.currentItem);
            this.setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    /**
     * Builds one fragment per URL on demand; as a state adapter it may drop and rebuild fragments
     * for pages that leave the screen.
     */
    public class ImagePageAdapter extends FragmentStatePagerAdapter {
        private List<String> urls;

        public ImagePageAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int i) {
            // The fragment gets only its URL, so rebuilding it later needs nothing else from this
            // adapter.
            ImageViewpagerFragment fragment = ImageViewpagerFragment.newInstance(this.urls.get(i));
            return fragment;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        // Every page is built again after a delete, so none keeps the picture of the page it replaced.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
