/*
 * Holds one reply entry. AskDetailBean builds a list of these from its xiangxi array with
 * JSON.parseArray, which fills the fields through these setters by key name.
 */
package com.norlanex.qiangmi.model;

public class ReplyBean {
	
	private String title;//问题回复标题
	private String intro;
	private String addtime;
	/**
	 * isreply is a string here, while AskDetailBean keeps its own Isreply as a boolean.
	 */
	private String isreply;
	private String reply_content;
	private String reply_time;
	public String getAddtime() {
		return addtime;
	}
	public String getIntro() {
		return intro;
	}
	public String getIsreply() {
		return isreply;
	}
	public String getReply_content() {
		return reply_content;
	}
	public String getReply_time() {
		return reply_time;
	}
	public String getTitle() {
		return title;
	}
	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public void setIsreply(String isreply) {
		this.isreply = isreply;
	}
	public void setReply_content(String reply_content) {
		this.reply_content = reply_content;
	}
	public void setReply_time(String reply_time) {
		this.reply_time = reply_time;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	
		
}
