package com.eldatro.model;

/**
 * One startup event: an int type id, the record time as a String and an address.
 */
public class Startup {
	private int typeId;
	private String recordTime;
	private String address;
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
}
