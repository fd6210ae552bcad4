/*
 * Shows a page bundled in the app's assets in a WebView, with an agreement checkbox and an enter
 * button. The enter listener is built with this activity and can reach agreeCheckBox, which is
 * package-private.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;

import com.eldatro.main.R;

public class InvitationActivity extends Activity {
	private Button backButton;
	private Button enterButton;
	private WebView webView;
	CheckBox agreeCheckBox;

	private View.OnClickListener backClickListener=new InvitationBackListener(this);
	private View.OnClickListener enterClickListener=new InvitationAgreeListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invitation);
		backButton=(Button)findViewById(R.id.but_back);
		enterButton=(Button)findViewById(R.id.but_enter);
		webView=(WebView)findViewById(R.id.webview);
		agreeCheckBox=(CheckBox)findViewById(R.id.checkBox);
		backButton.setOnClickListener(backClickListener);
		enterButton.setOnClickListener(enterClickListener);
		webView.loadUrl("file:///android_asset/sale.html");
	}
	
	
}
