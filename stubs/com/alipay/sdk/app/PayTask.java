// Stands in for Alipay's app payment task, a billing stand-in: payV2 answers unpaid (resultStatus "4000",
// 订单支付失败) unless a test has called setPaid(true); then it answers "9000" with the order's out_trade_no and
// total_amount (read from the order string's biz_content) in alipay_trade_app_pay_response.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;
    private static int tradeSeq;

    /** The test's way in: a test's own call makes the orders it is given paid. */
    public static void setPaid(boolean pay) {
        paid = pay;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        if (!paid) {
            return result;
        }
        try {
            JSONObject biz = new JSONObject();
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals("biz_content")) {
                    biz = new JSONObject(URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JSONObject response = new JSONObject();
            response.put("trade_no", System.currentTimeMillis() + "" + (++tradeSeq));
            response.put("out_trade_no", biz.optString("out_trade_no"));
            response.put("total_amount", biz.optString("total_amount"));
            result.put("result", new JSONObject().put("alipay_trade_app_pay_response", response).toString());
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
