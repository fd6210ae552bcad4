package com.eldatro.main;

import org.junit.runner.JUnitCore;

/**
 * Starts the app under Robolectric for a person to try: mvn -q test-compile exec:java@app
 * Commands on stdin: tree | click ID | text ID TEXT | back | push TEXT | report KIND JSON | locate LAT LNG | shot | quit
 * It prints each SMS the server sends as: sms MOBILE: CODE
 */
public class RunApp {

	public static void main(String[] args) {
		System.setProperty("robolectric.usePreinstrumentedJars", "false");
		System.setProperty("java.io.tmpdir", "target/tmp");
		// Robolectric writes its temporary files under java.io.tmpdir, so the directory set just
		// above has to exist before the run starts.
		new java.io.File("target/tmp").mkdirs();
		// The session runs as a JUnit class so that Robolectric's runner builds the application
		// around it.
		boolean ok = JUnitCore.runClasses(AppSession.class).wasSuccessful();
		// Robolectric leaves a non-daemon looper thread behind
		System.exit(ok ? 0 : 1);
	}
}
