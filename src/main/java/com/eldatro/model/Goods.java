/*
 * Serializable goods item carrying ids, counts, flags, text, prices, and two lists of pictures and
 * details. Each setter stores its argument as given and each getter returns the stored value, so
 * the two lists are shared with callers rather than copied.
 */
package com.eldatro.model;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
	/**
	 * Fixed at 1L; the list elements, GoodsPicture and GoodsDetails, are Serializable too.
	 */
	private static final long serialVersionUID = 1L;
	private int goodsId;
	private String goodsName;
	private int typeId;
	private int groupId;
	private int numbers;
	/**
	 * selected and show are ints, not booleans, and the class gives no meaning to particular
	 * values.
	 */
	private int selected;
	private int show;
	private String picture;
	private String notes;
	private String depict;
	/**
	 * salePrice and enterPrice are strings while wbPrice is an int, so comparing them takes
	 * parsing.
	 */
	private String salePrice;
	private String enterPrice;
	private int wbPrice;
	private List<GoodsPicture> pictureList;
	private List<GoodsDetails> detailsList;
	public int getGoodsId() { return goodsId; }
	public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	public int getTypeId() { return typeId; }
	public void setTypeId(int typeId) { this.typeId = typeId; }
	public int getGroupId() { return groupId; }
	public void setGroupId(int groupId) { this.groupId = groupId; }
	public int getNumbers() { return numbers; }
	public void setNumbers(int numbers) { this.numbers = numbers; }
	public int getSelected() { return selected; }
	public void setSelected(int selected) { this.selected = selected; }
	public int getShow() { return show; }
	public void setShow(int show) { this.show = show; }
	public String getPicture() { return picture; }
	public void setPicture(String picture) { this.picture = picture; }
	public String getNotes() { return notes; }
	public void setNotes(String notes) { this.notes = notes; }
	public String getDepict() { return depict; }
	public void setDepict(String depict) { this.depict = depict; }
	public String getSalePrice() { return salePrice; }
	public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
	public String getEnterPrice() { return enterPrice; }
	public void setEnterPrice(String enterPrice) { this.enterPrice = enterPrice; }
	public int getWbPrice() { return wbPrice; }
	public void setWbPrice(int wbPrice) { this.wbPrice = wbPrice; }
	public List<GoodsPicture> getPictureList() { return pictureList; }
	public void setPictureList(List<GoodsPicture> pictureList) { this.pictureList = pictureList; }
	public List<GoodsDetails> getDetailsList() { return detailsList; }
	public void setDetailsList(List<GoodsDetails> detailsList) { this.detailsList = detailsList; }
}
