// Part of the stand-in for the app's servers (see Backend): what the patients' screens call - the residents' list
// page by group, friend requests (listed, applied for, accepted or refused), the hypertension and diabetes
// follow-up tasks (the patients due, paged and searched by name, each one's next follow-up, the photo check and
// archive photo), the doctor's own signature and the residents' signatures, the residents recommended for marking
// with their app users, outpatient records, and the data residents measured themselves.
package backend;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Most handlers resolve the doctor or patient through the store's require methods, then read or
 * change the store inside a block synchronized on it. next picks, of a patient's follow-ups of one
 * kind with no doneOn, the one whose startTime string sorts first. That result feeds the patient
 * list, both next-follow-up endpoints and OfflineEndpoints' CSV, and task shapes it with the
 * latest done day. Pages run from page*count to (page+1)*count, clamped to the list: 5 due with
 * count 2 and page 2 give the fifth alone, and pageNumber (5+1)/2 = 3.
 */
class PatientEndpoints {

    /** The follow-up photo server (BaseConstant.photoUrl) answers at the server's root. */
    private static final String PHOTO = "/ncdms/hbpCustomerMain/";
    /** Where signature pictures are kept (in files) and served. */
    static final String SIGN = "sign/";

    static void register(final Backend backend) {
        final Store store = backend.store;

        // the residents of the doctor in a group (flag: All, isET, isYCF, isLNR, isMBRQ, isJSB, isFJH, isNGC)
        backend.on(Backend.PHS + "nbphs-mb/baseApp/personalRecord/getMainPagePersonalList.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                String flag = request.param("flag");
                StringBuilder rows = new StringBuilder();
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        if (flag == null || flag.isEmpty() || "All".equals(flag) || patient.groups.contains(flag)) {
                            rows.append("<li>").append(patient.name).append(" ").append(patient.sex).append(" ")
                                    .append(patient.birthday).append("</li>");
                        }
                    }
                }
                return Backend.page("居民列表", "<ul>" + rows + "</ul>");
            }
        });

        backend.on(Backend.API + "addDoctorFriend/getFriendRequests.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String userId = user(store, request.require("userId"));
                List<Map<String, Object>> requests = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (int i = store.friendRequests.size() - 1; i >= 0; i--) {
                        Store.FriendRequest friend = store.friendRequests.get(i);
                        if (friend.sender.equals(userId) || friend.receiver.equals(userId)) {
                            Map<String, Object> item = new LinkedHashMap<String, Object>();
                            item.put("id", friend.id);
                            item.put("requestSender", friend.sender);
                            item.put("senderName", store.name(friend.sender));
                            item.put("senderHead", "");
                            item.put("senderHospitalName", hospital(store, friend.sender));
                            item.put("receiverName", store.name(friend.receiver));
                            item.put("receiverHead", "");
                            item.put("nickName", friend.nickName);
                            item.put("requestReason", friend.reason);
                            item.put("status", friend.status);
                            item.put("type", friend.type);
                            item.put("yxUserId", "");
                            requests.add(item);
                        }
                    }
                }
                return Backend.ok(requests);
            }
        });

        // the receiver accepts (status 2) or refuses (status 1) a request still waiting
        backend.on(Backend.API + "addDoctorFriend/handleFriendRequest.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String id = request.require("id");
                String status = request.require("status");
                String userId = request.require("userId");
                if (!"1".equals(status) && !"2".equals(status)) {
                    return Backend.fail("参数错误：status");
                }
                synchronized (store) {
                    for (Store.FriendRequest friend : store.friendRequests) {
                        if (friend.id.equals(id)) {
                            if (!friend.receiver.equals(userId) || !friend.sender.equals(request.param("friendId"))) {
                                return Backend.fail("无权处理该申请");
                            }
                            if (!"0".equals(friend.status)) {
                                return Backend.fail("该申请已处理");
                            }
                            friend.status = status;
                            return Backend.done("2".equals(status) ? "已成为好友" : "已拒绝");
                        }
                    }
                }
                return Backend.fail("申请不存在");
            }
        });

        // the app writes this address with a doubled slash after its base address
        backend.on(Backend.API + "/friendRequests/applyFriend.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String sender = user(store, request.require("requestSender"));
                String receiver = user(store, request.require("requestReceiver"));
                if (sender.equals(receiver)) {
                    return Backend.fail("不能添加自己为好友");
                }
                synchronized (store) {
                    Store.FriendRequest friend = new Store.FriendRequest(String.valueOf(store.friendRequests.size() + 1),
                            sender, receiver, request.param("requestReason") == null ? "" : request.param("requestReason"));
                    friend.nickName = request.param("nickName") == null ? "" : request.param("nickName");
                    friend.type = request.param("reqType") == null ? "0" : request.param("reqType");
                    store.friendRequests.add(friend);
                    return Backend.ok(friend.id);
                }
            }
        });

        // the hypertension patients with an open follow-up, the nearest first, a page (currentPage: pages already
        // given) of pageCount; customerName finds by a part of the name
        backend.on(Backend.API + "HbpPatient/getPatientList.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("doctorId"));
                int page = request.number("currentPage");
                int count = request.number("pageCount");
                if (count <= 0) {
                    return Backend.fail("参数错误：pageCount");
                }
                String name = request.param("customerName");
                List<Map<String, Object>> due = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        if (name != null && !patient.name.contains(name)) {
                            continue;
                        }
                        Store.FollowUp next = next(patient, "hbp");
                        if (next != null) {
                            due.add(task(patient, next));
                        }
                    }
                }
                Collections.sort(due, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return ((String) a.get("start_time")).compareTo((String) b.get("start_time"));
                    }
                });
                Map<String, Object> list = new LinkedHashMap<String, Object>();
                list.put("list", due.subList(Math.min(page * count, due.size()), Math.min((page + 1) * count, due.size())));
                list.put("currentPage", page + 1);
                list.put("pageNumber", (due.size() + count - 1) / count);
                return Backend.ok(list);
            }
        });

        backend.on(Backend.API + "HbpPatient/getNextSuiFangTime.html", nextFollowUp(store, "hbp"));
        backend.on(Backend.API + "Gly/getNextTaskTimeByCustomerMainId.action", nextFollowUp(store, "gly"));

        // the photo check of a follow-up task: 0 no photo, 1 photo taken, 2 checked
        backend.on(Backend.API + "dataInterface/getHaveTakePic.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                store.requireDoctor(request.require("doctorId"));
                String taskId = request.require("taskId");
                synchronized (store) {
                    for (Store.Patient patient : store.patients()) {
                        for (Store.FollowUp task : patient.followUps) {
                            if (task.id.equals(taskId)) {
                                return Backend.ok(task.photo);
                            }
                        }
                    }
                }
                return Backend.fail("随访任务不存在");
            }
        });

        // the patient's archive photo, as its address and base64
        backend.on(Backend.API + "dataInterface/getBase64HeadPicByCusMainId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.requirePatient(request.require("hbpCustomerMainId"));
                byte[] photo;
                synchronized (store) {
                    photo = patient.photo == null ? null : store.files.get(patient.photo);
                }
                if (photo == null) {
                    return Backend.fail("该患者没有档案照");
                }
                Map<String, Object> pic = new LinkedHashMap<String, Object>();
                pic.put("picFullUrl", backend.url() + patient.photo);
                pic.put("picBase64", Base64.getEncoder().encodeToString(photo));
                return Backend.ok(pic);
            }
        });

        // a new archive photo, base64 (URL-encoded) in JSON
        backend.on(Backend.API + "dataInterface/uploadMbCustomerImgToPhs.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                @SuppressWarnings("unchecked")
                Map<String, String> photo = request.json(Map.class);
                Store.Patient patient = store.requirePatient(photo.get("customerId"));
                if (photo.get("strBase64") == null) {
                    return Backend.fail("参数错误：strBase64");
                }
                byte[] image = Base64.getMimeDecoder().decode(URLDecoder.decode(photo.get("strBase64"), "UTF-8"));
                return Backend.ok(archivePhoto(backend, patient, image));
            }
        });

        // a new archive photo as a multipart file: answered {"picUrlForShow"} as it is
        backend.on(PHOTO + "uploadHeadPicFromDocApp.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.requirePatient(request.require("hbpCustomerMainId"));
                Request.Part file = request.files.get("file");
                if (file == null || file.content.length == 0) {
                    return Backend.fail("未收到图片");
                }
                return archivePhoto(backend, patient, file.content);
            }
        });

        // the doctor's own signature: {"picUrl"} (relative to the signing system's address) as JSON text
        backend.on(Backend.PHS + "nbphs-mb/baseApp/signUpload/getPersonalSignImage.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                synchronized (store) {
                    if (!store.files.containsKey(SIGN + doctor.id + ".jpg")) {
                        return Backend.fail("未上传签名");
                    }
                }
                Map<String, Object> sign = new LinkedHashMap<String, Object>();
                sign.put("picUrl", SIGN + doctor.id + ".jpg");
                return Backend.ok(Backend.json(sign));
            }
        });

        backend.on(Backend.PHS + "nbphs-mb/baseApp/signUpload/uploadSignImage.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                Request.Part image = request.files.get("image");
                if (image == null || image.content.length == 0) {
                    return Backend.fail("未收到签名图片");
                }
                synchronized (store) {
                    store.files.put(SIGN + doctor.id + ".jpg", image.content);
                }
                return Backend.done("上传成功");
            }
        });

        backend.on(Backend.PHS + "nbphs-mb/baseApp/signUpload/invalidSignImg.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("o2oDoctorId"));
                synchronized (store) {
                    if (store.files.remove(SIGN + doctor.id + ".jpg") == null) {
                        return Backend.fail("未上传签名");
                    }
                }
                return Backend.done("作废成功");
            }
        });

        // a resident's signature written when he signs (the signing page hands the app this address): its path
        backend.on(Backend.PHS + "dsign/NewDsign/remote/uploadWritePicture.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.requirePatient(request.require("personId"));
                Request.Part picture = request.files.get("pictures");
                if (picture == null || picture.content.length == 0) {
                    return Backend.fail("未收到签名图片");
                }
                String path = SIGN + patient.id + "-" + System.currentTimeMillis() + ".jpg";
                synchronized (store) {
                    store.files.put(path, picture.content);
                }
                return Backend.ok(path);
            }
        });

        backend.files("/" + SIGN);

        // the doctor's hypertension patients recommended for marking, or null when there are none
        backend.on(Backend.API + "recommendFlagHbpByDoctor.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("doctorId"));
                List<Map<String, Object>> marked = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        if (patient.markedOn != null) {
                            Map<String, Object> item = new LinkedHashMap<String, Object>();
                            item.put("name", patient.name);
                            item.put("checktime", patient.markedOn);
                            item.put("orgname", doctor.hospitalName);
                            item.put("customerid", patient.id);
                            item.put("cardid", patient.idCard);
                            item.put("hospital", doctor.hospitalName);
                            marked.add(item);
                        }
                    }
                }
                return Backend.ok(marked.isEmpty() ? null : marked);
            }
        });

        // the app user of a resident: his ids, null when he has none
        backend.on(Backend.API + "patient/getUserPatientInfobyIdCard.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String idCard = request.require("IdCard");
                synchronized (store) {
                    for (Store.Patient patient : store.patients()) {
                        if (patient.idCard.equals(idCard)) {
                            Map<String, Object> user = new LinkedHashMap<String, Object>();
                            user.put("userspatient_id", patient.userId == null ? null : patient.id);
                            user.put("user_id", patient.userId);
                            return Backend.ok(user);
                        }
                    }
                }
                return Backend.fail("居民不存在");
            }
        });

        backend.on(Backend.API + "SendMessageAndAddUerService/addUserByHbpCustomerMainId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = store.requirePatient(request.require("customerMainId"));
                synchronized (store) {
                    if (patient.userId != null) {
                        return Backend.fail("该患者已是百灵用户");
                    }
                    patient.userId = "u" + patient.id;
                }
                return Backend.ok(patient.userId);
            }
        });

        backend.on(Backend.API + "doctorMaintainMr/getDocMrById.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                synchronized (store) {
                    Map<String, Object> record = store.medicalRecords.get(request.require("doctorMaintainMrId"));
                    return record == null ? Backend.fail("病历不存在") : Backend.ok(record);
                }
            }
        });

        backend.on(Backend.API + "doctorMaintainMr/updateDocMr.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                @SuppressWarnings("unchecked")
                Map<String, Object> record = request.json(Map.class);
                Object id = record.get("doctorMaintainMrId");
                synchronized (store) {
                    Map<String, Object> kept = store.medicalRecords.get(id);
                    if (kept == null) {
                        return Backend.fail("病历不存在");
                    }
                    kept.putAll(record);
                }
                return Backend.ok(id);
            }
        });

        // what the doctor's residents measured themselves and sent him, the newest first
        backend.on(Backend.API + "systemInfo/getDoctorSysInfoZiCe.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("DoctorId"));
                List<Map<String, Object>> sent = new ArrayList<Map<String, Object>>();
                synchronized (store) {
                    for (Store.Patient patient : doctor.patients) {
                        for (Store.Reading reading : patient.readings) {
                            Map<String, Object> item = new LinkedHashMap<String, Object>();
                            item.put("SEND_DATE", reading.sendDate);
                            item.put("CONTENT", patient.name + "：" + reading.content);
                            item.put("INFO_TYPE", reading.infoType);
                            item.put("USER_PATIENT_ID", patient.id);
                            sent.add(item);
                        }
                    }
                }
                Collections.sort(sent, new Comparator<Map<String, Object>>() {
                    @Override
                    public int compare(Map<String, Object> a, Map<String, Object> b) {
                        return ((String) b.get("SEND_DATE")).compareTo((String) a.get("SEND_DATE"));
                    }
                });
                return Backend.ok(sent);
            }
        });
    }

    /** A patient's next follow-up of that kind: hypertension (hbpNextTimeTmp 1: none; hbpNextTime the task) or
     *  diabetes (glyNextTimeTmp 0: none; glyNextTime its id and day). */
    private static Backend.Endpoint nextFollowUp(final Store store, final String kind) {
        return new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                store.requireDoctor(request.require("doctorId"));
                Store.Patient patient = store.requirePatient(request.require("customerMainId"));
                Map<String, Object> next = new LinkedHashMap<String, Object>();
                synchronized (store) {
                    Store.FollowUp task = next(patient, kind);
                    if ("hbp".equals(kind)) {
                        next.put("hbpNextTimeTmp", task == null ? "1" : "0");
                        next.put("hbpNextTime", task == null ? "" : task(patient, task));
                    } else {
                        next.put("glyNextTimeTmp", task == null ? "0" : "1");
                        next.put("glyNextTime", task == null ? ConsultEndpoints.Consults.row()
                                : ConsultEndpoints.Consults.row("taskid", task.id, "tasktime", task.startTime));
                    }
                }
                return Backend.ok(next);
            }
        };
    }

    /** The open follow-up of that kind due first, or null. */
    static Store.FollowUp next(Store.Patient patient, String kind) {
        Store.FollowUp next = null;
        for (Store.FollowUp task : patient.followUps) {
            if (task.kind.equals(kind) && task.doneOn == null && (next == null || task.startTime.compareTo(next.startTime) < 0)) {
                next = task;
            }
        }
        return next;
    }

    /** A follow-up task as the app reads it (HbpSuiFangPatient), with the day of the patient's last one done. */
    private static Map<String, Object> task(Store.Patient patient, Store.FollowUp task) {
        String last = null;
        for (Store.FollowUp done : patient.followUps) {
            if (done.kind.equals(task.kind) && done.doneOn != null && (last == null || done.doneOn.compareTo(last) > 0)) {
                last = done.doneOn;
            }
        }
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("id", task.id);
        item.put("type", task.type);
        item.put("hbp_record_id", "");
        item.put("customer_name", patient.name);
        item.put("customer_main_id", patient.id);
        item.put("customer_detail_id", patient.id);
        item.put("client_id", patient.userId == null ? "" : patient.userId);
        item.put("plan_item_id", task.id);
        item.put("item_name", task.itemName);
        item.put("start_time", task.startTime);
        item.put("before_start_time", last);
        item.put("plan_time", task.startTime);
        item.put("sex", "男".equals(patient.sex) ? "1" : "女".equals(patient.sex) ? "2" : "");
        item.put("age", String.valueOf(patient.age()));
        return item;
    }

    /** Keeps image as the patient's archive photo: {"picUrlForShow"}. */
    private static Map<String, Object> archivePhoto(Backend backend, Store.Patient patient, byte[] image) {
        String path = "photo/" + patient.id + "-" + new Date().getTime() + ".jpg";
        synchronized (backend.store) {
            backend.store.files.put(path, image);
            patient.photo = path;
        }
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("picUrlForShow", backend.url() + path);
        return answer;
    }

    /** A doctor's or a patient's id; anything else fails. */
    private static String user(Store store, String id) {
        if (store.name(id) == null) {
            throw new Backend.Failure("用户不存在");
        }
        return id;
    }

    private static String hospital(Store store, String id) {
        Store.Doctor doctor = store.doctor(id);
        return doctor == null ? "" : doctor.hospitalName;
    }
}
