package com.dratemex.newdoctor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.DiabetesPharmacy;
import com.dratemex.newdoctor.entity.db.DiabetesRollOut;
import com.dratemex.newdoctor.entity.db.ECGEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offline records kept in the app's local database, saved and looked up the way the offline and Konsung screens do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class OfflineDatabaseTest {

    private DaoSession session() {
        return BaseApp.mApp.getDaoSession();
    }

    private OfflineEntity offline(long otherId, int type, int status, String doctorId, String cardid) {
        OfflineEntity e = new OfflineEntity();
        e.setOtherId(otherId);
        e.setType(type);
        e.setStatus(status);
        e.setDoctorId(doctorId);
        e.setCardid(cardid);
        e.setPersonalName("张三");
        session().getOfflineEntityDao().insert(e);
        return e;
    }

    private HealthCheckHospitalEntity hospital(long checkId, String name) {
        HealthCheckHospitalEntity h = new HealthCheckHospitalEntity();
        h.setHospitalId(checkId);
        h.setHosName(name);
        h.setInDate("2020-01-01");
        return h;
    }

    @Test
    public void healthCheckIsReadBackWholeWithConvertersAndRelations() {
        TCMEntity tcm = new TCMEntity();
        tcm.setId(5001L);
        tcm.setEnergy("3");
        HealthCheckOldmanSelfCareEntity selfCare = new HealthCheckOldmanSelfCareEntity();
        selfCare.setId(5002L);
        selfCare.setMeal("3");
        selfCare.setToilet("1");

        HealthOfflineCheckEntity check = new HealthOfflineCheckEntity();
        check.setCardid("330102199001011234");
        check.setPersonalName("张三");
        check.setHeight(170.5f);
        List<String> photos = Arrays.asList("/sdcard/dratemex/image/a,1.jpg", "http://127.0.0.1/b.jpg");
        check.setPhotos(photos);
        check.setTcmId(tcm.getId());
        check.setSelfCareId(selfCare.getId());
        session().getHealthOfflineCheckEntityDao().insert(check);
        session().getTCMEntityDao().insert(tcm);
        session().getHealthCheckOldmanSelfCareEntityDao().insert(selfCare);
        session().getHealthCheckHospitalEntityDao().insert(hospital(check.getId(), "市人民医院"));
        session().getHealthCheckHospitalEntityDao().insert(hospital(check.getId(), "区中医院"));
        HealthCheckDrugEntity drug = new HealthCheckDrugEntity();
        drug.setDrugId(check.getId());
        drug.setDrugName("青霉素");
        session().getHealthCheckDrugEntityDao().insert(drug);

        HealthOfflineCheckEntity other = new HealthOfflineCheckEntity();
        session().getHealthOfflineCheckEntityDao().insert(other);
        session().getHealthCheckHospitalEntityDao().insert(hospital(other.getId(), "省立医院"));
        OfflineEntity record = offline(check.getId(), 2, 0, "d1", check.getCardid());

        session().clear();
        HealthOfflineCheckEntity back = session().getHealthOfflineCheckEntityDao().queryBuilder()
                .where(HealthOfflineCheckEntityDao.Properties.Id.eq(record.getOtherId())).unique();
        assertNotSame(check, back);
        assertEquals("张三", back.getPersonalName());
        assertEquals(170.5f, back.getHeight(), 0f);
        assertEquals(photos, back.getPhotos());
        assertEquals("3", back.getSelfCareEntity().getMeal());
        assertEquals("1", back.getSelfCareEntity().getToilet());
        assertEquals("3", back.getTcmEntity().getEnergy());
        assertEquals(2, back.getHospitalList().size());
        assertEquals("市人民医院", back.getHospitalList().get(0).getHosName());
        assertEquals("区中医院", back.getHospitalList().get(1).getHosName());
        assertEquals("青霉素", back.getDrugList().get(0).getDrugName());
        assertTrue(back.getSickbedList().isEmpty());
        assertTrue(back.getVaccinateList().isEmpty());

        HealthOfflineCheckEntity deep = session().getHealthOfflineCheckEntityDao().loadDeep(check.getId());
        assertEquals("3", deep.getSelfCareEntity().getMeal());
    }

    @Test
    public void diabetesFollowUpIsReadBackWithDrugsAndTransfer() {
        DiabetesRollOut rollOut = new DiabetesRollOut();
        rollOut.setId(7001L);
        rollOut.setRolloutResult("转诊");
        DiabetesOfflineFlowUpEntity followUp = new DiabetesOfflineFlowUpEntity();
        followUp.setThisTimeGly("6.1");
        followUp.setVisitWay("1");
        followUp.setRolloutId(rollOut.getId());
        followUp.setPhotos(null);
        session().getDiabetesOfflineFlowUpEntityDao().insert(followUp);
        session().getDiabetesRollOutDao().insert(rollOut);
        DiabetesPharmacy pharmacy = new DiabetesPharmacy();
        pharmacy.setDrugName("二甲双胍");
        pharmacy.setDosage("0.5");
        pharmacy.setPharmacyId(followUp.getId());
        session().getDiabetesPharmacyDao().insert(pharmacy);

        session().clear();
        DiabetesOfflineFlowUpEntity back = session().getDiabetesOfflineFlowUpEntityDao().queryBuilder()
                .where(DiabetesOfflineFlowUpEntityDao.Properties.Id.eq(followUp.getId())).unique();
        assertEquals("6.1", back.getThisTimeGly());
        assertEquals("转诊", back.getRollout().getRolloutResult());
        assertEquals(1, back.getPharmacyList().size());
        assertEquals("二甲双胍", back.getPharmacyList().get(0).getDrugName());
        assertEquals("0.5", back.getPharmacyList().get(0).getDosage());
    }

    @Test
    public void offlineListsFindRecordsByDoctorAndUploadState() {
        OfflineEntity mine = offline(1L, 0, 0, "d1", "A");
        offline(2L, 1, 0, null, "B");
        offline(3L, 2, 1, "d1", "A");
        offline(4L, 0, 0, "d2", "A");
        OfflineEntity failed = offline(5L, 0, 0, "d1", "C");
        failed.setStatus(2);
        failed.setReason("身份证号不存在");
        session().getOfflineEntityDao().update(failed);
        session().clear();

        OfflineEntityDao dao = session().getOfflineEntityDao();
        List<OfflineEntity> unUploaded = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.Status.eq("0"))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq("d1"), OfflineEntityDao.Properties.DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id).list();
        assertEquals(2, unUploaded.size());
        assertEquals(2L, (long) unUploaded.get(0).getOtherId());
        assertEquals(mine.getId(), unUploaded.get(1).getId());
        assertEquals("张三", unUploaded.get(1).getPersonalName());

        assertEquals(1, dao.queryBuilder().where(OfflineEntityDao.Properties.Status.eq(1))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq("d1"), OfflineEntityDao.Properties.DoctorId.isNull())
                .count());
        List<OfflineEntity> fail = dao.queryBuilder().where(OfflineEntityDao.Properties.Status.eq("2"))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq("d1"), OfflineEntityDao.Properties.DoctorId.isNull())
                .orderDesc(OfflineEntityDao.Properties.Id).limit(1).list();
        assertEquals("身份证号不存在", fail.get(0).getReason());
        assertEquals(4, dao.queryBuilder()
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq("d1"), OfflineEntityDao.Properties.DoctorId.isNull())
                .count());
        List<OfflineEntity> hypertensionOfA = dao.queryBuilder()
                .where(OfflineEntityDao.Properties.Cardid.eq("A"), OfflineEntityDao.Properties.Type.eq("0"))
                .whereOr(OfflineEntityDao.Properties.DoctorId.eq("d1"), OfflineEntityDao.Properties.DoctorId.isNull())
                .list();
        assertEquals(1, hypertensionOfA.size());
        assertEquals(1L, (long) hypertensionOfA.get(0).getOtherId());
    }

    @Test
    public void konsungResidentAndMeasurementAreFoundByDateAndUser() {
        KSPersonEntity person = new KSPersonEntity();
        person.setIdcard("330102199001011234");
        person.setName("李四");
        person.setSex(1);
        person.setLastCheckDate(new Date(1_600_000_000_000L));
        session().getKSPersonEntityDao().insert(person);
        ECGEntity ecg = new ECGEntity();
        ecg.setId(9001L);
        ecg.setHr(72);
        ecg.setRv5(1.25f);
        session().getECGEntityDao().insert(ecg);
        HealthMeasureEntity measure = new HealthMeasureEntity();
        measure.setUserId(person.getIdcard());
        measure.setUploadSign("0");
        measure.setEcgId(ecg.getId());
        session().getHealthMeasureEntityDao().insert(measure);
        session().clear();

        List<KSPersonEntity> found = session().getKSPersonEntityDao().queryBuilder()
                .where(KSPersonEntityDao.Properties.LastCheckDate.between(1_599_999_000_000L, 1_600_001_000_000L),
                        KSPersonEntityDao.Properties.Sex.eq(1)).list();
        assertEquals(1, found.size());
        assertEquals(new Date(1_600_000_000_000L), found.get(0).getLastCheckDate());
        assertEquals(0, session().getKSPersonEntityDao().queryBuilder()
                .where(KSPersonEntityDao.Properties.LastCheckDate.between(0L, 1_000L)).count());
        assertEquals("李四", session().getKSPersonEntityDao().load(person.getIdcard()).getName());

        HealthMeasureEntity back = session().getHealthMeasureEntityDao().queryBuilder().where(
                HealthMeasureEntityDao.Properties.UserId.eq(person.getIdcard()),
                HealthMeasureEntityDao.Properties.UploadSign.eq("0")).unique();
        assertEquals(72, back.getEcgEntity().getHr());
        assertEquals(1.25f, back.getEcgEntity().getRv5(), 0f);
    }
}
