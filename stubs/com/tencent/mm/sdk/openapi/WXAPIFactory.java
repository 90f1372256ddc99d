// Stands in for WeChat's open SDK entry point, a billing stand-in: the WeChat it hands out takes payment requests
// and answers each, as WeChat does, by starting the app's <package>.wxapi.WXPayEntryActivity with the result:
// cancelled (-2), paid (0) only if a test has called setPaid(true).
package com.tencent.mm.sdk.openapi;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    /** The API level from which WeChat takes payment requests. */
    private static final int PAY_SUPPORTED_SDK_INT = 0x22000001;
    private static final String ERR_CODE = "_wxapi_baseresp_errcode";
    private static boolean paid;

    /** The test's way in: a test's own call makes WeChat pay the requests it is sent. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    public static IWXAPI createWXAPI(final Context context, final String appId) {
        return new IWXAPI() {
            private boolean registered;

            public boolean registerApp(String id) {
                registered = appId == null || appId.equals(id);
                return registered;
            }

            public int getWXAppSupportAPI() {
                return PAY_SUPPORTED_SDK_INT;
            }

            /** True when the request reached WeChat, which then answers the app's payment screen in the running app. */
            public boolean sendReq(PayReq req) {
                if (!registered || req.prepayId == null) {
                    return false;
                }
                Application app = ActivityThread.currentApplication();
                app.startActivity(new Intent().setClassName(app, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(ERR_CODE, paid ? 0 : -2));
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (!intent.hasExtra(ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(ERR_CODE, -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
