// Stand-in for the OBD backend service, which can't be had here: its in-memory state (members and their rows by
// kind, captcha and SMS codes) and the operator catalogue read from stubs/server/catalogue.json.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import backend.BackendServer.Req;

final class Store {
    /** One member: the Members JSON and the rows kept for it, by kind (order, cart, ticket, coin, trip, fault...). */
    static final class Account {
        final JSONObject m;
        int introducer;
        final Map<String, List<JSONObject>> rows = new HashMap<>();

        Account(JSONObject m) { this.m = m; }

        List<JSONObject> rows(String kind) { return rows.computeIfAbsent(kind, k -> new ArrayList<>()); }

        JSONObject last(String kind) { List<JSONObject> l = rows(kind); return l.isEmpty() ? null : l.get(l.size() - 1); }

        int id() { return m.getIntValue("memberId"); }
    }

    final JSONObject cat;
    final Map<Integer, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> captchas = new HashMap<>(), sms = new HashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final Random rnd = new Random();
    private int seq = 1000;

    Store(JSONObject cat) { this.cat = cat; }

    int next() { return ++seq; }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(rnd.nextInt(10));
        return b.toString();
    }

    static String today() { return LocalDate.now().toString(); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static double num(String s) {
        try { return Double.parseDouble(s.trim()); } catch (RuntimeException e) { return 0; }
    }

    // ---- members
    int register(String nickname, String mobile, String password) {
        JSONObject m = (JSONObject) cat.getJSONObject("member").clone();
        int id = accounts.size() + 1;
        m.put("memberId", id);
        m.put("nickname", nickname);
        m.put("mobile", mobile);
        m.put("password", password);
        m.put("register", now());
        m.put("version", cat.getIntValue("version"));
        accounts.put(id, new Account(m));
        return 1;
    }

    Account acc(Req r) { return accounts.get(r.i("memberId")); }

    Account by(String key, String value) {
        for (Account a : accounts.values()) if (value.equals(a.m.getString(key))) return a;
        return null;
    }

    /** the member of the request, if its password parameter is right */
    Account auth(Req r, String key) {
        Account a = acc(r);
        return a != null && a.m.getString("password").equals(r.s(key)) ? a : null;
    }

    int set(Req r, String... keys) {
        Account a = acc(r);
        if (a == null) return 0;
        for (String k : keys) a.m.put(k, r.s(k));
        return 1;
    }

    int bind(Req r) {
        Account a = auth(r, "password"), b = by("deviceId", r.s("deviceId").trim());
        if (a == null || r.s("deviceId").trim().length() < 5 || b != null && b != a) return 0;
        a.m.put("deviceId", r.s("deviceId").trim());
        return 1;
    }

    /** DeviceControlApi: the box settings stored on the member; the device must be the member's own */
    int control(Req r, String... keys) {
        Account a = acc(r);
        if (a == null || r.p.containsKey("deviceId") && !r.s("deviceId").equals(a.m.getString("deviceId"))) return 0;
        for (String k : keys) a.m.put(k, r.i(k));
        return 1;
    }

    /** customers this member brought in, by grade (managers: grade 2 and up) */
    List<JSONObject> team(int id, int grade) {
        List<JSONObject> l = new ArrayList<>();
        for (Account a : accounts.values()) {
            int g = a.m.getIntValue("grade");
            if (id > 0 && a.introducer == id && (g == grade || grade == 2 && g > 2)) {
                JSONObject c = (JSONObject) a.m.clone();
                c.remove("password");
                l.add(0, c);
            }
        }
        return l;
    }

    /** captcha checked for the key, then mobile registered (reset) or not (register): the SMS code, "0" or "9" */
    String smsCode(Req r, boolean registered) {
        String c = captchas.get(r.s("key")), mobile = r.s("mobile");
        if (c == null || !c.equalsIgnoreCase(r.s("code").trim()) || mobile.length() != 11) return "9";
        if ((by("mobile", mobile) != null) != registered) return "0";
        String code = digits(6);
        sms.put(mobile, code);
        return code;
    }

    // ---- rows
    static JSONArray page(List<?> l, int page) {
        JSONArray a = new JSONArray();
        for (int i = (page - 1) * 10; i < l.size() && i < page * 10; i++) a.add(l.get(i));
        return a;
    }

    static <T> List<T> newest(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    Object list(Req r, String kind) {
        Account a = acc(r);
        return a == null ? "[]" : page(newest(a.rows(kind)), r.page());
    }

    Object last(Req r, String kind) {
        Account a = acc(r);
        JSONObject o = a == null ? null : a.last(kind);
        return o == null ? "{}" : o;
    }

    static JSONObject row(Account a, String kind, String key, String value) {
        if (a != null) for (JSONObject o : a.rows(kind)) if (value.equals(o.getString(key))) return o;
        return null;
    }

    Account owner(String kind, String key, String value) {
        for (Account a : accounts.values()) if (row(a, kind, key, value) != null) return a;
        return null;
    }

    /** the list held in a row (fault codes of a fault or a check), found across members */
    Object nested(String kind, String key, String value, String list) {
        JSONObject o = row(owner(kind, key, value), kind, key, value);
        JSONArray l = o == null ? null : o.getJSONArray(list);
        return l == null ? "[]" : l;
    }

    static JSONObject fill(JSONObject o, Req r, String... keys) {
        for (String k : keys) o.put(k, r.s(k));
        return o;
    }

    int update(String kind, String key, Req r, String... keys) {
        JSONObject o = row(owner(kind, key, r.s(key)), kind, key, r.s(key));
        if (o == null) return 0;
        fill(o, r, keys);
        return 1;
    }

    int remove(String kind, String key, Req r) {
        Account a = owner(kind, key, r.s(key));
        return a != null && a.rows(kind).remove(row(a, kind, key, r.s(key))) ? 1 : 0;
    }

    int dated(Account a, String kind, String date) {
        int n = 0;
        for (JSONObject o : a.rows(kind)) if (date.equals(o.getString("date"))) n++;
        return n;
    }

    /** a request to the member's box (check, voltage): kept as a "request" row; the box answers by push */
    int request(Req r, String type) {
        Account a = by("deviceId", r.s("deviceId"));
        if (a == null) return 0;
        a.rows("request").add(new JSONObject().fluentPut("type", type).fluentPut("createTime", now()));
        return 1;
    }

    // ---- W coins (Currency rows) and coupons (MyTicket rows)
    int coins(Account a) {
        int n = 0;
        for (JSONObject o : a.rows("coin")) n += o.getIntValue("amount");
        return n;
    }

    void coin(Account a, int amount, int typeId, String typeName) {
        a.rows("coin").add(new JSONObject().fluentPut("amount", String.valueOf(amount)).fluentPut("createTime", now())
                .fluentPut("typeId", typeId).fluentPut("typeName", typeName));
    }

    /** 0 not used, 1 used, 2 overdue */
    static int ticketState(JSONObject t) {
        int s = t.getIntValue("state");
        return s == 0 && String.valueOf(t.getString("timeout")).compareTo(today()) < 0 ? 2 : s;
    }

    Object tickets(Req r, int state) {
        Account a = acc(r);
        if (a == null) return "[]";
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject t : newest(a.rows("ticket"))) if (ticketState(t) == state) l.add(t);
        return page(l, r.page());
    }

    /** a copy of the reported row with each figure the screens read, 0 where nothing was reported */
    static JSONObject figures(JSONObject row, String... keys) {
        JSONObject o = row == null ? new JSONObject() : (JSONObject) row.clone();
        for (String k : keys) o.putIfAbsent(k, 0);
        return o;
    }

    JSONObject total(Account a) {
        JSONObject t = figures(a.last("total"), "orders", "teamOrders", "directBox", "teamsBox", "grow", "mngIncome", "saleIncome",
                "mngTeamIncome", "saleTeamIncome", "mngBalance", "saleBalance", "managerCash", "saleCash");
        int n = 0;
        for (JSONObject o : a.rows("ticket")) if (ticketState(o) == 0) n++;
        return t.fluentPut("memberId", a.id()).fluentPut("coin", coins(a)).fluentPut("ticket", n);
    }

    /** a withdrawal: 9 if one of this type is pending, 8 if over what total says may be drawn, else kept and 1 */
    int cash(Req r, String type, String field) {
        Account a = acc(r);
        int amount = r.i("amount");
        if (a == null || amount <= 0) return 0;
        for (JSONObject o : a.rows("cash")) if (type.equals(o.getString("type")) && o.getIntValue("state") == 0) return 9;
        if (amount > (int) num(String.valueOf(total(a).getString(field)))) return 8;
        a.rows("cash").add(new JSONObject().fluentPut("type", type).fluentPut("amount", amount).fluentPut("state", 0).fluentPut("createTime", now()));
        return 1;
    }

    // ---- orders: 0 unpaid, 1 paid, 2 shipped, 3 received, 4 return asked, 5 return done
    void state(Account a, JSONObject o, int state) {
        o.put("state", state);
        if (state == 1) for (String id : o.getString("recordId").split(",")) {
            JSONObject t = row(a, "ticket", "recordId", id);
            if (t != null) t.put("state", 1);
        }
        if (state == 3) o.put("receiveTime", now());
    }

    Object addOrder(Req r) {
        Account a = acc(r);
        JSONArray goods;
        try { goods = JSON.parseArray(r.s("goods")); } catch (RuntimeException e) { goods = null; }
        int wb = r.i("wb");
        if (a == null || goods == null || goods.isEmpty() || wb > coins(a)) return "0";
        for (int i = 0; i < goods.size(); i++) {
            JSONObject g = goods.getJSONObject(i), c = goods(g.getIntValue("goodsId"));
            g.put("picture", c == null ? "" : c.getString("picture"));
            g.put("state", 0);
            a.rows("cart").remove(row(a, "cart", "goodsId", g.getString("goodsId")));
        }
        String id = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + next();
        String title = goods.getJSONObject(0).getString("goodsName") + (goods.size() > 1 ? "等" + goods.size() + "件商品" : "");
        a.rows("order").add(new JSONObject().fluentPut("orderId", id).fluentPut("orderTime", now()).fluentPut("state", 0)
                .fluentPut("amount", num(r.s("amount"))).fluentPut("realPay", r.s("realPay")).fluentPut("ticket", "0")
                .fluentPut("wb", wb).fluentPut("typeId", r.i("typeId")).fluentPut("numbers", r.i("numbers")).fluentPut("title", title)
                .fluentPut("linker", r.s("linker")).fluentPut("mobile", r.s("mobile")).fluentPut("address", r.s("address"))
                .fluentPut("payType", 0).fluentPut("receiveTime", "").fluentPut("recordId", "").fluentPut("goodsList", goods));
        if (wb > 0) coin(a, -wb, 3, "兑换商品");
        return id;
    }

    Object orders(Req r, int state) {
        Account a = acc(r);
        if (a == null) return "[]";
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : newest(a.rows("order"))) {
            int s = o.getIntValue("state");
            if (state < 0 || s == state || state == 3 && s > 3) l.add(o);
        }
        return page(l, r.page());
    }

    // ---- vehicle profile (made at the first update)
    JSONObject vehicle(Account a) {
        if (a != null && a.last("vehicle") == null)
            a.rows("vehicle").add(new JSONObject().fluentPut("vehicleId", next()).fluentPut("memberId", a.id()).fluentPut("createTime", now()).fluentPut("state", 0));
        return a == null ? null : a.last("vehicle");
    }

    int vehicle(Req r, String key, Object value) {
        JSONObject v = vehicle(acc(r));
        if (v == null) return 0;
        v.put(key, value);
        return 1;
    }

    // ---- catalogue
    JSONObject goods(int id) {
        for (JSONObject g : filter("goods", x -> x.getIntValue("goodsId") == id)) return g;
        return null;
    }

    List<JSONObject> goods(JSONArray ids) {
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) if (goods(ids.getIntValue(i)) != null) l.add(goods(ids.getIntValue(i)));
        return l;
    }

    List<JSONObject> filter(String list, Predicate<JSONObject> p) {
        List<JSONObject> l = new ArrayList<>();
        JSONArray a = cat.getJSONArray(list);
        for (int i = 0; i < a.size(); i++) if (p.test(a.getJSONObject(i))) l.add(a.getJSONObject(i));
        return l;
    }

    JSONObject advert(JSONObject a) {
        JSONObject g = goods(a.getIntValue("goodsId")), o = (JSONObject) a.clone();
        if (g != null) o.fluentPut("goodsName", g.get("goodsName")).fluentPut("goodsPicture", g.get("picture")).fluentPut("notes", g.get("notes"))
                .fluentPut("salePrice", g.get("salePrice")).fluentPut("enterPrice", g.get("enterPrice"));
        return o;
    }

    JSONObject home() {
        JSONObject h = cat.getJSONObject("home"), o = new JSONObject();
        JSONArray banners = new JSONArray(), recommends = new JSONArray();
        for (int i = 0; i < h.getJSONArray("bannerList").size(); i++) banners.add(advert(h.getJSONArray("bannerList").getJSONObject(i)));
        for (int i = 0; i < h.getJSONArray("recommendList").size(); i++) recommends.add(advert(h.getJSONArray("recommendList").getJSONObject(i)));
        int left = 86400 - LocalDateTime.now().toLocalTime().toSecondOfDay(); // the limited-time offer ends at midnight
        return o.fluentPut("typeList", cat.get("goodsTypes")).fluentPut("bannerList", banners).fluentPut("recommendList", recommends)
                .fluentPut("limitTimeList", goods(h.getJSONArray("limitTime"))).fluentPut("bannerOne", advert(h.getJSONObject("bannerOne")))
                .fluentPut("bannerTwo", advert(h.getJSONObject("bannerTwo"))).fluentPut("groupOneList", goods(h.getJSONArray("groupOne")))
                .fluentPut("groupTwoList", goods(h.getJSONArray("groupTwo"))).fluentPut("guessLikeList", page(goods(h.getJSONArray("guessLike")), 1))
                .fluentPut("timeOut", String.format("%d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
    }

    JSONArray brands(Predicate<JSONObject> p) {
        JSONArray l = new JSONArray();
        for (JSONObject b : filter("brands", p))
            l.add(new JSONObject().fluentPut("brandId", b.get("brandId")).fluentPut("brandName", b.get("brandName")).fluentPut("logoUrl", b.get("logoUrl")));
        return l;
    }
}
