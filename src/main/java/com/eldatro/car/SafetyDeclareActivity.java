/*
 * Declaration screen with an agreement checkbox, a link, a close button and a confirm button. It
 * reads a typeId extra from the launching intent. Each of its five click handlers is a separate
 * listener object built with this activity. startButton, agreeCheck, glassLayout and typeId have
 * package access, so code in this package can read and change them.
 */
package com.eldatro.car;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldatro.main.R;

/**
 * 声明
 */
public class SafetyDeclareActivity extends Activity {
	private Button backButton;
	Button startButton;
	private Button closeButton;
	CheckBox agreeCheck;
	private TextView linkText;
	RelativeLayout glassLayout;

	/**
	 * onCreate always overwrites this field, with the intent's "typeId" extra or with 1 when the
	 * extra is missing.
	 */
	int typeId = 1;

	private View.OnClickListener backListener = new SafetyDeclareCloseListener(this);
	
	private View.OnClickListener closeListener = new SafetyDeclareHideListener(this);
	
	private View.OnClickListener checkListener = new SafetyDeclareCheckListener(this);
	
	private View.OnClickListener linkListener = new SafetyDeclareShowListener(this);
	
	private View.OnClickListener startListener = new SafetyDeclareConfirmListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_safety_declare);
		// 读取参数
		typeId = getIntent().getIntExtra("typeId", 1);
		// 绑定控件
		backButton = (Button) findViewById(R.id.but_back);
		startButton = (Button) findViewById(R.id.but_start);
		closeButton = (Button) findViewById(R.id.but_close);
		agreeCheck = (CheckBox) findViewById(R.id.checkBox);
		linkText = (TextView) findViewById(R.id.txt_link);
		glassLayout = (RelativeLayout) findViewById(R.id.lay_glass);
		// 绑定事件
		backButton.setOnClickListener(backListener);
		startButton.setOnClickListener(startListener);
		closeButton.setOnClickListener(closeListener);
		agreeCheck.setOnClickListener(checkListener);
		linkText.setOnClickListener(linkListener);
		// The confirm button gets the rect_blue background at creation, whatever the checkbox
		// state is.
		startButton.setBackgroundResource(R.drawable.rect_blue);
	}
}
