// Stands in for the app's servers (the doctor app's API, the public-health workstation, dataBus, imessage...): one
// HTTP server on 127.0.0.1 over an in-memory Store, answering at the full paths the app builds, in the shapes it
// parses ({"success","msg","result"} for Retrofit's HttpResult and the xUtils / Utils callers). start() runs it on a
// free port and points the system property newdoctor.server at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Backend {

    /** Path prefixes of the addresses the app names (each keeps its path when newdoctor.server is set). */
    public static final String API = "/doctor-app/doctorapp/";
    public static final String DATABUS = "/dataBus/";
    public static final String IMESSAGE = "/imessage/";
    /** The workstation (phsIp / signIp of a doctor's configuration) answers at the server's root. */
    public static final String PHS = "/";

    /** What an endpoint does with a request: its answer, written as JSON (a String is written as it is). */
    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** Thrown by an endpoint for a wrong request: answered as {"success":false,"msg":message}. */
    public static class Failure extends RuntimeException {
        public Failure(String message) {
            super(message);
        }
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static Backend running;

    public final Store store = new Store();
    private final Map<String, Endpoint> endpoints = new ConcurrentHashMap<String, Endpoint>();
    private final HttpServer server;

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        DoctorEndpoints.register(this);
        ConsultEndpoints.register(this);
        ProfileEndpoints.register(this);
        KonsungEndpoints.register(this);
        BridgeEndpoints.register(this);
        DeviceEndpoints.register(this);
        PatientEndpoints.register(this);
        OfflineEndpoints.register(this);
        FetalEndpoints.register(this);
        server.start();
    }

    /** Starts the server once (later calls give the running one) and sets newdoctor.server to its address. */
    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("newdoctor.server", running.url());
        return running;
    }

    /** scheme://host:port/ of this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves path (the full path, e.g. API + "authorized/loginByDoctorId") with endpoint. A path ending in "/"
     *  serves every path in that folder that has no endpoint of its own; an answer null is answered 404, a byte[]
     *  is written as it is. */
    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves folder (e.g. "/photo/") from the store's files, each under its path less the leading "/". */
    public void files(String folder) {
        on(folder, new Endpoint() {
            @Override
            public Object answer(Request request) {
                synchronized (store) {
                    return store.files.get(request.path.substring(1));
                }
            }
        });
    }

    /** {"success":true,"msg":"","result":result} */
    public static Map<String, Object> ok(Object result) {
        return answer(true, "", result);
    }

    /** {"success":true,"msg":msg,"result":null}: the answer an HttpResultWithoutResult reads. */
    public static Map<String, Object> done(String msg) {
        return answer(true, msg, null);
    }

    /** {"success":false,"msg":msg,"result":null} */
    public static Map<String, Object> fail(String msg) {
        return answer(false, msg, null);
    }

    private static Map<String, Object> answer(boolean success, String msg, Object result) {
        Map<String, Object> answer = new LinkedHashMap<String, Object>();
        answer.put("success", success);
        answer.put("msg", msg);
        answer.put("result", result);
        return answer;
    }

    /** A page of the server: its title and body in HTML. */
    public static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }

    /** The form that hands an unpaid order to Alipay's payment page. */
    public String alipayForm(Store.Order order) {
        return "<form name=\"alipaysubmit\" method=\"post\" action=\"" + url()
                + "alipay/wapPay.html\"><input type=\"hidden\" name=\"out_trade_no\" value=\"" + order.tradeId
                + "\"/><input type=\"hidden\" name=\"total_amount\" value=\"" + order.totalFee
                + "\"/><input type=\"submit\" value=\"确认支付 " + order.totalFee + "元\"/></form>";
    }

    public static String json(Object value) {
        return GSON.toJson(value);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            Request request = new Request(exchange);
            Endpoint endpoint = endpoints.get(request.path);
            if (endpoint == null) {
                endpoint = endpoints.get(request.path.substring(0, request.path.lastIndexOf('/') + 1));
            }
            answer = endpoint == null ? null : endpoint.answer(request);
            if (answer == null) {
                code = 404;
                answer = fail("接口不存在：" + request.path);
            }
        } catch (Failure e) {
            answer = fail(e.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = fail("服务器错误：" + e);
        }
        byte[] body = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : json(answer)).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : (answer instanceof String ? "text/plain" : "application/json") + ";charset=UTF-8");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(code, body.length == 0 || head ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        if (!head) {
            out.write(body);
        }
        out.close();
    }
}
