/*
 * Edits the parking anti-theft vibration setting: an on/off switch and a strength level chosen on
 * a seek bar. onCreate reads the member once, and refreshViews copies parkSwitch and parkStrong
 * into switchState and strength; dragging the bar then updates strength and the grade text as it
 * moves. saveStrength sends switchState and strength to the device API. applySettings writes both
 * into the member, saves it, and enables or greys the strength controls according to switchState.
 * With no login, or a device id shorter than five characters, the switch, bar and save button are
 * disabled.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldatro.api.DeviceControlApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 停车防盗
 */
public class SafetyParkActivity extends Activity implements
        SeekBar.OnSeekBarChangeListener {
    private Button backButton;
    private Button switchButton;
    private Button saveButton;
    private TextView gradeText;
    private TextView notesText;
    private RelativeLayout glassLayout;
    SeekBar seekBar;

    Members member = null; // 当前用户
    /**
     * refreshViews maps any parkSwitch above 0 to 1. applySettings treats only 1 as on.
     */
    int switchState = 0; // 开关状态(0, 1)
    /**
     * Tracks the seek bar. onProgressChanged fires for programmatic setProgress calls too whenever
     * the value changes, so restoring the bar also resets this field.
     */
    private int strength = 0; // 强度等级

    ProgressDialog progressDialog = null;

    private String[] sensitivityNames = new String[] { "", "灵敏度: 低", "灵敏度: 中", "灵敏度: 高", "" };
    private String[] touchNotes = new String[] {
            "",
            "轻微触碰",
            "被小偷砸窗、大力剐蹭、上下车等情况会提醒",
            "经过深坑、烂路、坎坷山路等较差的路时发生强烈颠簸会提醒",
            "" };


    private View.OnClickListener backListener = new SafetyParkCloseListener(this);

    private View.OnClickListener switchListener = new SafetyParkToggleListener(this);

    private View.OnClickListener saveListener = new SafetyParkSaveListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safety_park);
        // 读取参数
        member = AppPreferences.getLoginMember(this); // 读取配置
        // 绑定控件
        backButton = (Button) findViewById(R.id.but_back);
        switchButton = (Button) findViewById(R.id.but_switch);
        saveButton = (Button) findViewById(R.id.but_save);
        gradeText = (TextView) findViewById(R.id.txt_grade);
        notesText = (TextView) findViewById(R.id.txt_notes);
        glassLayout = (RelativeLayout) findViewById(R.id.lay_glass);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        // The listener is registered before refreshViews calls setProgress, so that first
        // setProgress also updates strength and gradeText.
        seekBar.setOnSeekBarChangeListener(this);

        // 绑定事件
        backButton.setOnClickListener(backListener);
        switchButton.setOnClickListener(switchListener);
        saveButton.setOnClickListener(saveListener);

        // 固定显示
        notesText.setText("请根据您爱车的密封性、抗震动性能等实际情况，设置一个您认为合适的震动强度。");
        // 加载数据
        if (member != null) { // 已登陆，则刷新显示
            // With no logged-in member, nothing is read and the controls are disabled, as with no
            // bound device.
            refreshViews();
        } else { // 未登陆，则置灰控件
            switchButton.setEnabled(false);
            seekBar.setEnabled(false);
            saveButton.setEnabled(false);
        }
    }

    /**
     * 刷新页面显示
     */
    private void refreshViews() {
        // 检查是否绑定
        if (member.getDeviceId() != null && member.getDeviceId().length() >= 5) {
            // A stored parkSwitch of 2, for example, still turns the switch on and sets
            // switchState to 1.
            if (member.getParkSwitch() > 0) {
                switchState = 1; // 初始化全局变量
                switchButton.setBackgroundResource(R.drawable.setting1);
                // When on, the glass overlay is hidden and the bar and save button are enabled.
                // When off, the overlay is shown and both are disabled.
                glassLayout.setVisibility(View.GONE);
                seekBar.setEnabled(true);
                saveButton.setEnabled(true);
            } else {
                switchState = 0; // 初始化全局变量
                switchButton.setBackgroundResource(R.drawable.setting0);
                glassLayout.setVisibility(View.VISIBLE);
                seekBar.setEnabled(false);
                saveButton.setEnabled(false);
            }
            // For example, a parkStrong of 3 shows "震动强度：3级" and moves the bar to 3, provided 3 is
            // within the bar's maximum.
            strength = member.getParkStrong();
            gradeText.setText("震动强度：" + strength + "级");
            seekBar.setProgress(strength);
        } else {
            // A null device id, or one shorter than five characters, disables the controls and
            // leaves switchState and strength at their defaults of 0.
            switchButton.setEnabled(false);
            seekBar.setEnabled(false);
            saveButton.setEnabled(false);
        }
    }

    /**
     * 修改震动强度
     */
    final void saveStrength() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, "没有可用网络，请检查！");
            // Moving the bar back also resets strength and gradeText through onProgressChanged.
            // switchState takes the raw stored parkSwitch, not the 0/1 mapping that refreshViews
            // uses.
            seekBar.setProgress(member.getParkStrong()); // 恢复显示
            switchState = member.getParkSwitch(); // 恢复状态
        } else {
            // 显示进度
            showProgress();
            // 请求接口保存震动设置
            DeviceControlApi.updateParkingSetting(member.getMemberId(),
                    member.getDeviceId(), switchState, strength,
                    new SafetyParkSetCallBack(this));
        }
    }

    /**
     * 应用设置
     */
    final void applySettings() {
        // 修改用户信息并保存
        member.setParkSwitch(switchState);
        member.setParkStrong(strength);
        AppPreferences.saveLoginMember(this, member); // 保存配置
        // 刷新控件显示
        if (switchState == 1) { // 开启状态
            // 开启防盗
            switchButton.setBackgroundResource(R.drawable.setting1);
            // 激活震动强度设置
            glassLayout.setVisibility(View.GONE);
            seekBar.setEnabled(true);
            saveButton.setEnabled(true);
        } else {
            // 关闭防盗
            switchButton.setBackgroundResource(R.drawable.setting0);
            // 屏蔽震动强度设置
            glassLayout.setVisibility(View.VISIBLE);
            seekBar.setEnabled(false);
            saveButton.setEnabled(false);
        }
    }

    /**
     * 弹出等待进度条
     */
    private void showProgress() {
        // The dialog is cancelable and kept in a package field, so code outside this method can
        // dismiss it.
        progressDialog = ProgressDialog
                .show(this, null, "处理中...", true, true);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // fromUser is ignored: user drags and setProgress calls in code both update strength.
        strength = progress; // 记录值
        gradeText.setText("震动强度：" + strength + "级"); // 显示
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // nothing
    }
}
