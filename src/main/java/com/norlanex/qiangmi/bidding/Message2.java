package com.norlanex.qiangmi.bidding;

import java.util.HashMap;

/**
 * Action message whose parameters live in one static map.
 */
public class Message2{
	// Shared by all messages; every new message starts with a fresh map.
	public static HashMap params;

	public String appName = "QIANGMI";

	public Message2(){
		// Constructing any message replaces the shared map, so an older message loses its
		// parameters.
		params = new HashMap();
	}

	public static Message2 withAction(String action){
		Message2 message = new Message2();
		message.put("action", action);

		return message;
	}

	public String getAction(){
		if(params != null) return (String) params.get("action");

		return null;
	}

	public void put(String key, Object value){
		if(params != null){
			params.put(key, value);
		}
	}
}
