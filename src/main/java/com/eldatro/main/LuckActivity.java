/*
 * Runs a prize wheel for the logged-in member. onCreate disables the start button and, when a
 * member is logged in and the network is up, asks the server for today's draw count.
 * playStartAnimation starts a linear spin and posts LuckStartRunnable after 2000 ms. spinToAward
 * draws an award, turns the wheel to its angle in a 3-second decelerating rotation, and cancels
 * the first spin, so playStartAnimation must have run before it. requestPrize sends a prize to the
 * server after a network check.
 */
package com.eldatro.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldatro.api.LuckApi;
import com.eldatro.model.Award;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.LuckDrawUtils;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LuckActivity extends Activity {

    private Button backButton = null;
    private ImageView wheelView = null;
    ImageView startButton = null;
    private Animation rotateAnimation;
    private Animation startAnimation = null;

    TextView notesView = null;

    private int sectorCount = 8;        //分区总数
    private int spinTurns = 3;              //转动圈数

    private int[] sectorOrder = new int[]{0, 4, 1, 6, 2, 5, 3, 7};
    private Members member = null;

    ProgressDialog progressDialog = null;
    int remainingDraws = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_luck);

        //获取登录用户
        member = AppPreferences.getLoginMember(this);

        //控件初始化
        backButton = (Button) findViewById(R.id.but_back);
        backButton.setOnClickListener(backListener);

        wheelView = (ImageView) findViewById(R.id.img);
        startButton = (ImageView) findViewById(R.id.img_button);
        notesView = (TextView) findViewById(R.id.txt_notes);

        startButton.setOnClickListener(startListener);


        // The button starts disabled, and nothing in this class enables it again.
        startButton.setEnabled(false);      //点击按钮不可用
        //調用服務器請求抽奖次数
        requestLuck();
    }

    private View.OnClickListener backListener = new LuckCloseListener(this);

    private void requestLuck() {
        // Without a login only a note is shown and no request is made.
        if(this.member == null){
            this.notesView.setText("您还没有登录，请登录后再试");
        } else if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showMessage(this, "没有可用网络，请检查！");
        } else {
            //展示正在加载对话框
            showProgress();
            LuckApi.getLuckCountToday(member.getMemberId(), new LuckCountCallback(this));
        }
    }

    private View.OnClickListener startListener = new LuckDrawListener(this);


    /**
     * 请求抽奖
     */
    final void requestPrize(int prize){
        // member must be non-null here; unlike requestLuck, this method does not check for a
        // login.
        if(!NetworkUtils.isNetworkAvailable(this)){
            ToastUtils.showMessage(this, "没有可用网络，请检查！");
        } else {
            //展示正在加载对话框
            showProgress();
            // The prize is passed to the callback as well, so the result can be matched to
            // the prize that was sent.
            LuckApi.addLuck(member.getMemberId(), prize, new LuckAwardCallback(this, prize));
        }
    }

    /**
     * 开始转动箭头
     */
    final void playStartAnimation() {
        //开始转动箭头
        startAnimation = AnimationUtils.loadAnimation(this, R.anim.start);
        LinearInterpolator lin = new LinearInterpolator();
        startAnimation.setInterpolator(lin);
        wheelView.startAnimation(startAnimation);

        Handler handler = new Handler();
        // The handler is bound to the calling thread's looper, so LuckStartRunnable runs on that
        // thread once the 2-second delay ends.
        handler.postDelayed(new LuckStartRunnable(this), 2000);
    }

    private void showProgress(){
        progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
    }

    final void spinToAward(){
        Award award = LuckDrawUtils.drawAward(buildAwards());
        // The award's angle is the end of one rotation that starts at 0 degrees.
        float rotate = award.getRotate();

        //设置转动动画
        rotateAnimation = new RotateAnimation(0F, rotate, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(3000L);
        rotateAnimation.setRepeatCount(0);
        // fillAfter keeps the wheel at the final angle after the animation ends instead of jumping
        // back to 0.
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        rotateAnimation.setAnimationListener(new LuckAnimationEndListener(this, award));

        //按照实际奖品效果执行动画
        wheelView.startAnimation(rotateAnimation);

        //停止箭头
        startAnimation.cancel();
    }

    /**
     * The second values add up to exactly 1 (0.5 + 0.3 + 0.1834 + 0.01 + 0.005 + 0.001 + 0.0005 +
     * 0.0001). Each third value is 1080 plus a multiple of 45, e.g. 1350 = 1080 + 270: three full
     * turns plus one of eight 45-degree steps, in line with sectorCount 8 and spinTurns 3.
     */
    private List<Award> buildAwards(){
        List<Award> list = new ArrayList<Award>();
        list.add(new Award("18", 0.5, 1080));
        list.add(new Award("28", 0.3, 1350));
        list.add(new Award("68", 0.1834, 1260));
        list.add(new Award("188", 0.01, 1170));
        list.add(new Award("388", 0.005, 1395));
        list.add(new Award("688", 0.001, 1305));
        list.add(new Award("888", 0.0005, 1215));
        list.add(new Award("1688", 0.0001, 1125));
        return list;
    }

}
