/*
 * Bean that parseJson fills from the config response in AccessRequestCommand. Jackson maps each
 * JSON key to the setter of the same name, for example item_url to setItem_url. Keys missing from
 * the response leave fields null, or 0 for errNo, and unknown keys are ignored because parseJson
 * turns off FAIL_ON_UNKNOWN_PROPERTIES.
 */
package com.galvarix.data.bean;

public class AccessRequestObject {

	private String adui;

	private String errMsg;

	private int errNo;

	private String inst;

	private String item_title;

	private String item_url;

	private String open_new_item;

	private String xuny;

	public String getAdui() {
		return adui;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public int getErrNo() {
		return errNo;
	}

	public String getInst() {
		return inst;
	}

	public String getItem_title() {
		return item_title;
	}

	public String getItem_url() {
		return item_url;
	}

	public String getOpen_new_item() {
		return open_new_item;
	}

	public String getXuny() {
		return xuny;
	}

	public void setAdui(String adui) {
		this.adui = adui;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setErrNo(int errNo) {
		this.errNo = errNo;
	}

	public void setInst(String inst) {
		this.inst = inst;
	}

	public void setItem_title(String item_title) {
		this.item_title = item_title;
	}

	public void setItem_url(String item_url) {
		this.item_url = item_url;
	}

	public void setOpen_new_item(String open_new_item) {
		this.open_new_item = open_new_item;
	}

	public void setXuny(String xuny) {
		this.xuny = xuny;
	}

}
