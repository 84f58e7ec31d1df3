/*
 * Lets the user pick registration channels from the list passed in the "data" extra, with
 * positions in "ids" checked in advance. The adapter reports each row toggle through onItemCheck.
 * The activity keeps selectedItems and selectedIds in step and writes TongdaoAdapter's static
 * checkedStates and applyChecked, which every adapter instance shares. state is 0 when nothing is
 * selected and 1 otherwise.
 */
package com.norlanex.qiangmi.activitys;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ListView;

import com.norlanex.qiangmi.R;
import com.norlanex.qiangmi.adapter.OnItemCheckListener;
import com.norlanex.qiangmi.adapter.TongdaoAdapter;
import com.norlanex.qiangmi.base.BaseActivity;
import com.norlanex.qiangmi.model.TongdaoBean;
import com.norlanex.qiangmi.utils.EmptyView;
import com.norlanex.qiangmi.utils.TitleBarUtil;

import java.util.ArrayList;
import java.util.List;

public class TongdaoActivity extends BaseActivity implements OnItemCheckListener {
	private ListView listView;
	TongdaoAdapter adapter;
	private EmptyView alertHelper;
	List data;
	List<TongdaoBean> selectedItems;
	private CheckBox selectAllBox;
	List selectedIds;
	int state;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_tongdao);
		init();
	}
	private void init() {
		// initViews must come first because initData attaches the adapter to listView.
		initViews();
		initData();
	}
	private void initData() {
		alertHelper = new EmptyView(TongdaoActivity.this);
		selectedItems = new ArrayList<TongdaoBean>();
		data = (List) getIntent().getSerializableExtra("data");
		selectedIds = (List) getIntent().getSerializableExtra("ids");
		// With no data, only the empty view is shown and adapter stays null.
		if(data==null||data.size()<=0){
			alertHelper.show();
			return;
		}
		adapter = new TongdaoAdapter(data, this,this);
		if(selectedIds!=null){
			for(int i=0;i<selectedIds.size();++i){
				// Preselected positions must be Integers or the cast throws ClassCastException.
				// selectedItems starts empty even when ids are given.
				TongdaoAdapter.checkedStates.put((Integer) selectedIds.get(i), 1);
			}
		}else{
			selectedIds = new ArrayList();
		}
		listView.setAdapter(adapter);
	}
	private void initViews() {
		TitleBarUtil.setTitle(TongdaoActivity.this, "选择抢注通道");
		TitleBarUtil.setRightText(TongdaoActivity.this, "完成", new TongdaoConfirmClickListener(TongdaoActivity.this));
		selectAllBox = (CheckBox) findViewById(R.id.tongdao_checkbox);
		selectAllBox.setOnCheckedChangeListener(new TongdaoCheckedChangeListener(TongdaoActivity.this));
		listView = (ListView) findViewById(R.id.mylistview);
	}
	
	/**
	 * Keeps selectedItems and selectedIds in step, then sets the select-all box, applyChecked and
	 * state from the count.
	 */
	@Override
	public void onItemCheck(int position, boolean isChecked) {
		TongdaoBean plat = (TongdaoBean) data.get(position);
		if(isChecked){
			if(!selectedItems.contains(plat)){
				selectedItems.add(plat);
			}
			// The position is autoboxed here. The (Integer) cast below forces remove(Object);
			// without it, remove(int) would treat position as an index, so with ids [3] it would
			// throw IndexOutOfBoundsException.
			if(!selectedIds.contains(position)){
				selectedIds.add(position);
			}
		}else{
			if(selectedItems.contains(plat)){
				selectedItems.remove(plat);
			}
			if(selectedIds.contains(position)){
				selectedIds.remove((Integer)position);
			}
		}
		// All selected: the box is checked and applyChecked is cleared. One selected also clears
		// applyChecked, but the box is left unchanged.
		if(selectedIds.size()==data.size()){
			selectAllBox.setChecked(true);
			TongdaoAdapter.applyChecked = false;
			for(int i=0;i<selectedIds.size();++i){
				TongdaoAdapter.checkedStates.put((Integer) selectedIds.get(i), 1);
			}
			state = 1;
		}else{
			if(selectedIds.size()==1){
				TongdaoAdapter.applyChecked = false;
				for(int i=0;i<selectedIds.size();++i){
					TongdaoAdapter.checkedStates.put((Integer) selectedIds.get(i), 1);
				}
				state = 1;
			}else{
				// No selection resets every row through setCheckMode(2) and sets state 0;
				// every other branch sets state 1.
				if(selectedIds.size()==0){
					selectedIds.clear();
					TongdaoAdapter.applyChecked = false;
					selectAllBox.setChecked(false);
					adapter.setCheckMode(2);
					state = 0;
				}else{
					// A partial selection of two or more sets applyChecked. Example: with 5
					// channels, 3 selected sets applyChecked to true, 1 selected sets it to false,
					// and 5 selected checks the select-all box.
					if(selectedIds.size()<data.size()){
						TongdaoAdapter.applyChecked = true;
						for(int i=0;i<selectedIds.size();++i){
							TongdaoAdapter.checkedStates.put((Integer) selectedIds.get(i), 1);
						}
						state = 1;
					}
				}
			}
		}
	}
}
