/*
 * Mutable user record of twelve string fields, not Serializable. The fields are public and also
 * have getters and setters, so direct writes and setter calls change the same state, and neither
 * route validates anything.
 */
package com.dratemex.newdoctor.model;

public class UserInfoModel{

		/**
		 * Upper-case names match the accessors one to one, for example getUSER_ID for USER_ID.
		 */
		public String USER_ID;
		public String USER_NAME;
		public String PASSWORD;
		public String PHONE_NO;
		public String EMAIL;
		public String REAL_NAME;
		public String SEX;
		/**
		 * Age as text, so callers must parse it; no range is enforced.
		 */
		public String AGE;
		public String CARD_NO;
		/**
		 * Time kept as an unparsed string, in whatever format the setter receives.
		 */
		public String REGISTER_TIME;
		public String POLL_CODE;
		/**
		 * Accessors keep this exact spelling, so any code that maps by property name must use
		 * FLAG_VAILD too.
		 */
		public String FLAG_VAILD;

		public String getUSER_ID() {
			return USER_ID;
		}

		public void setUSER_ID(String USER_ID) {
			this.USER_ID = USER_ID;
		}

		public String getUSER_NAME() {
			return USER_NAME;
		}

		public void setUSER_NAME(String USER_NAME) {
			this.USER_NAME = USER_NAME;
		}

		public String getPASSWORD() {
			return PASSWORD;
		}

		public void setPASSWORD(String PASSWORD) {
			this.PASSWORD = PASSWORD;
		}

		public String getPHONE_NO() {
			return PHONE_NO;
		}

		public void setPHONE_NO(String PHONE_NO) {
			this.PHONE_NO = PHONE_NO;
		}

		public String getEMAIL() {
			return EMAIL;
		}

		public void setEMAIL(String EMAIL) {
			this.EMAIL = EMAIL;
		}

		public String getREAL_NAME() {
			return REAL_NAME;
		}

		public void setREAL_NAME(String REAL_NAME) {
			this.REAL_NAME = REAL_NAME;
		}

		public String getSEX() {
			return SEX;
		}

		public void setSEX(String SEX) {
			this.SEX = SEX;
		}

		public String getAGE() {
			return AGE;
		}

		public void setAGE(String AGE) {
			this.AGE = AGE;
		}

		public String getCARD_NO() {
			return CARD_NO;
		}

		public void setCARD_NO(String CARD_NO) {
			this.CARD_NO = CARD_NO;
		}

		public String getREGISTER_TIME() {
			return REGISTER_TIME;
		}

		public void setREGISTER_TIME(String REGISTER_TIME) {
			this.REGISTER_TIME = REGISTER_TIME;
		}

		public String getPOLL_CODE() {
			return POLL_CODE;
		}

		public void setPOLL_CODE(String POLL_CODE) {
			this.POLL_CODE = POLL_CODE;
		}

		public String getFLAG_VAILD() {
			return FLAG_VAILD;
		}

		public void setFLAG_VAILD(String FLAG_VAILD) {
			this.FLAG_VAILD = FLAG_VAILD;
		}
}
