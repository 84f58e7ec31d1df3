/*
 * Carries one database request from the caller to DbRequestTask and on to the callback. It holds
 * the operation type, the entities or where condition to act on, the entity class used for
 * by-where and query work, and an optional activity. DbRequestTask writes query results back into
 * the pack before the callback sees it.
 */
package com.norlanex.qiangmi.db;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class DbRequestPack {

	private List items; // db 操作需要的数据实体
	private Class resultClass; // 查询需要返回的数据实体类型
	private String where;// 查询条件
	private Context context; // 主线程context
	private DbRequestCallback callback;// 回调接口
	private List results; // 查询的结果列表
	private DaoRequestType requestType; // 数据库操作类型

	public DbRequestPack(DaoRequestType requestType, List items, String where, DbRequestCallback callback) {
		this.requestType = requestType;
		this.items = items;
		if (items != null) {
			// The result class comes from the first element, so a non-null items list needs at
			// least one entry; setResultClass can replace it afterwards.
			this.resultClass = items.get(0).getClass();
		}
		this.callback = callback;
		this.where = where;
	}
	public DbRequestPack setActivity(Activity activity) {
		this.context = activity;
		return this;
	}

	public List getItems() {
		return items;
	}

	public void setResultClass(Class resultClass) {
		this.resultClass = resultClass;
	}

	public void setResults(List results) {
		this.results = results;
	}

	public Context getContext() {
		return context;
	}

	public DbRequestCallback getCallback() {
		return callback;
	}

	public DaoRequestType getRequestType() {
		return requestType;
	}

	public String getWhere() {
		return where;
	}

	public Class getResultClass() {
		return resultClass;
	}

	public List getResults() {
		return results;
	}

	public enum DaoRequestType {
		INSERT, DELETE, UPDATE, QUERY, QUERYALL, INSERT_OR_UPDATE,INSERT_OR_REFRESH;
	}

}
