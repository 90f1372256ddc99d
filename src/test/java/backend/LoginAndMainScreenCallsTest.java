package backend;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.api.ApiRetrofit;
import com.dratemex.newdoctor.api.ApiService;
import com.dratemex.newdoctor.api.HttpResult;
import com.dratemex.newdoctor.api.HttpResultFunc;
import com.dratemex.newdoctor.entity.DoctorLoginEntity;
import com.dratemex.newdoctor.entity.JiayiNumEntity;
import com.dratemex.newdoctor.entity.JuminNumEntity;
import com.dratemex.newdoctor.entity.NewAppConfigEntity;
import com.dratemex.newdoctor.util.ConfigUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;

import static backend.SampleBackend.DOCTOR_ID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The calls that the login and the main screen make, through the app's ApiService, answered by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class LoginAndMainScreenCallsTest {

    private Backend backend;
    private ApiService api;

    @Before
    public void setUp() throws Exception {
        backend = SampleBackend.start();
        api = ApiRetrofit.getInstance().getApiService();
    }

    @Test
    public void knownDoctorLogsInAndGetsHisInformationAndResidents() throws Exception {
        assertEquals(DOCTOR_ID, get(api.loginByPhoneNo(SampleBackend.PHONE, SampleBackend.PASSWORD)).getDoctorId());
        DoctorLoginEntity login = get(api.loginByDoctorId(DOCTOR_ID));
        assertEquals("王建国", login.getDocName());
        NewAppConfigEntity config = login.getAppConfigEntity();
        assertEquals(backend.url(), config.getPhsIp());
        assertEquals("王建国", get(api.getPersonalInfo(DOCTOR_ID)).getDOCTORNAME());

        String token = new JSONObject(get(api.getToken(DOCTOR_ID))).optString("token");
        assertFalse(token.isEmpty());
        assertEquals(token, new JSONObject(get(api.getToken(DOCTOR_ID))).optString("token"));
        assertTrue(get(api.getFlag(DOCTOR_ID, "gxy")).endsWith("/hbpApp/JumpToHbpPlanList.html?o2oDoctorId=" + DOCTOR_ID));
        assertEquals("2.0.8", get(api.getVersionInfo("1", "")).getDesc());

        ConfigUtil.getInstance().put("databus_phsip", config.getPhsIp());
        JuminNumEntity residents = get(api.getJuminNum(DOCTOR_ID));
        assertEquals("5", residents.getTotalPersonal());
        assertEquals("2", residents.getLnrTotal());
        assertEquals("3", residents.getMbrq());
        JiayiNumEntity signed = get(api.getJiayiNum(DOCTOR_ID));
        assertEquals("4", signed.getAllNum());
        assertEquals("基础服务包", signed.getItems().get(0).getName());
        assertEquals("2", signed.getItems().get(1).getNumber());
    }

    @Test
    public void unknownDoctorOrWrongPasswordGetsTheErrorAnswer() {
        ConfigUtil.getInstance().put("databus_phsip", backend.url());
        assertEquals("账号或密码错误", error(api.loginByPhoneNo(SampleBackend.PHONE, "654321")));
        assertEquals("医生不存在", error(api.loginByDoctorId("404")));
        assertEquals("医生不存在", error(api.getPersonalInfo("404")));
        assertEquals("用户不存在", error(api.getToken("404")));
        assertEquals("未开通该服务", error(api.getFlag(DOCTOR_ID, "none")));
        assertEquals("医生不存在", error(api.getJuminNum("404")));
        assertEquals("暂无版本信息", error(api.getVersionInfo("9", "")));
    }

    private static <T> T get(Observable<HttpResult<T>> call) {
        return call.map(new HttpResultFunc<T>()).blockingFirst();
    }

    private static <T> String error(Observable<HttpResult<T>> call) {
        try {
            call.map(new HttpResultFunc<T>()).blockingFirst();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error answer");
    }
}
