// Stands in for xUtils 2's com.lidroid.xutils.HttpUtils: sends a request over HttpURLConnection on a background
// thread and reports its start, progress and answer (or failure) to the RequestCallBack on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUtils {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Pattern CHARSET = Pattern.compile("charset=([\\w-]+)", Pattern.CASE_INSENSITIVE);

    private int connTimeout;
    private int soTimeout;

    public HttpUtils(int connTimeout) {
        this.connTimeout = connTimeout;
        this.soTimeout = connTimeout;
    }

    public void configTimeout(int timeout) {
        connTimeout = timeout;
    }

    public void configSoTimeout(int timeout) {
        soTimeout = timeout;
    }

    /** Answers are not cached here, so there is no expiry to keep. */
    public void configCurrentHttpCacheExpiry(long expiry) {
    }

    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
                         final RequestCallBack<T> callBack) {
        final int connectTimeout = connTimeout;
        final int readTimeout = soTimeout;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) new URL(encode(url)).openConnection();
                    conn.setConnectTimeout(connectTimeout);
                    conn.setReadTimeout(readTimeout);
                    conn.setRequestMethod(method.name());
                    HttpEntity entity = null;
                    if (params != null) {
                        for (Map.Entry<String, String> header : params.getHeaders().entrySet()) {
                            conn.setRequestProperty(header.getKey(), header.getValue());
                        }
                        entity = params.getBodyEntity();
                    }
                    if (method == HttpRequest.HttpMethod.POST) {
                        conn.setDoOutput(true);
                        if (entity != null && entity.getContentType() != null
                                && conn.getRequestProperty("Content-Type") == null) {
                            conn.setRequestProperty("Content-Type", entity.getContentType().getValue());
                        }
                        OutputStream out = conn.getOutputStream();
                        if (entity != null) {
                            entity.writeTo(out);
                        }
                        out.close();
                        if (entity != null) {
                            final long length = entity.getContentLength();
                            // Upload progress comes only once, after the whole body is written,
                            // with current equal to total; xUtils reports it in steps while the
                            // body is being written.
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onLoading(length, length, true);
                                }
                            });
                        }
                    }
                    final int code = conn.getResponseCode();
                    if (code >= 300) {
                        final String reason = code + " " + conn.getResponseMessage();
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onFailure(new HttpException(reason), reason);
                            }
                        });
                        return;
                    }
                    final long total = conn.getContentLengthLong();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    InputStream in = conn.getInputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        body.write(buf, 0, n);
                    }
                    in.close();
                    final long current = body.size();
                    String type = conn.getContentType();
                    Matcher charset = CHARSET.matcher(type == null ? "" : type);
                    @SuppressWarnings("unchecked")
                    final T result = (T) body.toString(charset.find() ? charset.group(1) : "UTF-8");
                    // Download progress comes only once, after the whole answer is read, just
                    // before onSuccess; xUtils reports it in steps while the answer is still
                    // arriving.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onLoading(total < 0 ? current : total, current, false);
                            callBack.onSuccess(new ResponseInfo<T>(result));
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e), e.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        });
    }

    /** The url with its spaces and characters outside ASCII percent-encoded (UTF-8), as xUtils sends it. */
    private static String encode(String url) throws java.io.UnsupportedEncodingException {
        StringBuilder encoded = new StringBuilder();
        for (int i = 0; i < url.length(); i = url.offsetByCodePoints(i, 1)) {
            int c = url.codePointAt(i);
            if (c > ' ' && c < 127) {
                encoded.append((char) c);
            } else {
                for (byte b : new String(Character.toChars(c)).getBytes("UTF-8")) {
                    encoded.append(String.format("%%%02X", b & 0xFF));
                }
            }
        }
        return encoded.toString();
    }
}
