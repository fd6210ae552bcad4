/*
 * Shows the logged-in member's driving-economy figures next to a matching "public" figure for each
 * metric, and draws each pair as two bars. onCreate reads the member from AppPreferences, binds
 * every view and, when a member exists, loadEconomy checks the network, opens a progress dialog
 * and requests the data from EvaluatingApi with an EconomyCallBack bound to this activity.
 * showEconomy fills the text views and sizes the bars from an Economy result. It writes to the
 * fields set by bindViews, so bindViews must have run before any result is shown.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldatro.api.EvaluatingApi;
import com.eldatro.main.R;
import com.eldatro.model.Economy;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class EconomyActivity extends Activity{
	
	private TextView daysText,dateText,mileageText,tripDaysText,moneyText,costPerKmText,consumeText,result1Text,result2Text,consumePublicText;
	private TextView idlingText,idlingPublicText,accelText,accelPublicText,brakeText,brakePublicText,avgText,avgPublicText,tempText,tempPublicText;
	private LinearLayout idlingLayout,idlingPublicLayout,accelLayout,accelPublicLayout,brakeLayout,brakePubLayout,avgLayout,avgPubLayout,tempLayout,tempPubLayout;
	private Button backButton;
	
	/**
	 * Stays null when no one is logged in, and in that case no request is made and the views keep
	 * their layout defaults.
	 */
	private Members member = null;
	/**
	 * Set by showProgress and package-visible, so code elsewhere in the package can reach the
	 * dialog to close it.
	 */
	ProgressDialog progressDialog=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before bindViews and the back-button lookup, because findViewById searches the
		// layout inflated here.
		this.setContentView(R.layout.activity_economy);
		
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);	
		
		// Binding happens before the request starts, so the views exist by the time a result can
		// be shown.
		bindViews();
		
		if (member != null) {
			loadEconomy();
		}
	}
	
	private void loadEconomy(){
		// Without a network the method only shows a toast ("no network available, please check")
		// and returns, so no dialog is opened and nothing is requested.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, "没有可用网络，请检查！");
			return;
		}
		
		showProgress();
		// The request is keyed by the member id, which is why onCreate only calls this with a
		// non-null member.
		EvaluatingApi.getEconomyResult(member.getMemberId(), new EconomyCallBack(this));
	}
	
	final void showEconomy(Economy economy){
		// Concatenating with "" turns a number into text; passing a bare int would pick
		// TextView.setText(int), which looks up a string resource instead.
		daysText.setText(economy.getDays()+"");
		dateText.setText(economy.getDateString());
		mileageText.setText(economy.getMileage()+"km");
		// Same day count as above, followed by the suffix for "days' mileage"; the amounts below
		// carry yuan and yuan-per-km suffixes.
		tripDaysText.setText(economy.getDays()+"天里程");
		moneyText.setText(economy.getSpend()+"元");
		costPerKmText.setText(economy.getCost()+"元/km");
		consumeText.setText(economy.getConsume()+"");
		consumePublicText.setText(economy.getConsumePublic()+"");
		
		idlingText.setText(economy.getIdling()+"");
		idlingPublicText.setText(economy.getIdlingPublic()+"");
		accelText.setText(economy.getAccelerate()+"");
		accelPublicText.setText(economy.getAccelPublic()+"");
		brakeText.setText(economy.getBrake()+"");
		brakePublicText.setText(economy.getBrakePublic()+"");
		avgText.setText(economy.getAverage()+"");
		avgPublicText.setText(economy.getAveragePublic()+"");
		tempText.setText(economy.getTemperature()+"");
		tempPublicText.setText(economy.getTempPublic()+"");
		
		// Lower consumption wins: the member's label gets "败" (loss) and the public one "胜" (win)
		// only when the member's value is strictly higher. A tie goes to the member, for example 8
		// against 8 shows "胜" first.
		if (economy.getConsume()>economy.getConsumePublic()) {
			result1Text.setText("败");
			result2Text.setText("胜");
		}
		else{
			result1Text.setText("胜");
			result2Text.setText("败");
		}
		
		// Bar heights are pixel values for LayoutParams.height. Each metric picks one scale factor
		// from thresholds that both values must be under, so a pair is always drawn at the same
		// scale and stays comparable.
		int idlingHei=0,idlingPubHei=0,accHei=0,accPubHei=0,brakeHei=0,brakePubHei=0,avgHei=0,avgPubHei=0,tempHei=0,tempPubHei=0;
		// When both idling values are under 75 they are doubled, e.g. 30 and 60 become 60 and 120.
		// If either reaches 75, both are drawn unscaled, e.g. 80 and 30 stay 80 and 30.
		if (economy.getIdling()<75&&economy.getIdlingPublic()<75) {
			idlingHei=economy.getIdling()*2;
			idlingPubHei=economy.getIdlingPublic()*2;
		}
		else {
			idlingHei=economy.getIdling();
			idlingPubHei=economy.getIdlingPublic();
		}
		// Changing the height on the fetched params is not enough on its own; setLayoutParams is
		// what makes the view lay itself out again with the new height.
		ViewGroup.LayoutParams layIdl=idlingLayout.getLayoutParams();
		layIdl.height=idlingHei;
		idlingLayout.setLayoutParams(layIdl);
		ViewGroup.LayoutParams layIdlpub=idlingPublicLayout.getLayoutParams();
		layIdlpub.height=idlingPubHei;
		idlingPublicLayout.setLayoutParams(layIdlpub);
		// Four tiers, chosen by the larger value of the pair: both under 1 uses ×100, both under 5
		// uses ×30, both under 10 uses ×10, otherwise ×5. For example 3 and 4 become 90 and 120,
		// but 3 and 7 fall to the ×10 tier and give 30 and 70.
		if (economy.getAccelerate()<1&&economy.getAccelPublic()<1) {
			accHei=economy.getAccelerate()*100;
			accPubHei=economy.getAccelPublic()*100;
		}
		else if (economy.getAccelerate()<5&&economy.getAccelPublic()<5) {
			accHei=economy.getAccelerate()*30;
			accPubHei=economy.getAccelPublic()*30;
		}
		else if (economy.getAccelerate()<10&&economy.getAccelPublic()<10) {
			accHei=economy.getAccelerate()*10;
			accPubHei=economy.getAccelPublic()*10;
		}
		else{
			accHei=economy.getAccelerate()*5;
			accPubHei=economy.getAccelPublic()*5;
		}
		ViewGroup.LayoutParams layAccel=accelLayout.getLayoutParams();
		layAccel.height=accHei;
		accelLayout.setLayoutParams(layAccel);
		ViewGroup.LayoutParams layAccelpub=accelPublicLayout.getLayoutParams();
		layAccelpub.height=accPubHei;
		accelPublicLayout.setLayoutParams(layAccelpub);
		// Brake bars use the same four tiers and factors as acceleration.
		if (economy.getBrake()<1&&economy.getBrakePublic()<1) {
			brakeHei=economy.getBrake()*100;
			brakePubHei=economy.getBrakePublic()*100;
		}
		else if (economy.getBrake()<5&&economy.getBrakePublic()<5) {
			brakeHei=economy.getBrake()*30;
			brakePubHei=economy.getBrakePublic()*30;
		}
		else if (economy.getBrake()<10&&economy.getBrakePublic()<10) {
			brakeHei=economy.getBrake()*10;
			brakePubHei=economy.getBrakePublic()*10;
		}
		else{
			brakeHei=economy.getBrake()*5;
			brakePubHei=economy.getBrakePublic()*5;
		}
		ViewGroup.LayoutParams layBrake=brakeLayout.getLayoutParams();
		layBrake.height=brakeHei;
		brakeLayout.setLayoutParams(layBrake);
		ViewGroup.LayoutParams layBrakepub=brakePubLayout.getLayoutParams();
		layBrakepub.height=brakePubHei;
		brakePubLayout.setLayoutParams(layBrakepub);
		// Tiers ×10, ×5, ×2 and ×1 apply under 10, 20, 50 and 150, e.g. 12 and 18 give 60 and 90.
		// No branch matches when either value is 150 or more, so both heights keep their initial
		// 0.
		if (economy.getAverage()<10&&economy.getAveragePublic()<10) {
			avgHei=economy.getAverage()*10;
			avgPubHei=economy.getAveragePublic()*10;
		}
		else if (economy.getAverage()<20&&economy.getAveragePublic()<20) {
			avgHei=economy.getAverage()*5;
			avgPubHei=economy.getAveragePublic()*5;
		}
		else if (economy.getAverage()<50&&economy.getAveragePublic()<50) {
			avgHei=economy.getAverage()*2;
			avgPubHei=economy.getAveragePublic()*2;
		}
		else if (economy.getAverage()<150&&economy.getAveragePublic()<150) {
			avgHei=economy.getAverage();
			avgPubHei=economy.getAveragePublic();
		}
		ViewGroup.LayoutParams layAvg=avgLayout.getLayoutParams();
		layAvg.height=avgHei;
		avgLayout.setLayoutParams(layAvg);
		ViewGroup.LayoutParams layAvgpub=avgPubLayout.getLayoutParams();
		layAvgpub.height=avgPubHei;
		avgPubLayout.setLayoutParams(layAvgpub);
		// Temperature uses the idling rule: both under 75 doubles, otherwise both are drawn as
		// they are.
		if (economy.getTemperature()<75&&economy.getTempPublic()<75) {
			tempHei=economy.getTemperature()*2;
			tempPubHei=economy.getTempPublic()*2;
		}
		else {
			tempHei=economy.getTemperature();
			tempPubHei=economy.getTempPublic();
		}
		ViewGroup.LayoutParams layTemp=tempLayout.getLayoutParams();
		layTemp.height=tempHei;
		tempLayout.setLayoutParams(layTemp);
		ViewGroup.LayoutParams layTemppub=tempPubLayout.getLayoutParams();
		layTemppub.height=tempPubHei;
		tempPubLayout.setLayoutParams(layTemppub);
	}
	
	/**
	 * The dialog has no title, is indeterminate, and is cancelable, so the user can dismiss it
	 * with Back while the request is still running.
	 */
	private void showProgress() {
		progressDialog = ProgressDialog.show(EconomyActivity.this, null,
				"处理中...", true, true);
	}
	
	/**
	 * Field initializers run when the activity object is constructed, so this listener already
	 * exists when onCreate attaches it.
	 */
	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			EconomyActivity.this.finish();
		}
	};
	
	/**
	 * The ids come from activity_economy; each cast assumes that view type in the layout, and a
	 * missing id would leave the field null.
	 */
	private void bindViews(){
		daysText=(TextView) this.findViewById(R.id.txt_days);
		dateText=(TextView) this.findViewById(R.id.txt_date);
		mileageText=(TextView) this.findViewById(R.id.txt_mileage);
		tripDaysText=(TextView) this.findViewById(R.id.txt_days2);
		moneyText=(TextView) this.findViewById(R.id.txt_money);
		costPerKmText=(TextView) this.findViewById(R.id.txt_amount);
		consumeText=(TextView) this.findViewById(R.id.txt_oil);
		result1Text=(TextView) this.findViewById(R.id.txt_result1);
		result2Text=(TextView) this.findViewById(R.id.txt_result2);
		consumePublicText=(TextView) this.findViewById(R.id.txt_oilPub);
		
		idlingText=(TextView) this.findViewById(R.id.txt_idling);
		idlingPublicText=(TextView) this.findViewById(R.id.txt_idlingPub);
		accelText=(TextView) this.findViewById(R.id.txt_accel);
		accelPublicText=(TextView) this.findViewById(R.id.txt_accelPub);
		brakeText=(TextView) this.findViewById(R.id.txt_brake);
		brakePublicText=(TextView) this.findViewById(R.id.txt_brakePub);
		avgText=(TextView) this.findViewById(R.id.txt_avg);
		avgPublicText=(TextView) this.findViewById(R.id.txt_avgPub);
		tempText=(TextView) this.findViewById(R.id.txt_temp);
		tempPublicText=(TextView) this.findViewById(R.id.txt_tempPub);
		
		idlingLayout=(LinearLayout) this.findViewById(R.id.lay_idling);
		idlingPublicLayout=(LinearLayout) this.findViewById(R.id.lay_idlingPub);
		accelLayout=(LinearLayout) this.findViewById(R.id.lay_accel);
		accelPublicLayout=(LinearLayout) this.findViewById(R.id.lay_accelPub);
		brakeLayout=(LinearLayout) this.findViewById(R.id.lay_brake);
		brakePubLayout=(LinearLayout) this.findViewById(R.id.lay_brakePub);
		avgLayout=(LinearLayout) this.findViewById(R.id.lay_avg);
		avgPubLayout=(LinearLayout) this.findViewById(R.id.lay_avgPub);
		tempLayout=(LinearLayout) this.findViewById(R.id.lay_temp);
		tempPubLayout=(LinearLayout) this.findViewById(R.id.lay_tempPub);
	}
}
