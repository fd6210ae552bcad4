/*
 * One parking record: latitude and longitude kept as Strings, an address, record and stop times as
 * Strings, and an int state.
 */
package com.eldatro.model;

public class Parking {
	/**
	 * Coordinates here are Strings, unlike the doubles in Point, so converting between the two
	 * types requires parsing.
	 */
	private String latitude;
	private String longitude;
	private String address;
	private String recordTime;
	private int state;
	private String stopTime;
	public String getLatitude() { return latitude; }
	public void setLatitude(String latitude) { this.latitude = latitude; }
	public String getLongitude() { return longitude; }
	public void setLongitude(String longitude) { this.longitude = longitude; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
	public String getStopTime() { return stopTime; }
	public void setStopTime(String stopTime) { this.stopTime = stopTime; }
}
