package com.galvarix.data.bean;

public class XyCheckinListObject {

	private String msg;

	private XyCheckinList data;

	public XyCheckinListObject() {

	}

	public String getMsg() {
		return msg;
	}

	public XyCheckinList getData() {
		return data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(XyCheckinList data) {
		this.data = data;
	}

}
