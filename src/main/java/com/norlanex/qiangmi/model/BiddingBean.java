/*
 * Plain holder for one bidding item, with every field a string and no parsing or validation.
 */
package com.norlanex.qiangmi.model;

public class BiddingBean {

	private String Id;
	private String Domain;
	/**
	 * Both prices are kept as text here, whereas BiddingDetailBean stores sprice and cprice as
	 * double, so moving values between the two needs a conversion.
	 */
	private String sprice;
	private String cprice;
	private String etime;
	private String state;
	/**
	 * Nothing here computes Lefttime from etime; both are stored only as given.
	 */
	private String Lefttime;
	public String getCprice() {
		return cprice;
	}

	public String getDomain() {
		return Domain;
	}

	public String getEtime() {
		return etime;
	}

	public String getId() {
		return Id;
	}

	public String getLefttime() {
		return Lefttime;
	}

	public String getSprice() {
		return sprice;
	}

	public String getState() {
		return state;
	}

	public void setCprice(String cprice) {
		this.cprice = cprice;
	}

	public void setDomain(String domain) {
		Domain = domain;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setLefttime(String lefttime) {
		Lefttime = lefttime;
	}

	public void setSprice(String sprice) {
		this.sprice = sprice;
	}

	public void setState(String state) {
		this.state = state;
	}

}
