/*
 * Holds one diagnostic record as a mutable bean: two integer identifiers, a set of readings kept
 * as text, a text record time, and an integer state and fault count. Each field has a plain getter
 * and setter with no checks, so the object stores whatever a caller or mapping layer puts in and
 * derives nothing itself.
 */
package com.eldatro.model;

public class Check {
	/**
	 * Primitive ints default to 0, so a record whose id was never set reads checkId 0 and memberId
	 * 0.
	 */
	private int checkId;// 自增ID
	private int memberId;// 会员ID
	/**
	 * Every reading from here through b1s1Temp is a String, so units and number format are left to
	 * whoever fills and reads the record; null and non-numeric text are stored unchanged.
	 */
	private String airFlow;// 进气流量g/s
	private String airPressure;// 歧管压力
	private String airHumidity;// 进气温度
	private String coldTemp;// 冷却液温度
	private String oilPressure;// 发动机机油压力
	private String airOpen;// 进气阀门开度
	private String ergOpen;// 废气旁通阀门开度
	private String fireTime;// 点火提前
	private String steamPressure;// 蒸汽管路压力
	private String washControl;// 洗车控制
	private String railsPressure;// 燃油压力
	private String b1s1Temp;// 前氧传感器温度
	/**
	 * Kept as text with no parsing, so the time format is whatever the producer supplies.
	 */
	private String recordTime;// 记录时间
	/**
	 * State and fault count are set independently; nothing here keeps faultNumber consistent with
	 * state, and both read 0 until set.
	 */
	private int state;// 诊断状态
	private int faultNumber;// 故障数量

	public int getCheckId() {
		return checkId;
	}

	public void setCheckId(int checkId) {
		this.checkId = checkId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getAirFlow() {
		return airFlow;
	}

	public void setAirFlow(String airFlow) {
		this.airFlow = airFlow;
	}

	public String getAirPressure() {
		return airPressure;
	}

	public void setAirPressure(String airPressure) {
		this.airPressure = airPressure;
	}

	public String getAirHumidity() {
		return airHumidity;
	}

	public void setAirHumidity(String airHumidity) {
		this.airHumidity = airHumidity;
	}

	public String getColdTemp() {
		return coldTemp;
	}

	public void setColdTemp(String coldTemp) {
		this.coldTemp = coldTemp;
	}

	public String getOilPressure() {
		return oilPressure;
	}

	public void setOilPressure(String oilPressure) {
		this.oilPressure = oilPressure;
	}

	public String getAirOpen() {
		return airOpen;
	}

	public void setAirOpen(String airOpen) {
		this.airOpen = airOpen;
	}

	public String getErgOpen() {
		return ergOpen;
	}

	public void setErgOpen(String ergOpen) {
		this.ergOpen = ergOpen;
	}

	public String getFireTime() {
		return fireTime;
	}

	public void setFireTime(String fireTime) {
		this.fireTime = fireTime;
	}

	public String getSteamPressure() {
		return steamPressure;
	}

	public void setSteamPressure(String steamPressure) {
		this.steamPressure = steamPressure;
	}

	public String getWashControl() {
		return washControl;
	}

	public void setWashControl(String washControl) {
		this.washControl = washControl;
	}

	public String getRailsPressure() {
		return railsPressure;
	}

	public void setRailsPressure(String railsPressure) {
		this.railsPressure = railsPressure;
	}

	public String getB1s1Temp() {
		return b1s1Temp;
	}

	public void setB1s1Temp(String b1s1Temp) {
		this.b1s1Temp = b1s1Temp;
	}

	public String getRecordTime() {
		return recordTime;
	}

	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getFaultNumber() {
		return faultNumber;
	}

	public void setFaultNumber(int faultNumber) {
		this.faultNumber = faultNumber;
	}

}
