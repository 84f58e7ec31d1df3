package com.norlanex.qiangmi.bidding;

import java.util.HashMap;

/**
 * Action message whose parameters live in its own map.
 */
public class ActionMessage{
	// Each message keeps its own parameters.
	public HashMap params;

	public String appName = "QIANGMI";

	public ActionMessage(){
		params = new HashMap();
	}

	/**
	 * Stores the action under the "action" key, where getAction reads it back.
	 */
	public static ActionMessage withAction(String action){
		ActionMessage message = new ActionMessage();
		message.put("action", action);

		return message;
	}

	public String getAction(){
		// Returns null when no action was put.
		if(params != null) return (String) params.get("action");

		return null;
	}

	public void put(String key, Object value){
		if(params != null){
			params.put(key, value);
		}
	}
}
