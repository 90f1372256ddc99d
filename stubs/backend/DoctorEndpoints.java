// Part of the stand-in for the app's servers (see Backend): what the start, the login and the main screen call -
// the logins, the doctor's information with his configuration, the IM token, the service pages (getFlag), the
// counts of his residents and signed residents, and the version check.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DoctorEndpoints {

    /** The groups of residents the workstation counts, with the field each count goes in (JuminNumEntity). */
    private static final String[][] GROUPS = {
            {"isET", "etTotal"}, {"isYCF", "ycfTotal"}, {"isLNR", "lnrTotal"}, {"isMBRQ", "mbrq"},
            {"isJSB", "jsbTotal"}, {"isFJH", "fjhTotal"}, {"isNGC", "ngc"}};

    static void register(final Backend backend) {
        final Store store = backend.store;

        backend.on(Backend.API + "authorized/loginByPhoneNo", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String phone = request.require("phoneNo");
                String password = request.require("password");
                Store.Doctor doctor = store.doctorByPhone(phone);
                if (doctor == null || !password.equals(doctor.password)) {
                    return Backend.fail("账号或密码错误");
                }
                return Backend.ok(login(doctor));
            }
        });

        Backend.Endpoint loginByDoctorId = new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(login(store.requireDoctor(request.require("doctorId"))));
            }
        };
        backend.on(Backend.API + "authorized/loginByDoctorId", loginByDoctorId);
        backend.on(Backend.API + "authorized/getDoctorInfoWithConfig", loginByDoctorId);
        backend.on(Backend.API + "personCenter/loginByDoctorId.html", loginByDoctorId);

        backend.on(Backend.API + "personCenter/getDoctorInfo", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("doctorId"));
                Map<String, Object> info = new LinkedHashMap<String, Object>();
                info.put("DOCTORNAME", doctor.name);
                info.put("DOCTORDUTY", doctor.duty);
                info.put("HOSPITALNAME", doctor.hospitalName);
                info.put("DEPARTMENTNAME", doctor.department);
                info.put("ISAUTHENTICATION", doctor.authentication);
                info.put("HEARDURL", doctor.avatar);
                info.put("AMOUNT", doctor.balance);
                info.put("BASEDOCTYPE", doctor.docType);
                return Backend.ok(info);
            }
        });

        backend.on(Backend.API + "rongyun/getToken", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String userId = request.require("userId");
                if (store.doctor(userId) == null && store.patient(userId) == null) {
                    return Backend.fail("用户不存在");
                }
                Map<String, Object> token = new LinkedHashMap<String, Object>();
                token.put("code", 200);
                token.put("userId", userId);
                token.put("token", store.token(userId));
                return Backend.ok(Backend.json(token));
            }
        });

        backend.on(Backend.API + "business/getUrlByServtype", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("doctorId"));
                String page = store.servicePage(request.require("servTypeName"));
                if (page == null) {
                    return Backend.fail("未开通该服务");
                }
                return Backend.ok(backend.url() + "dataBus/adapter/getAdapterViewByDocId.action?doctorId=" + doctor.id
                        + "&busType=3&url=" + page + "?o2oDoctorId=" + doctor.id);
            }
        });

        backend.on(Backend.API + "version/getApkVersionInfo", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String hospitalCode = request.param("hospitalCode");
                Store.Version version = store.latest(request.require("apkType"), hospitalCode == null ? "" : hospitalCode);
                if (version == null) {
                    return Backend.fail("暂无版本信息");
                }
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("versionCode", version.versionCode);
                answer.put("desc", version.desc);
                answer.put("downloadUrl", version.downloadUrl);
                answer.put("upgradeType", version.upgradeType);
                return Backend.ok(answer);
            }
        });

        backend.on(Backend.PHS + "nbphs-mb/baseApp/zy/selectZy.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                Map<String, Object> counts = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    counts.put("totalPersonal", String.valueOf(doctor.patients.size()));
                    for (String[] group : GROUPS) {
                        int count = 0;
                        for (Store.Patient patient : doctor.patients) {
                            if (patient.groups.contains(group[0])) {
                                count++;
                            }
                        }
                        counts.put(group[1], String.valueOf(count));
                    }
                }
                return Backend.ok(counts);
            }
        });

        backend.on(Backend.PHS + "dsign/NewDsign/remote/getBaoSum.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                Map<String, Integer> packages = new LinkedHashMap<String, Integer>();
                int signed = 0;
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        if (patient.signPackage != null) {
                            signed++;
                            Integer count = packages.get(patient.signPackage);
                            packages.put(patient.signPackage, count == null ? 1 : count + 1);
                        }
                    }
                }
                List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, Integer> entry : packages.entrySet()) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("name", entry.getKey());
                    item.put("number", String.valueOf(entry.getValue()));
                    items.add(item);
                }
                Map<String, Object> sum = new LinkedHashMap<String, Object>();
                sum.put("allNum", String.valueOf(signed));
                sum.put("url", backend.url() + "dsign/NewDsign/jumpToMobilePhoneSignList.action?o2oDoctorId=" + doctor.id);
                sum.put("items", items);
                return Backend.ok(sum);
            }
        });
    }

    /** The doctor as login hands him to the app (DoctorLoginEntity), with his configuration. */
    private static Map<String, Object> login(Store.Doctor doctor) {
        Map<String, Object> login = new LinkedHashMap<String, Object>();
        login.put("doctorId", doctor.id);
        login.put("phoneNo", doctor.phone);
        login.put("docName", doctor.name);
        login.put("docImg", doctor.avatar);
        login.put("depatmentName", doctor.department);
        login.put("hospitalCode", doctor.hospitalCode);
        login.put("hospitalName", doctor.hospitalName);
        login.put("areaExponentCode", doctor.areaCode);
        login.put("docType", doctor.docType);
        login.put("dayCount", doctor.dayCount);
        login.put("dayWeek", doctor.dayWeek);
        login.put("isService", doctor.isService);
        login.put("isPhoneService", doctor.isPhoneService);
        login.put("isPhoneCheck", doctor.isPhoneCheck);
        login.put("servicesTime", doctor.servicesTime);
        login.put("appConfigEntity", new LinkedHashMap<String, String>(doctor.config));
        return login;
    }
}
