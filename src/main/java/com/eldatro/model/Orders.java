/*
 * Holds one order: identifiers and times as Strings, state and type codes as ints, the amount as a
 * double beside the realPay and ticket Strings, and the contact's name, phone and address, plus
 * its list of OrderGoods. It implements Serializable, and serializing an order also serializes the
 * list, which works only when the list implementation is itself serializable (OrderGoods already
 * is).
 */
package com.eldatro.model;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable {
	/**
	 * Fixed version id; changing it breaks deserialization of previously serialized orders.
	 */
	private static final long serialVersionUID = 1L;
	private String orderId;
	private String orderTime;
	private int state;
	/**
	 * The amount is a double while realPay and ticket are Strings, so comparing the payable amount
	 * with what was paid requires parsing first.
	 */
	private double amount;
	private String realPay;
	private String ticket;
	private int wb;
	private int typeId;
	private int numbers;
	private String title;
	private String linker;
	private String mobile;
	private String address;
	private int payType;
	private String receiveTime;
	/**
	 * Stays null until setGoodsList runs; the getter and setter pass the same list reference, so a
	 * caller's changes to the list show up in this order.
	 */
	private List<OrderGoods> goodsList;
	public String getOrderId() { return orderId; }
	public void setOrderId(String orderId) { this.orderId = orderId; }
	public String getOrderTime() { return orderTime; }
	public void setOrderTime(String orderTime) { this.orderTime = orderTime; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	public String getRealPay() { return realPay; }
	public void setRealPay(String realPay) { this.realPay = realPay; }
	public String getTicket() { return ticket; }
	public void setTicket(String ticket) { this.ticket = ticket; }
	public int getWb() { return wb; }
	public void setWb(int wb) { this.wb = wb; }
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public int getNumbers() { return numbers; }
	public void setNumbers(int numbers) { this.numbers = numbers; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getLinker() { return linker; }
	public void setLinker(String linker) { this.linker = linker; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public int getPayType() { return payType; }
	public void setPayType(int payType) { this.payType = payType; }
	public String getReceiveTime() { return receiveTime; }
	public void setReceiveTime(String receiveTime) { this.receiveTime = receiveTime; }
	public List<OrderGoods> getGoodsList() { return goodsList; }
	public void setGoodsList(List<OrderGoods> goodsList) { this.goodsList = goodsList; }
}
