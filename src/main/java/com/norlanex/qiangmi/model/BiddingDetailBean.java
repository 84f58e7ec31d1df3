/*
 * Detail record of one bidding item, stored through afinal's SQLite layer in the table named
 * biddetail. The annotated incrementId is the row key, kept in column beanId and separate from the
 * string Id. Prices and increments are doubles, qmhuilv is a boxed Double, and most flags are
 * strings. The class only stores values and does no parsing.
 */
package com.norlanex.qiangmi.model;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "biddetail")
public class BiddingDetailBean {

	/**
	 * Item identifier as text. It is not the database key; that is incrementId.
	 */
	private String Id;
	private String domain;
	/**
	 * Prices here are double and default to 0.0 when never set, so a price of 0 cannot be told
	 * apart from a missing value.
	 */
	private double sprice;
	private double cprice;
	/**
	 * minprice and minpriceD stay strings, unlike the double sprice and cprice.
	 */
	private String minprice;
	private String minpriceD;
	private String etime;
	private String ttime;
	private String state;
	private int statecolor;
	private boolean isguanzhu;
	private double cpriceDoll;
	private double spriceDoll;
	private String alartTime;

	/**
	 * The field name starts with "set", so its accessors are named getSetAlartTime and
	 * setSetAlartTime. It holds a separate value from alartTime.
	 */
	private String setAlartTime;
	private int alartType;
	private String intro;
	/**
	 * Boxed Double and the only numeric field that can hold null, so callers that unbox it need a
	 * null check.
	 */
	private Double qmhuilv;
	private double jiafu;
	private double jiafud;
	private String baozhengjin;
	private String yudingnum;
	private String iscanchujia;
	private String isrmb;
	private String iscanchuanru;
	private String pingtai;
	private String chuanrufei;
	/**
	 * The imported annotation Id marks this int as the key, stored in column beanId. It shares
	 * only its name with the String field Id.
	 */
	@Id(column = "beanId")
	private int incrementId;

	public String getAlartTime() {
		return alartTime;
	}

	public int getAlartType() {
		return alartType;
	}

	public String getBaozhengjin() {
		return baozhengjin;
	}

	public String getChuanrufei() {
		return chuanrufei;
	}

	public double getCprice() {
		return cprice;
	}

	public double getCpriceDoll() {
		return cpriceDoll;
	}

	public String getDomain() {
		return domain;
	}

	public String getEtime() {
		return etime;
	}

	public String getId() {
		return Id;
	}

	public int getIncrementId() {
		return incrementId;
	}

	public String getIntro() {
		return intro;
	}

	public String getIscanchuanru() {
		return iscanchuanru;
	}

	public String getIscanchujia() {
		return iscanchujia;
	}

	public String getIsrmb() {
		return isrmb;
	}

	public double getJiafu() {
		return jiafu;
	}

	public double getJiafud() {
		return jiafud;
	}

	public String getMinprice() {
		return minprice;
	}

	public String getMinpriceD() {
		return minpriceD;
	}

	public String getPingtai() {
		return pingtai;
	}

	/**
	 * Returns null when qmhuilv was never set.
	 */
	public Double getQmhuilv() {
		return qmhuilv;
	}

	public String getSetAlartTime() {
		return setAlartTime;
	}

	public double getSprice() {
		return sprice;
	}

	public double getSpriceDoll() {
		return spriceDoll;
	}

	public String getState() {
		return state;
	}

	public int getStatecolor() {
		return statecolor;
	}

	public String getTtime() {
		return ttime;
	}

	public String getYudingnum() {
		return yudingnum;
	}

	/**
	 * The boolean accessor takes the "is" prefix, giving the name isIsguanzhu.
	 */
	public boolean isIsguanzhu() {
		return isguanzhu;
	}

	public void setAlartTime(String alartTime) {
		this.alartTime = alartTime;
	}

	public void setAlartType(int alartType) {
		this.alartType = alartType;
	}

	public void setBaozhengjin(String baozhengjin) {
		this.baozhengjin = baozhengjin;
	}

	public void setChuanrufei(String chuanrufei) {
		this.chuanrufei = chuanrufei;
	}

	public void setCprice(double cprice) {
		this.cprice = cprice;
	}

	public void setCpriceDoll(double cpriceDoll) {
		this.cpriceDoll = cpriceDoll;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setEtime(String etime) {
		this.etime = etime;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIncrementId(int incrementId) {
		this.incrementId = incrementId;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public void setIscanchuanru(String iscanchuanru) {
		this.iscanchuanru = iscanchuanru;
	}

	public void setIscanchujia(String iscanchujia) {
		this.iscanchujia = iscanchujia;
	}

	public void setIsguanzhu(boolean isguanzhu) {
		this.isguanzhu = isguanzhu;
	}

	public void setIsrmb(String isrmb) {
		this.isrmb = isrmb;
	}

	public void setJiafu(double jiafu) {
		this.jiafu = jiafu;
	}

	public void setJiafud(double jiafud) {
		this.jiafud = jiafud;
	}

	public void setMinprice(String minprice) {
		this.minprice = minprice;
	}

	public void setMinpriceD(String minpriceD) {
		this.minpriceD = minpriceD;
	}

	public void setPingtai(String pingtai) {
		this.pingtai = pingtai;
	}

	public void setQmhuilv(Double qmhuilv) {
		this.qmhuilv = qmhuilv;
	}

	public void setSetAlartTime(String setAlartTime) {
		this.setAlartTime = setAlartTime;
	}

	public void setSprice(double sprice) {
		this.sprice = sprice;
	}

	public void setSpriceDoll(double spriceDoll) {
		this.spriceDoll = spriceDoll;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setStatecolor(int statecolor) {
		this.statecolor = statecolor;
	}

	public void setTtime(String ttime) {
		this.ttime = ttime;
	}

	public void setYudingnum(String yudingnum) {
		this.yudingnum = yudingnum;
	}


}
