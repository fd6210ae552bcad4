/*
 * Plain holder for one currency entry: amount and createTime strings, plus an int typeId with its
 * typeName.
 */
package com.eldatro.model;

public class Currency {
	private String amount;
	private String createTime;
	/**
	 * typeId and typeName are set separately, and nothing keeps the two consistent.
	 */
	private int typeId;
	private String typeName;
	public String getAmount() { return amount; }
	public void setAmount(String amount) { this.amount = amount; }
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public String getTypeName() { return typeName; }
	public void setTypeName(String typeName) { this.typeName = typeName; }
}
