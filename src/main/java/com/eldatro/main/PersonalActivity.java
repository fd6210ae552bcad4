/*
 * Shows the member's personal page: it binds the profile header, order shortcuts and service
 * entries, and gives each one a click listener built around this activity. onCreate ends with
 * loadUser, which reads the logged-in member from AppPreferences and fills the header, or shows
 * guest defaults when there is none. refresh reloads the member and then, if the device is online
 * and a member exists, asks StatisticsApi for data-center figures. showDataCenter writes those
 * figures into the counters and the growth bar. The member field is shared state, reset by
 * loadUser and ensureLoggedIn; ensureDeviceBound reads it, so ensureLoggedIn must succeed before
 * ensureDeviceBound is called.
 */
package com.eldatro.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldatro.api.StatisticsApi;
import com.eldatro.car.ShowActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Daily;
import com.eldatro.model.DataCenter;
import com.eldatro.model.Members;
import com.eldatro.model.Total;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;

import java.math.BigDecimal;

public class PersonalActivity extends Activity {
	private Button noticeButton;
	private Button settingButton;	
	private ImageView qrImage;

	/**
	 * Package-visible, unlike the other views; loadUser uses it for the portrait, with icon48 as
	 * the default background.
	 */
	LinearLayout headLayout;
	private LinearLayout qrLayout;
	private LinearLayout orderLayout;
	private LinearLayout waitLayout;
	private LinearLayout sendLayout;
	private LinearLayout sentLayout;
	private LinearLayout finishLayout;
	private LinearLayout wbLayout;
	private LinearLayout ticketLayout;
	private LinearLayout dataLayout;
	private LinearLayout memberLayout;
	private LinearLayout schoolLayout;
	private LinearLayout guestLayout;
	private LinearLayout changeLayout;
	private LinearLayout helpLayout;
	private LinearLayout serviceLayout;
	private LinearLayout addressLayout;
	private LinearLayout signLayout;
	private LinearLayout vehicleLayout;
	private LinearLayout boxLayout;
	private LinearLayout cardLayout;

	private TextView nameText;
	private TextView gradeText;
	private TextView introducerText;
	private TextView coinText;
	private TextView ticketText;
	private TextView orderText;
	private TextView salesText;
	private TextView savingText;
	private TextView growText;
	private TextView bindText;

	private SeekBar growBar;

	/**
	 * Null while nobody is logged in. It is re-read from AppPreferences on every loadUser and
	 * ensureLoggedIn call rather than cached once.
	 */
	private Members member = null;	
	/**
	 * Indexed directly by member.getGrade(), so a grade must lie in 0..7 or the lookup throws.
	 * Grades 5 to 7 map to an empty name and show "级别：" alone.
	 */
	private String[] gradeNames = {"会员", "经销商",  "总经销商", "合伙人", "股东", "", "", ""};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal);

		noticeButton = (Button) findViewById(R.id.but_notice);
		settingButton = (Button) findViewById(R.id.but_setting);

		//二维码图片
		qrImage = (ImageView)this.findViewById(R.id.img_qr);

		headLayout = (LinearLayout)this.findViewById(R.id.img_head);
		nameText = (TextView)this.findViewById(R.id.txt_name);
		gradeText = (TextView)this.findViewById(R.id.txt_grade);
		introducerText = (TextView)this.findViewById(R.id.txt_introducer);
		coinText = (TextView)this.findViewById(R.id.txt_wb);
		ticketText = (TextView)this.findViewById(R.id.txt_ticket);
		orderText = (TextView)this.findViewById(R.id.txt_order);
		salesText = (TextView)this.findViewById(R.id.txt_count);
		savingText = (TextView)this.findViewById(R.id.txt_saving);
		growText = (TextView)this.findViewById(R.id.txt_grow);
		bindText = (TextView)this.findViewById(R.id.txt_bind);

		growBar = (SeekBar) this.findViewById(R.id.seekBar);

		qrLayout = (LinearLayout)this.findViewById(R.id.lay_qr);
		orderLayout = (LinearLayout)this.findViewById(R.id.lay_order);
		waitLayout = (LinearLayout)this.findViewById(R.id.lay_wait);
		sendLayout = (LinearLayout)this.findViewById(R.id.lay_send);
		sentLayout = (LinearLayout)this.findViewById(R.id.lay_sent);
		finishLayout = (LinearLayout)this.findViewById(R.id.lay_finish);
		wbLayout = (LinearLayout)this.findViewById(R.id.lay_wb);
		ticketLayout = (LinearLayout)this.findViewById(R.id.lay_ticket);
		dataLayout = (LinearLayout)this.findViewById(R.id.lay_data);
		memberLayout = (LinearLayout)this.findViewById(R.id.lay_member);
		schoolLayout = (LinearLayout)this.findViewById(R.id.lay_school);
		guestLayout = (LinearLayout)this.findViewById(R.id.lay_guest);
		changeLayout = (LinearLayout)this.findViewById(R.id.lay_change);
		helpLayout = (LinearLayout)this.findViewById(R.id.lay_help);
		serviceLayout = (LinearLayout)this.findViewById(R.id.lay_service);
		addressLayout = (LinearLayout)this.findViewById(R.id.lay_address);
		signLayout = (LinearLayout)this.findViewById(R.id.lay_sign);
		vehicleLayout = (LinearLayout)this.findViewById(R.id.lay_vehicle);
		boxLayout = (LinearLayout)this.findViewById(R.id.lay_box);
		cardLayout = (LinearLayout)this.findViewById(R.id.lay_card);

		// Progress changes only through setProgress calls in loadUser and showDataCenter.
		growBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
            	//再seekbar上屏蔽手指滑动操作
                return true;
            }           
        });   		

		qrImage.setOnClickListener(qrListener);
		noticeButton.setOnClickListener(noticeListener);
		settingButton.setOnClickListener(settingListener);
		headLayout.setOnClickListener(headListener);

		// qrListener is shared with qrImage above, so tapping the image and tapping the row run
		// the same action.
		qrLayout.setOnClickListener(qrListener);
		orderLayout.setOnClickListener(orderListener);
		waitLayout.setOnClickListener(waitListener);
		sendLayout.setOnClickListener(sendListener);
		sentLayout.setOnClickListener(sentListener);
		finishLayout.setOnClickListener(finishListener);
		wbLayout.setOnClickListener(wbListener);
		ticketLayout.setOnClickListener(ticketListener);
		dataLayout.setOnClickListener(dataListener);
		memberLayout.setOnClickListener(memberListener);
		schoolLayout.setOnClickListener(schoolListener);
		guestLayout.setOnClickListener(guestListener);
		changeLayout.setOnClickListener(changeListener);
		helpLayout.setOnClickListener(helpListener);
		serviceLayout.setOnClickListener(serviceListener);
		addressLayout.setOnClickListener(addressListener);
		signLayout.setOnClickListener(signListener);
		vehicleLayout.setOnClickListener(vehicleListener);
		boxLayout.setOnClickListener(boxListener);
		cardLayout.setOnClickListener(cardListener);


		// The listener fields used above are field initializers, which run during construction,
		// before onCreate, so none of them is null when attached.
		loadUser();
	}	

	/**
	 * Fills only the header from the stored member. In the logged-in branch the coin, ticket and
	 * growth counters are left untouched until showDataCenter supplies them.
	 */
	private void loadUser() {
		member = AppPreferences.getLoginMember(this);
		if(member==null) {
			nameText.setText("访客您好");
			gradeText.setText("级别：无");
			introducerText.setText("推荐：无");
			bindText.setText("未绑定");
			headLayout.setBackgroundResource(R.drawable.icon48);
			coinText.setText("0");
			ticketText.setText("0");
			growText.setText("0/100");
			growBar.setProgress(0);	
		} else {
			nameText.setText(member.getNickname());
			gradeText.setText("级别：" + gradeNames[member.getGrade()]);
			// When the introducer name or device ID is null, the text keeps whatever it already
			// showed, for example "推荐：无" from an earlier guest view.
			if(member.getIntroducerName()!=null) {
				introducerText.setText("推荐：" + member.getIntroducerName());
			}
			if(member.getDeviceId()!=null) {
				bindText.setText("已绑定");
			}		

			headLayout.setBackgroundResource(R.drawable.icon48);
			// The portrait path is appended to the host as it stands, so it must begin with "/".
			// PersonalBackgroundTarget receives the loaded image, and the icon set just above stays
			// as the placeholder until it arrives.
			Glide.with(this).load("http://m.shop.example" + member.getPortrait()).into(new PersonalBackgroundTarget(this));
		}			
	}

	private View.OnClickListener noticeListener = new PersonalNoticeClickListener(this);

	private View.OnClickListener settingListener = new PersonalSettingClickListener(this);

	private View.OnClickListener headListener = new PersonalInfoClickListener(this);

	private View.OnClickListener qrListener = new PersonalInvitationButtonListener(this);

	private View.OnClickListener orderListener = new PersonalOrderListClickListener(this);

	private View.OnClickListener waitListener = new PersonalOrderUnpaidClickListener(this);

	private View.OnClickListener sendListener = new PersonalOrderPendingClickListener(this);

	private View.OnClickListener sentListener = new PersonalOrderShippedClickListener(this);

	private View.OnClickListener finishListener = new PersonalOrderDoneClickListener(this);

	private View.OnClickListener wbListener = new PersonalCurrencyClickListener(this);

	private View.OnClickListener ticketListener = new PersonalTicketClickListener(this);

	private View.OnClickListener dataListener = new PersonalDataCenterClickListener(this);

	private View.OnClickListener memberListener = new PersonalInvitationClickListener(this);

	private View.OnClickListener schoolListener = new PersonalSchoolClickListener(this);

	private View.OnClickListener guestListener = new PersonalCustomerClickListener(this);
	
	private View.OnClickListener changeListener = new PersonalChangeMallClickListener(this);

	private View.OnClickListener helpListener = new PersonalHelpClickListener(this);

	private View.OnClickListener serviceListener = new PersonalContactClickListener(this);

	private View.OnClickListener addressListener = new PersonalAddressListClickListener(this);

	private View.OnClickListener signListener = new PersonalSigninClickListener(this);

	private View.OnClickListener vehicleListener = new PersonalVehicleClickListener(this);

	private View.OnClickListener boxListener = new PersonalDeviceClickListener(this);

	private View.OnClickListener cardListener = new PersonalFlowClickListener(this);


	/**
	 * Returns true only when a member is stored. Otherwise it opens LoginActivity and returns
	 * false, so callers must stop on false.
	 */
	final boolean ensureLoggedIn() {		
		member = AppPreferences.getLoginMember(this);
		if(member!=null) {
			return true;			
		} else {
			startActivity(new Intent(this, LoginActivity.class));
		}
		return false;
	}
	/**
	 * Requires a non-null member, so it is meant to follow a successful ensureLoggedIn. A device
	 * ID counts as bound only if it is longer than five characters: "12345" opens ShowActivity and
	 * returns false, while "123456" returns true.
	 */
	final boolean ensureDeviceBound() {		
		if(member.getDeviceId()!=null && member.getDeviceId().length()>5) {			
			return true;			
		} else {
			startActivity(new Intent(this, ShowActivity.class));
		}
		return false;
	}	

	/**
	 * The order matters, because loadDataCenter checks the member that loadUser has just reloaded.
	 */
	public void refresh() {
		Log.e("dddddd", "showPersonalHead-----------------------------");	
		loadUser();
		loadDataCenter();
	}

	private void loadDataCenter() {
		// Offline or guest: no request is sent, and the counters keep their current values, which
		// are the zeros loadUser sets for a guest.
		if(NetworkUtils.isNetworkAvailable(this) && member!=null) {
			StatisticsApi.getDataCenter(member.getMemberId(), new PersonalDataCenterCallback(this));
		} 
	}


	/**
	 * A missing Total or Daily resets its group of counters to zero instead of leaving stale
	 * numbers. Growth is shown out of 100 and also used as the bar's progress, so a grow value of
	 * 35 shows "35/100" and progress 35.
	 */
	void showDataCenter(DataCenter dataCenter) {
		Total total = dataCenter.getTotal();
		if(total!=null) {
			coinText.setText(total.getCoin() + "");
			ticketText.setText(total.getTicket() + "");
			growText.setText(total.getGrow() + "/100");
			growBar.setProgress(total.getGrow());
		} else {
			coinText.setText("0");
			ticketText.setText("0");
			growText.setText("0/100");
			growBar.setProgress(0);	
		}

		Daily daily = dataCenter.getDaily();
		if(daily!=null) {
			orderText.setText(daily.getOrders() + "");
			salesText.setText(daily.getSales() + "");
			savingText.setText(totalIncome(daily) + "");
		} else {
			orderText.setText("0");
			salesText.setText("0");
			savingText.setText("0");
		}
	}


	//改变消息按钮的背景
	public void setNoticeHighlight(boolean isHighlight) {
		// true selects icon73a and false selects icon73; no other state is kept.
		if(isHighlight) {
			noticeButton.setBackgroundResource(R.drawable.icon73a);
		} else {
			noticeButton.setBackgroundResource(R.drawable.icon73);
		}
	}
	
	/**
	 * These lifecycle overrides only call the superclass. Returning to the screen reloads nothing,
	 * so the shown data changes only through onCreate and refresh.
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}

	/**
	 * Each income is turned into a BigDecimal from its string form, so the sum avoids binary
	 * floating-point error. ROUND_UP then rounds away from zero to one decimal: 12.34 + 0.51 =
	 * 12.85 becomes 12.9, and 1.01 + 2.00 = 3.01 becomes 3.1.
	 */
	private double totalIncome(Daily daily) {
		BigDecimal mngIncome = new BigDecimal(daily.getMngIncome() + "");
		BigDecimal saleIncome = new BigDecimal(daily.getSaleIncome() + "");
		return mngIncome.add(saleIncome).setScale(1, BigDecimal.ROUND_UP).doubleValue();
	}	
}
