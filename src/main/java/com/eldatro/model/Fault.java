/*
 * Plain holder for one fault record: an int faultId, a faultCode string, and content, address and
 * recordTime strings.
 */
package com.eldatro.model;

public class Fault {
	private int faultId;
	/**
	 * faultCode is a plain string; nothing here links it to a FaultCode object.
	 */
	private String faultCode;
	private String content;
	private String address;
	private String recordTime;
	public int getFaultId() { return faultId; }
	public void setFaultId(int faultId) { this.faultId = faultId; }
	public String getFaultCode() { return faultCode; }
	public void setFaultCode(String faultCode) { this.faultCode = faultCode; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
