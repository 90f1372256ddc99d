/*
 * Checks the two background services that fill the local resident tables. ClearUserService empties
 * the old rows, and DownloadService fetches a zip from the fake backend, unpacks it and writes its
 * CSV rows into the database; the kangShang extra selects the kiosk table instead. Each test puts
 * a zip built in memory into the backend store, starts the services directly through Robolectric
 * and then waits on the broadcast actions they send, because the work is not known to be done when
 * startCommand returns.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.entity.db.GUserEntity;
import com.dratemex.newdoctor.entity.db.KSPersonEntity;
import com.dratemex.newdoctor.service.ClearUserService;
import com.dratemex.newdoctor.service.DownloadService;
import com.dratemex.newdoctor.ui.LoggedIn;

import backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The residents' package downloaded, unpacked and stored, and the old residents cleared, as the screens start them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ServicesTest {

    /**
     * Fresh for each test from LoggedIn.backend(); its store holds the zip files the service
     * downloads.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LoggedIn.backend();
    }

    @Test
    public void offlineResidentsReplaceTheOldOnes() throws Exception {
        // One existing resident, so the clear step has a row to remove before the new ones arrive.
        BaseApp.mApp.getDaoSession().getGUserEntityDao().insert(new GUserEntity(null, "9", "旧居民", "男", "19500101",
                "330201195001010011", "0", "0", "", ""));
        backend.store.files.put("download/residents.zip", zip("residents.csv",
                "10001,李秀英,女,19500312,330201195003120026,1,20240401,0,\n"
                        + "10002,张伟,男,19680725,330201196807250013,1,20240405,1,20240405\n"));

        // as OffLineMainActivity starts them (the old residents are cleared while the package downloads)
        start(ClearUserService.class, new Intent(BaseApp.mApp, ClearUserService.class));
        // Waiting for an empty table before starting the download fixes the order: a clear that
        // ran after the insert could also remove the new rows and break the count of two.
        LoggedIn.await("the old residents cleared", () -> BaseApp.mApp.getDaoSession().getGUserEntityDao().count() == 0);
        start(DownloadService.class, new Intent(BaseApp.mApp, DownloadService.class)
                .putExtra("downUrl", backend.url() + "download/residents.zip").putExtra("fileName", "residents.zip"));

        // The test waits on the database broadcast and only then checks the download and unzip
        // ones, which must have been sent by that point.
        LoggedIn.await("the residents stored", () -> actions().contains("com.lance.user.db.finish"));
        List<GUserEntity> residents = BaseApp.mApp.getDaoSession().getGUserEntityDao().loadAll();
        assertEquals(2, residents.size());
        // The assertions expect loadAll to return the rows in the order the CSV lists them, so
        // index 0 is the first row.
        assertEquals("李秀英", residents.get(0).getName());
        assertEquals("1", residents.get(1).getIsFollowTnb());
        assertTrue(actions().contains("com.lance.user.download.finish"));
        assertTrue(actions().contains("com.lance.user.unzip.finish"));
    }

    @Test
    public void kioskResidentsAreStoredByIdCard() throws Exception {
        // Kiosk rows use a shorter layout than the offline package, with five fields and dashed
        // birth dates.
        backend.store.files.put("download/ks_residents.zip", zip("ks_residents.csv",
                "B1,王芳,女,1993-05-08,330201199305080047\nB2,陈国强,男,1945-11-30,330201194511300019\n"));

        // as KSDownloadPersonActivity starts it
        Intent intent = new Intent(BaseApp.mApp, DownloadService.class).putExtra("downUrl", backend.url()
                + "download/ks_residents.zip").putExtra("fileName", "ks_residents.zip").putExtra("kangShang", true);
        // With kangShang set to true, the rows land in the KSPersonEntity table, which the
        // assertions below read, rather than in GUserEntity.
        start(DownloadService.class, intent);

        LoggedIn.await("the residents stored", () -> actions().contains("com.lance.user.db.finish"));
        // The kiosk table is keyed by the ID-card number, so load() with that string finds the
        // row.
        KSPersonEntity chen = BaseApp.mApp.getDaoSession().getKSPersonEntityDao().load("330201194511300019");
        assertEquals("陈国强", chen.getName());
        // The sex text from the CSV is stored as an integer, and the male row reads back as 1.
        assertEquals(1, (int) chen.getSex());
        assertEquals(2, BaseApp.mApp.getDaoSession().getKSPersonEntityDao().count());
    }

    /**
     * create() followed by startCommand(0, 1) runs onCreate and then onStartCommand with no flags
     * and start id 1, as a real service start would.
     */
    private static void start(Class<? extends android.app.Service> service, Intent intent) {
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    /**
     * Collects the action of every broadcast the application has sent so far in this test, so it
     * can be called repeatedly while waiting.
     */
    private static List<String> actions() {
        List<String> actions = new ArrayList<String>();
        for (Intent broadcast : shadowOf(BaseApp.mApp).getBroadcastIntents()) {
            actions.add(broadcast.getAction());
        }
        return actions;
    }

    /**
     * Builds a zip with one entry in memory. The CSV text is encoded as GB2312, so the Chinese
     * names read back correctly only if the service decodes it with the same charset.
     */
    private static byte[] zip(String name, String csv) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(csv.getBytes(Charset.forName("GB2312")));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
