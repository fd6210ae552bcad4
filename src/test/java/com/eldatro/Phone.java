package com.eldatro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.FeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.cyrira.okhttp.OkHttpUtils;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test support: the stand-in server the app is pointed at, and waiting for its answers on the main looper. */
public final class Phone {

	private Phone() {
	}

	/**
	 * Starts the server and points the app's http client at it (tests use @LazyApplication, so before the app starts).
	 * Also plays the part of a phone that has no SDK sandbox: Robolectric's ActivityThread has no system context,
	 * which the SDK sandbox check asks for when LocalActivityManager starts MainActivity's tab activities.
	 */
	public static BackendServer server() throws Exception {
		FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(new FeatureFlagsImpl());
		flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
		Field field = Flags.class.getDeclaredField("FEATURE_FLAGS");
		field.setAccessible(true);
		field.set(null, flags);
		BackendServer server = BackendServer.start();
		OkHttpUtils.initClient(server.client());
		return server;
	}

	/** Runs the main looper until the condition holds (answers from other threads arrive only while it runs). */
	public static void idleUntil(BooleanSupplier done) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10_000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}
}
