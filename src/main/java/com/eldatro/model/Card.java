/*
 * Serializable bank card entry holding an int cardId and the bankCode, bankName, accounts and name
 * strings.
 */
package com.eldatro.model;

import java.io.Serializable;

public class Card implements Serializable {
	private static final long serialVersionUID = 1L;
	private int cardId;
	/**
	 * bankCode and bankName are copies set on their own; nothing links them to a Bank object or
	 * keeps them in step with one.
	 */
	private String bankCode;
	private String bankName;
	/**
	 * accounts is one plain string; nothing here splits or validates it.
	 */
	private String accounts;
	private String name;
	public int getCardId() { return cardId; }
	public void setCardId(int cardId) { this.cardId = cardId; }
	public String getBankCode() { return bankCode; }
	public void setBankCode(String bankCode) { this.bankCode = bankCode; }
	public String getBankName() { return bankName; }
	public void setBankName(String bankName) { this.bankName = bankName; }
	public String getAccounts() { return accounts; }
	public void setAccounts(String accounts) { this.accounts = accounts; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
