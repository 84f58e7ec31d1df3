/*
 * Plain holder for one frozen-money record. Every field is a string, so moneysum needs parsing
 * before any arithmetic.
 */
package com.norlanex.qiangmi.model;

public class FreezeBean {
	
	private String Id;//申请号
	private String moneysum;
	private String addtime;
	private String state;
	/**
	 * Free text; nothing here limits or checks it.
	 */
	private String remark;
	public String getAddtime() {
		return addtime;
	}
	public String getId() {
		return Id;
	}
	public String getMoneysum() {
		return moneysum;
	}
	public String getRemark() {
		return remark;
	}
	public String getState() {
		return state;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setMoneysum(String moneysum) {
		this.moneysum = moneysum;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setState(String state) {
		this.state = state;
	}
	
	
}
