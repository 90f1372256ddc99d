// Part of the stand-in for the app's servers (see Backend): what the servers know, kept in memory - the doctors
// with their accounts, configuration and patients, the app's published versions, the IM tokens handed out and
// the web pages of the services a doctor opens.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    public static class Doctor {
        public String id;
        public String phone;
        public String password;
        public String name;
        public String duty = "";
        public String department = "";
        public String hospitalCode = "";
        public String hospitalName = "";
        public String areaCode = "";
        /** 0: 总部 1: 区域 */
        public String docType = "0";
        public String avatar = "";
        public String balance = "0.00";
        /** 通过认证 / 未认证 */
        public String authentication = "未认证";
        public String dayCount = "0";
        /** 接诊设置: the week days he takes consultations (1/0 from Monday), 不接诊, 接收接诊信息, 接收超时提醒, hours */
        public String dayWeek = "1,1,1,1,1,0,0";
        public String isService = "false";
        public String isPhoneService = "true";
        public String isPhoneCheck = "true";
        public String servicesTime = "8:00-17:30";
        /** The configuration login hands the app (NewAppConfigEntity's fields: phsIp, signIp, zhuanZhenIp, ...). */
        public final Map<String, String> config = new LinkedHashMap<String, String>();
        public final List<Patient> patients = new ArrayList<Patient>();
        /** The check reports the Konsung kiosk uploaded (HealthMeasureEntity as JSON), in order. */
        public final List<Map<?, ?>> checkReports = new ArrayList<Map<?, ?>>();

        public Doctor(String id, String phone, String password, String name) {
            this.id = id;
            this.phone = phone;
            this.password = password;
            this.name = name;
        }
    }

    public static class Patient {
        public String id;
        public String name;
        public String idCard;
        public String sex;
        public String birthday;
        public String phone = "";
        /** The groups he is managed in, named as the app names them: isET, isYCF, isLNR, isMBRQ, isJSB, isFJH, isNGC. */
        public final Set<String> groups = new LinkedHashSet<String>();
        /** The family-doctor service package he signed, or null. */
        public String signPackage;
        /** The path (in files) of his archive photo, or null. */
        public String photo;
        /** The number of his hospital visit card (就诊卡), or null. */
        public String hisCardCode;
        /** The three fingerprint numbers registered for him at the fingerprint reader, or null. */
        public String[] fingerprints;
        /** He is followed up for hypertension / diabetes (the offline package's isFollowGxy / isFollowTnb). */
        public boolean followGxy;
        public boolean followTnb;
        /** His follow-up tasks (see PatientEndpoints); the day he was recommended for marking (标记), or null; the id
         *  of the app user made for him, or null; what he measured himself and sent to his doctor, in order. */
        public final List<FollowUp> followUps = new ArrayList<FollowUp>();
        public String markedOn;
        public String userId;
        public final List<Reading> readings = new ArrayList<Reading>();

        public Patient(String id, String name, String idCard, String sex, String birthday) {
            this.id = id;
            this.name = name;
            this.idCard = idCard;
            this.sex = sex;
            this.birthday = birthday;
        }

        /** His age in years today (0 when his birthday can't be read). */
        public int age() {
            try {
                Calendar born = Calendar.getInstance();
                born.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(birthday));
                Calendar today = Calendar.getInstance();
                int age = today.get(Calendar.YEAR) - born.get(Calendar.YEAR);
                return today.get(Calendar.DAY_OF_YEAR) < born.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
            } catch (Exception e) {
                return 0;
            }
        }
    }

    public static class Version {
        public String apkType;
        public String hospitalCode;
        public int versionCode;
        public String desc;
        public String downloadUrl;
        /** 1: 强制更新 */
        public String upgradeType;

        public Version(String apkType, String hospitalCode, int versionCode, String desc, String downloadUrl, String upgradeType) {
            this.apkType = apkType;
            this.hospitalCode = hospitalCode;
            this.versionCode = versionCode;
            this.desc = desc;
            this.downloadUrl = downloadUrl;
            this.upgradeType = upgradeType;
        }
    }

    private final Map<String, Doctor> doctors = new LinkedHashMap<String, Doctor>();
    private final List<Version> versions = new ArrayList<Version>();
    private final Map<String, String> tokens = new LinkedHashMap<String, String>();
    /** servTypeName (gxy, tnb...) -> the page's path on the workstation */
    private final Map<String, String> servicePages = new LinkedHashMap<String, String>();
    /** The files the server hands out, by their path (download/..., photo/...): the app's and the residents'
     *  packages, the photos kept; the photos of a follow-up task ("doc", "pat", "temp" -> path in files); the
     *  verification codes sent by SMS, by phone number. */
    public final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
    public final Map<String, Map<String, String>> taskPhotos = new LinkedHashMap<String, Map<String, String>>();
    public final Map<String, String> phoneCodes = new LinkedHashMap<String, String>();
    /** What the bridge's pages send (see BridgeEndpoints): the pictures uploaded, by their path on the server; the
     *  orders placed, by trade number; the ID card the OCR service reads off a picture (its bytes as ISO-8859-1
     *  text), as a test's own call gives it. */
    public final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();
    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    public final Map<String, Patient> idCardReadings = new LinkedHashMap<String, Patient>();
    /** The pedometer's steps (see DeviceEndpoints): day (yyyy-MM-dd) -> user id -> his steps that day. */
    public final Map<String, Map<String, Integer>> exerciseSteps = new LinkedHashMap<String, Map<String, Integer>>();
    /** Offline mode (see OfflineEndpoints): the records uploaded by kind (gxy, tnb, jktj), each as sent; the pictures
     *  uploaded with them, by their path on the server; the packing of a doctor's residents (doctor id -> the polls
     *  left before his package is ready), each packing taking packingPolls polls. */
    public final Map<String, List<Map<?, ?>>> offlineRecords = new LinkedHashMap<String, List<Map<?, ?>>>();
    public final Map<String, byte[]> offlinePictures = new LinkedHashMap<String, byte[]>();
    public final Map<String, Integer> packing = new LinkedHashMap<String, Integer>();
    public int packingPolls = 1;

    /** The patients' screens (see PatientEndpoints): the friend requests between users, in order; the outpatient
     *  records (DoctorMaintainMr as JSON), by id. */
    public final List<FriendRequest> friendRequests = new ArrayList<FriendRequest>();
    public final Map<String, Map<String, Object>> medicalRecords = new LinkedHashMap<String, Map<String, Object>>();

    public static class FriendRequest {
        public String id, sender, receiver, nickName = "", reason, type = "0";
        /** 0: 待处理 1: 拒绝 2: 接受 */
        public String status = "0";

        public FriendRequest(String id, String sender, String receiver, String reason) {
            this.id = id;
            this.sender = sender;
            this.receiver = receiver;
            this.reason = reason;
        }
    }

    public static class FollowUp {
        /** kind: hbp 高血压 / gly 糖尿病; type: 1 计划 (not yet a task) / 2 任务; startTime yyyy-MM-dd */
        public String id, kind, type, itemName, startTime;
        /** The day it was done, or null while open; the photo check: 0 未拍照 / 1 已拍照 / 2 已认证. */
        public String doneOn;
        public String photo = "0";

        public FollowUp(String id, String kind, String type, String itemName, String startTime) {
            this.id = id;
            this.kind = kind;
            this.type = type;
            this.itemName = itemName;
            this.startTime = startTime;
        }
    }

    public static class Reading {
        /** sendDate yyyy-MM-dd HH:mm:ss; infoType 34: 血压 35: 步数 */
        public String sendDate, infoType, content;

        public Reading(String sendDate, String infoType, String content) {
            this.sendDate = sendDate;
            this.infoType = infoType;
            this.content = content;
        }
    }

    public static class Order {
        public String tradeId;
        public String buyer;
        public String totalFee;
        /** wechat / alipay */
        public String channel;
        /** The payment services answer unpaid: nothing here sets it but a test's own call. */
        public boolean paid;
    }

    /** The fetal-heart monitoring records (see FetalEndpoints), by id, each as sent with its id, time and sound path. */
    public final Map<String, Map<String, Object>> fetalRecords = new LinkedHashMap<String, Map<String, Object>>();

    /** The consultations, their requests and records (see ConsultEndpoints). */
    public final ConsultEndpoints.Consults consults = new ConsultEndpoints.Consults();

    public synchronized void clear() {
        consults.clear();
        doctors.clear();
        versions.clear();
        tokens.clear();
        servicePages.clear();
        files.clear();
        taskPhotos.clear();
        phoneCodes.clear();
        pictures.clear();
        orders.clear();
        idCardReadings.clear();
        exerciseSteps.clear();
        offlineRecords.clear();
        offlinePictures.clear();
        packing.clear();
        packingPolls = 1;
        friendRequests.clear();
        medicalRecords.clear();
        fetalRecords.clear();
    }

    public synchronized Doctor put(Doctor doctor) {
        doctors.put(doctor.id, doctor);
        return doctor;
    }

    public synchronized Doctor doctor(String id) {
        return id == null ? null : doctors.get(id);
    }

    /** The doctor, or the request fails with 医生不存在. */
    public Doctor requireDoctor(String id) {
        Doctor doctor = doctor(id);
        if (doctor == null) {
            throw new Backend.Failure("医生不存在");
        }
        return doctor;
    }

    public synchronized Doctor doctorByPhone(String phone) {
        for (Doctor doctor : doctors.values()) {
            if (doctor.phone != null && doctor.phone.equals(phone)) {
                return doctor;
            }
        }
        return null;
    }

    public synchronized Patient patient(String id) {
        for (Doctor doctor : doctors.values()) {
            for (Patient patient : doctor.patients) {
                if (patient.id.equals(id)) {
                    return patient;
                }
            }
        }
        return null;
    }

    /** The patient, or the request fails with 患者不存在. */
    public Patient requirePatient(String id) {
        Patient patient = patient(id);
        if (patient == null) {
            throw new Backend.Failure("患者不存在");
        }
        return patient;
    }

    /** The name of a doctor or a patient, or null when there is no such user. */
    public String name(String id) {
        Doctor doctor = doctor(id);
        if (doctor != null) {
            return doctor.name;
        }
        Patient patient = patient(id);
        return patient == null ? null : patient.name;
    }

    /** Every doctor's patients. */
    public synchronized List<Patient> patients() {
        List<Patient> patients = new ArrayList<Patient>();
        for (Doctor doctor : doctors.values()) {
            patients.addAll(doctor.patients);
        }
        return patients;
    }

    /** Places an unpaid order (tradeId null or empty: numbered here); a trade number already used fails. */
    public synchronized Order order(String tradeId, String buyer, String totalFee, String channel) {
        if (tradeId == null || tradeId.isEmpty()) {
            tradeId = String.valueOf(System.currentTimeMillis()) + (orders.size() + 1);
        }
        if (orders.containsKey(tradeId)) {
            throw new Backend.Failure("订单号重复");
        }
        Order order = new Order();
        order.tradeId = tradeId;
        order.buyer = buyer;
        order.totalFee = totalFee;
        order.channel = channel;
        orders.put(tradeId, order);
        return order;
    }

    public synchronized void put(Version version) {
        versions.add(version);
    }

    /** The newest version of apkType for the hospital, or one published for every hospital (hospitalCode ""). */
    public synchronized Version latest(String apkType, String hospitalCode) {
        Version latest = null;
        for (Version version : versions) {
            boolean forHospital = version.hospitalCode.isEmpty() || version.hospitalCode.equals(hospitalCode);
            if (version.apkType.equals(apkType) && forHospital && (latest == null || version.versionCode > latest.versionCode)) {
                latest = version;
            }
        }
        return latest;
    }

    /** The IM token of a doctor or patient: made on the first request, the same afterwards. */
    public synchronized String token(String userId) {
        String token = tokens.get(userId);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(userId, token);
        }
        return token;
    }

    public synchronized void putServicePage(String servTypeName, String path) {
        servicePages.put(servTypeName, path);
    }

    public synchronized String servicePage(String servTypeName) {
        return servicePages.get(servTypeName);
    }
}
