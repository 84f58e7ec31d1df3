/*
 * Wraps a single whois data string with a getter and a setter, and does no processing.
 */
package com.norlanex.qiangmi.model;

public class DomainSearchBean {

	private String whoisdata;

	public String getWhoisdata() {
		return whoisdata;
	}

	public void setWhoisdata(String whoisdata) {
		this.whoisdata = whoisdata;
	}

}
