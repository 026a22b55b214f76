// Stand-in for the app's remote APIs (stub server): the match hosts (buyinball and the score hosts).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Match data (www.buyinball.com, api.buyinball.com, api.scores.example, api.lottery-data.example):
 * app-web/api/match/qry_matchs, get_match, get_basketball_match, get_team_matchs and
 * qry_future_matchs, all over one match set: teams and today's fixtures from score/matches.json,
 * plus a generated double round robin of finished matches per league before the clock.
 * sport_type: absent or 0 = football, 1 = basketball.
 */
final class Buyinball {
    private static final String PREFIX = "app-web/api/match/";
    private static final String[] LINES = {"平手", "平手/半球", "半球", "半球/一球", "一球", "一球/球半"};

    static final class Team {
        String id, name, leagueId, leagueName;
        int rank, sport;
        boolean logo;

        String logoUrl() {
            return logo ? "http://img.buyinball.com/team/" + id + ".png" : "";
        }
    }

    static final class Match {
        String id;
        int sport, homeScore, guestScore, status;
        Team home, guest;
        LocalDateTime time;
        double spread, total;
        String asian, europe;
    }

    private static List<Match> matches;
    private static Map<String, Match> byId;

    private Buyinball() {
    }

    static Reply handle(Req r) {
        if (!r.path.startsWith(PREFIX)) {
            return null;
        }
        switch (r.path.substring(PREFIX.length())) {
            case "qry_matchs":
                return qryMatchs(r);
            case "get_match":
                return getMatch(r, "get_match", -1);
            case "get_basketball_match":
                return getMatch(r, "get_basketball_match", 1);
            case "get_team_matchs":
                return teamMatchs(r);
            case "qry_future_matchs":
                return futureMatchs(r);
            default:
                return null;
        }
    }

    private static Reply error(String code, String msg) {
        return Reply.json(Json.obj("code", code, "msg", msg));
    }

    /** Matches of one day (match_diff_day, default 0 = today), sport, league; paged. */
    private static Reply qryMatchs(Req r) {
        int sport = r.intParam("sport_type", 0);
        LocalDate day = Data.CLOCK.toLocalDate().plusDays(r.intParam("match_diff_day", 0));
        String league = r.param("league_id", "");
        String status = r.param("status", "1");
        List<Match> hits = new ArrayList<>();
        for (Match m : all()) {
            boolean statusOk = "1".equals(status) || "0".equals(status) && m.status == 0
                    || "2".equals(status) && m.status == 1 || "3".equals(status) && m.status == 2;
            if (m.sport == sport && m.time.toLocalDate().equals(day) && statusOk
                    && (league.isEmpty() || league.equals(m.home.leagueId))) {
                hits.add(m);
            }
        }
        if ("1".equals(r.param("is_has_top"))) {
            // Live matches on top, then those still to come, then finished ones.
            hits.sort(Comparator.comparingInt((Match m) -> m.status == 1 ? 0 : m.status == 0 ? 1 : 2)
                    .thenComparing(m -> m.time));
        }
        int size = Math.max(1, r.intParam("page_size", 20));
        int page = Math.max(1, r.intParam("page_index", 1));
        List<JsonObject> data = new ArrayList<>();
        for (Match m : Data.slice(hits, (page - 1) * size, size)) {
            data.add(matchJson(m));
        }
        return Reply.json(Json.obj("qry_matchs", Json.obj("page_index", page, "page_size", size,
                "total", hits.size(), "data", data)));
    }

    static JsonObject matchJson(Match m) {
        return Json.obj("match_id", m.id, "sport_type", m.sport, "league_id", m.home.leagueId,
                "league_name", m.home.leagueName, "match_time", Data.format(m.time, "yyyy-MM-dd HH:mm"),
                "status", m.status, "status_name", m.status == 0 ? "未开始" : m.status == 1 ? "进行中" : "完场",
                "home_team_id", m.home.id, "home_team_name", m.home.name, "home_team_logo", m.home.logoUrl(),
                "home_team_score", m.homeScore, "guest_team_id", m.guest.id, "guest_team_name", m.guest.name,
                "guest_team_logo", m.guest.logoUrl(), "guest_team_score", m.guestScore,
                "asian_odds", m.asian, "europe_odds", m.europe);
    }

    /** get_match / get_basketball_match by match_id; sport -1 accepts either sport. */
    private static Reply getMatch(Req r, String key, int sport) {
        Match m = match(r.param("match_id"));
        if (m == null || sport >= 0 && m.sport != sport) {
            return error("1001", "比赛不存在");
        }
        JsonObject o = matchJson(m);
        o.addProperty("home_team_rank", m.home.rank);
        o.addProperty("guest_team_rank", m.guest.rank);
        o.addProperty("home_rank_name", "[" + m.home.leagueName + m.home.rank + "]");
        o.addProperty("guest_rank_name", "[" + m.guest.leagueName + m.guest.rank + "]");
        return Reply.json(Json.obj(key, o));
    }

    private static Match matchFor(Req r) {
        Match m = match(r.param("match_id"));
        String sport = r.param("sport_type", "");
        return m == null || !sport.isEmpty() && !sport.equals(String.valueOf(m.sport)) ? null : m;
    }

    /** get_team_matchs: head-to-head and each team's last six finished matches before match_id. */
    private static Reply teamMatchs(Req r) {
        Match m = matchFor(r);
        if (m == null) {
            return error("1001", "比赛不存在");
        }
        List<JsonObject> history = new ArrayList<>();
        List<JsonObject> home = new ArrayList<>();
        List<JsonObject> guest = new ArrayList<>();
        int[] h2h = new int[3];
        int[] homeForm = new int[3];
        int[] guestForm = new int[3];
        for (Match x : finishedBefore(m)) {
            boolean hasHome = x.home == m.home || x.guest == m.home;
            boolean hasGuest = x.home == m.guest || x.guest == m.guest;
            if (hasHome && hasGuest && history.size() < 6) {
                history.add(recordJson(x, m.home, h2h));
            }
            if (hasHome && home.size() < 6) {
                home.add(recordJson(x, m.home, homeForm));
            }
            if (hasGuest && guest.size() < 6) {
                guest.add(recordJson(x, m.guest, guestForm));
            }
        }
        List<String> desc = new ArrayList<>();
        if (!history.isEmpty()) {
            desc.add("两队近" + history.size() + "次交锋，" + m.home.name + form(h2h, m.sport));
        }
        if (!home.isEmpty()) {
            desc.add(m.home.name + "近" + home.size() + "场" + form(homeForm, m.sport));
        }
        if (!guest.isEmpty()) {
            desc.add(m.guest.name + "近" + guest.size() + "场" + form(guestForm, m.sport));
        }
        return Reply.json(Json.obj("get_team_matchs", Json.obj("match_id", m.id, "home_team_name", m.home.name,
                "guest_team_name", m.guest.name, "history_matchs", history, "home_matchs", home,
                "guest_matchs", guest, "his_desc", desc)));
    }

    private static String form(int[] wdl, int sport) {
        return sport == 1 ? wdl[0] + "胜" + wdl[2] + "负" : wdl[0] + "胜" + wdl[1] + "平" + wdl[2] + "负";
    }

    /** One past match, its result ("胜"/"平"/"负") seen from team; counts it into wdl. */
    private static JsonObject recordJson(Match x, Team team, int[] wdl) {
        int diff = x.home == team ? x.homeScore - x.guestScore : x.guestScore - x.homeScore;
        int k = diff > 0 ? 0 : diff == 0 ? 1 : 2;
        wdl[k]++;
        return Json.obj("match_id", x.id, "match_time", Data.format(x.time, "yy-MM-dd"), "league_name",
                x.home.leagueName, "home_team_name", x.home.name, "guest_team_name", x.guest.name,
                "home_team_score", x.homeScore, "guest_team_score", x.guestScore,
                "match_result", new String[]{"胜", "平", "负"}[k]);
    }

    /**
     * qry_future_matchs: each team's record against the handicap and the total line (rows 全部,
     * 主场, 客场; nums = label, 赢盘, 走水, 输盘, 走水率, 大球, 小球, 大球率) and its coming matches.
     */
    private static Reply futureMatchs(Req r) {
        Match m = matchFor(r);
        if (m == null) {
            return error("1001", "比赛不存在");
        }
        List<Match> before = finishedBefore(m);
        List<JsonObject> homeFuture = new ArrayList<>();
        List<JsonObject> guestFuture = new ArrayList<>();
        for (Match x : all()) {
            if (x.time.isAfter(m.time) && x.status == 0) {
                if (x.home == m.home || x.guest == m.home) {
                    homeFuture.add(matchJson(x));
                }
                if (x.home == m.guest || x.guest == m.guest) {
                    guestFuture.add(matchJson(x));
                }
            }
        }
        return Reply.json(Json.obj("qry_future_matchs", Json.obj("match_id", m.id,
                "home_team_name", m.home.name, "guest_team_name", m.guest.name,
                "home_handicaps", handicaps(before, m.home), "guest_handicaps", handicaps(before, m.guest),
                "home_future_matchs", homeFuture, "guest_future_matchs", guestFuture)));
    }

    private static List<JsonObject> handicaps(List<Match> before, Team team) {
        List<JsonObject> rows = new ArrayList<>();
        String[] labels = {"全部", "主场", "客场"};
        for (int kind = 0; kind < 3; kind++) {
            int win = 0, push = 0, lose = 0, over = 0, under = 0;
            for (Match x : before) {
                boolean atHome = x.home == team;
                if (!atHome && x.guest != team || kind == 1 && !atHome || kind == 2 && atHome) {
                    continue;
                }
                double margin = (x.homeScore - x.guestScore + x.spread) * (atHome ? 1 : -1);
                if (margin > 0) {
                    win++;
                } else if (margin == 0) {
                    push++;
                } else {
                    lose++;
                }
                if (x.homeScore + x.guestScore > x.total) {
                    over++;
                } else {
                    under++;
                }
            }
            int games = win + push + lose;
            rows.add(Json.obj("nums", new String[]{labels[kind], String.valueOf(win), String.valueOf(push),
                    String.valueOf(lose), percent(push, games), String.valueOf(over), String.valueOf(under),
                    percent(over, games)}));
        }
        return rows;
    }

    private static String percent(int part, int whole) {
        return whole == 0 ? "0%" : Math.round(100.0 * part / whole) + "%";
    }

    /** Finished matches before m, newest first. */
    private static List<Match> finishedBefore(Match m) {
        List<Match> out = new ArrayList<>();
        for (Match x : all()) {
            if (x != m && x.status == 2 && x.time.isBefore(m.time)) {
                out.add(0, x);
            }
        }
        return out;
    }

    static Match match(String id) {
        all();
        return id == null ? null : byId.get(id);
    }

    /** Every match, oldest first. */
    static synchronized List<Match> all() {
        if (matches != null) {
            return matches;
        }
        JsonObject root = Data.object("score/matches.json");
        Map<String, Team> teams = new LinkedHashMap<>();
        Random rnd = new Random(20240518L);
        List<Match> list = new ArrayList<>();
        for (JsonObject league : Json.objects(root.get("leagues"))) {
            List<Team> lt = new ArrayList<>();
            for (JsonElement e : league.getAsJsonArray("teams")) {
                JsonArray a = e.getAsJsonArray();
                Team t = new Team();
                t.id = a.get(0).getAsString();
                t.name = a.get(1).getAsString();
                t.rank = a.get(2).getAsInt();
                t.logo = a.get(3).getAsBoolean();
                t.leagueId = Json.str(league, "league_id");
                t.leagueName = Json.str(league, "name");
                t.sport = Json.num(league, "sport_type", 0);
                teams.put(t.id, t);
                lt.add(t);
            }
            List<Team[]> pairs = roundRobin(lt);
            int perRound = lt.size() / 2;
            int rounds = pairs.size() / perRound;
            for (int i = 0; i < pairs.size(); i++) {
                int round = i / perRound;
                int slot = i % perRound;
                LocalDate day = Data.CLOCK.toLocalDate().minusDays((long) (rounds - round) * (lt.get(0).sport == 1 ? 2 : 7));
                LocalDateTime time = day.atTime(lt.get(0).sport == 1 ? LocalTime.of(8 + slot, 0) : LocalTime.of(19 + slot, 30));
                list.add(newMatch(rnd, pairs.get(i)[0], pairs.get(i)[1], time));
            }
        }
        for (JsonObject f : Json.objects(root.get("fixtures"))) {
            LocalDateTime time = Data.CLOCK.toLocalDate().plusDays(Json.num(f, "day", 0))
                    .atTime(LocalTime.parse(Json.str(f, "time")));
            list.add(newMatch(rnd, teams.get(Json.str(f, "home")), teams.get(Json.str(f, "guest")), time));
        }
        list.sort(Comparator.comparing(m -> m.time));
        int[] counters = {0, 0};
        byId = new HashMap<>();
        for (Match m : list) {
            m.id = String.format(Locale.ROOT, "%d%05d", m.sport + 1, ++counters[m.sport]);
            byId.put(m.id, m);
        }
        matches = list;
        return matches;
    }

    /** Double round robin by the circle method: (n-1)*2 rounds of n/2 pairs. */
    private static List<Team[]> roundRobin(List<Team> teams) {
        List<Team> ring = new ArrayList<>(teams);
        int n = ring.size();
        List<Team[]> first = new ArrayList<>();
        for (int round = 0; round < n - 1; round++) {
            for (int i = 0; i < n / 2; i++) {
                Team a = ring.get(i);
                Team b = ring.get(n - 1 - i);
                first.add(round % 2 == 0 ? new Team[]{a, b} : new Team[]{b, a});
            }
            ring.add(1, ring.remove(n - 1));
        }
        List<Team[]> all = new ArrayList<>(first);
        for (Team[] p : first) {
            all.add(new Team[]{p[1], p[0]});
        }
        return all;
    }

    /**
     * Results and odds are invented here: scores lean toward the better-ranked side by the rank
     * gap edge and draw on a fixed-seed Random, so every start yields the same history, where the
     * live service reports actual results and odds.
     */
    private static Match newMatch(Random rnd, Team home, Team guest, LocalDateTime time) {
        Match m = new Match();
        m.sport = home.sport;
        m.home = home;
        m.guest = guest;
        m.time = time;
        int edge = guest.rank - home.rank;
        if (m.sport == 1) {
            m.homeScore = 104 + rnd.nextInt(20) + 2 * edge;
            m.guestScore = 101 + rnd.nextInt(20) - 2 * edge;
            if (m.homeScore == m.guestScore) {
                m.homeScore += 3;
            }
            m.spread = -(2.5 + 2 * edge) + (rnd.nextBoolean() ? 0.5 : 0);
            m.total = 205.5 + rnd.nextInt(25) + (rnd.nextBoolean() ? 0.5 : 0);
            double p = Math.max(0.1, Math.min(0.9, 0.58 + 0.07 * edge));
            m.asian = String.format(Locale.ROOT, "0.90 %s 0.90", fmt(m.spread));
            m.europe = String.format(Locale.ROOT, "%.2f %.2f", 0.94 / p, 0.94 / (1 - p));
        } else {
            m.homeScore = poisson(rnd, Math.max(0.3, 1.45 + 0.15 * edge));
            m.guestScore = poisson(rnd, Math.max(0.3, 1.1 - 0.15 * edge));
            int line = Math.min(LINES.length - 1, Math.abs(edge));
            m.spread = (edge >= 0 ? -0.25 : 0.25) * line;
            m.total = 2.5;
            m.asian = String.format(Locale.ROOT, "%.2f %s%s %.2f", 0.85 + rnd.nextInt(15) / 100.0,
                    edge < 0 && line > 0 ? "受让" : "", LINES[line], 0.85 + rnd.nextInt(15) / 100.0);
            double p = Math.max(0.12, Math.min(0.8, 0.45 + 0.06 * edge));
            double draw = 0.24 + rnd.nextInt(5) / 100.0;
            m.europe = String.format(Locale.ROOT, "%.2f %.2f %.2f", 0.92 / p, 0.92 / draw,
                    0.92 / Math.max(0.08, 1 - p - draw));
        }
        long minutes = java.time.Duration.between(time, Data.CLOCK).toMinutes();
        int length = m.sport == 1 ? 150 : 115;
        if (minutes < 0) {
            m.status = 0;
            m.homeScore = 0;
            m.guestScore = 0;
        } else if (minutes < length) {
            m.status = 1;
            m.homeScore = (int) (m.homeScore * minutes / length);
            m.guestScore = (int) (m.guestScore * minutes / length);
        } else {
            m.status = 2;
        }
        return m;
    }

    private static String fmt(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    private static int poisson(Random rnd, double lambda) {
        double l = Math.exp(-lambda);
        double p = 1;
        int k = 0;
        do {
            k++;
            p *= rnd.nextDouble();
        } while (p > l);
        return k - 1;
    }
}
