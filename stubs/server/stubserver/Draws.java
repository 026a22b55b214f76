// Stand-in for the app's remote APIs (stub server): the one draw data set.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The one draw data set: lottery definitions from lottery/lotteries.json and, per lottery, the 60
 * most recent draws up to Data.CLOCK, generated from a seeded RNG. showapi, jisuapi and the 9188
 * trend feed all read these.
 */
final class Draws {
    static final int COUNT = 60;

    /** Number rule of one ball group. */
    static final class Rule {
        int n, min, max;
        boolean sorted, repeat, pad, special;

        static Rule of(JsonObject o) {
            if (o == null) {
                return null;
            }
            Rule r = new Rule();
            r.n = Json.num(o, "n", 1);
            r.min = Json.num(o, "min", 1);
            r.max = Json.num(o, "max", 9);
            r.sorted = Json.bool(o, "sorted", true);
            r.repeat = Json.bool(o, "repeat", false);
            r.pad = Json.bool(o, "pad", r.max >= 10);
            r.special = Json.bool(o, "special", false);
            return r;
        }

        String format(int v) {
            return pad ? String.format("%02d", v) : String.valueOf(v);
        }
    }

    static final class Prize {
        final String name, require, num, bonus;

        Prize(String name, String require, String num, String bonus) {
            this.name = name;
            this.require = require;
            this.num = num;
            this.bonus = bonus;
        }
    }

    static final class Draw {
        Lottery lottery;
        String expect;
        LocalDateTime time;
        int[] front, back;
        String sale, pool;
        List<Prize> prizes;

        /** showapi style: "01,05,12,18,26,31+09". */
        String openCode() {
            String s = join(lottery.front, front, ",");
            return back == null ? s : s + "+" + join(lottery.back, back, ",");
        }

        /** jisuapi style main numbers: "01 05 12 18 26 31". */
        String number() {
            return join(lottery.front, front, " ");
        }

        /** jisuapi style extra numbers: "09", or "" when the lottery has none. */
        String referNumber() {
            return back == null ? "" : join(lottery.back, back, " ");
        }

        private static String join(Rule r, int[] values, String sep) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                sb.append(i == 0 ? "" : sep).append(r.format(values[i]));
            }
            return sb.toString();
        }
    }

    static final class Lottery {
        String code, caipiaoid, parentid, name, issuer, area, notes, expectFormat;
        boolean showapi;
        int[] days;
        LocalTime time, first;
        int perDay, interval;
        Rule front, back;
        long saleMin, saleMax;
        JsonArray prizeTable;
        private List<Draw> draws;

        /** The draws, newest first. */
        synchronized List<Draw> draws() {
            if (draws == null) {
                draws = generate(this);
            }
            return draws;
        }
    }

    private static List<JsonObject> groups;
    private static List<Lottery> lotteries;
    private static Map<String, Lottery> byCode;
    private static Map<String, Lottery> byCaipiaoid;

    private Draws() {
    }

    /** Category rows of the jisuapi class list (no draws of their own). */
    static synchronized List<JsonObject> groups() {
        load();
        return groups;
    }

    /** Every lottery in list order: the eleven main ones first, then the high-frequency ones. */
    static synchronized List<Lottery> all() {
        load();
        return lotteries;
    }

    static synchronized Lottery byCode(String code) {
        load();
        return code == null ? null : byCode.get(code.toLowerCase());
    }

    static synchronized Lottery byCaipiaoid(String id) {
        load();
        return id == null ? null : byCaipiaoid.get(id);
    }

    private static void load() {
        if (lotteries != null) {
            return;
        }
        JsonObject root = Data.object("lottery/lotteries.json");
        JsonObject tables = root.getAsJsonObject("prizeTables");
        groups = Json.objects(root.get("groups"));
        lotteries = new ArrayList<>();
        for (JsonObject o : Json.objects(root.get("lotteries"))) {
            Lottery l = new Lottery();
            l.code = Json.str(o, "code");
            l.caipiaoid = Json.str(o, "caipiaoid");
            l.parentid = Json.str(o, "parentid");
            l.name = Json.str(o, "name");
            l.issuer = Json.str(o, "issuer");
            l.area = Json.str(o, "area", "");
            l.notes = Json.str(o, "notes", "");
            l.expectFormat = Json.str(o, "expect");
            l.showapi = Json.bool(o, "showapi", false);
            List<String> days = Json.strings(o.get("days"));
            l.days = new int[days.size()];
            for (int i = 0; i < days.size(); i++) {
                l.days[i] = Integer.parseInt(days.get(i));
            }
            l.time = LocalTime.parse(Json.str(o, "time"));
            l.front = Rule.of(o.getAsJsonObject("front"));
            l.back = Rule.of(o.getAsJsonObject("back"));
            JsonArray sale = o.getAsJsonArray("sale");
            l.saleMin = sale.get(0).getAsLong();
            l.saleMax = sale.get(1).getAsLong();
            l.prizeTable = tables.getAsJsonArray(Json.str(o, "prizes"));
            lotteries.add(l);
        }
        int nextId = 31;
        for (JsonObject f : Json.objects(root.get("families"))) {
            for (JsonElement a : f.getAsJsonArray("areas")) {
                String prefix = a.getAsJsonArray().get(0).getAsString();
                String areaName = a.getAsJsonArray().get(1).getAsString();
                Lottery l = new Lottery();
                l.code = prefix + Json.str(f, "suffix");
                l.caipiaoid = String.valueOf(nextId++);
                l.parentid = Json.str(f, "parentid");
                l.name = areaName + Json.str(f, "name");
                l.issuer = areaName + Json.str(f, "issuer");
                l.area = areaName;
                l.perDay = Json.num(f, "perDay", 40);
                l.first = LocalTime.parse(Json.str(f, "first"));
                l.interval = Json.num(f, "interval", 20);
                l.notes = "每日" + l.perDay + "期，" + Json.str(f, "first") + "起每" + l.interval + "分钟开奖";
                l.front = Rule.of(f.getAsJsonObject("front"));
                l.prizeTable = tables.getAsJsonArray(Json.str(f, "prizes"));
                lotteries.add(l);
            }
        }
        byCode = new LinkedHashMap<>();
        byCaipiaoid = new LinkedHashMap<>();
        for (Lottery l : lotteries) {
            byCode.put(l.code, l);
            byCaipiaoid.put(l.caipiaoid, l);
        }
    }

    private static List<Draw> generate(Lottery l) {
        List<LocalDateTime> times = drawTimes(l);
        Collections.reverse(times);
        Random rnd = new Random(l.code.hashCode() * 7919L + 17);
        List<Draw> out = new ArrayList<>();
        for (LocalDateTime t : times) {
            Draw d = new Draw();
            d.lottery = l;
            d.time = t;
            d.expect = expect(l, t);
            d.front = pick(rnd, l.front, null);
            d.back = l.back == null ? null : pick(rnd, l.back, l.back.special ? d.front : null);
            boolean published = l.perDay == 0;
            long sale = published ? l.saleMin + (long) (rnd.nextDouble() * (l.saleMax - l.saleMin)) : 0;
            d.sale = String.valueOf(sale);
            d.pool = published ? String.valueOf(sale * (3 + rnd.nextInt(5)) + rnd.nextInt(1000)) : "0";
            d.prizes = prizes(rnd, l.prizeTable, published);
            out.add(d);
        }
        Collections.reverse(out);
        return Collections.unmodifiableList(out);
    }

    /** The COUNT latest draw times at or before the clock, newest first. */
    private static List<LocalDateTime> drawTimes(Lottery l) {
        List<LocalDateTime> times = new ArrayList<>();
        LocalDate d = Data.CLOCK.toLocalDate();
        while (times.size() < COUNT) {
            if (l.perDay > 0) {
                for (int k = l.perDay; k >= 1 && times.size() < COUNT; k--) {
                    LocalDateTime t = LocalDateTime.of(d, l.first).plusMinutes((long) (k - 1) * l.interval);
                    if (!t.isAfter(Data.CLOCK)) {
                        times.add(t);
                    }
                }
            } else if (drawsOn(l, d)) {
                LocalDateTime t = LocalDateTime.of(d, l.time);
                if (!t.isAfter(Data.CLOCK)) {
                    times.add(t);
                }
            }
            d = d.minusDays(1);
        }
        return times;
    }

    private static boolean drawsOn(Lottery l, LocalDate d) {
        for (int day : l.days) {
            if (day == d.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    private static String expect(Lottery l, LocalDateTime t) {
        if (l.perDay > 0) {
            long k = java.time.Duration.between(LocalDateTime.of(t.toLocalDate(), l.first), t).toMinutes() / l.interval + 1;
            return Data.format(t, "yyyyMMdd") + String.format(l.perDay > 99 ? "%03d" : "%02d", k);
        }
        int seq = 0;
        for (LocalDate d = t.toLocalDate().withDayOfYear(1); !d.isAfter(t.toLocalDate()); d = d.plusDays(1)) {
            if (drawsOn(l, d)) {
                seq++;
            }
        }
        String year = "yyNNN".equals(l.expectFormat) ? Data.format(t, "yy") : Data.format(t, "yyyy");
        return year + String.format("%03d", seq);
    }

    private static int[] pick(Random rnd, Rule r, int[] exclude) {
        Set<Integer> used = new HashSet<>();
        if (exclude != null) {
            for (int v : exclude) {
                used.add(v);
            }
        }
        int[] out = new int[r.n];
        for (int i = 0; i < r.n; i++) {
            int v;
            do {
                v = r.min + rnd.nextInt(r.max - r.min + 1);
            } while (!r.repeat && used.contains(v));
            used.add(v);
            out[i] = v;
        }
        if (r.sorted) {
            Arrays.sort(out);
        }
        return out;
    }

    /** Prize rows; a table bonus of 0 means a floating prize, drawn here per draw. */
    private static List<Prize> prizes(Random rnd, JsonArray table, boolean published) {
        List<Prize> out = new ArrayList<>();
        for (int i = 0; i < table.size(); i++) {
            JsonArray row = table.get(i).getAsJsonArray();
            long bonus = row.get(2).getAsLong();
            int winners;
            if (bonus == 0) {
                if (i == 0) {
                    bonus = 5000000 + rnd.nextInt(5000000);
                    winners = 1 + rnd.nextInt(12);
                } else if (i == 1) {
                    bonus = 50000 + rnd.nextInt(250000);
                    winners = 20 + rnd.nextInt(180);
                } else {
                    bonus = 2000 + rnd.nextInt(8000);
                    winners = 200 + rnd.nextInt(800);
                }
            } else {
                winners = (int) Math.min(9000000, Math.pow(4, i + 2) * (1 + rnd.nextInt(4)) + rnd.nextInt(50));
            }
            out.add(new Prize(row.get(0).getAsString(), row.get(1).getAsString(),
                    published ? String.valueOf(winners) : "0", String.valueOf(bonus)));
        }
        return out;
    }
}
