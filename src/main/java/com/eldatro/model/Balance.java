/*
 * Plain holder for one balance record. All four fields are strings, including recordTime and
 * orderId, so no date or number parsing happens here.
 */
package com.eldatro.model;

public class Balance {
	private String recordTime;
	private String typeName;
	private String notes;
	private String orderId;
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
	public String getTypeName() { return typeName; }
	public void setTypeName(String typeName) { this.typeName = typeName; }
	public String getNotes() { return notes; }
	public void setNotes(String notes) { this.notes = notes; }
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
}
