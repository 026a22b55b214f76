// Stand-in for the app's remote APIs (stub server): mobile.9188.com trend XML.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * mobile.9188.com data/app/zst/{game}/{n}.xml: the trend table of the last n draws (game 01 =
 * 双色球) as the XML that TrendViewFragment parses: one "row" per draw (oldest first), then the
 * "dis", "avg", "mmv" and "mlv" summary rows.
 */
final class Trend9188 {
    private static final Pattern PATH = Pattern.compile("data/app/zst/(\\d+)/(\\d+)\\.xml");

    private Trend9188() {
    }

    static Reply handle(Req r) {
        Matcher m = PATH.matcher(r.path);
        if (!m.matches()) {
            return null;
        }
        if (!"01".equals(m.group(1))) {
            return Reply.notFound(r, "unknown game " + m.group(1));
        }
        int n = Integer.parseInt(m.group(2));
        if (n < 1 || n >= Draws.COUNT) {
            return Reply.notFound(r, "count must be 1.." + (Draws.COUNT - 1));
        }
        return Reply.text(200, "text/xml;charset=utf-8", xml(Draws.byCode("ssq").draws(), n));
    }

    /** draws newest first; the table covers draws[n-1..0] and uses older draws for the misses. */
    static String xml(List<Draws.Draw> draws, int n) {
        List<Draws.Draw> window = new ArrayList<>();
        for (int i = n - 1; i >= 0; i--) {
            window.add(draws.get(i));
        }
        int[][] redMiss = new int[n][33];
        int[][] blueMiss = new int[n][16];
        for (int row = 0; row < n; row++) {
            int index = n - 1 - row;
            for (int b = 1; b <= 33; b++) {
                redMiss[row][b - 1] = miss(draws, index, b, true);
            }
            for (int b = 1; b <= 16; b++) {
                blueMiss[row][b - 1] = miss(draws, index, b, false);
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<xml gid=\"01\" count=\"" + n + "\">\n");
        Draws.Draw prev = draws.get(n);
        for (int row = 0; row < n; row++) {
            Draws.Draw d = window.get(row);
            int odd = 0, big = 0, sum = 0, repeat = 0;
            int[] zones = new int[3];
            StringBuilder codes = new StringBuilder();
            for (int v : d.front) {
                odd += v % 2;
                big += v >= 17 ? 1 : 0;
                sum += v;
                zones[(v - 1) / 11]++;
                codes.append(codes.length() == 0 ? "" : ",").append(String.format("%02d", v));
                for (int p : prev.front) {
                    repeat += p == v ? 1 : 0;
                }
            }
            sb.append("<row pid=\"").append(d.expect).append("\" red=\"").append(join(redMiss[row]))
                    .append("\" blue=\"").append(join(blueMiss[row])).append("\" balls=\"").append(d.openCode())
                    .append("\" codes=\"").append(codes).append("\" oe=\"").append(odd).append(':').append(6 - odd)
                    .append("\" bs=\"").append(big).append(':').append(6 - big)
                    .append("\" one=\"").append(zones[0]).append("\" two=\"").append(zones[1])
                    .append("\" three=\"").append(zones[2]).append("\" sum=\"").append(sum)
                    .append("\" space=\"").append(d.front[5] - d.front[0]).append("\" num=\"").append(repeat)
                    .append("\" times=\"").append(Data.format(d.time, "yyyy-MM-dd"))
                    .append("\" form=\"").append(zones[0]).append(':').append(zones[1]).append(':').append(zones[2])
                    .append("\"/>\n");
            prev = d;
        }
        appendStats(sb, redMiss, blueMiss, n);
        return sb.append("</xml>\n").toString();
    }

    /** Draws since ball b last came up, counted back from draws[index]; 0 when drawn there. */
    private static int miss(List<Draws.Draw> draws, int index, int b, boolean red) {
        int k = 0;
        for (int i = index; i < draws.size(); i++, k++) {
            for (int v : red ? draws.get(i).front : draws.get(i).back) {
                if (v == b) {
                    return k;
                }
            }
        }
        return k;
    }

    private static void appendStats(StringBuilder sb, int[][] red, int[][] blue, int n) {
        String[] tags = {"dis", "avg", "mmv", "mlv"};
        String[] labels = {"出现次数", "平均遗漏", "最大遗漏", "最大连出"};
        for (int s = 0; s < 4; s++) {
            sb.append('<').append(tags[s]).append(" red=\"").append(join(stat(red, n, s)))
                    .append("\" blue=\"").append(join(stat(blue, n, s))).append("\" num=\"").append(labels[s])
                    .append("\"/>\n");
        }
    }

    /** Column statistic s: 0 hits, 1 average miss, 2 longest miss, 3 longest run of hits. */
    private static int[] stat(int[][] miss, int n, int s) {
        int cols = miss[0].length;
        int[] out = new int[cols];
        for (int c = 0; c < cols; c++) {
            int hits = 0, maxMiss = 0, run = 0, maxRun = 0;
            for (int row = 0; row < n; row++) {
                int m = miss[row][c];
                maxMiss = Math.max(maxMiss, m);
                if (m == 0) {
                    hits++;
                    run++;
                    maxRun = Math.max(maxRun, run);
                } else {
                    run = 0;
                }
            }
            out[c] = s == 0 ? hits : s == 1 ? (n - hits) / (hits + 1) : s == 2 ? maxMiss : maxRun;
        }
        return out;
    }

    private static String join(int[] values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            sb.append(i == 0 ? "" : ",").append(values[i]);
        }
        return sb.toString();
    }
}
