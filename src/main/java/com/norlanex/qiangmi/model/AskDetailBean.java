/*
 * Holds one question with its replies, filled from a fastjson object. The one-argument
 * parseFromJson lists the scalar properties as type-tagged names and passes them to the
 * two-argument parseFromJson, which calls the matching public setter by reflection for each key
 * that is present. It then turns the xiangxi array into ReplyBean objects. Keys that are absent
 * from the JSON leave their fields unchanged, so one instance can be filled from several objects
 * in turn.
 */
package com.norlanex.qiangmi.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

public class AskDetailBean {

	private int Id;
	private int asktype;
	private boolean Isreply;// 是否有客服回复1是0否
	private int reply_uid;// 客服Id
	private String asktypename;
	private String isreplyname;
	private String Title;
	private String Intro;
	/**
	 * Raw list. After parseFromJson it holds ReplyBean elements; it stays null when the key is
	 * missing.
	 */
	private List xiangxi;
	public int getAsktype() {
		return asktype;
	}
	public String getAsktypename() {
		return asktypename;
	}
	public int getId() {
		return Id;
	}
	public String getIntro() {
		return Intro;
	}
	public String getIsreplyname() {
		return isreplyname;
	}
	public int getReply_uid() {
		return reply_uid;
	}
	public String getTitle() {
		return Title;
	}
	public List getXiangxi() {
		return xiangxi;
	}
	public boolean isIsreply() {
		return Isreply;
	}

	public void parseFromJson(JSONObject json) {
		// Each tag maps to a setter by upper-casing the first letter of the name. For example,
		// "0reply_uid" becomes setReply_uid(int) and "1Isreply" becomes setIsreply(boolean).
		List list = new ArrayList();
		list.add("0asktype");
		list.add("1Isreply");
		list.add("0reply_uid");
		list.add("0Id");
		list.add("2isreplyname");
		list.add("2asktypename");
		list.add("2Title");
		list.add("2Intro");
		this.parseFromJson(json, list);
		if (json.containsKey("xiangxi")) {
			// The array is written back to text so that JSON.parseArray can build a ReplyBean for
			// each element, matching keys to ReplyBean setters.
			String arrStr = json.getJSONArray("xiangxi").toJSONString();
			List beans = JSON.parseArray(arrStr, ReplyBean.class);
			this.setXiangxi(beans);
		}
	
		
	}
	// 每项首字符为类型：0 int，1 boolean，其他 String；其余为属性名
	public void parseFromJson(JSONObject json, List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String attType = ((String) list.get(i)).substring(0, 1);
				String attName = ((String) list.get(i)).substring(1);
				// Only keys present in the JSON are set. If a present key holds JSON null,
				// getInteger or getBoolean returns null, and invoking an int or boolean setter
				// with null raises IllegalArgumentException, which the handler below prints.
				if (json.containsKey(attName)) {
					try {
						if (attType.equals("0"))
							this.getClass()
									.getMethod(
											"set" + attName.substring(0, 1).toUpperCase() + attName.substring(1),
											int.class).invoke(this, json.getInteger(attName));
						else if (attType.equals("1"))
							this.getClass()
									.getMethod(
											"set" + attName.substring(0, 1).toUpperCase() + attName.substring(1),
											boolean.class).invoke(this, json.getBoolean(attName));
						else
							this.getClass()
									.getMethod(
											"set" + attName.substring(0, 1).toUpperCase() + attName.substring(1),
											String.class).invoke(this, json.getString(attName));
					} catch (NoSuchMethodException e) {
						// Each failure is printed and the loop moves on to the next entry, so one
						// bad entry does not stop the rest.
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	public void setAsktype(int asktype) {
		this.asktype = asktype;
	}
	public void setAsktypename(String asktypename) {
		this.asktypename = asktypename;
	}
	public void setId(int id) {
		Id = id;
	}
	public void setIntro(String intro) {
		Intro = intro;
	}
	public void setIsreply(boolean isreply) {
		Isreply = isreply;
	}
	public void setIsreplyname(String isreplyname) {
		this.isreplyname = isreplyname;
	}
	public void setReply_uid(int reply_uid) {
		this.reply_uid = reply_uid;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setXiangxi(List xiangxi) {
		this.xiangxi = xiangxi;
	}
	
	

}
