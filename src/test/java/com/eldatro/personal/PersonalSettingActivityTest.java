/*
 * Covers the settings screen reached from the personal centre: the update check with its confirm
 * dialog and download, the auto-update switch kept in preferences, the bound card line and its
 * editor, and log out. The backend's catalogue version decides whether an update is offered, and
 * answer replies to the dialog shown with the given message. Card and login state are seeded on
 * the backend, then read back through AppPreferences after each action.
 */
package com.eldatro.personal;

import static com.eldatro.member.LoginActivityTest.tap;
import static com.eldatro.member.LoginActivityTest.type;
import static com.eldatro.personal.Centre.answer;
import static com.eldatro.member.LoginActivityTest.loggedIn;
import static com.eldatro.Phone.next;
import static com.eldatro.Phone.open;
import static com.eldatro.personal.Centre.personal;
import static com.eldatro.Phone.post;
import static com.eldatro.personal.Centre.result;
import static com.eldatro.Phone.start;
import static com.eldatro.Phone.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.eldatro.Phone;
import com.eldatro.PhoneTest;
import com.eldatro.main.R;
import com.eldatro.member.LoginActivity;
import com.eldatro.model.Vehicle;
import com.eldatro.system.AppConfig;
import com.eldatro.system.AppPreferences;

import backend.BackendServer;

import org.junit.Test;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

/** Settings: app update, auto-update switch, the bound card, log out. */
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PersonalSettingActivityTest extends PhoneTest {

	@Test
	public void downloadsAndInstallsANewerVersionOnceAgreed() throws Exception {
		BackendServer server = Phone.server();
		PersonalSettingActivity settings = settings();
		// While the catalogue version is not above the app's own code, the check only shows a
		// toast.
		assertEquals("当前版本已经是最新版本", tap(settings, R.id.lay_update));

		// Raising the catalogue version one above the app's code makes the check ask; the negative
		// answer starts no intent at all.
		server.catalogue().put("version", AppConfig.appCode + 1);
		settings.findViewById(R.id.lay_update).performClick();
		answer("检测到有新的版本，是否更新？", Dialog.BUTTON_NEGATIVE);
		assertNull(next());
		settings.findViewById(R.id.lay_update).performClick();
		answer("检测到有新的版本，是否更新？", Dialog.BUTTON_POSITIVE);
		// A one-element array lets the polling lambda keep the intent it took from next.
		Intent[] install = new Intent[1];
		Phone.idleUntil(() -> (install[0] = next()) != null); // the package is downloaded, then handed on after 3 s
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals("OBDApp.apk", apk.getName());
		// The downloaded package is a zip whose version.txt holds the catalogue version, which
		// shows the served file was saved as the install target.
		try (ZipFile zip = new ZipFile(apk)) {
			assertEquals(String.valueOf(AppConfig.appCode + 1), new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
		}
	}

	@Test
	public void autoUpdateSwitchTurnsOffAndOnAndIsKept() throws Exception {
		BackendServer server = Phone.server();
		PersonalSettingActivity settings = settings();
		// The background's resource id reflects the switch: setting1 for on, which is the starting
		// state, and setting0 for off.
		assertEquals(R.drawable.setting1, shadowOf(settings.updateButton.getBackground()).getCreatedFromResId());
		settings.updateButton.performClick();
		assertEquals(R.drawable.setting0, shadowOf(settings.updateButton.getBackground()).getCreatedFromResId());
		assertEquals(0, AppPreferences.getUpdateApp(settings));
		// A newly opened settings screen reads the stored value, so the off state must survive
		// reopening before being turned back on.
		PersonalSettingActivity again = settings();
		assertEquals(R.drawable.setting0, shadowOf(again.updateButton.getBackground()).getCreatedFromResId());
		again.updateButton.performClick();
		assertEquals(R.drawable.setting1, shadowOf(again.updateButton.getBackground()).getCreatedFromResId());
		assertEquals(1, AppPreferences.getUpdateApp(again));
	}

	@Test
	public void showsTheBoundCardAndChangesItForAMemberOnly() throws Exception {
		BackendServer server = Phone.server();
		PersonalSettingActivity guest = settings();
		guest.findViewById(R.id.lay_card).performClick();
		// A guest tapping the card row is sent to LoginActivity instead of the editor.
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

		int id = loggedIn(server);
		// The card is added on the backend before settings opens, so settings has to fetch it,
		// hence the wait on the account line.
		post(server, "cardAdd", "memberId", id, "bankCode", "CMB", "bankName", "招商银行", "accounts", "6214830012345678", "name", "王五");
		PersonalSettingActivity settings = settings();
		Phone.idleUntil(() -> text(settings, R.id.txt_account).equals("招商银行 6214830012345678"));
		assertEquals("招商银行", AppPreferences.getCard(settings).getBankName());
		settings.findViewById(R.id.lay_card).performClick();
		Intent change = next();
		PersonalCardActivity editor = start(change);
		assertEquals("招商银行", text(editor, R.id.txt_bank));
		assertEquals("6214830012345678", text(editor, R.id.edit_account));
		type(editor, R.id.edit_account, "6214830087654321");
		assertEquals("保存成功", tap(editor, R.id.but_save));
		result(settings, change, editor);
		assertEquals("招商银行 6214830087654321", text(settings, R.id.txt_account));
		assertEquals("6214830087654321", server.rows("card", id).get(0).getString("accounts"));
		// Changing the account updates the single existing card row rather than adding a second.
		assertEquals(1, server.rows("card", id).size());
	}

	@Test
	public void logsOutOnceConfirmed() throws Exception {
		BackendServer server = Phone.server();
		int id = loggedIn(server);
		post(server, "cardAdd", "memberId", id, "bankCode", "CMB", "bankName", "招商银行", "accounts", "6214830012345678", "name", "王五");
		PersonalSettingActivity settings = settings();
		// A stored vehicle is saved so the log-out check can show that it is cleared along with
		// member and card.
		AppPreferences.saveVehicle(settings, new Vehicle());
		// The card is fetched asynchronously; waiting until it is stored ensures log out has
		// something to clear.
		Phone.idleUntil(() -> AppPreferences.getCard(settings) != null);
		settings.findViewById(R.id.lay_exit).performClick();
		answer("您确定要退出登录吗？", Dialog.BUTTON_NEGATIVE);
		// Declining the dialog leaves the member logged in.
		assertNotNull(AppPreferences.getLoginMember(settings));
		settings.findViewById(R.id.lay_exit).performClick();
		answer("您确定要退出登录吗？", Dialog.BUTTON_POSITIVE);
		assertNull(AppPreferences.getLoginMember(settings));
		assertNull(AppPreferences.getCard(settings));
		assertNull(AppPreferences.getVehicle(settings));
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
	}

	/** Settings, opened from the personal centre's settings button. */
	private static PersonalSettingActivity settings() throws Exception {
		return open(personal(), R.id.but_setting);
	}
}
