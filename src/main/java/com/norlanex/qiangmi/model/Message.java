/*
 * Holds one message's text and time as strings, with plain accessors and no formatting or
 * validation of the time value.
 */
package com.norlanex.qiangmi.model;

public class Message {
	/**
	 * 消息内容
	 */
	private String content;
	/**
	 * 消息时间
	 */
	private String msgTime;
	
	/**
	 * 消息内容
	 */
	public String getContent() {
		return content;
	}
	/**
	 * 消息内容
	 */
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * 消息时间
	 */
	public String getMsgTime() {
		return msgTime;
	}
	
	
	/**
	 * 消息时间
	 * @param msgTime 
	 */
	public void setMsgTime(String msgTime) {
		this.msgTime = msgTime;
	}
	
	
}
