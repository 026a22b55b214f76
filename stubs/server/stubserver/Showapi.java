// Stand-in for the app's remote APIs (stub server): route.showapi.com.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** route.showapi.com: lottery draws (44-x), study items, health, heart tests and news search. */
final class Showapi {
    private static final AtomicInteger ENGLISH_CURSOR = new AtomicInteger();
    private static final AtomicInteger DONGMAN_CURSOR = new AtomicInteger();

    private Showapi() {
    }

    static Reply handle(Req r) {
        switch (r.path) {
            case "44-3":
                return latestDraw(r);
            case "44-6":
                return lotteryTypes();
            case "44-2":
                return drawHistory(r);
            case "1211-1":
                return english(r);
            case "1196-2":
                return idiom(r);
            case "1079-1":
                return dongman(r);
            case "90-87":
                return health(r);
            case "970-2":
                return heartTest(r);
            case "109-35":
                return newsSearch(r);
            default:
                return null;
        }
    }

    static Reply ok(JsonObject body) {
        if (!body.has("ret_code")) {
            body.addProperty("ret_code", 0);
        }
        return Reply.json(Json.obj("showapi_res_code", 0, "showapi_res_error", "", "showapi_res_body", body));
    }

    static Reply fail(String remark) {
        return ok(Json.obj("ret_code", -1, "remark", remark));
    }

    static JsonObject drawJson(Draws.Draw d) {
        return Json.obj("name", d.lottery.name, "code", d.lottery.code, "expect", d.expect,
                "openCode", d.openCode(), "time", Data.format(d.time, "yyyy-MM-dd HH:mm:ss"));
    }

    /** 44-3: the latest draw of code, or the draw with issue expect when one is given. */
    private static Reply latestDraw(Req r) {
        Draws.Lottery l = Draws.byCode(r.param("code"));
        if (l == null) {
            return fail("彩种编码不存在");
        }
        String expect = r.param("expect", "");
        for (Draws.Draw d : l.draws()) {
            if (expect.isEmpty() || expect.equals(d.expect)) {
                return ok(Json.obj("result", drawJson(d)));
            }
        }
        return fail("没有该期开奖信息");
    }

    /** 44-6: all lottery types showapi knows (national, two regional, two overseas). */
    private static Reply lotteryTypes() {
        List<JsonObject> result = new ArrayList<>();
        for (Draws.Lottery l : Draws.all()) {
            if (l.showapi) {
                result.add(Json.obj("code", l.code, "descr", l.name, "area", l.area, "issuer", l.issuer,
                        "notes", l.notes));
            }
        }
        return ok(Json.obj("result", result));
    }

    /** 44-2: up to count draws (default 20) of code, newest first, drawn at or before endTime. */
    private static Reply drawHistory(Req r) {
        Draws.Lottery l = Draws.byCode(r.param("code"));
        if (l == null) {
            return fail("彩种编码不存在");
        }
        LocalDateTime end = Data.CLOCK;
        String endTime = r.param("endTime", "").trim();
        if (!endTime.isEmpty()) {
            try {
                end = endTime.length() <= 10 ? java.time.LocalDate.parse(endTime).atTime(23, 59, 59)
                        : LocalDateTime.parse(endTime.replace(' ', 'T'));
            } catch (DateTimeParseException e) {
                return fail("endTime格式应为yyyy-MM-dd HH:mm:ss");
            }
        }
        int count = Math.max(1, Math.min(Draws.COUNT, r.intParam("count", 20)));
        List<JsonObject> result = new ArrayList<>();
        for (Draws.Draw d : l.draws()) {
            if (!d.time.isAfter(end) && result.size() < count) {
                result.add(drawJson(d));
            }
        }
        return ok(Json.obj("result", result));
    }

    /**
     * 1211-1: count sentences (default 10). With page, that page; without page the service acts
     * like the real random one: each call continues where the previous one stopped, wrapping.
     */
    private static Reply english(Req r) {
        List<JsonObject> all = Data.objects("showapi/english.json");
        int count = Math.max(1, Math.min(all.size(), r.intParam("count", 10)));
        return ok(Json.obj("data", window(all, r, count, ENGLISH_CURSOR)));
    }

    /** 1196-2: the idiom named by keyword (exact title first, then a title containing it). */
    private static Reply idiom(Req r) {
        String keyword = r.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            return ok(Json.obj("ret_code", -1, "ret_message", "keyword不能为空"));
        }
        JsonObject hit = null;
        for (JsonObject o : Data.objects("showapi/chengyu.json")) {
            String title = Json.str(o, "title");
            if (title.equals(keyword)) {
                hit = o;
                break;
            }
            if (hit == null && title.contains(keyword)) {
                hit = o;
            }
        }
        if (hit == null) {
            return ok(Json.obj("ret_code", 0, "ret_message", "没有查询到相关成语"));
        }
        return ok(Json.obj("ret_code", 0, "ret_message", "Success", "data", hit));
    }

    /** 1079-1: comics, maxResult per call (default 9); page like 1211-1. */
    private static Reply dongman(Req r) {
        List<JsonObject> all = Data.objects("showapi/dongman.json");
        int size = Math.max(1, Math.min(all.size(), r.intParam("maxResult", 9)));
        int page = r.intParam("page", 0);
        return ok(Json.obj("allNum", all.size(), "allPages", (all.size() + size - 1) / size, "maxResult", size,
                "currentPage", page > 0 ? page : 1, "result", window(all, r, size, DONGMAN_CURSOR)));
    }

    private static List<JsonObject> window(List<JsonObject> all, Req r, int size, AtomicInteger cursor) {
        int page = r.intParam("page", 0);
        if (page > 0) {
            return Data.slice(all, (page - 1) * size, size);
        }
        int start = cursor.getAndAdd(size);
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            out.add(all.get((start + i) % all.size()));
        }
        return out;
    }

    /** 90-87: health articles of category tid, page (default 1) of maxResult (default 5). */
    private static Reply health(Req r) {
        JsonObject cat = null;
        for (JsonObject c : Data.objects("showapi/health.json")) {
            if (Json.str(c, "tid").equals(r.param("tid", ""))) {
                cat = c;
            }
        }
        List<JsonObject> all = new ArrayList<>();
        if (cat != null) {
            for (JsonObject a : Json.objects(cat.get("list"))) {
                JsonObject item = a.deepCopy();
                item.addProperty("tid", Json.str(cat, "tid"));
                item.addProperty("tname", Json.str(cat, "tname"));
                // The .example top-level domain is reserved and never resolves on the public
                // internet, so these article links only open when the request goes through this
                // server.
                item.addProperty("url", "http://health.example/article/" + Json.str(a, "id") + ".html");
                all.add(item);
            }
        }
        return ok(Json.obj("pagebean", pagebean(all, r.intParam("page", 1), r.intParam("maxResult", 5))));
    }

    static JsonObject pagebean(List<JsonObject> all, int page, int size) {
        page = Math.max(1, page);
        size = Math.max(1, size);
        return Json.obj("allNum", all.size(), "allPages", (all.size() + size - 1) / size, "currentPage", page,
                "maxResult", size, "contentlist", Data.slice(all, (page - 1) * size, size));
    }

    /** 970-2: one heart test by id, its content as an HTML fragment. */
    private static Reply heartTest(Req r) {
        for (JsonObject t : Data.objects("showapi/heart.json")) {
            if (Json.str(t, "id").equals(r.param("id", ""))) {
                StringBuilder html = new StringBuilder("<h3>" + Json.str(t, "title") + "</h3><p>"
                        + Json.str(t, "intro") + "</p><ol>");
                for (String q : Json.strings(t.get("questions"))) {
                    html.append("<li>").append(q).append("</li>");
                }
                html.append("</ol><p>").append(Json.str(t, "result")).append("</p>");
                return ok(Json.obj("item", Json.obj("id", Json.str(t, "id"), "title", Json.str(t, "title"),
                        "img", Json.str(t, "img"), "content", html.toString())));
            }
        }
        return fail("测试不存在");
    }

    /**
     * 109-35 (AppConst.Showapi.news_search): news whose title, description or channel contains
     * title (all news when empty), optionally only channelName, page of maxResult (default 20).
     */
    private static Reply newsSearch(Req r) {
        String keyword = r.param("title", "").trim();
        String channel = r.param("channelName", "");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : Data.objects("showapi/news.json")) {
            boolean match = keyword.isEmpty() || Json.str(n, "title").contains(keyword)
                    || Json.str(n, "desc").contains(keyword) || Json.str(n, "channelName").contains(keyword);
            if (match && (channel.isEmpty() || channel.equals(Json.str(n, "channelName")))) {
                JsonObject item = n.deepCopy();
                List<JsonObject> images = new ArrayList<>();
                for (String url : Json.strings(n.get("imageurls"))) {
                    images.add(Json.obj("url", url, "width", 640, "height", 360));
                }
                item.add("imageurls", Json.arr(images));
                item.addProperty("havePic", !images.isEmpty());
                // The .example host reaches no public site; sent through this server, the .html
                // ending makes route answer it with Static.page.
                item.addProperty("link", "http://news.example/article/" + Json.str(n, "nid") + ".html");
                hits.add(item);
            }
        }
        return ok(Json.obj("pagebean", pagebean(hits, r.intParam("page", 1), r.intParam("maxResult", 20))));
    }
}
