// Stand-in for the OBD backend service, which can't be had here: a small working replacement on 127.0.0.1 (an
// ephemeral port) with in-memory state. The app reaches it through client(), whose interceptor sends every request
// (all six api hosts, http or https, the Baidu IP location, pictures and the app update) here, keeping path and query. Operator data comes
// from stubs/server/catalogue.json (read from the working directory); what the car box would report comes from
// report(). captcha()/smsCode() stand for a person reading the picture or the phone.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BackendServer {
    interface Route {
        Object handle(Req r) throws Exception;
    }

    /** the parameters of a request: query and form (or multipart) fields; files of a multipart body */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String s(String k) { return p.getOrDefault(k, ""); }

        int i(String k) {
            try { return Integer.parseInt(s(k).trim()); } catch (NumberFormatException e) { return 0; }
        }

        int page() { return Math.max(1, i("page")); }
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private final Store s;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;

    private BackendServer(Store s) throws IOException {
        this.s = s;
        Routes.install(s, routes);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public static BackendServer start() {
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/catalogue.json")), StandardCharsets.UTF_8);
            return new BackendServer(new Store(JSON.parseObject(text, Feature.OrderedField)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** a client that sends every request to this server (https becomes http), path and query kept */
    public OkHttpClient client() {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request q = chain.request();
            HttpUrl url = q.url().newBuilder().scheme("http").host("127.0.0.1").port(port()).build();
            return chain.proceed(q.newBuilder().url(url).build());
        }).build();
    }

    /**
     * What the car box reports, kept per member and kind, newest last; the list endpoints return them newest first.
     * Kinds (row = the model's JSON): startup, shake, fault (may hold "codes": [FaultCode]), battery, dialout,
     * maintain, income (Balance), trip (Contrail, may hold "points": [Point]), voltage, parking, check (may hold
     * "codes"), drive (Evaluating), civilize, economy, daily, weekly, monthly (Daily), total (Total; coin and ticket
     * are the server's own). A check gets a checkId, a fault a faultId and a trip a batch when it has none.
     */
    public synchronized JSONObject report(String kind, int memberId, Object row) {
        Store.Account a = s.accounts.get(memberId);
        if (a == null) throw new IllegalArgumentException("no member " + memberId);
        JSONObject o = row instanceof String ? JSON.parseObject((String) row) : (JSONObject) JSON.toJSON(row);
        String id = kind.equals("check") ? "checkId" : kind.equals("fault") ? "faultId" : kind.equals("trip") ? "batch" : null;
        if (id != null && !o.containsKey(id)) o.put(id, kind.equals("trip") ? String.valueOf(s.next()) : (Object) s.next());
        a.rows(kind).add(o);
        return o;
    }

    /** the live rows of a member by kind (reported ones, and the server's own: order, cart, ticket, coin, address,
     *  linker, card, vehicle, cash, signin, luck, request) */
    public synchronized List<JSONObject> rows(String kind, int memberId) {
        Store.Account a = s.accounts.get(memberId);
        return a == null ? null : a.rows(kind);
    }

    /** the live Members JSON (e.g. to set grade or flowCode as the operator would) */
    public synchronized JSONObject member(int memberId) {
        Store.Account a = s.accounts.get(memberId);
        return a == null ? null : a.m;
    }

    public synchronized int memberId(String mobile) {
        Store.Account a = s.by("mobile", mobile);
        return a == null ? 0 : a.id();
    }

    /** a member who signed up through another's share page */
    public synchronized void introduce(int introducerId, int memberId) {
        Store.Account a = s.accounts.get(memberId), b = s.accounts.get(introducerId);
        a.introducer = introducerId;
        a.m.put("introducerName", b.m.getString("nickname"));
    }

    /** payment notice (1), shipping (2) and the like, as WeChat Pay or the operator would set them */
    public synchronized boolean orderState(String orderId, int state) {
        Store.Account a = s.owner("order", "orderId", orderId);
        if (a == null) return false;
        s.state(a, Store.row(a, "order", "orderId", orderId), state);
        return true;
    }

    /** the live operator catalogue */
    public synchronized JSONObject catalogue() { return s.cat; }

    public synchronized String captcha(String key) { return s.captchas.get(key); }

    public synchronized String smsCode(String mobile) { return s.sms.get(mobile); }

    /** the last SMS code sent to each mobile, as the phones would show them */
    public synchronized Map<String, String> smsCodes() { return new HashMap<>(s.sms); }

    /** the member a push token was registered for (0 before log-in), as the push service would know it */
    public synchronized Integer pushMember(String token) { return s.tokens.get(token); }

    /** an uploaded portrait by the path the server gave it */
    public synchronized byte[] file(String path) { return s.files.get(path); }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "text/plain; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            Route route = routes.get(path);
            // a picture: the file uploaded there, else a placeholder of one colour, a colour for each path
            if (route == null && path.startsWith("/upload/"))
                route = r -> s.files.containsKey(path) ? s.files.get(path) : Captcha.solid(java.awt.Color.HSBtoRGB((path.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.85f), 160, 160);
            if (route == null) {
                code = 404;
                out = new byte[0];
            } else {
                Req r = read(ex);
                Object o;
                synchronized (this) {
                    o = route.handle(r);
                    if (!(o instanceof byte[] || o instanceof String || o instanceof Number)) {
                        o = JSON.toJSONString(o);
                        type = "application/json; charset=utf-8";
                    }
                }
                if (o instanceof byte[]) type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png";
                out = o instanceof byte[] ? (byte[]) o : o.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            code = 500;
            out = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        ex.close();
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        parse(r, ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]*).*", "$1")))) {
                int at = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(at < 0 ? "" : part.substring(0, at));
                if (!m.find()) continue;
                String value = part.substring(at + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, at).contains("filename=")) r.files.put(m.group(1), bytes);
                else r.p.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else parse(r, new String(body, StandardCharsets.UTF_8));
        return r;
    }

    /** key=value&...; values are URL-decoded where they can be (GET values come unencoded, so a bad one stays raw) */
    private static void parse(Req r, String text) {
        if (text == null || text.isEmpty()) return;
        for (String kv : text.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq), v = eq < 0 ? "" : kv.substring(eq + 1);
            try { v = URLDecoder.decode(v, StandardCharsets.UTF_8); } catch (IllegalArgumentException ignored) { }
            r.p.put(k, v);
        }
    }
}
