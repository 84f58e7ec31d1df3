package com.norlanex.qiangmi.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表返回：公共字段加 data 数组。
 */
public class Response<T> extends ResponseBase {
	// Never null: an empty "data" array leaves it unset.
	private List<T> data = new ArrayList<T>();

	public List<T> getData() {
		return data;
	}

	/**
	 * Accepts null, which replaces the empty default list.
	 */
	public void setData(List<T> data) {
		this.data = data;
	}
}
