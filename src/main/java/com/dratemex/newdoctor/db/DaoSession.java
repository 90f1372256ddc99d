/*
 * Builds a per-session set of entity DAOs from the configs a DaoMaster registered. The constructor
 * copies each config, gives the copy an identity scope of the requested type, builds the DAO on
 * that copy with a back reference to this session, and finally maps each entity class to its DAO.
 * Callers then either take a specific DAO through its getter or use the base class's generic
 * entity methods, which find the DAO through that class mapping. clear empties every cached entity
 * of this session at once, since the identity scopes live in the copied configs held here.
 */
package com.dratemex.newdoctor.db;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.dratemex.newdoctor.entity.db.DiabetesAdjustPharmacy;
import com.dratemex.newdoctor.entity.db.DiabetesOfflineFlowUpEntity;
import com.dratemex.newdoctor.entity.db.DiabetesPharmacy;
import com.dratemex.newdoctor.entity.db.DiabetesRollOut;
import com.dratemex.newdoctor.entity.db.ECGEntity;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.HdDiseaseManageHypertension;
import com.dratemex.newdoctor.entity.db.HdPersonalAdjustPharmacy;
import com.dratemex.newdoctor.entity.db.HdPersonalPharmacy;
import com.dratemex.newdoctor.entity.db.HdPersonalRollOut;
import com.dratemex.newdoctor.entity.db.HealthCheckDrugEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckHospitalEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckOldmanSelfCareEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckSickbedEntity;
import com.dratemex.newdoctor.entity.db.HealthCheckVaccinateEntity;
import com.dratemex.newdoctor.entity.db.HealthMeasureEntity;
import com.dratemex.newdoctor.entity.db.HealthOfflineCheckEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.entity.db.OfflineEntity;
import com.dratemex.newdoctor.entity.db.TCMEntity;
import com.dratemex.newdoctor.entity.db.UrineEntity;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned config copies; each carries the identity scope its DAO caches entities in,
     * which is why clear works through these fields rather than through the DAOs.
     */
    private final DaoConfig diabetesAdjustPharmacyDaoConfig;
    private final DaoConfig diabetesOfflineFlowUpEntityDaoConfig;
    private final DaoConfig diabetesPharmacyDaoConfig;
    private final DaoConfig diabetesRollOutDaoConfig;
    private final DaoConfig eCGEntityDaoConfig;
    private final DaoConfig gUserEntityDaoConfig;
    private final DaoConfig hdDiseaseManageHypertensionDaoConfig;
    private final DaoConfig hdPersonalAdjustPharmacyDaoConfig;
    private final DaoConfig hdPersonalPharmacyDaoConfig;
    private final DaoConfig hdPersonalRollOutDaoConfig;
    private final DaoConfig healthCheckDrugEntityDaoConfig;
    private final DaoConfig healthCheckHospitalEntityDaoConfig;
    private final DaoConfig healthCheckOldmanSelfCareEntityDaoConfig;
    private final DaoConfig healthCheckSickbedEntityDaoConfig;
    private final DaoConfig healthCheckVaccinateEntityDaoConfig;
    private final DaoConfig healthMeasureEntityDaoConfig;
    private final DaoConfig healthOfflineCheckEntityDaoConfig;
    private final DaoConfig kSPersonEntityDaoConfig;
    private final DaoConfig offlineEntityDaoConfig;
    private final DaoConfig tCMEntityDaoConfig;
    private final DaoConfig urineEntityDaoConfig;

    /**
     * One DAO per entity, built once in the constructor; the getters below hand back these same
     * instances on every call.
     */
    private final DiabetesAdjustPharmacyDao diabetesAdjustPharmacyDao;
    private final DiabetesOfflineFlowUpEntityDao diabetesOfflineFlowUpEntityDao;
    private final DiabetesPharmacyDao diabetesPharmacyDao;
    private final DiabetesRollOutDao diabetesRollOutDao;
    private final ECGEntityDao eCGEntityDao;
    private final GUserEntityDao gUserEntityDao;
    private final HdDiseaseManageHypertensionDao hdDiseaseManageHypertensionDao;
    private final HdPersonalAdjustPharmacyDao hdPersonalAdjustPharmacyDao;
    private final HdPersonalPharmacyDao hdPersonalPharmacyDao;
    private final HdPersonalRollOutDao hdPersonalRollOutDao;
    private final HealthCheckDrugEntityDao healthCheckDrugEntityDao;
    private final HealthCheckHospitalEntityDao healthCheckHospitalEntityDao;
    private final HealthCheckOldmanSelfCareEntityDao healthCheckOldmanSelfCareEntityDao;
    private final HealthCheckSickbedEntityDao healthCheckSickbedEntityDao;
    private final HealthCheckVaccinateEntityDao healthCheckVaccinateEntityDao;
    private final HealthMeasureEntityDao healthMeasureEntityDao;
    private final HealthOfflineCheckEntityDao healthOfflineCheckEntityDao;
    private final KSPersonEntityDao kSPersonEntityDao;
    private final OfflineEntityDao offlineEntityDao;
    private final TCMEntityDao tCMEntityDao;
    private final UrineEntityDao urineEntityDao;

    /**
     * Precondition: daoConfigMap must hold a config for every DAO class named below, as
     * DaoMaster's constructor registers them; a missing entry makes get return null and the clone
     * call throw. The steps run in a fixed order: configs first, then DAOs built on them, then the
     * entity-to-DAO mapping.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Keeps the database in the base class, where session-level inserts, loads, queries and
        // transactions run against it.
        super(db);

        // Cloning gives this session its own config, so two sessions from one DaoMaster never
        // share cached entities: loading row 5 in each yields two separate objects.
        diabetesAdjustPharmacyDaoConfig = daoConfigMap.get(DiabetesAdjustPharmacyDao.class).clone();
        // Must run before the DAO is constructed, because the DAO takes its identity scope from
        // the config at construction; with Session scope a second load of the same key returns the
        // cached object, with None nothing is cached.
        diabetesAdjustPharmacyDaoConfig.initIdentityScope(type);

        diabetesOfflineFlowUpEntityDaoConfig = daoConfigMap.get(DiabetesOfflineFlowUpEntityDao.class).clone();
        diabetesOfflineFlowUpEntityDaoConfig.initIdentityScope(type);

        diabetesPharmacyDaoConfig = daoConfigMap.get(DiabetesPharmacyDao.class).clone();
        diabetesPharmacyDaoConfig.initIdentityScope(type);

        diabetesRollOutDaoConfig = daoConfigMap.get(DiabetesRollOutDao.class).clone();
        diabetesRollOutDaoConfig.initIdentityScope(type);

        eCGEntityDaoConfig = daoConfigMap.get(ECGEntityDao.class).clone();
        eCGEntityDaoConfig.initIdentityScope(type);

        gUserEntityDaoConfig = daoConfigMap.get(GUserEntityDao.class).clone();
        gUserEntityDaoConfig.initIdentityScope(type);

        hdDiseaseManageHypertensionDaoConfig = daoConfigMap.get(HdDiseaseManageHypertensionDao.class).clone();
        hdDiseaseManageHypertensionDaoConfig.initIdentityScope(type);

        hdPersonalAdjustPharmacyDaoConfig = daoConfigMap.get(HdPersonalAdjustPharmacyDao.class).clone();
        hdPersonalAdjustPharmacyDaoConfig.initIdentityScope(type);

        hdPersonalPharmacyDaoConfig = daoConfigMap.get(HdPersonalPharmacyDao.class).clone();
        hdPersonalPharmacyDaoConfig.initIdentityScope(type);

        hdPersonalRollOutDaoConfig = daoConfigMap.get(HdPersonalRollOutDao.class).clone();
        hdPersonalRollOutDaoConfig.initIdentityScope(type);

        healthCheckDrugEntityDaoConfig = daoConfigMap.get(HealthCheckDrugEntityDao.class).clone();
        healthCheckDrugEntityDaoConfig.initIdentityScope(type);

        healthCheckHospitalEntityDaoConfig = daoConfigMap.get(HealthCheckHospitalEntityDao.class).clone();
        healthCheckHospitalEntityDaoConfig.initIdentityScope(type);

        healthCheckOldmanSelfCareEntityDaoConfig = daoConfigMap.get(HealthCheckOldmanSelfCareEntityDao.class).clone();
        healthCheckOldmanSelfCareEntityDaoConfig.initIdentityScope(type);

        healthCheckSickbedEntityDaoConfig = daoConfigMap.get(HealthCheckSickbedEntityDao.class).clone();
        healthCheckSickbedEntityDaoConfig.initIdentityScope(type);

        healthCheckVaccinateEntityDaoConfig = daoConfigMap.get(HealthCheckVaccinateEntityDao.class).clone();
        healthCheckVaccinateEntityDaoConfig.initIdentityScope(type);

        healthMeasureEntityDaoConfig = daoConfigMap.get(HealthMeasureEntityDao.class).clone();
        healthMeasureEntityDaoConfig.initIdentityScope(type);

        healthOfflineCheckEntityDaoConfig = daoConfigMap.get(HealthOfflineCheckEntityDao.class).clone();
        healthOfflineCheckEntityDaoConfig.initIdentityScope(type);

        kSPersonEntityDaoConfig = daoConfigMap.get(KSPersonEntityDao.class).clone();
        kSPersonEntityDaoConfig.initIdentityScope(type);

        offlineEntityDaoConfig = daoConfigMap.get(OfflineEntityDao.class).clone();
        offlineEntityDaoConfig.initIdentityScope(type);

        tCMEntityDaoConfig = daoConfigMap.get(TCMEntityDao.class).clone();
        tCMEntityDaoConfig.initIdentityScope(type);

        // After this last config, every scope is ready before any DAO below reads its config.
        urineEntityDaoConfig = daoConfigMap.get(UrineEntityDao.class).clone();
        urineEntityDaoConfig.initIdentityScope(type);

        // Each DAO gets its session-specific config and this session, so DAOs built here share one
        // database and one session.
        diabetesAdjustPharmacyDao = new DiabetesAdjustPharmacyDao(diabetesAdjustPharmacyDaoConfig, this);
        diabetesOfflineFlowUpEntityDao = new DiabetesOfflineFlowUpEntityDao(diabetesOfflineFlowUpEntityDaoConfig, this);
        diabetesPharmacyDao = new DiabetesPharmacyDao(diabetesPharmacyDaoConfig, this);
        diabetesRollOutDao = new DiabetesRollOutDao(diabetesRollOutDaoConfig, this);
        eCGEntityDao = new ECGEntityDao(eCGEntityDaoConfig, this);
        gUserEntityDao = new GUserEntityDao(gUserEntityDaoConfig, this);
        hdDiseaseManageHypertensionDao = new HdDiseaseManageHypertensionDao(hdDiseaseManageHypertensionDaoConfig, this);
        hdPersonalAdjustPharmacyDao = new HdPersonalAdjustPharmacyDao(hdPersonalAdjustPharmacyDaoConfig, this);
        hdPersonalPharmacyDao = new HdPersonalPharmacyDao(hdPersonalPharmacyDaoConfig, this);
        hdPersonalRollOutDao = new HdPersonalRollOutDao(hdPersonalRollOutDaoConfig, this);
        healthCheckDrugEntityDao = new HealthCheckDrugEntityDao(healthCheckDrugEntityDaoConfig, this);
        healthCheckHospitalEntityDao = new HealthCheckHospitalEntityDao(healthCheckHospitalEntityDaoConfig, this);
        healthCheckOldmanSelfCareEntityDao = new HealthCheckOldmanSelfCareEntityDao(healthCheckOldmanSelfCareEntityDaoConfig, this);
        healthCheckSickbedEntityDao = new HealthCheckSickbedEntityDao(healthCheckSickbedEntityDaoConfig, this);
        healthCheckVaccinateEntityDao = new HealthCheckVaccinateEntityDao(healthCheckVaccinateEntityDaoConfig, this);
        healthMeasureEntityDao = new HealthMeasureEntityDao(healthMeasureEntityDaoConfig, this);
        healthOfflineCheckEntityDao = new HealthOfflineCheckEntityDao(healthOfflineCheckEntityDaoConfig, this);
        kSPersonEntityDao = new KSPersonEntityDao(kSPersonEntityDaoConfig, this);
        offlineEntityDao = new OfflineEntityDao(offlineEntityDaoConfig, this);
        tCMEntityDao = new TCMEntityDao(tCMEntityDaoConfig, this);
        urineEntityDao = new UrineEntityDao(urineEntityDaoConfig, this);

        // Registration lets the base class's generic methods such as insert(entity) or load(class,
        // key) find the DAO from the entity's class; an entity class left out here cannot use
        // those generic methods.
        registerDao(DiabetesAdjustPharmacy.class, diabetesAdjustPharmacyDao);
        registerDao(DiabetesOfflineFlowUpEntity.class, diabetesOfflineFlowUpEntityDao);
        registerDao(DiabetesPharmacy.class, diabetesPharmacyDao);
        registerDao(DiabetesRollOut.class, diabetesRollOutDao);
        registerDao(ECGEntity.class, eCGEntityDao);
        registerDao(GUserEntity.class, gUserEntityDao);
        registerDao(HdDiseaseManageHypertension.class, hdDiseaseManageHypertensionDao);
        registerDao(HdPersonalAdjustPharmacy.class, hdPersonalAdjustPharmacyDao);
        registerDao(HdPersonalPharmacy.class, hdPersonalPharmacyDao);
        registerDao(HdPersonalRollOut.class, hdPersonalRollOutDao);
        registerDao(HealthCheckDrugEntity.class, healthCheckDrugEntityDao);
        registerDao(HealthCheckHospitalEntity.class, healthCheckHospitalEntityDao);
        registerDao(HealthCheckOldmanSelfCareEntity.class, healthCheckOldmanSelfCareEntityDao);
        registerDao(HealthCheckSickbedEntity.class, healthCheckSickbedEntityDao);
        registerDao(HealthCheckVaccinateEntity.class, healthCheckVaccinateEntityDao);
        registerDao(HealthMeasureEntity.class, healthMeasureEntityDao);
        registerDao(HealthOfflineCheckEntity.class, healthOfflineCheckEntityDao);
        registerDao(KSPersonEntity.class, kSPersonEntityDao);
        registerDao(OfflineEntity.class, offlineEntityDao);
        registerDao(TCMEntity.class, tCMEntityDao);
        registerDao(UrineEntity.class, urineEntityDao);
    }
    
    /**
     * Empties every entity cache of this session so later loads read rows from the database again
     * instead of returning cached objects; no rows are changed, and objects already held by
     * callers stay as they are. For example, after a row is changed by raw SQL, a Session-scope
     * load keeps returning the old cached object until clear runs.
     */
    public void clear() {
        // A config whose scope type is None has no cache to clear.
        diabetesAdjustPharmacyDaoConfig.clearIdentityScope();
        diabetesOfflineFlowUpEntityDaoConfig.clearIdentityScope();
        diabetesPharmacyDaoConfig.clearIdentityScope();
        diabetesRollOutDaoConfig.clearIdentityScope();
        eCGEntityDaoConfig.clearIdentityScope();
        gUserEntityDaoConfig.clearIdentityScope();
        hdDiseaseManageHypertensionDaoConfig.clearIdentityScope();
        hdPersonalAdjustPharmacyDaoConfig.clearIdentityScope();
        hdPersonalPharmacyDaoConfig.clearIdentityScope();
        hdPersonalRollOutDaoConfig.clearIdentityScope();
        healthCheckDrugEntityDaoConfig.clearIdentityScope();
        healthCheckHospitalEntityDaoConfig.clearIdentityScope();
        healthCheckOldmanSelfCareEntityDaoConfig.clearIdentityScope();
        healthCheckSickbedEntityDaoConfig.clearIdentityScope();
        healthCheckVaccinateEntityDaoConfig.clearIdentityScope();
        healthMeasureEntityDaoConfig.clearIdentityScope();
        healthOfflineCheckEntityDaoConfig.clearIdentityScope();
        kSPersonEntityDaoConfig.clearIdentityScope();
        offlineEntityDaoConfig.clearIdentityScope();
        tCMEntityDaoConfig.clearIdentityScope();
        urineEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, tied to this session's caches; the
     * same getter on another session returns a DAO with separate caches.
     */
    public DiabetesAdjustPharmacyDao getDiabetesAdjustPharmacyDao() {
        return diabetesAdjustPharmacyDao;
    }

    public DiabetesOfflineFlowUpEntityDao getDiabetesOfflineFlowUpEntityDao() {
        return diabetesOfflineFlowUpEntityDao;
    }

    public DiabetesPharmacyDao getDiabetesPharmacyDao() {
        return diabetesPharmacyDao;
    }

    public DiabetesRollOutDao getDiabetesRollOutDao() {
        return diabetesRollOutDao;
    }

    public ECGEntityDao getECGEntityDao() {
        return eCGEntityDao;
    }

    public GUserEntityDao getGUserEntityDao() {
        return gUserEntityDao;
    }

    public HdDiseaseManageHypertensionDao getHdDiseaseManageHypertensionDao() {
        return hdDiseaseManageHypertensionDao;
    }

    public HdPersonalAdjustPharmacyDao getHdPersonalAdjustPharmacyDao() {
        return hdPersonalAdjustPharmacyDao;
    }

    public HdPersonalPharmacyDao getHdPersonalPharmacyDao() {
        return hdPersonalPharmacyDao;
    }

    public HdPersonalRollOutDao getHdPersonalRollOutDao() {
        return hdPersonalRollOutDao;
    }

    public HealthCheckDrugEntityDao getHealthCheckDrugEntityDao() {
        return healthCheckDrugEntityDao;
    }

    public HealthCheckHospitalEntityDao getHealthCheckHospitalEntityDao() {
        return healthCheckHospitalEntityDao;
    }

    public HealthCheckOldmanSelfCareEntityDao getHealthCheckOldmanSelfCareEntityDao() {
        return healthCheckOldmanSelfCareEntityDao;
    }

    public HealthCheckSickbedEntityDao getHealthCheckSickbedEntityDao() {
        return healthCheckSickbedEntityDao;
    }

    public HealthCheckVaccinateEntityDao getHealthCheckVaccinateEntityDao() {
        return healthCheckVaccinateEntityDao;
    }

    public HealthMeasureEntityDao getHealthMeasureEntityDao() {
        return healthMeasureEntityDao;
    }

    public HealthOfflineCheckEntityDao getHealthOfflineCheckEntityDao() {
        return healthOfflineCheckEntityDao;
    }

    public KSPersonEntityDao getKSPersonEntityDao() {
        return kSPersonEntityDao;
    }

    public OfflineEntityDao getOfflineEntityDao() {
        return offlineEntityDao;
    }

    public TCMEntityDao getTCMEntityDao() {
        return tCMEntityDao;
    }

    public UrineEntityDao getUrineEntityDao() {
        return urineEntityDao;
    }

}
