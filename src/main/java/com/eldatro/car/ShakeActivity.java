/*
 * Shows the member's vibration records as a list that loads further pages from RecordApi when the
 * user scrolls to the last row. page counts the pages requested; loadNextPage raises it before
 * each request and shows a blocking progress dialog only for the first page. loading stops a
 * second request while one is running, and finished stops paging once it is set. This class only
 * ever sets loading to true and never sets finished, so both must be cleared or set elsewhere for
 * paging to continue or stop.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.ShakeAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Shake;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 震动记录
 */
public class ShakeActivity extends Activity implements AbsListView.OnScrollListener {
    private Button backButton;
    private ListView listView;
    ShakeAdapter shakeAdapter;
    List<Shake> shakes = new ArrayList<Shake>(); // 震动记录列表
    private Members member = null;
    /**
     * 0 means nothing has been requested yet, so the first loadNextPage asks for page 1.
     */
    int page = 0; // 页码
    ProgressDialog progressDialog = null;

    boolean loading = false; // 加载状态
    boolean finished = false; // 是否已经最后一页

    private View.OnClickListener backListener = new ShakeCloseListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        // 绑定控件
        backButton = (Button) findViewById(R.id.but_back);
        // 绑定事件
        backButton.setOnClickListener(backListener);
        // 震动记录列表
        member = AppPreferences.getLoginMember(this); // 读取配置
        listView = (ListView) findViewById(R.id.listView);
        shakeAdapter = new ShakeAdapter(this, shakes);
        listView.setAdapter(shakeAdapter);
        listView.setOnScrollListener(this);
        // 读取数据
        if (member != null) { // 已登陆，则加载第1页震动记录
            loadNextPage();
        }
    }

    /**
     * 读取下一页震动记录
     */
    private void loadNextPage() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
        } else {
            // Raised before the request; the callback steps it back when the load fails, so that
            // page is asked for again.
            page++; // 增加页码
            loading = true; // 加载中状态
            // Only the first page shows the dialog; later pages load without blocking the list.
            if (page == 1) {
                showProgress();
            }
            // 请求接口加载第page页震动记录
            RecordApi.getShakeList(member.getMemberId(), page,
                    new ShakeLoadCallBack(this));
        }
        
    }

    /**
     * 显示等待进度条
     */
    private void showProgress() {
        progressDialog = ProgressDialog
                .show(this, null, "处理中...", true, true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // nothing
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 判断是否滚到最后一行
        if (view.getLastVisiblePosition() == view.getCount() - 1) {
            // 加载下一页
            if (!loading && !finished && member != null) {
                loadNextPage();
            }
        }
    }
}
