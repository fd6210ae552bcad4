/*
 * Lists the logged-in member's contacts from the server, with a delete control on each row;
 * tapping a row opens LinkerAddActivity with that contact. The adapter is given the shared linkers
 * list and deleteListener, so row deletes go through listener code built with this activity.
 * deleteLinker sends the record id of selectedLinker. onResume clears the list and reloads it
 * every time the screen shows, so changes made on the detail screen appear on return. The load and
 * delete callbacks receive the activity, and linkers, linkerAdapter and progressDialog have
 * package access.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.LinkerAdapter;
import com.eldatro.api.LinkerApi;
import com.eldatro.main.R;
import com.eldatro.model.Linker;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人管理
 */
public class SafetyLinkerActivity extends Activity implements AdapterView.OnItemClickListener {
    private Button backButton;
    private Button addButton;
    private ListView listView;
    LinkerAdapter linkerAdapter;
    List<Linker> linkers = new ArrayList<Linker>(); // 联系人
    private Members member = null;
    ProgressDialog progressDialog = null;
    /**
     * Must be non-null when deleteLinker runs, because its record id is read without a check.
     */
    Linker selectedLinker = null; // 当前选中的联系人

    private View.OnClickListener backListener = new SafetyLinkerCloseListener(this);

    /**
     * 添加联系人
     */
    private View.OnClickListener addListener = new SafetyLinkerAddListener(this);

    /**
     * 删除联系人
     */
    private View.OnClickListener deleteListener = new SafetyLinkerDeleteListener(this);

    /**
     * 点击跳出确认删除提示
     */
    DialogInterface.OnClickListener confirmListener = new SafetyLinkerDeleteConfirmListener(
            this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_linker);
        // 绑定控件
        backButton = (Button) findViewById(R.id.but_back);
        addButton = (Button) findViewById(R.id.but_add);
        // 绑定事件
        backButton.setOnClickListener(backListener);
        addButton.setOnClickListener(addListener);
        // 联系人列表
        member = AppPreferences.getLoginMember(this); // 读取配置
        listView = (ListView) findViewById(R.id.listView);
        linkerAdapter = new LinkerAdapter(this, linkers, deleteListener);
        listView.setAdapter(linkerAdapter);
        listView.setOnItemClickListener(this);
    }

    /**
     * 获取联系人列表
     */
    private void loadLinkers() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
        } else {
            // 显示进度
            showProgress();
            // 请求接口加载联系人列表
            LinkerApi.getLinkerList(member.getMemberId(),
                    new SafetyLinkerLoadCallBack(this));
        }
    }

    /**
     * 删除联系人
     */
    final void deleteLinker() {
        // With no network a toast is shown, and no progress dialog appears and no request is sent.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
        } else {
            // 显示进度
            showProgress();
            // 请求接口删除联系人
            LinkerApi.deleteLinker(selectedLinker.getRecordId(),
                    new SafetyLinkerDeleteCallBack(this));
        }
    }

    /**
     * 弹出等待进度条
     */
    private void showProgress() {
        // The dialog is indeterminate and cancelable, so the back key can dismiss it while the
        // request is still running. It is kept in a package field so it can be dismissed outside
        // this method.
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    /**
     * 打开窗口时加载联系人
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 读取数据
        linkers.clear();
        linkerAdapter.notifyDataSetChanged();
        if (member != null) { // 已登陆，则加载联系人列表
            loadLinkers();
        }
    }

    /**
     * 点击跳转到联系人详情页
     */
    @Override
    public void onItemClick(AdapterView<?> arg0, View view, int position, long id) {
        // 获取选择的联系人对象
        Linker linker = this.linkers.get(position);
        if (linker != null) {
            Intent intent = new Intent(SafetyLinkerActivity.this,
                    LinkerAddActivity.class);
            // The whole Linker object goes into the intent, which requires Linker to be
            // Serializable or Parcelable.
            intent.putExtra("linker", linker); // 传联系人对象
            startActivity(intent);
        }
    }
}
