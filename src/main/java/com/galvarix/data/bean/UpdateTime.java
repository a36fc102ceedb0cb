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

	public long setSec(long sec2) {
		sec = sec2;
		return sec;
	}

	public long setUsec(long iSec) {
		usec = iSec;
		return usec;
	}

}
