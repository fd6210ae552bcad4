/*
 * One line item of an order: goods id and name, group id, quantity, a price String, an int wb
 * value, a picture String and an int state. It is Serializable so it can travel inside Orders when
 * an order is serialized.
 */
package com.eldatro.model;

import java.io.Serializable;

public class OrderGoods implements Serializable {
	/**
	 * Fixed version id; changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private int goodsId;
	private String goodsName;
	private int groupId;
	private int numbers;
	/**
	 * Price is text, so any arithmetic on it requires parsing it first.
	 */
	private String price;
	private int wb;
	private String picture;
	private int state;
	public int getGoodsId() { return goodsId; }
	public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public int getGroupId() { return groupId; }
	public void setGroupId(int groupId) { this.groupId = groupId; }
	public int getNumbers() { return numbers; }
	public void setNumbers(int numbers) { this.numbers = numbers; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public int getWb() { return wb; }
	public void setWb(int wb) { this.wb = wb; }
	public String getPicture() { return picture; }
	public void setPicture(String picture) { this.picture = picture; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
}
