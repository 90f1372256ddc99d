// Part of the stand-in for the app's servers (see Backend): what the consultations and the request records call -
// the consultation between a doctor and a user, the doctor's common phrases, a user's information, the lab
// requests (listed by doctor or by patient, made for a patient, sent on to the hospital, revoked, their charges and
// an Alipay order for them, placed unpaid), the lab catalogue (items, samples, diagnoses), lab reports, exam requests,
// prescriptions (listed, revoked, delivery confirmed), the pictures of consultations and the pages these open.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ConsultEndpoints {

    /** What the consultation screens keep (Store.consults): rows in the JSON shapes the app reads. */
    public static class Consults {
        /** The consultations by doctorId + ":" + userId: id, consultState, consultWay, consultType. */
        public final Map<String, Map<String, Object>> relations = new LinkedHashMap<String, Map<String, Object>>();
        /** Each doctor's common phrases. */
        public final Map<String, List<String>> phrases = new LinkedHashMap<String, List<String>>();
        /** Lab requests (HisLisReq), exam requests (HisPacsReq), prescriptions (PatientDrug) and lab reports, by id. */
        public final Map<String, Map<String, Object>> labRequests = new LinkedHashMap<String, Map<String, Object>>();
        public final Map<String, Map<String, Object>> examRequests = new LinkedHashMap<String, Map<String, Object>>();
        public final Map<String, Map<String, Object>> prescriptions = new LinkedHashMap<String, Map<String, Object>>();
        public final Map<String, Map<String, Object>> reports = new LinkedHashMap<String, Map<String, Object>>();
        /** The hospitals' lab catalogue: items (InspectionItems), samples (LisReqSample) and diagnoses. */
        public final List<Map<String, Object>> labItems = new ArrayList<Map<String, Object>>();
        public final List<Map<String, Object>> samples = new ArrayList<Map<String, Object>>();
        public final List<Map<String, Object>> diagnoses = new ArrayList<Map<String, Object>>();
        private int lastId;

        /** A consultation of the doctor with the user, in state consultState. */
        public synchronized Map<String, Object> consult(String doctorId, String userId, String id, String consultState) {
            Map<String, Object> relation = row("id", id, "consultState", consultState, "consultWay", "1",
                    "consultType", "1");
            relations.put(doctorId + ":" + userId, relation);
            return relation;
        }

        /** A row of the given fields (name, value, name, value...). */
        public static Map<String, Object> row(Object... fields) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            for (int i = 0; i < fields.length; i += 2) {
                row.put((String) fields[i], fields[i + 1]);
            }
            return row;
        }

        synchronized String nextId() {
            return String.valueOf(++lastId);
        }

        synchronized void clear() {
            relations.clear();
            phrases.clear();
            labRequests.clear();
            examRequests.clear();
            prescriptions.clear();
            reports.clear();
            labItems.clear();
            samples.clear();
            diagnoses.clear();
        }
    }

    static void register(final Backend backend) {
        final Store store = backend.store;
        final Consults consults = store.consults;

        backend.on(Backend.IMESSAGE + "consult/getConsultRelation.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String doctorId = store.requireDoctor(request.require("doctorId")).id;
                String userId = request.require("userId");
                Map<String, Object> relation;
                synchronized (consults) {
                    relation = consults.relations.get(doctorId + ":" + userId);
                }
                if (relation == null) {
                    return Backend.fail("暂无咨询");
                }
                Map<String, Object> answer = new LinkedHashMap<String, Object>(relation);
                Store.Patient patient = patient(store, userId);
                if (patient != null) {
                    answer.put("userPatientId", patient.id);
                    answer.put("patientName", patient.name);
                    answer.put("patientCard", patient.idCard);
                    answer.put("patientSex", patient.sex);
                    answer.put("patientAge", String.valueOf(patient.age()));
                }
                return Backend.ok(Backend.json(answer));
            }
        });

        backend.on(Backend.API + "blShortcutMessageController/getMessagesByDoctorId.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String doctorId = store.requireDoctor(request.require("doctorid")).id;
                List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
                synchronized (consults) {
                    List<String> phrases = consults.phrases.get(doctorId);
                    for (String phrase : phrases == null ? new ArrayList<String>() : phrases) {
                        list.add(Consults.row("content", phrase));
                    }
                }
                return list;
            }
        });

        backend.on(Backend.API + "blShortcutMessageController/getMessageListByDoctorId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String doctorId = store.requireDoctor(request.require("doctorid")).id;
                StringBuilder rows = new StringBuilder();
                synchronized (consults) {
                    List<String> phrases = consults.phrases.get(doctorId);
                    for (String phrase : phrases == null ? new ArrayList<String>() : phrases) {
                        rows.append("<li>").append(phrase).append("</li>");
                    }
                }
                return Backend.page("常用语设置", "<ul>" + rows + "</ul>");
            }
        });

        backend.on(Backend.API + "users/getUsersInfoById", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = patient(store, request.require("userId"));
                if (patient == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Consults.row("userName", patient.name, "sex", patient.sex,
                        "age", String.valueOf(patient.age()), "card", patient.idCard));
            }
        });

        // the pages of the consultation's lab, exam and drug requests (flag 1, 2, 3)
        backend.on(Backend.API + "business/view/redirectPage", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                store.requireDoctor(request.require("doctorId"));
                String[] titles = {"检验申请", "检查申请", "用药申请"};
                int flag = Integer.parseInt(request.require("flag"));
                if (flag < 1 || flag > titles.length) {
                    return Backend.fail("参数错误：flag");
                }
                Store.Patient patient = patient(store, request.param("targetId"));
                return Backend.page(titles[flag - 1], "<p>" + (patient == null ? "" : patient.name) + "</p>");
            }
        });

        backend.on(Backend.API + "lisReq/findLisReqByDoctor.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(rows(consults, consults.labRequests, "doctorId",
                        store.requireDoctor(request.require("doctorId")).id, null, null));
            }
        });

        backend.on(Backend.API + "lisReq/findLisReqByDoctorAndUserId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String doctorId = store.requireDoctor(request.require("doctorId")).id;
                String userId = request.require("userId");
                Store.Patient patient = patient(store, userId);
                if (patient == null) {
                    return Backend.fail("用户不存在");
                }
                Map<String, Object> answer = Consults.row("success", true, "msg", "");
                answer.put("hisLisReqlist", rows(consults, consults.labRequests, "doctorId", doctorId, "userId", userId));
                answer.put("blDoctorVsUsers", Consults.row("user_id", userId, "patientId", patient.id,
                        "name", patient.name, "sex", patient.sex, "birth_date", patient.birthday,
                        "out_pat_id", patient.hisCardCode, "userSysId", patient.id, "userPatientId", patient.id));
                return answer;
            }
        });

        backend.on(Backend.API + "lisReq/insertHisLisReqforUser.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                @SuppressWarnings("unchecked")
                Map<String, Object> req = request.json(Map.class);
                store.requireDoctor((String) req.get("doctorId"));
                if (patient(store, (String) req.get("userId")) == null) {
                    return Backend.fail("用户不存在");
                }
                List<?> items = (List<?>) req.get("hisLisReqItems");
                if (items == null || items.isEmpty()) {
                    return Backend.fail("至少选择一项检验项目");
                }
                StringBuilder content = new StringBuilder();
                for (Object item : items) {
                    content.append(content.length() == 0 ? "" : "、").append(((Map<?, ?>) item).get("reqContentName"));
                }
                String id = consults.nextId();
                req.put("hisLisReqId", id);
                req.put("reqDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                req.put("state", "0");
                req.put("data_sychn", "0");
                req.put("flagFrom", "1");
                req.put("checkContent", content.toString());
                synchronized (consults) {
                    consults.labRequests.put(id, req);
                }
                return Backend.ok(Consults.row("id", id));
            }
        });

        // sends a lab request on to the hospital: it gets the hospital's order number
        backend.on(Backend.API + "lisReq/putLisMessage.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> req = find(consults, consults.labRequests, request.require("id"), "检验申请不存在");
                synchronized (consults) {
                    req.put("data_sychn", "1");
                    req.put("inHospitalId", "MZ" + req.get("hisLisReqId"));
                }
                return Backend.ok(req.get("inHospitalId"));
            }
        });

        backend.on(Backend.API + "lisReq/revokeLisReqById.html",
                revoke(consults, consults.labRequests, "hisLisReqId", "检验申请不存在", "1", "2"));

        backend.on(Backend.API + "lisReq/getLisReqById.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> req = find(consults, consults.labRequests, request.require("hisLisReqId"),
                        "检验申请不存在");
                return Backend.page("检验申请单", "<p>" + req.get("patientName") + "</p><p>" + req.get("checkContent") + "</p>");
            }
        });

        backend.on(Backend.API + "lisReq/findLisReqContentAll.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                store.requireDoctor(request.require("doctorId"));
                return Backend.ok(ofHospital(consults, consults.labItems, request.param("hospitalCode")));
            }
        });

        backend.on(Backend.API + "lisReq/findAllLisReqSample.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(ofHospital(consults, consults.samples, request.param("hospitalCode")));
            }
        });

        backend.on(Backend.API + "diagnosis/getRecommendHidDiagnosis.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                store.requireDoctor(request.require("doctorId"));
                synchronized (consults) {
                    return Backend.ok(new ArrayList<Map<String, Object>>(consults.diagnoses));
                }
            }
        });

        backend.on(Backend.API + "reqPacs/findDiagnosisByInputCode.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String code = request.require("inputCode").toLowerCase(Locale.US);
                List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
                synchronized (consults) {
                    for (Map<String, Object> diagnosis : consults.diagnoses) {
                        if (String.valueOf(diagnosis.get("input_code")).toLowerCase(Locale.US).startsWith(code)
                                || String.valueOf(diagnosis.get("standard_diagnoiss_name")).contains(code)) {
                            found.add(diagnosis);
                        }
                    }
                }
                return Backend.ok(found);
            }
        });

        backend.on(Backend.API + "getLisReprotDetailByKeyNo.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(find(consults, consults.reports, request.require("keyNo"), "报告不存在"));
            }
        });

        // the charges of a lab request sent on to the hospital (MainOrderIds: its order number there)
        backend.on(Backend.API + "formulationPay/jumpToPayment.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String order = request.require("MainOrderIds");
                List<Map<String, Object>> charges = new ArrayList<Map<String, Object>>();
                synchronized (consults) {
                    for (Map<String, Object> req : consults.labRequests.values()) {
                        if (order.equals(req.get("inHospitalId"))) {
                            int n = 0;
                            for (Object item : (List<?>) req.get("hisLisReqItems")) {
                                charges.add(Consults.row("AutoId", req.get("hisLisReqId") + "-" + (++n),
                                        "ChargeName", ((Map<?, ?>) item).get("reqContentName"),
                                        "Amount", ((Map<?, ?>) item).get("price")));
                            }
                        }
                    }
                }
                if (charges.isEmpty()) {
                    return Backend.fail("未查询到待缴费用");
                }
                return Backend.ok(charges);
            }
        });

        // an Alipay order for a lab request's charges (tradeId: hisLisReqId;autoIds), placed unpaid
        backend.on(Backend.API + "/alipay/TestPaymentAlipay.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<?, ?> trade = request.json(Map.class);
                String tradeId = String.valueOf(trade.get("tradeId"));
                find(consults, consults.labRequests, tradeId.split(";")[0], "检验申请不存在");
                String total;
                try {
                    total = new BigDecimal(String.valueOf(trade.get("totalFee"))).setScale(2, BigDecimal.ROUND_HALF_UP)
                            .toPlainString();
                } catch (NumberFormatException e) {
                    return Backend.fail("金额错误");
                }
                return Backend.ok(backend.alipayForm(store.order(tradeId, String.valueOf(trade.get("subject")), total,
                        "alipay")));
            }
        });

        backend.on(Backend.API + "reqPacs/findPacsReqByDoctor.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(rows(consults, consults.examRequests, "doctorId",
                        store.requireDoctor(request.require("doctorId")).id, null, null));
            }
        });

        backend.on(Backend.API + "reqPacs/revokePacsReqById.html",
                revoke(consults, consults.examRequests, "hisPacsReqId", "检查申请不存在", "1", "2"));

        backend.on(Backend.API + "reqPacs/jspPacsReqById.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> req = find(consults, consults.examRequests, request.require("hisPacsReqId"),
                        "检查申请不存在");
                return Backend.page("检查申请单", "<p>" + req.get("patientName") + "</p><p>" + req.get("pacsReqName") + "</p>");
            }
        });

        backend.on(Backend.API + "emrAndCheck/getHisPacsReportInfo.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> report = find(consults, consults.reports, request.require("reportId"), "报告不存在");
                return Backend.page("检查报告", "<p>" + report.get("xm") + "</p>" + report.get("report"));
            }
        });

        backend.on(Backend.API + "drugPlatForm/findPatientDrugByDoctor_country.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String userId = request.param("userId");
                return Backend.ok(rows(consults, consults.prescriptions, "doctorId",
                        store.requireDoctor(request.require("doctorId")).id,
                        userId == null || userId.isEmpty() ? null : "userId", userId));
            }
        });

        backend.on(Backend.API + "drugPlatForm/revokePatientDrugById.html",
                revoke(consults, consults.prescriptions, "patientDrugId", "处方不存在", "1", "0"));

        // the doctor confirms the delivery of a prescription sent out (5 已发货 -> 6 配送完成)
        backend.on(Backend.API + "drugPlatForm/changePatientDrugState.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> drug = find(consults, consults.prescriptions, request.require("patientDrugId"),
                        "处方不存在");
                if (!"qrsh".equals(request.require("state"))) {
                    return Backend.fail("参数错误：state");
                }
                synchronized (consults) {
                    if (!"5".equals(drug.get("state"))) {
                        return Backend.fail("处方未发货");
                    }
                    drug.put("state", "6");
                }
                return Backend.done("确认成功");
            }
        });

        Backend.Endpoint drugPage = new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> drug = find(consults, consults.prescriptions, request.require("patientDrugId"),
                        "处方不存在");
                return Backend.page("用药建议", "<p>" + drug.get("patientName") + "</p><p>" + drug.get("diagnosis")
                        + "</p><p>合计：" + drug.get("allSum") + "元</p>");
            }
        };
        backend.on(Backend.API + "drugPlatForm/getDrugById.html", drugPage);
        backend.on(Backend.API + "drugPlatForm/getAllAvaliableDrugFirmInfo_YW.html", drugPage);

        // the pictures of consultations (the patient's pre-consultation pictures), kept in files under upload/
        backend.on(Backend.API + "upload/", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                synchronized (store) {
                    return store.files.get(request.path.substring(Backend.API.length()));
                }
            }
        });
    }

    /** Revokes the row named by field when it is in state from (it goes to state to). */
    private static Backend.Endpoint revoke(final Consults consults, final Map<String, Map<String, Object>> table,
                                           final String field, final String missing, final String from,
                                           final String to) {
        return new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<String, Object> row = find(consults, table, request.require(field), missing);
                synchronized (consults) {
                    if (!from.equals(row.get("state"))) {
                        return Backend.fail("当前状态不能撤回");
                    }
                    row.put("state", to);
                }
                return Backend.done("撤回成功");
            }
        };
    }

    private static Map<String, Object> find(Consults consults, Map<String, Map<String, Object>> table, String id,
                                            String missing) {
        synchronized (consults) {
            Map<String, Object> row = table.get(id);
            if (row == null) {
                throw new Backend.Failure(missing);
            }
            return row;
        }
    }

    /** The rows whose field is value (and field2 is value2 where field2 is given), the latest first. */
    private static List<Map<String, Object>> rows(Consults consults, Map<String, Map<String, Object>> table,
                                                  String field, String value, String field2, String value2) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        synchronized (consults) {
            for (Map<String, Object> row : table.values()) {
                if (value.equals(row.get(field)) && (field2 == null || value2.equals(row.get(field2)))) {
                    found.add(0, row);
                }
            }
        }
        return found;
    }

    /** The catalogue rows of the hospital (and those of every hospital: hospitalCode ""). */
    private static List<Map<String, Object>> ofHospital(Consults consults, List<Map<String, Object>> list,
                                                        String hospitalCode) {
        List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
        synchronized (consults) {
            for (Map<String, Object> row : list) {
                Object code = row.get("hospitalCode");
                if (code == null || "".equals(code) || code.equals(hospitalCode)) {
                    found.add(row);
                }
            }
        }
        return found;
    }

    /** The resident whose app user (or patient id) is userId, or null. */
    private static Store.Patient patient(Store store, String userId) {
        if (userId == null) {
            return null;
        }
        for (Store.Patient patient : store.patients()) {
            if (userId.equals(patient.userId) || userId.equals(patient.id)) {
                return patient;
            }
        }
        return null;
    }
}
