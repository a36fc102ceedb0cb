/*
 * Bean for the starinfo object inside WeiboOnlineListObject, filled by Jackson through its
 * setters: each JSON key maps to the setter with the same name, for example fans_num to
 * setFans_num. Counts and ids are long, so values beyond the int range still fit, and keys missing
 * from the response leave 0 or null.
 */
package com.galvarix.data.bean;

public class StarInfo {
	private long care_num;
	private long fans_num;
	private int isonline;
	private String name;
	private String online_str;
	
	private long onlinetime ;
	/**
	 * @return the onlinetime
	 */
	public long getOnlinetime() {
		return onlinetime;
	}

	/**
	 * @param onlinetime
	 *            the onlinetime to set
	 */
	public void setOnlinetime(long onlinetime) {
		this.onlinetime = onlinetime;
	}

	/**
	 * Jackson builds an UpdateTime from the nested update_time JSON object, and this stays null
	 * when that key is missing.
	 */
	private UpdateTime update_time;
	private long sina_uid;
	private long starid;
	private long suid;

	public long getCare_num() {
		return care_num;
	}

	public long getFans_num() {
		return fans_num;
	}

	public int getIsonline() {
		return isonline;
	}

	public String getName() {
		return name;
	}

	public String getOnline_str() {
		return online_str;
	}

	public long getSina_uid() {
		return sina_uid;
	}

	public long getStarid() {
		return starid;
	}

	public long getSuid() {
		return suid;
	}

	public UpdateTime getUpdate_time() {
		return update_time;
	}

	public void setCare_num(long care_num) {
		this.care_num = care_num;
	}

	public void setFans_num(long fans_num) {
		this.fans_num = fans_num;
	}

	public void setIsonline(int isonline) {
		this.isonline = isonline;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline_str(String online_str) {
		this.online_str = online_str;
	}

	public void setSina_uid(long sina_uid) {
		this.sina_uid = sina_uid;
	}

	public void setStarid(long starid) {
		this.starid = starid;
	}

	public void setSuid(long suid) {
		this.suid = suid;
	}

	public void setUpdate_time(UpdateTime update_time) {
		this.update_time = update_time;
	}

}
