/*
 * Plain holder for one order listing row with four string fields.
 */
package com.norlanex.qiangmi.model;

public class OrderBean {

	/**
	 * The fields start with a capital letter, but the accessors follow bean naming, for example
	 * getBeianNum and setBeianNum.
	 */
	private String BeianNum;
	private String Domain;
	private String Deldate;
	private String Deltype;
	
	public String getBeianNum() {
		return BeianNum;
	}
	public String getDeldate() {
		return Deldate;
	}
	public String getDeltype() {
		return Deltype;
	}
	public String getDomain() {
		return Domain;
	}
	public void setBeianNum(String beianNum) {
		BeianNum = beianNum;
	}
	public void setDeldate(String deldate) {
		Deldate = deldate;
	}
	public void setDeltype(String deltype) {
		Deltype = deltype;
	}
	public void setDomain(String domain) {
		Domain = domain;
	}

	
}
