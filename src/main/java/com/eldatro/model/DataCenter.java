/*
 * Groups three Daily instances (daily, weekly, montyly), a Total and a Card into one holder; each
 * slot is null until set, and getters return the stored reference itself.
 */
package com.eldatro.model;

/**
 * 数据模型-数据中心
 */
public class DataCenter {
	private Daily daily;
	private Daily weekly;
	private Daily montyly;
	private Total total;
	private Card card;

	public Daily getDaily() {
		return daily;
	}

	public void setDaily(Daily daily) {
		this.daily = daily;
	}

	public Daily getMontyly() {
		return montyly;
	}

	public void setMontyly(Daily montyly) {
		this.montyly = montyly;
	}

	public Total getTotal() {
		return total;
	}

	public void setTotal(Total total) {
		this.total = total;
	}

	public Daily getWeekly() {
		return weekly;
	}

	public void setWeekly(Daily weekly) {
		this.weekly = weekly;
	}

	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

}
