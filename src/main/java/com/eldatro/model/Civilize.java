/*
 * Carries a text bonus and six integer counts as a plain bean; setters store values without
 * checks, and each int reads 0 until set.
 */
package com.eldatro.model;

public class Civilize {
	/**
	 * Bonus is text, not a number, so any formatting or parsing is left to the caller.
	 */
	private String bonus;
	private int partake;
	private int mileage;
	private int brake;
	private int accelerate;
	private int fatigue;
	private int night;

	public String getBonus() {
		return bonus;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public int getPartake() {
		return partake;
	}

	public void setPartake(int partake) {
		this.partake = partake;
	}

	public int getMileage() {
		return mileage;
	}

	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

	public int getBrake() {
		return brake;
	}

	public void setBrake(int brake) {
		this.brake = brake;
	}

	public int getAccelerate() {
		return accelerate;
	}

	public void setAccelerate(int accelerate) {
		this.accelerate = accelerate;
	}

	public int getFatigue() {
		return fatigue;
	}

	public void setFatigue(int fatigue) {
		this.fatigue = fatigue;
	}

	public int getNight() {
		return night;
	}

	public void setNight(int night) {
		this.night = night;
	}

}
