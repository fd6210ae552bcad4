/*
 * Static page whose only behaviour is attaching a SchoolCloseListener, built with this activity at
 * field initialization, to the back button once the layout is inflated.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.eldatro.main.R;

/**
 * 商学院：静态页面，只有返回按钮
 */
public class SchoolActivity extends Activity {
	
	private Button backButton;
	
	private View.OnClickListener backListener = new SchoolCloseListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_school);
		
		backButton = (Button)findViewById(R.id.but_back);
		
		backButton.setOnClickListener(backListener);
	}

}
