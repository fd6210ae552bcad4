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
	public void addActivity(Activity activity) {
		for (Iterator<Activity> it = this.activities.iterator(); it.hasNext();) {
			if (it.next().isFinishing())
				it.remove();
		}
		this.activities.add(activity);
	}

	/**
	 * Matches on a substring of the class name, and the last match in the list wins; closed screens
	 * are skipped. Returns null when nothing matches or the lookup throws.
	 */
	public Activity findActivity(String className) {
		Activity found = null;
		try {
			for (Activity item : this.activities) {
				if (!item.isFinishing() && item.getIntent().getComponent().getClassName()
						.indexOf(className) >= 0)
					found = item;
			}
		} catch (Exception e) {
		}
		return found;
	}

	public void finishActivity(String className) {
		Activity activity = findActivity(className);
		if (activity != null)
			activity.finish();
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
		} catch (Exception e) {
			System.exit(0);
			System.gc();
		} finally {
			System.exit(0);
			System.gc();
		}
	}

}
