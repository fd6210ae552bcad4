/*
 * Holds one notification message as three Strings: title, content and record time, all stored
 * exactly as set.
 */
package com.eldatro.model;

public class Notify {
	private String title;
	private String content;
	private String recordTime;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getRecordTime() { return recordTime; }
	public void setRecordTime(String recordTime) { this.recordTime = recordTime; }
}
