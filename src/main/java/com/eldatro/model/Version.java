package com.eldatro.model;

/**
 * Wraps a single int version number, which is 0 until set.
 */
public class Version {
	private int version;
	public int getVersion() { return version; }
	public void setVersion(int version) { this.version = version; }
}
