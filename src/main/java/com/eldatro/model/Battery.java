/*
 * Plain holder for a battery record of content, address and recordTime, all strings and null until
 * set.
 */
package com.eldatro.model;

public class Battery {
	private String content;
	private String address;
	private String recordTime;
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
