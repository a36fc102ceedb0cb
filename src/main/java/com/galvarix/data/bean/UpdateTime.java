/*
 * Holds two long values, sec and usec, read from the update_time object inside StarInfo.
 */
package com.galvarix.data.bean;

public class UpdateTime {

	private long sec;
	private long usec;

	public long getSec() {
		return sec;
	}

	public long getUsec() {
		return usec;
	}

	public long setSec(long sec) {
		this.sec = sec;
		return sec;
	}

	public long setUsec(long usec) {
		this.usec = usec;
		return usec;
	}

}
