/*
 * Lists reminder entries built from two local database queries, one for orders and one for
 * biddings. Setup sends two QUERYALL requests through the shared DatabaseManager, each tagged with
 * its result class. onComplete is called back per request and appends the rows to the matching
 * list. The adapter is built only after both replies are in, so the list first appears with both
 * sources, whichever reply comes first.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.ListView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.AlertAdapter;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.db.DatabaseManager;
import com.norlanex.qiangmi.db.DbRequestCallback;
import com.norlanex.qiangmi.db.DbRequestPack;
import com.norlanex.qiangmi.db.DbRequestPack.DaoRequestType;
import com.norlanex.qiangmi.model.BiddingDetailBean;
import com.norlanex.qiangmi.model.OrderDetailBean;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒域名
 *
 */
public class AlartListActivity extends BaseActivity implements DbRequestCallback{
	private ListView listView;
	private AlertAdapter alertAdapter;
	
	List orderList;
	/**
	 * Set when the order query has answered, even with no rows. Together with biddingLoaded it
	 * decides when the adapter may be built.
	 */
	private boolean orderLoaded;
	List biddingList;
	private boolean biddingLoaded;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alart);
		setup();
	}
	
	private void setup(){
		initViews();
		initLists();
		bindListeners();
	}

	private void bindListeners() {
		listView.setOnItemClickListener(new AlertListItemClickListener(this));
	}

	private void initViews() {
		TitleBarUtil.setLeftBackFinish(this, true);
		TitleBarUtil.setTitle(this, "提醒域名");
		listView = (ListView) findViewById(R.id.mylistview);
	}
	
	private void initLists(){
		orderList = new ArrayList();
		biddingList = new ArrayList();
		queryDatabase();
	}

	/**
	 * The two requests differ only in their result class, which is the one field onComplete uses
	 * to tell the replies apart.
	 */
	private void queryDatabase() {
		DbRequestPack orderPack = new DbRequestPack(DbRequestPack.DaoRequestType.QUERYALL, null, "",this);
		orderPack.setResultClass(OrderDetailBean.class);
		orderPack.setActivity(this);
		DatabaseManager manager = DatabaseManager.getInstance(this);
		manager.execute(orderPack);
		
		DbRequestPack biddingPack = new DbRequestPack(DbRequestPack.DaoRequestType.QUERYALL, null, "",this);
		biddingPack.setResultClass(BiddingDetailBean.class);
		biddingPack.setActivity(this);
		DatabaseManager.getInstance(this).execute(biddingPack);
	}
	
	@SuppressWarnings("unchecked")
	private void refreshAdapter(){
		if(alertAdapter == null){
			alertAdapter = new AlertAdapter(this, orderList, biddingList);
			listView.setAdapter(alertAdapter);
		}else{
			alertAdapter.notifyDataSetChanged();
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onComplete(DbRequestPack requestPack) {
		if(requestPack.getResultClass().equals(OrderDetailBean.class)){
			orderLoaded = true;
			if(requestPack.getResults()!=null && requestPack.getResults().size()>0){
				orderList.addAll(requestPack.getResults());
			}
			
		}else if(requestPack.getResultClass().equals(BiddingDetailBean.class)){
			biddingLoaded = true;
			if(requestPack.getResults()!=null && requestPack.getResults().size()>0){
				biddingList.addAll(requestPack.getResults());
			}
		}
		if(biddingLoaded && orderLoaded){
			refreshAdapter();
		}
		
	}

}
