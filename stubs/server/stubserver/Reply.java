// Stand-in for the app's remote APIs (stub server): a reply.
package stubserver;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

/** A response: status, content type and bytes. */
final class Reply {
    final int status;
    final String type;
    final byte[] body;

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply json(JsonElement e) {
        return json(200, e);
    }

    static Reply json(int status, JsonElement e) {
        return text(status, "application/json;charset=utf-8", Json.write(e));
    }

    /** JSON, or callback(JSON) as JavaScript when a JSONP callback name is given. */
    static Reply jsonp(String callback, JsonElement e) {
        if (callback == null || callback.isEmpty()) {
            return json(e);
        }
        return text(200, "application/javascript;charset=utf-8", callback + "(" + Json.write(e) + ")");
    }

    static Reply text(int status, String type, String s) {
        return new Reply(status, type, s.getBytes(StandardCharsets.UTF_8));
    }

    static Reply html(int status, String title, String bodyHtml) {
        String t = Data.escapeHtml(title);
        return text(status, "text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + t
                + "</title></head><body><h1>" + t + "</h1>" + bodyHtml + "</body></html>");
    }

    static Reply notFound(Req r, String message) {
        return json(404, Json.obj("error", "not_found", "message", message, "host", r.host, "path", r.path));
    }
}
