/*
 * Holds one ticket record belonging to a member: a record id, integer money and quota amounts,
 * integer state and selected values, and a timeout kept as a String.
 */
package com.eldatro.model;

public class MyTicket {
	private int recordId;
	private int money;
	private int quota;
	private int state;
	private int selected;
	/**
	 * Because timeout is a String, this class does no date parsing or expiry comparison.
	 */
	private String timeout;
	public int getRecordId() { return recordId; }
	public void setRecordId(int recordId) { this.recordId = recordId; }
	public int getMoney() { return money; }
	public void setMoney(int money) { this.money = money; }
	public int getQuota() { return quota; }
	public void setQuota(int quota) { this.quota = quota; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
	public int getSelected() { return selected; }
	public void setSelected(int selected) { this.selected = selected; }
	public String getTimeout() { return timeout; }
	public void setTimeout(String timeout) { this.timeout = timeout; }
}
