/*
 * Plain holder for an advert tied to a goods item: goodsId, goodsName, two picture strings, notes
 * and two prices. Unlike Goods, it is not Serializable.
 */
package com.eldatro.model;

public class Advert {
	private int goodsId;
	private String goodsName;
	private String goodsPicture;
	/**
	 * Kept separate from goodsPicture; the two strings are set independently.
	 */
	private String picture;
	private String notes;
	/**
	 * Both prices are strings, so any arithmetic or formatting falls to the caller; the setters
	 * store whatever they are given.
	 */
	private String salePrice;
	private String enterPrice;
	public int getGoodsId() { return goodsId; }
	public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public String getGoodsPicture() { return goodsPicture; }
	public void setGoodsPicture(String goodsPicture) { this.goodsPicture = goodsPicture; }
	public String getPicture() { return picture; }
	public void setPicture(String picture) { this.picture = picture; }
	public String getNotes() { return notes; }
	public void setNotes(String notes) { this.notes = notes; }
	public String getSalePrice() { return salePrice; }
	public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
	public String getEnterPrice() { return enterPrice; }
	public void setEnterPrice(String enterPrice) { this.enterPrice = enterPrice; }
}
