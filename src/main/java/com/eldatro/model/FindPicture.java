/*
 * Stores one picture's address text under a topic id, with its own id; it is Serializable, so
 * instances can go through Java serialization.
 */
package com.eldatro.model;

import java.io.Serializable;

public class FindPicture implements Serializable {
	/**
	 * An explicit version id keeps the serialized form stable across recompiles.
	 */
	private static final long serialVersionUID = 1L;
	private int pictureId;// 自增ID
	private int findId;// 话题ID
	private String url;// 图片地址端

	public int getPictureId() {
		return pictureId;
	}

	public void setPictureId(int pictureId) {
		this.pictureId = pictureId;
	}

	public int getFindId() {
		return findId;
	}

	public void setFindId(int findId) {
		this.findId = findId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
