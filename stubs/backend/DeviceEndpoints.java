// Part of the stand-in for the app's servers (see Backend): what the device screens call - the pedometer's steps of
// the day, today's ranking and the page of a user's steps by day, the fingerprints registered for a hypertension
// patient at the fingerprint reader, and the photo maintenance that keeps the camera's photo as the resident's
// archive photo beside the ID card's (at the address the page gives the app).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class DeviceEndpoints {

    /** The photo maintenance the pages point the app at (H5Activity's modifyAvatar, URL_MODIFY_AVATAR). */
    static final String PHOTO = Backend.PHS + "nbphs-mb/baseApp/personalEdit/modifyAvatar.action";

    static void register(final Backend backend) {
        final Store store = backend.store;

        backend.on(Backend.API + "exercise/saveExerciseTest", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String userId = request.require("userId");
                String createTime = request.require("createTime");
                int steps;
                try {
                    steps = Integer.parseInt(request.require("exerciseSteps"));
                } catch (NumberFormatException e) {
                    return Backend.fail("参数错误：exerciseSteps");
                }
                if (store.name(userId) == null) {
                    return Backend.fail("用户不存在");
                }
                if (createTime.length() < 10) {
                    return Backend.fail("参数错误：createTime");
                }
                synchronized (store) {
                    String day = createTime.substring(0, 10);
                    if (!store.exerciseSteps.containsKey(day)) {
                        store.exerciseSteps.put(day, new LinkedHashMap<String, Integer>());
                    }
                    store.exerciseSteps.get(day).put(userId, steps);
                }
                return Backend.ok("保存成功");
            }
        });

        backend.on(Backend.API + "exercise/getTopListOnToday", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
                final List<Map.Entry<String, Integer>> day;
                synchronized (store) {
                    Map<String, Integer> steps = store.exerciseSteps.get(today);
                    day = new ArrayList<Map.Entry<String, Integer>>(
                            steps == null ? Collections.<String, Integer>emptyMap().entrySet() : steps.entrySet());
                }
                Collections.sort(day, new Comparator<Map.Entry<String, Integer>>() {
                    @Override
                    public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                        return b.getValue() - a.getValue();
                    }
                });
                List<Map<String, Object>> top = new ArrayList<Map<String, Object>>();
                for (Map.Entry<String, Integer> entry : day) {
                    Map<String, Object> item = new LinkedHashMap<String, Object>();
                    item.put("userId", entry.getKey());
                    item.put("user_name", store.name(entry.getKey()));
                    item.put("exerciseSteps", entry.getValue() + "步");
                    top.add(item);
                }
                return Backend.ok(top);
            }
        });

        Backend.Endpoint stepPage = new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String userId = request.require("userId");
                String name = store.name(userId);
                if (name == null) {
                    return Backend.fail("用户不存在");
                }
                StringBuilder rows = new StringBuilder();
                synchronized (store) {
                    for (Map.Entry<String, Map<String, Integer>> day : store.exerciseSteps.entrySet()) {
                        Integer steps = day.getValue().get(userId);
                        if (steps != null) {
                            rows.append("<li>").append(day.getKey()).append(" ").append(steps).append("步</li>");
                        }
                    }
                }
                return "<html><head><meta charset=\"utf-8\"><title>步数</title></head><body><h3>" + name
                        + "的步数</h3><ul>" + rows + "</ul></body></html>";
            }
        };
        backend.on(Backend.API + "healthType/goToStepNumPage.html", stepPage);
        backend.on(Backend.API + "exercise/view/goToStepNumPage", stepPage);

        backend.on(Backend.API + "HbpPatient/getHbpCustomerDetailFingerPrint.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.requirePatient(request.require("hbpCustomerMainId"));
                Map<String, Object> detail = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    detail.put("customer_main_id", patient.id);
                    detail.put("fingerprintfir", patient.fingerprints == null ? null : patient.fingerprints[0]);
                    detail.put("fingerprintsecond", patient.fingerprints == null ? null : patient.fingerprints[1]);
                    detail.put("fingerprintthird", patient.fingerprints == null ? null : patient.fingerprints[2]);
                }
                return Backend.ok(detail);
            }
        });

        backend.on(Backend.API + "HbpPatient/saveHbpCustomerDetailFingerPrint.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<?, ?> detail = request.json(Map.class);
                Store.Patient patient = store.requirePatient((String) detail.get("customer_main_id"));
                String[] numbers = {(String) detail.get("fingerprintfir"), (String) detail.get("fingerprintsecond"),
                        (String) detail.get("fingerprintthird")};
                for (String number : numbers) {
                    if (number == null || number.trim().isEmpty()) {
                        return Backend.fail("参数错误：指纹编号不全");
                    }
                }
                synchronized (store) {
                    patient.fingerprints = numbers;
                }
                return Backend.ok(patient.id);
            }
        });

        backend.on(PHOTO, new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.patient(request.require("personId"));
                Request.Part camera = request.files.get("cameraPic");
                Request.Part idcard = request.files.get("idcardPic");
                if (patient == null) {
                    return Backend.fail("居民不存在");
                }
                if (camera == null || idcard == null) {
                    return Backend.fail("参数错误：缺少照片");
                }
                synchronized (store) {
                    store.files.put("photo/" + patient.id + "-idcard.jpg", idcard.content);
                    store.files.put("photo/" + patient.id + ".jpg", camera.content);
                    patient.photo = "photo/" + patient.id + ".jpg";
                }
                return Backend.ok(backend.url() + patient.photo);
            }
        });
    }
}
