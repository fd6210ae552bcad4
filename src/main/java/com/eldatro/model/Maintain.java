/*
 * Plain holder pairing a content string with a record-time string; both are stored and returned
 * unchanged.
 */
package com.eldatro.model;

public class Maintain {
	private String content;
	private String recordTime;
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
