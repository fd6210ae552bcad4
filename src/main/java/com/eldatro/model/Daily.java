/*
 * Holds one member's figures for a date string: counts as ints, money and package figures as
 * doubles, each with a team counterpart. DataCenter reuses this type for its daily, weekly and
 * montyly slots, so one instance may describe a longer period than a single day. Setters store
 * values unchecked, and fields read 0 or null until set.
 */
package com.eldatro.model;

/**
 * 数据模型-当日数据与今日数据
 */
public class Daily {
	private int memberId;// 会员ID
	private String dateStr;// 日期串
	private int introduce;// 会员推广数
	/**
	 * Package count is a double, so fractional values are kept as they arrive.
	 */
	private double packages;// 销售包数
	private int orders;// 订单总数
	/**
	 * Money figures here are doubles, whereas Total keeps the same kinds of amounts as text, so
	 * rounding and display formatting are left to the caller.
	 */
	private double sales;// 销售额
	private double mngIncome;// 管理收入
	private double saleIncome;// 销售收入
	private int teams;// 直推合计
	private int teamOrders;// 团队合计
	/**
	 * box and teamBox are plain counts beside orders and teamOrders; no relation between them is
	 * enforced.
	 */
	private int box;
	private int teamBox;
	private double mngTeamIncome;// 团队管理收入
	private double saleTeamIncome;// 团队销售收入

	/****** Geter & Seter *******/

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public int getIntroduce() {
		return introduce;
	}

	public void setIntroduce(int introduce) {
		this.introduce = introduce;
	}

	public double getPackages() {
		return packages;
	}

	public void setPackages(double packages) {
		this.packages = packages;
	}

	public int getOrders() {
		return orders;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public double getSales() {
		return sales;
	}

	public void setSales(double sales) {
		this.sales = sales;
	}

	public double getMngIncome() {
		return mngIncome;
	}

	public void setMngIncome(double mngIncome) {
		this.mngIncome = mngIncome;
	}

	public double getSaleIncome() {
		return saleIncome;
	}

	public void setSaleIncome(double saleIncome) {
		this.saleIncome = saleIncome;
	}

	public int getTeams() {
		return teams;
	}

	public void setTeams(int teams) {
		this.teams = teams;
	}

	public int getTeamOrders() {
		return teamOrders;
	}

	public void setTeamOrders(int teamOrders) {
		this.teamOrders = teamOrders;
	}

	public int getBox() {
		return box;
	}

	public void setBox(int box) {
		this.box = box;
	}

	public int getTeamBox() {
		return teamBox;
	}

	public void setTeamBox(int teamBox) {
		this.teamBox = teamBox;
	}

	public double getMngTeamIncome() {
		return mngTeamIncome;
	}

	public void setMngTeamIncome(double mngTeamIncome) {
		this.mngTeamIncome = mngTeamIncome;
	}

	public double getSaleTeamIncome() {
		return saleTeamIncome;
	}

	public void setSaleTeamIncome(double saleTeamIncome) {
		this.saleTeamIncome = saleTeamIncome;
	}

}
