/*
 * Adds a linked mobile number for the logged-in member, or edits an existing one when a Linker is
 * passed in. A Serializable "linker" extra selects edit mode and pre-fills the number field. The
 * save button is handled by a LinkerAddSubmitListener given this activity. addLinker and
 * updateLinker each open the progress dialog before starting their LinkerApi request, with a save
 * callback bound to this activity.
 */
package com.eldatro.car;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.api.LinkerApi;
import com.eldatro.main.R;
import com.eldatro.model.Linker;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

public class LinkerAddActivity extends Activity {
	
	private Button backButton, saveButton;
	EditText mobileEdit;
	
	private Members member = null;
	ProgressDialog progressDialog=null;
	Linker linker=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_linker_add);
		
		member = AppPreferences.getLoginMember(this);
		// A null linker, from a missing extra, means add mode. A non-null one is edited in place
		// by its record id.
		linker = (Linker) this.getIntent().getSerializableExtra("linker");
		
		backButton = (Button) this.findViewById(R.id.but_back);
		saveButton = (Button) this.findViewById(R.id.but_save);
		mobileEdit = (EditText) this.findViewById(R.id.edit_mobile);
		backButton.setOnClickListener(backListener);
		saveButton.setOnClickListener(new LinkerAddSubmitListener(this));
		// Only edit mode pre-fills the field; add mode starts empty.
		if(linker!=null) mobileEdit.setText(linker.getMobile());
	}

	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			LinkerAddActivity.this.finish();
		}
	};
	
	private View.OnClickListener saveListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String mobile=mobileEdit.getText().toString().trim();
			if (mobile.length()!=0) {
				if (!NetworkUtils.isNetworkAvailable(LinkerAddActivity.this)) {
					ToastUtils.showToast(LinkerAddActivity.this, "没有可用网络，请检查！");
					return;
				}
				
				if (linker==null) addLinker(mobile);
				else updateLinker(mobile);
			}
		}
	};
	
	/**
	 * Needs a logged-in member, because the new number is attached to member.getMemberId().
	 */
	final void addLinker(String mobile){
		showProgress();
		LinkerApi.addLinker(member.getMemberId(), mobile, new LinkerAddSaveCallBack(LinkerAddActivity.this));
	}
	
	final void updateLinker(String mobile){
		showProgress();
		// Updates are keyed by the linker's record id rather than the member id, so they can run
		// without reading member.
		LinkerApi.updateLinker(linker.getRecordId(), mobile, new LinkerUpdateSaveCallBack(LinkerAddActivity.this));
	}
	
	/**
	 * The dialog is cancelable, so the user can dismiss it before the save finishes.
	 */
	private void showProgress() {
		progressDialog = ProgressDialog.show(LinkerAddActivity.this, null,
				"处理中...", true, true);
	}
}
