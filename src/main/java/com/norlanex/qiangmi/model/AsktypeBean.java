/*
 * Holds one question type's title, the bean that GetAskTypes replies are parsed into.
 */
package com.norlanex.qiangmi.model;

/**
 * 问题类型
 */
public class AsktypeBean {
	private String title;

	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
