package com.eldatro.system;

import android.app.Activity;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Process-wide list of open activities, kept in the order they were added.
 */
public class ActivityStack {

	private static ActivityStack instance;
	private List<Activity> activities;
	private boolean exiting;

	public ActivityStack() {
		this.activities = new LinkedList<Activity>();
		this.exiting = false;
	}

	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * Screens closed since the last call are dropped from the list first, so it holds no finished
	 * screen for long.
	 */
	public void addActivity(Activity paramActivity) {
		for (Iterator<Activity> it = this.activities.iterator(); it.hasNext();) {
			if (it.next().isFinishing())
				it.remove();
		}
		this.activities.add(paramActivity);
	}

	/**
	 * Matches on a substring of the class name, and the last match in the list wins; closed screens
	 * are skipped. Returns null when nothing matches or the lookup throws.
	 */
	public Activity findActivity(String paramString) {
		Activity localActivity = null;
		try {
			for (Activity item : this.activities) {
				if (!item.isFinishing() && item.getIntent().getComponent().getClassName()
						.indexOf(paramString) >= 0)
					localActivity = item;
			}
		} catch (Exception localException) {
		}
		return localActivity;
	}

	public void finishActivity(String paramString) {
		Activity localActivity = findActivity(paramString);
		if (localActivity != null)
			localActivity.finish();
	}

	/**
	 * The process is always terminated through finally, even if finishing an activity throws; the
	 * calls after System.exit are never reached.
	 */
	public void exitApp() {
		try {
			for (Activity it : this.activities) {
				if (it != null)
					it.finish();
			}
		} catch (Exception localException) {
			System.exit(0);
			System.gc();
		} finally {
			System.exit(0);
			System.gc();
		}
	}

}
