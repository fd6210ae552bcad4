/*
 * Shows the unbind screen: a password field, an unbind button and separate layouts for the form,
 * the success message and the buttons. onCreate only finds the views, loads the logged-in member
 * and attaches UnbindConfirmListener and UnbindBackListener, each given this activity. The
 * layouts, password field, member and showProgress are package-private, within reach of classes in
 * this package.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

public class UnbindActivity extends Activity {
	private Button backButton = null;
	private Button unbindButton = null;
		
	LinearLayout unbindLayout = null;
	LinearLayout successLayout = null;
	LinearLayout buttonLayout = null;
	EditText passwordEdit = null;
	
	/**
	 * Read once in onCreate; null when no member is logged in.
	 */
	Members member = null;
	
	ProgressDialog progressDialog = null;	
	
	private View.OnClickListener unbindListener = new UnbindConfirmListener(this);	
	private View.OnClickListener backListener = new UnbindBackListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_unbind);		
		this.member = AppPreferences.getLoginMember(this);		
		
		this.unbindLayout = (LinearLayout)this.findViewById(R.id.lay_unbind);
		this.successLayout = (LinearLayout)this.findViewById(R.id.lay_success);
		this.buttonLayout = (LinearLayout)this.findViewById(R.id.lay_button);
		
		this.backButton = (Button)this.findViewById(R.id.but_back);
		this.unbindButton = (Button)this.findViewById(R.id.but_unbind);
		
		this.passwordEdit = (EditText) this.findViewById(R.id.edit_password);
		
		this.backButton.setOnClickListener(this.backListener);
		this.unbindButton.setOnClickListener(this.unbindListener);
	}
	
	/**
	 * No title, indeterminate and cancelable by the user; kept in progressDialog so it can be
	 * dismissed later.
	 */
	final void showProgress(){
		this.progressDialog = ProgressDialog.show(this, null, "处理中...", true, true);
	}	
}
