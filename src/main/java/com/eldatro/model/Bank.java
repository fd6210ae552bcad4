/*
 * Serializable pair of bank code and bank name, both strings stored as given; serialVersionUID is
 * fixed at 1L.
 */
package com.eldatro.model;

import java.io.Serializable;

public class Bank implements Serializable {
	private static final long serialVersionUID = 1L;
	private String bankCode;
	private String bankName;
	public String getBankCode() { return bankCode; }
	public void setBankCode(String bankCode) { this.bankCode = bankCode; }
	public String getBankName() { return bankName; }
	public void setBankName(String bankName) { this.bankName = bankName; }
}
