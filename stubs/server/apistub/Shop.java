/*
 * Answers the shop's API paths from a JSON seed held in memory: load reads the seed file, rounds
 * the current time down to the minute as the base that relative times such as "+1d2h" resolve
 * against, gives unnumbered user records ids, and clears all sessions, so it must run before call
 * or update. call routes one path to its handler under the object's lock, and handlers read and
 * change the seed objects in place, so bids, deposits, follows, reservations and questions last
 * only until the next load. A handler refuses by throwing Fail, which call turns into an envelope
 * with that ret, the message and empty data, while an unknown path gives null. Logins hand out
 * random access and refresh tokens kept in two maps; a refresh drops only the old refresh token,
 * so the old access token stays usable until its 7200-second expiry. Lists go through page, which
 * cuts 1-based pages and reports the total count and the page count.
 */
package apistub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The shop's data (loaded from seed.json) and the api.shop.example endpoints. */
final class Shop {
    static final long TOKEN_SECONDS = 7200;
    private static final String[] DOMAIN_STATUS = {"正常", "待交接", "已交接"};
    private static final String[] DELTYPE_NAME = {"删除域名", "预释放域名", "预删除域名"};
    private static final Pattern OFFSET = Pattern.compile("(\\d+)([dhms])");
    private static final Pattern WHOIS_DATE = Pattern.compile("\\$\\{([+-][0-9dhms]+)}");

    /** Thrown by an endpoint to answer {"ret":ret,"msg":msg,...,"data":[]}. */
    static final class Fail extends RuntimeException {
        final int ret;
        private static final long serialVersionUID = 1L;
        Fail(int ret, String msg) { super(msg, null, false, false); this.ret = ret; }
    }

    private static final class Session {
        JSONObject user; String access, refresh; long expires;
    }

    private JSONObject seed;
    private long base;
    private int nextId;
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();

    // ---------------------------------------------------------------- seed

    synchronized void load(Path file) {
        String text;
        try {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + file.toAbsolutePath(), e);
        }
        seed = JSON.parseObject(text);
        base = System.currentTimeMillis() / 60000 * 60000;
        nextId = 1;
        byAccess.clear();
        byRefresh.clear();
        for (JSONObject u : objs(seed, "users"))
            for (String k : new String[]{"domains", "follows", "reservations", "wallet", "freezes"})
                for (JSONObject o : objs(u, k)) o.putIfAbsent("id", nextId++);
        nextId = 5000;
    }

    synchronized JSONObject update() { return seed.getJSONObject("update"); }

    // ---------------------------------------------------------------- dispatch

    /** Answers one API call; null means no such path (404). */
    synchronized String call(String path, Map<String, String> q) {
        try {
            switch (path) {
                case "/User/Login": return login(q);
                case "/User/RefreshToken": return refreshToken(q);
                case "/User/GetUserInfo": return userInfo(q);
                case "/User/ChangePassword": return changePassword(q);
                case "/jingjia/GetJingjiaList": return auctionList(q, optUser(q), false);
                case "/home/repai": return auctionList(q, optUser(q), true);
                case "/jingjia/GetJingjiaDetail": return auctionDetail(q);
                case "/jingjia/GetJingjiaRecords": return bidRecords(q);
                case "/jingjia/Chujia": return bid(q);
                case "/jingjia/AddGuanzhu": return follow(q);
                case "/jingjia/GetMyJingjia": return myBids(q);
                case "/jingjia/GetMyGuanzhu": return myFollows(q);
                case "/yuding/getyudinglist": return reservableList(q);
                case "/yuding/GetYudingDetail": return reservableDetail(q);
                case "/yuding/AddYuding": return reserve(q);
                case "/Yuding/GetMyYuding": return myReservations(q);
                case "/domain/Whois": return whois(q);
                case "/domain/GetMyDomain": return myDomains(q);
                case "/caiwu/GetCaiwuList": return walletRecords(q);
                case "/caiwu/GetDongjieList": return freezeRecords(q);
                case "/ask/GetAskTypes": optUser(q); return askTypes();
                case "/ask/GetAskList": return askList(q);
                case "/ask/GetAskDetail": return askDetail(q);
                case "/ask/AddAsk": return addAsk(q);
                case "/ask/AddAskAgain": return addAskAgain(q);
                case "/ask/AddFeedback": return feedback(q);
                default: return null;
            }
        } catch (Fail f) {
            return envelope(f.ret, f.getMessage(), new JSONArray(), 0, 0).toJSONString();
        }
    }

    // ---------------------------------------------------------------- account

    private String login(Map<String, String> q) {
        String name = q.getOrDefault("username", "").trim();
        for (JSONObject u : objs(seed, "users"))
            if (u.getString("username").equals(name) && u.getString("password").equals(q.get("password")))
                return tokens(u, "登录成功");
        throw new Fail(101, "帐号或密码错误");
    }

    private String refreshToken(Map<String, String> q) {
        Session old = byRefresh.remove(q.getOrDefault("refresh_token", ""));
        if (old == null) throw new Fail(110, "refresh_token无效,请重新登录");
        // The old access token lives out its time: Home refreshes on every start while its tabs
        // already request with the old one.
        return tokens(old.user, "刷新成功");
    }

    private String tokens(JSONObject user, String msg) {
        Session s = new Session();
        s.user = user;
        s.access = UUID.randomUUID().toString().replace("-", "");
        s.refresh = UUID.randomUUID().toString().replace("-", "");
        s.expires = System.currentTimeMillis() + TOKEN_SECONDS * 1000;
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        JSONObject r = envelope(0, msg, null, 0, 0);
        r.put("access_token", s.access);
        r.put("expires_in", TOKEN_SECONDS);
        r.put("refresh_token", s.refresh);
        return r.toJSONString();
    }

    /** The user of the access_token; ret 110 when missing or unknown, 111 when expired. */
    private JSONObject user(Map<String, String> q) {
        String token = q.get("access_token");
        Session s = token == null || token.isEmpty() ? null : byAccess.get(token);
        if (s == null) throw new Fail(110, "登录失效,请重新登录");
        if (s.expires < System.currentTimeMillis()) throw new Fail(111, "登录已过期,请重新登录");
        return s.user;
    }

    /** Like user(), but a call without a token is anonymous (null). */
    private JSONObject optUser(Map<String, String> q) {
        String token = q.get("access_token");
        return token == null || token.isEmpty() ? null : user(q);
    }

    private String userInfo(Map<String, String> q) {
        JSONObject u = user(q);
        double frozen = frozen(u);
        JSONObject r = envelope(0, "", null, 0, 0);
        r.put("ret", "0");
        r.put("id", u.getString("id"));
        r.put("name", u.getString("name"));
        r.put("zongmoeny", money(u.getDoubleValue("balance")));
        r.put("keyongmoeny", money(u.getDoubleValue("balance") - frozen));
        r.put("dongjiemoeny", money(frozen));
        return r.toJSONString();
    }

    private String changePassword(Map<String, String> q) {
        JSONObject u = user(q);
        String pw = q.getOrDefault("newpassword", "");
        if (!u.getString("password").equals(q.get("oldpassword"))) throw new Fail(101, "旧密码错误");
        if (pw.length() < 6) throw new Fail(102, "新密码长度不能少于六位数");
        if (!pw.equals(q.get("newpassword2"))) throw new Fail(103, "新密码两次输入不一致");
        u.put("password", pw);
        return ok("修改密码成功");
    }

    private double frozen(JSONObject u) {
        double sum = 0;
        for (JSONObject f : objs(u, "freezes")) if ("冻结中".equals(f.getString("state"))) sum += f.getDoubleValue("amount");
        return sum;
    }

    /** Checks the available balance against a deposit and freezes it (ret 105 when short). */
    private void freeze(JSONObject u, double amount, String key, String ref, String remark) {
        if (u.getDoubleValue("balance") - frozen(u) < amount - 1e-9)
            throw new Fail(105, "可用余额不足,需冻结保证金" + money(amount) + "元");
        JSONObject f = new JSONObject(true);
        f.put("id", nextId++);
        f.put(key, ref);
        f.put("amount", amount);
        f.put("remark", remark);
        f.put("state", "冻结中");
        f.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        u.getJSONArray("freezes").add(f);
    }

    // ---------------------------------------------------------------- auctions

    private JSONObject auction(String id) {
        for (JSONObject a : objs(seed, "auctions")) if (a.getString("id").equals(id)) return a;
        throw new Fail(104, "竞价不存在");
    }

    private boolean rmb(JSONObject a) { return "1".equals(a.getString("isrmb")); }
    private double rate(JSONObject a) { return rmb(a) ? 1 : a.getDoubleValue("qmhuilv"); }
    private double toRmb(JSONObject a, double v) { return Math.round(v * rate(a) * 100) / 100.0; }
    private long end(JSONObject a) { return time(a.getString("end")); }
    private boolean ended(JSONObject a) { return end(a) <= System.currentTimeMillis(); }

    /** Current price in the auction's currency: the highest bid, else the start price. */
    private double current(JSONObject a) {
        JSONObject top = top(a);
        return top == null ? a.getDoubleValue("start") : top.getDoubleValue("price");
    }

    private JSONObject top(JSONObject a) {
        JSONObject top = null;
        for (JSONObject b : objs(a, "bids")) if (top == null || b.getDoubleValue("price") >= top.getDoubleValue("price")) top = b;
        return top;
    }

    private double minBid(JSONObject a) {
        return top(a) == null ? a.getDoubleValue("start") : current(a) + a.getDoubleValue("step");
    }

    /** The entry fee (闯入费) of an auction that has one, due on a user's first bid there (0 otherwise). */
    private double entryFee(JSONObject a, JSONObject u) {
        return myBid(a, u) == 0 ? a.getDoubleValue("chuanrufei") : 0;
    }

    private double myBid(JSONObject a, JSONObject u) {
        double max = 0;
        if (u != null) for (JSONObject b : objs(a, "bids"))
            if (b.getIntValue("user") == u.getIntValue("id")) max = Math.max(max, b.getDoubleValue("price"));
        return max;
    }

    /** 领先/出局 while running, 得标/等待确定/失标 once ended; null when the user has not bid. */
    private String userState(JSONObject a, JSONObject u) {
        if (myBid(a, u) == 0) return null;
        boolean mine = top(a).getIntValue("user") == u.getIntValue("id");
        if (!ended(a)) return mine ? "领先" : "出局";
        if (!mine) return "失标";
        return a.getBooleanValue("confirmed") ? "得标" : "等待确定";
    }

    private String stateText(JSONObject a, JSONObject u) {
        String s = u == null ? null : userState(a, u);
        return s != null ? s : ended(a) ? "已结束" : "竞价中";
    }

    private JSONObject biddingBean(JSONObject a, JSONObject u) {
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("id"));
        o.put("domain", a.getString("domain"));
        o.put("sprice", num(toRmb(a, myBid(a, u))));
        o.put("cprice", num(toRmb(a, current(a))));
        o.put("etime", fmt(end(a), "yyyy-MM-dd HH:mm"));
        o.put("state", stateText(a, u));
        o.put("lefttime", left(end(a)));
        return o;
    }

    private Comparator<JSONObject> auctionOrder(String orderBy) {
        Comparator<JSONObject> byEnd = Comparator.comparingLong(this::end);
        Comparator<JSONObject> c = sortKey(orderBy, Map.of(
                "strdomain", a -> a.getString("domain"),
                "End_date", a -> end(a),
                "Currently_price", a -> toRmb(a, current(a))));
        if (c != null) return c;
        // default: running ones ending soonest first, then ended ones, most recent first
        return (x, y) -> ended(x) != ended(y) ? (ended(x) ? 1 : -1) : ended(x) ? byEnd.compare(y, x) : byEnd.compare(x, y);
    }

    private String auctionList(Map<String, String> q, JSONObject u, boolean hot) {
        String name = q.getOrDefault("txtname", "").trim().toLowerCase();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : objs(seed, "auctions"))
            if (!ended(a) && a.getString("domain").contains(name)) rows.add(a);
        Comparator<JSONObject> order = auctionOrder(q.get("Orderby"));
        if (hot) order = Comparator.<JSONObject>comparingInt(a -> -objs(a, "bids").size()).thenComparing(order);
        rows.sort(order);
        return page(rows, q, a -> biddingBean(a, u));
    }

    private String auctionDetail(Map<String, String> q) {
        JSONObject u = optUser(q);
        JSONObject a = auction(q.get("id"));
        String state = u == null ? null : userState(a, u);
        boolean followed = false;
        if (u != null) for (JSONObject f : objs(u, "follows")) followed |= f.getString("auction").equals(a.getString("id"));
        double min = minBid(a);
        JSONObject o = new JSONObject(true);
        o.put("id", a.getString("id"));
        o.put("domain", a.getString("domain"));
        o.put("sprice", toRmb(a, myBid(a, u)));
        o.put("spriceDoll", rmb(a) ? 0 : myBid(a, u));
        o.put("cprice", toRmb(a, current(a)));
        o.put("cpriceDoll", rmb(a) ? 0 : current(a));
        o.put("minprice", num(toRmb(a, min)));
        o.put("minpriceD", rmb(a) ? "0" : num(min));
        o.put("etime", fmt(end(a), "yyyy-MM-dd HH:mm"));
        o.put("ttime", fmt(end(a), "yyyy-MM-dd HH:mm:ss"));
        o.put("state", stateText(a, u));
        o.put("statecolor", "领先".equals(state) || "得标".equals(state) ? 1 : 2);
        o.put("isguanzhu", followed);
        o.put("intro", a.getString("intro"));
        o.put("qmhuilv", rate(a));
        o.put("jiafu", toRmb(a, a.getDoubleValue("step")));
        o.put("jiafud", rmb(a) ? 0 : a.getDoubleValue("step"));
        o.put("baozhengjin", num(a.getDoubleValue("deposit")));
        o.put("yudingnum", a.getString("yudingnum"));
        o.put("iscanchujia", ended(a) ? "0" : "1");
        o.put("isrmb", a.getString("isrmb"));
        o.put("iscanchuanru", entryFee(a, u) > 0 && !ended(a) ? "1" : "0");
        o.put("pingtai", a.getString("pingtai"));
        o.put("chuanrufei", num(a.getDoubleValue("chuanrufei")));
        return list(List.of(o), 1);
    }

    private String bidRecords(Map<String, String> q) {
        optUser(q);
        JSONObject a = auction(q.get("id"));
        List<JSONObject> bids = new ArrayList<>(objs(a, "bids"));
        bids.sort(Comparator.comparingDouble((JSONObject b) -> b.getDoubleValue("price")).reversed());
        JSONObject top = top(a);
        String unit = rmb(a) ? "元" : "美元";
        return page(bids, q, b -> {
            JSONObject o = new JSONObject(true);
            o.put("user", mask(userById(b.getIntValue("user")).getString("username")));
            o.put("price", num(b.getDoubleValue("price")) + unit);
            o.put("addDate", fmt(time(b.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            o.put("state", b != top ? "出局" : !ended(a) ? "领先" : a.getBooleanValue("confirmed") ? "得标" : "等待确定");
            return o;
        });
    }

    private String bid(Map<String, String> q) {
        JSONObject u = user(q);
        JSONObject a = auction(q.get("id"));
        if (ended(a)) throw new Fail(102, "竞价已结束");
        double price;
        try {
            price = Double.parseDouble(q.getOrDefault("price", ""));
        } catch (NumberFormatException e) {
            throw new Fail(101, "出价金额无效");
        }
        double min = minBid(a);
        if (price < min - 1e-9)
            throw new Fail(101, "出价不能低于" + num(min) + (rmb(a) ? "元" : "美元"));
        boolean hasDeposit = false;
        for (JSONObject f : objs(u, "freezes"))
            hasDeposit |= a.getString("id").equals(f.getString("auction")) && "冻结中".equals(f.getString("state"));
        double fee = entryFee(a, u);
        if (fee > 0 && u.getDoubleValue("balance") - frozen(u) < fee + (hasDeposit ? 0 : a.getDoubleValue("deposit")) - 1e-9)
            throw new Fail(105, "可用余额不足,需支付闯入费" + money(fee) + "元");
        if (!hasDeposit)
            freeze(u, a.getDoubleValue("deposit"), "auction", a.getString("id"), "竞价保证金 " + a.getString("domain"));
        if (fee > 0) {
            JSONObject w = new JSONObject(true);
            w.put("id", nextId++);
            w.put("type", 106);
            w.put("amount", -fee);
            w.put("memo", "闯入费 " + a.getString("domain"));
            w.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
            u.getJSONArray("wallet").add(w);
            u.put("balance", u.getDoubleValue("balance") - fee);
        }
        JSONObject b = new JSONObject(true);
        b.put("user", u.getIntValue("id"));
        b.put("price", price);
        b.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        a.getJSONArray("bids").add(b);
        return ok("出价成功");
    }

    private String follow(Map<String, String> q) {
        JSONObject u = user(q);
        JSONObject a = auction(q.get("id"));
        for (JSONObject f : objs(u, "follows")) if (f.getString("auction").equals(a.getString("id"))) return ok("已关注");
        JSONObject f = new JSONObject(true);
        f.put("id", nextId++);
        f.put("auction", a.getString("id"));
        f.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        u.getJSONArray("follows").add(f);
        return ok("关注成功");
    }

    /** rstate: 0 running, 10 ended, 2 领先, 3 得标, 4 出局, 5 失标, 6 等待确定. */
    private String myBids(Map<String, String> q) {
        JSONObject u = user(q);
        int rstate = intParam(q, "rstate", 0);
        String name = q.getOrDefault("txtname", "").trim().toLowerCase();
        List<String> states = Arrays.asList("", "", "领先", "得标", "出局", "失标", "等待确定");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : objs(seed, "auctions")) {
            String s = userState(a, u);
            if (s == null || !a.getString("domain").contains(name)) continue;
            if (rstate == 0 ? !ended(a) : rstate == 10 ? ended(a) : states.indexOf(s) == rstate) rows.add(a);
        }
        rows.sort(auctionOrder(q.get("Orderby")));
        return page(rows, q, a -> biddingBean(a, u));
    }

    /** isend: -1 (or absent) all, 0 running, 1 ended. */
    private String myFollows(Map<String, String> q) {
        JSONObject u = user(q);
        int isend = intParam(q, "isend", -1);
        String name = q.getOrDefault("txtname", "").trim().toLowerCase();
        List<JSONObject> rows = new ArrayList<>();
        Map<JSONObject, JSONObject> followOf = new IdentityHashMap<>();
        for (JSONObject f : objs(u, "follows")) {
            JSONObject a = auction(f.getString("auction"));
            if (!a.getString("domain").contains(name) || isend == 0 && ended(a) || isend == 1 && !ended(a)) continue;
            rows.add(a);
            followOf.put(a, f);
        }
        rows.sort(auctionOrder(null));
        return page(rows, q, a -> {
            JSONObject o = new JSONObject(true);
            o.put("id", followOf.get(a).getString("id"));
            o.put("jingjiaId", a.getString("id"));
            o.put("domain", a.getString("domain"));
            o.put("etime", fmt(end(a), "yyyy-MM-dd HH:mm"));
            o.put("cprice", num(toRmb(a, current(a))));
            return o;
        });
    }

    // ---------------------------------------------------------------- reservations

    private JSONObject reservable(String domain) {
        for (JSONObject y : objs(seed, "yuding")) if (y.getString("domain").equalsIgnoreCase(domain)) return y;
        return null;
    }

    private static String label(String domain) { int i = domain.indexOf('.'); return i < 0 ? domain : domain.substring(0, i); }
    private static String suffix(String domain) { int i = domain.indexOf('.'); return i < 0 ? "" : domain.substring(i + 1); }

    /** Pattern codes of a four-character name: 1 aaab, 2 aabb, 3 abab, 4 abba, 5 abbb (0 none). */
    private static int pattern(String s) {
        if (s.length() != 4) return 0;
        char a = s.charAt(0), b = s.charAt(1), c = s.charAt(2), d = s.charAt(3);
        if (a == b && b == c && c != d) return 1;
        if (a == b && c == d && b != c) return 2;
        if (a == c && b == d && a != b) return 3;
        if (a == d && b == c && a != b) return 4;
        if (a != b && b == c && c == d) return 5;
        return 0;
    }

    /** Character type: 1 letters, 2 digits, 3 with a hyphen (0 mixed). */
    private static int makeup(String s) {
        if (s.contains("-")) return 3;
        if (s.matches("[a-z]+")) return 1;
        if (s.matches("[0-9]+")) return 2;
        return 0;
    }

    private static boolean anyOf(String csv, Function<String, Boolean> test) {
        if (csv == null || csv.trim().isEmpty()) return true;
        for (String v : csv.split(",")) if (!v.trim().isEmpty() && test.apply(v.trim())) return true;
        return false;
    }

    private static int toInt(String s, int dflt) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return dflt; }
    }

    private boolean matches(JSONObject y, Map<String, String> q) {
        String name = label(y.getString("domain")), suf = suffix(y.getString("domain"));
        String kw = q.getOrDefault("txtname", "").trim().toLowerCase();
        String gt = q.get("gudingtype");
        if (gt != null && !gt.isEmpty() && !y.getJSONArray("groups").contains(toInt(gt, -1))) return false;
        String where = q.getOrDefault("weizhi", q.getOrDefault("position", "")).trim();
        if (!kw.isEmpty() && !anyOf(where.isEmpty() ? "1" : where, p ->
                p.equals("2") ? name.startsWith(kw) : p.equals("3") ? name.endsWith(kw)
                        : p.equals("4") ? name.startsWith(kw) && name.endsWith(kw) : name.contains(kw))) return false;
        return anyOf(q.get("houzhui"), h -> { String x = h.replaceFirst("^\\.", "").toLowerCase(); return suf.equals(x) || suf.endsWith("." + x); })
                && anyOf(q.get("pinyin"), p -> toInt(p, -1) == y.getIntValue("pinyin"))
                && anyOf(q.get("goucheng"), g -> toInt(g, -1) == makeup(name))
                && anyOf(q.get("xingshi"), x -> x.equals("0") || toInt(x, -1) == pattern(name))
                && anyOf(q.get("leixing"), t -> toInt(t, -1) == y.getIntValue("deltype"))
                && name.length() >= toInt(q.getOrDefault("changdu1", ""), 0)
                && name.length() <= toInt(q.getOrDefault("changdu2", ""), Integer.MAX_VALUE);
    }

    private String reservableList(Map<String, String> q) {
        optUser(q);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject y : objs(seed, "yuding"))
            if (time(y.getString("deldate")) > System.currentTimeMillis() && matches(y, q)) rows.add(y);
        Comparator<JSONObject> c = sortKey(q.get("Orderby"), Map.of(
                "strdomain", y -> y.getString("domain"),
                "Deldate", y -> time(y.getString("deldate"))));
        rows.sort(c != null ? c : Comparator.comparingLong(y -> time(y.getString("deldate"))));
        return page(rows, q, y -> {
            JSONObject o = new JSONObject(true);
            o.put("domain", y.getString("domain"));
            o.put("deldate", fmt(time(y.getString("deldate")), "yyyy-MM-dd"));
            o.put("deltype", y.getString("deltype"));
            o.put("beianNum", y.getString("beianhao"));
            return o;
        });
    }

    /** One item; an unknown domain answers ret 104 with no data. */
    private String reservableDetail(Map<String, String> q) {
        int ret = 0;
        String msg = "";
        try {
            optUser(q);
        } catch (Fail f) {
            ret = f.ret;
            msg = f.getMessage();
        }
        String domain = q.getOrDefault("domain", "").trim().toLowerCase();
        JSONObject y = reservable(domain);
        JSONObject o = new JSONObject(true);
        o.put("domain", domain);
        if (y == null) {
            return envelope(ret != 0 ? ret : 104, ret != 0 ? msg : "该域名不在预订列表中", new JSONArray(), 0, 0).toJSONString();
        }
        int dt = y.getIntValue("deltype");
        o.put("deltype", String.valueOf(dt));
        o.put("deltypename", DELTYPE_NAME[dt]);
        o.put("deldate", fmt(time(y.getString("deldate")), "yyyy-MM-dd"));
        o.put("endbooktime", fmt(time(y.getString("endbook")), "yyyy-MM-dd HH:mm:ss"));
        o.put("yuanzhuceshijian", fmt(time(y.getString("regdate")), "yyyy-MM-dd"));
        o.put("booknum", y.getIntValue("booknum"));
        o.put("quanzhong", y.getString("quanzhong"));
        o.put("pr", y.getString("pr"));
        o.put("beianhao", y.getString("beianhao"));
        o.put("huilv", y.getString("huilv"));
        o.put("isrmb", y.getString("isrmb"));
        o.put("Tongdao", y.getJSONArray("tongdao"));
        return envelope(ret, msg, new JSONArray(List.of(o)), 1, 1).toJSONString();
    }

    private String reserve(Map<String, String> q) {
        JSONObject u = user(q);
        JSONObject y = reservable(q.getOrDefault("domain", "").trim());
        if (y == null) throw new Fail(104, "该域名不在预订列表中");
        if (time(y.getString("endbook")) <= System.currentTimeMillis()) throw new Fail(102, "预订已截止");
        String names = q.getOrDefault("platnames", "");
        if (names.trim().isEmpty()) names = q.getOrDefault("platname", "");
        List<JSONObject> chosen = new ArrayList<>();
        for (String n : names.split("\\|")) {
            if (n.trim().isEmpty()) continue;
            JSONObject t = null;
            for (JSONObject c : objs(y, "tongdao")) if (c.getString("platname").equals(n.trim())) t = c;
            if (t == null) throw new Fail(101, "通道不存在:" + n);
            if (!chosen.contains(t)) chosen.add(t);
        }
        if (chosen.isEmpty()) throw new Fail(101, "请选择通道");
        for (JSONObject r : objs(u, "reservations"))
            if (r.getString("domain").equalsIgnoreCase(y.getString("domain")) && "预订中".equals(r.getString("state")))
                throw new Fail(106, "您已预订过该域名");
        double deposit = 0, price = 0;  // price: the channel named platname, else the dearest chosen one
        for (JSONObject t : chosen) {
            deposit += t.getDoubleValue("dongjiejin");
            price = Math.max(price, t.getDoubleValue("platPrice"));
        }
        for (JSONObject t : chosen) if (t.getString("platname").equals(q.get("platname"))) price = t.getDoubleValue("platPrice");
        freeze(u, deposit, "domain", y.getString("domain"), "预订保证金 " + y.getString("domain"));
        JSONObject r = new JSONObject(true);
        r.put("id", nextId++);
        r.put("domain", y.getString("domain"));
        r.put("platnames", String.join("|", chosen.stream().map(t -> t.getString("platname")).toArray(String[]::new)));
        r.put("myprice", price);
        r.put("state", "预订中");
        r.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        r.put("deltime", y.getString("deldate"));
        u.getJSONArray("reservations").add(r);
        return ok("预订成功,已冻结保证金" + num(deposit) + "元");
    }

    /** islong "1" lists only long-term reservations (none are seeded); anything else lists all. */
    private String myReservations(Map<String, String> q) {
        JSONObject u = user(q);
        String name = q.getOrDefault("txtname", "").trim().toLowerCase();
        boolean onlyLong = "1".equals(q.get("islong"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : objs(u, "reservations"))
            if (r.getString("domain").contains(name) && (!onlyLong || r.getBooleanValue("islong"))) rows.add(r);
        rows.sort(Comparator.comparingLong((JSONObject r) -> time(r.getString("at"))).reversed());
        return page(rows, q, r -> {
            JSONObject o = new JSONObject(true);
            o.put("id", r.getString("id"));
            o.put("domain", r.getString("domain"));
            o.put("myprice", num(r.getDoubleValue("myprice")));
            o.put("opiton", r.getString("state"));
            o.put("deltime", fmt(time(r.getString("deltime")), "yyyy-MM-dd"));
            o.put("ordertime", fmt(time(r.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            return o;
        });
    }

    // ---------------------------------------------------------------- domains, wallet

    private String whois(Map<String, String> q) {
        optUser(q);
        JSONArray lines = seed.getJSONObject("whois").getJSONArray(q.getOrDefault("domain", "").trim().toLowerCase());
        if (lines == null) return list(List.of(), 0);
        StringBuilder text = new StringBuilder();
        for (Object line : lines) {
            Matcher m = WHOIS_DATE.matcher(line.toString());
            StringBuffer sb = new StringBuffer();
            while (m.find()) m.appendReplacement(sb, fmt(time(m.group(1)), "yyyy-MM-dd"));
            m.appendTail(sb);
            text.append(text.length() == 0 ? "" : "\r\n").append(sb);
        }
        JSONObject o = new JSONObject();
        o.put("whoisdata", text.toString());
        return list(List.of(o), 1);
    }

    /** State: -1 (or absent) all, else 0 正常 / 1 待交接 / 2 已交接; iszhuanru22 "1" only transferred-in ones. */
    private String myDomains(Map<String, String> q) {
        JSONObject u = user(q);
        int state = intParam(q, "State", -1);
        boolean onlyIn = "1".equals(q.get("iszhuanru22"));
        String name = q.getOrDefault("txtname", "").trim().toLowerCase();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : objs(u, "domains"))
            if (d.getString("domain").contains(name) && (state < 0 || d.getIntValue("state") == state)
                    && (!onlyIn || "1".equals(d.getString("iszhuanru22")))) rows.add(d);
        rows.sort(Comparator.comparingLong(d -> time(d.getString("rexpiredate"))));
        return page(rows, q, d -> {
            JSONObject o = new JSONObject(true);
            o.put("id", d.getIntValue("id"));
            o.put("domain", d.getString("domain"));
            o.put("redate", fmt(time(d.getString("redate")), "yyyy-MM-dd"));
            o.put("rexpiredate", fmt(time(d.getString("rexpiredate")), "yyyy-MM-dd"));
            o.put("status", DOMAIN_STATUS[d.getIntValue("state")]);
            o.put("iszhuanru22", d.getString("iszhuanru22"));
            return o;
        });
    }

    /** type: 0 (or absent) all, else one of 100 105 1 101 108 4 106 111 112; txtname searches the memo. */
    private String walletRecords(Map<String, String> q) {
        JSONObject u = user(q);
        int type = intParam(q, "type", 0);
        String kw = q.getOrDefault("txtname", "").trim();
        List<JSONObject> all = new ArrayList<>(objs(u, "wallet"));
        all.sort(Comparator.comparingLong(w -> time(w.getString("at"))));
        double sum = 0;
        for (JSONObject w : all) sum += w.getDoubleValue("amount");
        double running = u.getDoubleValue("balance") - sum;  // opening balance (0 when the seed adds up)
        Map<JSONObject, Double> after = new IdentityHashMap<>();
        for (JSONObject w : all) after.put(w, running += w.getDoubleValue("amount"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject w = all.get(i);
            if ((type == 0 || w.getIntValue("type") == type) && w.getString("memo").contains(kw)) rows.add(w);
        }
        return page(rows, q, w -> {
            JSONObject o = new JSONObject(true);
            o.put("id", w.getString("id"));
            o.put("addtime", fmt(time(w.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            o.put("moneysum", w.getDoubleValue("amount"));
            o.put("remcount", after.get(w));
            o.put("memo", w.getString("memo"));
            return o;
        });
    }

    private String freezeRecords(Map<String, String> q) {
        JSONObject u = user(q);
        List<JSONObject> rows = new ArrayList<>(objs(u, "freezes"));
        rows.sort(Comparator.comparingLong((JSONObject f) -> time(f.getString("at"))).reversed());
        return page(rows, q, f -> {
            JSONObject o = new JSONObject(true);
            o.put("id", f.getString("id"));
            o.put("moneysum", money(f.getDoubleValue("amount")));
            o.put("addtime", fmt(time(f.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            o.put("state", f.getString("state"));
            o.put("remark", f.getString("remark"));
            return o;
        });
    }

    // ---------------------------------------------------------------- questions

    private String askTypes() {
        return list(objs(seed, "askTypes"), 1);
    }

    private String askTypeName(int id) {
        for (JSONObject t : objs(seed, "askTypes")) if (t.getIntValue("id") == id) return t.getString("title");
        return "建议反馈";
    }

    private boolean replied(JSONObject question) {
        for (JSONObject e : objs(question, "entries")) if (!e.getString("reply").isEmpty()) return true;
        return false;
    }

    private JSONObject question(JSONObject u, String id) {
        for (JSONObject x : objs(seed, "questions"))
            if (x.getString("id").equals(id) && x.getIntValue("user") == u.getIntValue("id")) return x;
        throw new Fail(104, "问题不存在");
    }

    private String askList(Map<String, String> q) {
        JSONObject u = user(q);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : objs(seed, "questions")) if (x.getIntValue("user") == u.getIntValue("id")) rows.add(x);
        rows.sort(Comparator.comparingLong((JSONObject x) -> time(objs(x, "entries").get(0).getString("at"))).reversed());
        return page(rows, q, x -> {
            JSONObject first = objs(x, "entries").get(0);
            JSONObject o = new JSONObject(true);
            o.put("id", x.getIntValue("id"));
            o.put("askType", x.getIntValue("asktype"));
            o.put("asktypename", askTypeName(x.getIntValue("asktype")));
            o.put("title", first.getString("title"));
            o.put("addtime", fmt(time(first.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            o.put("isreply", replied(x));
            o.put("isreplyname", replied(x) ? "已回复" : "未回复");
            return o;
        });
    }

    /** The app indexes data[0] and its xiangxi without a check, so even a refusal carries one (empty) item. */
    private String askDetail(Map<String, String> q) {
        JSONObject x;
        try {
            x = question(user(q), q.getOrDefault("id", ""));
        } catch (Fail f) {
            JSONObject empty = new JSONObject();
            empty.put("xiangxi", new JSONArray());
            return envelope(f.ret, f.getMessage(), new JSONArray(List.of(empty)), 1, 1).toJSONString();
        }
        JSONObject first = objs(x, "entries").get(0);
        JSONArray entries = new JSONArray();
        for (JSONObject e : objs(x, "entries")) {
            JSONObject o = new JSONObject(true);
            o.put("title", e.getString("title"));
            o.put("intro", e.getString("intro"));
            o.put("addtime", fmt(time(e.getString("at")), "yyyy-MM-dd HH:mm:ss"));
            o.put("isreply", e.getString("reply").isEmpty() ? "0" : "1");
            o.put("reply_content", e.getString("reply"));
            o.put("reply_time", e.getString("reply").isEmpty() ? "" : fmt(time(e.getString("replyAt")), "yyyy-MM-dd HH:mm:ss"));
            entries.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("Id", x.getIntValue("id"));
        o.put("asktype", x.getIntValue("asktype"));
        o.put("Isreply", replied(x));
        o.put("reply_uid", x.getIntValue("replyUid"));
        o.put("asktypename", askTypeName(x.getIntValue("asktype")));
        o.put("isreplyname", replied(x) ? "已回复" : "未回复");
        o.put("Title", first.getString("title"));
        o.put("Intro", first.getString("intro"));
        o.put("xiangxi", entries);
        return list(List.of(o), 1);
    }

    private JSONObject entry(String title, String intro) {
        JSONObject e = new JSONObject(true);
        e.put("title", title);
        e.put("intro", intro);
        e.put("at", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        e.put("reply", "");
        e.put("replyAt", "");
        return e;
    }

    private JSONObject newQuestion(JSONObject u, int type, String domains, String title, String intro) {
        JSONObject x = new JSONObject(true);
        x.put("id", nextId++);
        x.put("user", u.getIntValue("id"));
        x.put("asktype", type);
        x.put("domains", domains);
        x.put("replyUid", 0);
        x.put("entries", new JSONArray(List.of(entry(title, intro))));
        seed.getJSONArray("questions").add(x);
        return x;
    }

    private String addAsk(Map<String, String> q) {
        JSONObject u = user(q);
        String title = q.getOrDefault("title", "").trim(), intro = q.getOrDefault("intro", "").trim();
        int type = intParam(q, "askType", 1);
        if (title.isEmpty()) throw new Fail(101, "请输入标题");
        if (intro.isEmpty()) throw new Fail(101, "请输入内容");
        if (type < 1 || type > objs(seed, "askTypes").size()) throw new Fail(101, "问题类型无效");
        newQuestion(u, type, q.getOrDefault("domains", "").trim(), title, intro);
        return ok("提交成功");
    }

    private String addAskAgain(Map<String, String> q) {
        JSONObject u = user(q);
        JSONObject x = question(u, q.getOrDefault("id", ""));
        String intro = q.getOrDefault("intro", "").trim();
        if (intro.isEmpty()) throw new Fail(101, "请输入描述内容");
        x.getJSONArray("entries").add(entry("追问", intro));
        return ok("提交成功");
    }

    /** Feedback is kept as a question of type 0 (建议反馈), so it shows in the user's question list. */
    private String feedback(Map<String, String> q) {
        JSONObject u = user(q);
        String intro = q.getOrDefault("intro", "").trim();
        if (intro.isEmpty()) throw new Fail(101, "请输入您的宝贵意见");
        String title = q.getOrDefault("title", "").trim();
        newQuestion(u, 0, "", title.isEmpty() ? intro : title, intro);
        return ok("提交成功");
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject userById(int id) {
        for (JSONObject u : objs(seed, "users")) if (u.getIntValue("id") == id) return u;
        throw new IllegalStateException("seed: unknown user " + id);
    }

    private static List<JSONObject> objs(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) o.put(key, a = new JSONArray());
        List<JSONObject> list = new ArrayList<>();
        for (Object x : a) list.add((JSONObject) x);
        return list;
    }

    private static int intParam(Map<String, String> q, String key, int dflt) {
        return toInt(q.getOrDefault(key, ""), dflt);
    }

    /** "Key_a"/"Key_d" into a comparator over the given keys; null when absent or unknown. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Comparator<JSONObject> sortKey(String orderBy, Map<String, Function<JSONObject, Comparable>> keys) {
        if (orderBy == null || !orderBy.matches(".+_[ad]")) return null;
        Function<JSONObject, Comparable> key = keys.get(orderBy.substring(0, orderBy.length() - 2));
        if (key == null) return null;
        Comparator<JSONObject> c = (x, y) -> key.apply(x).compareTo(key.apply(y));
        return orderBy.endsWith("_d") ? c.reversed() : c;
    }

    private static JSONObject envelope(int ret, String msg, JSONArray data, int count, int maxpage) {
        JSONObject r = new JSONObject(true);
        r.put("ret", ret);
        r.put("msg", msg);
        r.put("count", data == null ? 0 : data.size());
        r.put("totalcount", count);
        r.put("maxpage", maxpage);
        r.put("time", fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        r.put("data", data == null ? new JSONArray() : data);
        return r;
    }

    private static String ok(String msg) { return envelope(0, msg, null, 0, 0).toJSONString(); }

    private static String list(List<JSONObject> rows, int maxpage) {
        return envelope(0, "", new JSONArray(new ArrayList<>(rows)), rows.size(), rows.isEmpty() ? 0 : maxpage).toJSONString();
    }

    /** pageIndex/pageCount are 1-based; without them the whole list is one page. */
    private static String page(List<JSONObject> rows, Map<String, String> q, Function<JSONObject, JSONObject> bean) {
        int size = intParam(q, "pageCount", 0), index = Math.max(1, intParam(q, "pageIndex", 1));
        if (size <= 0) size = Math.max(1, rows.size());
        int maxpage = (rows.size() + size - 1) / size;
        JSONArray data = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(rows.size(), index * size); i++) data.add(bean.apply(rows.get(i)));
        return envelope(0, "", data, rows.size(), maxpage).toJSONString();
    }

    /** "+1d2h30m" / "-3h" relative to load time, or an absolute "yyyy-MM-dd[ HH:mm[:ss]]". */
    private long time(String s) {
        if (s == null || s.isEmpty()) return 0;
        if (s.startsWith("+") || s.startsWith("-")) {
            long ms = 0;
            Matcher m = OFFSET.matcher(s);
            while (m.find()) ms += Long.parseLong(m.group(1)) * switch (m.group(2)) {
                case "d" -> 86400000L; case "h" -> 3600000L; case "m" -> 60000L; default -> 1000L; };
            return base + (s.startsWith("-") ? -ms : ms);
        }
        LocalDateTime t = s.length() == 10 ? LocalDate.parse(s).atStartOfDay()
                : LocalDateTime.parse(s.length() == 16 ? s + ":00" : s, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static String fmt(long ms, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()));
    }

    /** Time left as the app words it elsewhere: "1天2时", "3时5分", "12分", or "已结束". */
    private static String left(long end) {
        long min = (end - System.currentTimeMillis()) / 60000;
        if (min <= 0) return "已结束";
        long d = min / 1440, h = min / 60 % 24, m = min % 60;
        return d > 0 ? d + "天" + h + "时" : h > 0 ? h + "时" + m + "分" : m + "分";
    }

    private static String mask(String name) {
        return name.length() <= 2 ? name.charAt(0) + "***" : name.substring(0, 2) + "***";
    }

    private static String money(double v) { return String.format("%.2f", v); }

    private static String num(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }
}
