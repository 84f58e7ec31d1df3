/*
 * Plain holder for one commission settlement record.
 */
package com.norlanex.qiangmi.model;

public class IncomeBean {
	
	private String Id;//返佣申请号
	private String addtime;
	/**
	 * The two amounts are double and read 0.0 until set, while the id, time and memo are strings
	 * that read null.
	 */
	private double moneysum;//提交结算金额
	private double remcount;//实际得到佣金
	/**
	 * memo may stay null; nothing here fills in a default.
	 */
	private String memo;

	public String getAddtime() {
		return addtime;
	}
	public String getId() {
		return Id;
	}
	public String getMemo() {
		return memo;
	}
	public double getMoneysum() {
		return moneysum;
	}
	public double getRemcount() {
		return remcount;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setMemo(String memo) {
		this.memo = memo;
	}
	public void setMoneysum(double moneysum) {
		this.moneysum = moneysum;
	}
	public void setRemcount(double remcount) {
		this.remcount = remcount;
	}
	
	
}
