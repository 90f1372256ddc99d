// Part of the stand-in for the app's servers (see Backend): fetal-heart monitoring - a monitoring record saved
// (BlPFetalheartmonitor as JSON: the resident, heart rates, movements, duration), its recording uploaded to it, the
// record handed back to the doctor's history screen and the recording served from the sound server.
package backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

class FetalEndpoints {

    /** Where the recordings are kept (in files) and served: the sound server (BaseConstant.MedicalUrl) at the root. */
    static final String SOUND = "fetalbeats/sound/";

    static void register(final Backend backend) {
        final Store store = backend.store;

        // a new record: the resident must be known; answers the record's id
        backend.on(Backend.API + "BlPFetalheartmonitor/createBlPFetalheartmonitor.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                @SuppressWarnings("unchecked")
                Map<String, Object> sent = request.json(Map.class);
                Object userId = sent.get("user_id");
                if (userId == null || store.patient(userId.toString()) == null) {
                    return Backend.fail("用户不存在");
                }
                if (sent.get("imgfilepath") == null || sent.get("monitortime") == null) {
                    return Backend.fail("参数错误");
                }
                Map<String, Object> record = new LinkedHashMap<String, Object>(sent);
                synchronized (store) {
                    String id = String.valueOf(100001 + store.fetalRecords.size());
                    record.put("fetalheartmonitor_id", id);
                    record.put("creat_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    record.put("ischeck", "0");
                    store.fetalRecords.put(id, record);
                    return Backend.ok(id);
                }
            }
        });

        // the recording of a record (multipart field "file"): kept under SOUND, its path set on the record
        backend.on(Backend.API + "BlPFetalheartmonitor/UpdateBlPFetalheartmonitor.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String id = request.require("fetalheartmonitor_id");
                Request.Part file = request.files.get("file");
                synchronized (store) {
                    Map<String, Object> record = store.fetalRecords.get(id);
                    if (record == null) {
                        return Backend.fail("记录不存在");
                    }
                    if (file == null || file.content.length == 0) {
                        return Backend.fail("参数错误：缺少file");
                    }
                    String path = SOUND + id + ".wav";
                    store.files.put(path, file.content);
                    record.put("soundfilepath", path);
                    return Backend.ok(path);
                }
            }
        });

        // a record for the doctor's history screen, by {"fetalheartmonitorId": id}
        backend.on(Backend.PHS + "fetalbeats/BlPFetalheartmonitor/getBlPFetalheartmonitorApp", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Object id = request.json(Map.class).get("fetalheartmonitorId");
                synchronized (store) {
                    Map<String, Object> record = id == null ? null : store.fetalRecords.get(id.toString());
                    if (record == null) {
                        return Backend.fail("记录不存在");
                    }
                    return Backend.ok(record);
                }
            }
        });

        backend.files("/" + SOUND);
    }
}
