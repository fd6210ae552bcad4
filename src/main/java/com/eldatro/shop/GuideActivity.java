/*
 * Shows a guide page from the app's bundled assets in a WebView, with a back button bound to a
 * listener built with this activity.
 */
package com.eldatro.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.eldatro.main.R;

public class GuideActivity extends Activity {

	private Button backButton;
	private WebView guideWebView;
	
	private View.OnClickListener backListener=new GuideFinishListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_guide);
		backButton=(Button)findViewById(R.id.but_back);
		guideWebView=(WebView)findViewById(R.id.webview);
		
		backButton.setOnClickListener(backListener);
		
		guideWebView.loadUrl("file:///android_asset/guide.html");
	}
	
}
