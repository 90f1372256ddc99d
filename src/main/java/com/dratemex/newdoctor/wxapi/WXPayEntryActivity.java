/*
 * Receives the payment result from the WeChat SDK and reports it with a toast. On success it opens
 * a result page in H5Activity when a URL is known, then finishes.
 */
package com.dratemex.newdoctor.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.ui.activity.H5Activity;
import com.dratemex.newdoctor.ui.base.IBaseActivity;
import com.dratemex.newdoctor.util.ConfigUtil;
import com.dratemex.newdoctor.util.ToastUtil;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付结果：支付成功打开服务器给的页面（账户充值打开充值结果页），失败提示后关闭
 */
public class WXPayEntryActivity extends IBaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent reads the result out of the launch intent and calls onResp on this
        // activity.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // An errCode of 0 is the SDK's success code; every other code, including a user cancel,
        // counts as a failure.
        if (resp.errCode == 0) {
            ToastUtil.showToast("支付成功");
            String url = BaseConstant.weCallBack;
            // With no callback URL set and bmorzj equal to "1", the page URL is built from
            // BaseUrl, orderNo and the doctor id.
            if (url.equals("") && BaseConstant.bmorzj.equals("1")) {
                url = BaseConstant.BaseUrl + "doctorAccountRecharge/view/jumpToPaySuccess?out_trade_no=" + BaseConstant.orderNo
                        + "&doctorId=" + ConfigUtil.getInstance().getDoctorId();
            }
            if (!url.equals("")) {
                startActivity(new Intent(this, H5Activity.class).putExtra("url", url));
            }
        } else {
            ToastUtil.showToast("支付失败");
        }
        // Cleared on both paths, so a later payment does not reuse this URL.
        BaseConstant.weCallBack = "";
        finish();
    }
}
