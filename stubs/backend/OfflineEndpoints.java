// Part of the stand-in for the app's servers (see Backend): what offline mode calls on the workstation - the
// doctor's organisation, the packing of his residents into a package (ready after Store.packingPolls polls) and its
// download (a zip holding one CSV in GB2312: 编号,姓名,性别,出生日期,身份证号,高血压随访,下次随访,糖尿病随访,下次随访), the
// pictures uploaded with a record, and the uploads of the hypertension and diabetes follow-ups and the health checks,
// kept in the store. A refused record is answered with the workstation's code (1001 机构号为空, 1002 健康档案号为空,
// 1008 数据已存在).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Every endpoint looks up the doctor or record first and touches the shared store only inside a
 * block synchronized on it. The first status query gives the doctor a countdown of
 * Store.packingPolls, and each query lowers it by one. The CSV download is refused while the
 * doctor has no countdown or it is above zero, so status queries must come first. The three record
 * uploads share one handler that keeps records per kind and refuses a second one with the same
 * personalid and date field. Picture paths are numbered by the count of pictures already kept.
 */
class OfflineEndpoints {

    private static final String OFFLINE = Backend.PHS + "nbphs-mb/app/offline/download/";
    private static final String PICTURES = "nbphs-mb/offlinePic/";

    static void register(final Backend backend) {
        final Store store = backend.store;

        // 获取机构信息
        backend.on(OFFLINE + "organInfo.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                Map<String, Object> organ = new LinkedHashMap<String, Object>();
                organ.put("organName", doctor.hospitalName);
                organ.put("organCode", doctor.hospitalCode);
                organ.put("doctorUserId", doctor.id);
                organ.put("doctorUserName", doctor.name);
                organ.put("enableFace", "1".equals(doctor.config.get("enableFace")) ? "1" : "0");
                organ.put("enableNcdms", "0");
                return Backend.ok(organ);
            }
        });

        // 查询此医生的人员信息压缩包: the first query starts the packing; status 2 once it is ready
        backend.on(OFFLINE + "personalInfo.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                String kangShang = request.require("kangShang");
                Map<String, Object> zip = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    Integer left = store.packing.get(doctor.id);
                    if (left == null) {
                        left = store.packingPolls;
                    }
                    if (left > 0) {
                        store.packing.put(doctor.id, left - 1);
                        zip.put("status", "1");
                        return Backend.ok(zip);
                    }
                }
                zip.put("status", "2");
                zip.put("fileName", packageName(doctor, kangShang));
                return Backend.ok(zip);
            }
        });

        // 下载人员信息压缩包
        backend.on(OFFLINE + "personalcsv.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws IOException {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                String kangShang = request.require("kangShang");
                StringBuilder csv = new StringBuilder();
                synchronized (store) {
                    Integer left = store.packing.get(doctor.id);
                    if (left == null || left > 0) {
                        return Backend.fail("压缩包未生成");
                    }
                    for (Store.Patient patient : doctor.patients) {
                        csv.append(patient.id).append(',').append(patient.name).append(',').append(patient.sex)
                                .append(',').append(patient.birthday.replace("-", "")).append(',').append(patient.idCard)
                                .append(',').append(patient.followGxy ? "1" : "0").append(',').append(nextOn(patient, "hbp"))
                                .append(',').append(patient.followTnb ? "1" : "0").append(',').append(nextOn(patient, "gly"))
                                .append("\r\n");
                    }
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ZipOutputStream zip = new ZipOutputStream(bytes);
                zip.putNextEntry(new ZipEntry(packageName(doctor, kangShang).replace(".zip", ".csv")));
                zip.write(csv.toString().getBytes(Charset.forName("GB2312")));
                zip.closeEntry();
                zip.close();
                return bytes.toByteArray();
            }
        });

        // 上传图片 (居民签字, 随访照片): kept; the answer is their addresses, in the order sent
        backend.on(Backend.PHS + "nbphs-mb/baseApp/OfflinePicUpload/uploadTmpPic.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                if (request.parts.isEmpty()) {
                    throw new Backend.Failure("参数错误：缺少pictures");
                }
                List<String> urls = new ArrayList<String>();
                synchronized (store) {
                    for (Request.Part part : request.parts) {
                        String path = PICTURES + (store.offlinePictures.size() + 1) + "_" + part.filename;
                        store.offlinePictures.put(path, part.content);
                        urls.add(backend.url() + path);
                    }
                }
                return Backend.ok(urls);
            }
        });

        backend.on(Backend.PHS + "nbphs-mb/baseApp/gxyOffLineData/getGXYOffLineData.action", upload(store, "gxy", "visitDate"));
        backend.on(Backend.PHS + "nbphs-mb/baseApp/glycuresisOffLineData/getGlycuresisOffLineData.action", upload(store, "tnb", "visitDate"));
        backend.on(Backend.PHS + "nbphs-mb/baseApp/personalHealthOffLineData/getOffLinePersonalHealthData.action", upload(store, "jktj", "followtime"));
    }

    /** An upload of one record (the form field entity, the record as JSON) of kind, dated by its field dateField. */
    private static Backend.Endpoint upload(final Store store, final String kind, final String dateField) {
        return new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<?, ?> record;
                try {
                    record = new Gson().fromJson(request.require("entity"), Map.class);
                } catch (JsonParseException e) {
                    throw new Backend.Failure("参数错误：" + e.getMessage());
                }
                if (record == null) {
                    throw new Backend.Failure("参数错误：entity");
                }
                if (Request.text(record.get("createorg")).isEmpty()) {
                    return Backend.fail("1001");
                }
                String personalid = Request.text(record.get("personalid"));
                if (personalid.isEmpty() || store.patient(personalid) == null) {
                    return Backend.fail("1002");
                }
                synchronized (store) {
                    List<Map<?, ?>> records = store.offlineRecords.get(kind);
                    if (records == null) {
                        records = new ArrayList<Map<?, ?>>();
                        store.offlineRecords.put(kind, records);
                    }
                    for (Map<?, ?> kept : records) {
                        if (personalid.equals(Request.text(kept.get("personalid")))
                                && Request.text(record.get(dateField)).equals(Request.text(kept.get(dateField)))) {
                            return Backend.fail("1008");
                        }
                    }
                    records.add(record);
                    return Backend.ok(kind + "-" + records.size());
                }
            }
        };
    }

    /** The day of the resident's next follow-up of that kind (hbp, gly), or 无. */
    private static String nextOn(Store.Patient patient, String kind) {
        Store.FollowUp next = PatientEndpoints.next(patient, kind);
        return next == null ? "无" : next.startTime.replace("-", "");
    }

    private static String packageName(Store.Doctor doctor, String kangShang) {
        return doctor.id + ("1".equals(kangShang) ? "_ks" : "") + "_personal.zip";
    }
}
