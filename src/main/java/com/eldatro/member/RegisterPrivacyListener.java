/*
 * Privacy-link handler. It starts PrivacyActivity on top of the registration screen without
 * finishing that screen.
 */
package com.eldatro.member;

import android.content.Intent;
import android.view.View;

class RegisterPrivacyListener implements View.OnClickListener {

	final RegisterActivity activity;
	
	RegisterPrivacyListener(RegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.activity, PrivacyActivity.class);
		this.activity.startActivity(intent);
	}
}
