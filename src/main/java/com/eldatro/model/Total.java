/*
 * Holds a member's running totals and balances: counts as ints and money figures as text, with
 * team counterparts beside the member's own values. Unlike Daily, which keeps sales and incomes as
 * doubles, the amounts here are Strings, so they are shown or parsed as received and no arithmetic
 * is done on them in this class. DataCenter holds one instance in its total slot. Setters store
 * values unchecked; ints read 0 and strings read null until set.
 */
package com.eldatro.model;

/**
 * 数据模型-总数与余额
 */
public class Total {
	private int memberId;// 会员ID
	private int directUsed;// 直接盒子数
	private int teams;// 其他会员数
	private int follow;// 体验用户数
	/**
	 * packages is text here but a double in Daily, so comparing the two needs parsing.
	 */
	private String packages;// 销售包数
	private int orders;// 订单总数
	private String sales;// 销售额
	/**
	 * grow, teamsBox and directBox are separate counts; none is derived from directUsed or from
	 * each other.
	 */
	private int grow;// 成长盒子数

	private int teamsBox;
	private int directBox;

	private String mngIncome;// 管理收入
	private String saleIncome;// 销售收入
	/**
	 * Balances are stored beside incomes and cash figures; nothing here checks that they agree.
	 */
	private String mngBalance;// 管理余额
	private String saleBalance;// 销售余额

	private String managerCash;// 管理提现
	private String saleCash;// 销售提现

	private String mngTeamIncome;// 团队管理收入
	private String saleTeamIncome;// 团队销售收入
	private int teamOrders;// 团队订单总数

	/**
	 * coin and ticket are ints, unlike the text money fields above, so they hold whole counts
	 * only.
	 */
	private int coin;
	private int ticket;

	/****** Geter & Seter *******/

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getDirectUsed() {
		return directUsed;
	}

	public void setDirectUsed(int directUsed) {
		this.directUsed = directUsed;
	}

	public int getTeams() {
		return teams;
	}

	public void setTeams(int teams) {
		this.teams = teams;
	}

	public int getFollow() {
		return follow;
	}

	public void setFollow(int follow) {
		this.follow = follow;
	}

	public String getPackages() {
		return packages;
	}

	public void setPackages(String packages) {
		this.packages = packages;
	}

	public int getOrders() {
		return orders;
	}

	public void setOrders(int orders) {
		this.orders = orders;
	}

	public String getSales() {
		return sales;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public String getMngIncome() {
		return mngIncome;
	}

	public void setMngIncome(String mngIncome) {
		this.mngIncome = mngIncome;
	}

	public String getSaleIncome() {
		return saleIncome;
	}

	public void setSaleIncome(String saleIncome) {
		this.saleIncome = saleIncome;
	}

	public String getMngBalance() {
		return mngBalance;
	}

	public void setMngBalance(String mngBalance) {
		this.mngBalance = mngBalance;
	}

	public String getSaleBalance() {
		return saleBalance;
	}

	public void setSaleBalance(String saleBalance) {
		this.saleBalance = saleBalance;
	}

	public int getCoin() {
		return coin;
	}

	public void setCoin(int coin) {
		this.coin = coin;
	}

	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	public int getGrow() {
		return grow;
	}

	public void setGrow(int grow) {
		this.grow = grow;
	}

	public String getManagerCash() {
		return managerCash;
	}

	public void setManagerCash(String managerCash) {
		this.managerCash = managerCash;
	}

	public String getSaleCash() {
		return saleCash;
	}

	public void setSaleCash(String saleCash) {
		this.saleCash = saleCash;
	}

	public int getTeamOrders() {
		return teamOrders;
	}

	public void setTeamOrders(int teamOrders) {
		this.teamOrders = teamOrders;
	}

	public int getDirectBox() {
		return directBox;
	}

	public void setDirectBox(int directBox) {
		this.directBox = directBox;
	}

	public int getTeamsBox() {
		return teamsBox;
	}

	public void setTeamsBox(int teamsBox) {
		this.teamsBox = teamsBox;
	}

	public String getMngTeamIncome() {
		return mngTeamIncome;
	}

	public void setMngTeamIncome(String mngTeamIncome) {
		this.mngTeamIncome = mngTeamIncome;
	}

	public String getSaleTeamIncome() {
		return saleTeamIncome;
	}

	public void setSaleTeamIncome(String saleTeamIncome) {
		this.saleTeamIncome = saleTeamIncome;
	}

}
