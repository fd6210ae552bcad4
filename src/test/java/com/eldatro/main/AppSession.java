/*
 * Runs the app interactively under Robolectric. It launches the package's launcher activity
 * against the backend server, then reads commands typed on standard input on a separate thread and
 * applies each one to the top screen or to a showing dialog. After each command it prints the
 * visible view tree and saves a screenshot. A stack of activity controllers follows the screens.
 * settle advances the main looper, draws the top window, pushes newly started activities, pops
 * finished ones, and echoes each new toast and SMS code.
 */
package com.eldatro.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldatro.Phone;
import com.eldatro.model.Members;
import com.eldatro.system.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import backend.BackendServer;

/** Not a test: the host's part of RunApp. Plays the phone for the app, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {

	/**
	 * The top of the stack is the screen shown. The bottom entry is never popped, so top() always
	 * has an activity to return.
	 */
	private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
	/**
	 * Counts screenshots so that each file gets a new name.
	 */
	private int shots = 0;
	/**
	 * Compared by identity, so each toast object is printed once.
	 */
	private CharSequence lastToast = null;
	private BackendServer server;
	/**
	 * The last SMS code printed per mobile number, so that a code already printed is not printed
	 * again.
	 */
	private final Map<String, String> messages = new HashMap<>();

	@Test
	public void run() throws Exception {
		server = Phone.server();
		Application app = RuntimeEnvironment.getApplication();
		// The launcher intent's component names the activity class that open builds.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		System.out.println("Application: " + app.getClass().getName() + ", server on 127.0.0.1:" + server.port());
		// The app runs for six seconds before anything is shown.
		open(launch);
		settle(6000); // the splash screen waits 3 s, then the shop home loads its pictures
		show();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		BlockingQueue<String> typed = new LinkedBlockingQueue<>();
		// On end of input or a read error, quit is queued so that the loop stops the server and
		// returns.
		Thread reader = new Thread(() -> { // the phone runs on while a command is being typed
			try {
				for (String line; (line = in.readLine()) != null; ) typed.add(line);
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
			typed.add("quit");
		});
		// Daemon, so a reader blocked on input does not keep the JVM alive.
		reader.setDaemon(true);
		reader.start();
		while (true) {
			// poll does not block. With nothing typed, settle runs the app another 100 ms, so
			// timers and server answers keep arriving.
			String line = typed.poll();
			if (line == null) { settle(100); continue; }
			// Splits into at most three parts, so the last keeps its spaces. For example, "text
			// txt_code A 12" gives the id txt_code and the text "A 12".
			String[] cmd = line.trim().split(" ", 3);
			View root = top().getWindow().getDecorView();
			Dialog dialog = ShadowDialog.getLatestDialog();
			// A showing dialog replaces the screen as the root for tree, click and text.
			if (dialog != null && dialog.isShowing()) root = dialog.getWindow().getDecorView();
			switch (cmd[0]) {
			case "quit": server.stop(); return;
			case "tree": print(root, ""); continue;
			case "shot": shot(); continue;
			case "back": top().onBackPressed(); break;
			// Takes the whole line after the four letters of "push", trimmed, so the pushed text
			// may hold spaces.
			case "push": Phone.push(line.trim().substring(4).trim()); break;
			case "locate": Phone.locate(Double.parseDouble(cmd[1]), Double.parseDouble(cmd[2])); break;
			case "report":
				Members member = AppPreferences.getLoginMember(app);
				// report needs a logged-in member and both a kind and JSON. The JSON is the third
				// part, so it may hold spaces.
				if (member == null || cmd.length < 3) { System.out.println("report KIND JSON, once logged in"); continue; }
				System.out.println("reported: " + server.report(cmd[1], member.getMemberId(), cmd[2]));
				break;
			case "click": case "text":
				// The id name is resolved in the app's package, and find only returns a view that
				// is on screen.
				View v = cmd.length > 1 ? find(root, app.getResources().getIdentifier(cmd[1], "id", app.getPackageName())) : null;
				if (v == null) { System.out.println("no view " + (cmd.length > 1 ? cmd[1] : "")); continue; }
				// text casts the view to TextView. A missing text part sets an empty string.
				if (cmd[0].equals("click")) v.performClick(); else ((TextView) v).setText(cmd.length > 2 ? cmd[2] : "");
				break;
			// Commands that only print use continue to skip the settle and show below. The others
			// use break to reach them.
			default: System.out.println("commands: tree | click ID | text ID TEXT | back | push TEXT | report KIND JSON | locate LAT LNG | shot | quit"); continue;
			}
			settle(1500);
			show();
		}
	}

	private Activity top() {
		return stack.peek().get();
	}

	private void open(Intent intent) throws Exception {
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// visible() attaches the window, so the decor view has a size for drawing and the
		// visible-rect checks.
		stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
		System.out.println("-> started " + cls.getName());
	}

	/** Runs the main looper (and its clock) for a while (answers from the server arrive on it) and follows started and finished activities. */
	private void settle(long millis) throws Exception {
		// Runs on the wall clock. Each step idles 20 ms of looper time and sleeps 20 ms, so 6000
		// ms gives at most 300 steps.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			draw(); // a screen moves on (the tab pager's scroll) only as it is drawn
			// Takes one started intent per step off the application's queue.
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) open(next);
			// Each finished activity is taken through pause, stop and destroy, and the one below
			// is resumed. The bottom screen is kept even when it finishes.
			while (stack.size() > 1 && top().isFinishing()) {
				stack.pop().pause().stop().destroy();
				stack.peek().resume();
				System.out.println("<- back to " + top().getClass().getName());
			}
			CharSequence toast = ShadowToast.getTextOfLatestToast();
			if (toast != null && toast != lastToast) System.out.println("toast: " + (lastToast = toast));
			server.smsCodes().forEach((mobile, code) -> {
				// put returns the previous code. A new number returns null, which never equals the
				// code, so it is printed.
				if (!code.equals(messages.put(mobile, code))) System.out.println("sms " + mobile + ": " + code);
			});
			Thread.sleep(20);
		}
	}

	private void show() throws Exception {
		System.out.println("== " + top().getClass().getName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		print(top().getWindow().getDecorView(), "");
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog");
			print(dialog.getWindow().getDecorView(), "");
		}
		shot();
	}

	/** The view with the id that is on screen (tab pages beside the shown one hold the same ids). */
	private View find(View v, int id) {
		// Searches depth first and returns the first visible match, or null.
		if (v.getId() == id && v.getGlobalVisibleRect(new android.graphics.Rect())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), id);
			if (found != null) return found;
		}
		return null;
	}

	private void print(View v, String indent) {
		// An invisible view hides its whole subtree from the listing.
		if (!v.getGlobalVisibleRect(new android.graphics.Rect())) return;
		// Only ids whose top byte is 0x7f, the app's own resources, are named. The indent deepens
		// only under views that have one.
		String id = v.getId() > 0 && (v.getId() >>> 24) == 0x7f ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView && ((TextView) v).getText().length() > 0 ? " \"" + ((TextView) v).getText() + "\"" : "";
		if (!id.isEmpty() || !text.isEmpty()) System.out.println(indent + v.getClass().getSimpleName() + id + text);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + (id.isEmpty() ? "" : "  "));
		}
	}

	private Bitmap draw() {
		View decor = top().getWindow().getDecorView();
		// Clamped to 1 pixel, because a bitmap cannot have a zero width or height before layout.
		Bitmap bmp = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		canvas.drawColor(Color.WHITE);
		decor.draw(canvas);
		return bmp;
	}

	private void shot() throws Exception {
		Bitmap bmp = draw();
		// Incremented first, so the first file is app-1.png.
		File file = new File("target/screenshots/app-" + (++shots) + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}
}
