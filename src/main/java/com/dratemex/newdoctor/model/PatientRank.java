/*
 * Plain holder for a patient's sex, user id, phone, name, age and identity card number, all kept
 * as strings. Unlike most models here it is not Serializable.
 */
package com.dratemex.newdoctor.model;

public class PatientRank {

	/**
	 * Each field starts as an empty string, so getters return "" rather than null until a setter
	 * stores null.
	 */
	private String  sex = "";// 当前对象性别(1:男,2:女)
	private String  USER_ID = "";// 用户id
	private String  USER_PHONE = "";// 用户手机号
	private String  USER_NAME = "";// 用戶姓名
	private String  age = "";// 用户年龄
	private String  USER_ID_CARD = "";// 用户身份证号

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getUSER_ID() {
		return USER_ID;
	}

	public void setUSER_ID(String USER_ID) {
		this.USER_ID = USER_ID;
	}

	public String getUSER_PHONE() {
		return USER_PHONE;
	}

	public void setUSER_PHONE(String USER_PHONE) {
		this.USER_PHONE = USER_PHONE;
	}

	public String getUSER_NAME() {
		return USER_NAME;
	}

	public void setUSER_NAME(String USER_NAME) {
		this.USER_NAME = USER_NAME;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getUSER_ID_CARD() {
		return USER_ID_CARD;
	}

	public void setUSER_ID_CARD(String USER_ID_CARD) {
		this.USER_ID_CARD = USER_ID_CARD;
	}



}
