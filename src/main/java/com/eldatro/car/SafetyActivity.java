/*
 * Safety settings for the logged-in member's device: two on/off switches (engine cut-off and voice
 * reminder) and two rows leading to the parking and towing vibration screens. All controls start
 * disabled, and onResume reloads the member from preferences each time; refreshViews enables them
 * only when the device id has at least five characters. A switch tap ends in requestStartStop or
 * requestVoice, which copy the chosen state into a pending field and call the device API.
 * applyStartStop and applyVoice write the pending value into the member, save it and redraw the
 * button. While requesting is true, neither method sends anything.
 */
package com.eldatro.car;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.DeviceControlApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 安全设置
 */
public class SafetyActivity extends Activity {
    private Button backButton;
    private Button startButton;
    private Button voiceButton;
    private LinearLayout parkLayout;
    private LinearLayout runLayout;
    private TextView parkText;
    private TextView runText;

    private String[] gradeNames = new String[] {"", "低", "中", "高", ""};
    private String[] runNames = new String[] {"", "微弱", "强烈", ""};

    /**
     * Set by refreshViews from the stored value; a failed request, or a tap with no network, puts
     * it back to it.
     */
    int startStopState = 0; // 熄火断油状态(0, 1)
    /**
     * Follows the same pattern as startStopState: refreshViews sets it from the stored member, and
     * a tap with no network puts it back to the stored value.
     */
    int voiceState = 0; // 语音提醒状态(0, 1)

    /**
     * Holds the exact value sent in the request, so applyStartStop saves what the server was given
     * even if startStopState changes while the call is running.
     */
    private int pendingStartStop = 0; // 熄火断油待保存的状态
    private int pendingVoice = 0; // 语音提醒待保存的状态

    /**
     * A single flag covers both switches, so while an engine cut-off request is running a voice
     * tap sends nothing, and the reverse. It is only set here, so it has to be cleared elsewhere
     * for further taps to send anything.
     */
    boolean requesting = false; // 是否正在请求接口
    /**
     * Stays null until onResume. The request and apply methods dereference it, so they must only
     * run once a member has been loaded.
     */
    Members member = null; // 当前用户

    private View.OnClickListener backListener = new SafetyBackListener(this);

    /**
     * 点击“熄火断油”按钮
     */
    private View.OnClickListener startListener = new SafetyStartStopToggleListener(this);

    /**
     * 点击“无线语音提醒”按钮
     */
    private View.OnClickListener voiceListener = new SafetyVoiceToggleListener(this);

    /**
     * 进入震动停车防盗项
     */
    private View.OnClickListener parkListener = new SafetyParkClickListener(this);

    /**
     * 进入震动移动托车项
     */
    private View.OnClickListener runListener = new SafetyRunClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety);
        // 绑定控件
        backButton = (Button) findViewById(R.id.but_back);
        startButton = (Button) findViewById(R.id.but_start);
        voiceButton = (Button) findViewById(R.id.but_voice);
        parkLayout = (LinearLayout) findViewById(R.id.lay_park);
        runLayout = (LinearLayout) findViewById(R.id.lay_run);
        parkText = (TextView) findViewById(R.id.txt_parking);
        runText = (TextView) findViewById(R.id.txt_run);

        // 绑定事件
        backButton.setOnClickListener(backListener);
        startButton.setOnClickListener(startListener);
        voiceButton.setOnClickListener(voiceListener);
        parkLayout.setOnClickListener(parkListener);
        runLayout.setOnClickListener(runListener);

        // 置灰控件
        parkLayout.setEnabled(false);
        runLayout.setEnabled(false);
        startButton.setEnabled(false);
        voiceButton.setEnabled(false);
    }

    /**
     * 刷新页面显示
     */
    private void refreshViews() {
        // 检查是否绑定
        if (member.getDeviceId() != null && member.getDeviceId().length() >= 5) {
            // 启用控件
            parkLayout.setEnabled(true);
            runLayout.setEnabled(true);
            startButton.setEnabled(true);
            voiceButton.setEnabled(true);
            // 熄火断油状态
            if (member.getStartStop() == 1) { // 开启
                startStopState = 1;
                startButton.setBackgroundResource(R.drawable.setting1);
            } else {
                // Any stored value other than 1, for example 2, is shown as off, and the state is
                // normalised to 0.
                startStopState = 0;
                startButton.setBackgroundResource(R.drawable.setting0);
            }
            // 语音提醒状态
            if (member.getVoice() == 1) { // 开启
                voiceState = 1;
                voiceButton.setBackgroundResource(R.drawable.setting1);
            } else {
                voiceState = 0;
                voiceButton.setBackgroundResource(R.drawable.setting0);
            }
            // 震动停车防盗项
            if (member.getParkSwitch() > 0) { // 开启
                // Any parkSwitch above 0 counts as set. The level is the raw parkStrong, so 2
                // shows as "已设置：2级".
                parkText.setText("已设置：" + member.getParkStrong() + "级");
            } else { // 未开启
                parkText.setText("未设置");
            }
            // 震动移动拖车项
            if (member.getRunSwitch() > 0) { // 开启
                runText.setText("已设置：" + member.getRunStrong() + "级");
            } else { // 未开启
                runText.setText("未设置");
            }
        }
    }

    /**
     * 设置熄火断油功能
     */
    final void requestStartStop() {
        // With no network a toast is shown and no pending value is recorded.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            startStopState = member.getStartStop(); // 恢复状态
        } else {
            // If a request is already running the tap is dropped silently, and startStopState is
            // left as it is.
            if (!requesting) {
                requesting = true;
                // 记录要保存的值
                pendingStartStop = startStopState;
                // 请求接口修改状态
                DeviceControlApi.updateStartStopSwitch(member.getMemberId(),
                        member.getDeviceId(), startStopState,
                        new SafetyStartStopSetCallBack(this));
            }
        }
    }

    /**
     * 设置语音提醒功能
     */
    final void requestVoice() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            voiceState = member.getVoice(); // 恢复状态
        } else {
            if (!requesting) {
                requesting = true;
                // 记录要保存的值
                pendingVoice = voiceState;
                // 请求接口修改状态
                DeviceControlApi.updateVoiceRemind(member.getMemberId(),
                        voiceState, // 使用全局变量
                        new SafetyVoiceSetCallBack(this));
            }
        }
    }

    /**
     * 应用熄火断油设置
     */
    final void applyStartStop() {
        // 修改用户信息并保存
        member.setStartStop(pendingStartStop);
        // The whole member is saved, so the next onResume here, and the park and run screens, read
        // the new switch value.
        AppPreferences.saveLoginMember(this, member);
        // 应用设置
        if (pendingStartStop == 1) {
            startButton.setBackgroundResource(R.drawable.setting1);
        } else {
            startButton.setBackgroundResource(R.drawable.setting0);
        }
    }

    /**
     * 应用语音提醒设置
     */
    final void applyVoice() {
        // 修改用户信息并保存
        member.setVoice(pendingVoice);
        AppPreferences.saveLoginMember(this, member);
        // 应用设置
        if (pendingVoice == 1) {
            voiceButton.setBackgroundResource(R.drawable.setting1);
        } else {
            voiceButton.setBackgroundResource(R.drawable.setting0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so that strength levels saved by the park and run screens show
        // in the texts when the user comes back here.
        member = AppPreferences.getLoginMember(this); // 读取配置
        // 刷新显示
        if (member != null) { // 已登陆
            // When no member is logged in, refreshViews is skipped and the controls keep whatever
            // enabled state they had. On the first resume that is the disabled state set in
            // onCreate.
            refreshViews();
        }
    }
}
