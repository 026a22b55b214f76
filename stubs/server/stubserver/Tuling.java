// Stand-in for the app's remote APIs (stub server): the chat robot (openapi.tuling123.com).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Collections;
import java.util.Locale;

/**
 * openapi.tuling123.com openapi/api/v2 (POST JSON {perception:{inputText:{text}}, userInfo:{apiKey,
 * userId}}): a stand-in chat service that answers from the question: lottery names give that
 * lottery's latest draw, a few keywords have replies, anything else is answered by echoing it.
 */
final class Tuling {
    private Tuling() {
    }

    static Reply handle(Req r) {
        if (!r.path.equals("openapi/api/v2")) {
            return null;
        }
        if (!"POST".equals(r.method)) {
            return Reply.json(405, Json.obj("error", "method_not_allowed", "message", "use POST"));
        }
        JsonObject ask = Json.parseObject(r.body);
        JsonObject perception = ask == null ? null : ask.getAsJsonObject("perception");
        JsonObject input = perception == null ? null : perception.getAsJsonObject("inputText");
        String text = Json.str(input, "text", "").trim();
        if (text.isEmpty()) {
            return answer(4000, "请求参数格式错误：缺少perception.inputText.text");
        }
        String apiKey = Json.str(ask.getAsJsonObject("userInfo"), "apiKey", "");
        // Any non-empty apiKey is accepted here, whereas the real service checks that the key is
        // valid.
        if (apiKey.isEmpty()) {
            return answer(4001, "apiKey不能为空");
        }
        return answer(10004, reply(text));
    }

    private static Reply answer(int code, String text) {
        return Reply.json(Json.obj("intent", Json.obj("code", code), "results", Collections.singletonList(
                Json.obj("groupType", 1, "resultType", "text", "values", Json.obj("text", text)))));
    }

    static String reply(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (Draws.Lottery l : Draws.all()) {
            if (text.contains(l.name) || text.contains(l.name.replace("超级", "")) || lower.contains(l.code)) {
                Draws.Draw d = l.draws().get(0);
                return l.name + "最新一期（第" + d.expect + "期，" + Data.format(d.time, "M月d日")
                        + "）开奖号码是：" + d.number() + (d.back == null ? "" : " + " + d.referNumber()) + "。";
            }
        }
        if (text.contains("时间") || text.contains("几点")) {
            return "现在是" + Data.format(LocalDateTime.now(Data.ZONE), "HH:mm") + "。";
        }
        for (JsonObject o : Data.objects("tuling/replies.json")) {
            for (String key : Json.strings(o.get("keys"))) {
                if (lower.contains(key.toLowerCase(Locale.ROOT))) {
                    return Json.str(o, "reply");
                }
            }
        }
        return "你说的是“" + text + "”吗？这个问题我还在学习中，换个说法试试吧。";
    }
}
