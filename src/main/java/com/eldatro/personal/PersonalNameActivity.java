/*
 * Nickname editor that loads the logged-in member, prefills the text field with the current
 * nickname, and on save sends the field's text to MemberApi.updateNickname. A SaveNicknameCallback
 * receives this activity and the submitted name, so the value sent and the value handed back stay
 * the same string. Both listeners are created at field initialization with this activity and
 * attached in onCreate once the views exist.
 */
package com.eldatro.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldatro.api.MemberApi;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NetworkUtils;
import com.eldatro.utils.ToastUtils;

/**
 * 修改昵称，保存成功后以 "nickname" 返回
 */
public class PersonalNameActivity extends Activity {
	
	private Button backButton;
	private Button saveButton;
	private EditText nameEdit;
	
	/**
	 * Null when not logged in; saveName dereferences it without checking.
	 */
	Members member = null;
	ProgressDialog progressDialog = null;
	
	private View.OnClickListener backListener = new PersonalNameBackListener(this);
	private View.OnClickListener saveListener = new PersonalNameSaveListener(this);

	/**
	 * The field is prefilled only when a member exists; otherwise it keeps the layout's text.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_name);
		member = AppPreferences.getLoginMember(this);
		
		backButton = (Button)findViewById(R.id.but_back);
		saveButton = (Button)findViewById(R.id.but_save);
		nameEdit = (EditText)findViewById(R.id.edit_name);
		
		backButton.setOnClickListener(backListener);
		saveButton.setOnClickListener(saveListener);
		
		if ( member != null ){
			nameEdit.setText(member.getNickname());
		}
	}
	
	/**
	 * The text is read before the connectivity check and sent as typed; nothing here trims it or
	 * rejects an empty value. The dialog opens before the request starts, and the dialog is
	 * cancelable.
	 */
	final void saveName(){
		String name = nameEdit.getText().toString();
		if ( !NetworkUtils.isNetworkAvailable(this) ){
			ToastUtils.show(this, "没有可用网络，请检查！");
		}else{
			progressDialog = ProgressDialog.show( this, null, "处理中...", true, true);
			MemberApi.updateNickname( member.getMemberId(), name, new SaveNicknameCallback( this, name ) );
		}
	}

}
