/*
 * Shows the logged-in member's flow code in a single text view, with a back button.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

public class FlowActivity extends Activity {
	private Button backButton;
	private TextView cardText;
	private Members currentMember=null;
	private View.OnClickListener backClickListener=new FlowBackListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flow);
		backButton=(Button)findViewById(R.id.but_back);
		cardText=(TextView)findViewById(R.id.txt_card);
		backButton.setOnClickListener(backClickListener);
		currentMember=AppPreferences.getLoginMember(this);
		// The member is checked first so getFlowCode is never called on null; when either the
		// member or the code is null, the layout's own text stays.
		if (currentMember!=null && currentMember.getFlowCode()!=null) cardText.setText(currentMember.getFlowCode());
	}
	
	
	
}
