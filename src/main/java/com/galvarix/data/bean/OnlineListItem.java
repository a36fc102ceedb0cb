package com.galvarix.data.bean;

public class OnlineListItem {

	/** milliseconds */
	private long begin_time;

	/** milliseconds, 0 while the session is still open */
	private long end_time;

	public OnlineListItem() {

	}

	public long getBegin_time() {
		return begin_time;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setBegin_time(long begin_time) {
		this.begin_time = begin_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

}
