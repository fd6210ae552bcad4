package com.eldatro.model;

/**
 * One voltage reading: the value as a String and its record time as a String.
 */
public class Voltage {
	private String voltage;
	private String recordTime;
	public String getVoltage() { return voltage; }
	public void setVoltage(String voltage) { this.voltage = voltage; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
