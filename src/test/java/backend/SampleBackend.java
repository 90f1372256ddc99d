package backend;

import com.dratemex.newdoctor.BaseConstant;

import java.lang.reflect.Field;

/**
 * Starts the backend stand-in with a sample doctor and his residents in its store, and points the app's server
 * addresses at it (newdoctor.server, and BaseConstant's addresses if they were read before).
 */
public class SampleBackend {

    public static final String DOCTOR_ID = "80028422";
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    public static Backend start() throws Exception {
        Backend backend = Backend.start();
        Store store = backend.store;
        store.clear();
        Store.Doctor doctor = store.put(new Store.Doctor(DOCTOR_ID, PHONE, PASSWORD, "王建国"));
        doctor.duty = "主治医师";
        doctor.department = "全科";
        doctor.hospitalCode = "330201001";
        doctor.hospitalName = "青禾社区卫生服务中心";
        doctor.areaCode = "330201";
        doctor.authentication = "通过认证";
        doctor.config.put("phsIp", backend.url());
        doctor.config.put("signIp", backend.url());
        doctor.config.put("zhuanZhenIp", backend.url().substring(0, backend.url().length() - 1));
        doctor.config.put("openFamDocSign", "1");
        doctor.config.put("isCloudAddress", "1");
        doctor.config.put("isOpenWriteSign", "1");
        doctor.config.put("isEditableHbp", "1");
        doctor.config.put("isEditableGly", "1");
        doctor.config.put("isEnableReferral", "1");
        doctor.config.put("isEnableOffLine", "1");
        doctor.config.put("personPhotoQuality", "80");
        resident(doctor, "10001", "李秀英", "330201195003120026", "女", "1950-03-12", "基础服务包", "isLNR", "isMBRQ");
        resident(doctor, "10002", "张伟", "330201196807250013", "男", "1968-07-25", "慢病服务包", "isMBRQ");
        resident(doctor, "10003", "王芳", "330201199305080047", "女", "1993-05-08", "基础服务包", "isYCF");
        resident(doctor, "10004", "刘子涵", "330201202109010035", "男", "2021-09-01", null, "isET");
        resident(doctor, "10005", "陈国强", "330201194511300019", "男", "1945-11-30", "慢病服务包", "isLNR", "isMBRQ");
        store.put(new Store.Version("1", "", 208, "2.0.8", backend.url() + "download/newdoctor.apk", "0"));
        store.putServicePage("gxy", "/ncdms-biz-web/grassrootsApp/hbpApp/JumpToHbpPlanList.html");
        store.putServicePage("tnb", "/ncdms-biz-web/grassrootsApp/glyPlanGA/JumpToGlyPlan.html");
        for (Field field : BaseConstant.class.getFields()) {
            if (field.getType() == String.class && field.getName().endsWith("Url")) {
                field.set(null, BaseConstant.server((String) field.get(null)));
            }
        }
        return backend;
    }

    private static void resident(Store.Doctor doctor, String id, String name, String idCard, String sex, String birthday,
                                 String signPackage, String... groups) {
        Store.Patient patient = new Store.Patient(id, name, idCard, sex, birthday);
        patient.signPackage = signPackage;
        for (String group : groups) {
            patient.groups.add(group);
        }
        doctor.patients.add(patient);
    }
}
