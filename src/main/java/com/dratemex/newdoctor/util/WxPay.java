/*
 * Starts a WeChat payment in two steps: wxPay posts the trade as JSON to a server endpoint chosen
 * by bmorzj, and on a successful reply wechatPay turns the returned signing fields into a PayReq
 * and sends it to the WeChat app. Both steps share the static api handle, which wechatPay
 * recreates only if it is still null. Before the request, bmorzj and orderNo are also stored in
 * BaseConstant statics.
 */
package com.dratemex.newdoctor.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.LogUtils;
import com.dratemex.newdoctor.BaseConstant;
import com.dratemex.newdoctor.model.Trade;
import com.dratemex.newdoctor.util.net.AsyncTaskInterface;
import com.dratemex.newdoctor.util.net.Utils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WxPay {
    private static IWXAPI api;

    public static void wxPay(final Activity currentActivity, final Context context, String totalFee, final String bmorzj, String orderNo) {

        // A new handle is created and registered on every call, replacing any earlier one in the
        // static field.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

        BaseConstant.bmorzj = bmorzj;
        BaseConstant.orderNo = orderNo;

        final String doctorId = ConfigUtil.getInstance().getDoctorId();

        String url = "";

        // "1" selects account recharge and "2" selects the standard prescription-drug payment; any
        // other value leaves url unset, and a null bmorzj throws here.
        if (bmorzj.equals("1")) {//当前是账户充值
            url = BaseConstant.BaseUrl + "DoctorAccountRechargeController/sumbmitWeChatPayment.html";
        } else if (bmorzj.equals("2")) {//当前是标准处方药支付

            url = BaseConstant.BaseUrl + "standardDrugWeChatPay/drugWeChatPayment.html";
        }

        // The fee, the doctor id from ConfigUtil as buyer, and the order number as trade id are
        // serialized with Gson as the post body.
        Trade trade = new Trade();
        trade.setTotalFee(totalFee);
        trade.setBuyer(doctorId);
        trade.setTradeId(orderNo);

        Utils.post(context, url, new Gson().toJson(trade), new AsyncTaskInterface.OnHttpCallBack() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result, Boolean success, String msg) {
                // Only a true success flag leads to the WeChat call; a JSON parse error there is
                // just printed, and the user sees nothing.
                if (success) {
                    //拿到支付的信息
                    LogUtils.d("支付信息result=" + result + "msg=" + msg);
                    try {
                        wechatPay(currentActivity, context, result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    LogUtils.d("获取订单信息失败");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onCancelled() {

            }
        });
    }

    public static void wechatPay(Activity activity, Context context, String result) throws JSONException {
        PayReq req = new PayReq();

        if (api == null) {

            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            // 将应用的appId注册到微信
            api.registerApp("YOUR_WECHAT_APP_ID");
        }

        // 判断是否安装微信客户端且版本支持支付

        boolean isPayAPI = api.getWXAppSupportAPI() >= 570425345;

        // Below the fixed minimum API level only this toast is shown, and the activity stays open.
        if (!isPayAPI) {
            Toast.makeText(context, "您没有安装微信或者微信版本太低", Toast.LENGTH_SHORT).show();
        } else {
            // The result must hold appid, noncestr, package, partnerid, prepayid, timestamp and
            // sign; a missing key throws JSONException, and the casts need string values.
            JSONObject json = new JSONObject(result);
            req.appId = json.getString("appid");
            req.nonceStr = (String) json.get("noncestr");
            req.packageValue = (String) json.get("package");
            req.partnerId = (String) json.get("partnerid");
            req.prepayId = (String) json.get("prepayid");
            req.timeStamp = json.getString("timestamp");
            req.sign = json.getString("sign");
            api.sendReq(req);

            Toast.makeText(context, "正在加载,请稍后...", Toast.LENGTH_SHORT).show();

            // The activity closes right after sendReq, so the payment outcome is not handled here.
            activity.finish();
        }
    }

}
