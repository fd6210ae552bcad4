package com.eldatro.model;

import java.io.Serializable;

/**
 * One remote message: an int message type, its type name, content and a validate-code String. It
 * is Serializable so whole instances can be passed through Java serialization.
 */
public class Remote implements Serializable {
	/**
	 * Fixed version id; changing it breaks deserialization of instances serialized earlier.
	 */
	private static final long serialVersionUID = 1L;
	private int messageType;
	private String typeName;
	private String content;
	private String validateCode;
	public int getMessageType() { return messageType; }
	public void setMessageType(int messageType) { this.messageType = messageType; }
	public String getTypeName() { return typeName; }
	public void setTypeName(String typeName) { this.typeName = typeName; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getValidateCode() { return validateCode; }
	public void setValidateCode(String validateCode) { this.validateCode = validateCode; }
}
