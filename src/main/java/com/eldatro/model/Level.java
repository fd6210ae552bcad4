/*
 * Holds three int values, level0, level1 and level2, each 0 until set; no total or ordering is
 * kept.
 */
package com.eldatro.model;

public class Level {
	private int level0;
	private int level1;
	private int level2;
	public int getLevel0() { return level0; }
	public void setLevel0(int level0) { this.level0 = level0; }
	public int getLevel1() { return level1; }
	public void setLevel1(int level1) { this.level1 = level1; }
	public int getLevel2() { return level2; }
	public void setLevel2(int level2) { this.level2 = level2; }
}
