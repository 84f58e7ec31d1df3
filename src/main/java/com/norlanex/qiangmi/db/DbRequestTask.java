/*
 * Runs one DbRequestPack against FinalDb when executed and stores any query results in the pack.
 * It then reports completion through CallbackRunner on the UI thread if the pack holds an
 * activity, and otherwise directly on the thread that ran it.
 */
package com.norlanex.qiangmi.db;

import android.app.Activity;

import com.norlanex.qiangmi.utils.StringUtils;

import net.tsz.afinal.FinalDb;

public class DbRequestTask implements Runnable {

	private FinalDb finalDb;
	DbRequestPack pack;

	public DbRequestTask(FinalDb finalDb, DbRequestPack pack) {
		this.finalDb = finalDb;
		this.pack = pack;
	}

	@Override
	public void run() {
		// With no database or no pack, nothing runs and no callback fires.
		if (finalDb != null && pack != null) {
			switch (pack.getRequestType()) {
			case INSERT:
				if (pack.getItems() != null) {
					for (Object obj : pack.getItems()) {
						finalDb.save(obj);
					}
				}
				break;
			
			case DELETE:
				// Without items the by-where form is used, which needs both a non-empty where and
				// a result class; if either is missing the step is skipped, but the callback still
				// fires.
				if (pack.getItems() == null) {
					if (!StringUtils.isEmpty(pack.getWhere())
							&& pack.getResultClass() != null) {
						finalDb.deleteByWhere(pack.getResultClass(), pack.getWhere());
					}
				} else {
					for (Object obj : pack.getItems()) {
						finalDb.delete(obj);
					}
				}
				break;

			case UPDATE:
				if (pack.getItems() == null) {
					if (!StringUtils.isEmpty(pack.getWhere())
							&& pack.getResultClass() != null) {
						finalDb.update(pack.getResultClass(),pack.getWhere());
					}
				} else {
					for (Object obj : pack.getItems()) {
						finalDb.update(obj);
					}
				}
				break;

			case QUERY:
				// An empty where leaves results null; QUERYALL reads every row of the result class
				// instead.
				if (!StringUtils.isEmpty(pack.getWhere())
						&& pack.getResultClass() != null) {
					pack.setResults(finalDb.findAllByWhere(pack.getResultClass(), pack.getWhere()));
				}
				break;

			case QUERYALL:
				pack.setResults(finalDb.findAll(pack.getResultClass()));
				break;

			default:
				break;
			}

			if (pack.getContext() != null && pack.getCallback() != null) {
				((Activity) pack.getContext()).runOnUiThread(new CallbackRunner(this));
			} else if (pack.getCallback() != null) {
				pack.getCallback().onComplete(pack);
			}

		}
	}
}
