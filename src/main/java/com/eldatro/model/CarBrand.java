/*
 * Serializable car brand: an int brandId, which is 0 until set, with brandName and logoUrl
 * strings. serialVersionUID is fixed at 1L so serialized copies stay compatible.
 */
package com.eldatro.model;

import java.io.Serializable;

public class CarBrand implements Serializable {
	private static final long serialVersionUID = 1L;
	private int brandId;
	private String brandName;
	private String logoUrl;
	public int getBrandId() { return brandId; }
	public void setBrandId(int brandId) { this.brandId = brandId; }
	public String getBrandName() { return brandName; }
	public void setBrandName(String brandName) { this.brandName = brandName; }
	public String getLogoUrl() { return logoUrl; }
	public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
}
