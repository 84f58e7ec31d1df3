/*
 * Detail of one order, stored through afinal's SQLite layer in the table orderdetail and filled
 * from a fastjson object by parseFromJSON. parseFromJSON copies each listed scalar key that is
 * present and turns the Tongdao array into TongdaoBean objects. Fields whose keys are absent keep
 * their current values. The Tongdao list is marked @Transient, so it is not part of the stored
 * row.
 */
package com.norlanex.qiangmi.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

@Table(name = "orderdetail")
public class OrderDetailBean {

	/**
	 * parseFromJSON does not read this field; only setId writes it.
	 */
	private int id;
	private int booknum;
	private String domain;
	private String deldate;
	private String deltypename;
	private String isrmb;
	private String pr;
	private String beianhao;
	private String huilv;
	private String quanzhong;
	private String endbooktime;// 截至时间
	private String yuanzhuceshijian;// 原始注册时间
	private String deltype;
	// 预约抢注通道list
	@Transient
	private List<TongdaoBean> Tongdao;
	/**
	 * parseFromJSON does not read the three alarm fields; they are set only through their own
	 * setters.
	 */
	private String alartTime;
	private String setAlartTime;
	private int alartType;
	
	public String getAlartTime() {
		return alartTime;
	}

	public int getAlartType() {
		return alartType;
	}

	public String getBeianhao() {
		return beianhao;
	}

	public int getBooknum() {
		return booknum;
	}

	public String getDeldate() {
		return deldate;
	}

	public String getDeltype() {
		return deltype;
	}

	public String getDeltypename() {
		return deltypename;
	}

	public String getDomain() {
		return domain;
	}

	public String getEndbooktime() {
		return endbooktime;
	}

	public String getHuilv() {
		return huilv;
	}

	public int getId() {
		return id;
	}

	public String getIsrmb() {
		return isrmb;
	}

	public String getPr() {
		return pr;
	}

	public String getQuanzhong() {
		return quanzhong;
	}

	public String getSetAlartTime() {
		return setAlartTime;
	}

	/**
	 * Returns null until parseFromJSON sees a Tongdao key or setTongdao is called.
	 */
	public List<TongdaoBean> getTongdao() {
		return Tongdao;
	}

	public String getYuanzhuceshijian() {
		return yuanzhuceshijian;
	}

	/**
	 * Each key is checked before it is read. A partial JSON object therefore updates only the
	 * fields it carries, and the same instance can be filled from several objects in turn.
	 */
	public void parseFromJSON(JSONObject json) {
		if (json.containsKey("deltype"))
			this.setDeltype(json.getString("deltype"));
		if (json.containsKey("endbooktime"))
			this.setEndbooktime(json.getString("endbooktime"));
		if (json.containsKey("yuanzhuceshijian"))
			this.setYuanzhuceshijian(json.getString("yuanzhuceshijian"));
		// booknum is read as an Integer and unboxed for setBooknum; every other scalar key is read
		// as a string.
		if (json.containsKey("booknum"))
			this.setBooknum(json.getInteger("booknum"));
		if (json.containsKey("quanzhong"))
			this.setQuanzhong(json.getString("quanzhong"));
		if (json.containsKey("domain"))
			this.setDomain(json.getString("domain"));
		if (json.containsKey("pr"))
			this.setPr(json.getString("pr"));
		if (json.containsKey("beianhao"))
			this.setBeianhao(json.getString("beianhao"));
		if (json.containsKey("huilv"))
			this.setHuilv(json.getString("huilv"));
		if (json.containsKey("deltypename"))
			this.setDeltypename(json.getString("deltypename"));
		if (json.containsKey("deldate"))
			this.setDeldate(json.getString("deldate"));
		if (json.containsKey("isrmb"))
			this.setIsrmb(json.getString("isrmb"));

		if (json.containsKey("Tongdao")) {
			// The array is written back to text so that JSON.parseArray can build a TongdaoBean
			// for each element.
			String arrStr = json.getJSONArray("Tongdao").toJSONString();
			List beans = JSON.parseArray(arrStr, TongdaoBean.class);
			this.setTongdao(beans);
		}

	}

	public void setAlartTime(String alartTime) {
		this.alartTime = alartTime;
	}

	public void setAlartType(int alartType) {
		this.alartType = alartType;
	}

	public void setBeianhao(String beianhao) {
		this.beianhao = beianhao;
	}

	public void setBooknum(int booknum) {
		this.booknum = booknum;
	}

	public void setDeldate(String deldate) {
		this.deldate = deldate;
	}

	public void setDeltype(String deltype) {
		this.deltype = deltype;
	}

	public void setDeltypename(String deltypename) {
		this.deltypename = deltypename;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public void setEndbooktime(String endbooktime) {
		this.endbooktime = endbooktime;
	}

	public void setHuilv(String huilv) {
		this.huilv = huilv;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsrmb(String isrmb) {
		this.isrmb = isrmb;
	}

	public void setPr(String pr) {
		this.pr = pr;
	}

	public void setQuanzhong(String quanzhong) {
		this.quanzhong = quanzhong;
	}

	/**
	 * Writes the field named setAlartTime. This is separate from setAlartTime(String) above, which
	 * writes alartTime.
	 */
	public void setSetAlartTime(String setAlartTime) {
		this.setAlartTime = setAlartTime;
	}

	/**
	 * Stores the given list reference as it is, without copying it.
	 */
	public void setTongdao(List<TongdaoBean> tongdao) {
		Tongdao = tongdao;
	}

	public void setYuanzhuceshijian(String yuanzhuceshijian) {
		this.yuanzhuceshijian = yuanzhuceshijian;
	}

}
