/*
 * Plain bean for the newest version on the server: an integer version number and the package name.
 */
package com.norlanex.qiangmi.model;

/**
 * 服务器上的新版本：版本号和安装包名。
 */
public class UpdateInfo {
	/**
	 * An int, so versions compare numerically.
	 */
	private int version;
	private String name;

	public int getVersion() {
		return version;
	}
	public void setVersion(int version) {
		this.version = version;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
