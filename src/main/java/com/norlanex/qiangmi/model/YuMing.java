/*
 * Holds a domain name and a time string; it has setters only, no getters.
 */
package com.norlanex.qiangmi.model;

/**
 * 域名和时间
 */
public class YuMing {
	private String name;
	private String time;

	public void setName(String name) {
		this.name = name;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
