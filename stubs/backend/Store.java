// Part of the stand-in for the app's servers (see Backend): what the servers know, kept in memory - the doctors
// with their accounts, configuration and patients, the app's published versions, the IM tokens handed out and
// the web pages of the services a doctor opens.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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
        /** The configuration login hands the app (NewAppConfigEntity's fields: phsIp, signIp, zhuanZhenIp, ...). */
        public final Map<String, String> config = new LinkedHashMap<String, String>();
        public final List<Patient> patients = new ArrayList<Patient>();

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

        public Patient(String id, String name, String idCard, String sex, String birthday) {
            this.id = id;
            this.name = name;
            this.idCard = idCard;
            this.sex = sex;
            this.birthday = birthday;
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

    public synchronized void clear() {
        doctors.clear();
        versions.clear();
        tokens.clear();
        servicePages.clear();
    }

    public synchronized Doctor put(Doctor doctor) {
        doctors.put(doctor.id, doctor);
        return doctor;
    }

    public synchronized Doctor doctor(String id) {
        return id == null ? null : doctors.get(id);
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
