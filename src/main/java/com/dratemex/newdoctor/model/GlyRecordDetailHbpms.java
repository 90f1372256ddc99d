/*
 * Holds one visit record of readings and follow-up data as a mutable bean: blood pressure, body
 * measures, lifestyle values and targets, glucose and insulin entries, referral details and entry
 * or audit fields. Each field has a plain get/set pair. Callers fill it one setter at a time, in
 * any order, and read it back the same way. Every value is stored exactly as given: no method
 * checks ranges, parses dates or derives one field from another. Numeric readings use primitive
 * int and float, so one that was never set reads back as 0, while every String field starts as
 * null. Medication data is carried as two plain strings rather than as lists of GlyRecordDrugs
 * objects.
 */
package com.dratemex.newdoctor.model;

/**
 * 高血压每次检查明细记录
 * 
 */
public class GlyRecordDetailHbpms {
	/** 医生id */
	private String doctorId;
	/** 调药类型 */
	private String yds_type;
	/** 调药用法用量 */	
	private String yds_usage_dosage;
	/** 建议调药类型 */
	private String yds_type_advice;
	/** 建议调药用法用量 */	
	private String yds_usage_dosage_advice;
	/** 备注 */
	private String remarks;
	/** 个案用户签名 */
	private String customer_sign;
	/** 转诊联系人 */
	private String nsfer_treatment_contact;
	/** 联系电话 */
	private String nsfer_treatment_contact_pho;
	/** 下一步干预措施 */
	private String next_manage;
	/** 拍照路径1 */
	private String pictureUrl;
	/** 拍照路径2 */
	private String pictureUrl2;
	/** 照片转成Base64 */
	private String photoBase64;
	/** 照片转成Base64 */
	private String photoBase642;
	/**
	 * task_id and source are set only through their setters and stay null until then; nothing in
	 * the class assigns them.
	 */
	private String task_id;
	private String source;
	/** 转诊原因 */
	private String nsfer_treatment_reson;
	/** 转诊机构 */
	private String nsfer_treatment_organization;
	/** 转诊结果 */
	private String nsfer_treatment_result;
	/** 客户名称 */
	private String customer_name;
	/** 个案用户脉搏 */
	private String arteriopalmus;
	/** 动脉硬化体征(脉搏)附加信息 */
	private String arteriopalmus_addition;
	/** BMI身体质量指数 */
	private float bmi;
	/** 个案用户编号 */
	private String cardid;
	/** 结果评估 */
	private String effects_state;
	/** 结果评估(adm) */
	private String res_doctor;
	/** 访视方式 */
	private String visit_way;
	/** 访视日期 */
	private String visit_date;
	/** 吸烟数量（支/天） */
	private float smoke;
	/** 目标吸烟数量（支/天） */
	private float target_smoke;
	/** 饮酒数量 */
	private float drink;
	/** 目标饮酒数量 */
	private float target_drink;
	/** 运动类型 */
	private String training;
	/** 目标运动类型 */
	private String target_training;
	/** 运动时长 */
	private float training_min;
	/** 目标运动时长 */
	private float target_training_min;
	/** 摄盐量 */
	private float rice;
	/** 目标摄盐量 */
	private float target_rice;
	/** 心理调整 */
	private String mentality;
	/** 遵医行为 */
	private String compiance;
	/** 目标BMI */
	private float target_bmi;
	/** 目标体重(kg) */
	private float target_weight;
	/** 心率次(分钟) */
	private int heart_rate;
	/** 机构id */
	private String organization_id;
	/** 异常评判结果类型 */
	private String result_type;
	/** 异常评判结果 */
	private String result_descriptioni;
	/** 收缩压 mmHg*/
	private int sbp;
	/** 舒张压 mmHg*/
	private int dbp;
	/** 身高 */
	private float height;
	/** 体重(kg) */
	private float weight;
	/** 腰围(cm) */
	private float waist_line;
	/** 臀围(cm) */
	private float hips_line;
	/** 其他症状描述 */
	private String cur_symptom_description;
	/** 当前症状 */
	private String cur_symptom;
	/** 记录明细表(高血压)id */
	private int record_id;
	/** 记录明细表(高血压)工号 */
	private String record_detail_hbpms_no;
	/** 个案管理人员信息id */
	private int customer_detail_id;
	/** 个案主表id */
	private String customer_main_id;
	/** id */
	private int id;
	/** 口服降糖药物治疗按照服药时间依从性 */
	private String medication_compliance;
	/** 不良反应 */
	private String side_effects;
	/** 低血糖反应 */
	private String low_effects;
	/** 自我监测血糖 */
	private String sub_check;
	/** 体征(空腹血糖) */
	private float fbg;
	/** 体征(任意血糖) */
	private float fbg_meal;
	/** 体征(血红蛋白Hb) */
	private float hgb;
	/** 目前是否使用胰岛素 */
	private String insulin_type;
	/** 注射次数(次/天) */
	private float insulin_day;
	/** 注射剂量(单位/次) */
	private float insulin_dose;
	/** 下次随访日期 */
	private String next_visit_date;
	/** 录入单位编码 */
	private String input_organcode;
	/** 录入单位 */
	private String input_organ;
	/** 证件号码 */
	private String input_idcard;
	/** 录入人 */
	private String input_man;
	/** 录入日期 */
	private String happentime;
	/** 创建时间 */
	private String createtime;
	/** 当前创建医院编码（机构号） */
	private String createorg;
	/** 创建人 */
	private String creater; 
	/** 保留字段1 */
	private String res1;
	/** 保留字段2 */
	private String res2;
	/** 保留字段3 */
	private String res3;
	/** 保留字段4 */
	private String res4;
	/** 保留字段0 */
	private String res0;
	/** 是否修改 */
	private String invalid;                    
	/**
	 * The old and new identity numbers are two independent fields; setting one never copies into
	 * or clears the other, so a change of number needs both setters called.
	 */
	private String personalid_old;         /** 老的身份证号 */
	private String personalid_new;         /** 新的身份证号 */
	private String health;            /** 健康宣教 */
	/**
	 * Stored as a String like every time value in this class, so its format is whatever the caller
	 * supplies; nothing here parses or validates it.
	 */
	private String systemtime;        /** 系统时间 */
	private String other_positive; 			//其他阳性

    /**
     * Bean-based mappers derive the property name data_soure from getData_soure and setData_soure,
     * so renaming the accessors changes the key they read and write.
     */
    private String data_soure;//数据来源

    /**
     * An int flag, so a record whose setSynch_is_synched was never called reads 0; an explicit 0
     * and an unset flag cannot be told apart.
     */
    private int synch_is_synched;//同步标识

    /**
     * kettle_createorg and kettle_cur_symptom are separate from createorg and cur_symptom; no
     * method copies values between a kettle_ field and its plain counterpart, so each must be set
     * on its own.
     */
    private String kettle_createorg;
    private String kettle_client_id;
    private String kettle_cur_symptom;
    private String kettle_disease_id;

    //用药情况
    /** 建议用药 */
    public String glyRecordAdviceDrugsList;
    /** 现在用药 */
    private String glyRecordDrugsList;
	
    
    /**
     * Accessors keep each field name verbatim after get or set, underscores included, so JavaBeans
     * introspection exposes properties such as doctorId from getDoctorId and yds_type from
     * getYds_type; renaming an accessor renames the property.
     */
    public String getDoctorId() {
		return doctorId;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public String getYds_type() {
		return yds_type;
	}
	public void setYds_type(String yds_type) {
		this.yds_type = yds_type;
	}
	public String getYds_usage_dosage() {
		return yds_usage_dosage;
	}
	public void setYds_usage_dosage(String yds_usage_dosage) {
		this.yds_usage_dosage = yds_usage_dosage;
	}
	/**
	 * The actual adjustment (yds_type, yds_usage_dosage) and the suggested one (the two _advice
	 * fields) are four independent strings; setting one pair leaves the other untouched.
	 */
	public String getYds_type_advice() {
		return yds_type_advice;
	}
	public void setYds_type_advice(String yds_type_advice) {
		this.yds_type_advice = yds_type_advice;
	}
	public String getYds_usage_dosage_advice() {
		return yds_usage_dosage_advice;
	}
	public void setYds_usage_dosage_advice(String yds_usage_dosage_advice) {
		this.yds_usage_dosage_advice = yds_usage_dosage_advice;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getCustomer_sign() {
		return customer_sign;
	}
	public void setCustomer_sign(String customer_sign) {
		this.customer_sign = customer_sign;
	}
	/**
	 * Referral contact, phone, reason, organization and result are separate strings with no link
	 * between them, so a record can hold a result with no reason or contact.
	 */
	public String getNsfer_treatment_contact() {
		return nsfer_treatment_contact;
	}
	public void setNsfer_treatment_contact(String nsfer_treatment_contact) {
		this.nsfer_treatment_contact = nsfer_treatment_contact;
	}
	public String getNsfer_treatment_result() {
		return nsfer_treatment_result;
	}
	public void setNsfer_treatment_result(String nsfer_treatment_result) {
		this.nsfer_treatment_result = nsfer_treatment_result;
	}
	public String getNsfer_treatment_contact_pho() {
		return nsfer_treatment_contact_pho;
	}
	public void setNsfer_treatment_contact_pho(String nsfer_treatment_contact_pho) {
		this.nsfer_treatment_contact_pho = nsfer_treatment_contact_pho;
	}
	public String getNext_manage() {
		return next_manage;
	}
	public void setNext_manage(String next_manage) {
		this.next_manage = next_manage;
	}
	/**
	 * The Base64 photo and pictureUrl are separate fields; setPhotoBase64 does no encoding and
	 * never reads pictureUrl, so callers keep each pair, including photoBase642 with pictureUrl2,
	 * consistent themselves.
	 */
	public String getPhotoBase64() {
		return photoBase64;
	}
	public void setPhotoBase64(String photoBase64) {
		this.photoBase64 = photoBase64;
	}
	public String getPhotoBase642() {
		return photoBase642;
	}
	public void setPhotoBase642(String photoBase642) {
		this.photoBase642 = photoBase642;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public String getPictureUrl2() {
		return pictureUrl2;
	}
	public void setPictureUrl2(String pictureUrl2) {
		this.pictureUrl2 = pictureUrl2;
	}
	public String getTask_id() {
		return task_id;
	}
	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getNsfer_treatment_reson() {
		return nsfer_treatment_reson;
	}
	public void setNsfer_treatment_reson(String nsfer_treatment_reson) {
		this.nsfer_treatment_reson = nsfer_treatment_reson;
	}
	public String getNsfer_treatment_organization() {
		return nsfer_treatment_organization;
	}
	public void setNsfer_treatment_organization(String nsfer_treatment_organization) {
		this.nsfer_treatment_organization = nsfer_treatment_organization;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getArteriopalmus_addition() {
		return arteriopalmus_addition;
	}
	public void setArteriopalmus_addition(String arteriopalmus_addition) {
		this.arteriopalmus_addition = arteriopalmus_addition;
	}
	/**
	 * bmi is stored, not computed: setHeight and setWeight never change it, so after either
	 * changes the caller must set bmi again. A record with no BMI entered returns 0.0f.
	 */
	public float getBmi() {
		return bmi;
	}
	public void setBmi(float bmi) {
		this.bmi = bmi;
	}
	public String getCardid() {
		return cardid;
	}
	public void setCardid(String cardid) {
		this.cardid = cardid;
	}
	public String getRes_doctor() {
		return res_doctor;
	}
	public void setRes_doctor(String res_doctor) {
		this.res_doctor = res_doctor;
	}
	public String getVisit_date() {
		return visit_date;
	}
	public void setVisit_date(String visit_date) {
		this.visit_date = visit_date;
	}
	public String getVisit_way() {
		return visit_way;
	}
	public void setVisit_way(String visit_way) {
		this.visit_way = visit_way;
	}
	/**
	 * Pulse is held as a String while heart_rate is an int; nothing here converts one into the
	 * other or compares them.
	 */
	public String getArteriopalmus() {
		return arteriopalmus;
	}
	public void setArteriopalmus(String arteriopalmus) {
		this.arteriopalmus = arteriopalmus;
	}
	public String getOther_positive() {
		return other_positive;
	}
	public void setOther_positive(String other_positive) {
		this.other_positive = other_positive;
	}
	public String getData_soure() {
		return data_soure;
	}
	public void setData_soure(String data_soure) {
		this.data_soure = data_soure;
	}
	public String getKettle_disease_id() {
		return kettle_disease_id;
	}
	public void setKettle_disease_id(String kettle_disease_id) {
		this.kettle_disease_id = kettle_disease_id;
	}
	public String getKettle_cur_symptom() {
		return kettle_cur_symptom;
	}
	public void setKettle_cur_symptom(String kettle_cur_symptom) {
		this.kettle_cur_symptom = kettle_cur_symptom;
	}
	public int getSynch_is_synched() {
		return synch_is_synched;
	}
	public void setSynch_is_synched(int synch_is_synched) {
		this.synch_is_synched = synch_is_synched;
	}
	public String getKettle_client_id() {
		return kettle_client_id;
	}
	public void setKettle_client_id(String kettle_client_id) {
		this.kettle_client_id = kettle_client_id;
	}
	public String getKettle_createorg() {
		return kettle_createorg;
	}
	public void setKettle_createorg(String kettle_createorg) {
		this.kettle_createorg = kettle_createorg;
	}
	/**
	 * Target BMI and target weight are stored apart from bmi and weight; nothing checks them
	 * against the current values or against each other.
	 */
	public float getTarget_bmi() {
		return target_bmi;
	}
	public void setTarget_bmi(float target_bmi) {
		this.target_bmi = target_bmi;
	}
	public float getTarget_weight() {
		return target_weight;
	}
	public void setTarget_weight(float target_weight) {
		this.target_weight = target_weight;
	}
	public String getOrganization_id() {
		return organization_id;
	}
	public void setOrganization_id(String organization_id) {
		this.organization_id = organization_id;
	}
	public String getResult_type() {
		return result_type;
	}
	public void setResult_type(String result_type) {
		this.result_type = result_type;
	}
	public String getResult_descriptioni() {
		return result_descriptioni;
	}
	public void setResult_descriptioni(String result_descriptioni) {
		this.result_descriptioni = result_descriptioni;
	}
	/**
	 * sbp and dbp hold whole numbers, so a fractional reading must be converted by the caller
	 * before setSbp or setDbp. No check keeps dbp below sbp or either above zero.
	 */
	public int getSbp() {
		return sbp;
	}
	public void setSbp(int sbp) {
		this.sbp = sbp;
	}
	public int getDbp() {
		return dbp;
	}
	public void setDbp(int dbp) {
		this.dbp = dbp;
	}
	public float getHeight() {
		return height;
	}
	public void setHeight(float height) {
		this.height = height;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public float getWaist_line() {
		return waist_line;
	}
	public void setWaist_line(float waist_line) {
		this.waist_line = waist_line;
	}
	public float getHips_line() {
		return hips_line;
	}
	public void setHips_line(float hips_line) {
		this.hips_line = hips_line;
	}
	public int getHeart_rate() {
		return heart_rate;
	}
	public void setHeart_rate(int heart_rate) {
		this.heart_rate = heart_rate;
	}
	public String getCur_symptom_description() {
		return cur_symptom_description;
	}
	public void setCur_symptom_description(String cur_symptom_description) {
		this.cur_symptom_description = cur_symptom_description;
	}
	
	/**
	 * cur_symptom and cur_symptom_description are filled separately; setting one does not require
	 * or change the other.
	 */
	public String getCur_symptom() {
		return cur_symptom;
	}
	public void setCur_symptom(String cur_symptom) {
		this.cur_symptom = cur_symptom;
	}
	/**
	 * record_id, customer_detail_id and id are ints that default to 0, so a record whose ids were
	 * never set reads 0 for each, while customer_main_id beside them is a String.
	 */
	public int getRecord_id() {
		return record_id;
	}
	public void setRecord_id(int record_id) {
		this.record_id = record_id;
	}
	public String getRecord_detail_hbpms_no() {
		return record_detail_hbpms_no;
	}
	public void setRecord_detail_hbpms_no(String record_detail_hbpms_no) {
		this.record_detail_hbpms_no = record_detail_hbpms_no;
	}
	/**
	 * This customer_detail_id is an int, while HbpCustomerDetail keeps a field of the same name as
	 * a String. Moving the value between them needs a conversion such as Integer.parseInt, which
	 * throws NumberFormatException on null or non-numeric text.
	 */
	public int getCustomer_detail_id() {
		return customer_detail_id;
	}
	public void setCustomer_detail_id(int customer_detail_id) {
		this.customer_detail_id = customer_detail_id;
	}
	public String getCustomer_main_id() {
		return customer_main_id;
	}
	public void setCustomer_main_id(String customer_main_id) {
		this.customer_main_id = customer_main_id;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * Current and target lifestyle values (smoke, drink, training_min, rice and their target_
	 * forms) are floats defaulting to 0.0f, so "not recorded" and zero read the same. For example,
	 * a record given only setTarget_smoke(5) still returns 0.0f from getSmoke.
	 */
	public float getSmoke() {
		return smoke;
	}
	public void setSmoke(float smoke) {
		this.smoke = smoke;
	}
	public float getTarget_smoke() {
		return target_smoke;
	}
	public void setTarget_smoke(float target_smoke) {
		this.target_smoke = target_smoke;
	}
	public float getDrink() {
		return drink;
	}
	public void setDrink(float drink) {
		this.drink = drink;
	}
	public float getTarget_drink() {
		return target_drink;
	}
	public void setTarget_drink(float target_drink) {
		this.target_drink = target_drink;
	}
	/**
	 * training and target_training are free text, while their durations are floats kept in
	 * separate fields; a type can be set without a duration and the reverse.
	 */
	public String getTraining() {
		return training;
	}
	public void setTraining(String training) {
		this.training = training;
	}
	public String getTarget_training() {
		return target_training;
	}
	public void setTarget_training(String target_training) {
		this.target_training = target_training;
	}
	public float getTraining_min() {
		return training_min;
	}
	public void setTraining_min(float training_min) {
		this.training_min = training_min;
	}
	public float getTarget_training_min() {
		return target_training_min;
	}
	public void setTarget_training_min(float target_training_min) {
		this.target_training_min = target_training_min;
	}
	public float getRice() {
		return rice;
	}
	public void setRice(float rice) {
		this.rice = rice;
	}
	public float getTarget_rice() {
		return target_rice;
	}
	public void setTarget_rice(float target_rice) {
		this.target_rice = target_rice;
	}
	public String getMentality() {
		return mentality;
	}
	public void setMentality(String mentality) {
		this.mentality = mentality;
	}
	public String getCompiance() {
		return compiance;
	}
	public void setCompiance(String compiance) {
		this.compiance = compiance;
	}
	/**
	 * fbg, fbg_meal and hgb are floats stored as given, with no unit conversion or range check; an
	 * unset reading returns 0.0f.
	 */
	public float getFbg() {
		return fbg;
	}
	public void setFbg(float fbg) {
		this.fbg = fbg;
	}
	public float getFbg_meal() {
		return fbg_meal;
	}
	public void setFbg_meal(float fbg_meal) {
		this.fbg_meal = fbg_meal;
	}
	public String getLow_effects() {
		return low_effects;
	}
	public void setLow_effects(String low_effects) {
		this.low_effects = low_effects;
	}
	public float getHgb() {
		return hgb;
	}
	public void setHgb(float hgb) {
		this.hgb = hgb;
	}
	public String getMedication_compliance() {
		return medication_compliance;
	}
	public void setMedication_compliance(String medication_compliance) {
		this.medication_compliance = medication_compliance;
	}
	public String getSide_effects() {
		return side_effects;
	}
	public void setSide_effects(String side_effects) {
		this.side_effects = side_effects;
	}
	public String getSub_check() {
		return sub_check;
	}
	public void setSub_check(String sub_check) {
		this.sub_check = sub_check;
	}
	public String getEffects_state() {
		return effects_state;
	}
	public void setEffects_state(String effects_state) {
		this.effects_state = effects_state;
	}
	/**
	 * insulin_type is a String, and insulin_day and insulin_dose are floats set independently.
	 * Changing insulin_type leaves any earlier day and dose values in place.
	 */
	public String getInsulin_type() {
		return insulin_type;
	}
	public void setInsulin_type(String insulin_type) {
		this.insulin_type = insulin_type;
	}
	public float getInsulin_day() {
		return insulin_day;
	}
	public void setInsulin_day(float insulin_day) {
		this.insulin_day = insulin_day;
	}
	public float getInsulin_dose() {
		return insulin_dose;
	}
	public void setInsulin_dose(float insulin_dose) {
		this.insulin_dose = insulin_dose;
	}
	/**
	 * next_visit_date is free text like visit_date; nothing checks that it falls after the visit
	 * or that it parses as a date.
	 */
	public String getNext_visit_date() {
		return next_visit_date;
	}
	public void setNext_visit_date(String next_visit_date) {
		this.next_visit_date = next_visit_date;
	}
	public String getInput_organcode() {
		return input_organcode;
	}
	public void setInput_organcode(String input_organcode) {
		this.input_organcode = input_organcode;
	}
	public String getInput_organ() {
		return input_organ;
	}
	public void setInput_organ(String input_organ) {
		this.input_organ = input_organ;
	}
	public String getInput_idcard() {
		return input_idcard;
	}
	public void setInput_idcard(String input_idcard) {
		this.input_idcard = input_idcard;
	}
	public String getInput_man() {
		return input_man;
	}
	public void setInput_man(String input_man) {
		this.input_man = input_man;
	}
	/**
	 * happentime, createtime and systemtime are three separate String times; none is filled from
	 * another or from the clock by this class.
	 */
	public String getHappentime() {
		return happentime;
	}
	public void setHappentime(String happentime) {
		this.happentime = happentime;
	}
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public String getCreateorg() {
		return createorg;
	}
	public void setCreateorg(String createorg) {
		this.createorg = createorg;
	}
	public String getCreater() {
		return creater;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	/**
	 * res0 to res4 carry no meaning inside this class; each accessor pair simply stores and
	 * returns its string.
	 */
	public String getRes1() {
		return res1;
	}
	public void setRes1(String res1) {
		this.res1 = res1;
	}
	public String getRes2() {
		return res2;
	}
	public void setRes2(String res2) {
		this.res2 = res2;
	}
	public String getRes3() {
		return res3;
	}
	public void setRes3(String res3) {
		this.res3 = res3;
	}
	public String getRes4() {
		return res4;
	}
	public void setRes4(String res4) {
		this.res4 = res4;
	}
	public String getRes0() {
		return res0;
	}
	public void setRes0(String res0) {
		this.res0 = res0;
	}
	/**
	 * invalid is a String, not a boolean, so callers compare its text; an unset record returns
	 * null.
	 */
	public String getInvalid() {
		return invalid;
	}
	public void setInvalid(String invalid) {
		this.invalid = invalid;
	}
	public String getPersonalid_old() {
		return personalid_old;
	}
	public void setPersonalid_old(String personalid_old) {
		this.personalid_old = personalid_old;
	}
	public String getPersonalid_new() {
		return personalid_new;
	}
	public void setPersonalid_new(String personalid_new) {
		this.personalid_new = personalid_new;
	}
	public String getHealth() {
		return health;
	}
	public void setHealth(String health) {
		this.health = health;
	}
	public String getSystemtime() {
		return systemtime;
	}
	public void setSystemtime(String systemtime) {
		this.systemtime = systemtime;
	}
	/**
	 * Returns the current-medication data as the single String it was set to; this class neither
	 * parses it into GlyRecordDrugs entries nor checks its format.
	 */
	public String getGlyRecordDrugsList() {
		return glyRecordDrugsList;
	}
	public void setGlyRecordDrugsList(String glyRecordDrugsList) {
		this.glyRecordDrugsList = glyRecordDrugsList;
	}
	/**
	 * glyRecordAdviceDrugsList is public, so code may read or assign it directly as well as
	 * through these accessors; both paths reach the same field.
	 */
	public String getGlyRecordAdviceDrugsList() {
		return glyRecordAdviceDrugsList;
	}
	public void setGlyRecordAdviceDrugsList(String glyRecordAdviceDrugsList) {
		this.glyRecordAdviceDrugsList = glyRecordAdviceDrugsList;
	}
}
