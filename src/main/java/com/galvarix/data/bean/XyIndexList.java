/*
 * Pairs an XyListInfo with a list of XyIndexListItem entries; both stay null until set.
 */
package com.galvarix.data.bean;

import java.util.List;

public class XyIndexList {

	private XyListInfo info;

	private List<XyIndexListItem> list;

	public XyIndexList() {

	}

	public XyListInfo getInfo() {
		return info;
	}

	public List<XyIndexListItem> getList() {
		return list;
	}

	public void setInfo(XyListInfo info) {
		this.info = info;
	}

	public void setList(List<XyIndexListItem> list) {
		this.list = list;
	}

}
