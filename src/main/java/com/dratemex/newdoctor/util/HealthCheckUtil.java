/*
 * Builds the fixed option lists for a health-check form, one static method per field, plus the
 * list of section headings. A caller passes the string stored for one field. Each builder turns
 * null or empty into "" and returns a new list in which an option is flagged selected when its
 * code (for getTCMConstitutionList, its label) is found in that string, so one string can select
 * several options at once. Nothing is kept between calls, and the builders do not call one another
 * except that getCvdSdList uses containsCode for its first option. The same code strings back
 * several different fields, so a stored string only has meaning when read by the builder for its
 * own field.
 */
package com.dratemex.newdoctor.util;

import android.text.TextUtils;

import com.dratemex.newdoctor.entity.DiabetesCatalogEntity;
import com.dratemex.newdoctor.entity.HealthCheckSelectItem;
import com.dratemex.newdoctor.entity.HealthCheckSymptomEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so no call depends on an earlier one and results can be
 * requested in any order.
 */
public class HealthCheckUtil {

    //获取分栏目列表
    public static List<DiabetesCatalogEntity> getCatalogList() {
        // Produces eleven headings in display order, and only the first (症状) is constructed with
        // true. A new list and new entries are made on each call, so a caller that changes a flag
        // on one result does not change what later calls return.
        List<DiabetesCatalogEntity> list = new ArrayList<>();
        list.add(new DiabetesCatalogEntity("症状", true));
        list.add(new DiabetesCatalogEntity("一般状况", false));
        list.add(new DiabetesCatalogEntity("生活方式", false));
        list.add(new DiabetesCatalogEntity("脏器功能", false));
        list.add(new DiabetesCatalogEntity("查体", false));
        list.add(new DiabetesCatalogEntity("辅助检查", false));
        list.add(new DiabetesCatalogEntity("心电图、B超、X线片", false));
        list.add(new DiabetesCatalogEntity("中医体质辨识", false));
        list.add(new DiabetesCatalogEntity("主要健康问题", false));
        list.add(new DiabetesCatalogEntity("住院、用药、接种", false));
        list.add(new DiabetesCatalogEntity("评价指导", false));
        return list;
    }

    /**
     * Returns HealthCheckSymptomEntity objects rather than HealthCheckSelectItem, so code that
     * consumes this list handles a different element type from the other field builders, though
     * each entry still gets a label, a code and a selected flag.
     */
    public static List<HealthCheckSymptomEntity> getHealthCheckSymptomList(String value) {
        // TextUtils.isEmpty is true for both null and "", so either input leaves every option
        // unselected instead of making the contains calls below throw on null.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Each code is the prefix DM100-01_ followed by a suffix, and selection is a plain
        // substring test with no splitting. For example, value "DM100-01_R51.x;DM100-01_R42.x"
        // flags 头痛 and 头晕 and nothing else, whatever separator the caller used between the codes.
        List<HealthCheckSymptomEntity> list = new ArrayList<>();
        /*
          前缀：症状 DM100-01_
         */
        list.add(new HealthCheckSymptomEntity("无", "DM100-01_0", value.contains("DM100-01_0")));
        list.add(new HealthCheckSymptomEntity("头痛", "DM100-01_R51.x", value.contains("DM100-01_R51.x")));
        list.add(new HealthCheckSymptomEntity("头晕", "DM100-01_R42.x", value.contains("DM100-01_R42.x")));
        list.add(new HealthCheckSymptomEntity("心悸", "DM100-01_R00.2", value.contains("DM100-01_R00.2")));
        list.add(new HealthCheckSymptomEntity("胸闷", "DM100-01_R61.9", value.contains("DM100-01_R61.9")));
        list.add(new HealthCheckSymptomEntity("胸痛", "DM100-01_R07.4", value.contains("DM100-01_R07.4")));
        list.add(new HealthCheckSymptomEntity("慢性咳嗽", "DM100-01_R05.x", value.contains("DM100-01_R05.x")));
        list.add(new HealthCheckSymptomEntity("咳痰", "DM100-01_R09.3", value.contains("DM100-01_R09.3")));
        list.add(new HealthCheckSymptomEntity("呼吸困难", "DM100-01_R06.0", value.contains("DM100-01_R06.0")));
        list.add(new HealthCheckSymptomEntity("多饮", "DM100-01_R63.2", value.contains("DM100-01_R63.2")));
        list.add(new HealthCheckSymptomEntity("多尿", "DM100-01_R35.x", value.contains("DM100-01_R35.x")));
        list.add(new HealthCheckSymptomEntity("体重下降", "DM100-01_E41.x", value.contains("DM100-01_E41.x")));
        list.add(new HealthCheckSymptomEntity("乏力", "DM100-01_G70.9", value.contains("DM100-01_G70.9")));
        list.add(new HealthCheckSymptomEntity("关节肿痛", "DM100-01_M25.5", value.contains("DM100-01_M25.5")));
        list.add(new HealthCheckSymptomEntity("视力模糊", "DM100-01_R50.9", value.contains("DM100-01_R50.9")));
        list.add(new HealthCheckSymptomEntity("手脚麻木", "DM100-01_R20.8", value.contains("DM100-01_R20.8")));
        list.add(new HealthCheckSymptomEntity("尿急", "DM100-01_R60.0", value.contains("DM100-01_R60.0")));
        list.add(new HealthCheckSymptomEntity("尿痛", "DM100-01_R30.9", value.contains("DM100-01_R30.9")));
        list.add(new HealthCheckSymptomEntity("便秘", "DM100-01_K59.0", value.contains("DM100-01_K59.0")));
        list.add(new HealthCheckSymptomEntity("腹泻", "DM100-01_K52.9", value.contains("DM100-01_K52.9")));
        list.add(new HealthCheckSymptomEntity("恶心呕吐", "DM100-01_R11.x", value.contains("DM100-01_R11.x")));
        list.add(new HealthCheckSymptomEntity("眼花", "DM100-01_H53.8", value.contains("DM100-01_H53.8")));
        list.add(new HealthCheckSymptomEntity("耳鸣", "DM100-01_H93.1", value.contains("DM100-01_H93.1")));
        list.add(new HealthCheckSymptomEntity("乳房胀痛", "DM100-01_N64.4", value.contains("DM100-01_N64.4")));
        // 其他 uses the suffix 999.9 rather than continuing the pattern of the entries above.
        // Whatever free text goes with it is not handled here.
        list.add(new HealthCheckSymptomEntity("其他", "DM100-01_999.9", value.contains("DM100-01_999.9")));
        return list;
    }


    /**
     * (3).脑血管疾病
     */
    public static List<HealthCheckSelectItem> getCerebrovascularList(String value) {
        // Uses the same null-or-empty guard as the other value-taking builders. With it, a missing
        // field yields six entries, all unselected, rather than an exception.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Options use DM100-26_1 to _6 in display order. For example, value
        // "DM100-26_2,DM100-26_5" gives flags false, true, false, false, true, false, matching
        // list positions 0 to 5.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM100-26_1", value.contains("DM100-26_1")));
        list.add(new HealthCheckSelectItem("缺血性卒中", "DM100-26_2", value.contains("DM100-26_2"))); // 缺血性卒中
        // 脑出血
        list.add(new HealthCheckSelectItem("脑出血", "DM100-26_3", value.contains("DM100-26_3")));
        list.add(new HealthCheckSelectItem("蛛网膜下腔出血", "DM100-26_4", value.contains("DM100-26_4")));
        // 短暂性脑缺血
        list.add(new HealthCheckSelectItem("短暂性脑缺血", "DM100-26_5", value.contains("DM100-26_5")));
        list.add(new HealthCheckSelectItem("其他", "DM100-26_6", value.contains("DM100-26_6")));
        return list;
    }

    /**
     * (4).肾脏疾病
     */
    public static List<HealthCheckSelectItem> getKidneyList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Kidney options use DM100-27_1 to _6. 未发现 and the disease entries are independent flags,
        // so a value holding both comes back with both selected.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM100-27_1", value.contains("DM100-27_1")));
        list.add(new HealthCheckSelectItem("糖尿病肾病", "DM100-27_2", value.contains("DM100-27_2"))); // 糖尿病肾病
        // 肾功能衰竭
        list.add(new HealthCheckSelectItem("肾功能衰竭", "DM100-27_3", value.contains("DM100-27_3")));
        list.add(new HealthCheckSelectItem("急性肾炎", "DM100-27_4", value.contains("DM100-27_4")));
        list.add(new HealthCheckSelectItem("慢性肾炎", "DM100-27_5", value.contains("DM100-27_5")));
        list.add(new HealthCheckSelectItem("其他", "DM100-27_6", value.contains("DM100-27_6")));
        return list;
    }

    /**
     * (5).心脏疾病
     */
    public static List<HealthCheckSelectItem> getHeartdiseaseList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Heart options run DM100-28_1 to _7. 其他 here is _7, where the two lists above end at _6,
        // so the last suffix differs per field and cannot be assumed.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM100-28_1", value.contains("DM100-28_1")));
        // 心肌梗死
        list.add(new HealthCheckSelectItem("心肌梗死", "DM100-28_2", value.contains("DM100-28_2")));
        list.add(new HealthCheckSelectItem("心绞痛", "DM100-28_3", value.contains("DM100-28_3")));
        list.add(new HealthCheckSelectItem("冠状动脉血运重建", "DM100-28_4", value.contains("DM100-28_4")));
        list.add(new HealthCheckSelectItem("充血性心力衰竭", "DM100-28_5", value.contains("DM100-28_5")));
        list.add(new HealthCheckSelectItem("心前区疼痛", "DM100-28_6", value.contains("DM100-28_6")));
        list.add(new HealthCheckSelectItem("其他", "DM100-28_7", value.contains("DM100-28_7")));
        return list;
    }


    /**
     * 心血管疾病
     */
    public static List<HealthCheckSelectItem> getCvdSdList(String value) {
        // Reads codes with the DM213-03 prefix, not the DM100-28 and DM100-29 codes of the
        // separate heart and vessel lists. A string stored for those fields therefore selects
        // nothing here, even though several labels repeat.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        // The first option goes through containsCode because DM213-03_1 is the start of
        // DM213-03_10. For value "DM213-03_10", contains("DM213-03_1") is true, while containsCode
        // returns false, so choosing 其他 alone does not also flag 未发现.
        list.add(new HealthCheckSelectItem("未发现", "DM213-03_1", containsCode(value, "DM213-03_1")));
        // 心肌梗死
        list.add(new HealthCheckSelectItem("心肌梗死", "DM213-03_2", value.contains("DM213-03_2")));
        list.add(new HealthCheckSelectItem("心绞痛", "DM213-03_3", value.contains("DM213-03_3")));
        list.add(new HealthCheckSelectItem("冠状动脉血运重建", "DM213-03_4", value.contains("DM213-03_4")));
        list.add(new HealthCheckSelectItem("充血性心力衰竭", "DM213-03_5", value.contains("DM213-03_5")));
        list.add(new HealthCheckSelectItem("心前区疼痛", "DM213-03_6", value.contains("DM213-03_6")));
        list.add(new HealthCheckSelectItem("高血压", "DM213-03_7", value.contains("DM213-03_7")));
        list.add(new HealthCheckSelectItem("夹层动脉瘤", "DM213-03_8", value.contains("DM213-03_8")));
        list.add(new HealthCheckSelectItem("动脉闭塞性疾病", "DM213-03_9", value.contains("DM213-03_9")));
        // Has the only two-digit suffix in this list. It is matched with plain contains, which
        // stays exact here because no longer code in this list begins with DM213-03_10.
        list.add(new HealthCheckSelectItem("其他", "DM213-03_10", value.contains("DM213-03_10")));
        return list;
    }

    /**
     * Finds code in value only where the match is followed by the end of the string or by a
     * non-digit character. value must be non-null, which the caller's guard ensures; a null value
     * would throw at indexOf.
     */
    private static boolean containsCode(String value, String code) {
        // Starts from the first occurrence. If there is none, indexOf gives -1, the loop is
        // skipped, and the method returns false.
        int i = value.indexOf(code);
        while (i >= 0) {
            int end = i + code.length();
            // end is the index just past the match. Reaching the length means the code ends the
            // string. Example: value "DM213-03_10,DM213-03_1" (length 22) with code "DM213-03_1"
            // (length 10): the hit at 0 has end 10, where '0' is a digit, so the search goes on.
            // The next hit is at 12, end 22 equals the length, so the method returns true.
            if (end >= value.length() || !Character.isDigit(value.charAt(end))) {
                return true;
            }
            // The search resumes at i + 1 rather than at end, so no later occurrence is skipped.
            // Only the character after a match is examined, never the one before it.
            i = value.indexOf(code, i + 1);
        }
        // Reached when no occurrence ends at the end of the string or before a non-digit,
        // including when code does not occur at all.
        return false;
    }

    /**
     * (6).血管疾病
     */
    public static List<HealthCheckSelectItem> getVasculardiseaseList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Vessel options use DM100-29_1 to _4. 夹层动脉瘤 and 动脉闭塞性疾病 also appear in getCvdSdList but
        // under DM213-03_8 and _9, so a selection stored by one list is not reflected in the
        // other.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM100-29_1", value.contains("DM100-29_1")));
        list.add(new HealthCheckSelectItem("夹层动脉瘤", "DM100-29_2", value.contains("DM100-29_2"))); // 夹层动脉瘤
        // 动脉闭塞性疾病
        list.add(new HealthCheckSelectItem("动脉闭塞性疾病", "DM100-29_3", value.contains("DM100-29_3")));
        list.add(new HealthCheckSelectItem("其他", "DM100-29_4", value.contains("DM100-29_4")));
        return list;
    }

    /**
     * 眼部疾病
     */
    public static List<HealthCheckSelectItem> getEyediseaseList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Eye options use DM100-30_1 to _5. The selections are independent flags, so several
        // findings, such as 视网膜出血或渗出 and 白内障, can be flagged from one value.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM100-30_1", value.contains("DM100-30_1")));
        // 视网膜出血或渗出
        list.add(new HealthCheckSelectItem("视网膜出血或渗出", "DM100-30_2", value.contains("DM100-30_2")));
        // 视乳头水肿
        list.add(new HealthCheckSelectItem("视乳头水肿", "DM100-30_3", value.contains("DM100-30_3")));
        list.add(new HealthCheckSelectItem("白内障", "DM100-30_4", value.contains("DM100-30_4")));
        list.add(new HealthCheckSelectItem("其他", "DM100-30_5", value.contains("DM100-30_5")));
        return list;
    }

    /**
     * 神经系统疾病
     */
    public static List<HealthCheckSelectItem> getNeuropathyList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the DM213-02 family, which is separate from the DM100 codes of the disease lists
        // above. Four options end with 其他 at _4.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM213-02_1", value.contains("DM213-02_1")));
        list.add(new HealthCheckSelectItem("阿尔茨海默症", "DM213-02_2", value.contains("DM213-02_2")));
        list.add(new HealthCheckSelectItem("帕金森病", "DM213-02_3", value.contains("DM213-02_3")));
        list.add(new HealthCheckSelectItem("其他", "DM213-02_4", value.contains("DM213-02_4")));
        return list;
    }

    /**
     * 其他疾病
     */
    public static List<HealthCheckSelectItem> getDiseaseElseList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses DM213-04_1 to _7. The blank line before 其他 does not affect order; the list returns
        // seven entries with 其他 last.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未发现", "DM213-04_1", value.contains("DM213-04_1")));
        list.add(new HealthCheckSelectItem("糖尿病", "DM213-04_2", value.contains("DM213-04_2")));
        list.add(new HealthCheckSelectItem("慢性支气管炎", "DM213-04_3", value.contains("DM213-04_3")));
        list.add(new HealthCheckSelectItem("慢性阻塞性肺气肿", "DM213-04_4", value.contains("DM213-04_4")));
        list.add(new HealthCheckSelectItem("恶性肿瘤", "DM213-04_5", value.contains("DM213-04_5")));
        list.add(new HealthCheckSelectItem("老年性骨关节病", "DM213-04_6", value.contains("DM213-04_6")));

        list.add(new HealthCheckSelectItem("其他", "DM213-04_7", value.contains("DM213-04_7")));
        return list;
    }


    /**
     * 老年人健康状态自我评估
     */


    public static List<HealthCheckSelectItem> getOldManHealthStateSelfEvaluationList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Five satisfaction levels, DM100-02_1 to _5, ordered from most to least satisfied. They
        // read as a single choice, but each is an independent contains test, so a value with two
        // codes flags two levels.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("满意", "DM100-02_1", value.contains("DM100-02_1")));
        list.add(new HealthCheckSelectItem("基本满意", "DM100-02_2", value.contains("DM100-02_2")));
        list.add(new HealthCheckSelectItem("说不清楚", "DM100-02_3", value.contains("DM100-02_3")));
        list.add(new HealthCheckSelectItem("不太满意", "DM100-02_4", value.contains("DM100-02_4")));
        list.add(new HealthCheckSelectItem("不满意", "DM100-02_5", value.contains("DM100-02_5")));
        return list;
    }

    /**
     * 老年人自理评估
     */


    public static List<HealthCheckSelectItem> getOldManSelfCareSelfEvaluationList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // The score bands exist only in the label text. No score is read or computed here, so
        // which band is flagged depends solely on which DM100-03 code the stored value holds.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("可自理(0-3分)", "DM100-03_1", value.contains("DM100-03_1")));
        list.add(new HealthCheckSelectItem("轻度依赖(4-8分)", "DM100-03_2", value.contains("DM100-03_2")));
        list.add(new HealthCheckSelectItem("中度依赖(9-18分)", "DM100-03_3", value.contains("DM100-03_3")));
        list.add(new HealthCheckSelectItem("不能自理(>=19分)", "DM100-03_4", value.contains("DM100-03_4")));
        return list;
    }


    /**
     * 老年人认知功能
     */


    public static List<HealthCheckSelectItem> getOldManCognitiveAbilityList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Cognitive screening has two results, DM100-04_1 and _2. With an empty value both are
        // false, so a caller sees no result rather than a default negative.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("粗筛阴性", "DM100-04_1", value.contains("DM100-04_1")));
        list.add(new HealthCheckSelectItem("粗筛阳性", "DM100-04_2", value.contains("DM100-04_2")));
        return list;
    }


    /**
     * 老年人情感状态
     */


    public static List<HealthCheckSelectItem> getOldManEmotionalStateList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same codes and labels as getOldManCognitiveAbilityList, so the two results
        // differ only in which field's string the caller passes. One string containing DM100-04_2
        // would flag 粗筛阳性 in both lists.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("粗筛阴性", "DM100-04_1", value.contains("DM100-04_1")));
        list.add(new HealthCheckSelectItem("粗筛阳性", "DM100-04_2", value.contains("DM100-04_2")));
        return list;
    }


    /**
     * 锻炼
     */


    public static List<HealthCheckSelectItem> getTrainingRateList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Exercise frequency options use DM100-05_1 to _4, ordered from daily down to 不锻炼.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("每天", "DM100-05_1", value.contains("DM100-05_1")));
        list.add(new HealthCheckSelectItem("每周一次以上", "DM100-05_2", value.contains("DM100-05_2")));
        list.add(new HealthCheckSelectItem("偶尔", "DM100-05_3", value.contains("DM100-05_3")));
        list.add(new HealthCheckSelectItem("不锻炼", "DM100-05_4", value.contains("DM100-05_4")));
        return list;
    }


    /**
     * 饮食习惯
     */
    public static List<HealthCheckSelectItem> getEatingHabitsList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Covers DM100-06_1 to _3, and getEatingHobbyList covers _4 to _6 of the same family.
        // Because the codes do not overlap, one string holding codes from both groups can be
        // passed to each, and each picks out only its own three.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("荤素均衡", "DM100-06_1", value.contains("DM100-06_1")));
        list.add(new HealthCheckSelectItem("荤食为主", "DM100-06_2", value.contains("DM100-06_2")));
        list.add(new HealthCheckSelectItem("素食为主", "DM100-06_3", value.contains("DM100-06_3")));
        return list;
    }

    /**
     * 饮食偏好
     */
    public static List<HealthCheckSelectItem> getEatingHobbyList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Preferences continue at DM100-06_4 to _6, so none of these codes is found in a value
        // that holds only the habit codes _1 to _3.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("嗜盐", "DM100-06_4", value.contains("DM100-06_4")));
        list.add(new HealthCheckSelectItem("嗜油", "DM100-06_5", value.contains("DM100-06_5")));
        list.add(new HealthCheckSelectItem("嗜糖", "DM100-06_6", value.contains("DM100-06_6")));
        return list;
    }

    /**
     * 吸烟情况
     */
    public static List<HealthCheckSelectItem> getSmokingSituationList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Smoking status uses DM100-07_1 to _3.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("从不吸烟", "DM100-07_1", value.contains("DM100-07_1")));
        list.add(new HealthCheckSelectItem("已戒烟", "DM100-07_2", value.contains("DM100-07_2")));
        list.add(new HealthCheckSelectItem("吸烟", "DM100-07_3", value.contains("DM100-07_3")));
        return list;
    }

    /**
     * 饮酒情况
     */
    public static List<HealthCheckSelectItem> getDrinkingSituationList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Drinking frequency uses DM100-08_1 to _4. 偶尔 here is _2, while the exercise list uses _3
        // for the same label, so labels alone do not determine codes.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("从不", "DM100-08_1", value.contains("DM100-08_1")));
        list.add(new HealthCheckSelectItem("偶尔", "DM100-08_2", value.contains("DM100-08_2")));
        list.add(new HealthCheckSelectItem("经常", "DM100-08_3", value.contains("DM100-08_3")));
        list.add(new HealthCheckSelectItem("每天", "DM100-08_4", value.contains("DM100-08_4")));
        return list;
    }

    /**
     * 是否戒酒
     */
    public static List<HealthCheckSelectItem> getQuitDrinkingList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Abstinence options use DM100-09_1 for 未戒酒 and _2 for 已戒酒.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未戒酒", "DM100-09_1", value.contains("DM100-09_1")));
        list.add(new HealthCheckSelectItem("已戒酒", "DM100-09_2", value.contains("DM100-09_2")));
        return list;
    }

    /**
     * 是否醉酒
     */
    public static List<HealthCheckSelectItem> getDrunkennessList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Switches to the DM01-10 family. _1 is labeled 是 and _2 否 here, while getChestBarrelList
        // pairs the same two codes the other way, so the meaning of a stored DM01-10 code depends
        // on the field it came from.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("是", "DM01-10_1", value.contains("DM01-10_1")));
        list.add(new HealthCheckSelectItem("否", "DM01-10_2", value.contains("DM01-10_2")));
        return list;
    }

    /**
     * 饮酒种类
     */
    public static List<HealthCheckSelectItem> getDrinkTypeList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Drink types use DM02-11. 其他 takes suffix _9 directly after _4, so the suffixes are not
        // contiguous and cannot be derived from list positions.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("白酒", "DM02-11_1", value.contains("DM02-11_1")));
        list.add(new HealthCheckSelectItem("啤酒", "DM02-11_2", value.contains("DM02-11_2")));
        list.add(new HealthCheckSelectItem("红酒", "DM02-11_3", value.contains("DM02-11_3")));
        list.add(new HealthCheckSelectItem("黄酒", "DM02-11_4", value.contains("DM02-11_4")));
        list.add(new HealthCheckSelectItem("其他", "DM02-11_9", value.contains("DM02-11_9")));
        return list;
    }


    /**
     * 职业病
     */
    public static List<HealthCheckSelectItem> getOccupationalDiseasesList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // DM01-11_1 for 无 and _2 for 有 is the pair reused below by the murmur, abdominal
        // tenderness, abdominal mass, liver, spleen and shifting-dullness builders, with the same
        // labels in the same order.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }


    /*唇*/
    public static List<HealthCheckSelectItem> getLipsList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Lip findings use DM100-10_1 to _5 and have no 其他 entry, so the list always has five
        // entries.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("红润", "DM100-10_1", value.contains("DM100-10_1")));
        list.add(new HealthCheckSelectItem("苍白", "DM100-10_2", value.contains("DM100-10_2")));
        list.add(new HealthCheckSelectItem("发绀", "DM100-10_3", value.contains("DM100-10_3")));
        list.add(new HealthCheckSelectItem("皲裂", "DM100-10_4", value.contains("DM100-10_4")));
        list.add(new HealthCheckSelectItem("疱疹", "DM100-10_5", value.contains("DM100-10_5")));
        return list;
    }

    /*咽部*/
    public static List<HealthCheckSelectItem> getGorgeList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Throat findings use DM100-12_1 to _3.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无充血", "DM100-12_1", value.contains("DM100-12_1")));
        list.add(new HealthCheckSelectItem("充血", "DM100-12_2", value.contains("DM100-12_2")));
        list.add(new HealthCheckSelectItem("淋巴滤泡增生", "DM100-12_3", value.contains("DM100-12_3")));
        return list;
    }

    /*听力*/
    public static List<HealthCheckSelectItem> getHearingList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // The second label ends with a space. Any comparison against the label text has to include
        // it, while code matching is unaffected.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("听见", "DM100-13_1", value.contains("DM100-13_1")));
        list.add(new HealthCheckSelectItem("听不清或无法听见 ", "DM100-13_2", value.contains("DM100-13_2")));
        return list;
    }

    //运动功能
    public static List<HealthCheckSelectItem> getSportfunctionList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Motor function uses DM100-14, with only the two outcomes shown.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("可顺利完成", "DM100-14_1", value.contains("DM100-14_1")));
        list.add(new HealthCheckSelectItem("无法独立完成任何一个动作", "DM100-14_2", value.contains("DM100-14_2")));
        return list;
    }

    /*眼底*/
    public static List<HealthCheckSelectItem> getFundusList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // The DM100-15_1 and _2 pair for 正常 and 异常 is shared with getLungBreathList and
        // getEcgBAndXRayList. A string stored for any of those fields flags the same entry in the
        // others.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM100-15_1", value.contains("DM100-15_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-15_2", value.contains("DM100-15_2")));
        return list;
    }

    //皮肤
    public static List<HealthCheckSelectItem> getSkinList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Skin findings use DM100-36. 其他 is _99 rather than _7, and because no shorter code here
        // is a prefix of DM100-36_99, plain contains matches each entry only for its own code.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM100-36_1", value.contains("DM100-36_1")));
        list.add(new HealthCheckSelectItem("潮红", "DM100-36_2", value.contains("DM100-36_2")));
        list.add(new HealthCheckSelectItem("苍白", "DM100-36_3", value.contains("DM100-36_3")));
        list.add(new HealthCheckSelectItem("发绀", "DM100-36_4", value.contains("DM100-36_4")));
        list.add(new HealthCheckSelectItem("黄染", "DM100-36_5", value.contains("DM100-36_5")));
        list.add(new HealthCheckSelectItem("色素沉着", "DM100-36_6", value.contains("DM100-36_6")));
        list.add(new HealthCheckSelectItem("其他", "DM100-36_99", value.contains("DM100-36_99")));
        return list;
    }


    /*巩膜*/
    public static List<HealthCheckSelectItem> getScleraList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Sclera findings use DM100-16. 其他 is _9, leaving _4 to _8 unused in this list.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM100-16_1", value.contains("DM100-16_1")));
        list.add(new HealthCheckSelectItem("黄染", "DM100-16_2", value.contains("DM100-16_2")));
        list.add(new HealthCheckSelectItem("充血", "DM100-16_3", value.contains("DM100-16_3")));
        list.add(new HealthCheckSelectItem("其他", "DM100-16_9", value.contains("DM100-16_9")));
        return list;
    }

    /*淋巴结*/
    public static List<HealthCheckSelectItem> getLymphadenList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Lymph node findings use DM100-17 with 其他 at _9, the same pattern as the sclera list
        // above.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未触及", "DM100-17_1", value.contains("DM100-17_1")));
        list.add(new HealthCheckSelectItem("锁骨上", "DM100-17_2", value.contains("DM100-17_2")));
        list.add(new HealthCheckSelectItem("腋窝", "DM100-17_3", value.contains("DM100-17_3")));
        list.add(new HealthCheckSelectItem("其他", "DM100-17_9", value.contains("DM100-17_9")));
        return list;
    }

    /*桶状胸*/
    public static List<HealthCheckSelectItem> getChestBarrelList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the DM01-10 codes with 否 as _1 and 是 as _2, the reverse of the drunkenness list.
        // Stored values must be read with this builder to get the intended answer.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("否", "DM01-10_1", value.contains("DM01-10_1")));
        list.add(new HealthCheckSelectItem("是", "DM01-10_2", value.contains("DM01-10_2")));
        return list;
    }

    /*肺呼吸音*/
    public static List<HealthCheckSelectItem> getLungBreathList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Reuses the shared DM100-15 normal/abnormal pair rather than a code of its own.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM100-15_1", value.contains("DM100-15_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-15_2", value.contains("DM100-15_2")));
        return list;
    }

    /*肺啰音*/
    public static List<HealthCheckSelectItem> getLungRaleList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Rale findings use DM100-18, with 其他 at _9 after _1 to _3.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM100-18_1", value.contains("DM100-18_1")));
        list.add(new HealthCheckSelectItem("干啰音", "DM100-18_2", value.contains("DM100-18_2")));
        list.add(new HealthCheckSelectItem("湿啰音", "DM100-18_3", value.contains("DM100-18_3")));
        list.add(new HealthCheckSelectItem("其他", "DM100-18_9", value.contains("DM100-18_9")));
        return list;
    }

    /*心律*/
    public static List<HealthCheckSelectItem> getHeartRateTypeList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Rhythm uses DM100-19_1 to _3, ordered from regular to absolutely irregular.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("齐", "DM100-19_1", value.contains("DM100-19_1")));
        list.add(new HealthCheckSelectItem("不齐", "DM100-19_2", value.contains("DM100-19_2")));
        list.add(new HealthCheckSelectItem("绝对不齐", "DM100-19_3", value.contains("DM100-19_3")));
        return list;
    }

    /*杂音*/
    public static List<HealthCheckSelectItem> getHeartMurmurList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the shared DM01-11 无/有 pair, so results from it and the other builders on that pair
        // differ only in which stored string is passed in.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    /*腹部压痛*/
    public static List<HealthCheckSelectItem> getAbdominalTendernessList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM01-11 pair for abdominal tenderness.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    /*腹部包块*/
    public static List<HealthCheckSelectItem> getAbdominalMassList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM01-11 pair for an abdominal mass.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    /*肝大*/
    public static List<HealthCheckSelectItem> getHepatomegalyList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM01-11 pair for liver enlargement.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    /*脾大*/
    public static List<HealthCheckSelectItem> getSplenomegalyList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM01-11 pair for spleen enlargement.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    /*移动性浊音*/
    public static List<HealthCheckSelectItem> getLungDullnessList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Reuses the DM01-11 pair, and its heading labels it 移动性浊音 (shifting dullness).
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM01-11_1", value.contains("DM01-11_1")));
        list.add(new HealthCheckSelectItem("有", "DM01-11_2", value.contains("DM01-11_2")));

        return list;
    }

    //外阴
    public static List<HealthCheckSelectItem> getVulvaList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Vulva uses DM100-23_1 and _2. The vagina, cervix, uterus and adnexa builders that follow
        // use the very same pair, so each needs its own stored string to be told apart.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-23_1", value.contains("DM100-23_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-23_2", value.contains("DM100-23_2")));
        return list;
    }

    //阴道
    public static List<HealthCheckSelectItem> getVaginaList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM100-23 pair as the vulva list.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-23_1", value.contains("DM100-23_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-23_2", value.contains("DM100-23_2")));
        return list;
    }

    //宫颈
    public static List<HealthCheckSelectItem> getCervicalList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM100-23 pair for the cervix.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-23_1", value.contains("DM100-23_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-23_2", value.contains("DM100-23_2")));
        return list;
    }

    //子宫
    public static List<HealthCheckSelectItem> getUterusList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM100-23 pair for the uterus.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-23_1", value.contains("DM100-23_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-23_2", value.contains("DM100-23_2")));
        return list;
    }

    //附件
    public static List<HealthCheckSelectItem> getAttachmentList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses the same DM100-23 pair for 附件 (adnexa).
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-23_1", value.contains("DM100-23_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-23_2", value.contains("DM100-23_2")));
        return list;
    }

    /**
     * Returns a negative/positive pair, DM100-39_1 and _2, which getHbsagList repeats exactly.
     */
    public static List<HealthCheckSelectItem> getStoolBloodList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("阴性", "DM100-39_1", value.contains("DM100-39_1")));
        list.add(new HealthCheckSelectItem("阳性", "DM100-39_2", value.contains("DM100-39_2")));
        return list;
    }

    /**
     * Builds the same codes and labels as getStoolBloodList, so the two fields can only be told
     * apart by which stored string is passed in.
     */
    public static List<HealthCheckSelectItem> getHbsagList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("阴性", "DM100-39_1", value.contains("DM100-39_1")));
        list.add(new HealthCheckSelectItem("阳性", "DM100-39_2", value.contains("DM100-39_2")));
        return list;
    }

    /**
     * 心电图
     */
    public static List<HealthCheckSelectItem> getEcgList(String value) {
        // ECG findings use the DM213-01 family, nine options ending with 其他 at _9. The findings
        // are independent, so a value with DM213-01_4 and DM213-01_6 flags both 窦性心动过速 and 早搏.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM213-01_1", value.contains("DM213-01_1")));
        list.add(new HealthCheckSelectItem("ST-T改变", "DM213-01_2", value.contains("DM213-01_2")));
        list.add(new HealthCheckSelectItem("陈旧性心肌梗塞", "DM213-01_3", value.contains("DM213-01_3")));
        list.add(new HealthCheckSelectItem("窦性心动过速", "DM213-01_4", value.contains("DM213-01_4")));
        list.add(new HealthCheckSelectItem("窦性心动过缓", "DM213-01_5", value.contains("DM213-01_5")));
        list.add(new HealthCheckSelectItem("早搏", "DM213-01_6", value.contains("DM213-01_6")));
        list.add(new HealthCheckSelectItem("房颤", "DM213-01_7", value.contains("DM213-01_7")));
        list.add(new HealthCheckSelectItem("房室传导阻滞", "DM213-01_8", value.contains("DM213-01_8")));
        list.add(new HealthCheckSelectItem("其他", "DM213-01_9", value.contains("DM213-01_9")));
        return list;
    }

    /**
     * Covers the 心电图、B超、X线片 section with the shared DM100-15 normal/abnormal pair instead of the
     * DM213-01 findings above.
     */
    public static List<HealthCheckSelectItem> getEcgBAndXRayList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("正常", "DM100-15_1", value.contains("DM100-15_1")));
        list.add(new HealthCheckSelectItem("异常", "DM100-15_2", value.contains("DM100-15_2")));
        return list;
    }

    /**
     * Selection compares the whole value with a label using equals, not with the code. Value "是"
     * flags only the first entry, "DM100-24_1" flags neither, and an empty value flags neither.
     */
    public static List<HealthCheckSelectItem> getTCMConstitutionList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("是", "DM100-24_1", value.equals("是")));
        list.add(new HealthCheckSelectItem("基本是", "DM100-24_2", value.equals("基本是")));
        return list;
    }

    /**
     * Codes are built from index rather than a fixed prefix, giving index-1 to index-6. For index
     * 2 the codes are "2-1" to "2-6", and value "2-1,2-4" flags 情致调摄 and 运动保健.
     */
    public static List<HealthCheckSelectItem> getTCMDirectionList(int index, String value) {
        // The guard matters here because the six contains calls below would throw on a null value.
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("情致调摄", index + "-" + "1", value.contains(index + "-" + "1")));
        list.add(new HealthCheckSelectItem("饮食调养", index + "-" + "2", value.contains(index + "-" + "2")));
        list.add(new HealthCheckSelectItem("起居调摄", index + "-" + "3", value.contains(index + "-" + "3")));
        list.add(new HealthCheckSelectItem("运动保健", index + "-" + "4", value.contains(index + "-" + "4")));
        list.add(new HealthCheckSelectItem("穴位保健", index + "-" + "5", value.contains(index + "-" + "5")));
        list.add(new HealthCheckSelectItem("其他", index + "-" + "6", value.contains(index + "-" + "6")));
        return list;
    }

    //下肢
    public static List<HealthCheckSelectItem> getLegsList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Lower-limb options use DM100-20_1 to _4, from none through one-sided to symmetric on
        // both sides.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("无", "DM100-20_1", value.contains("DM100-20_1")));
        list.add(new HealthCheckSelectItem("单侧", "DM100-20_2", value.contains("DM100-20_2")));
        list.add(new HealthCheckSelectItem("双侧不对称", "DM100-20_3", value.contains("DM100-20_3")));
        list.add(new HealthCheckSelectItem("双侧对称", "DM100-20_4", value.contains("DM100-20_4")));
        return list;
    }

    public static List<HealthCheckSelectItem> getAcrotarsiumList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Uses DM100-21 with four options and no 其他. 未触及 and the three palpated cases are separate
        // flags.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未触及", "DM100-21_1", value.contains("DM100-21_1")));
        list.add(new HealthCheckSelectItem("触及双侧对称", "DM100-21_2", value.contains("DM100-21_2")));
        list.add(new HealthCheckSelectItem("触及左侧弱或消失", "DM100-21_3", value.contains("DM100-21_3")));
        list.add(new HealthCheckSelectItem("触及右侧弱或消失", "DM100-21_4", value.contains("DM100-21_4")));

        return list;
    }

    //肛门
    public static List<HealthCheckSelectItem> getAnusList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Anal findings use DM100-22. 其它 sits at _9 after _1 to _4.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-22_1", value.contains("DM100-22_1")));
        list.add(new HealthCheckSelectItem("触痛", "DM100-22_2", value.contains("DM100-22_2")));
        list.add(new HealthCheckSelectItem("包块", "DM100-22_3", value.contains("DM100-22_3")));
        list.add(new HealthCheckSelectItem("前列腺异常", "DM100-22_4", value.contains("DM100-22_4")));
        list.add(new HealthCheckSelectItem("其它", "DM100-22_9", value.contains("DM100-22_9")));
        return list;
    }

    //乳腺
    public static List<HealthCheckSelectItem> getBreastList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Breast findings use DM100-37, with 其它 at _99. As in the skin list, no shorter code here
        // is a prefix of it.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("未见异常", "DM100-37_1", value.contains("DM100-37_1")));
        list.add(new HealthCheckSelectItem("乳房切除", "DM100-37_2", value.contains("DM100-37_2")));
        list.add(new HealthCheckSelectItem("异常泌乳", "DM100-37_3", value.contains("DM100-37_3")));
        list.add(new HealthCheckSelectItem("乳腺包块", "DM100-37_4", value.contains("DM100-37_4")));
        list.add(new HealthCheckSelectItem("其它", "DM100-37_99", value.contains("DM100-37_99")));
        return list;
    }

    public static List<HealthCheckSelectItem> getHealthAssessmentList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // The overall result is a two-way choice, DM100-32_1 for no abnormality and _2 for
        // abnormal.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("体检无异常", "DM100-32_1", value.contains("DM100-32_1")));
        list.add(new HealthCheckSelectItem("有异常", "DM100-32_2", value.contains("DM100-32_2")));
        return list;
    }

    public static List<HealthCheckSelectItem> getHealthGuideList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Guidance options use DM100-33_1 to _3 and can be flagged together, for example both
        // follow-up and referral.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("纳入慢性病患者健康管理", "DM100-33_1", value.contains("DM100-33_1")));
        list.add(new HealthCheckSelectItem("建议复查", "DM100-33_2", value.contains("DM100-33_2")));
        list.add(new HealthCheckSelectItem("建议转诊", "DM100-33_3", value.contains("DM100-33_3")));
        return list;
    }

    public static List<HealthCheckSelectItem> getDangerAdviceList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // List order is display order, not code order: 低盐饮食 (_8) comes before 减体重 (_5), and _6 and
        // _7 are absent. Index positions therefore do not map to suffixes.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("戒烟", "DM100-34_1", value.contains("DM100-34_1")));
        list.add(new HealthCheckSelectItem("健康饮酒", "DM100-34_2", value.contains("DM100-34_2")));
        list.add(new HealthCheckSelectItem("饮食", "DM100-34_3", value.contains("DM100-34_3")));
        list.add(new HealthCheckSelectItem("锻炼", "DM100-34_4", value.contains("DM100-34_4")));
        list.add(new HealthCheckSelectItem("低盐饮食", "DM100-34_8", value.contains("DM100-34_8")));
        list.add(new HealthCheckSelectItem("减体重", "DM100-34_5", value.contains("DM100-34_5")));
        return list;
    }

    public static List<HealthCheckSelectItem> getDrugComplianceList(String value) {
        if (TextUtils.isEmpty(value)) {
            value = "";
        }
        // Medication adherence uses DM100-40_1 to _3, from regular to not taking medication.
        List<HealthCheckSelectItem> list = new ArrayList<>();
        list.add(new HealthCheckSelectItem("规律", "DM100-40_1", value.contains("DM100-40_1")));
        list.add(new HealthCheckSelectItem("间断", "DM100-40_2", value.contains("DM100-40_2")));
        list.add(new HealthCheckSelectItem("不服药", "DM100-40_3", value.contains("DM100-40_3")));
        return list;
    }
}
