/*
 * Shows a page bundled in the app's assets inside a WebView, with a back button handled by
 * PrivacyCloseListener. The registration screen's privacy link opens it.
 */
package com.eldatro.member;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.eldatro.main.R;

public class PrivacyActivity extends Activity {
	
	private Button    backButton;
	private WebView   webView;
	
	private View.OnClickListener backClickListener = new PrivacyCloseListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_privacy);
		
		this.backButton = (Button) this.findViewById(R.id.but_back);
		this.webView = (WebView) this.findViewById(R.id.webview);
		
		this.backButton.setOnClickListener(this.backClickListener);
		
		this.webView.loadUrl("file:///android_asset/register.html");
	}
}
