package com.norlanex.qiangmi.shareplatform.weibo;

/**
 * 服务器返回的第三方用户信息，由 fastjson 解析；openid 是 WeiboUserHandler 检查的键。
 */
public class WeiboUserBean {
	private String openid;

	public String getOpenid() {
		return openid;
	}

	/**
	 * fastjson fills this through the setter, so the property name must match the JSON key.
	 */
	public void setOpenid(String openid) {
		this.openid = openid;
	}
}
