package com.dratemex.newdoctor.ui.activity.konsung;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.util.CommonUtil;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;

import backend.Backend;
import backend.SampleBackend;

/** What the kiosk tests share: the backend with its sample doctor, a logged-in kiosk, local residents. */
final class KsKit {

    private KsKit() {
    }

    /** The backend stand-in, and the kiosk logged in as the sample doctor (what KSLoginActivity stores). */
    static Backend loggedIn() throws Exception {
        // a new EventBus for each test: the screens earlier tests left open get no events
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // The field is static, so the owner argument is null. Setting it to null makes the next
        // EventBus.getDefault() build a new bus.
        bus.set(null, null);
        Backend backend = SampleBackend.start();
        // Runs before the login is saved, because clearAll would also wipe the doctor and URL
        // written below.
        ConfigUtil.getInstance().clearAll();
        DoctorLoginEntity doctor = new DoctorLoginEntity();
        doctor.setDoctorId(SampleBackend.DOCTOR_ID);
        doctor.setDocName("王建国");
        CommonUtil.saveLoginInfo(doctor);
        // Points the app at this backend's URL. It must come after clearAll.
        ConfigUtil.getInstance().put("databus_phsip", backend.url());
        return backend;
    }

    /** A resident kept in the kiosk's local database. */
    static KSPersonEntity resident(String name, String idcard) {
        KSPersonEntity person = new KSPersonEntity();
        person.setName(name);
        person.setIdcard(idcard);
        // Sex is 1 only when the number decodes to "M"; anything else is stored as 0.
        person.setSex(CommonUtil.getBirAgeSex(idcard).get("sexCode").equals("M") ? 1 : 0);
        person.setBirthday(CommonUtil.getBirAgeSex(idcard).get("birthday"));
        // This is a plain insert, so each idcard may be added only once per test. Other tests load
        // residents by idcard.
        BaseApp.mApp.getDaoSession().getKSPersonEntityDao().insert(person);
        return person;
    }
}
