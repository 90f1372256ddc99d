// Part of the stand-in for the app's servers (see Backend): one request as an endpoint reads it - the path, the
// query, a form (urlencoded or multipart, with its files) and a JSON body.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Request {

    /** A file sent in a multipart form. */
    public static class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] content;

        Part(String name, String filename, String contentType, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.content = content;
        }
    }

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    public final String method;
    public final String path;
    /** Query and form fields (multipart fields without a file too). */
    public final Map<String, String> params = new LinkedHashMap<String, String>();
    /** The files of a multipart form, by field name. */
    public final Map<String, Part> files = new LinkedHashMap<String, Part>();
    /** Every file of a multipart form, in order (several may share a field name). */
    public final java.util.List<Part> parts = new java.util.ArrayList<Part>();
    public final byte[] body;
    private final String contentType;

    Request(HttpExchange exchange) throws IOException {
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getRawPath();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        contentType = type == null ? "" : type;
        body = read(exchange.getRequestBody());
        decode(exchange.getRequestURI().getRawQuery());
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decode(new String(body, LATIN_1));
        } else if (contentType.startsWith("multipart/")) {
            Matcher boundary = BOUNDARY.matcher(contentType);
            if (boundary.find()) {
                multipart(boundary.group(1));
            }
        }
    }

    /** A field of the query or the form, or null. */
    public String param(String name) {
        return params.get(name);
    }

    /** A field that must be there and not be empty; otherwise the request fails with 参数错误. */
    public String require(String name) {
        String value = params.get(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Backend.Failure("参数错误：缺少" + name);
        }
        return value;
    }

    /** A field that must be a whole number; otherwise the request fails with 参数错误. */
    public int number(String name) {
        String value = require(name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Backend.Failure("参数错误：" + value);
        }
    }

    /** A value of a JSON body as text: "" for none, a whole number without ".0", trimmed. */
    public static String text(Object value) {
        return value == null ? "" : (value instanceof Double && ((Double) value) % 1 == 0
                ? String.valueOf(((Double) value).longValue()) : String.valueOf(value)).trim();
    }

    /** The body, as text. */
    public String text() {
        return new String(body, UTF_8);
    }

    /** The JSON body read into type (a bean, Map.class, JsonObject.class...). */
    public <T> T json(Class<T> type) {
        try {
            T value = new Gson().fromJson(text(), type);
            if (value == null) {
                throw new Backend.Failure("参数错误：请求内容为空");
            }
            return value;
        } catch (com.google.gson.JsonParseException e) {
            throw new Backend.Failure("参数错误：" + e.getMessage());
        }
    }

    private void decode(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private void multipart(String boundary) {
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(LATIN_1);
        int at = indexOf(data, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= data.length || (data[start] == '-' && data[start + 1] == '-')) {
                break;
            }
            start += 2;
            int next = indexOf(data, delimiter, start);
            int headersEnd = indexOf(data, "\r\n\r\n".getBytes(LATIN_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(data, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(data, headersEnd + 4, next);
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher filename = FILENAME.matcher(headers);
                if (filename.find()) {
                    Matcher type = TYPE.matcher(headers);
                    Part part = new Part(name.group(1), filename.group(1),
                            type.find() ? type.group(1) : "application/octet-stream", content);
                    files.put(name.group(1), part);
                    parts.add(part);
                } else {
                    params.put(name.group(1), new String(content, UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
