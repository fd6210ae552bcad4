/*
 * Plain holder for a record with an int typeId and address, content and recordTime strings.
 */
package com.eldatro.model;

public class Dialout {
	/**
	 * typeId is 0 until set; recordTime stays a string and is never parsed as a date.
	 */
	private int typeId;
	private String address;
	private String content;
	private String recordTime;
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
