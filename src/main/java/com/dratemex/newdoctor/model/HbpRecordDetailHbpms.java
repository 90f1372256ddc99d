/*
 * Gathers what is entered for one follow-up visit detail into one mutable bean: readings,
 * lifestyle figures with their targets, referral data, one flat set of drug fields and two lists
 * of drug rows. Scalar values are Strings with no parsing or checking. The only field with a
 * non-null starting value is nsfer_treatment_result, which begins as an empty string. Drug rows
 * are HbpRecordDetailHbpmsDrugs objects kept by reference in hbpDrugsList and hbpDrugsAdviceList,
 * and the flat drug fields are never kept in step with them. Unlike HbpRecord, this class does not
 * implement Serializable, so Java object serialization of an instance fails with
 * NotSerializableException.
 */
package com.dratemex.newdoctor.model;

import java.util.List;

public class HbpRecordDetailHbpms {
    /**
     * Separate from hbp_record_detail_hbpms_id, which is declared further down. The two are set
     * independently and neither is derived from the other.
     */
    private String record_detail_hbpms_no;//详情编号

    /**
     * Readings are Strings, so "120", "120.0" and "" are three different stored values, and any
     * arithmetic has to parse them first. Nothing here recomputes bmi: setting height to "170" and
     * weight to "65" leaves bmi holding whatever was last set, possibly null.
     */
    private String sbp;//13    收缩压
    private String dbp;//14    舒张压
    private String adverse_reactions;//15    不良反应
    private String height;//16    身高
    private String weight;//17    体重
    private String waist_line;//18    腰围
    private String hips_line;//19    臀围
    private String heart_rate;//20    心率
    private String bmi;//21    BMI
    private String physical_sign_description;//22    查体情况说明
    private String compiance;//23    服从性
    private String mentality;//24    心理状态
    private String next_plan_time;//25    下次随访(复查)日期
    private String customer_sign;//26    患者签字

    /**
     * Its accessors follow this spelling (getResult_descriptioni), so under JavaBeans naming the
     * property is result_descriptioni, and renaming the field or its accessors changes that name.
     */
    private String result_descriptioni;//30    结果描述
    private String result_type;//31    结果评价类型
    private String customer_sfzh;//54    身份证号

    /**
     * Unlike most neighbours this field uses camelCase, and its accessors getHospitalCode and
     * setHospitalCode make the bean property hospitalCode.
     */
    private String hospitalCode;

    public String getCustomer_sfzh() {
        return customer_sfzh;
    }

    public void setCustomer_sfzh(String customer_sfzh) {
        this.customer_sfzh = customer_sfzh;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    /**
     * doc_userId is declared much lower in the class. Java lets methods refer to a field declared
     * later, so where a field sits among the accessors has no effect on behaviour.
     */
    public String getDoc_userId() {
        return doc_userId;
    }

    public void setDoc_userId(String doc_userId) {
        this.doc_userId = doc_userId;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    //hbp_record_detail_hbpms 表
    private String hbp_record_detail_hbpms_id;//详情主键

    private String remarks;                    // 备注

    /**
     * Free text. No enum or constant set restricts which values it may hold.
     */
    private String type;                    // 类型

    /**
     * 锻炼摄盐建议表
     */
    private String cur_symptom;                    // 当前症状
    /**
     * Each current figure (smoking, drinking, salt, sport quantity, sport times) has a target_
     * counterpart below, but each pair is two independent fields. Setting salt_quantity leaves
     * target_salt_quantity as it was, and no comparison between current and target happens here.
     */
    private String cur_symptom_description;                    // 描述
    private String smoking_quantity;                    // 吸烟量
    private String drinking_quantity;                    // 饮酒量
    private String salt_quantity;                    // 摄入食盐量
    private String sport_quantity;                    // 运动量（分钟/次）
    private String sport_times;                    // 运动频率（次/周）
    private String target_smoking_quantity;                    // 目标吸烟量
    private String target_drinking_quantity;                 // 目标饮酒量
    private String target_salt_quantity;                    // 目标吸食盐量
    private String target_sport_quantity;                    // 目标运动量（分钟/次）
    private String target_sport_times;                    // 目标运动频率（次/周）
    /**
     * target_bmi and target_weight are not derived from each other or from height. A caller
     * changing one must update the other itself if they are meant to agree.
     */
    private String target_bmi;                    // 目标BMI
    private String target_weight;                    // 目标体重
    private String chinese_medicine_suggestion;                    // 中医辅助治疗意见
    private String next_manage;                        // 下一步管理措施

    /**
     * Returns the HbpRecordSimple object held by this instance, or null if none was set. The
     * object is shared with whoever set it, not copied.
     */
    public HbpRecordSimple getHbpRecordSimple() {
        return hbpRecordSimple;
    }

    public void setHbpRecordSimple(HbpRecordSimple hbpRecordSimple) {
        this.hbpRecordSimple = hbpRecordSimple;
    }

    /**
     * Stored by reference. Changes made through another holder of the same object show up here.
     */
    private HbpRecordSimple hbpRecordSimple;
    /**
     * Both lists start as null, not empty, so callers that iterate them must handle null. The
     * setters keep the caller's list instance itself, so later additions to that list also appear
     * through this object.
     */
    private List<HbpRecordDetailHbpmsDrugs> hbpDrugsList;
    /**
     * A second, independent list of the same row type. Nothing here merges it with hbpDrugsList,
     * compares the two or removes duplicates between them.
     */
    private List<HbpRecordDetailHbpmsDrugs> hbpDrugsAdviceList;

    public List<HbpRecordDetailHbpmsDrugs> getHbpDrugsAdviceList() {
        return hbpDrugsAdviceList;
    }

    public void setHbpDrugsAdviceList(List<HbpRecordDetailHbpmsDrugs> hbpDrugsAdviceList) {
        this.hbpDrugsAdviceList = hbpDrugsAdviceList;
    }

    /**
     * 用药方案
     */
    private String drug_name;            //药品名称
    /**
     * These flat fields hold one set of drug values and are never filled from, or written into,
     * the row lists above. Setting hbpDrugsList leaves drug_name unchanged, and setting drug_name
     * adds nothing to the list.
     */
    private String drug_dose;            //药品剂量
    private String dose_unit;            //用量单位
    private String drug_usage;            //用法
    private String drug_usage_unit;     //用法单位


    private String organization_id;//机构id
    /**
     * The class keeps no HbpRecord object, only this id string, so relating a detail to its record
     * means comparing this value with HbpRecord.getHbp_record_id.
     */
    private String record_id;//随访记录id
    private String nsfer_treatment_reson;//转诊原因
    private String off_follow_reason;//转失访原因

    private String suiFangItemName;//随访项目名称
    private String doc_userId;
    private String plan_item_id;
    /**
     * One String carries either kind of id, and nothing in the class records which kind it holds.
     * It is also independent of task_id: setting task_id leaves this field unchanged.
     */
    private String planOrTaskId;//存计划id (monthPlanId)和任务id (taskId)
    private String customer_main_id;// 主索引ID
    private String customer_detail_id;// 详情ID
    private String hbp_type;//随访类型
    private String follow_time;//随访时间
    private String next_plan_goal;//下次随访(复查)目的
    /**
     * Separate from next_plan_time. Setting either one leaves the other unchanged.
     */
    private String next_plan_time_a;

    /**
     * A String rather than a boolean, so callers must compare its exact text. It is null until
     * set.
     */
    private String synch_is_synched;//是否已同步


    private String create_user;//
    private String nsfer_treatment_contact;//转诊联系人
    private String nsfer_treatment_contact_pho;//转诊联系人电话
    private String nsfer_treatment_organization;//转诊机构

    /**
     * Stored as text like follow_time, so comparing it with follow_time as a time span needs
     * parsing by the caller.
     */
    private String start_time;//上次随访时间


    /**
     * A new instance returns "" from getNsfer_treatment_result() but null from
     * getNsfer_treatment_contact(). The setter can still store null, so the empty default holds
     * only until the first set.
     */
    private String nsfer_treatment_result = "";//转诊结果


    public String getNsfer_treatment_contact() {
        return nsfer_treatment_contact;
    }

    public void setNsfer_treatment_contact(String nsfer_treatment_contact) {
        this.nsfer_treatment_contact = nsfer_treatment_contact;
    }

    public String getNsfer_treatment_contact_pho() {
        return nsfer_treatment_contact_pho;
    }

    public void setNsfer_treatment_contact_pho(String nsfer_treatment_contact_pho) {
        this.nsfer_treatment_contact_pho = nsfer_treatment_contact_pho;
    }

    public String getNsfer_treatment_result() {
        return nsfer_treatment_result;
    }

    public void setNsfer_treatment_result(String nsfer_treatment_result) {
        this.nsfer_treatment_result = nsfer_treatment_result;
    }

    public String getCustomer_sign() {
        return customer_sign;
    }

    public void setCustomer_sign(String customer_sign) {
        this.customer_sign = customer_sign;
    }

    public String getNext_manage() {
        return next_manage;
    }

    public void setNext_manage(String next_manage) {
        this.next_manage = next_manage;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    /**
     * Declared after its accessors, which Java permits. It is independent of planOrTaskId.
     */
    private String task_id;

    public String getSynch_is_synched() {
        return synch_is_synched;
    }

    public void setSynch_is_synched(String synch_is_synched) {
        this.synch_is_synched = synch_is_synched;
    }

    public String getTarget_salt_quantity() {
        return target_salt_quantity;
    }

    public void setTarget_salt_quantity(String target_salt_quantity) {
        this.target_salt_quantity = target_salt_quantity;
    }

    public String getNext_plan_time_a() {
        return next_plan_time_a;
    }

    public void setNext_plan_time_a(String next_plan_time_a) {
        this.next_plan_time_a = next_plan_time_a;
    }

    public String getPlan_item_id() {
        return plan_item_id;
    }

    public void setPlan_item_id(String plan_item_id) {
        this.plan_item_id = plan_item_id;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getChinese_medicine_suggestion() {
        return chinese_medicine_suggestion;
    }

    public void setChinese_medicine_suggestion(String chinese_medicine_suggestion) {
        this.chinese_medicine_suggestion = chinese_medicine_suggestion;
    }

    public String getTarget_weight() {
        return target_weight;
    }

    public void setTarget_weight(String target_weight) {
        this.target_weight = target_weight;
    }

    public String getTarget_bmi() {
        return target_bmi;
    }

    public void setTarget_bmi(String target_bmi) {
        this.target_bmi = target_bmi;
    }

    public String getTarget_smoking_quantity() {
        return target_smoking_quantity;
    }

    public void setTarget_smoking_quantity(String target_smoking_quantity) {
        this.target_smoking_quantity = target_smoking_quantity;
    }

    public String getTarget_drinking_quantity() {
        return target_drinking_quantity;
    }

    public void setTarget_drinking_quantity(String target_drinking_quantity) {
        this.target_drinking_quantity = target_drinking_quantity;
    }

    public String getTarget_sport_quantity() {
        return target_sport_quantity;
    }

    public void setTarget_sport_quantity(String target_sport_quantity) {
        this.target_sport_quantity = target_sport_quantity;
    }

    public String getTarget_sport_times() {
        return target_sport_times;
    }

    public void setTarget_sport_times(String target_sport_times) {
        this.target_sport_times = target_sport_times;
    }

    public String getOff_follow_reason() {
        return off_follow_reason;
    }

    public void setOff_follow_reason(String off_follow_reason) {
        this.off_follow_reason = off_follow_reason;
    }


    public String getSuiFangItemName() {
        return suiFangItemName;
    }

    public void setSuiFangItemName(String suiFangItemName) {
        this.suiFangItemName = suiFangItemName;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getPlanOrTaskId() {
        return planOrTaskId;
    }

    public void setPlanOrTaskId(String planOrTaskId) {
        this.planOrTaskId = planOrTaskId;
    }

    public String getOrganization_id() {
        return organization_id;
    }

    public void setOrganization_id(String organization_id) {
        this.organization_id = organization_id;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, so adding to or removing from the result changes the rows
     * this object carries.
     */
    public List<HbpRecordDetailHbpmsDrugs> getHbpDrugsList() {
        return hbpDrugsList;
    }

    /**
     * Replaces the reference without copying. Passing null is accepted and makes the getter return
     * null.
     */
    public void setHbpDrugsList(List<HbpRecordDetailHbpmsDrugs> hbpDrugsList) {
        this.hbpDrugsList = hbpDrugsList;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    /**
     * Primary key of this detail. It is unrelated to record_detail_hbpms_no and is not pushed into
     * the record_detail_hbpms_id of the drug rows in the lists.
     */
    public String getHbp_record_detail_hbpms_id() {
        return hbp_record_detail_hbpms_id;
    }

    public void setHbp_record_detail_hbpms_id(String hbp_record_detail_hbpms_id) {
        this.hbp_record_detail_hbpms_id = hbp_record_detail_hbpms_id;
    }

    public String getCustomer_main_id() {
        return customer_main_id;
    }

    public void setCustomer_main_id(String customer_main_id) {
        this.customer_main_id = customer_main_id;
    }

    public String getResult_descriptioni() {
        return result_descriptioni;
    }

    public void setResult_descriptioni(String result_descriptioni) {
        this.result_descriptioni = result_descriptioni;
    }

    public String getResult_type() {
        return result_type;
    }

    public void setResult_type(String result_type) {
        this.result_type = result_type;
    }

    public String getAdverse_reactions() {
        return adverse_reactions;
    }

    public void setAdverse_reactions(String adverse_reactions) {
        this.adverse_reactions = adverse_reactions;
    }

    public String getMedication_compliance() {
        return medication_compliance;
    }

    public void setMedication_compliance(String medication_compliance) {
        this.medication_compliance = medication_compliance;
    }

    /**
     * Declared after its accessors, which Java permits. It is a separate field from compiance, and
     * writing one leaves the other unchanged.
     */
    private String medication_compliance;                    // 服药依从性

    public String getAccessory_examinatio_des() {
        return accessory_examinatio_des;
    }

    public void setAccessory_examinatio_des(String accessory_examinatio_des) {
        this.accessory_examinatio_des = accessory_examinatio_des;
    }

    public String getCompiance() {
        return compiance;
    }

    public void setCompiance(String compiance) {
        this.compiance = compiance;
    }

    public String getMentality() {
        return mentality;
    }

    public void setMentality(String mentality) {
        this.mentality = mentality;
    }

    /**
     * Its accessors use this exact spelling, so the bean property is accessory_examinatio_des.
     */
    private String accessory_examinatio_des;                    // 辅助检查

    public String getSalt_quantity() {
        return salt_quantity;
    }

    public void setSalt_quantity(String salt_quantity) {
        this.salt_quantity = salt_quantity;
    }

    public String getSport_quantity() {
        return sport_quantity;
    }

    public void setSport_quantity(String sport_quantity) {
        this.sport_quantity = sport_quantity;
    }

    public String getCustomer_detail_id() {
        return customer_detail_id;
    }

    public void setCustomer_detail_id(String customer_detail_id) {
        this.customer_detail_id = customer_detail_id;
    }

    public String getRecord_detail_hbpms_no() {
        return record_detail_hbpms_no;
    }

    public void setRecord_detail_hbpms_no(String record_detail_hbpms_no) {
        this.record_detail_hbpms_no = record_detail_hbpms_no;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getCur_symptom() {
        return cur_symptom;
    }

    public void setCur_symptom(String cur_symptom) {
        this.cur_symptom = cur_symptom;
    }

    public String getCur_symptom_description() {
        return cur_symptom_description;
    }

    public void setCur_symptom_description(String cur_symptom_description) {
        this.cur_symptom_description = cur_symptom_description;
    }

    public String getSbp() {
        return sbp;
    }

    public void setSbp(String sbp) {
        this.sbp = sbp;
    }

    public String getDbp() {
        return dbp;
    }

    public void setDbp(String dbp) {
        this.dbp = dbp;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWaist_line() {
        return waist_line;
    }

    public void setWaist_line(String waist_line) {
        this.waist_line = waist_line;
    }

    public String getHips_line() {
        return hips_line;
    }

    public void setHips_line(String hips_line) {
        this.hips_line = hips_line;
    }

    public String getHeart_rate() {
        return heart_rate;
    }

    public void setHeart_rate(String heart_rate) {
        this.heart_rate = heart_rate;
    }

    public String getBmi() {
        return bmi;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public String getPhysical_sign_description() {
        return physical_sign_description;
    }

    public void setPhysical_sign_description(String physical_sign_description) {
        this.physical_sign_description = physical_sign_description;
    }

    public String getSmoking_quantity() {
        return smoking_quantity;
    }

    public void setSmoking_quantity(String smoking_quantity) {
        this.smoking_quantity = smoking_quantity;
    }

    public String getDrinking_quantity() {
        return drinking_quantity;
    }

    public void setDrinking_quantity(String drinking_quantity) {
        this.drinking_quantity = drinking_quantity;
    }

    public String getSport_times() {
        return sport_times;
    }

    public void setSport_times(String sport_times) {
        this.sport_times = sport_times;
    }

    /**
     * hbp_type, next_plan_time, next_plan_goal and the nsfer fields share names with fields on
     * HbpRecord, but nothing here copies values between the two classes.
     */
    public String getHbp_type() {
        return hbp_type;
    }

    public void setHbp_type(String hbp_type) {
        this.hbp_type = hbp_type;
    }

    public String getNext_plan_time() {
        return next_plan_time;
    }

    public void setNext_plan_time(String next_plan_time) {
        this.next_plan_time = next_plan_time;
    }

    public String getNext_plan_goal() {
        return next_plan_goal;
    }

    public void setNext_plan_goal(String next_plan_goal) {
        this.next_plan_goal = next_plan_goal;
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

    /**
     * These accessors touch only the flat drug fields. They do not read from or update
     * hbpDrugsList or hbpDrugsAdviceList.
     */
    public String getDrug_name() {
        return drug_name;
    }

    public void setDrug_name(String drug_name) {
        this.drug_name = drug_name;
    }

    public String getDrug_dose() {
        return drug_dose;
    }

    public void setDrug_dose(String drug_dose) {
        this.drug_dose = drug_dose;
    }

    public String getDose_unit() {
        return dose_unit;
    }

    public void setDose_unit(String dose_unit) {
        this.dose_unit = dose_unit;
    }

    public String getDrug_usage() {
        return drug_usage;
    }

    public void setDrug_usage(String drug_usage) {
        this.drug_usage = drug_usage;
    }

    public String getDrug_usage_unit() {
        return drug_usage_unit;
    }

    public void setDrug_usage_unit(String drug_usage_unit) {
        this.drug_usage_unit = drug_usage_unit;
    }
}
