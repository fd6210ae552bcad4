/*
 * Lists the logged-in member's orders page by page, filtered by a state from the intent extra
 * "state", with five tabs, per-order action buttons and nested item rows. onCreate binds views,
 * highlights the tab for orderState and starts the first load only when a member is logged in.
 * loadByState dispatches to one of five loaders, each of which checks the network, increments
 * page, sets loading and calls the matching OrderApi query with a callback holding this activity.
 * onScrollBottom asks for the next page the same way unless a load is running or finished is set.
 * showOrders rebuilds the visible list, and cancelOrder and confirmReceive act on clickedOrder and
 * pendingOrder.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.OrderApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.OrderGoods;
import com.eldatro.model.Orders;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.CustomScrollView;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */
public class OrderListActivity extends Activity implements CustomScrollView.OnScrollBoundaryListener {

    /**
     * 页面资源
     */
    private Button backButton;
    /**
     * Tab labels carry the click listeners; the tab backgrounds live on the separate layouts
     * below.
     */
    private TextView allText, waitText, sendText, sentText, finishText;
    private LinearLayout tabAllLayout, tabWaitLayout, tabSendLayout, tabSentLayout,
            tabFinishLayout;
    LinearLayout orderListLayout;
    private CustomScrollView scrollView;

    /**
     * Logged-in member from preferences; while null, loadByState returns early and nothing loads.
     */
    private Members member = null;
    /**
     * Last requested page, counted from 1: the loaders increment before requesting, so the first
     * request asks for page 1.
     */
    int page = 0;
    ProgressDialog progressDialog = null;
    /**
     * Set by each loader before its request; onScrollBottom skips loading while it is true.
     */
    boolean loading = false;
    /**
     * Once true, onScrollBottom stops asking for more pages.
     */
    boolean finished = false;
    /**
     * -1 selects all orders and 0 to 3 one status; the same value picks the highlighted tab in
     * updateTabs.
     */
    int orderState = -1;

    /**
     * 页签集合
     */
    private List<LinearLayout> tabs = new ArrayList<>();

    /**
     * 页签属性
     */
    private String[] stateTexts = {"待付款", "待发货", "已发货", "已完成", "已完成", "已完成", "已完成", "已完成", "已完成", "", ""};
    /**
     * Both arrays are indexed directly by an order's state, so showOrders needs each state within
     * 0 to 10; states 3 to 8 share one label and every state from 3 up shares one icon.
     */
    private int[] stateIcons = {R.drawable.icon100, R.drawable.icon101, R.drawable.icon102, R.drawable.icon103, R.drawable.icon103,
            R.drawable.icon103, R.drawable.icon103, R.drawable.icon103, R.drawable.icon103, R.drawable.icon103, R.drawable.icon103};

    /**
     * 订单结果集列表
     */
    List<Orders> orders = new ArrayList<Orders>();

    /**
     * 当前的订单
     */
    Orders clickedOrder = null;
    /**
     * pendingOrder is what confirmReceive sends and clickedOrder what cancelOrder sends; neither
     * is assigned in this class's methods, so each must be set before those run.
     */
    Orders pendingOrder = null;

    /**
     * 界面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_list);
        // 窗口入栈
        ActivityStack.getInstance().addActivity(this);
        member = AppPreferences.getLoginMember(this);
        // A missing extra gives -1, the all-orders view.
        orderState = this.getIntent().getIntExtra("state", -1);

        // 绑定资源
        backButton = (Button) findViewById(R.id.but_back);
        allText = (TextView) findViewById(R.id.txt_all);
        waitText = (TextView) findViewById(R.id.txt_wait);
        sendText = (TextView) findViewById(R.id.txt_send);
        sentText = (TextView) findViewById(R.id.txt_sent);
        finishText = (TextView) findViewById(R.id.txt_finish);
        tabAllLayout = (LinearLayout) findViewById(R.id.lay_bottom0);
        tabWaitLayout = (LinearLayout) findViewById(R.id.lay_bottom1);
        tabSendLayout = (LinearLayout) findViewById(R.id.lay_bottom2);
        tabSentLayout = (LinearLayout) findViewById(R.id.lay_bottom3);
        tabFinishLayout = (LinearLayout) findViewById(R.id.lay_bottom4);
        orderListLayout = (LinearLayout) findViewById(R.id.lay_list);
        scrollView = (CustomScrollView) findViewById(R.id.scrollView);
        scrollView.setOnScrollBoundaryListener(this);

        // Insertion order matters: updateTabs treats list index i as state i - 1, so the all tab
        // must come first.
        tabs.add(tabAllLayout);
        tabs.add(tabWaitLayout);
        tabs.add(tabSendLayout);
        tabs.add(tabSentLayout);
        tabs.add(tabFinishLayout);

        // 绑定事件
        backButton.setOnClickListener(backListener);
        allText.setOnClickListener(tabAllListener);
        waitText.setOnClickListener(tabWaitListener);
        sendText.setOnClickListener(tabSendListener);
        sentText.setOnClickListener(tabSentListener);
        finishText.setOnClickListener(tabFinishListener);

        updateTabs();

        // 加载数据
        if (member != null) {
            loadByState();
        }
    }

    /**
     * 根据状态加载相应的列表
     */
    final void loadByState() {
        // onScrollBottom calls this without checking the member, so the check is repeated here.
        if (member == null) return;

        // States outside -1 to 3 load nothing and leave the list empty.
        switch (orderState) {
            case -1:
                loadAll();
                break;
            case 0:
                loadWait();
                break;
            case 1:
                loadSend();
                break;
            case 2:
                loadSent();
                break;
            case 3:
                loadFinish();
                break;
            default:
                break;
        }
    }

    /**
     * 查询全部订单
     */
    private void loadAll() {

        // The network check runs before page++, so an offline attempt leaves page and loading
        // unchanged and the same page is tried again on the next scroll.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        // Only the first page shows the blocking progress dialog; later pages load without it,
        // e.g. the second bottom scroll moves page from 1 to 2 with no dialog.
        page++;
        loading = true;
        if (page == 1) {
            showProgress();
        }

        OrderApi.fetchAllOrders(member.getMemberId(), page, new OrderListAllCallBack(this));
    }

    /**
     * 查询待付款订单
     */
    private void loadWait() {

        // Same steps as loadAll; the other loaders below differ only in the query and the
        // callback.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        page++;
        loading = true;
        if (page == 1) {
            showProgress();
        }

        OrderApi.fetchWaitingOrders(member.getMemberId(), page, new OrderListPendingCallBack(this));
    }

    /**
     * 查询待发货订单
     */
    private void loadSend() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        page++;
        loading = true;
        if (page == 1) {
            showProgress();
        }

        OrderApi.fetchPaidOrders(member.getMemberId(), page, new OrderListPaidCallback(this));
    }

    /**
     * 查询已发货订单
     */
    private void loadSent() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        page++;
        loading = true;
        if (page == 1) {
            showProgress();
        }

        OrderApi.fetchSentOrders(member.getMemberId(), page, new OrderListShippedCallback(this));
    }

    /**
     * 查询已完成的订单
     */
    private void loadFinish() {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        page++;
        loading = true;
        if (page == 1) {
            showProgress();
        }

        OrderApi.fetchFinishedOrders(member.getMemberId(), page, new OrderListCompletedCallback(this));
    }

    /**
     * 取消订单
     */
    final void cancelOrder() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        showProgress();
        OrderApi.cancelOrder(clickedOrder.getOrderId(), new CancelOrderCallback(this));
    }

    /**
     * 确认收货
     */
    final void confirmReceive() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        showProgress();
        OrderApi.finishOrder(pendingOrder.getOrderId(), new ReceiveOrderCallback(this));
    }

    /**
     * 显示订单列表
     *
     * @param datas
     */
    void showOrders(List<Orders> datas) {

        // 清空显示
        orders.clear();
        // The list is rebuilt from scratch, so each call replaces what was shown with exactly
        // datas; the page callbacks hand a later page on after the orders already shown.
        orderListLayout.removeAllViews();

        // The goods loop below requires each order's goods list to be non-null.
        orders.addAll(datas);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());

        for (int i = 0; i < orders.size(); i++) {
            LinearLayout item = (LinearLayout) inflater.inflate(R.layout.order_cell, null);
            OrderHolder holder = createOrderHolder(item);

            // 填充数据
            holder.stateIcon.setBackgroundResource(stateIcons[orders.get(i).getState()]);
            holder.timeText.setText(orders.get(i).getOrderTime());
            holder.stateText.setText(stateTexts[orders.get(i).getState()]);
            // Joining with "" turns the amount into text whatever its numeric type, so setText
            // never gets an int resource id.
            holder.amountText.setText(orders.get(i).getAmount() + "");
            if (orders.get(i).getWb() > 0) {
                holder.wbText.setText(" +" + orders.get(i).getWb() + "w币");
            }

            // The same listener instances serve every row, so each clickable view carries its
            // order as tag; the goods rows get the same order at 605.
            holder.headLayout.setTag(orders.get(i));
            holder.cancelButton.setTag(orders.get(i));
            holder.payButton.setTag(orders.get(i));
            holder.receiveButton.setTag(orders.get(i));

            // Cancel and pay appear only for state 0, receive only for state 2; other states keep
            // the layout's default visibility.
            if (orders.get(i).getState() == 0) {
                holder.cancelButton.setVisibility(View.VISIBLE);
                holder.payButton.setVisibility(View.VISIBLE);
            } else if (orders.get(i).getState() == 2) {
                holder.receiveButton.setVisibility(View.VISIBLE);
            }

            // 创建下订单的商品列表
            List<OrderGoods> goodsList = orders.get(i).getGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                LinearLayout goodsCell = (LinearLayout) inflater.inflate(R.layout.order_goods_cell, null);
                OrderListGoodsHolder goodsHolder = createGoodsHolder(goodsCell);

                goodsHolder.nameText.setText(goodsList.get(j).getGoodsName());
                goodsHolder.priceText.setText(goodsList.get(j).getPrice());
                if (goodsList.get(j).getWb() > 0) {
                    goodsHolder.wbText.setText(" +" + goodsList.get(j).getWb() + "w币");
                }
                goodsHolder.numberText.setText("x " + goodsList.get(j).getNumbers());

                Glide.with(this).load("http://m.shop.example" + goodsList.get(j).getPicture())
                        .thumbnail(0.1f).crossFade(200).centerCrop().into(goodsHolder.goodsImage);
                goodsHolder.goodsLayout.setTag(orders.get(i));

                // Goods rows go into this order's own container, not into the outer list.
                holder.goodsContainer.addView(goodsCell);
            }

            orderListLayout.addView(item);
        }
    }

    /**
     * 重绘tab标签
     */
    final void updateTabs() {
        // Tab i is highlighted when orderState equals i - 1: orderState 2 highlights index 3,
        // tabSentLayout, and -1 highlights index 0, the all tab.
        for (int i = 0; i < tabs.size(); i++) {
            if (orderState == i - 1) {
                tabs.get(i).setBackgroundResource(R.drawable.icon09);
            } else {
                tabs.get(i).setBackgroundResource(R.drawable.icon00);
            }
        }
    }

    /**
     * 显示加载槽
     */
    private void showProgress() {
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    /**
     * 创建订单列表控件
     *
     * @param convertView
     * @return
     */
    private OrderHolder createOrderHolder(LinearLayout convertView) {
        OrderHolder holder = new OrderHolder();
        holder.headLayout = (LinearLayout) convertView.findViewById(R.id.lay_head);
        holder.timeText = (TextView) convertView.findViewById(R.id.txt_time);
        holder.stateIcon = (ImageView) convertView.findViewById(R.id.img_state);
        holder.stateText = (TextView) convertView.findViewById(R.id.txt_state);
        holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.lay_goods);
        holder.cancelButton = (Button) convertView.findViewById(R.id.but_cancel);
        holder.payButton = (Button) convertView.findViewById(R.id.but_pay);
        holder.receiveButton = (Button) convertView.findViewById(R.id.but_finish);
        holder.amountText = (TextView) convertView.findViewById(R.id.txt_amount);
        holder.wbText = (TextView) convertView.findViewById(R.id.txt_wb);

        // 绑定事件
        holder.headLayout.setOnClickListener(orderClickListener);
        holder.cancelButton.setOnClickListener(cancelListener);
        holder.payButton.setOnClickListener(payListener);
        holder.receiveButton.setOnClickListener(receiveListener);

        return holder;
    }

    /**
     * 创建商品控件
     *
     * @param convertView
     * @return
     */
    private OrderListGoodsHolder createGoodsHolder(LinearLayout convertView) {
        OrderListGoodsHolder holder = new OrderListGoodsHolder();
        holder.goodsLayout = (LinearLayout) convertView.findViewById(R.id.lay_goods);
        holder.goodsImage = (ImageView) convertView.findViewById(R.id.img_goods);
        holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
        holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
        holder.wbText = (TextView) convertView.findViewById(R.id.txt_wb);
        holder.numberText = (TextView) convertView.findViewById(R.id.txt_number);

        // 绑定事件
        holder.goodsLayout.setOnClickListener(orderClickListener);

        return holder;
    }

    /**
     * 页面顶部滑动
     */
    @Override
    public void onScrollTop() {

    }

    /**
     * 页面底部滑动
     */
    @Override
    public void onScrollBottom() {
        // Checking loading stops a second request for the next page while one is pending; finished
        // stops requests after the last page.
        if (!loading && !finished) loadByState();
    }

    /**
     * 订单界面控件类
     */
    private class OrderHolder {
        /**
         * Views of one order cell, looked up once by createOrderHolder.
         */
        private LinearLayout headLayout;
        private ImageView stateIcon;
        private TextView timeText, stateText, amountText, wbText;
        private Button cancelButton, payButton, receiveButton;
        private LinearLayout goodsContainer;
    }

    /**
     * 商品界面控件类
     */
    private class OrderListGoodsHolder {
        private LinearLayout goodsLayout;
        private ImageView goodsImage;
        private TextView nameText, priceText, wbText, numberText;
    }

    /**
     * 事件
     */
    private View.OnClickListener backListener = new OrderListBackListener(this);
    /**
     * Built at construction, before onCreate, so they exist when the tabs and rows attach them.
     */
    private View.OnClickListener tabAllListener = new AllOrdersTabListener(this);
    private View.OnClickListener tabWaitListener = new PendingTabListener(this);
    private View.OnClickListener tabSendListener = new PaidTabListener(this);
    private View.OnClickListener tabSentListener = new ShippedTabListener(this);
    private View.OnClickListener tabFinishListener = new CompletedTabListener(this);
    private View.OnClickListener cancelListener = new CancelOrderClickListener(this);
    private View.OnClickListener payListener = new PayOrderClickListener(this);
    private View.OnClickListener receiveListener = new ReceiveOrderClickListener(this);
    private View.OnClickListener orderClickListener = new OrderListItemListener(this);
    DialogInterface.OnClickListener cancelDialogListener = new OrderListConfirmListener(this);
    DialogInterface.OnClickListener receiveDialogListener = new OrderListReceiveListener(this);
    DialogInterface.OnClickListener dismissDialogListener = new OrderListCancelListener(this);
}
