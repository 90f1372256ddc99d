/*
 * Maps between form selections and the codes or texts stored for offline follow-up and
 * health-check records. The get methods turn a selection position into the stored value and return
 * an empty string when the position is out of range; the Key methods turn a stored value back into
 * a position and give 0 for a null or unknown value. Positions are 1-based for visit way,
 * management measures, referral result and artery remark, and 0-based for the others, so callers
 * must use the matching convention.
 */
package com.dratemex.newdoctor.util;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.R;

/**
 * 离线随访、体检表单中选项与保存值的对应
 */
public class KeyValueUtil {

    //随访方式 1：门诊 2：家庭 3：电话
    private static final String[] VISIT_WAY = {"1", "2", "3"};

    /**
     * 高血压症状 1：无症状 2：头痛头晕 3：恶心呕吐 4：眼花耳鸣 5：呼吸困难 6：心悸胸闷 7：鼻衄出血不止 8：四肢发麻 9：下肢水肿
     * 糖尿病症状 1：无症状 2：多饮 3：多食 4：多尿 5：视力模糊 6：感染 7：手脚麻木 8：下肢浮肿 9：体重明显下降
     * 其他：0（症状以逗号隔开保存，各值互不包含）
     */
    private static final String[] SYMPTOM = {"1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private static final String SYMPTOM_OTHER = "0";

    //下一步管理措施 1：常规随访 2：第1次控制不满意2周随访 3：两次控制不满意转诊随访 4：紧急转诊
    private static final String[] NEXT_MANAGEMENT_MEASURES = {"1", "2", "3", "4"};

    //转诊结果 1：到位 2：未到位
    private static final String[] ROLLOUT_RESULT = {"1", "2"};

    //足背动脉搏动减弱、消失的部位
    private static final String[] ARTERIOPALMUS_REMARK = {"双侧", "左侧", "右侧"};

    //处方机构（下拉框顺序）1：本机构 2：上级医院 3：其他机构
    private static final String[] RECIPE_ORG = {"1", "2", "3"};

    //剂量单位（下拉框顺序）
    private static final String[] DOSAGE_UNIT = {"mg", "g", "μg", "ml", "IU", "片", "粒", "支", "袋"};

    //尿常规（下拉框顺序，第一项为请选择）
    private static final String[] NIAOJIAN = {"", "-", "±", "+", "++", "+++", "++++"};

    //非免疫规划预防接种（下拉框顺序）
    private static final String[] BACTERIN_NAME = {"流感疫苗", "肺炎疫苗", "狂犬病疫苗", "乙肝疫苗", "甲肝疫苗", "水痘疫苗", "带状疱疹疫苗", "HPV疫苗", "其他"};

    public static String getVisitWay(int position) {
        // 1-based: position 2 reads index 1 and gives "2"; position 0 gives an empty string.
        return get(VISIT_WAY, position - 1);
    }

    /**
     * @param position 0：无症状 1~8：各症状 -1：其他
     */
    public static String getSymptom(int position) {
        // Position 0 gives "1" and position 8 gives "9"; -1 picks the other code "0".
        return position == -1 ? SYMPTOM_OTHER : get(SYMPTOM, position);
    }

    /**
     * @param position 0：无症状 1~8：各症状 -1：其他
     */
    public static String getDiabetesSymptom(int position) {
        // Uses the same table as getSymptom; only the meaning of the codes differs for diabetes.
        return position == -1 ? SYMPTOM_OTHER : get(SYMPTOM, position);
    }

    public static String getNextManagementMeasures(int position) {
        return get(NEXT_MANAGEMENT_MEASURES, position - 1);
    }

    public static String getRolloutResult(int position) {
        return get(ROLLOUT_RESULT, position - 1);
    }

    /**
     * @param position 1：双侧 2：左侧 3：右侧
     */
    public static String getDiabetesArteriopalmusRemark(int position) {
        return get(ARTERIOPALMUS_REMARK, position - 1);
    }

    /**
     * @return 1：双侧 2：左侧 3：右侧，没有时为0
     */
    public static int getDiabetesArteriopalmusRemarkKey(String value) {
        // indexOf gives -1 for a missing value, so +1 yields 0; "左侧" is index 1 and yields 2.
        return indexOf(ARTERIOPALMUS_REMARK, value) + 1;
    }

    public static String getRecipeOrg(int position) {
        // 0-based, unlike getVisitWay: position 0 gives "1".
        return get(RECIPE_ORG, position);
    }

    public static int getRecipeOrgKey(String value) {
        // An unknown or null value falls back to position 0, the first entry.
        return Math.max(indexOf(RECIPE_ORG, value), 0);
    }

    public static int getDosageUnitKey(String value) {
        return Math.max(indexOf(DOSAGE_UNIT, value), 0);
    }

    /**
     * 尿蛋白、尿糖、尿酮体、尿潜血，未选择时为空串
     */
    public static String getHealthCheckNiaojian(int position) {
        // Position 0 is the blank entry, so it returns the same empty string as an out-of-range
        // position.
        return get(NIAOJIAN, position);
    }

    public static int getHealthCheckNiaojianKey(String value) {
        // "+" is index 3; a blank or unknown value gives 0.
        return Math.max(indexOf(NIAOJIAN, value), 0);
    }

    public static String getBacterinName(int position) {
        return get(BACTERIN_NAME, position);
    }

    public static int getBacterinNameKey(String value) {
        return Math.max(indexOf(BACTERIN_NAME, value), 0);
    }

    /**
     * 退出管理原因在下拉框（R.array.withdraw_array）中的位置，未退出时为0
     */
    public static int getWithdrawKey(String value) {
        // Reads the array from the application resources on each call, so BaseApp.mApp must
        // already be set.
        String[] array = BaseApp.mApp.getResources().getStringArray(R.array.withdraw_array);
        return Math.max(indexOf(array, value), 0);
    }

    private static String get(String[] array, int index) {
        // An out-of-range index, negative included, gives an empty string rather than throwing.
        return index >= 0 && index < array.length ? array[index] : "";
    }

    private static int indexOf(String[] array, String value) {
        // A null value returns -1 before any comparison.
        if (value == null) {
            return -1;
        }
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }
}
