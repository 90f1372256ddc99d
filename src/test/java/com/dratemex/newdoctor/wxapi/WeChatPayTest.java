/*
 * Drives a WeChat payment from a recharge page through WXPayEntryActivity, with
 * WXAPIFactory.setPaid choosing the answer WeChat gives. Each weChatPay() call opens a recharge
 * page whose bridge starts the payment screen, and the backend store ends with one order per call.
 * Unpaid, the screen toasts and closes with nothing started. Paid, it toasts, closes and opens an
 * H5Activity on the jumpToPaySuccess page for the trade number.
 */
package com.dratemex.newdoctor.wxapi;

import android.content.Intent;

import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.backend;
import static com.dratemex.newdoctor.ui.LoggedIn.bridge;
import static com.dratemex.newdoctor.ui.LoggedIn.mainScreen;
import static com.dratemex.newdoctor.ui.LoggedIn.nextStarted;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page's WeChat payment ends on the app's payment result screen: unpaid it says so and closes, paid it opens the callback page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WeChatPayTest {

    /**
     * The paid switch is static, so it is reset after each test to leave later tests unpaid.
     */
    @After
    public void unpaid() {
        WXAPIFactory.setPaid(false);
    }

    @Test
    public void weChatAnswersThePaymentScreen() throws Exception {
        // The backend is kept so its stored orders can be read afterwards.
        Backend backend = backend();
        mainScreen();

        // With paid false the screen toasts 支付失败, finishes and starts nothing.
        WXPayEntryActivity result = open(WXPayEntryActivity.class, weChatPay());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertNull(shadowOf(result).getNextStartedActivity());

        WXAPIFactory.setPaid(true);
        result = open(WXPayEntryActivity.class, weChatPay());
        Intent callback = nextStarted(result);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());
        assertEquals(H5Activity.class.getName(), callback.getComponent().getClassName());
        List<Store.Order> orders = new ArrayList<>(backend.store.orders.values());
        // There are two orders, one per weChatPay() call. The second, the paid run, is still
        // flagged unpaid in the store, and its trade id is what the success page receives.
        assertEquals(2, orders.size());
        assertFalse(orders.get(1).paid);
        assertEquals(BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToPaySuccess?out_trade_no=" + orders.get(1).tradeId,
                callback.getStringExtra("url"));

        // a recharge the page numbers itself: the server names no page, the order's own result page opens
        H5Activity page = open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID));
        // Here the page supplies its own trade number and an amount of 50, and the success URL
        // also carries doctorId.
        bridge(page).jumpToWeChatPayActivity("R20240508001", "50", "1");
        result = open(WXPayEntryActivity.class, nextStarted(page));
        assertEquals(BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToPaySuccess?out_trade_no=R20240508001&doctorId="
                + DOCTOR_ID, nextStarted(result).getStringExtra("url"));
    }

    /** A recharge page's bridge pays 20 yuan by WeChat; the screen WeChat answers. */
    private static Intent weChatPay() throws Exception {
        H5Activity page = open(H5Activity.class, new Intent(BaseApp.mApp, H5Activity.class)
                .putExtra("url", BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID));
        // The pay URL carries doctorId and totalFee; the page finishes once it has started
        // WXPayEntryActivity.
        bridge(page).jumpToWeChatPay(BaseConstant.BaseUrl + "doctorAccountRecharge/weChatAppPay?doctorId=" + DOCTOR_ID + "&totalFee=20");
        Intent answer = nextStarted(page);
        assertTrue(page.isFinishing());
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        return answer;
    }
}
