/*
 * Shows one order passed in through the launching intent under "order". The screen lists the
 * recipient, status texts, amounts, the payment type and one row per purchased item, and offers
 * receipt confirmation and return requests. onCreate registers the activity, reads the order and
 * binds views, and fills them only if an order was given. The action bar is hidden in initViews
 * and shown again by bindOrder only for states with an action, so initViews must run first.
 * confirmReceive and applyRefund check the network, show a progress dialog kept in progressDialog,
 * and pass a callback built with this activity.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.OrderApi;
import com.eldatro.main.R;
import com.eldatro.model.OrderGoods;
import com.eldatro.model.Orders;
import com.eldatro.system.ActivityStack;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends Activity {

    /**
     * 页面资源
     */
    private Button backButton;
    /**
     * Container for the goods rows; bindOrder appends a row per item without clearing it first.
     */
    private LinearLayout goodsLayout;
    /**
     * Clickable action bar whose label is actionText; it is hidden by default and shown only for
     * states 0, 2 and 3.
     */
    LinearLayout buttonLayout;
    private TextView nameText, phoneText, addressText, stateText, notesText, orderIdText, timeText, amountText, wbText,
            ticketText, realPayText, payTypeText, actionText;

    /**
     * Order read from the intent extra; null when the extra is missing, and confirmReceive and
     * applyRefund need it non-null to get the order id.
     */
    Orders order = null;
    /**
     * Goods of the shown order, kept after bindOrder so collectGoodsIds can scan their state.
     */
    List<OrderGoods> goodsList = null;
    ProgressDialog progressDialog = null;

    /**
     * 界面初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_order_details);
        // 窗口入栈
        ActivityStack.getInstance().addActivity(this);
        // 获取参数
        order = (Orders) getIntent().getSerializableExtra("order");
        // 控件绑定
        initViews();
        // 数据填充
        if (order != null) {
            // bindOrder dereferences order throughout, hence the guard.
            bindOrder();
        }
    }

    /**
     * 控件绑定
     */
    private void initViews() {

        // 绑定资源
        backButton = (Button) findViewById(R.id.but_back);
        goodsLayout = (LinearLayout) findViewById(R.id.lay_goods);
        buttonLayout = (LinearLayout) findViewById(R.id.lay_button);
        nameText = (TextView) findViewById(R.id.txt_name);
        phoneText = (TextView) findViewById(R.id.txt_phone);
        addressText = (TextView) findViewById(R.id.txt_address);
        stateText = (TextView) findViewById(R.id.txt_state);
        notesText = (TextView) findViewById(R.id.txt_notes);
        orderIdText = (TextView) findViewById(R.id.txt_id);
        timeText = (TextView) findViewById(R.id.txt_time);
        amountText = (TextView) findViewById(R.id.txt_amount);
        wbText = (TextView) findViewById(R.id.txt_wb);
        ticketText = (TextView) findViewById(R.id.txt_ticket);
        realPayText = (TextView) findViewById(R.id.txt_real);
        payTypeText = (TextView) findViewById(R.id.txt_pay);
        actionText = (TextView) findViewById(R.id.txt_button);

        // 绑定事件
        backButton.setOnClickListener(backListener);
        buttonLayout.setOnClickListener(buttonListener);
        // Hidden here so states without an action (1, 4, 5 and unknown values) show no button.
        buttonLayout.setVisibility(View.GONE);
    }

    /**
     * 显示订单数据
     */
    private void bindOrder() {

        nameText.setText(order.getLinker());
        phoneText.setText(order.getMobile());
        addressText.setText(order.getAddress());

        // Maps the numeric state to status and hint texts, and for states 0, 2 and 3 also sets an
        // action label and shows the bar; state 5 leaves the hint at its layout text and unknown
        // states change nothing.
        switch (order.getState()) {
            case 0:
                stateText.setText("订单还没有支付");
                notesText.setText("请尽快支付");
                actionText.setText("去支付");
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                stateText.setText("订单已经支付");
                notesText.setText("配送处理中");
                break;
            case 2:
                stateText.setText("订单已经配送");
                notesText.setText("请注意查收");
                actionText.setText("确认收货");
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                stateText.setText("已经签收：" + order.getReceiveTime());
                notesText.setText("订单已完成");
                actionText.setText("我要退货");
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case 4:
                stateText.setText("退货请求已提交");
                notesText.setText("等候商家处理");
                break;
            case 5:
                stateText.setText("退货已经处理完成");
                break;
            default:
                break;
        }

        orderIdText.setText(order.getOrderId());
        timeText.setText(order.getOrderTime());
        // Amounts get a yuan sign; wb is joined to an empty string so setText receives text,
        // because setText with an int would be read as a resource id.
        amountText.setText("￥" + order.getAmount());
        wbText.setText(order.getWb() + "");
        ticketText.setText("￥" + order.getTicket());
        realPayText.setText("￥" + order.getRealPay());

        // Only pay type 1 gets a label; any other value keeps the layout's text.
        if (order.getPayType() == 1) {
            payTypeText.setText("微信支付");
        }

        // 创建下订单的商品列表
        goodsList = order.getGoodsList();
        // A null or empty goods list adds no rows.
        if (goodsList != null && goodsList.size() >= 1) {
            LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
            for (int i = 0; i < goodsList.size(); i++) {
                LinearLayout item = (LinearLayout) inflater.inflate(R.layout.order_goods_cell, null);
                OrderDetailGoodsHolder holder = createGoodsHolder(item);

                holder.nameText.setText(goodsList.get(i).getGoodsName());
                holder.priceText.setText(goodsList.get(i).getPrice());
                if (goodsList.get(i).getWb() > 0) {
                    // The wb suffix is set only when positive; wb 5 shows " +5w币".
                    holder.wbText.setText(" +" + goodsList.get(i).getWb() + "w币");
                }
                holder.numberText.setText("x " + goodsList.get(i).getNumbers());

                // The item's picture path is appended to a fixed host prefix; Glide loads a 10%
                // thumbnail first, cross-fades over 200 ms and center-crops into the row image.
                Glide.with(this).load("http://m.shop.example" + goodsList.get(i).getPicture())
                        .thumbnail(0.1f).crossFade(200).centerCrop().into(holder.goodsImage);

                // Checkboxes show only on completed orders (state 3), where a return can be
                // requested; the tag holds the row index into goodsList so a click maps back to
                // its item.
                if (order.getState() == 3) {
                    holder.checkBox.setTag(i);
                    holder.checkBox.setVisibility(View.VISIBLE);
                }

                goodsLayout.addView(item);
            }
        }
    }

    /**
     * 商品行控件
     */
    private class OrderDetailGoodsHolder {
        /**
         * Views of one goods row, looked up once by createGoodsHolder.
         */
        private CheckBox checkBox;
        private ImageView goodsImage;
        private TextView nameText, priceText, wbText, numberText;
    }

    /**
     * 确认收货
     */
    final void confirmReceive() {

        // Offline it only toasts and returns, before any dialog is opened.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        // 显示加载页面
        showProgress();

        // 执行服务
        OrderApi.finishOrder(order.getOrderId(), new OrderDetailsConfirmCallBack(this));
    }

    /**
     * 申请退货服务
     *
     * @param goodsIds
     */
    void applyRefund(String goodsIds) {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            return;
        }

        // 显示加载页面
        showProgress();

        // goodsIds is sent as given; collectGoodsIds builds the comma-separated form.
        OrderApi.returnGoods(order.getOrderId(), goodsIds, new OrderDetailsRefundCallBack(this));
    }

    /**
     * 显示加载槽
     */
    private void showProgress() {
        // Indeterminate and cancelable by the user; the new dialog replaces any earlier reference
        // in the field.
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    /**
     * 选择商品
     */
    final String collectGoodsIds() {
        // Joins the ids of goods whose state is 1, each prefixed by a comma, then drops the
        // leading comma: ids 7 and 12 give ",7,12", then "7,12"; with none selected the result is
        // "". goodsList must be non-null here.
        String result = "";
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getState() == 1) {
                result += "," + goodsList.get(i).getGoodsId();
            }
        }
        if (result.length() > 1) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * 创建商品控件
     *
     * @param convertView
     * @return
     */
    private OrderDetailGoodsHolder createGoodsHolder(LinearLayout convertView) {
        OrderDetailGoodsHolder holder = new OrderDetailGoodsHolder();
        holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
        holder.goodsImage = (ImageView) convertView.findViewById(R.id.img_goods);
        holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
        holder.priceText = (TextView) convertView.findViewById(R.id.txt_price);
        holder.wbText = (TextView) convertView.findViewById(R.id.txt_wb);
        holder.numberText = (TextView) convertView.findViewById(R.id.txt_number);

        // 绑定事件
        holder.checkBox.setOnClickListener(goodsCheckListener);

        return holder;
    }

    /**
     * 默认事件
     */
    private View.OnClickListener backListener = new OrderDetailsBackListener(this);
    /**
     * Field initializers run when the activity object is constructed, before onCreate, so these
     * listeners already exist when initViews and createGoodsHolder attach them.
     */
    private View.OnClickListener buttonListener = new OrderDetailsActionListener(this);
    private View.OnClickListener goodsCheckListener = new OrderDetailsGoodsCheckListener(this);
    DialogInterface.OnClickListener confirmListener = new OrderDetailsReceiveListener(this);
    DialogInterface.OnClickListener cancelListener = new OrderDetailsCancelListener(this);

}
