package com.eldatro.model;

import java.io.Serializable;

/**
 * One ticket offer: id, an int exchange value, integer money and quota amounts, and a timeout
 * String. It is Serializable, so it can be placed in Intent extras or otherwise serialized.
 */
public class Ticket implements Serializable {
	/**
	 * Fixed version id; changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private int ticketId;
	private int exchange;
	private int money;
	private int quota;
	private String timeout;
	public int getTicketId() { return ticketId; }
	public void setTicketId(int ticketId) { this.ticketId = ticketId; }
	public int getExchange() { return exchange; }
	public void setExchange(int exchange) { this.exchange = exchange; }
	public int getMoney() { return money; }
	public void setMoney(int money) { this.money = money; }
	public int getQuota() { return quota; }
	public void setQuota(int quota) { this.quota = quota; }
	public String getTimeout() { return timeout; }
	public void setTimeout(String timeout) { this.timeout = timeout; }
}
