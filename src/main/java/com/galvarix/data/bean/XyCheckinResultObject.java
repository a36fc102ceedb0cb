package com.galvarix.data.bean;

public class XyCheckinResultObject {

	private String status;

	private String msg;

	public XyCheckinResultObject() {

	}

	public String getStatus() {
		return status;
	}

	public String getMsg() {
		return msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

}
