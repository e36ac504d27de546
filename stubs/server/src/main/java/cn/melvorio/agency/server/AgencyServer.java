// Stand-in for the agency backend (a small HTTP server over seed data); see the class comment.
package cn.melvorio.agency.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the agency backend (and for the map district/POI, anti-spam and file-storage
 * services the app reaches through it): a small HTTP server over in-memory data loaded from
 * seed.json, districts.json, places.json and words.txt in its folder. Answers the JsonResult
 * envelope {code, msg, result}; code 10401 for an unknown or expired access token, 10600 when the
 * agency has expired, 12001 when an activity can't be retracted or dropped off as asked.
 */
public class AgencyServer {

    private static final String[] ACTIVITY_KINDS = {"", "pinCourse", "pinJoin", "buyAndGift", "couponGrant", "introduce", "scholarship"};

    private final File dir;
    private HttpServer server;
    private final Random random = new Random();
    /** kind -> id -> record */
    private final Map<String, Map<String, JSONObject>> db = new HashMap<>();
    private JSONObject seed;
    private final Map<String, String[]> accessTokens = new ConcurrentHashMap<>(); // token -> {userId, expiresAt}
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Set<String> ossTokens = new HashSet<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private long tokenSeconds;
    private int nextId = 1000;

    /**
     * dir holds seed.json, districts.json, places.json and words.txt.
     */
    public AgencyServer(File dir) {
        this.dir = dir;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server");
        new AgencyServer(dir).start(port);
        System.out.println("agency server on http://127.0.0.1:" + port + "/ (data in " + dir + ")");
    }

    /**
     * Loads the seed data and listens on 127.0.0.1:port (0 picks a free port; see getPort()).
     */
    public synchronized void start(int port) throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    public void stop() {
        // Not under the lock: stop() waits for the request being handled, which may need the lock.
        HttpServer s;
        synchronized (this) {
            s = server;
            server = null;
        }
        if (s != null) {
            s.stop(0);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * Ends every access token now, as the passing of expires_in would; refresh tokens stay valid.
     */
    public void expireAccessTokens() {
        for (String[] t : accessTokens.values()) {
            t[1] = "0";
        }
    }

    /**
     * Publishes a release as the back office would: findNewVersion answers it, and its APK is served
     * at files/agency-VERSION.apk.
     */
    public void publishVersion(String version, String description, byte[] apk) {
        JSONObject v = seed.getJSONObject("version");
        v.put("currentVersion", version);
        v.put("description", description);
        v.put("clientUrl", "files/agency-" + version + ".apk");
        files.put("agency-" + version + ".apk", apk);
    }

    /**
     * A wallet as a new agency has it: no withdrawal account bound and no trade password set.
     */
    public void clearPayAccount() {
        seed.getJSONObject("wallet").put("receiveAccount", "");
        seed.getJSONObject("wallet").put("payPassword", "");
    }

    /**
     * The last SMS code sent to a phone (there is no SMS gateway; it is also printed).
     */
    public String getSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    private void load() throws IOException {
        seed = JSON.parseObject(read("seed.json"));
        tokenSeconds = seed.getLongValue("tokenSeconds");
        JSONObject tables = seed.getJSONObject("tables");
        for (String kind : tables.keySet()) {
            for (Object o : tables.getJSONArray(kind)) {
                put(kind, (JSONObject) o);
            }
        }
        File fileDir = new File(dir, "files");
        File[] list = fileDir.listFiles();
        if (list != null) {
            for (File f : list) {
                files.put(f.getName(), Files.readAllBytes(f.toPath()));
            }
        }
    }

    private synchronized Map<String, JSONObject> table(String kind) {
        Map<String, JSONObject> m = db.get(kind);
        if (m == null) {
            m = new LinkedHashMap<>();
            db.put(kind, m);
        }
        return m;
    }

    private synchronized String newId() {
        return String.valueOf(nextId++);
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] body;
        String type = "application/json;charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new HashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), p);
            byte[] raw = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String json = null;
            byte[] upload = null;
            if (ct != null && ct.startsWith("multipart/form-data")) {
                upload = parseMultipart(raw, ct.substring(ct.indexOf("boundary=") + 9).replace("\"", ""), p);
            } else if (ct != null && ct.contains("json")) {
                json = new String(raw, StandardCharsets.UTF_8);
            } else {
                parseQuery(new String(raw, StandardCharsets.UTF_8), p);
            }
            String host = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            if (path.startsWith("files/") || path.startsWith("h5/")) {
                byte[] f = path.startsWith("h5/") ? ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8)
                        : files.get(path.substring(6));
                if (f == null) {
                    status = 404;
                    body = new byte[0];
                } else {
                    body = f;
                    type = path.startsWith("h5/") ? "text/html;charset=utf-8" : "application/octet-stream";
                }
            } else if (path.equals("oauth/token")) {
                Object[] r = token(p);
                status = (Integer) r[0];
                body = JSON.toJSONString(r[1]).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("ws/") || path.startsWith("api/misc/") || path.equals("api/oss/fetchOssToken")
                    || path.equals("api/oss/upload")) {
                Object r = outside(path, p, host, upload);
                status = r == null ? 403 : 200;
                body = JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8);
            } else if (path.equals("im/profiles")) {
                body = JSON.toJSONString(imProfiles(String.valueOf(p.get("accids")).split(","))).getBytes(StandardCharsets.UTF_8);
            } else if (path.startsWith("api/")) {
                body = JSON.toJSONString(api(path.substring(path.lastIndexOf('/') + 1), p, json, host, bearer(ex, p)),
                        com.alibaba.fastjson.serializer.SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = new byte[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    /**
     * Stands in for the NetEase IM server's profiles ({id, nickName, avatar}) of the accounts the backend
     * registered there: the notice accounts and the students of the "user" objects in its data.
     */
    private synchronized List<Object> imProfiles(String[] accids) {
        Map<String, Object> known = new HashMap<>();
        for (String[] n : new String[][]{{"xks_order", "订单通知"}, {"xks_activity", "活动通知"}, {"xks_bill", "账户通知"}, {"xks_system", "系统通知"}}) {
            known.put(n[0], new JSONObject(true).fluentPut("id", n[0]).fluentPut("nickName", n[1]).fluentPut("avatar", ""));
        }
        users(db, known);
        List<Object> r = new ArrayList<>();
        for (String id : accids) {
            if (known.containsKey(id)) {
                r.add(known.get(id));
            }
        }
        return r;
    }

    private static void users(Object o, Map<String, Object> known) {
        if (o instanceof Map) {
            Object u = ((Map<?, ?>) o).get("user");
            if (u instanceof Map && ((Map<?, ?>) u).get("id") != null) {
                known.put(String.valueOf(((Map<?, ?>) u).get("id")), u);
            }
            o = ((Map<?, ?>) o).values();
        }
        if (o instanceof java.util.Collection) {
            for (Object v : (java.util.Collection<?>) o) {
                users(v, known);
            }
        }
    }

    private static String bearer(HttpExchange ex, Map<String, String> p) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h != null && h.startsWith("Bearer ")) {
            return h.substring(7);
        }
        return p.containsKey("access_token") ? p.get("access_token") : p.get("accessToken");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> p) throws IOException {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    /**
     * Puts the text parts into p and answers the bytes of the (one) file part.
     */
    private static byte[] parseMultipart(byte[] raw, String boundary, Map<String, String> p) {
        byte[] file = null;
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : s.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find()) {
                continue;
            }
            if (headers.contains("filename=")) {
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else {
                p.put(m.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return file;
    }

    // ------------------------------------------------------------------ helpers

    private static JSONObject ok(Object result, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("msg", msg);
        r.put("result", result);
        return r;
    }

    private static JSONObject fail(int code, String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("result", null);
        return r;
    }

    private static JSONObject page(List<JSONObject> rows, Map<String, String> p) {
        int page = Math.max(1, intOf(p.get("page"), 1));
        int size = Math.max(1, intOf(p.get("pageSize"), 15));
        int from = Math.min(rows.size(), (page - 1) * size);
        JSONObject r = new JSONObject(true);
        r.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        r.put("total", rows.size());
        return r;
    }

    private static int intOf(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return def;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" to millis; 0 when absent. */
    private static long millis(String date) {
        if (date == null || date.isEmpty()) {
            return 0;
        }
        try {
            return new SimpleDateFormat(date.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(new Date(a)).equals(f.format(new Date(b)));
    }

    /** The records of one kind, newest first. */
    public List<JSONObject> rows(String kind) {
        synchronized (this) {
            List<JSONObject> l = new ArrayList<>(table(kind).values());
            java.util.Collections.reverse(l);
            return l;
        }
    }

    private JSONObject find(String kind, String id) {
        synchronized (this) {
            return id == null ? null : table(kind).get(id);
        }
    }

    private JSONObject put(String kind, JSONObject r) {
        if (r.getString("id") == null) {
            r.put("id", newId());
        }
        synchronized (this) {
            table(kind).put(r.getString("id"), r);
        }
        return r;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject r = new JSONObject(true);
        for (String k : keys) {
            if (from != null && from.containsKey(k)) {
                r.put(k, from.get(k));
            }
        }
        return r;
    }

    private static void merge(JSONObject into, JSONObject from) {
        for (Map.Entry<String, Object> e : from.entrySet()) {
            if (!"id".equals(e.getKey())) {
                into.put(e.getKey(), e.getValue());
            }
        }
    }

    /** Form values as JSON values: numbers and booleans as such, the rest as strings. */
    private static JSONObject form(Map<String, String> p, String... numbers) {
        JSONObject r = new JSONObject(true);
        Set<String> n = new HashSet<>(Arrays.asList(numbers));
        for (Map.Entry<String, String> e : p.entrySet()) {
            String v = e.getValue();
            r.put(e.getKey(), n.contains(e.getKey()) ? (Object) intOf(v, 0)
                    : "true".equals(v) || "false".equals(v) ? (Object) Boolean.valueOf(v) : v);
        }
        return r;
    }

    // ------------------------------------------------------------------ token endpoint

    private Object[] token(Map<String, String> p) {
        String userId = null;
        if ("password".equals(p.get("grant_type"))) {
            for (JSONObject u : rows("users")) {
                if (u.getString("phone").equals(p.get("username")) && u.getString("password").equals(p.get("password"))) {
                    userId = u.getString("id");
                }
            }
        } else if ("refresh_token".equals(p.get("grant_type")) && p.get("refresh_token") != null) {
            userId = refreshTokens.remove(p.get("refresh_token"));
        }
        if (userId == null) {
            JSONObject e = new JSONObject(true);
            e.put("error", "invalid_grant");
            e.put("error_description", "password".equals(p.get("grant_type")) ? "用户名或密码错误" : "登录已过期，请重新登录");
            return new Object[]{400, e};
        }
        for (Map.Entry<String, String[]> e : accessTokens.entrySet()) {
            if (e.getValue()[0].equals(userId) && "refresh_token".equals(p.get("grant_type"))) {
                accessTokens.remove(e.getKey());
            }
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new String[]{userId, String.valueOf(System.currentTimeMillis() + tokenSeconds * 1000)});
        refreshTokens.put(refresh, userId);
        JSONObject t = new JSONObject(true);
        t.put("access_token", access);
        t.put("refresh_token", refresh);
        t.put("expires_in", tokenSeconds);
        t.put("token_type", "bearer");
        return new Object[]{200, t};
    }

    // ------------------------------------------------------------------ outside services

    private Object outside(String path, Map<String, String> p, String host, byte[] upload) throws IOException {
        JSONObject r = new JSONObject(true);
        if (path.equals("api/oss/fetchOssToken")) {
            String st = UUID.randomUUID().toString();
            synchronized (ossTokens) {
                ossTokens.add(st);
            }
            SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            iso.setTimeZone(TimeZone.getTimeZone("UTC"));
            r.put("accessKeyId", "agency");
            r.put("accessKeySecret", UUID.randomUUID().toString());
            r.put("securityToken", st);
            r.put("expiration", iso.format(new Date(System.currentTimeMillis() + 3600 * 1000)));
            r.put("bucket", "agency");
            r.put("domain", host + "files/");
            r.put("folder", "");
        } else if (path.equals("api/oss/upload")) {
            boolean known;
            synchronized (ossTokens) {
                known = ossTokens.contains(p.get("securityToken"));
            }
            if (!known || upload == null || p.get("key") == null) {
                return null;
            }
            files.put(p.get("key"), upload);
            return ok(host + "files/" + p.get("key"), "");
        } else if (path.equals("api/misc/baiduToken")) {
            r.put("access_token", UUID.randomUUID().toString());
            r.put("expires_in", 2592000);
        } else if (path.equals("api/misc/checkSpam")) {
            int spam = 0;
            String content = String.valueOf(p.get("content"));
            for (String w : read("words.txt").split("\\s+")) {
                if (!w.isEmpty() && content.contains(w)) {
                    spam = 1;
                }
            }
            JSONObject res = new JSONObject();
            res.put("spam", spam);
            r.put("result", res);
        } else if (path.equals("api/misc/searchNearbyPoi")) {
            String[] ll = String.valueOf(p.get("location")).split(",");
            final double lat = Double.parseDouble(ll[0]);
            final double lng = Double.parseDouble(ll[1]);
            List<JSONObject> places = JSON.parseArray(read("places.json"), JSONObject.class);
            java.util.Collections.sort(places, new java.util.Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Double.compare(dist(a, lat, lng), dist(b, lat, lng));
                }
            });
            int page = Math.max(1, intOf(p.get("page_index"), 1));
            int from = Math.min(places.size(), (page - 1) * 10);
            JSONObject result = new JSONObject(true);
            JSONObject nearest = places.isEmpty() ? new JSONObject() : places.get(0);
            result.put("address", nearest.getString("address"));
            JSONObject fa = new JSONObject();
            fa.put("recommend", nearest.getString("title"));
            result.put("formatted_addresses", fa);
            result.put("ad_info", nearest.get("ad_info"));
            result.put("pois", places.subList(from, Math.min(places.size(), from + 10)));
            r.put("status", 0);
            r.put("result", result);
        } else if (path.startsWith("ws/district/v1/")) {
            JSONArray provinces = JSON.parseArray(read("districts.json"));
            JSONArray levels = new JSONArray();
            if (path.endsWith("/list")) {
                JSONArray cities = new JSONArray();
                JSONArray districts = new JSONArray();
                for (Object pv : provinces) {
                    for (Object c : children((JSONObject) pv)) {
                        cities.add(bare((JSONObject) c));
                        for (Object d : children((JSONObject) c)) {
                            districts.add(bare((JSONObject) d));
                        }
                    }
                }
                JSONArray ps = new JSONArray();
                for (Object pv : provinces) {
                    ps.add(bare((JSONObject) pv));
                }
                levels.add(ps);
                levels.add(cities);
                levels.add(districts);
            } else {
                JSONObject node = findDistrict(provinces, p.get("id"));
                if (node == null) {
                    r.put("status", 363);
                    r.put("message", "错误的id");
                    return r;
                }
                JSONArray kids = new JSONArray();
                for (Object c : children(node)) {
                    kids.add(bare((JSONObject) c));
                }
                levels.add(kids);
            }
            r.put("status", 0);
            r.put("result", levels);
        }
        return r;
    }

    private static double dist(JSONObject place, double lat, double lng) {
        JSONObject l = place.getJSONObject("location");
        return Math.hypot(l.getDoubleValue("lat") - lat, l.getDoubleValue("lng") - lng);
    }

    private static JSONArray children(JSONObject node) {
        JSONArray c = node.getJSONArray("children");
        return c == null ? new JSONArray() : c;
    }

    /**
     * Entries keep only id, name and fullname, while Tencent's district service also gives each
     * entry a location and pinyin.
     */
    private static JSONObject bare(JSONObject node) {
        return pick(node, "id", "name", "fullname");
    }

    private static JSONObject findDistrict(JSONArray nodes, String id) {
        for (Object o : nodes) {
            JSONObject n = (JSONObject) o;
            if (n.getString("id").equals(id)) {
                return n;
            }
            JSONObject c = findDistrict(children(n), id);
            if (c != null) {
                return c;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ agency API

    private JSONObject api(String name, Map<String, String> p, String json, String host, String token) {
        String id = p.get("id");
        JSONObject body = json == null || json.isEmpty() ? new JSONObject() : JSON.parseObject(json);
        if (name.equals("sendSmsCode")) {
            if (userByPhone(p.get("phone")) == null) {
                return fail(1, "该手机号未注册");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(p.get("phone"), code);
            System.out.println("短信验证码 " + p.get("phone") + ": " + code);
            return ok(true, "验证码已发送");
        } else if (name.equals("modifyPassword")) {
            JSONObject u = userByPhone(p.get("phone"));
            if (u == null || p.get("smsCode") == null || !p.get("smsCode").equals(smsCodes.get(p.get("phone")))) {
                return fail(1, "验证码错误");
            }
            smsCodes.remove(p.get("phone"));
            u.put("password", p.get("newPassword"));
            return ok(true, "密码已重置");
        }
        String[] t = token == null ? null : accessTokens.get(token);
        if (t == null || Long.parseLong(t[1]) < System.currentTimeMillis()) {
            return fail(10401, "登录已过期");
        }
        JSONObject user = find("users", t[0]);
        JSONObject agency = seed.getJSONObject("agency");
        JSONObject wallet = seed.getJSONObject("wallet");
        if (agency.getBooleanValue("agencyExpired") && (name.startsWith("create") || name.startsWith("update") || name.startsWith("publish"))) {
            return fail(10600, "机构已过期");
        }
        synchronized (this) {
            String kind = activityKind(name);
            if (kind != null) {
                return activityForm(name, kind, id, body, host);
            }
            switch (name) {
                // 用户 / 机构
                case "info":
                    return ok(pick(user, "id", "imToken", "type", "nickName", "avatar", "phone"), "");
                case "modifyPasswordByOldPassword":
                    if (!user.getString("password").equals(p.get("oldPwd"))) {
                        return fail(1, "原密码错误");
                    }
                    user.put("password", p.get("newPwd"));
                    return ok(true, "密码修改成功，请重新登录");
                case "findAgencyByUserId":
                    return ok(agency, "");
                case "updateAgency":
                    merge(agency, body);
                    return ok(true, "保存成功");
                case "certifyAgency":
                    agency.put("authRequest", form(p, "type"));
                    return ok(true, "认证申请已提交，请等待审核");
                case "addFeedBack": {
                    JSONObject f = form(p);
                    f.put("userId", user.getString("id"));
                    f.put("createTime", System.currentTimeMillis());
                    put("feedbacks", f);
                    return ok(true, "感谢您的反馈");
                }
                case "getAgencyTypes":
                    return ok(seed.get("agencyTypes"), "");
                case "getAgencyUserList": {
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject u : rows("users")) {
                        if (u.getIntValue("type") != 1) {
                            l.add(pick(u, "id", "nickName", "phone"));
                        }
                    }
                    return ok(l, "");
                }
                case "addAgencyUser":
                    if (userByPhone(body.getString("phone")) != null) {
                        return fail(1, "该手机号已存在");
                    }
                    body.remove("id");
                    body.put("type", 2);
                    body.put("imToken", UUID.randomUUID().toString());
                    return ok(put("users", body).getString("id"), "添加成功");
                case "deleteAgencyUser": {
                    JSONObject u = find("users", id);
                    if (u == null || u.getIntValue("type") == 1) {
                        return fail(1, "不能删除该账号");
                    }
                    table("users").remove(id);
                    return ok(true, "删除成功");
                }
                // 课程 / 标签
                case "findCourseById":
                    return found(find("courses", id), "课程不存在");
                case "createCourse":
                    body.remove("id");
                    body.put("createTime", System.currentTimeMillis());
                    return ok(put("courses", body), "保存成功");
                case "updateCourse": {
                    JSONObject c = find("courses", body.getString("id"));
                    if (c == null) {
                        return fail(1, "课程不存在");
                    }
                    merge(c, body);
                    return ok(c, "保存成功");
                }
                case "deleteCourse":
                    if (courseInUse(id)) {
                        return fail(1, "课程正在参与活动，不能删除");
                    }
                    return removed("courses", id);
                case "pageListCourse": {
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject c : rows("courses")) {
                        JSONObject r = pick(c, "id", "cover", "courseName", "hours", "price", "createTime");
                        r.put("participateActiveNum", activitiesWith(c.getString("id")));
                        l.add(r);
                    }
                    return ok(page(l, p), "");
                }
                case "getActivityCourseList": {
                    Set<String> ex = new HashSet<>(Arrays.asList(String.valueOf(p.get("excludeIds")).split(",")));
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject c : rows("courses")) {
                        if (!ex.contains(c.getString("id"))) {
                            l.add(pick(c, "id", "cover", "courseName", "hours", "price"));
                        }
                    }
                    return ok(l, "");
                }
                case "findAllUserAndSysLabelByType": {
                    JSONArray groups = new JSONArray();
                    JSONArray sys = seed.getJSONObject("sysLabels").getJSONArray(p.get("labType"));
                    if (sys != null) {
                        groups.addAll(sys);
                    }
                    JSONObject own = new JSONObject(true);
                    own.put("type", "自定义标签");
                    own.put("labelList", labels(p.get("labType")));
                    groups.add(own);
                    return ok(groups, "");
                }
                case "createLabel": {
                    JSONArray l = labels(p.get("courseType"));
                    if (l.contains(p.get("label"))) {
                        return fail(1, "标签已存在");
                    }
                    l.add(p.get("label"));
                    return ok(true, "添加成功");
                }
                case "deleteLabel":
                    return labels(p.get("courseType")).remove(p.get("label")) ? ok(true, "删除成功") : fail(1, "标签不存在");
                // 老师
                case "pageListTeacherInfo":
                    return ok(page(rows("teachers"), p), "");
                case "createTeacher": {
                    JSONObject tc = form(p, "teachingAge", "width", "height");
                    tc.remove("id");
                    return ok(put("teachers", tc), "保存成功");
                }
                case "updateTeacher": {
                    JSONObject tc = find("teachers", id);
                    if (tc == null) {
                        return fail(1, "老师不存在");
                    }
                    merge(tc, form(p, "teachingAge", "width", "height"));
                    return ok(tc, "保存成功");
                }
                case "deleteTeacher":
                    return removed("teachers", id);
                // 优惠券
                case "pageListCoupon": {
                    int type = intOf(p.get("couponType"), -11);
                    boolean invalid = "true".equals(p.get("invalid"));
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject c : rows("coupons")) {
                        if ((type == -11 || c.getIntValue("couponType") == type) && expired(c) == invalid) {
                            c.put("activityNum", activitiesWith(c.getString("id")));
                            l.add(c);
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "createCoupon": {
                    JSONObject c = form(p, "couponType", "validityType", "allCount", "perUserLimit");
                    c.remove("id");
                    c.put("createTime", System.currentTimeMillis());
                    c.put("receiveCount", 0);
                    c.put("activityNum", 0);
                    c.put("currentCanUse", true);
                    return ok(put("coupons", c), "保存成功");
                }
                case "updateCoupon": {
                    JSONObject c = find("coupons", id);
                    if (c == null) {
                        return fail(1, "优惠券不存在");
                    }
                    merge(c, form(p, "couponType", "validityType", "allCount", "perUserLimit"));
                    return ok(c, "保存成功");
                }
                case "deleteCoupon":
                    if (activitiesWith(id) > 0) {
                        return fail(1, "优惠券正在参与活动，不能删除");
                    }
                    return removed("coupons", id);
                // 活动
                case "listActivities": {
                    int type = intOf(p.get("type"), 0);
                    int status = intOf(p.get("status"), 0);
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject a : rows("activities")) {
                        if ((type == 0 || a.getIntValue("type") == type) && status(a) == status) {
                            l.add(dto(a, host));
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "getActivity": {
                    JSONObject a = find("activities", id);
                    return a == null ? fail(1, "活动不存在") : ok(dto(a, host), "");
                }
                case "deleteActivity": {
                    JSONObject a = find("activities", id);
                    if (a == null || (status(a) != 0 && status(a) != 8)) {
                        return fail(1, "只能删除草稿或已下架的活动");
                    }
                    return removed("activities", id);
                }
                case "publishActivity": {
                    JSONObject a = find("activities", id);
                    if (a == null || status(a) != 0) {
                        return fail(1, "只能发布草稿");
                    }
                    a.put("status", millis(a.getString("startDate")) > System.currentTimeMillis() ? 2 : 4);
                    return ok(true, "发布成功");
                }
                case "retractActivity": {
                    JSONObject a = find("activities", id);
                    if (a == null || (status(a) != 2 && status(a) != 4)) {
                        return fail(1, "活动不能撤回");
                    }
                    if (participants(id) > 0) {
                        return fail(12001, "已有用户参与活动，不能撤回");
                    }
                    a.put("status", 0);
                    return ok(true, "已撤回");
                }
                case "dropOffActivity": {
                    JSONObject a = find("activities", id);
                    if (a == null || status(a) == 0 || status(a) == 8) {
                        return fail(1, "活动不能下架");
                    }
                    if (openOrders(id).size() > 0) {
                        return fail(12001, "活动还有未完成的订单，请选择订单处理方式");
                    }
                    a.put("status", 8);
                    a.put("normalDropOff", true);
                    return ok(true, "已下架");
                }
                case "forceDropOffActivity": {
                    JSONObject a = find("activities", id);
                    if (a == null || status(a) == 0 || status(a) == 8) {
                        return fail(1, "活动不能下架");
                    }
                    a.put("status", 8);
                    a.put("normalDropOff", false);
                    a.put("dropOffReason", p.get("reason"));
                    if ("1".equals(p.get("processType"))) {
                        for (JSONObject o : openOrders(id)) {
                            o.put("status", 18);
                            o.put("refundDate", System.currentTimeMillis());
                            o.put("refundReason", p.get("reason"));
                        }
                    }
                    return ok(true, "已下架");
                }
                case "getRandomShareText": {
                    JSONArray texts = seed.getJSONObject("shareTexts").getJSONArray(p.get("type"));
                    return texts == null || texts.isEmpty() ? fail(1, "暂无分享文案") : ok(texts.get(random.nextInt(texts.size())), "");
                }
                case "getPinOrderList": {
                    JSONObject a = find("activities", id);
                    if (a == null) {
                        return fail(1, "活动不存在");
                    }
                    Map<String, JSONObject> groups = new LinkedHashMap<>();
                    for (JSONObject o : ordersOf(id)) {
                        if (o.getString("pinId") == null || o.getIntValue("status") == 0 || o.getIntValue("status") < 6) {
                            continue;
                        }
                        JSONObject g = groups.get(o.getString("pinId"));
                        if (g == null) {
                            g = new JSONObject(true);
                            g.put("id", o.getString("pinId"));
                            g.put("pinUserCount", a.getIntValue("pinUserCount"));
                            g.put("createTime", o.getLongValue("createTime"));
                            g.put("users", new JSONArray());
                            groups.put(o.getString("pinId"), g);
                        }
                        g.put("modifyTime", Math.max(g.getLongValue("modifyTime"), o.getLongValue("payTime")));
                        g.getJSONArray("users").add(orderUser(o));
                    }
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject g : groups.values()) {
                        boolean full = g.getJSONArray("users").size() >= g.getIntValue("pinUserCount");
                        boolean closed = status(a) == 6 || status(a) == 8;
                        String st = full ? "success" : closed ? "fail" : "waiting";
                        if (st.equals(p.get("status"))) {
                            l.add(g);
                        }
                    }
                    return ok(l, "");
                }
                case "countActivityUsedCouponNum": {
                    int n = 0;
                    for (JSONObject uc : couponsOf(id, p.get("couponId"))) {
                        n += uc.getBooleanValue("used") ? 1 : 0;
                    }
                    return ok(n, "");
                }
                case "listActivityCouponUsers": {
                    boolean used = "true".equals(p.get("used"));
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject uc : couponsOf(id, p.get("couponId"))) {
                        if (!used || uc.getBooleanValue("used")) {
                            JSONObject r = pick(uc.getJSONObject("user"), "id", "avatar", "nickName");
                            r.putAll(pick(uc, "used", "useTime", "receiveTime"));
                            l.add(r);
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "getInviteCode": {
                    JSONObject a = find("activities", id);
                    if (a == null) {
                        return fail(1, "活动不存在");
                    }
                    JSONObject r = new JSONObject(true);
                    r.put("code", "A" + agency.getString("id") + "X" + id);
                    r.put("shareText", a.getString("title") + "，邀请好友一起来学");
                    return ok(r, "");
                }
                case "listIntroducers":
                    return ok(page(where("introducers", "activityId", id), p), "");
                case "listIntroduceOrders": {
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject r : where("introduceRecords", "activityId", id)) {
                        String st = p.get("status");
                        if (st == null || st.isEmpty() || r.getBooleanValue(st)) {
                            l.add(r);
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "listScholarshipOrders": {
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject o : ordersOf(id)) {
                        if (o.getIntValue("status") >= 6) {
                            JSONObject r = pick(o, "payTime", "totalMoney", "extendInfo");
                            JSONObject u = pick(o.getJSONObject("user"), "id", "avatar", "nickName");
                            u.put("name", u.getString("nickName"));
                            r.put("user", u);
                            l.add(r);
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "getShareRecords":
                    return ok(page(where("shares", "activityId", id), p), "");
                // 订单
                case "listOrders": {
                    int type = Arrays.asList(ACTIVITY_KINDS).indexOf(typeKey(p.get("activityType")));
                    List<Integer> statuses = statusKey(p.get("status"));
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject o : rows("orders")) {
                        JSONObject a = find("activities", o.getString("activityId"));
                        if ((type <= 0 || (a != null && a.getIntValue("type") == type))
                                && (statuses == null || statuses.contains(o.getIntValue("status")))) {
                            JSONObject r = pick(o, "id", "status", "pinLeader", "single", "totalMoney", "user");
                            r.put("target", target(a, host));
                            l.add(r);
                        }
                    }
                    return ok(page(l, p), "");
                }
                case "getOrderDetail":
                    return found(orderDetail(find("orders", id), host), "订单不存在");
                case "listOrderUsers": {
                    List<String> st = Arrays.asList(String.valueOf(p.get("status")).split(","));
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject o : ordersOf(id)) {
                        if (st.contains(o.getString("status"))) {
                            l.add(orderUser(o));
                        }
                    }
                    return ok(page(l, p), "");
                }
                // 核销
                case "getScanTicketDetail": {
                    JSONObject uc = find("userCoupons", p.get("code"));
                    if (uc == null) {
                        return fail(1, "优惠券不存在");
                    }
                    if (uc.getBooleanValue("used")) {
                        return fail(1, "该优惠券已使用");
                    }
                    JSONObject c = find("coupons", uc.getString("couponId"));
                    JSONObject r = pick(c, "couponName", "couponType", "couponValue");
                    r.put("userCouponId", uc.getString("id"));
                    r.put("validityPeriod", c == null ? "" : c.getIntValue("validityType") == 0
                            ? "领取后" + c.getString("validityContent") + "天内有效" : c.getString("validityContent").replace("_", " 至 "));
                    r.put("couponReceiveTime", uc.getLongValue("receiveTime"));
                    r.put("agencyName", agency.getString("agencyName"));
                    r.put("userName", uc.getJSONObject("user").getString("nickName"));
                    r.put("userAvatar", uc.getJSONObject("user").getString("avatar"));
                    return ok(r, "");
                }
                case "consumeCoupon": {
                    JSONObject uc = find("userCoupons", p.get("userCouponId"));
                    if (uc == null || uc.getBooleanValue("used")) {
                        return fail(1, uc == null ? "优惠券不存在" : "该优惠券已使用");
                    }
                    uc.put("used", true);
                    uc.put("useTime", System.currentTimeMillis());
                    return ok(true, "核销成功");
                }
                case "getScanOrderDetail": {
                    JSONObject o = find("orders", p.get("orderNo"));
                    if (o == null) {
                        return fail(1, "订单不存在");
                    }
                    JSONObject a = find("activities", o.getString("activityId"));
                    JSONObject r = pick(o, "id", "status", "payTime", "totalMoney", "user");
                    r.put("targetType", a == null ? 0 : a.getIntValue("type"));
                    r.put("target", target(a, host));
                    return ok(r, "");
                }
                case "confirmScanOrder": {
                    JSONObject o = find("orders", p.get("orderNo"));
                    if (o == null || o.getIntValue("status") != 10) {
                        return fail(1, "订单不能确认");
                    }
                    o.put("status", 12);
                    o.put("confirmDate", System.currentTimeMillis());
                    wallet.put("money", wallet.getDoubleValue("money") + o.getDoubleValue("totalMoney"));
                    JSONObject b = bill(1, o.getDoubleValue("totalMoney"), "订单收款");
                    b.put("payUserName", o.getJSONObject("user").getString("nickName"));
                    return ok(true, "确认成功");
                }
                // 钱包 / 账单
                case "getAgencyBalance": {
                    JSONObject r = new JSONObject(true);
                    r.put("money", wallet.getDoubleValue("money"));
                    double today = 0;
                    for (JSONObject b : where("bills", "type", "1")) {
                        today += sameDay(b.getLongValue("receiveTime"), System.currentTimeMillis()) ? b.getDoubleValue("amount") : 0;
                    }
                    r.put("todayIncome", today);
                    return ok(r, "");
                }
                case "getPayAccountInfo": {
                    JSONObject r = new JSONObject(true);
                    r.put("receiveAccount", wallet.getString("receiveAccount"));
                    r.put("payPassword", wallet.getString("payPassword") == null || wallet.getString("payPassword").isEmpty() ? "" : "******");
                    return ok(r, "");
                }
                case "getWithdrawRule":
                    return ok(seed.get("withdrawRule"), "");
                case "withdraw": {
                    JSONObject rule = seed.getJSONObject("withdrawRule");
                    double amount;
                    try {
                        amount = Double.parseDouble(p.get("amount"));
                    } catch (Exception e) {
                        return fail(1, "金额错误");
                    }
                    if (wallet.getString("payPassword") == null || !wallet.getString("payPassword").equals(p.get("payPassword"))) {
                        return fail(1, "交易密码错误");
                    }
                    int times = 0;
                    double total = 0;
                    for (JSONObject b : where("bills", "type", "2")) {
                        if (sameDay(b.getLongValue("withdrawTime"), System.currentTimeMillis())) {
                            times++;
                            total += b.getDoubleValue("amount");
                        }
                    }
                    if (amount <= 0 || amount > wallet.getDoubleValue("money")) {
                        return fail(1, "余额不足");
                    } else if (amount > rule.getDoubleValue("maxAmountOfOneTimes") || times >= rule.getIntValue("maxWithdrawTimesOfOneDay")
                            || total + amount > rule.getDoubleValue("totalAmountOfOneDay")) {
                        return fail(1, "超出提现限制");
                    }
                    wallet.put("money", wallet.getDoubleValue("money") - amount);
                    bill(2, amount, "提现到支付宝");
                    return ok("提现申请已提交，预计两小时内到账", "提现成功");
                }
                case "bindAliPay": {
                    if (p.get("authCode") == null || p.get("authCode").isEmpty()) {
                        return fail(1, "授权失败");
                    }
                    wallet.put("receiveAccount", "支付宝账户 " + p.get("authCode"));
                    return ok(wallet.getString("receiveAccount"), "绑定成功");
                }
                case "getAliPayOauthSign":
                    return ok("apiname=com.alipay.account.auth&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&pid="
                            + agency.getString("id") + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + UUID.randomUUID()
                            + "&sign_type=RSA2", "");
                case "setPayPassword":
                    if (!String.valueOf(p.get("password")).matches("\\d{6}")) {
                        return fail(1, "交易密码为6位数字");
                    }
                    wallet.put("payPassword", p.get("password"));
                    return ok(true, "设置成功");
                case "modifyPayPassword":
                    if (p.get("smsCode") == null || !p.get("smsCode").equals(smsCodes.get(user.getString("phone")))) {
                        return fail(1, "验证码错误");
                    } else if (!String.valueOf(p.get("password")).matches("\\d{6}")) {
                        return fail(1, "交易密码为6位数字");
                    }
                    smsCodes.remove(user.getString("phone"));
                    wallet.put("payPassword", p.get("password"));
                    return ok(true, "修改成功");
                case "getIncomesStatistics": {
                    JSONObject r = new JSONObject(true);
                    double in = 0;
                    double out = 0;
                    for (JSONObject b : rows("bills")) {
                        in += b.getIntValue("type") == 1 ? b.getDoubleValue("amount") : 0;
                        out += b.getIntValue("type") == 2 ? b.getDoubleValue("amount") : 0;
                    }
                    r.put("totalIncome", in);
                    r.put("totalWithdraw", out);
                    return ok(r, "");
                }
                case "pageListBail": {
                    List<JSONObject> l = new ArrayList<>();
                    for (JSONObject b : where("bills", "type", p.get("type"))) {
                        l.add(pick(b, "id", "amount", "bailName", "receiveTime", "withdrawTime", "arrivalTime"));
                    }
                    return ok(page(l, p), "");
                }
                case "getIncomeBailDetail": {
                    JSONObject b = find("bills", id);
                    if (b == null) {
                        return fail(1, "账单不存在");
                    }
                    JSONObject r = pick(b, "bailName", "amount", "state", "payUserName", "receiveTime", "bailNo");
                    r.put("type", "收款");
                    r.put("payeeAgencyName", agency.getString("agencyName"));
                    return ok(r, "");
                }
                case "getWithdrawBailDetail": {
                    JSONObject b = find("bills", id);
                    if (b == null) {
                        return fail(1, "账单不存在");
                    }
                    JSONObject r = pick(b, "state", "accountType", "amount", "withdrawTime", "arrivalTime", "bailNo");
                    r.put("type", "提现");
                    return ok(r, "");
                }
                // 首页 / 版本
                case "getFirstPageBanners": {
                    JSONArray l = new JSONArray();
                    for (Object o : seed.getJSONArray("banners")) {
                        JSONObject b = (JSONObject) ((JSONObject) o).clone();
                        b.put("bannerUrl", absolute(host, b.getString("bannerUrl")));
                        l.add(b);
                    }
                    return ok(l, "");
                }
                case "findNewVersion": {
                    JSONObject v = (JSONObject) seed.getJSONObject("version").clone();
                    v.put("clientUrl", absolute(host, v.getString("clientUrl")));
                    return ok(v, "");
                }
                default:
                    return fail(1, "接口不存在: " + name);
            }
        }
    }

    /**
     * create/update/load...Form/get...Detail of the six activity kinds (createPinCourse, ...).
     */
    private JSONObject activityForm(String name, String kind, String id, JSONObject body, String host) {
        int type = Arrays.asList(ACTIVITY_KINDS).indexOf(kind);
        if (name.startsWith("create")) {
            body.remove("id");
            body.put("type", type);
            body.put("status", 0);
            body.put("createTime", now());
            body.put("normalDropOff", true);
            body.put("buyUserCount", 0);
            body.put("shareCount", 0);
            return ok(put("activities", body).getString("id"), "保存成功");
        }
        JSONObject a = find("activities", name.startsWith("update") ? body.getString("id") : id);
        if (a == null || a.getIntValue("type") != type) {
            return fail(1, "活动不存在");
        }
        if (name.startsWith("update")) {
            if (status(a) != 0) {
                return fail(1, "只能修改草稿，请先撤回活动");
            }
            merge(a, body);
            return ok(a.getString("id"), "保存成功");
        }
        status(a);
        JSONObject r = JSON.parseObject(a.toJSONString()); // answered as a copy: a read leaves the record as it was
        courseTimes(r);
        r.putAll(pick(dto(a, host), "title", "coverImage", "full"));
        // The counters, from the paid orders, referral records and shares held for the activity.
        Map<String, Integer> pins = new HashMap<>();
        double money = 0;
        for (JSONObject o : ordersOf(a.getString("id"))) {
            if (o.getIntValue("status") >= 6) {
                money += o.getDoubleValue("totalMoney");
                if (o.getString("pinId") != null) {
                    pins.merge(o.getString("pinId"), 1, Integer::sum);
                }
            }
        }
        List<JSONObject> records = where("introduceRecords", "activityId", a.getString("id"));
        int scanned = 0;
        for (JSONObject rec : records) {
            scanned += rec.getBooleanValue("scaned") ? 1 : 0;
        }
        r.put("buyUserCount", buyers(a.getString("id")));
        r.put("receiveMoney", money);
        r.put("pinTimes", pins.size());
        r.put("successPinCount", pins.values().stream().filter(n -> n >= a.getIntValue("pinUserCount")).count());
        r.put("introduceCount", records.size());
        r.put("scanUserCount", scanned);
        r.put("shareCount", where("shares", "activityId", a.getString("id")).size());
        if (type == 4) {
            int grant = 0;
            JSONArray coupons = r.getJSONArray("coupons");
            for (int i = 0; coupons != null && i < coupons.size(); i++) {
                grant += coupons.getJSONObject(i).getIntValue("allCount");
                coupons.getJSONObject(i).put("receiveCount", couponsOf(a.getString("id"), coupons.getJSONObject(i).getString("id")).size());
            }
            r.put("allGrantCount", grant);
            r.put("allReceiveCount", couponsOf(a.getString("id"), "").size());
        }
        return ok(r, "");
    }

    /** Course dates kept as days ("yyyy-MM-dd") are answered with a time, as the detail screens read them. */
    private static void courseTimes(Object o) {
        if (o instanceof JSONArray) {
            for (Object e : (JSONArray) o) {
                courseTimes(e);
            }
        } else if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            for (String k : new String[]{"courseStartDate", "courseEndDate"}) {
                String v = j.getString(k);
                if (v != null && v.length() == 10) {
                    j.put(k, v + " 00:00");
                }
            }
            for (Object v : j.values()) {
                courseTimes(v);
            }
        }
    }

    private static String activityKind(String name) {
        for (int i = 1; i < ACTIVITY_KINDS.length; i++) {
            String k = Character.toUpperCase(ACTIVITY_KINDS[i].charAt(0)) + ACTIVITY_KINDS[i].substring(1);
            if (name.equals("create" + k) || name.equals("update" + k) || name.equals("load" + k + "Form") || name.equals("get" + k + "Detail")) {
                return ACTIVITY_KINDS[i];
            }
        }
        return null;
    }

    private JSONObject userByPhone(String phone) {
        for (JSONObject u : rows("users")) {
            if (u.getString("phone").equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static JSONObject found(JSONObject r, String missing) {
        return r == null ? fail(1, missing) : ok(r, "");
    }

    private JSONObject removed(String kind, String id) {
        return table(kind).remove(id) == null ? fail(1, "记录不存在") : ok(true, "删除成功");
    }

    private List<JSONObject> where(String kind, String key, String value) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject r : rows(kind)) {
            if (String.valueOf(r.get(key)).equals(value)) {
                l.add(r);
            }
        }
        return l;
    }

    private JSONArray labels(String courseType) {
        JSONObject own = seed.getJSONObject("customLabels");
        JSONArray l = own.getJSONArray(courseType);
        if (l == null) {
            l = new JSONArray();
            own.put(courseType, l);
        }
        return l;
    }

    private static boolean expired(JSONObject coupon) {
        if (coupon.getIntValue("validityType") != 1) {
            return false;
        }
        String[] range = String.valueOf(coupon.getString("validityContent")).split("_");
        return range.length == 2 && millis(range[1]) + 24 * 3600 * 1000L < System.currentTimeMillis();
    }

    /** Activities, not dropped off, whose form names the course or coupon id. */
    private int activitiesWith(String id) {
        int n = 0;
        for (JSONObject a : rows("activities")) {
            if (status(a) != 8 && names(a, id)) {
                n++;
            }
        }
        return n;
    }

    private boolean courseInUse(String id) {
        for (JSONObject a : rows("activities")) {
            if ((status(a) == 2 || status(a) == 4) && names(a, id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean names(JSONObject activity, String id) {
        return !activity.getString("id").equals(id) && JSON.toJSONString(activity).contains("\"id\":\"" + id + "\"");
    }

    /** The activity status, moving 2 to 4 once started and 2/4 to 6 once ended. */
    private static int status(JSONObject a) {
        int st = a.getIntValue("status");
        long now = System.currentTimeMillis();
        long end = millis(a.getString("endDate"));
        if ((st == 2 || st == 4) && end > 0 && end < now) {
            st = 6;
        } else if (st == 2 && millis(a.getString("startDate")) <= now) {
            st = 4;
        }
        a.put("status", st);
        return st;
    }

    private List<JSONObject> ordersOf(String activityId) {
        return where("orders", "activityId", activityId);
    }

    /** Paid orders not yet completed, cancelled or refunded. */
    private List<JSONObject> openOrders(String activityId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject o : ordersOf(activityId)) {
            int st = o.getIntValue("status");
            if (st == 6 || st == 9 || st == 10 || st == 16) {
                l.add(o);
            }
        }
        return l;
    }

    /** Paid orders, and referral records that led to an order. */
    private int buyers(String activityId) {
        int n = 0;
        for (JSONObject o : ordersOf(activityId)) {
            n += o.getIntValue("status") >= 6 ? 1 : 0;
        }
        for (JSONObject rec : where("introduceRecords", "activityId", activityId)) {
            n += rec.getBooleanValue("ordered") ? 1 : 0;
        }
        return n;
    }

    private int participants(String activityId) {
        return ordersOf(activityId).size() + where("userCoupons", "activityId", activityId).size()
                + where("introduceRecords", "activityId", activityId).size();
    }

    private List<JSONObject> couponsOf(String activityId, String couponId) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject uc : where("userCoupons", "activityId", activityId)) {
            if (couponId == null || couponId.isEmpty() || couponId.equals(uc.getString("couponId"))) {
                l.add(uc);
            }
        }
        return l;
    }

    private JSONObject dto(JSONObject a, String host) {
        JSONObject r = pick(a, "id", "type", "title", "coverImage", "createTime", "price", "startDate", "endDate", "normalDropOff");
        r.put("status", status(a));
        JSONObject course = a.getJSONObject("course");
        if (r.getString("title") == null && course != null) {
            r.put("title", course.getString("courseName"));
        }
        r.put("coverImage", cover(a, host));
        r.put("buyUserCount", buyers(a.getString("id")));
        r.put("full", a.getIntValue("pinUserCount") > 0 && openOrders(a.getString("id")).size() >= a.getIntValue("pinUserCount"));
        return r;
    }

    private static JSONObject target(JSONObject a, String host) {
        if (a == null) {
            return null;
        }
        JSONObject r = pick(a, "id", "type", "title", "coverImage", "price", "offlinePrice", "pinPrice", "pinLeaderPrice");
        if (r.getString("title") == null && a.getJSONObject("course") != null) {
            r.put("title", a.getJSONObject("course").getString("courseName"));
        }
        r.put("coverImage", cover(a, host));
        r.put("startDate", millis(a.getString("startDate")));
        r.put("endDate", millis(a.getString("endDate")));
        return r;
    }

    /**
     * The picture shares need: the activity's cover, else its course's, a referral's teacher's
     * cover picture or a study aid's student's avatar; "" when there is none.
     */
    private static String cover(JSONObject a, String host) {
        for (String path : new String[]{"coverImage", "course.cover", "teacher.teacherPerStylePic", "scholarshipUser.avatar"}) {
            Object c = com.alibaba.fastjson.JSONPath.eval(a, "$." + path);
            if (c != null && !c.toString().isEmpty()) {
                return absolute(host, c.toString());
            }
        }
        return "";
    }

    private static JSONObject orderUser(JSONObject o) {
        JSONObject r = pick(o.getJSONObject("user"), "id", "avatar", "nickName");
        r.putAll(pick(o, "status", "payTime", "pinLeader", "extendInfo"));
        r.put("phone", o.getJSONObject("extendInfo") == null ? null : o.getJSONObject("extendInfo").getString("phone"));
        return r;
    }

    private JSONObject orderDetail(JSONObject o, String host) {
        if (o == null) {
            return null;
        }
        JSONObject a = find("activities", o.getString("activityId"));
        JSONObject r = (JSONObject) o.clone();
        r.put("target", target(a, host));
        r.put("targetType", a == null ? 0 : a.getIntValue("type"));
        if (o.getString("pinId") != null && a != null) {
            JSONObject pin = new JSONObject(true);
            JSONArray users = new JSONArray();
            for (JSONObject m : where("orders", "pinId", o.getString("pinId"))) {
                users.add(pick(m.getJSONObject("user"), "avatar"));
                users.getJSONObject(users.size() - 1).put("pinLeader", m.getBooleanValue("pinLeader"));
            }
            pin.put("pinUserCount", a.getIntValue("pinUserCount"));
            pin.put("status", users.size() >= a.getIntValue("pinUserCount") ? 1 : 0);
            pin.put("users", users);
            r.put("pinUsersListDto", pin);
        }
        return r;
    }

    private static String typeKey(String key) {
        String[] keys = {"", "pincourse", "pinjoin", "buyandgift", "coupongrant", "introduce", "scholarship"};
        int i = Arrays.asList(keys).indexOf(key == null ? "" : key.toLowerCase());
        return i <= 0 ? "" : ACTIVITY_KINDS[i];
    }

    /** Order status keys of the order tabs; null for all. */
    private static List<Integer> statusKey(String key) {
        if ("waitingPay".equals(key)) {
            return Arrays.asList(0);
        } else if ("orderOk".equals(key)) {
            return Arrays.asList(6, 9, 10);
        } else if ("orderOver".equals(key)) {
            return Arrays.asList(12, 15);
        } else if ("orderError".equals(key)) {
            return Arrays.asList(2, 3, 4, 13, 16, 17, 18);
        }
        return null;
    }

    private JSONObject bill(int type, double amount, String name) {
        JSONObject b = new JSONObject(true);
        long now = System.currentTimeMillis();
        b.put("type", type);
        b.put("amount", amount);
        b.put("bailName", name);
        b.put("bailNo", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + random.nextInt(10000));
        b.put(type == 1 ? "receiveTime" : "withdrawTime", now);
        if (type == 2) {
            b.put("arrivalTime", now + 2 * 3600 * 1000L);
            b.put("accountType", "支付宝");
        }
        b.put("state", type == 1 ? "已到账" : "处理中");
        return put("bills", b);
    }

    private static String absolute(String host, String url) {
        return url == null || url.startsWith("http") ? url : host + url;
    }
}
