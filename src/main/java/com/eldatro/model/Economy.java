/*
 * Holds a period summary (days, date text, mileage, spend, cost) and six personal metrics, each
 * paired with a Public counterpart listed under the section comment below for comparison. All
 * values go in through unchecked setters and come out unchanged; nothing is computed here, so any
 * relation between personal and public values is up to the producer.
 */
package com.eldatro.model;

public class Economy {
	/**
	 * days and dateString are independent fields; neither is derived from the other.
	 */
	private int days;
	private String dateString;
	private int mileage;
	private int spend;
	/**
	 * cost and consume are the only fractional personal values; mileage, spend and the remaining
	 * metrics are ints, so callers must convert fractional values before setting them.
	 */
	private double cost;
	private double consume;
	private int idling;
	private int accelerate;
	private int brake;
	private int average;
	private int temperature;
	/**
	 * Each Public field has the same type as its personal counterpart, consumePublic being the one
	 * double; accelPublic pairs with accelerate despite its shorter name.
	 */
	private double consumePublic;
	private int idlingPublic;
	private int accelPublic;
	private int brakePublic;
	private int averagePublic;
	private int tempPublic;

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String getDateString() {
		return dateString;
	}

	public void setDateString(String dateString) {
		this.dateString = dateString;
	}

	public int getMileage() {
		return mileage;
	}

	public void setMileage(int mileage) {
		this.mileage = mileage;
	}

	public int getSpend() {
		return spend;
	}

	public void setSpend(int spend) {
		this.spend = spend;
	}

	public double getCost() {
		return cost;
	}

	public void setCost(double cost) {
		this.cost = cost;
	}

	public double getConsume() {
		return consume;
	}

	public void setConsume(double consume) {
		this.consume = consume;
	}

	public int getIdling() {
		return idling;
	}

	public void setIdling(int idling) {
		this.idling = idling;
	}

	public int getAccelerate() {
		return accelerate;
	}

	public void setAccelerate(int accelerate) {
		this.accelerate = accelerate;
	}

	public int getBrake() {
		return brake;
	}

	public void setBrake(int brake) {
		this.brake = brake;
	}

	public int getAverage() {
		return average;
	}

	public void setAverage(int average) {
		this.average = average;
	}

	public int getTemperature() {
		return temperature;
	}

	public void setTemperature(int temperature) {
		this.temperature = temperature;
	}

	// 社会指数

	public double getConsumePublic() {
		return consumePublic;
	}

	public void setConsumePublic(double consumePublic) {
		this.consumePublic = consumePublic;
	}

	public int getIdlingPublic() {
		return idlingPublic;
	}

	public void setIdlingPublic(int idlingPublic) {
		this.idlingPublic = idlingPublic;
	}

	public int getAccelPublic() {
		return accelPublic;
	}

	public void setAccelPublic(int accelPublic) {
		this.accelPublic = accelPublic;
	}

	public int getBrakePublic() {
		return brakePublic;
	}

	public void setBrakePublic(int brakePublic) {
		this.brakePublic = brakePublic;
	}

	public int getAveragePublic() {
		return averagePublic;
	}

	public void setAveragePublic(int averagePublic) {
		this.averagePublic = averagePublic;
	}

	public int getTempPublic() {
		return tempPublic;
	}

	public void setTempPublic(int tempPublic) {
		this.tempPublic = tempPublic;
	}

}
