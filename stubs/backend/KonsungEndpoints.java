// Part of the stand-in for the app's servers (see Backend): what the Konsung kiosk flavour calls on the workstation -
// the doctor's residents a page at a time (KSDownloadPersonActivity) and the upload of a resident's check report
// (KSCheckReportActivity), kept with the doctor. The login is DoctorEndpoints' loginByPhoneNo.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class KonsungEndpoints {

    static void register(final Backend backend) {
        final Store store = backend.store;

        // 按姓名分页获取人员列表: page from 0; pageSize is the number of pages
        backend.on(Backend.PHS + "nbphs-mb/baseApp/kongsung/getPersonList.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                String name = request.param("name") == null ? "" : request.param("name").trim();
                int page = request.number("page");
                int limit = request.number("limit");
                if (page < 0 || limit <= 0) {
                    throw new Backend.Failure("参数错误：page/limit");
                }
                List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        if (patient.name.contains(name)) {
                            found.add(person(patient));
                        }
                    }
                }
                Map<String, Object> answer = new LinkedHashMap<String, Object>();
                answer.put("list", found.subList(Math.min(page * limit, found.size()), Math.min((page + 1) * limit, found.size())));
                answer.put("pageSize", (found.size() + limit - 1) / limit);
                return Backend.ok(answer);
            }
        });

        // 上传检查报告: the report (HealthMeasureEntity as JSON) is kept with the doctor
        backend.on(Backend.PHS + "nbphs-mb/baseApp/kongsung/uploadCheckReport.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                Map<?, ?> report = request.json(Map.class);
                Object userId = report.get("userId");
                if (userId == null || userId.toString().trim().isEmpty()) {
                    throw new Backend.Failure("参数错误：缺少userId");
                }
                synchronized (store) {
                    doctor.checkReports.add(report);
                }
                return Backend.done("上传成功");
            }
        });
    }

    /** A resident as the kiosk app reads him (KSPersonEntity: sex 1 男, 0 女). */
    private static Map<String, Object> person(Store.Patient patient) {
        Map<String, Object> person = new LinkedHashMap<String, Object>();
        person.put("idcard", patient.idCard);
        person.put("bdUserId", patient.id);
        person.put("name", patient.name);
        person.put("sex", "男".equals(patient.sex) ? 1 : 0);
        person.put("birthday", patient.birthday);
        return person;
    }
}
