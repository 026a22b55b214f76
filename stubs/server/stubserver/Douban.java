// Stand-in for the app's remote APIs (stub server): api.douban.com book search.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** api.douban.com v2/book/search (q or tag, start, count) and v2/book/{id}. */
final class Douban {
    private Douban() {
    }

    static Reply handle(Req r) {
        if (r.path.equals("v2/book/search")) {
            return search(r);
        }
        if (r.path.startsWith("v2/book/")) {
            String id = r.path.substring("v2/book/".length());
            for (JsonObject b : Data.objects("douban/books.json")) {
                if (Json.str(b, "id").equals(id)) {
                    return Reply.json(book(b));
                }
            }
            return Reply.json(404, Json.obj("msg", "book_not_found", "code", 6000, "request", "GET /" + r.path));
        }
        return null;
    }

    /** Books whose title, subtitle, author, publisher or tag contains q (tag: exact tag). */
    private static Reply search(Req r) {
        String q = r.param("q", "").trim();
        String tag = r.param("tag", "").trim();
        if (q.isEmpty() && tag.isEmpty()) {
            return Reply.json(400, Json.obj("msg", "invalid_request_1003: q and tag are both empty", "code", 1003,
                    "request", "GET /v2/book/search"));
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject b : Data.objects("douban/books.json")) {
            List<String> tags = Json.strings(b.get("tags"));
            boolean match = tag.isEmpty() ? Json.str(b, "title").contains(q) || Json.str(b, "subtitle").contains(q)
                    || Json.str(b, "publisher").contains(q) || contains(Json.strings(b.get("author")), q)
                    || contains(tags, q) : tags.contains(tag);
            if (match) {
                hits.add(b);
            }
        }
        int start = Math.max(0, r.intParam("start", 0));
        int count = Math.max(0, Math.min(100, r.intParam("count", 20)));
        List<JsonObject> books = new ArrayList<>();
        for (JsonObject b : Data.slice(hits, start, count)) {
            books.add(book(b));
        }
        return Reply.json(Json.obj("count", books.size(), "start", start, "total", hits.size(), "books", books));
    }

    private static boolean contains(List<String> values, String q) {
        for (String v : values) {
            if (v.contains(q)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject book(JsonObject b) {
        String id = Json.str(b, "id");
        String image = "http://img.example/douban/s" + id + ".jpg";
        List<JsonObject> tags = new ArrayList<>();
        int count = b.get("numRaters").getAsInt() / 10;
        for (String t : Json.strings(b.get("tags"))) {
            tags.add(Json.obj("count", count, "name", t, "title", t));
            count = count * 2 / 3;
        }
        return Json.obj("id", id, "title", Json.str(b, "title"), "subtitle", Json.str(b, "subtitle"),
                "origin_title", "", "alt_title", "", "author", b.get("author"), "translator", new String[0],
                "publisher", Json.str(b, "publisher"), "pubdate", Json.str(b, "pubdate"),
                "pages", Json.str(b, "pages"), "price", Json.str(b, "price"), "binding", "平装",
                "isbn13", Json.str(b, "isbn13"), "summary", Json.str(b, "summary"),
                "catalog", Json.str(b, "catalog"), "author_intro", "",
                "rating", Json.obj("max", 10, "numRaters", b.get("numRaters"), "average", Json.str(b, "average"),
                        "min", 0),
                "tags", tags, "image", image,
                "images", Json.obj("small", image, "medium", image, "large", image.replace("/s", "/l")),
                "alt", "https://book.douban.com/subject/" + id + "/", "url", "https://api.douban.com/v2/book/" + id);
    }
}
