/*
 * Shows a fixed, multi-paragraph description on one screen with a back button; nothing is loaded
 * from the network or from preferences.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.main.R;

public class AboutActivity extends Activity {
	
	private Button backButton;
	private TextView contentText;
	
	/**
	 * Created during field initialisation, before onCreate runs, with this activity passed in; it
	 * is attached to the button only after the layout is inflated.
	 */
	private View.OnClickListener backListener = new AboutFinishListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		
		backButton = (Button)findViewById(R.id.but_back);
		contentText = (TextView)findViewById(R.id.txt_content);
		
		backButton.setOnClickListener(backListener);
		
		// Must run after the findViewById calls above, because loadAboutText writes to
		// contentText.
		loadAboutText();
	}
	
	private void loadAboutText(){
		// Each blank line between paragraphs comes from two newline characters, and the trailing
		// space on each piece stays in the joined text.
		contentText.setText( "星河网络服务有限公司位于滨江新区中 "
				          + "心，地理位置优越，交通便利，主要从事 "
				          + "O2O、C2C、B2B、B2C电子商务平台的 "
				          + "研发，运营，销售及服务等。\n" 
				          + "\n"
				          + "公司研发打造车联网平台、商城、“车卫徕”核心产品智能盒量产将在2019年元月 "
				          + "正式上线，为愿投身于电子商务领域的销售精英提供网上运营渠道，市场营销的方 "
				          + "案，同时亦为中国车联网提供更权威，更正规，更贴心的电子商务服务，打造一个 "
				          + "良性、安全、快速的电子商务平台。\n"
				          + "\n"
				          + "公司拥有强大的市场研究团队和专业电子商务运营队伍，并且具备丰富的打造电子 "
				          + "商务交易平台的实战经验。公司汇聚了大量O2O、C2C、B2B、B2C电子商务行业 "
				          + "精英，已组成专业化的市场调研、分析、推广和客户服务团队，同时公司专注于技 "
				          + "术实力的投资，以打造全国车联网电子商务交易平台、另外，拥有一流的工作环境 "
				          + "及完备的管理体系是公司始终坚持的团队原则。运用全新而独特的理念，致力为包 "
				          + "括但不限于有意电子商务市场的厂家商户以及个人网民，提供专业优质的B2C交易服务。\n"
				          + "\n"
		);
	}
	

}
