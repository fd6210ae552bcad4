/*
 * Plain holder for one find item, with an id, title, content, createTime and a list of FindPicture
 * entries.
 */
package com.eldatro.model;

import java.util.List;

public class Find {
	private int findId;
	private String title;
	private String content;
	private String createTime;
	/**
	 * Stored and returned by reference rather than copied, and null until set.
	 */
	private List<FindPicture> pictureList;
	public int getFindId() { return findId; }
	public void setFindId(int findId) { this.findId = findId; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public List<FindPicture> getPictureList() { return pictureList; }
	public void setPictureList(List<FindPicture> pictureList) { this.pictureList = pictureList; }
}
