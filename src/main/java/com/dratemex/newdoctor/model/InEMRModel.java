/*
 * Holds one past inpatient stay: inpatient and outpatient ids, begin and end times as strings, and
 * a list of record-type entries, each a name with its id. It has plain accessors only.
 */
package com.dratemex.newdoctor.model;

import java.util.List;

/**
 * 历史住院病历数据model
 */
public class InEMRModel {

	private String inPatId;
	private String beginTime;
	private String endTime;
	private String outPatId;
	private List<item> detail;// 病历类型list

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getOutPatId() {
		return outPatId;
	}

	public void setOutPatId(String outPatId) {
		this.outPatId = outPatId;

	}

	public List<item> getDetail() {
		return detail;
	}

	public void setDetail(List<item> detail) {
		this.detail = detail;
	}

	public String getInPatId() {
		return inPatId;
	}

	public void setInPatId(String inPatId) {
		this.inPatId = inPatId;
	}

	// 病历类型实体类
	public class item {
		/**
		 * Non-static inner class, so each item holds a reference to its enclosing InEMRModel and
		 * can only be constructed through one, as in model.new item().
		 */
		private String EMR_NAME;// 病历名称
		private String HIS_EMR_IN_ID;// 病历类型id

		public String getEMR_NAME() {
			return EMR_NAME;
		}

		public void setEMR_NAME(String eMR_NAME) {
			EMR_NAME = eMR_NAME;
		}

		public String getHIS_EMR_IN_ID() {
			return HIS_EMR_IN_ID;
		}

		public void setHIS_EMR_IN_ID(String hIS_EMR_IN_ID) {
			HIS_EMR_IN_ID = hIS_EMR_IN_ID;
		}

	}
}
