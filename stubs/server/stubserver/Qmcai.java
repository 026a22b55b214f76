// Stand-in for the app's remote APIs (stub server): m.qmcai.com news and article pages.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * m.qmcai.com: support/cmsv2/information/queryContent (parameter = URL-encoded JSON with command,
 * categoryId, offset, size; JSONP when callback is given) and the article pages article/{_id}.html.
 * categoryId "tt" answers the home layout (a list of blocks); any other category one page of its
 * news. Draw news come from the draw data set, match news from the match data set.
 */
final class Qmcai {
    private static Map<String, List<JsonObject>> news;
    private static List<JsonObject> categories;

    private Qmcai() {
    }

    static Reply handle(Req r) {
        if (r.path.equals("support/cmsv2/information/queryContent")) {
            return queryContent(r);
        }
        if (r.path.startsWith("article/") && r.path.endsWith(".html")) {
            return article(r.path.substring("article/".length(), r.path.length() - ".html".length()));
        }
        return null;
    }

    private static Reply queryContent(Req r) {
        String callback = r.param("callback", "");
        JsonObject p = Json.parseObject(r.param("parameter", ""));
        if (p == null || !"queryContent".equals(Json.str(p, "command"))) {
            return Reply.jsonp(callback, Json.obj("errorCode", "9999", "message", "参数错误"));
        }
        String category = Json.str(p, "categoryId", "");
        JsonObject data;
        if (category.equals("tt")) {
            data = home();
        } else {
            List<JsonObject> all = news().get(category);
            if (all == null) {
                all = Collections.emptyList();
            }
            int offset = Math.max(0, Json.num(p, "offset", 0));
            int size = Math.max(1, Json.num(p, "size", 15));
            data = Json.obj("dataConfig", Json.obj("categoryId", category, "title", categoryName(category),
                    "total", all.size(), "offset", offset, "size", size, "data", Data.slice(all, offset, size)));
        }
        return Reply.jsonp(callback, Json.obj("errorCode", "0000", "message", "查询成功", "data", data));
    }

    /** The "tt" layout: categoryConfig (the nine categories) and dataConfig blocks; block 1 is the banner. */
    private static JsonObject home() {
        Map<String, List<JsonObject>> n = news();
        List<JsonObject> top = new ArrayList<>();
        for (List<JsonObject> l : n.values()) {
            top.addAll(l);
        }
        top.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        // jc, zc/jz and lc/jl share their match items, so the headline block keeps one per title.
        List<JsonObject> headlines = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (JsonObject o : top) {
            if (headlines.size() < 3 && !titles.contains(Json.str(o, "title"))) {
                titles.add(Json.str(o, "title"));
                headlines.add(o);
            }
        }
        List<JsonObject> banner = Arrays.asList(n.get("ssq").get(0), n.get("dlt").get(0), n.get("zc").get(0),
                n.get("csxw").get(0));
        List<JsonObject> blocks = new ArrayList<>();
        blocks.add(block("今日头条", "tt", headlines));
        blocks.add(block("焦点图", "banner", banner));
        blocks.add(block("双色球", "ssq", Data.slice(n.get("ssq"), 0, 3)));
        blocks.add(block("足彩", "zc", Data.slice(n.get("zc"), 0, 2)));
        blocks.add(block("大乐透", "dlt", Data.slice(n.get("dlt"), 0, 1)));
        blocks.add(block("彩市新闻", "csxw", Data.slice(n.get("csxw"), 0, 3)));
        blocks.add(block("福彩3D", "fc3d", Data.slice(n.get("fc3d"), 0, 2)));
        List<JsonObject> config = new ArrayList<>();
        int sort = 1;
        for (JsonObject c : categories) {
            String id = Json.str(c, "categoryId");
            config.add(Json.obj("categoryId", id, "categoryName", Json.str(c, "name"), "sort", sort++,
                    "icon", "https://img.qmcai.com/cms/icon/" + id + ".png"));
        }
        return Json.obj("categoryConfig", config, "dataConfig", blocks);
    }

    private static JsonObject block(String title, String category, List<JsonObject> items) {
        return Json.obj("title", title, "categoryId", category, "data", items);
    }

    private static String categoryName(String id) {
        news();
        for (JsonObject c : categories) {
            if (Json.str(c, "categoryId").equals(id)) {
                return Json.str(c, "name");
            }
        }
        return "";
    }

    private static Reply article(String id) {
        for (List<JsonObject> list : news().values()) {
            for (JsonObject o : list) {
                if (Json.str(o, "_id").equals(id)) {
                    String body = "<p>" + Data.escapeHtml(Json.str(o, "source")) + " "
                            + Data.format(LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(
                            o.get("publishTime").getAsLong()), Data.ZONE), "yyyy-MM-dd HH:mm")
                            + " 浏览:" + o.get("visitCount").getAsInt() + "</p><img src=\""
                            + o.getAsJsonArray("imageList").get(0).getAsString() + "\" width=\"100%\"><p>"
                            + Data.escapeHtml(Json.str(o, "summary")) + "</p>";
                    return Reply.html(200, Json.str(o, "title"), body);
                }
            }
        }
        return Reply.html(404, "文章不存在", "<p>" + Data.escapeHtml(id) + "</p>");
    }

    /** News per category, newest first (built once from the data sets). */
    static synchronized Map<String, List<JsonObject>> news() {
        if (news != null) {
            return news;
        }
        JsonObject root = Data.object("qmcai/news.json");
        categories = Json.objects(root.get("categories"));
        Map<String, List<JsonObject>> m = new LinkedHashMap<>();
        m.put("jc", matchNews("jc", -1));
        m.put("gpc", drawNews("gpc", 5, "gd11x5", "jsk3", "cqssc", "gdklsf"));
        m.put("dlt", drawNews("dlt", 18, "dlt"));
        m.put("ssq", drawNews("ssq", 18, "ssq"));
        m.put("szc", drawNews("szc", 5, "pl3", "pl5", "qxc", "qlc"));
        m.put("fc3d", drawNews("fc3d", 18, "fc3d"));
        List<JsonObject> csxw = new ArrayList<>();
        int i = 0;
        for (JsonObject o : Json.objects(root.get("csxw"))) {
            LocalDateTime t = LocalDateTime.parse(Json.str(o, "time").replace(' ', 'T'));
            csxw.add(item("csxw", "csxw" + i++, Json.str(o, "title"), Json.str(o, "summary"), t, "彩市新闻"));
        }
        m.put("csxw", csxw);
        m.put("jz", matchNews("jz", 0));
        m.put("jl", matchNews("jl", 1));
        m.put("zc", matchNews("zc", 0));
        m.put("lc", matchNews("lc", 1));
        news = m;
        return news;
    }

    private static List<JsonObject> drawNews(String category, int perLottery, String... codes) {
        List<JsonObject> out = new ArrayList<>();
        for (String code : codes) {
            Draws.Lottery l = Draws.byCode(code);
            for (Draws.Draw d : Data.slice(l.draws(), 0, perLottery)) {
                Draws.Prize first = d.prizes.get(0);
                String numbers = d.number() + (d.back == null ? "" : " + " + d.referNumber());
                String summary = Data.format(d.time, "M月d日") + "，" + l.name + "第" + d.expect + "期开奖，开奖号码："
                        + numbers + "。" + (l.perDay > 0 ? "本期" + first.name + "奖金" + first.bonus + "元。"
                        : "本期" + first.name + "开出" + first.num + "注，单注奖金" + first.bonus + "元，销售额"
                        + d.sale + "元。");
                out.add(item(category, code + d.expect, l.name + "第" + d.expect + "期开奖：" + numbers, summary,
                        d.time.plusMinutes(25), l.name));
            }
        }
        return sortNewest(out);
    }

    /** Previews of coming matches and reports of finished ones; sport -1 = both. */
    private static List<JsonObject> matchNews(String category, int sport) {
        List<JsonObject> out = new ArrayList<>();
        for (Buyinball.Match m : Buyinball.all()) {
            if (sport >= 0 && m.sport != sport) {
                continue;
            }
            String league = m.home.leagueName;
            String tag = m.sport == 1 ? "竞彩篮球" : "竞彩足球";
            if (m.status == 2) {
                out.add(item(category, "r" + m.id, "【赛果】" + league + "：" + m.home.name + " " + m.homeScore + ":"
                                + m.guestScore + " " + m.guest.name,
                        league + "比赛结束，" + m.home.name + "主场" + m.homeScore + "比" + m.guestScore + "战"
                                + (m.homeScore > m.guestScore ? "胜" : m.homeScore == m.guestScore ? "平" : "负")
                                + m.guest.name + "。", m.time.plusMinutes(m.sport == 1 ? 160 : 120), tag));
            } else if (m.time.minusHours(6).isBefore(Data.CLOCK)) {
                out.add(item(category, "p" + m.id, "【前瞻】" + league + "：" + m.home.name + " vs " + m.guest.name,
                        Data.format(m.time, "M月d日HH:mm") + "，" + league + m.home.name + "主场迎战" + m.guest.name
                                + "。亚盘：" + m.asian + "，欧赔：" + m.europe + "。", m.time.minusHours(6), tag));
            }
        }
        List<JsonObject> sorted = sortNewest(out);
        return Data.slice(sorted, 0, 20);
    }

    private static List<JsonObject> sortNewest(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (o.get("publishTime").getAsLong() <= Data.millis(Data.CLOCK)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("publishTime").getAsLong()).reversed());
        return out;
    }

    private static JsonObject item(String category, String key, String title, String summary, LocalDateTime time,
                                   String source) {
        String id = Data.hexId(category + ":" + key);
        int visits = 300 + (id.hashCode() & 0x1fff);
        return Json.obj("_id", id, "categoryId", category, "title", title, "summary", summary, "source", source,
                "imageList", Collections.singletonList("https://img.qmcai.com/cms/" + id + ".jpg"),
                "publishTime", Data.millis(time), "visitCount", visits,
                "url", "https://m.qmcai.com/article/" + id + ".html");
    }
}
