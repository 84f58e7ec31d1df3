/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk.modelbase.BaseReq): the base of every request
 * sent through IWXAPI.sendReq. transaction identifies the request.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
