package com.galvarix.data.bean;

public class XyIndexListItem {

	String current_index;
	String person_id;
	String title;

	public XyIndexListItem() {

	}

	/**
	 * @return the current_index
	 */
	public String getCurrent_index() {
		return current_index;
	}

	/**
	 * @return the person_id
	 */
	public String getPerson_id() {
		return person_id;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param current_index
	 *            the current_index to set
	 */
	public void setCurrent_index(String current_index) {
		this.current_index = current_index;
	}

	/**
	 * @param person_id
	 *            the person_id to set
	 */
	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

}
