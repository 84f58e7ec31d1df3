/*
 * Plain holder for one domain the user owns. The id is an int, while both dates and the status
 * stay strings, so comparing dates needs parsing first.
 */
package com.norlanex.qiangmi.model;

public class MyDomainBean {

	private int Id;// 域名Id 
	private String domain;// 域名
	private String Redate;// 成交日期
	private String Rexpiredate;// 到期日期
	private String status;// 域名状态 
	
	/**
	 * The accessors keep the "22" suffix, giving getIszhuanru22 and setIszhuanru22.
	 */
	private String iszhuanru22;//是否可转入 

	public String getDomain() {
		return domain;
	}

	public int getId() {
		return Id;
	}

	public String getIszhuanru22() {
		return iszhuanru22;
	}

	public String getRedate() {
		return Redate;
	}

	public String getRexpiredate() {
		return Rexpiredate;
	}

	public String getStatus() {
		return status;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setId(int id) {
		Id = id;
	}

	public void setIszhuanru22(String iszhuanru22) {
		this.iszhuanru22 = iszhuanru22;
	}

	public void setRedate(String redate) {
		Redate = redate;
	}

	public void setRexpiredate(String rexpiredate) {
		Rexpiredate = rexpiredate;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
