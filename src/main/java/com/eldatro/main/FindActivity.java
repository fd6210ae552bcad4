/*
 * Shows a paged list of finds filtered by goods type, with like, download, share and picture
 * actions on each entry. onCreate wires the list adapter to findList and the four click listeners.
 * It then builds one filter cell per cached goods type and asks for the first page. loadFindPage
 * and onScrollStateChanged share pageIndex, loading and loadFinished: each request moves pageIndex
 * forward, and a scroll to the last row asks for another page only while neither flag is set.
 * Liking, saving and sharing are reached through package-visible methods that take the listener
 * objects' input.
 */
package com.eldatro.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldatro.adapter.FindAdapter;
import com.eldatro.api.FindApi;
import com.eldatro.model.Find;
import com.eldatro.model.FindPicture;
import com.eldatro.model.GoodsType;
import com.eldatro.system.AppDataCache;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FindActivity extends Activity implements AbsListView.OnScrollListener {

    private TextView titleView = null;
    private ListView listView = null;
    private LinearLayout typeLayout = null;
    FindAdapter findAdapter = null;
    List<Find> findList = new ArrayList<>();

    /**
     * Type shown in the list; every page request sends it, and buildTypeCells highlights the cell
     * with this id (1 by default).
     */
    int typeId = 1;
    /**
     * Number of the last page asked for; 0 means none yet, so the first call of loadFindPage asks
     * for page 1.
     */
    int pageIndex = 0;
    ProgressDialog progressDialog = null;

    /**
     * loading is set to true in loadFindPage and never set back in this class; while it is true,
     * scrolling starts no new request. loadFinished stops paging once true.
     */
    boolean loading = false;
    boolean loadFinished = false;

    private List<com.bumptech.glide.load.resource.drawable.GlideDrawable> imageTargets = new ArrayList<com.bumptech.glide.load.resource.drawable.GlideDrawable>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find);

        //组件初始化
        titleView = (TextView) findViewById(R.id.txt_title);
        typeLayout = (LinearLayout) findViewById(R.id.lay_type);
        listView = (ListView) findViewById(R.id.listView);

        findAdapter = new FindAdapter(this, findList,
                likeClickListener, downloadClickListener, shareClickListener, pictureClickListener);
        listView.setAdapter(findAdapter);
        listView.setOnScrollListener(this);

        titleView.getPaint().setFakeBoldText(true);

        buildTypeCells();

        //展示加载中对话框
        loadFindPage();
    }

    /**
     * 显示筛选条目
     */
    final void buildTypeCells() {
        LayoutInflater inflater = LayoutInflater.from(this.getApplicationContext());

        typeLayout = (LinearLayout) findViewById(R.id.lay_type);
        typeLayout.removeAllViews();

        View view;
        TextView nameView;
        LinearLayout bottomLayout;

        List<GoodsType> list = AppDataCache.getInstance().getDefaultGoodsTypes();
        // One cell per cached goods type; an empty list leaves the filter bar with no cells.
        for (int i = 0; i < list.size(); i++) {
            view = inflater.inflate(R.layout.type_cell, null);
            nameView = (TextView) view.findViewById(R.id.txt_name);
            bottomLayout = (LinearLayout) view.findViewById(R.id.lay_bottom);

            nameView.setText(list.get(i).getTypeName());
            // The type id is stored in the tag, so one listener object serves every cell and the
            // tapped cell is told apart by its tag.
            view.setTag(list.get(i).getTypeId());
            view.setOnClickListener(typeClickListener);
            // Only the cell whose id equals typeId gets the marker background; the others keep the
            // layout's default.
            if (list.get(i).getTypeId() == this.typeId) {
                bottomLayout.setBackgroundResource(R.drawable.icon09);
            }
            typeLayout.addView(view);
        }
    }

    private View.OnClickListener typeClickListener = new FilterClickListener(this);

    /**
     * 加载数据
     */
    final void loadFindPage() {
        // Returning before pageIndex++ means a failed network check does not use up a page number.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, "没有可用网络，请检查！");
            return;
        }

        pageIndex++;
        loading = true;
        // The dialog is shown for the first page only; later pages load without it.
        if (pageIndex == 1) {
            showProgress();
        }

        FindApi.getFindList(this.typeId, this.pageIndex, new FindLoadCallback(this));
    }

    private View.OnClickListener pictureClickListener = new PictureViewClickListener(this);

    private View.OnClickListener likeClickListener = new FindLikeClickListener(this);

    private View.OnClickListener downloadClickListener = new DownloadClickListener(this);

    private View.OnClickListener shareClickListener = new FindShareClickListener(this);

    /**
     * 点赞发现
     *
     * @param findId
     */
    void likeFind(int findId) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showMessage(this, "没有可用网络，请检查！");
            return;
        }

        // The dialog is shown before the request; the callback receives this activity to act on
        // the result.
        showProgress();
        FindApi.praiseFind(findId, new FindLikeCallback(this));
    }

    final void showProgress() {
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked on every change of scroll state. Example: with 20 rows and last visible position
        // 19, 19 equals 20 - 1, so page pageIndex + 1 is requested. With an empty list both sides
        // are -1, which also triggers a load.
        if (view.getLastVisiblePosition() == view.getCount() - 1 && !loading && !loadFinished) loadFindPage();
    }

    /**
     * 保存图片到SD卡
     *
     * @param data
     * @return 是否已保存
     */
    boolean saveImage(byte[] data) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils.showMessage(this, "SD卡不可用，请检查！");
            return false;
        }

        FileOutputStream out = null;
        try {
            // Pictures go into a folder under the canonical external storage root, created on
            // first use.
            String dirPath = Environment.getExternalStorageDirectory().getCanonicalPath() + "/发现";
            File dir = new File(dirPath);
            if (!dir.exists()) {            //如果不存在，那就建立这个文件夹
                dir.mkdirs();
            }
            // createTempFile adds a generated part between the millisecond prefix and ".jpg", so
            // two saves in the same millisecond still get different names.
            String path = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", dir).getPath();
            out = new FileOutputStream(path);
            out.write(data);

            //发送广播以通知更新媒体库
            Uri uri = Uri.fromFile(new File(path));
            // The scan broadcast lets the media library pick up the new file.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri);
            this.sendBroadcast(intent);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    void shareFind(Find find) {
        // The share link carries only the find id; the image URL below is the same host followed
        // by the first picture's path.
        String findUrl = "http://m.carshop.example/share/find?id=" + find.getFindId();

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("行云发现分享");
        oks.setText(find.getTitle());
        // Uses the first picture as the share image; a find without pictures is shared without one.
        if (find.getPictureList() != null && !find.getPictureList().isEmpty())
            oks.setImageUrl("http://m.carshop.example" + ((FindPicture) find.getPictureList().get(0)).getUrl());
        oks.setUrl(findUrl);
        oks.setCallback(new FindShareListener(this));
        oks.show(this);
    }
}
