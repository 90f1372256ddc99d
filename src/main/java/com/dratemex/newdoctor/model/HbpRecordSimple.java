/*
 * Holds one record as a plain mutable bean: every value is a field with a matching getter and
 * setter, and each setter simply replaces the stored reference. Nothing is computed, checked or
 * converted. Every field is a string except source, so a new instance has each string null and
 * source 0 until a caller fills them in. It does not implement Serializable, so Java serialization
 * of any object graph that reaches an instance fails with NotSerializableException.
 */
package com.dratemex.newdoctor.model;

public class HbpRecordSimple {

	private String create_time;
	private String hbp_record_simple_id;
	private String description;
	/**
	 * sbp, dbp and heart_rate are kept as text, so any arithmetic or comparison needs the caller
	 * to parse them first, and a null or non-numeric string reaches that parse unchanged.
	 */
	private String sbp;
	private String dbp;
	private String heart_rate;
	private String hbp_record_id;
	private String customer_detail_id;
	private String customer_main_id;
	/**
	 * Field names mix snake_case and camelCase, and each accessor copies its field's spelling, so
	 * renaming a field or accessor changes the property name seen by any code that reads this bean
	 * through its getters, setters or fields.
	 */
	private String maxConfidence;
	private String create_user;
	private String type;
	private String task_id;
	private String off_follow_reason;
	private String follow_time;
	private String next_follow_time;
	private String doctorId;
	private String picture_url;
	private String picture_url2;
	/**
	 * The only primitive field; with no setter call it stays 0 rather than null, so a stored 0
	 * cannot be told apart from a value that was never set.
	 */
	private int source;

	public String getMaxConfidence() {
		return maxConfidence;
	}

	public void setMaxConfidence(String maxConfidence) {
		this.maxConfidence = maxConfidence;
	}

	public String getPicture_url() {
		return picture_url;
	}

	public void setPicture_url(String picture_url) {
		this.picture_url = picture_url;
	}

	public String getPicture_url2() {
		return picture_url2;
	}

	public void setPicture_url2(String picture_url2) {
		this.picture_url2 = picture_url2;
	}

	public String getDoctorId() {
		return doctorId;
	}

	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}

	public String getFollow_time() {
		return follow_time;
	}

	public void setFollow_time(String follow_time) {
		this.follow_time = follow_time;
	}

	public String getNext_follow_time() {
		return next_follow_time;
	}

	public void setNext_follow_time(String next_follow_time) {
		this.next_follow_time = next_follow_time;
	}

	public String getCreate_user() {
		return create_user;
	}

	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public String getOff_follow_reason() {
		return off_follow_reason;
	}

	public void setOff_follow_reason(String off_follow_reason) {
		this.off_follow_reason = off_follow_reason;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getHbp_record_simple_id() {
		return hbp_record_simple_id;
	}

	public void setHbp_record_simple_id(String hbp_record_simple_id) {
		this.hbp_record_simple_id = hbp_record_simple_id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getHeart_rate() {
		return heart_rate;
	}

	public void setHeart_rate(String heart_rate) {
		this.heart_rate = heart_rate;
	}

	public String getDbp() {
		return dbp;
	}

	public void setDbp(String dbp) {
		this.dbp = dbp;
	}

	public String getSbp() {
		return sbp;
	}

	public void setSbp(String sbp) {
		this.sbp = sbp;
	}

	public String getHbp_record_id() {
		return hbp_record_id;
	}

	public void setHbp_record_id(String hbp_record_id) {
		this.hbp_record_id = hbp_record_id;
	}

	public String getCustomer_detail_id() {
		return customer_detail_id;
	}

	public void setCustomer_detail_id(String customer_detail_id) {
		this.customer_detail_id = customer_detail_id;
	}

	public String getCustomer_main_id() {
		return customer_main_id;
	}

	public void setCustomer_main_id(String customer_main_id) {
		this.customer_main_id = customer_main_id;
	}

	public int getSource() {
		return source;
	}

	public void setSource(int source) {
		this.source = source;
	}

}
