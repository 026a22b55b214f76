// Stand-in for the app's remote APIs (stub server): api.meiyuanbang.com courses, lectures and questions.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * api.meiyuanbang.com: lecture articles (v3_0_2/lecture/list), courses (v3/course/recommend,
 * v3/course/list, v3/course/get_info, v3_0_4/course/related), questions (v3_0_2/qa/list) and the
 * pictures of a category (v3/works/list, v3/material/list).
 * Lists page by cursor: lastid = the last item's newsid / courseid / catid of the previous page.
 */
final class Meiyuanbang {
    private static final String[] LEVELS = {"入门篇", "进阶篇"};
    private static List<JsonObject> courses;

    private Meiyuanbang() {
    }

    static Reply handle(Req r) {
        switch (r.path) {
            case "v3_0_2/lecture/list":
                return lectures(r);
            case "v3/course/recommend":
                return recommend();
            case "v3/course/list":
                return courseList(r);
            case "v3/course/get_info":
                return courseInfo(r);
            case "v3_0_4/course/related":
                return related(r);
            case "v3_0_2/qa/list":
                return questions(r);
            case "v3/works/list":
                return pictures(r, "works");
            case "v3/material/list":
                return pictures(r, "materials");
            default:
                return null;
        }
    }

    private static Reply ok(Object data) {
        return Reply.json(Json.obj("errno", 0, "errmsg", "", "data", data));
    }

    private static JsonObject root() {
        return Data.object("meiyuanbang/data.json");
    }

    /** Items after the one whose key equals lastid (from the start when lastid is empty or unknown). */
    private static List<JsonObject> after(List<JsonObject> all, String key, String lastid, int rn) {
        int from = 0;
        for (int i = 0; i < all.size(); i++) {
            if (Json.str(all.get(i), key).equals(lastid)) {
                from = i + 1;
            }
        }
        return Data.slice(all, from, rn);
    }

    private static Reply lectures(Req r) {
        String level = r.param("lecture_level1", "");
        List<String> titles = Json.strings(root().getAsJsonObject("lectures").get(level));
        List<JsonObject> all = new ArrayList<>();
        List<JsonObject> teachers = Json.objects(root().get("teachers"));
        for (int i = 0; i < titles.size(); i++) {
            String newsid = String.valueOf(Integer.parseInt(level) * 100 + titles.size() - i);
            List<JsonObject> fans = new ArrayList<>();
            for (int k = 0; k < (i % 3 == 2 ? 0 : 1 + i % 2); k++) {
                JsonObject t = teachers.get((i + k) % teachers.size());
                fans.add(Json.obj("uid", Json.str(t, "uid"), "sname", Json.str(t, "sname"), "avatar", avatar(t)));
            }
            all.add(Json.obj("newsid", newsid, "lecture_level1", level, "title", titles.get(i),
                    "img", Collections.singletonList(Json.obj("img", "https://img.meiyuanbang.com/lecture/" + newsid
                            + ".jpg", "w", 640, "h", 400)),
                    "hits", 1200 + i * 317, "ctime", Data.millis(Data.CLOCK.minusDays(i * 2L + 1)) / 1000,
                    "fav_users", fans, "url", "https://www.meiyuanbang.com/lecture/" + newsid + ".html"));
        }
        return ok(Json.obj("list", after(all, "newsid", r.param("lastid", ""), r.intParam("rn", 10))));
    }

    private static Reply recommend() {
        List<JsonObject> all = courses();
        List<JsonObject> picks = new ArrayList<>();
        List<JsonObject> newest = new ArrayList<>();
        for (JsonObject c : all) {
            if (Json.str(c, "courseid").endsWith("01") || Json.str(c, "courseid").endsWith("04")) {
                picks.add(c);
            }
        }
        for (int i = all.size() - 1; i >= 0 && newest.size() < 4; i--) {
            newest.add(all.get(i));
        }
        return ok(Json.obj("course_recommend", new JsonObject[]{
                Json.obj("title", "精品推荐", "course_list", Data.slice(picks, 0, 6)),
                Json.obj("title", "最新课程", "course_list", newest)}));
    }

    private static Reply courseList(Req r) {
        String catalog = r.param("f_catalog_id", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : courses()) {
            if (Json.str(c, "f_catalog_id").equals(catalog)) {
                all.add(c);
            }
        }
        return ok(after(all, "courseid", r.param("lastid", ""), r.intParam("rn", 10)));
    }

    private static JsonObject course(String id) {
        for (JsonObject c : courses()) {
            if (Json.str(c, "courseid").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** One course with teacher card and sections (two sections of two videos). */
    private static Reply courseInfo(Req r) {
        JsonObject c = course(r.param("courseid", ""));
        if (c == null) {
            return Reply.json(Json.obj("errno", 1001, "errmsg", "课程不存在"));
        }
        String id = Json.str(c, "courseid");
        JsonObject teacher = null;
        for (JsonObject t : Json.objects(root().get("teachers"))) {
            if (Json.str(t, "uid").equals(Json.str(c, "teacheruid"))) {
                teacher = t;
            }
        }
        List<JsonObject> sections = new ArrayList<>();
        String[] names = {"第一节 观察与起形", "第二节 深入刻画"};
        for (int s = 0; s < 2; s++) {
            List<JsonObject> videos = new ArrayList<>();
            for (int v = 0; v < 2; v++) {
                int n = s * 2 + v + 1;
                videos.add(Json.obj("videoid", id + "0" + n, "title", Json.str(c, "title") + "（" + n + "）",
                        "video_info", Json.obj("sourceurl", "http://video.example/v/" + id + "-" + n + ".mp4",
                                "coverpic", "https://img.meiyuanbang.com/course/" + id + "-" + n + ".jpg",
                                "duration", 600 + n * 95)));
            }
            sections.add(Json.obj("sectionid", id + s, "title", names[s], "videos", videos));
        }
        JsonObject data = c.deepCopy();
        data.add("userinfo", Json.obj("uid", Json.str(teacher, "uid"), "sname", Json.str(teacher, "sname"),
                "avatar", avatar(teacher), "area_name", Json.str(teacher, "area_name"),
                "intro", Json.str(teacher, "intro")));
        data.add("sectioin", Json.arr(sections));
        return ok(data);
    }

    /** Up to rn courses of the same first catalog: same second catalog first, then same teacher. */
    private static Reply related(Req r) {
        JsonObject self = course(r.param("courseid", ""));
        String f = r.param("f_catalog_id", self == null ? "" : Json.str(self, "f_catalog_id"));
        String s = r.param("s_catalog_id", self == null ? "" : Json.str(self, "s_catalog_id"));
        String teacher = r.param("teacherid", self == null ? "" : Json.str(self, "teacheruid"));
        List<List<JsonObject>> tiers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            tiers.add(new ArrayList<>());
        }
        for (JsonObject c : courses()) {
            if (c == self || !Json.str(c, "f_catalog_id").equals(f)) {
                continue;
            }
            int tier = Json.str(c, "s_catalog_id").equals(s) ? 0 : Json.str(c, "teacheruid").equals(teacher) ? 1 : 2;
            tiers.get(tier).add(c);
        }
        List<JsonObject> list = new ArrayList<>();
        for (List<JsonObject> t : tiers) {
            list.addAll(t);
        }
        return ok(Json.obj("course_list", Data.slice(list, 0, r.intParam("rn", 20))));
    }

    private static Reply questions(Req r) {
        List<JsonObject> items = Json.objects(root().get("qa"));
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            JsonObject q = items.get(i);
            String catid = String.valueOf(3000 + items.size() - i);
            all.add(Json.obj("catid", catid, "title", Json.str(q, "title"), "desc", Json.str(q, "desc"),
                    "keywords", Json.str(q, "keywords"), "cmtcount", 5 + (i * 13) % 90,
                    "imgs", Collections.singletonList(Json.obj("img", "https://img.meiyuanbang.com/qa/" + catid
                            + ".jpg", "w", 480, "h", 360)),
                    "url", "https://www.meiyuanbang.com/qa/" + catid + ".html"));
        }
        return ok(after(all, "catid", r.param("lastid", ""), r.intParam("rn", 10)));
    }

    /** The first rn pictures of category f_catalog_id; picid = catalog*100 + n. */
    private static Reply pictures(Req r, String kind) {
        String catalog = r.param("f_catalog_id", "");
        List<String> titles = Json.strings(root().getAsJsonObject(kind).get(catalog));
        List<JsonObject> all = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            String id = String.valueOf(Integer.parseInt(catalog) * 100 + i + 1);
            all.add(Json.obj("picid", id, "title", titles.get(i),
                    "img", "https://img.meiyuanbang.com/" + kind + "/" + id + ".jpg"));
        }
        return ok(Data.slice(all, 0, r.intParam("rn", 20)));
    }

    private static String avatar(JsonObject teacher) {
        return "https://img.meiyuanbang.com/avatar/" + Json.str(teacher, "uid") + ".jpg";
    }

    /** All courses, catalog by catalog: courseid = catalog*1000 + n. */
    private static synchronized List<JsonObject> courses() {
        if (courses != null) {
            return courses;
        }
        JsonObject root = root();
        List<JsonObject> teachers = Json.objects(root.get("teachers"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cat : Json.objects(root.get("catalogs"))) {
            String f = Json.str(cat, "id");
            List<String> topics = Json.strings(root.getAsJsonObject("courseTopics").get(f));
            int n = 0;
            for (int t = 0; t < topics.size(); t++) {
                for (int lv = 0; lv < LEVELS.length; lv++) {
                    n++;
                    String id = String.valueOf(Integer.parseInt(f) * 1000 + n);
                    JsonObject teacher = teachers.get((t + lv + Integer.parseInt(f)) % teachers.size());
                    out.add(Json.obj("courseid", id, "title", Json.str(cat, "name") + "·" + topics.get(t) + "（"
                                    + LEVELS[lv] + "）", "f_catalog_id", f, "s_catalog_id", f + "0" + (t / 2 + 1),
                            "teacheruid", Json.str(teacher, "uid"), "sname", Json.str(teacher, "sname"),
                            "thumb_url", "https://img.meiyuanbang.com/course/" + id + ".jpg",
                            "hits", 800 + (n * 271) % 9000, "section_count", 2, "video_count", 4,
                            "intro", topics.get(t) + "的" + LEVELS[lv] + "讲解，从观察方法到完整作品。"));
                }
            }
        }
        courses = out;
        return courses;
    }
}
