// Stand-in for the app's remote APIs (stub server): the server and its routing.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Stand-in for the app's remote APIs. A request for http(s)://HOST/PATH?QUERY arrives here as
 * /HOST/PATH?QUERY and is answered by the handler of HOST's family from the data under stubs/data.
 */
public final class StubServer {
    private static final Map<String, Function<Req, Reply>> HOSTS = new HashMap<>();
    private static HttpServer server;
    private static String baseUrl;

    static {
        HOSTS.put("route.showapi.com", Showapi::handle);
        HOSTS.put("api.jisuapi.com", Jisuapi::handle);
        HOSTS.put("mobile.9188.com", Trend9188::handle);
        HOSTS.put("m.qmcai.com", Qmcai::handle);
        HOSTS.put("www.zjt-cp.com", ZjtCp::handle);
        HOSTS.put("www.buyinball.com", Buyinball::handle);
        HOSTS.put("api.buyinball.com", Buyinball::handle);
        HOSTS.put("api.scores.example", Buyinball::handle);
        HOSTS.put("api.lottery-data.example", Buyinball::handle);
        HOSTS.put("api.douban.com", Douban::handle);
        HOSTS.put("api.meiyuanbang.com", Meiyuanbang::handle);
        HOSTS.put("openapi.tuling123.com", Tuling::handle);
    }

    private StubServer() {
    }

    /** Starts the server once on a free port of 127.0.0.1; returns its base URL. */
    public static synchronized String start() {
        return start(0);
    }

    static synchronized String start(int port) {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            // The server binds to the loopback address and speaks plain HTTP only, so unlike the
            // real hosts it can be reached only from this machine, and https URLs are answered
            // without TLS.
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StubServer::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        return baseUrl;
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    static Reply route(Req r) {
        if (r.host.isEmpty()) {
            return Reply.notFound(r, "no host in path");
        }
        String p = r.path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return Static.image(r);
        }
        if (p.endsWith(".mp4")) {
            return Static.video(r);
        }
        Function<Req, Reply> handler = HOSTS.get(r.host);
        if (handler != null) {
            Reply reply = handler.apply(r);
            return reply != null ? reply : Reply.notFound(r, "unknown path");
        }
        if (p.endsWith(".html") || p.endsWith(".htm")) {
            return Static.page(r);
        }
        return Reply.notFound(r, "unknown host");
    }

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(Req.from(ex));
        } catch (RuntimeException e) {
            reply = Reply.json(500, Json.obj("error", "server_error", "message", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        ex.close();
    }
}
