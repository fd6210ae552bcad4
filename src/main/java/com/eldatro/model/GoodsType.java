/*
 * Pairs an int typeId with a typeName string; typeId stays 0 until set.
 */
package com.eldatro.model;

public class GoodsType {
	private int typeId;
	private String typeName;
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public String getTypeName() { return typeName; }
	public void setTypeName(String typeName) { this.typeName = typeName; }
}
