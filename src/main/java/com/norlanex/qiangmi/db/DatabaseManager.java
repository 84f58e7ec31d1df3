/*
 * Keeps one FinalDb on the qiangmi.db database and offers two paths to it. query reads
 * synchronously on the calling thread. execute, insert and update wrap a DbRequestPack in a
 * DbRequestTask and hand it to TaskExecutor. The single-object and list overloads all lead into
 * the three-argument forms, so DbRequestTask decides both the database work and the thread the
 * callback runs on.
 */
package com.norlanex.qiangmi.db;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

/**
 * 本地数据库增删改查操作管理类
 */
public class DatabaseManager {

	private FinalDb finalDb;
	private String databaseName = "qiangmi.db";
	private static DatabaseManager instance;

	private DatabaseManager(Context context) {
		finalDb = FinalDb.create(context, databaseName);
	}

	/**
	 * Only the first call's context opens the database; once the instance exists, later contexts
	 * are ignored.
	 */
	public static DatabaseManager getInstance(Context context) {
		if (instance == null) {
			instance = new DatabaseManager(context);
		}
		return instance;
	}

	public List query(Class clazz, String where) {
		return finalDb.findAllByWhere(clazz, where);
	}

	/**
	 * @func 通过工作线程执行db多操作
	 * @param pack 封装操作参数
	 */
	public void execute(DbRequestPack pack) {
		TaskExecutor.getInstance().execute(new DbRequestTask(finalDb, pack));
	}

	/**
	 * @func 通过工作线程执行db单个数据实体的增加
	 */
	public void insert(Object obj) {
		ArrayList objs = new ArrayList();
		objs.add(obj);
		insert(objs);
	}

	/**
	 * @func 通过工作线程执行db多个数据实体的增加
	 */
	public void insert(List objs) {
		insert(objs, null, null);
	}

	/**
	 * @func 通过工作线程执行db多个数据实体的增加
	 */
	public void insert(List objs, Activity context, DbRequestCallback callback) {
		// A non-null objs list must not be empty, because the pack takes its result class from the
		// first element.
		DbRequestPack pack = new DbRequestPack(DbRequestPack.DaoRequestType.INSERT, objs, null,
				callback);
		if (context != null) {
			pack.setActivity(context);
		}
		TaskExecutor.getInstance().execute(new DbRequestTask(finalDb, pack));
	}

	/**
	 * @func 通过工作线程执行db单个数据实体的更新
	 */
	public void update(Object obj) {
		ArrayList objs = new ArrayList();
		objs.add(obj);
		update(objs);
	}

	/**
	 * @func 通过工作线程执行db多个数据实体的更新
	 */
	public void update(List objs) {
		update(objs, null, null);
	}

	/**
	 * @func 通过工作线程执行db多个数据实体的更新
	 */
	public void update(List objs, Activity context, DbRequestCallback callback) {
		DbRequestPack pack = new DbRequestPack(DbRequestPack.DaoRequestType.UPDATE, objs, null,
				callback);
		if (context != null) {
			pack.setActivity(context);
		}
		TaskExecutor.getInstance().execute(new DbRequestTask(finalDb, pack));
	}
}
