/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server (the JDK's own) that
 * answers every endpoint of com.galvirel.cjld.http.ApiService from state it keeps, seeded from
 * seed.json beside this file, and serves the files (covers, sound, video, pictures, uploads).
 * SMS and payment are stand-ins: a code is printed on the console, and nothing is ever paid but
 * by a test's own call to markPaid.
 *
 * Start: java server.Backend [port]  (tools/backend.sh reads the port from DEFAULT_URL)
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class Backend {
    private final HttpServer server;
    private final JSONObject seed;
    private final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Integer> hotWords = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final List<String> feedback = new ArrayList<>();
    /** What was asked, as the console shows it: "path {params}". */
    private final List<String> asked = new ArrayList<>();
    private final Random random = new Random();
    private int orderSeq = 1000;
    /** The console shows each request and code; tests start it quiet. */
    private boolean verbose;

    /** A user and what belongs to them. */
    static class Account {
        String phone, pwd, name, icon, token;
        int sex;
        final Set<Integer> collects = new LinkedHashSet<>();
        final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    }

    private static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        backend.verbose = true;
        System.out.println("Backend on " + backend.url() + " (Ctrl-C stops it)");
    }

    /** Starts on 127.0.0.1 at the port; 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        }
        for (Object o : seed.getJSONArray("goods")) {
            JSONObject g = (JSONObject) o;
            goods.put(g.getInteger("goods_id"), g);
        }
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            addAccount(u.getString("phone"), u.getString("member_pwd"), u.getString("member_name"))
                    .sex = u.getIntValue("sex");
        }
        JSONArray hot = seed.getJSONArray("hot");
        for (int i = 0; i < hot.size(); i++) {
            hotWords.put(hot.getString(i), hot.size() - i);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last code "sent" to the phone, or null. */
    public synchronized String lastCode(String phone) {
        String[] code = codes.get(phone);
        return code == null ? null : code[0];
    }

    /** The payment provider's answer, which only a test gives: the user has paid for the goods. */
    public synchronized void markPaid(String phone, int goodsId) {
        order(accounts.get(phone), goodsId);
    }

    /** Adds copies of a goods under new ids (after the others), named "title 1", "title 2"... */
    public synchronized void copyGoods(int goodsId, int copies) {
        int next = goods.keySet().stream().max(Integer::compare).orElse(0) + 1;
        for (int i = 1; i <= copies; i++) {
            JSONObject copy = (JSONObject) JSON.parse(JSON.toJSONString(goods.get(goodsId)));
            copy.put("goods_id", next);
            copy.put("title", copy.getString("title") + " " + i);
            goods.put(next++, copy);
        }
    }

    public synchronized void setAppVersion(String versionCode) {
        seed.getJSONObject("app").put("version_code", versionCode);
    }

    public synchronized List<String> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The requests so far, oldest first, each "path {params}"; the files served are left out. */
    public synchronized List<String> asked() {
        return new ArrayList<>(asked);
    }

    public synchronized int playCount(int goodsId) {
        return goods.get(goodsId).getIntValue("play_count");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        byte[] upload = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            upload = part(body, type.substring(type.indexOf("boundary=") + 9), p);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), p);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " " + p);
        try {
            if (path.startsWith("/files/")) {
                file(ex, path);
                return;
            }
            Object data;
            synchronized (this) {
                asked.add(path + " " + p);
                data = answer(path, p, upload);
            }
            send(ex, 200, "application/json", json(0, "成功", data));
        } catch (Failure f) {
            send(ex, 200, "application/json", json(f.code, f.getMessage(), null));
        } catch (RuntimeException e) {
            if (verbose) e.printStackTrace();
            send(ex, 200, "application/json", json(1, "参数错误", null));
        }
    }

    private Object answer(String path, Map<String, String> p, byte[] upload) {
        Account user = accounts.values().stream()
                .filter(a -> a.token != null && a.token.equals(p.get("token"))).findFirst().orElse(null);
        switch (path) {
            case "/api/web/send/phonecode":
                return sendCode(p.get("phone"), num(p, "valid_code_type", 1));
            case "/api/web/register": {
                String phone = p.get("phone");
                if (accounts.containsKey(phone)) throw new Failure(1, "该手机号已注册");
                checkCode(phone, p.get("valid_code"), 1);
                checkPwd(p.get("member_pwd"));
                addAccount(phone, p.get("member_pwd"), "用户" + phone.substring(phone.length() - 4));
                return null;
            }
            case "/api/web/login": {
                Account a = accounts.get(p.get("phone"));
                if (a == null) throw new Failure(1, "该手机号未注册");
                if (!a.pwd.equals(p.get("member_pwd"))) throw new Failure(1, "密码错误");
                a.token = UUID.randomUUID().toString().replace("-", "");
                return user(a);
            }
            case "/api/web/forgetpwd": {
                Account a = accounts.get(p.get("phone"));
                if (a == null) throw new Failure(1, "该手机号未注册");
                checkCode(a.phone, p.get("valid_code"), 2);
                checkPwd(p.get("member_pwd"));
                a.pwd = p.get("member_pwd");
                a.token = null;
                return null;
            }
            case "/api/web/member/getmember": {
                Account a = need(user);
                JSONObject m = new JSONObject();
                m.put("order_count", a.orders.size());
                m.put("collect_count", a.collects.size());
                m.put("store_url", url() + seed.getString("store_url"));
                return m;
            }
            case "/api/web/member/setting": {
                Account a = need(user);
                if (p.containsKey("member_name")) a.name = p.get("member_name");
                if (p.containsKey("sex")) a.sex = num(p, "sex", a.sex);
                if (p.containsKey("icon")) a.icon = p.get("icon");
                return user(a);
            }
            case "/api/web/file/upload": {
                if (upload == null) throw new Failure(1, "没有文件");
                String name = p.getOrDefault("filename", "head.png");
                String filePath = "/files/upload/" + (uploads.size() + 1) + name.substring(Math.max(0, name.lastIndexOf('.')));
                uploads.put(filePath, upload);
                JSONObject f = new JSONObject();
                f.put("file_path", filePath);
                f.put("full_path", url() + filePath);
                f.put("file_name", name);
                f.put("file_size", upload.length);
                return f;
            }
            case "/api/web/member/aboutme":
                return seed.getString("about");
            case "/api/cjwy/start":
                return seed.getString("start");
            case "/api/cjwy/app/getapp":
                return seed.getJSONObject("app");
            case "/api/web/goods/goodsinfo":
                return info(goods(num(p, "goods_id", 0)), user);
            case "/api/web/goods/list":
            case "/api/web/goods/search": {
                String text = p.get("searchText");
                if (text != null && !text.isEmpty()) hotWords.merge(text, 1, Integer::sum);
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject g : listed()) {
                    if (typeMatches(g, p.get("type")) && eq(g, "cat_id", p.get("cat_id"))
                            && eq(g, "book_type", p.get("book_type"))
                            && (text == null || g.getString("title").contains(text))) {
                        found.add(g);
                    }
                }
                return page(found, p, user);
            }
            case "/api/web/goods/catlist": {
                JSONArray all = new JSONArray();
                for (String k : new String[]{"catlist", "video", "audio", "book"}) {
                    all.addAll(seed.getJSONObject("categories").getJSONArray(k));
                }
                return all;
            }
            case "/api/web/goods/videocat/list":
                return seed.getJSONObject("categories").getJSONArray("video");
            case "/api/web/goods/audiocat/list":
                return seed.getJSONObject("categories").getJSONArray("audio");
            case "/api/web/goods/bookcat/list":
                return seed.getJSONObject("categories").getJSONArray("book");
            case "/api/web/alipay/pay": {
                Account a = need(user);
                JSONObject g = goods(num(p, "goods_id", 0));
                return "out_trade_no=" + (++orderSeq) + "&goods_id=" + g.getInteger("goods_id") + "&buyer=" + a.phone
                        + "&total_amount=" + g.getBigDecimal("price") + "&subject=" + g.getString("title");
            }
            case "/api/web/alipay/getorder":
                return need(user).orders.containsKey(num(p, "goods_id", 0)) ? 1 : 0;
            case "/api/web/pay/paid":
            case "/api/web/pay/order": {
                Account a = need(user);
                JSONArray rows = new JSONArray();
                for (JSONObject o : a.orders.values()) {
                    JSONObject g = goods.get(o.getInteger("goods_id"));
                    if (typeMatches(g, p.get("type"))) {
                        JSONObject row = item(g, a);
                        row.putAll(o);
                        rows.add(row);
                    }
                }
                JSONObject r = new JSONObject();
                r.put("rows", rows);
                return r;
            }
            case "/api/cjwy/feedback/save": {
                need(user);
                String content = p.get("content");
                if (content == null || content.trim().isEmpty()) throw new Failure(1, "反馈内容不能为空");
                feedback.add(content);
                return null;
            }
            case "/api/cjwy/message":
                return seed.getJSONArray("messages");
            case "/api/cjwy/index/banner":
                return seed.getJSONObject("banner");
            case "/api/cjwy/index/recommend": {
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject g : listed()) {
                    if (typeMatches(g, p.get("type"))) found.add(g);
                }
                return page(found, p, user);
            }
            case "/api/cjwy/index/goods": {
                JSONObject r = new JSONObject();
                r.put("icon", seed.getJSONObject("icon"));
                JSONObject index = seed.getJSONObject("index");
                for (String k : index.keySet()) {
                    JSONArray list = new JSONArray();
                    for (Object id : index.getJSONArray(k)) list.add(item(goods.get(id), user));
                    r.put(k, list);
                }
                return r;
            }
            case "/api/cjwy/index/subject": {
                JSONArray list = new JSONArray();
                for (JSONObject g : listed()) if (g.getIntValue("type") == 6) list.add(item(g, user));
                return list;
            }
            case "/api/web/goods/subjectlist": {
                List<JSONObject> subjects = new ArrayList<>();
                for (JSONObject g : listed()) if (g.getIntValue("type") == 6) subjects.add(g);
                JSONObject r = page(subjects, p, user);
                for (Object row : r.getJSONArray("rows")) {
                    ((JSONObject) row).put("goodsList", children(goods.get(((JSONObject) row).getInteger("goods_id")), user));
                }
                return r;
            }
            case "/api/web/goods/subjectinfo": {
                JSONObject g = goods(num(p, "goods_id", 0));
                JSONObject r = new JSONObject();
                r.put("subject", item(g, user));
                r.put("subjectInfo", children(g, user));
                return r;
            }
            case "/api/goods/collect/save":
                need(user).collects.add(goods(num(p, "goods_id", 0)).getInteger("goods_id"));
                return null;
            case "/api/goods/collect/remove":
                need(user).collects.remove(num(p, "goods_id", 0));
                return null;
            case "/api/goods/collect/mycollect": {
                Account a = need(user);
                List<JSONObject> found = new ArrayList<>();
                for (Integer id : a.collects) {
                    if (typeMatches(goods.get(id), p.get("type"))) found.add(goods.get(id));
                }
                return page(found, p, a);
            }
            case "/api/goods/book/tree": {
                JSONArray tree = (JSONArray) JSON.parse(JSON.toJSONString(goods(num(p, "goods_id", 0)).getJSONArray("chapters")));
                stripContent(tree);
                return tree;
            }
            case "/api/goods/book/content": {
                JSONObject g = goods(num(p, "goods_id", 0));
                JSONObject chapter = findChapter(g.getJSONArray("chapters"), num(p, "id", 0));
                if (chapter == null) throw new Failure(1, "章节不存在");
                if (!chapter.getBooleanValue("free") && isBuy(g, user) == 0) throw new Failure(2, "请购买后阅读");
                return chapter.getString("content");
            }
            case "/api/cjwy/searchcount/list": {
                List<String> words = new ArrayList<>(hotWords.keySet());
                words.sort((x, y) -> hotWords.get(y) - hotWords.get(x));
                return words.subList(0, Math.min(10, words.size()));
            }
            case "/api/web/goods/playcount": {
                JSONObject g = goods(num(p, "goods_id", 0));
                g.put("play_count", g.getIntValue("play_count") + 1);
                return null;
            }
            default:
                throw new Failure(404, "没有这个接口: " + path);
        }
    }

    private Account addAccount(String phone, String pwd, String name) {
        Account a = new Account();
        a.phone = phone;
        a.pwd = pwd;
        a.name = name;
        a.icon = "";
        accounts.put(phone, a);
        return a;
    }

    private Object sendCode(String phone, int type) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Failure(1, "手机号格式不正确");
        if (type == 1 && accounts.containsKey(phone)) throw new Failure(1, "该手机号已注册");
        if (type == 2 && !accounts.containsKey(phone)) throw new Failure(1, "该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(type)});
        if (verbose) System.out.println("[SMS to " + phone + "] 验证码 " + code);
        return null;
    }

    /** A code is good once, for the purpose it was sent for; forgetpwd sends it as a number. */
    private void checkCode(String phone, String code, int type) {
        String[] sent = codes.get(phone);
        if (sent == null || code == null || !code.matches("\\d+") || Integer.parseInt(sent[0]) != Integer.parseInt(code)
                || !sent[1].equals(String.valueOf(type))) {
            throw new Failure(1, "验证码错误");
        }
        codes.remove(phone);
    }

    private static void checkPwd(String pwd) {
        if (pwd == null || pwd.length() < 6) throw new Failure(1, "密码不得少于6位");
    }

    private static Account need(Account user) {
        if (user == null) throw new Failure(600, "请先登录");
        return user;
    }

    private void order(Account a, int goodsId) {
        JSONObject o = new JSONObject();
        o.put("goods_id", goodsId);
        o.put("order_no", "CJ" + (++orderSeq));
        o.put("pay_fee", goods.get(goodsId).getBigDecimal("price"));
        o.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        a.orders.put(goodsId, o);
    }

    private JSONObject goods(int id) {
        JSONObject g = goods.get(id);
        if (g == null) throw new Failure(1, "商品不存在");
        return g;
    }

    /** The goods that lists show: the episodes of a lecture or an audio book stay inside it. */
    private List<JSONObject> listed() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject g : goods.values()) if (!g.getBooleanValue("item")) list.add(g);
        return list;
    }

    /** 4 is e-books and 10 all the rest; no type is every type. */
    private static boolean typeMatches(JSONObject g, String type) {
        if (type == null || type.isEmpty() || type.equals("0")) return true;
        int t = g.getIntValue("type");
        return type.equals("10") ? t != 4 : String.valueOf(t).equals(type);
    }

    private static boolean eq(JSONObject g, String key, String value) {
        return value == null || value.isEmpty() || String.valueOf(g.getIntValue(key)).equals(value);
    }

    /** 2 free, 1 bought, 0 neither. */
    private static int isBuy(JSONObject g, Account user) {
        if (g.getBigDecimal("price").signum() == 0) return 2;
        return user != null && user.orders.containsKey(g.getInteger("goods_id")) ? 1 : 0;
    }

    private JSONObject item(JSONObject g, Account user) {
        JSONObject r = new JSONObject(new LinkedHashMap<>(g));
        r.remove("chapters");
        r.remove("items");
        r.put("collect", user != null && user.collects.contains(g.getInteger("goods_id")) ? 1 : 0);
        r.put("is_buy", isBuy(g, user));
        return r;
    }

    private JSONObject info(JSONObject g, Account user) {
        JSONObject r = item(g, user);
        r.put("goodsList", children(g, user));
        if (r.containsKey("buy_url")) r.put("buy_url", url() + r.getString("buy_url"));
        return r;
    }

    private JSONArray children(JSONObject g, Account user) {
        JSONArray list = new JSONArray();
        JSONArray ids = g.getJSONArray("items");
        if (ids != null) for (Object id : ids) list.add(item(goods.get(id), user));
        return list;
    }

    private JSONObject page(List<JSONObject> all, Map<String, String> p, Account user) {
        int size = Math.max(1, num(p, "pageSize", 20));
        int pages = Math.max(1, (all.size() + size - 1) / size);
        int num = Math.max(1, num(p, "pageNum", 1));
        JSONArray rows = new JSONArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) rows.add(item(all.get(i), user));
        JSONObject r = new JSONObject();
        r.put("rows", rows);
        r.put("pageNum", num);
        r.put("pages", pages);
        r.put("total", all.size());
        return r;
    }

    private static JSONObject findChapter(JSONArray chapters, int id) {
        if (chapters == null) return null;
        for (Object o : chapters) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("id") == id) return c;
            JSONObject found = findChapter(c.getJSONArray("children"), id);
            if (found != null) return found;
        }
        return null;
    }

    private static void stripContent(JSONArray chapters) {
        if (chapters == null) return;
        for (Object o : chapters) {
            ((JSONObject) o).remove("content");
            stripContent(((JSONObject) o).getJSONArray("children"));
        }
    }

    private static JSONObject user(Account a) {
        JSONObject u = new JSONObject();
        u.put("member_name", a.name);
        u.put("sex", a.sex);
        u.put("icon", a.icon);
        u.put("token", a.token);
        return u;
    }

    private static int num(Map<String, String> p, String key, int dflt) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring("/files/".length());
        byte[] data;
        synchronized (this) {
            data = uploads.get(path);
        }
        String page = seed.getJSONObject("pages").getString(name);
        if (page != null) {
            data = page.getBytes(StandardCharsets.UTF_8);
        } else if (data == null && !name.contains("..")) {
            try (InputStream in = Backend.class.getResourceAsStream("files/" + name)) {
                data = in == null ? null : read(in);
            }
        }
        if (data == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp3") ? "audio/mpeg"
                : name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8"
                : "application/octet-stream";
        send(ex, 200, type, data);
    }

    private static byte[] json(int code, String message, Object data) {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("code", code);
        r.put("message", message);
        r.put("data", data);
        return JSON.toJSONString(r, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The bytes of the first file part; its file name goes into p as "filename". */
    private static byte[] part(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("--" + boundary);
        int headerEnd = text.indexOf("\r\n\r\n", start);
        int end = text.indexOf("\r\n--" + boundary, headerEnd);
        if (start < 0 || headerEnd < 0 || end < 0) return null;
        String headers = text.substring(start, headerEnd);
        int fn = headers.indexOf("filename=\"");
        if (fn >= 0) p.put("filename", headers.substring(fn + 10, headers.indexOf('"', fn + 10)));
        return text.substring(headerEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
