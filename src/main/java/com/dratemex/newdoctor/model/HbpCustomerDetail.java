/*
 * Holds one customer registration record as a mutable bean. Every field is a String with a plain
 * get/set pair, so unset values read as null and nothing is validated, parsed or derived.
 * Identifiers such as customer_main_id, customer_pool_id, customer_detail_id, client_id and
 * his_out_pat_id are kept as text, and create_time is text as well, in whatever format the caller
 * supplies. Setters may be called in any order.
 */
package com.dratemex.newdoctor.model;

/**
 * 客户登记的实体类
 * 
 */
public class HbpCustomerDetail{
	/** 备注        */
	private String remark;
	/** 个案主表id */
	private String customer_main_id;
	/** 指纹编号1      */
	private String fingerprintfir;
	/** 指纹编号2   */
	private String fingerprintsecond;
	/** 指纹编号3    */
	private String fingerprintthird;
	/** 个案人员名单id     */
	private String customer_pool_id;
	/** 创建人      */
	private String create_user;
	/** HIS门诊病历号      */
	private String his_out_pat_id;
	/** 系统类型      */
	private String client_type;
	/** 系统终端id */
	private String client_id;
	/** 创建时间      */
	private String create_time;
	/**
	 * The status flag has no fixed set of values in this class; whatever string the caller stores
	 * is returned unchanged.
	 */
	private String adm_bjzy_state;   //状态标识
	
	
	public String getAdm_bjzy_state() {
		return adm_bjzy_state;
	}
	public void setAdm_bjzy_state(String adm_bjzy_state) {
		this.adm_bjzy_state = adm_bjzy_state;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getCustomer_pool_id() {
		return customer_pool_id;
	}
	public void setCustomer_pool_id(String customer_pool_id) {
		this.customer_pool_id = customer_pool_id;
	}
	public String getCreate_user() {
		return create_user;
	}
	public void setCreate_user(String create_user) {
		this.create_user = create_user;
	}
	public String getHis_out_pat_id() {
		return his_out_pat_id;
	}
	public void setHis_out_pat_id(String his_out_pat_id) {
		this.his_out_pat_id = his_out_pat_id;
	}
	public String getClient_type() {
		return client_type;
	}
	public void setClient_type(String client_type) {
		this.client_type = client_type;
	}
	public String getClient_id() {
		return client_id;
	}
	public void setClient_id(String client_id) {
		this.client_id = client_id;
	}
	public String getCustomer_main_id() {
		return customer_main_id;
	}
	public void setCustomer_main_id(String customer_main_id) {
		this.customer_main_id = customer_main_id;
	}
	
	/** 个案人员明细id */
	private String customer_detail_id;
	/**
	 * Stored as a String here, while GlyRecordDetailHbpms holds its customer_detail_id as an int,
	 * so values passed between the two need conversion.
	 */
	public String getCustomer_detail_id() {
		return customer_detail_id;
	}
	public void setCustomer_detail_id(String customer_detail_id) {
		this.customer_detail_id = customer_detail_id;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * The three fingerprint fields are independent; none is required, and setting one does not
	 * shift or clear the others.
	 */
	public String getFingerprintfir() {
		return fingerprintfir;
	}
	public void setFingerprintfir(String fingerprintfir) {
		this.fingerprintfir = fingerprintfir;
	}
	public String getFingerprintsecond() {
		return fingerprintsecond;
	}
	public void setFingerprintsecond(String fingerprintsecond) {
		this.fingerprintsecond = fingerprintsecond;
	}
	public String getFingerprintthird() {
		return fingerprintthird;
	}
	public void setFingerprintthird(String fingerprintthird) {
		this.fingerprintthird = fingerprintthird;
	}
}
