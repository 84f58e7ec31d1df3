/*
 * Common response header with counts, paging, a return code, a message and a time. parseFromJSON
 * fills all six fields from a fastjson object through the setters.
 */
package com.norlanex.qiangmi.model;

import com.alibaba.fastjson.JSONObject;

public class ResponseBase {
	/**
	 * The fields are public, so callers can assign them directly without going through the
	 * setters.
	 */
	public int count;
	public int totalcount;
	public int ret;
	public int maxpage;
	public String msg; 
	public String time;
	public int getCount() {
		return count;
	}
	public int getMaxpage() {
		return maxpage;
	}
	public String getMsg() {
		return msg;
	}
	public int getRet() {
		return ret;
	}
	public String getTime() {
		return time;
	}
	
	public int getTotalcount() {
		return totalcount;
	}
	/**
	 * 从json反析当前对象
	 */
	public void parseFromJSON(JSONObject json)
	{
		// A missing count, ret, totalcount or maxpage reads as 0, a missing msg or time as null.
		setCount(json.getIntValue("count"));
		// Every call overwrites all six fields, so reusing an instance for a new response keeps
		// nothing from the previous one.
		setRet(json.getIntValue("ret"));
		setTotalcount(json.getIntValue("totalcount"));
		setMaxpage(json.getIntValue("maxpage"));
		setMsg(json.getString("msg"));
		setTime(json.getString("time"));
		
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setMaxpage(int maxpage) {
		this.maxpage = maxpage;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}
	public void setRet(int ret) {
		this.ret = ret;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setTotalcount(int totalcount) {
		this.totalcount = totalcount;
	}
	
	
}
