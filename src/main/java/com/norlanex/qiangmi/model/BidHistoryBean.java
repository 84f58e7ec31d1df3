/*
 * Plain holder for one bid record: user, price, date and state, all kept as strings with no
 * parsing or checks, so price arithmetic must convert the text first.
 */
package com.norlanex.qiangmi.model;

public class BidHistoryBean {
	
	private String User;
	private String Price;
	private String AddDate;
	private String State;
	public String getAddDate() {
		return AddDate;
	}
	public String getPrice() {
		return Price;
	}
	public String getState() {
		return State;
	}
	public String getUser() {
		return User;
	}
	public void setAddDate(String addDate) {
		AddDate = addDate;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setState(String state) {
		State = state;
	}
	public void setUser(String user) {
		User = user;
	}
	
	

}
