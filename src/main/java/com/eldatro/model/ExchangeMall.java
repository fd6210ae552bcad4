/*
 * Groups a goods list and a ticket list; the getters return the stored lists themselves, which are
 * null until set.
 */
package com.eldatro.model;

import java.util.List;

public class ExchangeMall {
	private List<Goods> goodsList;
	private List<Ticket> ticketList;
	public List<Goods> getGoodsList() { return goodsList; }
	public void setGoodsList(List<Goods> goodsList) { this.goodsList = goodsList; }
	public List<Ticket> getTicketList() { return ticketList; }
	public void setTicketList(List<Ticket> ticketList) { this.ticketList = ticketList; }
}
