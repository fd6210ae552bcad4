/*
 * Bundles the home page data in one object: goods categories, banner and recommendation adverts, a
 * time-limited goods list, two group banners, two group goods lists, a guess-like list and a
 * timeOut text. Lists are held by reference, so a caller that mutates a returned list changes the
 * bundle itself, and any field may be null until set.
 */
package com.eldatro.model;

import java.util.List;

public class HomeMaster {

	private List<GoodsType> typeList;// 商城-商品-分类
	private List<Advert> bannerList;// 首页-广告-条幅
	private List<Advert> recommendList;// 首页-广告-推荐
	private List<Goods> limitTimeList;// 首页-商品-限时
	private Advert bannerOne;// 首页-商品-分组
	private Advert bannerTwo;// 首页-商品-分组
	/**
	 * groupOneList and groupTwoList are set separately from bannerOne and bannerTwo; any pairing
	 * of a banner with a list is by name only.
	 */
	private List<Goods> groupOneList;
	private List<Goods> groupTwoList;
	private List<Goods> guessLikeList;
	/**
	 * timeOut is text rather than a number or date, so parsing it is up to the reader.
	 */
	private String timeOut;

	public List<GoodsType> getTypeList() {
		return typeList;
	}

	public void setTypeList(List<GoodsType> typeList) {
		this.typeList = typeList;
	}

	public List<Advert> getBannerList() {
		return bannerList;
	}

	public void setBannerList(List<Advert> bannerList) {
		this.bannerList = bannerList;
	}

	public List<Advert> getRecommendList() {
		return recommendList;
	}

	public void setRecommendList(List<Advert> recommendList) {
		this.recommendList = recommendList;
	}

	public List<Goods> getLimitTimeList() {
		return limitTimeList;
	}

	public void setLimitTimeList(List<Goods> limitTimeList) {
		this.limitTimeList = limitTimeList;
	}

	public Advert getBannerOne() {
		return bannerOne;
	}

	public void setBannerOne(Advert bannerOne) {
		this.bannerOne = bannerOne;
	}

	public Advert getBannerTwo() {
		return bannerTwo;
	}

	public void setBannerTwo(Advert bannerTwo) {
		this.bannerTwo = bannerTwo;
	}

	public List<Goods> getGroupOneList() {
		return groupOneList;
	}

	public void setGroupOneList(List<Goods> groupOneList) {
		this.groupOneList = groupOneList;
	}

	public List<Goods> getGroupTwoList() {
		return groupTwoList;
	}

	public void setGroupTwoList(List<Goods> groupTwoList) {
		this.groupTwoList = groupTwoList;
	}

	public List<Goods> getGuessLikeList() {
		return guessLikeList;
	}

	public void setGuessLikeList(List<Goods> guessLikeList) {
		this.guessLikeList = guessLikeList;
	}

	public String getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(String timeOut) {
		this.timeOut = timeOut;
	}

}
