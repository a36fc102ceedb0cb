package com.galvarix.data.bean;

import java.util.List;

public class WeiboOnlineListObject {

	private List<OnlineListItem> list;

	private StarInfo starinfo;

	private long sys_time;

	public WeiboOnlineListObject() {

	}

	public List<OnlineListItem> getList() {
		return list;
	}

	/**
	 * @return the starinfo
	 */
	public StarInfo getStarinfo() {
		return starinfo;
	}

	/**
	 * @return the sys_time
	 */
	public long getSys_time() {
		return sys_time;
	}

	public void setList(List<OnlineListItem> list) {
		this.list = list;
	}

	/**
	 * @param starinfo
	 *            the starinfo to set
	 */
	public void setStarinfo(StarInfo starinfo) {
		this.starinfo = starinfo;
	}

	/**
	 * @param sys_time
	 *            the sys_time to set
	 */
	public void setSys_time(long sys_time) {
		this.sys_time = sys_time;
	}

}
