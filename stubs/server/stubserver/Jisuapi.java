// Stand-in for the app's remote APIs (stub server): api.jisuapi.com lottery classes and history.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** api.jisuapi.com: caipiao/class and caipiao/history over the shared draw data set. */
final class Jisuapi {
    private Jisuapi() {
    }

    static Reply handle(Req r) {
        switch (r.path) {
            case "caipiao/class":
                return classes();
            case "caipiao/history":
                return history(r);
            default:
                return null;
        }
    }

    private static Reply ok(Object result) {
        return Reply.json(Json.obj("status", 0, "msg", "ok", "result", result));
    }

    private static Reply fail(int status, String msg) {
        return Reply.json(Json.obj("status", status, "msg", msg));
    }

    /** The six category rows (parentid 0) first, then every lottery with its category id. */
    private static Reply classes() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject g : Draws.groups()) {
            result.add(Json.obj("caipiaoid", Json.str(g, "caipiaoid"), "name", Json.str(g, "name"), "parentid", "0"));
        }
        for (Draws.Lottery l : Draws.all()) {
            result.add(Json.obj("caipiaoid", l.caipiaoid, "name", l.name, "parentid", l.parentid));
        }
        return ok(result);
    }

    /**
     * Draws of caipiaoid, newest first: num (default 20) starting at start (default 0), or, with
     * issueno, starting at that issue. A repeated caipiaoid key counts with its last value.
     */
    private static Reply history(Req r) {
        String id = r.param("caipiaoid", "");
        if (id.isEmpty()) {
            return fail(201, "彩票ID为空");
        }
        Draws.Lottery l = Draws.byCaipiaoid(id);
        if (l == null) {
            return fail(202, "彩票ID不存在");
        }
        List<Draws.Draw> draws = l.draws();
        int start = Math.max(0, r.intParam("start", 0));
        String issue = r.param("issueno", "");
        if (!issue.isEmpty()) {
            start = -1;
            for (int i = 0; i < draws.size(); i++) {
                if (draws.get(i).expect.equals(issue)) {
                    start = i;
                }
            }
            if (start < 0) {
                return fail(203, "没有信息");
            }
        }
        int num = Math.max(1, Math.min(Draws.COUNT, r.intParam("num", 20)));
        List<JsonObject> list = new ArrayList<>();
        for (Draws.Draw d : Data.slice(draws, start, num)) {
            list.add(listBean(d));
        }
        return ok(Json.obj("caipiaoid", l.caipiaoid, "list", list));
    }

    static JsonObject listBean(Draws.Draw d) {
        List<JsonObject> prizes = new ArrayList<>();
        for (Draws.Prize p : d.prizes) {
            prizes.add(Json.obj("prizename", p.name, "require", p.require, "num", p.num, "singlebonus", p.bonus));
        }
        return Json.obj("opendate", Data.format(d.time, "yyyy-MM-dd"), "issueno", d.expect, "number", d.number(),
                "refernumber", d.referNumber(), "saleamount", d.sale, "totalmoney", d.pool, "prize", prizes);
    }
}
