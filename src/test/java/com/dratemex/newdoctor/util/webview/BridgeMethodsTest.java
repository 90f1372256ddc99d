/*
 * Calls the JavaScript bridge methods of the app's web screens directly on the JScriptInterface
 * registered as "pnumber" or "android". It then checks what those calls produce: screens started
 * or finished, results set, config values, local database rows, files, chat messages and backend
 * store contents. Each test gets a fresh backend from PageHost.start and an emptied
 * BaseConstant.openedActivitys, the static list of open screens that the finishing methods act on.
 * The ConfigUtil singleton and the local databases are shared with the app code under test.
 * Camera, location, geocoder and dialog answers are supplied through Robolectric shadows and the
 * PageHost and LoggedIn helpers.
 */
package com.dratemex.newdoctor.util.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.baidu.ocr.ui.camera.HealthCardCaptureActivity;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.R;
import com.dratemex.newdoctor.db.DBManager;
import com.dratemex.newdoctor.db.SQLiteTemplate;
import com.dratemex.newdoctor.db.TaiXinEveryMethod;
import com.dratemex.newdoctor.manager.MessageManager;
import com.dratemex.newdoctor.manager.NoticeManager;
import com.dratemex.newdoctor.model.IMMessage;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.ui.activity.ArticleActivity;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.activity.MainActivity;
import com.dratemex.newdoctor.ui.activity.NewFriendActivity;
import com.dratemex.newdoctor.ui.activity.SignActivity;
import com.dratemex.newdoctor.ui.activity.SuiFangTypeActivity;
import com.dratemex.newdoctor.ui.activity.chat.ShowWebImageActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.StringUtil;
import com.valledor.WebViewActivity;
import com.valledor.WebViewActivity1;
import com.valledor.WebViewActivity2;

import backend.Backend;
import backend.SampleBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.nextStarted;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.util.webview.PageHost.await;
import static com.dratemex.newdoctor.util.webview.PageHost.bridge;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bridge methods, each called as the server's page calls it on its screen's JScriptInterface. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BridgeMethodsTest {

    /**
     * A new backend for each test; URLs and the store checks are taken from it.
     */
    private Backend backend;
    private String page;

    @Before
    public void setUp() throws Exception {
        backend = PageHost.start();
        // The list is static and outlives a single test, so it is cleared here. That way the
        // counted finishes in pagesOpenAndClose see only that test's screens.
        BaseConstant.openedActivitys.clear();
        page = BaseConstant.BaseUrl + "business/view/home";
    }

    @Test
    public void pagesOpenAndClose() throws Exception {
        H5Activity first = open(page), second = open(page + "?p=2");
        JScriptInterface js = bridge(second, "pnumber");
        js.jumpNewActivity(page + "?p=3", "1");
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(page + "?p=3", next.getStringExtra("url"));
        assertEquals("1", next.getStringExtra("hideTitle"));
        // An empty URL starts nothing.
        js.jumpNewActivity("");
        assertNull(shadowOf(second).getNextStartedActivity());
        // The page's status "2" comes back under "statu", with result code 5.
        js.finishCurrentActivityForResult("2");
        assertEquals(5, shadowOf(second).getResultCode());
        assertEquals("2", shadowOf(second).getResultIntent().getStringExtra("statu"));
        assertTrue(second.isFinishing());

        H5Activity third = open(page + "?p=4");
        bridge(third, "pnumber").jumpNewActivityAndFinishOldActivity(page + "?p=5");
        assertEquals(page + "?p=5", shadowOf(third).getNextStartedActivity().getStringExtra("url"));
        assertTrue(third.isFinishing());

        H5Activity fourth = open(page + "?p=6"), fifth = open(page + "?p=7");
        // With a count of 2, the two most recently opened screens still on the list are finished,
        // fourth and fifth here, and first stays open.
        bridge(fifth, "pnumber").finishSomeAndJumpNewActivity(page + "?p=8", "", 2);
        assertEquals(page + "?p=8", shadowOf(fifth).getNextStartedActivity().getStringExtra("url"));
        assertTrue(fourth.isFinishing() && fifth.isFinishing());
        assertFalse(first.isFinishing());
        // Finishing all includes first, which leaves the open-screen list empty.
        bridge(first, "pnumber").finishAllAndJumpNewActivity(page + "?p=9", "");
        assertEquals(page + "?p=9", shadowOf(first).getNextStartedActivity().getStringExtra("url"));
        assertTrue(first.isFinishing());
        assertTrue(BaseConstant.openedActivitys.isEmpty());
    }

    @Test
    public void stateIsKeptAndAnswered() {
        H5Activity screen = open(page);
        JScriptInterface js = bridge(screen, "pnumber");
        // An empty doctor ID is refused with a toast, and the ID from the sample login is kept.
        js.setDoctorId("");
        assertEquals("doctorId is null", ShadowToast.getTextOfLatestToast());
        assertEquals(DOCTOR_ID, js.getDoctorId());
        js.setDoctorId("80028499");
        assertEquals("80028499", js.getDoctorId());
        // The mobile parameters are the screen height in pixels, as a string.
        assertEquals(String.valueOf(screen.getResources().getDisplayMetrics().heightPixels), js.getMobileParams());

        // Updating the area code also closes the screen with RESULT_OK.
        js.updateAreaCode("330203");
        assertEquals("330203", ConfigUtil.getInstance().getAreaCode());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void doctorsLocationIsAnswered() throws Exception {
        // The permission and a last known GPS fix are set before the main screen starts, so the
        // first answer comes from the stored fix.
        shadowOf(BaseApp.mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) BaseApp.mApp.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(121.55, 29.87));
        // The main screen holds the geocoder read below, so it must exist before the location
        // changes.
        MainActivity main = LoggedIn.mainScreen();
        JScriptInterface js = bridge(open(page), "pnumber");
        // Longitude comes before latitude, joined by a comma.
        assertEquals("121.55,29.87", js.getLongitudeAndLatitude());

        Address ningbo = new Address(Locale.CHINA);
        ningbo.setLocality("宁波市");
        // The shadowed geocoder answers every lookup with this one address. The simulated fix then
        // updates the position, and the city is filled in later, so it is awaited.
        shadowOf((Geocoder) ReflectionHelpers.getField(main, "mGeocoder")).setFromLocation(Collections.singletonList(ningbo));
        shadowOf(locations).simulateLocation(fix(121.62, 29.92));
        ShadowLooper.idleMainLooper();
        assertEquals("121.62,29.92", js.getLongitudeAndLatitude());
        LoggedIn.await(() -> "宁波市".equals(js.getCity()));
    }

    /**
     * Longitude is the first parameter, matching the order the bridge answers in.
     */
    private static Location fix(double longitude, double latitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        return fix;
    }

    @Test
    public void nativeScreensOpen() throws Exception {
        H5Activity screen = open(page);
        JScriptInterface js = bridge(screen, "pnumber");
        js.jumpNewFriendActivity();
        // Each check takes the next started intent, so the order of calls must match the order of
        // starts.
        assertEquals(NewFriendActivity.class.getName(), started(screen));
        js.jumpToSuiFangPatient();
        Intent followUps = shadowOf(screen).getNextStartedActivity();
        assertEquals(SuiFangTypeActivity.class.getName(), followUps.getComponent().getClassName());
        assertEquals("2", followUps.getStringExtra("suifang_tag"));
        js.jumpToSignActivity();
        assertEquals(SignActivity.class.getName(), started(screen));
        // The scan screen is started only after the main looper runs.
        js.jumpScanQrCode("healthCard");
        ShadowLooper.idleMainLooper();
        assertEquals(HealthCardCaptureActivity.class.getName(), started(screen));

        // The title in the chat URI is the patient's name percent-encoded in UTF-8.
        js.DocjumpToTalk("李秀英", "10001");
        Intent chat = nextStarted(screen);
        assertEquals("rong://com.dratemex.newdoctor/conversation/private?targetId=10001&title=%E6%9D%8E%E7%A7%80%E8%8B%B1",
                chat.getDataString());
        // This chat is started from the application context, so its intent is read from BaseApp's
        // shadow, and the chat info is stored with ID Z01.
        js.JumpToUserTalk("10002", "Z01", "2", "1", "张伟", "55", "男", "330201196807250013", "10002");
        assertEquals("张伟", shadowOf(BaseApp.mApp).getNextStartedActivity().getStringExtra("PATIENT_NAME"));
        assertEquals("Z01", ConfigUtil.getInstance().getCurrentChatInfo().getId());

        // An archive photo is seeded for resident 10001 so the face comparison has something to
        // match against.
        backend.store.files.put("photo/archive-10001.jpg", LoggedIn.photo(400, 300, false));
        backend.store.patient("10001").photo = "photo/archive-10001.jpg";
        String face = backend.url() + "ncdms-third-web/faceRec/FaceCompare.action?personalid=";
        js.jumpToFaceRecognition(face + "10001", "faceChecked");
        ShadowLooper.idleMainLooper();
        Thread.sleep(1000); // the camera takes a moment: the app names its photos by the second
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, false));
        String checked = await(screen, "javascript:faceChecked('");
        // The prefix "javascript:faceChecked('" is 24 characters and the call ends with "')". So a
        // URL of "javascript:faceChecked('92.5')" gives the score 92.5, which must be at least 80.
        assertTrue(checked, Double.parseDouble(checked.substring(24, checked.length() - 2)) >= 80);
        // Resident 10009 is not in the store, so the comparison ends with a toast instead of a
        // script call.
        js.jumpToFaceRecognition(face + "10009", "faceChecked");
        ShadowLooper.idleMainLooper();
        Thread.sleep(1000);
        LoggedIn.camera(screen, LoggedIn.photo(640, 480, false));
        LoggedIn.await("the resident looked up", () -> "居民不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void messagesAndNoticesAreKeptLocally() {
        JScriptInterface js = bridge(open(page), "pnumber");
        // The message is stored under the sender's JID with "consult.patient.info.both" put in
        // front of its text.
        js.saveFromMessage("头痛三天，血压偏高", "2024-05-08 09:30:00", "p10001");
        List<IMMessage> kept = MessageManager.getInstance(BaseApp.mApp).getMessageListByFrom(StringUtil.getJidByName("p10001"), 1, 10);
        assertEquals("consult.patient.info.both头痛三天，血压偏高", kept.get(0).getContent());

        SQLiteTemplate db = SQLiteTemplate.getInstance(DBManager.getInstance(BaseApp.mApp, "TaiXin.db"), false);
        // Earlier rows may exist, so the count is taken relative to this baseline. Of the three
        // type-7 rows added, the two with status 1 are counted.
        int before = js.getUnReadNoticeCountByType(7);
        notice(db, 7, "p10001", 1);
        notice(db, 7, "p10002", 1);
        notice(db, 7, "p10002", 0);
        assertEquals(before + 2, js.getUnReadNoticeCountByType(7));
        assertEquals(NoticeManager.getInstance(BaseApp.mApp).getUnReadNoticeCountByTypeAndFrom(7, "p10002"),
                js.getUnReadNoticeCountByTypeAndFrom(7, "p10002"));
    }

    @Test
    public void picturesAreTakenUploadedAndShown() throws Exception {
        H5Activity screen = open(BaseConstant.BaseUrl + "dsign/view/signDetail");
        JScriptInterface js = bridge(screen, "pnumber");
        // The last character of the backend URL is dropped, so paths can be joined with a leading
        // slash.
        String base = backend.url().substring(0, backend.url().length() - 1);
        // The first card number is uploaded and handed to setImagePic with a dsign/S01 image URL.
        String handed = upload(screen, js, base, "330201195003120026", "javascript:setImagePic(");
        assertTrue(handed, handed.startsWith("javascript:setImagePic('" + base + "/imgserver/dsign/S01/") && handed.endsWith("','idCardImg')"));
        assertEquals(1, backend.store.pictures.size());
        // The second card number ends in refreshUploadImage and leaves the stored picture count at
        // 1.
        upload(screen, js, base, "330201000000000000", "javascript:refreshUploadImage(");
        assertEquals(1, backend.store.pictures.size());

        js.selectImgFromCamera("doctor/cert", "certImg");
        // The camera is started for result code 17.
        assertEquals(17, PageHost.forResult(screen).requestCode);

        js.showImage(base + "/imgserver/doctor/cert/1.jpg");
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowWebImageActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals(base + "/imgserver/doctor/cert/1.jpg", shown.getStringExtra("image"));
    }

    @Test
    public void requestsAreSentIntoTheConversation() throws Exception {
        String drug = "{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"patientSex\":\"女\",\"patientAge\":\"74\","
                + "\"diagnosis\":\"I10,高血压\",\"patientDrugGroupList\":[{\"usageName\":\"口服\",\"frequencyName\":\"每日一次\","
                + "\"usageDay\":\"7\",\"patientDrugItemList\":[{\"drugName\":\"硝苯地平缓释片\",\"packageSpec\":\"10mg*30\","
                + "\"packageNum\":\"1\",\"packageUnit\":\"盒\"}]}]}";
        String lis = "{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"sum\":\"35\",\"hisLisReqItems\":[{\"reqContentName\":\"血常规\",\"price\":\"35\"}]}";
        String pacs = "{\"userId\":\"10001\",\"patientName\":\"李秀英\",\"sum\":\"80\",\"hisPacsRequestItems\":[{\"reqContent\":\"心电图\",\"hisPacsPrice\":\"80\"}]}";
        // Each request screen gets a title and a redirect URL for patient 10001, and its bridge is
        // registered as "android".
        Activity drugs = open(WebViewActivity2.class, request(WebViewActivity2.class, "用药申请"));
        bridge(drugs, "android").patientDrugSendMsg(drug, "D01");
        Activity tests = open(WebViewActivity1.class, request(WebViewActivity1.class, "检验申请"));
        bridge(tests, "android").hisLisSendMsg(lis, "L01");
        Activity exams = open(WebViewActivity.class, request(WebViewActivity.class, "检查申请"));
        bridge(exams, "android").hisPacsSendMsg(pacs, "P01");
        // Idling lets the three sends finish before the history is read.
        ShadowLooper.idleMainLooper();

        // The newest message comes first: index 0 is the exam request sent last, then the lab
        // request, then the drug advice. The request ID is carried as the message extra.
        List<Message> sent = sent("10001");
        assertEquals("P01", ((TextMessage) sent.get(0).getContent()).getExtra());
        assertTrue(((TextMessage) sent.get(0).getContent()).getContent().startsWith("检查申请单(P01)"));
        assertTrue(((TextMessage) sent.get(1).getContent()).getContent().contains("检验项目：血常规"));
        String advice = ((TextMessage) sent.get(2).getContent()).getContent();
        // The advice names the diagnosis without its code and ends with the signed-in doctor's
        // name.
        assertTrue(advice, advice.startsWith("用药建议(D01)") && advice.contains("初步诊断：高血压") && advice.endsWith("开单医生: 王建国"));
        assertTrue(drugs.isFinishing() && tests.isFinishing() && exams.isFinishing());
    }

    @Test
    public void articleIsShared() {
        H5Activity screen = open(page);
        // An empty article URL opens nothing.
        bridge(screen, "pnumber").SharingDoctorArticle("", "高血压饮食", "少盐");
        assertNull(shadowOf(screen).getNextStartedActivity());
        bridge(screen, "pnumber").SharingDoctorArticle(page + "?article=9", "高血压饮食", "少盐");
        Intent article = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(page + "?article=9", article.getStringExtra("URL"));
        assertEquals("高血压饮食", article.getStringExtra("title"));
    }

    @Test
    public void fetalHeartRecordingIsDeletedWithItsSound() throws Exception {
        // Each recording has its own small file and row, so deleting TX-1 can be checked against
        // TX-2, which must stay.
        TaiXinEveryMethod records = new TaiXinEveryMethod(BaseApp.mApp);
        File sound = new File(BaseApp.mApp.getFilesDir(), "tx-1.wav"), other = new File(BaseApp.mApp.getFilesDir(), "tx-2.wav");
        for (File file : new File[]{sound, other}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{'R', 'I', 'F', 'F'});
            }
        }
        records.StopInsertData("140,142", "3", "2024-05-08", "左下", sound.getPath(), "2024-05-08", "0", "TX-1");
        records.StopInsertData("138,140", "2", "2024-05-09", "右下", other.getPath(), "2024-05-09", "0", "TX-2");

        bridge(open(page), "pnumber").deleteLocalFetalHeartRecording("TX-1");
        assertFalse(sound.exists());
        assertNull(records.DoctorQueryData("TX-1"));
        assertTrue(other.exists());
        assertEquals(other.getPath(), records.DoctorQueryData("TX-2").getSoundfilepath());
    }

    @Test
    public void medicalCareLogsInAndOpensTheResidents() throws Exception {
        H5Activity login = open(BaseConstant.medicalCareUrl + "login");
        JScriptInterface js = bridge(login, "pnumber");
        // A medical-care login stores the doctor ID and the role under "dratemex_role", then opens
        // the main screen.
        js.medicalCareLogin("H0017", "护士");
        assertEquals("H0017", ConfigUtil.getInstance().getDoctorId());
        assertEquals("护士", ConfigUtil.getInstance().get("dratemex_role", ""));
        assertEquals(MainActivity.class.getName(), started(login));

        // Opening residents switches the stored doctor ID to the one given.
        js.jumpToResident(BaseConstant.medicalCareUrl + "residents", "H0018");
        assertEquals("H0018", ConfigUtil.getInstance().getDoctorId());
        assertEquals(BaseConstant.medicalCareUrl + "residents", shadowOf(login).getNextStartedActivity().getStringExtra("url"));

        // The doctor info is cleared so the name checked later can only come from this login.
        ConfigUtil.getInstance().putDoctorInfo(null);
        // Doctor ID "404" is unknown to the backend, so a toast appears and no screen starts.
        js.medicalBindLogin("王建国", "1", "404", SampleBackend.PHONE, "医生");
        LoggedIn.await("the login refused", () -> "登录失败医生不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        js.medicalBindLogin("王建国", "1", DOCTOR_ID, SampleBackend.PHONE, "医生");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals("王建国", ConfigUtil.getInstance().getDoctorInfo().getDocName());
        // The chat token stored after login is the one the backend issued for this doctor.
        assertEquals(backend.store.token(DOCTOR_ID), ConfigUtil.getInstance().get("dratemex_rongyunToken", ""));
        assertTrue(login.isFinishing());
    }

    /**
     * This takes the next started intent, so each call checks exactly one start.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The URL names the same patient 10001 that the request payloads use as userId.
     */
    private static Intent request(Class<? extends Activity> screen, String title) {
        return new Intent(BaseApp.mApp, screen).putExtra("TITLE", title)
                .putExtra("url", BaseConstant.BaseUrl + "business/view/redirectPage?flag=3&doctorId=" + DOCTOR_ID + "&patientId=10001");
    }

    /** The signing page's UpLoadImg: a photo of the resident's card taken and sent to the signing system. */
    private static String upload(H5Activity screen, JScriptInterface js, String base, String card, String handed) throws Exception {
        // The photo dialog's take-picture button starts the camera. A photo is then written to the
        // file named in the config before the result is returned.
        js.UpLoadImg("idCardImg", "dsign", base, "330201", card, "S01");
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.paizhao).performClick();
        ShadowActivity.IntentForResult camera = PageHost.forResult(screen);
        PageHost.photo(new File(BaseConstant.ImageFilePath + ConfigUtil.getInstance().get("CAMERA_FILE_NAME", "")));
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // The call waits for the page URL that starts with the given script prefix.
        return await(screen, handed);
    }

    /**
     * One row in im_notice, with the given type, sender and status.
     */
    private static void notice(SQLiteTemplate db, int type, String from, int status) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("notice_from", from);
        values.put("status", status);
        db.insert("im_notice", values);
    }

    /** The messages kept in the conversation with userId, the latest first. */
    private static List<Message> sent(String userId) {
        final List<Message> sent = new ArrayList<>();
        // The history is read from the newest message, up to 10 of them. Idling the looper lets
        // the callback fill the list before it is returned, and an error leaves the list empty.
        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, userId, -1, 10,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        sent.addAll(messages);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                });
        ShadowLooper.idleMainLooper();
        return sent;
    }
}
