/*
 * Holds a single car type name string, null until set.
 */
package com.eldatro.model;

public class CarType {
	private String typeName;
	public String getTypeName() { return typeName; }
	public void setTypeName(String typeName) { this.typeName = typeName; }
}
