/*
 * Plain holder for one of the user's orders. Every field is a string with no conversion or checks.
 */
package com.norlanex.qiangmi.model;

public class MyOrderBean {

	private String domain;
	/**
	 * myprice is text, so any numeric use needs parsing.
	 */
	private String myprice;
	private String deltime;
	private String id;
	/**
	 * The accessors getOpiton and setOpiton use this spelling, so any name-based mapping must use
	 * "opiton" as the key.
	 */
	private String opiton;
	private String ordertime;


	public String getDeltime() {
		return deltime;
	}

	public String getDomain() {
		return domain;
	}

	public String getId() {
		return id;
	}

	public String getMyprice() {
		return myprice;
	}

	public String getOpiton() {
		return opiton;
	}

	public String getOrdertime() {
		return ordertime;
	}

	public void setDeltime(String deltime) {
		this.deltime = deltime;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMyprice(String myprice) {
		this.myprice = myprice;
	}

	public void setOpiton(String opiton) {
		this.opiton = opiton;
	}

	public void setOrdertime(String ordertime) {
		this.ordertime = ordertime;
	}

}
