/*
 * Displays a static contact layout whose only wired control is a back button, given a listener
 * that holds this activity.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.eldatro.main.R;

public class ContactActivity extends Activity {
	
	private Button backButton;
	
	private View.OnClickListener backListener = new ContactBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		
		backButton = (Button)findViewById(R.id.but_back);
		
		backButton.setOnClickListener(backListener);
	}

}
