/*
 * Pairs an XyListInfo with a list of XyCheckinListItem entries; both stay null until set.
 */
package com.galvarix.data.bean;

import java.util.List;

public class XyCheckinList {

	private XyListInfo info;

	private List<XyCheckinListItem> list;

	public XyCheckinList() {

	}

	public XyListInfo getInfo() {
		return info;
	}

	public List<XyCheckinListItem> getList() {
		return list;
	}

	public void setInfo(XyListInfo info) {
		this.info = info;
	}

	public void setList(List<XyCheckinListItem> list) {
		this.list = list;
	}

}
