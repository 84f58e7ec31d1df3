/*
 * Plain holder for one question in a list, with a numeric id and category, and a string title,
 * time and reply label.
 */
package com.norlanex.qiangmi.model;

public class ProblemBean {

	private int id;// 问题Id
	/**
	 * Named askType, so its accessors are getAskType and setAskType.
	 */
	private int askType;// 问题分类Id
	private String asktypename;// 问题分类
	private String title;// 标题
	private String addtime;// 发表时间
	private boolean isreply;// 是否有客服回复
	private String isreplyname;// 是否回复(字符串)

	public String getAddtime() {
		return addtime;
	}

	public int getAskType() {
		return askType;
	}

	public String getAsktypename() {
		return asktypename;
	}

	public int getId() {
		return id;
	}

	/**
	 * The boolean getter uses the "get" prefix rather than "is", so the accessor name is
	 * getIsreply.
	 */
	public boolean getIsreply() {
		return isreply;
	}

	public String getIsreplyname() {
		return isreplyname;
	}

	public String getTitle() {
		return title;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public void setAskType(int askType) {
		this.askType = askType;
	}

	public void setAsktypename(String asktypename) {
		this.asktypename = asktypename;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsreply(boolean isreply) {
		this.isreply = isreply;
	}

	public void setIsreplyname(String isreplyname) {
		this.isreplyname = isreplyname;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
