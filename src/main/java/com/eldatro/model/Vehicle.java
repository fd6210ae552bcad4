/*
 * Holds one vehicle record as a plain mutable bean. Each private field has a matching getter and
 * setter that store and return the value unchanged, with no validation, conversion or derived
 * values. Times and several codes are kept as strings, while identifiers, mileage and the two
 * status fields are ints, so any parsing or formatting is left to the code that fills or reads the
 * bean.
 */
package com.eldatro.model;

public class Vehicle {
	
	/**
	 * Until a setter runs, int fields read as 0 and String fields read as null, so a new Vehicle
	 * looks the same as one whose ids really are 0.
	 */
	private int vehicleId;
	private int memberId;
	private String plateCode;
	private String plateType;
	private int brandId;
	private String brandType;
	private String logoUrl;
	private String frameCode;
	private String engineCode;
	private String oils;
	private String maintain;
	private String checkup;
	private int mileage;
	/**
	 * createTime and checkTime are plain strings, so any date parsing or ordering must happen in
	 * the caller; this class never compares them.
	 */
	private String createTime;
	private String checkTime;
	/**
	 * state and startstop are stored exactly as given; no range is enforced here, so callers
	 * decide which numbers are valid.
	 */
	private int state;
	private int startstop;
	private String dischargeId;
	public int getVehicleId() {
		return vehicleId;
	}
	public void setVehicleId(int vehicleId) {
		this.vehicleId = vehicleId;
	}
	public int getMemberId() {
		return memberId;
	}
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}
	public String getPlateCode() {
		return plateCode;
	}
	public void setPlateCode(String plateCode) {
		this.plateCode = plateCode;
	}
	public String getPlateType() {
		return plateType;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
	public int getBrandId() {
		return brandId;
	}
	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public String getBrandType() {
		return brandType;
	}
	public void setBrandType(String brandType) {
		this.brandType = brandType;
	}
	public String getFrameCode() {
		return frameCode;
	}
	public void setFrameCode(String frameCode) {
		this.frameCode = frameCode;
	}
	public String getEngineCode() {
		return engineCode;
	}
	public void setEngineCode(String engineCode) {
		this.engineCode = engineCode;
	}
	public String getOils() {
		return oils;
	}
	public void setOils(String oils) {
		this.oils = oils;
	}
	public String getMaintain() {
		return maintain;
	}
	public void setMaintain(String maintain) {
		this.maintain = maintain;
	}
	public String getCheckup() {
		return checkup;
	}
	public void setCheckup(String checkup) {
		this.checkup = checkup;
	}
	public int getMileage() {
		return mileage;
	}
	public void setMileage(int mileage) {
		this.mileage = mileage;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public int getState() {
		return state;
	}
	public void setState(int state) {
		this.state = state;
	}
	public String getCheckTime() {
		return checkTime;
	}
	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}
	public int getStartstop() {
		return startstop;
	}
	public void setStartstop(int startstop) {
		this.startstop = startstop;
	}
	public String getDischargeId() {
		return dischargeId;
	}
	public void setDischargeId(String dischargeId) {
		this.dischargeId = dischargeId;
	}
	
	

}
