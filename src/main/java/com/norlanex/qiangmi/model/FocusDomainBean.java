/*
 * Plain holder for one followed domain entry. All fields are strings with no conversion.
 */
package com.norlanex.qiangmi.model;

public class FocusDomainBean {

	/**
	 * Row id of this entry. The bidding item it points to is kept apart in jingjiaId.
	 */
	private String id;
	private String jingjiaId;//竞价ID
	private String domain;
	private String etime;
	/**
	 * Price and end time are kept as text exactly as they were set.
	 */
	private String cprice;
	public String getCprice() {
		return cprice;
	}
	public String getDomain() {
		return domain;
	}
	public String getEtime() {
		return etime;
	}
	public String getId() {
		return id;
	}
	public String getJingjiaId() {
		return jingjiaId;
	}
	public void setCprice(String cprice) {
		this.cprice = cprice;
	}
	public void setDomain(String domain) {
		this.domain = domain;
	}
	public void setEtime(String etime) {
		this.etime = etime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJingjiaId(String jingjiaId) {
		this.jingjiaId = jingjiaId;
	}
	
	
}
