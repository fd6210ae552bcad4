/*
 * Pairs a code string with its describes text, both null until set.
 */
package com.eldatro.model;

public class FaultCode {
	private String code;
	private String describes;
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
	public String getDescribes() { return describes; }
	public void setDescribes(String describes) { this.describes = describes; }
}
