/*
 * Turns comma-separated text messages into Remote objects and spreads them through the app as
 * broadcasts. Callers hand messages to enqueue, which stores them in a bounded queue; a background
 * thread started by the constructor takes them one at a time and parses each with parseRemote.
 * dispatch then uses the message type to choose which action to send, whether to update a cached
 * notice and whether to play a voice alert. getInstance lazily builds one shared dispatcher, while
 * each direct construction starts its own thread and queue. Every broadcast is limited to this
 * app's package and carries the Remote as the extra named remote.
 */
package com.eldatro.message;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.eldatro.main.OBDApplication;
import com.eldatro.main.R;
import com.eldatro.model.Members;
import com.eldatro.model.Remote;
import com.eldatro.system.AppDataCache;
import com.eldatro.system.AppPreferences;
import com.eldatro.utils.NumberUtils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class MessageDispatcher {
	private Thread thread;
	/**
	 * Set only inside the synchronized getInstance, so concurrent first callers still share one
	 * dispatcher.
	 */
	private static MessageDispatcher instance = null;
	private BlockingQueue<String> queue;
	private OBDApplication app;
	/**
	 * Indexed by message type to fill in the type name; only types 0 to 16 get one, while types
	 * such as 20 or 60 keep no name.
	 */
	private String[] typeNames = new String[] { "心跳", "注册", "车辆启动", "车辆已熄火",
			"停车震动", "行车震动", "停车信息", "行车轨迹点", "电瓶异常", "车辆体检", "电压检测", "车辆故障",
			"停车电压", "盒子已拨出", "急刹车", "急踩油门", "原地怠速" };

	public MessageDispatcher() {
		// Holds at most 100 waiting messages; enqueue uses add, so a full queue throws
		// IllegalStateException instead of blocking the caller.
		queue = new ArrayBlockingQueue<String>(100);
		app = OBDApplication.getInstance();
		thread = new Thread(new DispatchRunnable(this));
		thread.start();
	}

	public static synchronized MessageDispatcher getInstance() {
		if (instance == null)
			instance = new MessageDispatcher();
		return instance;
	}

	/**
	 * Loops forever: take blocks until a message arrives, and any exception, interruption
	 * included, is printed and the loop goes on, so the thread never ends by itself.
	 */
	void consumeQueue() {
		while (true) {
			try {
				dispatch(queue.take());
				Thread.sleep(1);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * May be called from any thread; the parsing and broadcasting happen later on the consumer
	 * thread.
	 */
	public void enqueue(String message) {
		queue.add(message);
	}

	private void dispatch(String message) {
		if (message != null) {
			Remote remote = parseRemote(message);
			if (remote != null) {
				Log.e("dddd", "--------------------------:"
						+ remote.getMessageType() + "," + remote.getContent());
				// Types 15 and 16 have names but no case, so like any other unlisted type they are
				// dropped after logging.
				switch (remote.getMessageType()) {
				case 0:
					broadcastSystemNotify(remote);
					break;
				case 1:
					broadcastActivityNotice(remote);
					break;
				case 2:
					// For a startup, content 0 plays one sound and any other value plays the
					// other.
					if (NumberUtils.toInt(remote.getContent()) == 0) {
						playSound(R.raw.qdlh);
					} else {
						playSound(R.raw.qdygz);
					}
					broadcastStartup(remote);
					break;
				case 3:
					broadcastFlameout(remote);
					break;
				case 4:
					playSound(R.raw.clzd);
					broadcastParkShake(remote);
					break;
				case 5:
					playSound(R.raw.clzd);
					broadcastRunningShake(remote);
					break;
				case 6:
					broadcastMaintenanceNotice(remote);
					break;
				case 7:
					broadcastTrailPoint(remote);
					break;
				case 8:
					playSound(R.raw.dpyc);
					broadcastBatteryFault(remote);
					break;
				case 9:
					broadcastCarCheck(remote);
					break;
				case 10:
					broadcastVoltageFault(remote);
					break;
				case 11:
					playSound(R.raw.clgz);
					broadcastCarFault(remote);
					break;
				case 12:
					broadcastBoxDialout(remote);
					break;
				case 13:
					playSound(R.raw.hzbc);
					broadcastBoxDialoutAlert(remote);
					break;
				case 14:
					// Type 14 plays its own sound but reuses the car-fault notice and action.
					playSound(R.raw.swgg);
					broadcastCarFault(remote);
					break;
				// Types 20 and 41 to 46 are forwarded unchanged under their own action names, with
				// no notice update and no sound.
				case 20:
					broadcastRemote(remote, "VEHICLE_CHECK_REQUEST");
					break;
				case 41:
					broadcastRemote(remote, "VOLTAGE_CHECK_REQUEST");
					break;
				case 42:
					broadcastRemote(remote, "PARKING_SHAKE_SETTING");
					break;
				case 43:
					broadcastRemote(remote, "RUNNING_SHAKE_SETTING");
					break;
				case 44:
					broadcastRemote(remote, "WATER_HEAT_SETTING");
					break;
				case 45:
					broadcastRemote(remote, "STARTUP_STOP_SWITCH");
					break;
				case 46:
					broadcastRemote(remote, "BATTERY_WARN_SWITCH");
					break;
				case 50:
					broadcastBoxFault(remote);
					break;
				case 60:
					broadcastProfitNotice(remote);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Setting the package limits delivery to receivers inside this app.
	 */
	private void broadcast(Intent intent) {
		intent.setPackage(app.getPackageName());
		app.sendBroadcast(intent);
	}

	private void broadcastTrailPoint(Remote remote) {
		Intent intent = new Intent("MESSAGE_TRAIL_POINT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastRemote(Remote remote, String action) {
		Intent intent = new Intent(action);
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastSystemNotify(Remote remote) {
		AppDataCache.getInstance().updateNotice(0, "系统通知");
		Intent intent = new Intent("SYSTEM_NOTIFY");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	/**
	 * Activity notices share the system-notify action with system notifications,
	 * so receivers cannot tell them apart by action.
	 */
	private void broadcastActivityNotice(Remote remote) {
		AppDataCache.getInstance().updateNotice(1, "活动公告");
		Intent intent = new Intent("SYSTEM_NOTIFY");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastStartup(Remote remote) {
		// Startup and flameout both pass notice id 5 and differ only in the text.
		AppDataCache.getInstance().updateNotice(5, "车辆已启动");
		Intent intent = new Intent("MESSAGE_STARTUP");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastFlameout(Remote remote) {
		AppDataCache.getInstance().updateNotice(5, "车辆已熄火");
		Intent intent = new Intent("MESSAGE_FLAMEOUT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastParkShake(Remote remote) {
		AppDataCache.getInstance().updateNotice(2,
				"车辆发生震动，请注意查看！");
		Intent intent = new Intent("MESSAGE_PARK_SHAKE");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastRunningShake(Remote remote) {
		AppDataCache.getInstance().updateNotice(2,
				"车辆发生震动，请注意查看！");
		Intent intent = new Intent("MESSAGE_RUNNING_SHAKE");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastBatteryFault(Remote remote) {
		AppDataCache.getInstance().updateNotice(4,
				"电瓶出现异常，点击查询详情");
		Intent intent = new Intent("MESSAGE_BATTERY_FAULT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastCarCheck(Remote remote) {
		Intent intent = new Intent("MESSAGE_CAR_CHECK");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastVoltageFault(Remote remote) {
		Intent intent = new Intent("MESSAGE_VOLTAGE_FAULT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastCarFault(Remote remote) {
		AppDataCache.getInstance().updateNotice(3,
				"车辆出现故障，点击查询详情");
		Intent intent = new Intent("MESSAGE_CAR_FAULT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastBoxDialout(Remote remote) {
		// Types 12 and 13 use the same notice id and the same action; receivers can tell them
		// apart only by the message type inside the Remote.
		AppDataCache.getInstance().updateNotice(6, "智能盒已经插入");
		Intent intent = new Intent("MESSAGE_BOX_DIALOUT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastBoxDialoutAlert(Remote remote) {
		AppDataCache.getInstance().updateNotice(6,
				"智能盒已经拨出，车辆将失去保护");
		Intent intent = new Intent("MESSAGE_BOX_DIALOUT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastBoxFault(Remote remote) {
		AppDataCache.getInstance().updateNotice(6, "智能盒出现故障，点击查看详情");
		Intent intent = new Intent("MESSAGE_BOX_FAULT");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastMaintenanceNotice(Remote remote) {
		AppDataCache.getInstance().updateNotice(7,
				"保养提醒");
		Intent intent = new Intent("SYSTEM_NOTIFY");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	private void broadcastProfitNotice(Remote remote) {
		AppDataCache.getInstance().updateNotice(8, "收益通知");
		// Profit notices go out under the park-shake action, so park-shake receivers also get them
		// and can tell them apart only by message type.
		Intent intent = new Intent("MESSAGE_PARK_SHAKE");
		intent.putExtra("remote", remote);
		broadcast(intent);
	}

	/**
	 * Parses type,content[,validateCode]. For example, 2,0,abc gives type 2, content 0 and
	 * validate code abc, while a message with no comma or a non-numeric first field gives null.
	 */
	private Remote parseRemote(String message) {
		Remote remote = null;
		try {
			// split drops trailing empty fields, so the message 5, yields one field and is
			// rejected.
			String[] strs = message.split(",");
			if (strs != null && strs.length >= 2 && NumberUtils.isNumber(strs[0])) {
				remote = new Remote();
				remote.setMessageType(Integer.parseInt(strs[0]));
				if (remote.getMessageType() < typeNames.length) {
					remote.setTypeName(this.typeNames[remote.getMessageType()]);
				}
				remote.setContent(strs[1]);
				if (strs.length > 2)
					remote.setValidateCode(strs[2]);
			} else {
				remote = null;
			}
		} catch (Exception e) {
			Log.e("dddd", "-eeee------------------------:" + e.getMessage());
		}
		return remote;
	}

	// 启动语音
	private void playSound(int voice) {
		// Plays only when a member is logged in and has the voice flag set to 1; each call creates
		// a new player and attaches a completion listener before starting it.
		Members members = AppPreferences.getLoginMember(OBDApplication
				.getInstance());
		if (members != null && members.getVoice() == 1) {
			MediaPlayer player = MediaPlayer.create(OBDApplication.getInstance(), voice);
			player.setOnCompletionListener(new SoundReleaseListener());
			player.start();
		}
	}
}
