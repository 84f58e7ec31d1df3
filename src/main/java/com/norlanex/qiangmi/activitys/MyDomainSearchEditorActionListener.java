package com.norlanex.qiangmi.activitys;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.norlanex.qiangmi.utils.StringUtils;
import com.norlanex.qiangmi.utils.ToastUtil;

class MyDomainSearchEditorActionListener implements OnEditorActionListener {

	final MyDomainTitleIconClickListener owner;
	
	MyDomainSearchEditorActionListener(MyDomainTitleIconClickListener owner) {
		this.owner = owner;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		boolean back = false;
		// Handles both the IME search action and a hardware Enter key; event is null for IME
		// actions, and a key event counts on its key-down only.
		if((actionId==EditorInfo.IME_ACTION_SEARCH || (event!=null&&event.getKeyCode()==KeyEvent.KEYCODE_ENTER)) && (event==null||event.getAction()==KeyEvent.ACTION_DOWN)){
			if(!StringUtils.isEmpty(owner.activity.searchLayout.getSearchContent())){
				owner.activity.searchDomains(owner.activity.searchLayout.getSearchContent());    				
				back = true;
			}
			else{
				ToastUtil.showShort(owner.activity, "请输入关键字");
			}
		}		
		// Returns true only when a search was started, so other cases keep default handling.
		return back;
	}
	
}
