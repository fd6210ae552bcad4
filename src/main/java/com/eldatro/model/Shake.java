package com.eldatro.model;

/**
 * One shake event: an int type, the time as a String and the address where it was recorded.
 */
public class Shake {
	private int shakeType;
	private String shakeTime;
	private String address;
	public int getShakeType() { return shakeType; }
	public void setShakeType(int shakeType) { this.shakeType = shakeType; }
	public String getShakeTime() { return shakeTime; }
	public void setShakeTime(String shakeTime) { this.shakeTime = shakeTime; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
}
