package com.eldatro;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrira.okhttp.OkHttpUtils;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test support: the stand-in server the app is pointed at, and waiting for its answers on the main looper. */
public final class Phone {

	private Phone() {
	}

	/** Starts the server and points the app's http client at it (tests use @LazyApplication, so before the app starts). */
	public static BackendServer server() throws Exception {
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
