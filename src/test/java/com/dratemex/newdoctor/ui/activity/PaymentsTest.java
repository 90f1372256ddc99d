/*
 * Starts the page host's backend before each test and clears the paid flag on PayTask after each
 * one, so Alipay answers unpaid unless a test sets the flag. Each test calls the bridge methods of
 * a server page, mostly under the "pnumber" interface, the way the page would. It then follows the
 * screens those calls start and checks the toasts, the orders in the backend store, and which
 * screens finish. The flows covered are recharge, WeChat pay, Alipay, the prescription payment
 * page and the payment list.
 */
package com.dratemex.newdoctor.ui.activity;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.dratemex.newdoctor.BaseApp;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.model.PatientPay;
import com.dratemex.newdoctor.ui.LoggedIn;
import com.dratemex.newdoctor.util.webview.JScriptInterface;
import com.dratemex.newdoctor.util.webview.PageHost;

import backend.Backend;
import backend.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static backend.SampleBackend.DOCTOR_ID;
import static com.dratemex.newdoctor.ui.LoggedIn.nextStarted;
import static com.dratemex.newdoctor.ui.LoggedIn.open;
import static com.dratemex.newdoctor.util.webview.PageHost.await;
import static com.dratemex.newdoctor.util.webview.PageHost.bridge;
import static com.dratemex.newdoctor.util.webview.PageHost.open;
import static com.dratemex.newdoctor.util.webview.PageHost.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Payments from the server's pages: recharge, WeChat pay and Alipay (whose services pay nothing), the payment page and list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PaymentsTest {

    private Backend backend;
    private String api;

    @Before
    public void setUp() throws Exception {
        backend = PageHost.start();
        api = BaseConstant.BaseUrl;
    }

    @After
    public void unpaid() {
        // setPaid is called on the PayTask class itself, so the flag lives beyond a single test
        // unless it is cleared here.
        PayTask.setPaid(false);
    }

    @Test
    public void rechargePageOpensFromTheAccountPageAndCloses() throws Exception {
        H5Activity account = open(api + "personCenter/view/account");
        String url = api + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID;
        // Opening the recharge screen also finishes the account page.
        bridge(account, "pnumber").jumpRechargePay(url);
        Intent asked = shadowOf(account).getNextStartedActivity();
        assertTrue(account.isFinishing());

        RechargePayActivity recharge = open(RechargePayActivity.class, asked);
        // Waits until the recharge screen's web view has loaded the requested URL.
        assertEquals(url, await(recharge, url));
        ((RechargePayActivity.PayJavaScriptInterface) shadowOf(webView(recharge)).getJavascriptInterface("hu")).abort();
        assertTrue(recharge.isFinishing());

        // A URL with no page behind it makes the screen load the local reload asset and register
        // an "error" interface.
        RechargePayActivity missing = open(RechargePayActivity.class, new Intent(BaseApp.mApp, RechargePayActivity.class)
                .putExtra("url", api + "doctorAccountRecharge/view/none"));
        await(missing, "file:///android_asset/reload.html");
        assertTrue(shadowOf(webView(missing)).getJavascriptInterface("error") instanceof RechargePayActivity.Jscript_Error);
    }

    @Test
    public void weChatPayPlacesTheOrderButPaysNothing() throws Exception {
        H5Activity recharge = open(api + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID);
        // A fee of "50" is stored on the order as "50.00", with two decimals.
        bridge(recharge, "pnumber").jumpToWeChatPayActivity("R20240508001", "50", "1");
        // This toast is the sign that the order was placed.
        LoggedIn.await("the order placed", () -> "正在加载,请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(recharge.isFinishing());
        Store.Order order = backend.store.orders.get("R20240508001");
        assertEquals("50.00", order.totalFee);
        assertFalse(order.paid);

        H5Activity page = open(api + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID);
        // Doctor id 404 is unknown, so the order is refused with "下单失败" and the page stays open.
        bridge(page, "pnumber").jumpToWeChatPay(api + "doctorAccountRecharge/weChatAppPay?doctorId=404&totalFee=20");
        LoggedIn.await("the order refused", () -> "下单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        bridge(page, "pnumber").jumpToWeChatPay(api + "doctorAccountRecharge/weChatAppPay?doctorId=" + DOCTOR_ID + "&totalFee=20");
        LoggedIn.await("the page closed", page::isFinishing);
        // After a successful order, the callback URL kept in BaseConstant points at the
        // pay-success page for the trade.
        assertTrue(BaseConstant.weCallBack.contains("jumpToPaySuccess?out_trade_no="));
        // There are two orders: one from jumpToWeChatPayActivity and one from the accepted
        // jumpToWeChatPay; the refused request added none.
        assertEquals(2, backend.store.orders.size());
        assertFalse(backend.store.orders.values().iterator().next().paid);
    }

    @Test
    public void alipayAnswersUnpaidUnlessTheTestPays() throws Exception {
        H5Activity page = open(api + "doctorAccountRecharge/view/jumpToRecharge?doctorId=" + DOCTOR_ID);
        JScriptInterface js = bridge(page, "pnumber");
        // With the flag unset, Alipay answers unpaid: a "支付失败" toast, no screen started, and the
        // page stays open.
        js.aliAppPay(api + "doctorAccountRecharge/aliAppPay?doctorId=" + DOCTOR_ID + "&totalFee=30");
        LoggedIn.await("the payment refused", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        assertNull(shadowOf(page).getNextStartedActivity());

        PayTask.setPaid(true);
        js.aliAppPay(api + "doctorAccountRecharge/aliAppPay?doctorId=" + DOCTOR_ID + "&totalFee=30");
        Intent result = nextStarted(page);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The second key in the order map is the order from the paid attempt; the first belongs to
        // the unpaid attempt above.
        String tradeNo = new ArrayList<>(backend.store.orders.keySet()).get(1);
        assertEquals(api + "doctorAccountRecharge/view/jumpToPaySuccess?out_trade_no=" + tradeNo, result.getStringExtra("url"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void prescriptionIsPaidOnThePaymentPage() throws Exception {
        List<PatientPay> pays = new ArrayList<>();
        PatientPay pay = new PatientPay();
        pay.setId("PD001");
        pay.setPrice("36.5");
        pay.setType("drug");
        pay.setState("待付费");
        pays.add(pay);
        // The payment page reads the prescription from BaseConstant.patientPays, so the list has
        // to be set before the page opens. A price of 36.5 becomes an order of 36.50.
        BaseConstant.patientPays = pays;
        H5Activity firms = open(api + "drugPlatForm/getAllAvaliableDrugFirmInfo_YW.html?patientDrugId=PD001");
        // Patient id 404 is unknown and gets "患者不存在"; with 10001 the payment screen starts.
        bridge(firms, "pnumber").alipay("330201001", "404");
        LoggedIn.await("the patient looked up", () -> "患者不存在".equals(ShadowToast.getTextOfLatestToast()));
        bridge(firms, "pnumber").alipay("330201001", "10001");
        Intent asked = nextStarted(firms);
        assertTrue(firms.isFinishing());

        PayWebViewActivity payment = open(PayWebViewActivity.class, asked);
        // The payment screen loads its pay form through loadDataWithBaseURL, so the form's HTML is
        // read from that call.
        String form = shadowOf(webView(payment)).getLastLoadDataWithBaseURL().data;
        Store.Order order = backend.store.orders.values().iterator().next();
        assertEquals("36.50", order.totalFee);
        // The form carries the order's trade id as a field value and shows the amount with two
        // decimals.
        assertTrue(form, form.contains("value=\"" + order.tradeId + "\"") && form.contains("确认支付 36.50元"));
        ((PayWebViewActivity.MyJavaScriptInterface) shadowOf(webView(payment)).getJavascriptInterface("hu")).abort();
        assertTrue(payment.isFinishing());
        assertFalse(order.paid);
    }

    @Test
    public void paymentListOpensAndGoesOnToTheNextPage() throws Exception {
        H5Activity page = open(api + "business/view/patientCenter");
        String list = api + "countryDoctorTrade/view/jumpToPaymentAll?userId=10001";
        // The list URL is loaded now; the second URL is the one the list opens next.
        bridge(page, "pnumber").jumpLoadUrlJumpUrlActivity(list, api + "business/view/paid");
        PaymentAllActivity payments = open(PaymentAllActivity.class, shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
        await(payments, list);
        ((PaymentAllActivity.MyJavaScriptInterface) shadowOf(webView(payments)).getJavascriptInterface("hu")).xiang();
        Intent next = shadowOf(payments).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(api + "business/view/paid", next.getStringExtra("url"));
        assertTrue(payments.isFinishing());
    }
}
