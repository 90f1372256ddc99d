// Part of the stand-in for the app's servers (see Backend): what the server's pages in H5Activity and the JavaScript
// bridge call - the picture uploads (the image server and the signing system's), the QR scan's card look-up, the ID
// card OCR (it reads what a test's own call says a picture shows), the check of a chat partner's id, the orders
// for WeChat pay and Alipay (placed unpaid: the payment services pay nothing), and the recharge, payment list and
// payment result pages.
package backend;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class BridgeEndpoints {

    /** The image server (BaseConstant.imgUrl). */
    static final String IMG = "/imgserver/";
    /** The app id the app registers with WeChat. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");

    static void register(final Backend backend) {
        final Store store = backend.store;

        backend.on(IMG + "UploadFileOrImage/uploadImage.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String tag = request.param("tag");
                return Backend.ok(picture(backend, request, request.require("filePath"), tag == null ? "" : tag));
            }
        });

        backend.on(IMG + "UploadFileOrImage/ExeUploadFileOrImage.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                return Backend.ok(picture(backend, request, request.require("filePath"), ""));
            }
        });

        backend.on("/dsign/uploadImage.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = patientBy(store, "idCard", request.require("card_id"));
                if (patient == null) {
                    return Backend.fail("居民不存在");
                }
                return Backend.ok(picture(backend, request, "dsign/" + request.require("signsdetailid"),
                        request.require("tag")));
            }
        });

        backend.on(Backend.IMESSAGE + "UserInfoController/queryPatientByHisCardCode.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Patient patient = patientBy(store, "hisCardCode", request.require("hisCardCode"));
                if (patient == null) {
                    return Backend.fail("未查询到该就诊卡的患者");
                }
                return Backend.ok(patient.id);
            }
        });

        backend.on(Backend.PHS + "nbphs-mb/baseApp/personalEdit/getOcrIdcards.action", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Request.Part picture = request.files.get("pic");
                if (picture == null) {
                    throw new Backend.Failure("参数错误：缺少pic");
                }
                Store.Patient card;
                synchronized (store) {
                    card = store.idCardReadings.get(new String(picture.content, LATIN_1));
                }
                if (card == null) {
                    return Backend.fail("未识别到身份证");
                }
                Map<String, Object> read = new LinkedHashMap<String, Object>();
                read.put("name", card.name);
                read.put("gender", card.sex);
                read.put("birthday", card.birthday);
                read.put("id_card_number", card.idCard);
                return Backend.ok(read);
            }
        });

        backend.on(Backend.API + "users/judgeId.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String id = request.require("id");
                if (store.patient(id) != null) {
                    return Backend.ok("1");
                }
                if (store.doctor(id) != null) {
                    return Backend.ok("2");
                }
                return Backend.fail("用户不存在");
            }
        });

        Backend.Endpoint weChatOrder = new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<?, ?> trade = request.json(Map.class);
                String buyer = store.requireDoctor(Request.text(trade.get("buyer"))).id;
                Store.Order order = store.order(Request.text(trade.get("tradeId")), buyer,
                        amount(Request.text(trade.get("totalFee"))), "wechat");
                return Backend.ok(Backend.json(weChatPayInfo(order)));
            }
        };
        backend.on(Backend.API + "DoctorAccountRechargeController/sumbmitWeChatPayment.html", weChatOrder);
        backend.on(Backend.API + "standardDrugWeChatPay/drugWeChatPayment.html", weChatOrder);

        backend.on(Backend.API + "doctorAccountRecharge/weChatAppPay", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Order order = recharge(store, request, "wechat");
                Map<String, Object> pay = new LinkedHashMap<String, Object>();
                pay.put("payInfo", Backend.json(weChatPayInfo(order)));
                pay.put("callback", paySuccessPage(backend, order));
                return Backend.ok(Backend.json(pay));
            }
        });

        backend.on(Backend.API + "doctorAccountRecharge/aliAppPay", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) throws Exception {
                Store.Order order = recharge(store, request, "alipay");
                Map<String, Object> biz = new LinkedHashMap<String, Object>();
                biz.put("out_trade_no", order.tradeId);
                biz.put("total_amount", order.totalFee);
                biz.put("subject", "账户充值");
                String unsigned = "app_id=2016000000000000&biz_content=" + URLEncoder.encode(Backend.json(biz), "UTF-8")
                        + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&version=1.0";
                Map<String, Object> pay = new LinkedHashMap<String, Object>();
                // The payload declares sign_type=RSA2, for which Alipay expects a Base64 RSA
                // signature over SHA-256 made with the merchant's private key; this stub appends
                // an MD5 hex digest instead.
                pay.put("payInfo", unsigned + "&sign=" + sign(unsigned));
                pay.put("callback", paySuccessPage(backend, order));
                return Backend.ok(Backend.json(pay));
            }
        });

        backend.on(Backend.API + "countryDoctorTrade/aliPay.html", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Map<?, ?> trade = request.json(Map.class);
                String patientId = store.requirePatient(Request.text(trade.get("patientId"))).id;
                BigDecimal total = BigDecimal.ZERO;
                if (!(trade.get("tradeInfo") instanceof List) || ((List<?>) trade.get("tradeInfo")).isEmpty()) {
                    return Backend.fail("没有待支付的处方");
                }
                for (Object item : (List<?>) trade.get("tradeInfo")) {
                    total = total.add(new BigDecimal(amount(Request.text(((Map<?, ?>) item).get("price")))));
                }
                Store.Order order = store.order(null, patientId, total.setScale(2).toPlainString(), "alipay");
                // Alipay's wap payment form posts to Alipay's gateway, while the form built here
                // posts back to this server.
                return Backend.ok(backend.alipayForm(order) + "<script>document.forms['alipaysubmit'].submit();</script>");
            }
        });

        backend.on(Backend.API + "doctorAccountRecharge/view/jumpToRecharge", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Doctor doctor = store.requireDoctor(request.require("doctorId"));
                return Backend.page("账户充值", "<p>账户余额：" + doctor.balance + "元</p>");
            }
        });

        backend.on(Backend.API + "doctorAccountRecharge/view/jumpToPaySuccess", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                Store.Order order;
                synchronized (store) {
                    order = store.orders.get(request.require("out_trade_no"));
                }
                if (order == null) {
                    return Backend.fail("订单不存在");
                }
                return Backend.page("支付结果", "<p>订单" + order.tradeId + "：" + (order.paid ? "已支付" : "待支付") + "</p>");
            }
        });

        backend.on(Backend.API + "countryDoctorTrade/view/jumpToPaymentAll", new Backend.Endpoint() {
            @Override
            public Object answer(Request request) {
                String buyer = request.require("userId");
                StringBuilder rows = new StringBuilder();
                synchronized (store) {
                    for (Store.Order order : store.orders.values()) {
                        if (order.buyer.equals(buyer)) {
                            rows.append("<li>").append(order.tradeId).append(" ").append(order.totalFee).append("元 ")
                                    .append(order.paid ? "已支付" : "待支付").append("</li>");
                        }
                    }
                }
                return Backend.page("缴费", "<ul>" + rows + "</ul>");
            }
        });
    }

    /** Keeps the request's "file" under folder and answers where it is and the page's tag for it. */
    private static Map<String, Object> picture(Backend backend, Request request, String folder, String tag) {
        Request.Part file = request.files.get("file");
        if (file == null || file.content.length == 0) {
            throw new Backend.Failure("未收到图片");
        }
        String path = folder + "/" + file.filename;
        synchronized (backend.store) {
            backend.store.pictures.put(path, file.content);
        }
        Map<String, Object> picture = new LinkedHashMap<String, Object>();
        picture.put("imgPath", backend.url() + "imgserver/" + path);
        picture.put("tag", tag);
        return picture;
    }

    private static Store.Patient patientBy(Store store, String field, String value) {
        for (Store.Patient patient : store.patients()) {
            if (value.equals("idCard".equals(field) ? patient.idCard : patient.hisCardCode)) {
                return patient;
            }
        }
        return null;
    }

    /** A recharge of the doctor's account by totalFee yuan, placed unpaid. */
    private static Store.Order recharge(Store store, Request request, String channel) {
        String doctorId = store.requireDoctor(request.require("doctorId")).id;
        return store.order(null, doctorId, amount(request.require("totalFee")), channel);
    }

    /** What WeChat's PayReq is filled from, signed. */
    private static Map<String, Object> weChatPayInfo(Store.Order order) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("appid", WECHAT_APP_ID);
        info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        info.put("package", "Sign=WXPay");
        info.put("partnerid", "1000000001");
        info.put("prepayid", "wx" + order.tradeId);
        info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder unsigned = new StringBuilder();
        for (Map.Entry<String, Object> field : info.entrySet()) {
            unsigned.append(unsigned.length() == 0 ? "" : "&").append(field.getKey()).append('=').append(field.getValue());
        }
        // WeChat Pay's signature appends &key= and the merchant's API key to the sorted fields
        // before taking the MD5, whereas this stub hashes the fields alone. The fields were put in
        // ASCII order, as that signature requires.
        info.put("sign", sign(unsigned.toString()).toUpperCase());
        return info;
    }

    private static String paySuccessPage(Backend backend, Store.Order order) {
        return backend.url() + Backend.API.substring(1) + "doctorAccountRecharge/view/jumpToPaySuccess?out_trade_no="
                + order.tradeId;
    }

    /** A sum of money in yuan, two decimals; anything else fails. */
    private static String amount(String value) {
        try {
            BigDecimal amount = new BigDecimal(value == null ? "" : value.trim());
            if (amount.signum() <= 0) {
                throw new NumberFormatException();
            }
            return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            throw new Backend.Failure("金额错误");
        }
    }

    private static String sign(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
