/*
 * Serializable address record: an int addressId plus name, address and mobile strings, each stored
 * and returned as given, with no checks.
 */
package com.eldatro.model;

import java.io.Serializable;

public class Address implements Serializable {
	/**
	 * Fixed at 1L, so serialized copies stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int addressId;
	private String name;
	private String address;
	private String mobile;
	public int getAddressId() { return addressId; }
	public void setAddressId(int addressId) { this.addressId = addressId; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
}
