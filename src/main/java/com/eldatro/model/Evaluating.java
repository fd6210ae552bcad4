/*
 * Holds one evaluation: a score, a text comment, five integer sub-measures and days since the last
 * evaluation. Values are stored unchecked, so any range for score is up to the producer.
 */
package com.eldatro.model;

public class Evaluating {
	private int days;// 距离上次点评天数
	/**
	 * The score is a separate int and is not computed from the sub-measures here.
	 */
	private int score;// 评分
	private String assess;// 点评
	private int speed;// 持速
	private int idling;// 怠速
	private int brake;// 刹车
	private int quicken;// 急加速
	private int mileage;// 里程

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getAssess() {
		return assess;
	}

	public void setAssess(String assess) {
		this.assess = assess;
	}

	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getIdling() {
		return idling;
	}

	public void setIdling(int idling) {
		this.idling = idling;
	}

	public int getBrake() {
		return brake;
	}

	public void setBrake(int brake) {
		this.brake = brake;
	}

	public int getQuicken() {
		return quicken;
	}

	public void setQuicken(int quicken) {
		this.quicken = quicken;
	}

	public int getMileage() {
		return mileage;
	}

	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

}
