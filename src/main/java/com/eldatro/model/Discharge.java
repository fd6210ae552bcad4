/*
 * Holds one dischargeId, kept as a string rather than a number.
 */
package com.eldatro.model;

public class Discharge {
	private String dischargeId;
	public String getDischargeId() { return dischargeId; }
	public void setDischargeId(String dischargeId) { this.dischargeId = dischargeId; }
}
