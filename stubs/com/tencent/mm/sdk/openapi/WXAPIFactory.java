// Stands in for WeChat's open SDK entry point, a billing stand-in: the WeChat it hands out supports payment
// requests but pays none of them (sendReq answers false) unless a test has called setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The API level from which WeChat takes payment requests. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;
    private static boolean paid;

    /** The test's way in: a test's own call makes WeChat pay the requests it is sent. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    public static IWXAPI createWXAPI(Context context, final String appId) {
        return new IWXAPI() {
            private boolean registered;

            public boolean registerApp(String id) {
                registered = appId == null || appId.equals(id);
                return registered;
            }

            public int getWXAppSupportAPI() {
                return PAY_SUPPORTED_SDK_INT;
            }

            public boolean sendReq(PayReq req) {
                return registered && req.prepayId != null && paid;
            }
        };
    }
}
