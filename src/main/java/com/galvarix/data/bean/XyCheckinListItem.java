package com.galvarix.data.bean;

public class XyCheckinListItem {

	String check_sum;
	String person_id;

	
	public XyCheckinListItem() {

	}


	/**
	 * @return the check_sum
	 */
	public String getCheck_sum() {
		return check_sum;
	}


	/**
	 * @return the person_id
	 */
	public String getPerson_id() {
		return person_id;
	}


	/**
	 * @param check_sum the check_sum to set
	 */
	public void setCheck_sum(String check_sum) {
		this.check_sum = check_sum;
	}


	/**
	 * @param person_id the person_id to set
	 */
	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	

}
