package com.galvarix.data.bean;

public class XyIndexListObject {

	private String msg;

	private XyIndexList data;

	public XyIndexListObject() {

	}

	public String getMsg() {
		return msg;
	}

	public XyIndexList getData() {
		return data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setData(XyIndexList data) {
		this.data = data;
	}

}
