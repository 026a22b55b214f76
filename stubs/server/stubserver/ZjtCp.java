// Stand-in for the app's remote APIs (stub server): www.zjt-cp.com tip articles.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * www.zjt-cp.com trick articles: art/getMoreTypeArticlesByIds.action (param = JSON with ids and
 * lastestNum: one group per known id with its newest articles) and art/getArticleByPage.action
 * (param = JSON with categoryId, pageNum, pageSize), plus the article pages art/detail/{id}.html.
 */
final class ZjtCp {
    private static List<JsonObject> articles;

    private ZjtCp() {
    }

    static Reply handle(Req r) {
        switch (r.path) {
            case "art/getMoreTypeArticlesByIds.action":
                return byIds(r);
            case "art/getArticleByPage.action":
                return byPage(r);
            default:
                if (r.path.startsWith("art/detail/") && r.path.endsWith(".html")) {
                    return page(r.path.substring("art/detail/".length(), r.path.length() - ".html".length()));
                }
                return null;
        }
    }

    private static Reply byIds(Req r) {
        JsonObject p = Json.parseObject(r.param("param", ""));
        if (p == null) {
            return Reply.json(Json.obj("resultCode", "1", "resultMsg", "参数错误", "items", new ArrayList<>()));
        }
        int latest = Math.max(1, Json.num(p, "lastestNum", 5));
        List<JsonObject> items = new ArrayList<>();
        for (String id : Json.str(p, "ids", "").split(",")) {
            JsonObject cat = category(id.trim());
            if (cat == null) {
                continue;
            }
            List<JsonObject> children = of(Json.num(cat, "id", 0));
            items.add(Json.obj("id", Json.num(cat, "id", 0), "title", Json.str(cat, "title"),
                    "showMore", children.size() > latest, "children", Data.slice(children, 0, latest)));
        }
        return Reply.json(Json.obj("resultCode", "0", "resultMsg", "success", "items", items));
    }

    private static Reply byPage(Req r) {
        JsonObject p = Json.parseObject(r.param("param", ""));
        if (p == null) {
            return Reply.json(Json.obj("resultCode", "1", "resultMsg", "参数错误", "items", new ArrayList<>()));
        }
        JsonObject cat = category(Json.str(p, "categoryId", ""));
        List<JsonObject> all = cat == null ? new ArrayList<>() : of(Json.num(cat, "id", 0));
        int size = Math.max(1, Json.num(p, "pageSize", 20));
        int page = Math.max(1, Json.num(p, "pageNum", 1));
        return Reply.json(Json.obj("resultCode", "0", "resultMsg", "success", "total", all.size(),
                "pageNum", page, "pageSize", size, "items", Data.slice(all, (page - 1) * size, size)));
    }

    private static Reply page(String id) {
        for (JsonObject a : all()) {
            if (String.valueOf(a.get("id").getAsInt()).equals(id)) {
                return Reply.html(200, Json.str(a, "title"), "<p>阅读：" + a.get("readTimes").getAsInt()
                        + "</p><p>" + Data.escapeHtml(Json.str(a, "summary")) + "</p>");
            }
        }
        return Reply.html(404, "文章不存在", "<p>" + Data.escapeHtml(id) + "</p>");
    }

    private static JsonObject category(String id) {
        for (JsonObject c : Json.objects(Data.object("zjtcp/articles.json").get("categories"))) {
            if (String.valueOf(Json.num(c, "id", 0)).equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** Articles of one category, newest first. */
    private static List<JsonObject> of(int categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : all()) {
            if (a.get("categoryId").getAsInt() == categoryId) {
                out.add(a);
            }
        }
        return out;
    }

    private static synchronized List<JsonObject> all() {
        if (articles != null) {
            return articles;
        }
        // Articles are built from title templates in the data file, with a fixed summary sentence,
        // instead of being served as written articles the way the real site serves them.
        JsonObject root = Data.object("zjtcp/articles.json");
        List<String> topics = Json.strings(root.get("topics"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.objects(root.get("categories"))) {
            int cid = Json.num(c, "id", 0);
            for (int i = 0; i < Json.num(c, "count", 0); i++) {
                int id = cid * 1000 + i + 1;
                String title = topics.get(i % topics.size()).replace("{name}", Json.str(c, "name"));
                long released = Data.millis(Data.CLOCK.minusDays(i * 3L + cid % 3).minusHours(cid % 7 + 2));
                out.add(Json.obj("id", id, "categoryId", cid, "categoryName", Json.str(c, "title"), "title", title,
                        "summary", title + "。本文整理了常见的思路与方法，仅供参考，请理性购彩。",
                        "releaseDate", released, "readTimes", 120 + (id * 37) % 3000,
                        "url", "http://www.zjt-cp.com/art/detail/" + id + ".html"));
            }
        }
        articles = out;
        return articles;
    }
}
