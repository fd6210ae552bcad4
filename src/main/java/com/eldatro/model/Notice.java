/*
 * Holds one announcement: numeric id, an int image value, name, content, a time kept as a String
 * and an int state, all stored exactly as set.
 */
package com.eldatro.model;

public class Notice {
	private int noticeId;
	/**
	 * The image is an int, not a path string like the portrait fields elsewhere.
	 */
	private int image;
	private String noticeName;
	private String content;
	private String noticeTime;
	private int state;
	public int getNoticeId() { return noticeId; }
	public void setNoticeId(int noticeId) { this.noticeId = noticeId; }
	public int getImage() { return image; }
	public void setImage(int image) { this.image = image; }
	public String getNoticeName() { return noticeName; }
	public void setNoticeName(String noticeName) { this.noticeName = noticeName; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getNoticeTime() { return noticeTime; }
	public void setNoticeTime(String noticeTime) { this.noticeTime = noticeTime; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
}
