/*
 * Shows a menu of notice categories and opens the screen for the tapped one. onResume refills
 * notices from the shared AppDataCache each time the screen becomes visible. A tap first clears
 * that entry in the cache and then routes by position. Entries 0 and 1 open unconditionally, 2
 * through 7 need a logged-in member with a bound device, and 8 needs only a login. The login and
 * device checks redirect to LoginActivity or ShowActivity when they fail.
 */
package com.eldatro.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.eldatro.adapter.NoticeAdapter;
import com.eldatro.main.ActivityNoticeActivity;
import com.eldatro.main.R;
import com.eldatro.main.SystemNoticeActivity;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Members;
import com.eldatro.model.Notice;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class NoticeActivity extends Activity implements
		AdapterView.OnItemClickListener {
	
	private NoticeAdapter noticeAdapter;
	private ListView listView;
	private Button backButton;
	private List<Notice> notices = new ArrayList<Notice>();
	/**
	 * Read again by ensureLoggedIn on every guarded tap, so a login completed elsewhere is picked
	 * up without recreating the screen.
	 */
	private Members member = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_notice);

		member = AppPreferences.getLoginMember(this);

		backButton = (Button) this.findViewById(R.id.but_back);
		backButton.setOnClickListener(backListener);

		listView = (ListView) this.findViewById(R.id.listView);
		noticeAdapter = new NoticeAdapter(this, notices);
		listView.setAdapter(noticeAdapter);
		listView.setOnItemClickListener(this);
	}

	private View.OnClickListener backListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			NoticeActivity.this.finish();
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Clearing happens before any login or device check, so the entry is cleared even when the
		// tap ends up redirected to LoginActivity or ShowActivity. The list position is used as
		// the cache index.
		AppDataCache.getInstance().clearNotice(position);
		
		// Routing depends on row order matching these case numbers; a position above 8 matches no
		// case and only clears its entry.
		switch (position) {
		case 0:// 系统公告
			this.startActivity(new Intent(this, SystemNoticeActivity.class));
			break;
		case 1:// 活动公告
			this.startActivity(new Intent(this, ActivityNoticeActivity.class));
			break;
		case 2:// 摇一摇
			// With &&, ensureDeviceBound runs only after ensureLoggedIn has stored a non-null
			// member, which it needs because it reads member.getDeviceId().
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, ShakeActivity.class));
			}
			break;
		case 3:// 故障报警
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, FaultActivity.class));
			}
			break;
		case 4:// 蓄电池
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, BatteryActivity.class));
			}
			break;
		case 5:// 启动电压
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, StartupActivity.class));
			}
			break;
		case 6:// 拨打报警
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, DialoutActivity.class));
			}
			break;
		case 7:// 保养
			if (ensureLoggedIn() && ensureDeviceBound()) {
				this.startActivity(new Intent(this, MaintainActivity.class));
			}
			break;
		case 8:// 收入
			// Income is the only guarded entry that does not need a bound device.
			if (ensureLoggedIn()) {
				this.startActivity(new Intent(this, IncomeActivity.class));
			}
			break;
		}
	}
	/**
	 * Rereads the stored member on each call and opens LoginActivity when there is none, returning
	 * false so the caller starts nothing else.
	 */
	private boolean ensureLoggedIn() {
		boolean result = true;
		member = AppPreferences.getLoginMember(this);
		if (member == null) {
			this.startActivity(new Intent(this, LoginActivity.class));
			result = false;
		}
		return result;
	}

	private boolean ensureDeviceBound() {
		boolean result = true;
		// A null device id, or one of five characters or fewer, counts as not bound. For example
		// "12345" sends the user to ShowActivity, while "123456" passes.
		if (member.getDeviceId() == null || member.getDeviceId().length() <= 5) {
			this.startActivity(new Intent(this, ShowActivity.class));
			result = false;
		}
		return result;
	}
	/**
	 * Runs after onCreate and again on return from each opened screen, so entries cleared by a tap
	 * are reflected when the user comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Refilling in place keeps the same list object that was handed to the adapter;
		// notifyDataSetChanged then redraws from it.
		notices.clear();
		notices.addAll(AppDataCache.getInstance().getNotices());
		noticeAdapter.notifyDataSetChanged();
	}
}
