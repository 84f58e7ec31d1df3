/*
 * Serializable bean for one registration channel: platform name, prices in yuan and in dollars,
 * the deposit to freeze, and a string flag for the currency.
 */
package com.norlanex.qiangmi.model;

import java.io.Serializable;

/**
 * 抢注通道：平台名、人民币价、美元价、冻结保证金，isrmb 为 "1" 时按人民币计价。
 */
public class TongdaoBean implements Serializable {
	/**
	 * Fixed at 1; serialized copies made with an incompatible field layout would fail to load
	 * under the same value.
	 */
	private static final long serialVersionUID = 1L;
	private String platname;
	/**
	 * platPrice is the yuan price and platPriceD the dollar price; isrmb decides which one
	 * applies.
	 */
	private double platPrice;
	private double platPriceD;
	private double dongjiejin;
	/**
	 * Kept as a string, so it is compared as text, not as a number.
	 */
	private String isrmb;

	public String getPlatname() {
		return platname;
	}
	public void setPlatname(String platname) {
		this.platname = platname;
	}
	public double getPlatPrice() {
		return platPrice;
	}
	public void setPlatPrice(double platPrice) {
		this.platPrice = platPrice;
	}
	public double getPlatPriceD() {
		return platPriceD;
	}
	public void setPlatPriceD(double platPriceD) {
		this.platPriceD = platPriceD;
	}
	public double getDongjiejin() {
		return dongjiejin;
	}
	public void setDongjiejin(double dongjiejin) {
		this.dongjiejin = dongjiejin;
	}
	public String getIsrmb() {
		return isrmb;
	}
	public void setIsrmb(String isrmb) {
		this.isrmb = isrmb;
	}
}
