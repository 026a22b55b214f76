// Stand-in for the app's remote APIs (stub server): a request.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One request as the handlers see it: original host, path below the host, decoded params, body. */
final class Req {
    final String method;
    final String host;
    /** Path below the host, without leading slash, e.g. "44-3" or "app-web/api/match/get_match". */
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final String body;

    Req(String method, String rawPath, String rawQuery, String body, String contentType) {
        this.method = method;
        String p = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        int slash = p.indexOf('/');
        String h = slash < 0 ? p : p.substring(0, slash);
        int colon = h.indexOf(':');
        this.host = (colon < 0 ? h : h.substring(0, colon)).toLowerCase();
        // Unlike HTTP path decoding, URLDecoder treats the text as form data, so a '+' in the path
        // becomes a space here.
        this.path = slash < 0 ? "" : decode(p.substring(slash + 1));
        this.body = body;
        addParams(rawQuery);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            addParams(body);
        }
    }

    static Req from(HttpExchange ex) throws IOException {
        return new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
                readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
    }

    /** The last non-empty value of name (a repeated key keeps its latest value), else "" or null. */
    String param(String name) {
        List<String> values = params.get(name);
        if (values == null) {
            return null;
        }
        for (int i = values.size() - 1; i >= 0; i--) {
            if (!values.get(i).isEmpty()) {
                return values.get(i);
            }
        }
        return "";
    }

    String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void addParams(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
