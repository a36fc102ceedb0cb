package com.galvarix.data.bean;

public class XyListInfo {

	private String date;

	public XyListInfo() {

	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

}
