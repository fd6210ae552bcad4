/*
 * Shows a paged list of activity notices that loads the next page when the user scrolls to the
 * last row. The notices list is shared with NotifyAdapter and filled through NoticeLoadCallback.
 * The page counter, plus the loading and finished flags, decide whether a scroll starts another
 * request. Nothing loads when no member is logged in.
 */
package com.eldatro.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.NotifyAdapter;
import com.eldatro.api.RecordApi;
import com.eldatro.model.Members;
import com.eldatro.model.Notify;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ActivityNoticeActivity extends Activity implements AbsListView.OnScrollListener {
    private ListView listView;
    private Button backButton;
    /**
     * Backing list handed to the adapter; new pages are expected to be added to this same instance
     * so the adapter sees them.
     */
    List<Notify> notices = new ArrayList<Notify>();
    NotifyAdapter adapter;
    private Members members = null;
    /**
     * Starts at 0 and is increased before each request, so the first request asks for page 1.
     */
    private int page = 0;

    ProgressDialog progressDialog = null;

    /**
     * onScrollStateChanged starts a load only while both loading and finished are false; loading
     * is set to true when a request is sent.
     */
    boolean loading = false;
    boolean finished = false;

    private View.OnClickListener backListener = new ActivityNoticeFinishListener(ActivityNoticeActivity.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_notice);
        backButton = (Button) findViewById(R.id.but_back);
        backButton.setOnClickListener(backListener);
        members = AppPreferences.getLoginMember(this);
        listView = (ListView) findViewById(R.id.listView);
        adapter = new NotifyAdapter(this, notices);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // Without a logged-in member no first page is requested, and the list stays empty.
        if (members != null) {
            loadNextPage();
        }
    }

    private void loadNextPage() {
        // When the network is down the page is not increased, so a later attempt asks for the same
        // page again.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, "没有可用网络，请检查！");
        } else {
            page++;
            loading = true;
            // The blocking dialog appears only for the first page; later pages load while the list
            // stays usable.
            if (page == 1) {
                showProgress();
            }
            RecordApi.getActivityNoticeList(page, new NoticeLoadCallback(this));
        }
    }

    private void showProgress() {
        // Indeterminate and cancelable, so the user can dismiss it with back before the reply
        // arrives.
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Runs on every scroll-state change; e.g. with 20 rows, a last visible position of 19
        // triggers a load if none is running and the list is not finished.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !finished) {
            loadNextPage();
        }
    }
}
