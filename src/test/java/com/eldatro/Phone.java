package com.eldatro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.cyrira.okhttp.OkHttpUtils;
import com.eldatro.message.MessageDispatcher;
import com.eldatro.model.ShoppingCart;
import com.eldatro.system.ActivityStack;
import com.eldatro.system.AppDataCache;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/** Test support: the stand-in server the app is pointed at, the parts of a phone Robolectric leaves out, and
 *  waiting for the server's answers on the main looper. */
public final class Phone {

	private Phone() {
	}

	/**
	 * Starts the server and points the app's http client and Glide at it, then starts the app (tests use
	 * @LazyApplication, so the app starts after this). Also plays the parts of a phone that Robolectric leaves out:
	 * no SDK sandbox (Robolectric's ActivityThread has no system context, which the SDK sandbox check asks for when
	 * LocalActivityManager starts MainActivity's tab activities), sounds that play, and mounted external storage.
	 * The app's process-wide singletons hold the Application they were first given, while each test has a new
	 * one: they start again with this test's app.
	 */
	public static BackendServer server() throws Exception {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		// With this flag off the SDK sandbox check is not reached, so the missing system context
		// is never asked for.
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		set(Flags.class, "FEATURE_FLAGS", flags);
		// These must be null before the app starts, so the next getInstance builds each one with
		// this test's Application.
		for (Class<?> c : new Class<?>[] {AppDataCache.class, MessageDispatcher.class, ShoppingCart.class, ActivityStack.class}) set(c, "instance", null);
		set(Glide.class, "glide", null);
		((List<?>) get(LocationClient.class, "started")).clear();
		// Together with the cleared started list, this keeps the previous test's fix and clients
		// out of this test; locate sets a new fix.
		LocationClient.setLocation(null);
		// Every sound is 1000 ms long and prepares with no delay, so any source the app plays
		// prepares and plays.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Code that checks the storage state first then goes ahead and writes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		BackendServer server = BackendServer.start();
		// The app's http calls now go through the server's client.
		OkHttpUtils.initClient(server.client());
		// Glide was reset above, so this builds a new Glide for this Application and sends its
		// image loads through the server's client.
		Glide.get(RuntimeEnvironment.getApplication()).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(server.client()));
		return server;
	}

	/** A JPush custom message with this text, as the push service hands it to the app. */
	public static void push(String text) {
		Application app = RuntimeEnvironment.getApplication();
		// Category and package are the app's own, so the broadcast reaches this app's receiver.
		Intent intent = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()).setPackage(app.getPackageName());
		app.sendBroadcast(intent.putExtra("cn.jpush.android.MESSAGE", text));
	}

	/** The phone's position fix, as the location service reports it. */
	public static void locate(double latitude, double longitude) {
		BDLocation fix = new BDLocation();
		fix.setLocType(61); // a GPS fix
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		LocationClient.setLocation(fix);
	}

	/** Runs the main looper until the condition holds (answers from other threads arrive only while it runs). */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Capped at 10 s: longer waits are split into steps by the caller.
		long deadline = System.currentTimeMillis() + 10_000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
			// Runs what is queued now; the sleep gives other threads time to post their answers
			// before the next pass.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	/** Posts to one of the server's own endpoints (name, then key and value pairs), as another phone or the operator
	 *  would; its answer. */
	public static String post(BackendServer server, String path, Object... keyValues) throws IOException {
		FormBody.Builder form = new FormBody.Builder();
		// Pairs are taken two at a time, so an odd count throws on the last key. Values go through
		// String.valueOf, so ints pass as they are.
		for (int i = 0; i < keyValues.length; i += 2) form.add(String.valueOf(keyValues[i]), String.valueOf(keyValues[i + 1]));
		Request request = new Request.Builder().url("http://api.server.example/api/" + path).post(form.build()).build();
		// The response is closed once its body has been read.
		try (Response response = server.client().newCall(request).execute()) {
			return response.body().string();
		}
	}

	/** The next screen the app started that the test has not opened yet (null when none). */
	public static Intent next() {
		// Each call takes one intent off the queue, so a second call gives the one after it.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Opens the screen of the intent, as the phone would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws Exception {
		// The intent needs an explicit component. setup runs create, start and resume.
		return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** Opens the next screen the app started. */
	public static <T extends Activity> T started() throws Exception {
		return start(next());
	}

	/** Taps the view and opens the screen the tap started. */
	public static <T extends Activity> T open(Activity from, int id) throws Exception {
		return open(from.getWindow().getDecorView(), id);
	}

	public static <T extends Activity> T open(View from, int id) throws Exception {
		from.findViewById(id).performClick();
		// If the tap started nothing, next() is null and start throws.
		return started();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	public static String text(View view, int id) {
		// The view with this id must be a TextView.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static Object get(Class<?> cls, String name) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		// Static fields only: the read is made with no object.
		return field.get(null);
	}

	static void set(Class<?> cls, String name, Object value) throws Exception {
		Field field = cls.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}
}
