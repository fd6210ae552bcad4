/*
 * Serializable pair of an int recordId and a mobile string, with serialVersionUID fixed at 1L.
 */
package com.eldatro.model;

import java.io.Serializable;

public class Linker implements Serializable {
	private static final long serialVersionUID = 1L;
	private int recordId;
	private String mobile;
	public int getRecordId() { return recordId; }
	public void setRecordId(int recordId) { this.recordId = recordId; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
}
