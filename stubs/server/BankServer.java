// Stand-in for the bank's server (no URL of it exists in the app), for tests and the app's start on
// this machine: one plain-Java HTTP server (com.sun.net.httpserver). Each request is a POST to
// /<BOCRequest method name> (or a sign-in URL of net.Constants) with a JSON body and the ASR
// headers; it is answered by the method of the same name below, from the state in BankState.
// Requests not marked @Open need the session cookie: none or unknown → ASR-000004, expired →
// ASR-000005. Errors carry msgcde + rtnmsg. GET /img/... serves a small PNG; GET /<name>[/more] a web
// page of a part's method "String <name>Page(Call c)".
// To add a request: write one method "JsonObject <name>(Call c)" here or in the group's class
// named in PARTS (constructor (BankServer)).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvatix.mobile.sipcryptor.SipCryptorJni;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class BankServer {

    /** A request that needs no signed-in session. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Open {
    }

    /** One request: its name, JSON body, URL query, the session's user and cookies to set. */
    static class Call {
        String name;
        JsonObject body;
        Map<String, String> query = new HashMap<String, String>();
        BankState.User user;
        final List<String> setCookies = new ArrayList<String>();

        /** A body value as text, "" when absent. */
        String str(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    public static final String COOKIE = "BOCSESSION";
    public static final int DEFAULT_PORT = 18090;

    private final BankState state;
    private HttpServer http;
    private String base;
    private long sessionTimeout = 30 * 60 * 1000L;

    public BankServer() {
        this(new BankState());
    }

    public BankServer(BankState state) {
        this.state = state;
    }

    public BankState state() {
        return state;
    }

    /** Sessions unused for longer than this expire (ASR-000005). */
    public void setSessionTimeout(long millis) {
        sessionTimeout = millis;
    }

    public synchronized void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port;
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Signs the user in as the token request does and returns an access token, or null. */
    public String signIn(String userid, String password) {
        synchronized (state) {
            BankState.User u = state.users.get(userid);
            if (u == null || !u.password.equals(password)) {
                return null;
            }
            String token = state.newId(32);
            state.tokens.put(token, userid);
            return token;
        }
    }

    // ---- transport ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                reply(ex, 200, "image/png", image(path.substring(5)));
                return;
            }
            if (path.equals("/apk/" + apkName())) {
                reply(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            Call c = new Call();
            c.name = path.substring(1);
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        c.query.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                    }
                }
            }
            Method m = handler(c.name);
            if (m == null && "GET".equals(ex.getRequestMethod())) {
                Object page = page(c);
                if (page instanceof byte[]) {
                    reply(ex, 200, "application/pdf", (byte[]) page);
                    return;
                } else if (page != null) {
                    reply(ex, 200, "text/html; charset=UTF-8", ((String) page).getBytes("UTF-8"));
                    return;
                }
            }
            if (m == null || !"POST".equals(ex.getRequestMethod())) {
                reply(ex, 404, "text/plain", ("no such request: " + path).getBytes("UTF-8"));
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), "UTF-8").trim();
            c.body = text.length() == 0 ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject answer;
            synchronized (state) {
                answer = m.isAnnotationPresent(Open.class) ? null
                        : session(c, ex.getRequestHeaders().getFirst("Cookie"), ex.getRequestHeaders().getFirst("userid"));
                if (answer == null) {
                    answer = (JsonObject) m.invoke(owner(m), c);
                }
            }
            for (String cookie : c.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", cookie);
            }
            reply(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes("UTF-8"));
        } catch (InvocationTargetException e) {
            e.getCause().printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e.getCause()).getBytes("UTF-8"));
        } catch (Exception e) {
            reply(ex, 400, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    /** The requests of each group of jobs are answered by a class of its own beside this one. */
    private static final String[] PARTS = {"server.BankExchange", "server.BankForeign", "server.BankApply",
            "server.BankMine", "server.BankInfo"};
    private final List<Object> parts = new ArrayList<Object>();

    private Method handler(String name) {
        if (parts.isEmpty()) {
            parts.add(this);
            for (String part : PARTS) {
                try {
                    parts.add(Class.forName(part).getDeclaredConstructor(BankServer.class).newInstance(this));
                } catch (ClassNotFoundException e) {
                    // that group has no requests yet
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        for (Object part : parts) {
            try {
                Method m = part.getClass().getDeclaredMethod(name, Call.class);
                if (m.getReturnType() == JsonObject.class) {
                    m.setAccessible(true);
                    return m;
                }
            } catch (NoSuchMethodException e) {
                // not this group's
            }
        }
        return null;
    }

    /**
     * GET /<name>[/more]: a web page from a method "String <name>Page(Call c)" of a part (c.name = the
     * whole path without its leading "/", c.query = URL query), or null. A method returning byte[]
     * serves a PDF file.
     */
    private Object page(Call c) throws Exception {
        String name = c.name.indexOf('/') < 0 ? c.name : c.name.substring(0, c.name.indexOf('/'));
        for (Object part : parts) {
            try {
                Method m;
                try {
                    // a page of its own for the whole path a/b: "a_bPage"
                    m = part.getClass().getDeclaredMethod(c.name.replace('/', '_') + "Page", Call.class);
                } catch (NoSuchMethodException e) {
                    m = part.getClass().getDeclaredMethod(name + "Page", Call.class);
                }
                m.setAccessible(true);
                synchronized (state) {
                    return m.invoke(part, c);
                }
            } catch (NoSuchMethodException e) {
                // not this group's
            }
        }
        return null;
    }

    /** The object whose class declares the request method. */
    private Object owner(Method m) {
        for (Object part : parts) {
            if (part.getClass() == m.getDeclaringClass()) {
                return part;
            }
        }
        return this;
    }

    /** Finds the session of the request's cookie; null when it is valid, else the error answer. */
    private JsonObject session(Call c, String cookieHeader, String userid) {
        String id = null;
        if (cookieHeader != null) {
            for (String part : cookieHeader.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && COOKIE.equals(kv[0])) {
                    id = kv[1];
                }
            }
        }
        BankState.Session s = id == null ? null : state.sessions.get(id);
        if (s == null) {
            return error("ASR-000004", "用户未登录，请先登录");
        }
        long now = System.currentTimeMillis();
        if (now - s.lastUse > sessionTimeout) {
            state.sessions.remove(id);
            return error("ASR-000005", "登录已超时，请重新登录");
        }
        if (userid != null && userid.length() > 0 && !userid.equals(s.userid)) {
            return error("ASR-000003", "用户信息验证不通过");
        }
        s.lastUse = now;
        c.user = state.users.get(s.userid);
        return null;
    }

    private void newSession(Call c, String userid) {
        String id = state.newId(32);
        state.sessions.put(id, new BankState.Session(userid, System.currentTimeMillis()));
        c.setCookies.add(COOKIE + "=" + id + "; Path=/; HttpOnly");
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        return bout.toByteArray();
    }

    /** The user's uploaded avatar, or a 64×64 PNG in one colour taken from the name. */
    private byte[] image(String name) throws IOException {
        if (name.startsWith("avatar/")) {
            BankState.User u = state.users.get(name.substring(7).replace(".png", ""));
            if (u != null && u.avatar != null) {
                return u.avatar;
            }
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- answers ----

    static JsonObject error(String msgcde, String rtnmsg) {
        JsonObject o = new JsonObject();
        o.addProperty("msgcde", msgcde);
        o.addProperty("rtnmsg", rtnmsg);
        return o;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /** The secure keyboard's cipher of a typed value, as plain text (null if it does not decrypt). */
    private static String keyboardPlain(String cipherText, String serverRandom) {
        return SipCryptorJni.decrypt(cipherText, serverRandom);
    }

    /** Page of a list: pageNo from 1. */
    private static <T> List<T> page(List<T> all, String pageNo, String pageSize) {
        int no = Math.max(1, parse(pageNo, 1));
        int size = Math.max(1, parse(pageSize, all.size()));
        int from = Math.min(all.size(), (no - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    private static int parse(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    private JsonObject item(BankState.Item i, boolean content) {
        JsonObject o = new JsonObject();
        o.addProperty("id", i.id);
        o.addProperty("name", i.name);
        o.addProperty("imageUrl", i.imageUrl);
        if (content) {
            o.addProperty("content", i.content);
            o.addProperty("status", 0);
        }
        return o;
    }

    // 登录：随机数
    @Open
    JsonObject urlGetTrdNum(Call c) {
        JsonObject o = new JsonObject();
        String random = state.newId(16);
        String randomid = state.newId(20);
        state.randoms.put(randomid, random);
        o.addProperty("random", random);
        o.addProperty("randomid", randomid);
        return o;
    }

    // 登录：用安全键盘密文换取令牌和会话
    @Open
    JsonObject urlOauthToken(Call c) {
        if (!state.clientId.equals(c.query.get("client_id")) || !state.clientSecret.equals(c.query.get("client_secret"))) {
            return error("invalid_client", "客户端认证失败");
        }
        String random = state.randoms.remove(c.str("randomid"));
        if (random == null || keyboardPlain(c.str("enrandom"), random) == null) {
            return error("ASR-000007", "随机数已失效，请重新登录");
        }
        BankState.User u = state.users.get(c.query.get("user_id"));
        String password = c.query.get("password") == null ? null : keyboardPlain(c.query.get("password"), random);
        if (u == null || !u.password.equals(password)) {
            return error("ASR-000101", "用户名或密码错误");
        }
        String token = signIn(u.userid, u.password);
        newSession(c, u.userid);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", u.userid);
        o.addProperty("usersid", u.apsid);
        o.addProperty("realname", u.realname);
        o.addProperty("access_token", token);
        o.addProperty("refresh_token", state.newId(32));
        return o;
    }

    // 令牌换会话 cookie
    @Open
    JsonObject appLoginResult(Call c) {
        String userid = state.tokens.get(c.str("access_token"));
        if (userid == null) {
            return error("invalid_token", "令牌无效，请重新登录");
        }
        if (!userid.equals(c.str("user_id"))) {
            return error("ASR-000003", "用户信息验证不通过");
        }
        newSession(c, userid);
        JsonObject o = error("ASR-000000", "登录成功");
        o.addProperty("result", "0");
        return o;
    }

    JsonObject useradditionalinfo(Call c) {
        BankState.User u = c.user;
        JsonObject o = new JsonObject();
        o.addProperty("userid", u.userid);
        o.addProperty("apsid", u.apsid);
        o.addProperty("cusname", u.cusname);
        o.addProperty("cusid", u.cusid);
        o.addProperty("idtype", u.idtype);
        o.addProperty("idno", u.idno);
        o.addProperty("mobileno", u.mobileno);
        o.addProperty("email", u.email);
        o.addProperty("sex", u.sex);
        o.addProperty("country", u.country);
        o.addProperty("isCertificate", u.isCertificate);
        o.addProperty("certificateGrade", "1".equals(u.isCertificate) ? "一类卡" : "未认证");
        return o;
    }

    // 绑定卡列表；ifAddition 为 true 时给完整卡号
    JsonObject appfindusrinfoRequest(Call c) {
        JsonArray list = new JsonArray();
        boolean full = "true".equals(c.str("ifAddition"));
        for (BankState.Card card : c.user.cards) {
            if ("2".equals(card.status)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userid", c.user.userid);
            o.addProperty("accno", full ? card.accno
                    : card.accno.substring(0, 6) + "*********".substring(0, card.accno.length() - 10)
                    + card.accno.substring(card.accno.length() - 4)); // masked, same length (19 = debit)
            o.addProperty("alias", card.alias);
            o.addProperty("trntyp", card.isDebit() ? "1" : "2");
            o.addProperty("lmtamt", card.lmtamt);
            o.addProperty("time", card.expdate);
            o.addProperty("probank", card.probank);
            list.add(o);
        }
        if (list.size() == 0) {
            return error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("userid", c.user.userid);
        o.addProperty("pageno", "1");
        o.addProperty("rcdcnt", String.valueOf(list.size()));
        o.add("saplist", list);
        return o;
    }

    /** The session user's card named by lmtamt (or any card of the bank by number), or an error. */
    private Object usableCard(Call c, String lmtamt, String accno) {
        BankState.Card card = state.findCard(c.user, lmtamt, null);
        if (card == null && accno.length() > 0) {
            for (BankState.User u : state.users.values()) {
                card = card != null ? card : state.findCard(u, null, accno);
            }
        }
        if (card == null) {
            return error("018500", "卡号不存在");
        }
        if ("1".equals(card.status)) {
            return error("018503", "该卡已挂失");
        }
        if ("2".equals(card.status)) {
            return error("018440", "该卡已销户");
        }
        return card;
    }

    // 卡的持卡人信息
    JsonObject querycardindcusinfo(Call c) {
        Object found = usableCard(c, c.str("lmtamt"), c.str("accno"));
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        BankState.Card card = (BankState.Card) found;
        BankState.User owner = c.user;
        for (BankState.User u : state.users.values()) {
            owner = u.cards.contains(card) ? u : owner;
        }
        JsonObject o = new JsonObject();
        o.addProperty("cusid", owner.cusid);
        o.addProperty("custype", "1");
        o.addProperty("passtype", owner.idtype);
        o.addProperty("passno", owner.idno);
        o.addProperty("firstname", owner.cusname.substring(1));
        o.addProperty("lastname", owner.cusname.substring(0, 1));
        o.addProperty("national", owner.country);
        o.addProperty("sex", owner.sex);
        o.addProperty("cardtype", card.isDebit() ? "01" : "02");
        o.addProperty("mobleno", owner.mobileno);
        return o;
    }

    // 借记卡各币种余额
    JsonObject debitMutilCurrencyRequest(Call c) {
        Object found = usableCard(c, c.str("lmtamt"), "");
        if (found instanceof JsonObject) {
            return (JsonObject) found;
        }
        BankState.Card card = (BankState.Card) found;
        if (!card.isDebit()) {
            return error("018520", "该卡不是借记卡");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, BigDecimal[]> e : card.balances.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("subacctype", "CNY".equals(e.getKey()) ? "1" : "2");
            o.addProperty("currency", e.getKey());
            o.addProperty("balance", money(e.getValue()[0]));
            o.addProperty("avaibalance", money(e.getValue()[1]));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("record_count", String.valueOf(list.size()));
        o.add("saplist", list);
        return o;
    }

    // 牌价；"000" 为全部币种
    @Open
    JsonObject searchRete(Call c) {
        String code = c.str("crrncy");
        JsonArray rows = new JsonArray();
        for (BankState.Rate r : state.rates.values()) {
            if (code.length() == 0 || "000".equals(code) || code.equalsIgnoreCase(r.crrncy)) {
                JsonObject o = new JsonObject();
                o.addProperty("crrncy", r.crrncy);
                o.addProperty("crrncyname", r.crrncyname);
                o.addProperty("bbuyrt", r.bbuyrt.toPlainString());
                o.addProperty("bsalrt", r.salrt.toPlainString());
                o.addProperty("mrate", r.mrate.toPlainString());
                o.addProperty("hbuyrt", r.hbuyrt.toPlainString());
                o.addProperty("hsalrt", r.salrt.toPlainString());
                rows.add(o);
            }
        }
        if (rows.size() == 0) {
            return error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("results", String.valueOf(rows.size()));
        o.add("rows", rows);
        return o;
    }

    // 用户绑定的动态令牌
    JsonObject queryetokenReq(Call c) {
        if (c.user.etokenno == null) {
            return error("3800015", "查询无记录");
        }
        JsonObject o = new JsonObject();
        o.addProperty("etokenno", c.user.etokenno);
        return o;
    }

    JsonObject queryetokenRequest(Call c) {
        return queryetokenReq(c);
    }

    @Open
    JsonObject findVersion(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("version", state.version);
        o.addProperty("need_update", state.needUpdate);
        o.addProperty("new_function", state.newFunction);
        o.addProperty("appurl", base + "/appurl");
        return o;
    }

    // 版本的真实下载地址
    String appurlPage(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("downreal", base + "/apk/" + apkName());
        return o.toString();
    }

    /** The file name of the current version's APK. */
    private String apkName() {
        return "bocaf-" + state.version + ".apk";
    }

    /** The current version's APK: a zip holding a manifest that names the version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes);
        zip.putNextEntry(apkEntry("AndroidManifest.xml"));
        zip.write(("<manifest package=\"com.welmenix.bocaf.source\" android:versionName=\"" + state.version
                + "\"/>").getBytes("UTF-8"));
        zip.putNextEntry(apkEntry("classes.dex"));
        zip.write(new byte[64 * 1024]);
        zip.close();
        return bytes.toByteArray();
    }

    /** An APK entry stamped with one fixed time, so that the same version always gives the same bytes. */
    private static java.util.zip.ZipEntry apkEntry(String name) {
        java.util.zip.ZipEntry entry = new java.util.zip.ZipEntry(name);
        entry.setTime(1262304000000L);
        return entry;
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String field(String label, String name, String type, String value) {
        return "<p>" + label + "<input name=\"" + name + "\" type=\"" + type + "\" value=\"" + esc(value) + "\"></p>";
    }

    // 注册页（WebView）：提交到 registSubmit；注册成功后把令牌经 android.getdata 交给 app
    String registUrlPage(Call c) {
        if (!state.clientId.equals(c.query.get("client_id"))) {
            return "<html><body><p>客户端无效</p><script>android.getdata('3','');android.determine();</script></body></html>";
        }
        return registForm(c, "");
    }

    private String registForm(Call c, String error) {
        return "<html><head><meta charset=\"utf-8\"><title>注册</title></head><body>"
                + "<form action=\"/registSubmit\" method=\"get\">"
                + "<input type=\"hidden\" name=\"client_id\" value=\"" + esc(c.query.get("client_id")) + "\">"
                + field("用户名", "user_id", "text", c.query.get("user_id"))
                + field("姓名", "cusname", "text", c.query.get("cusname"))
                + field("手机号", "mobileno", "text", c.query.get("mobileno"))
                + field("密码", "password", "password", "")
                + field("确认密码", "confirm", "password", "")
                + (error.length() > 0 ? "<p class=\"error\">" + esc(error) + "</p>" : "")
                + "<input type=\"submit\" value=\"注册\"></form></body></html>";
    }

    String registSubmitPage(Call c) {
        String userid = String.valueOf(c.query.get("user_id")).trim();
        String password = String.valueOf(c.query.get("password"));
        String cusname = String.valueOf(c.query.get("cusname")).trim();
        String mobileno = String.valueOf(c.query.get("mobileno")).trim();
        String error = "";
        if (!state.clientId.equals(c.query.get("client_id"))) {
            error = "客户端无效";
        } else if (!userid.matches("[A-Za-z0-9_@.]{6,100}")) {
            error = "用户名为6位以上字母、数字或_@.";
        } else if (state.users.containsKey(userid)) {
            error = "该用户名已被注册";
        } else if (cusname.length() == 0 || cusname.equals("null")) {
            error = "请输入姓名";
        } else if (!mobileno.matches("1\\d{10}")) {
            error = "手机号格式不正确";
        } else if (!password.matches(".{6,15}")) {
            error = "密码为6-15位";
        } else if (!password.equals(c.query.get("confirm"))) {
            error = "两次输入的密码不一致";
        }
        if (error.length() > 0) {
            return registForm(c, error);
        }
        BankState.User u = state.user(userid, password, cusname, mobileno);
        u.isCertificate = "0";
        u.realname = "0";
        JsonObject token = new JsonObject();
        token.addProperty("user_id", userid);
        token.addProperty("userid", userid);
        token.addProperty("access_token", signIn(userid, password));
        token.addProperty("refresh_token", state.newId(32));
        token.addProperty("apsid", u.apsid);
        return "<html><body><p>注册成功</p><script>android.getdata('1','" + token + "');android.determine();</script>"
                + "</body></html>";
    }

    // 找回登录密码页（WebView，AirTicketServiceActivity）：用户名与预留手机号相符时重设密码
    String partner_forget_pwdPage(Call c) {
        String userid = c.query.get("user_id");
        String error = "";
        if (userid != null) {
            BankState.User u = state.users.get(userid.trim());
            String password = String.valueOf(c.query.get("password"));
            if (u == null || !u.mobileno.equals(String.valueOf(c.query.get("mobileno")).trim())) {
                error = "用户名或手机号不正确";
            } else if (!password.matches(".{6,15}")) {
                error = "密码为6-15位";
            } else {
                u.password = password;
                JsonObject data = new JsonObject();
                data.addProperty("user_id", u.userid);
                return "<html><body><p>密码重置成功</p><script>android.webAppGetPwd('" + data + "');</script></body></html>";
            }
        }
        return "<html><head><meta charset=\"utf-8\"><title>找回密码</title></head><body>"
                + "<form action=\"/partner/forget_pwd\" method=\"get\">"
                + field("用户名", "user_id", "text", userid)
                + field("手机号", "mobileno", "text", c.query.get("mobileno"))
                + field("新密码", "password", "password", "")
                + (error.length() > 0 ? "<p class=\"error\">" + esc(error) + "</p>" : "")
                + "<input type=\"submit\" value=\"提交\"></form></body></html>";
    }

    @Open
    JsonObject adlistRequest(Call c) {
        JsonArray list = new JsonArray();
        for (BankState.Item i : state.ads) {
            JsonObject o = item(i, false);
            o.addProperty("linkedUrl", base + i.linkedUrl);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalSize", String.valueOf(list.size()));
        return o;
    }

    // 第 orderno 个广告（启动页为 1）
    @Open
    JsonObject adv(Call c) {
        int n = parse(c.str("orderno"), 0);
        if (n < 1 || n > state.ads.size()) {
            return error("3800015", "查询无记录");
        }
        BankState.Item i = state.ads.get(n - 1);
        JsonObject info = item(i, false);
        info.addProperty("linkedUrl", base + i.linkedUrl);
        JsonObject o = new JsonObject();
        o.add("info", info);
        return o;
    }

    @Open
    JsonObject notice(Call c) {
        JsonArray list = new JsonArray();
        for (BankState.Item i : page(state.notices, c.str("pageNo"), c.str("pageSize"))) {
            list.add(item(i, true));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalSize", String.valueOf(state.notices.size()));
        return o;
    }

    @Open
    JsonObject noticedetail(Call c) {
        for (BankState.Item i : state.notices) {
            if (i.id.equals(c.str("id"))) {
                JsonObject o = new JsonObject();
                o.add("info", item(i, true));
                return o;
            }
        }
        return error("3800015", "查询无记录");
    }

    // 资讯列表：按栏目（classid）和地区（bankid，00001 为全国）筛选、分页
    @Open
    JsonObject newslistRequest(Call c) {
        String classid = c.str("classid");
        String bankid = c.str("bankid");
        List<BankState.Item> found = new ArrayList<BankState.Item>();
        for (BankState.Item i : state.news) {
            if ((classid.length() == 0 || classid.equals(i.classid))
                    && ("00001".equals(i.bankid) || bankid.equals(i.bankid))) {
                found.add(i);
            }
        }
        JsonArray list = new JsonArray();
        for (BankState.Item i : page(found, c.str("pageno"), c.str("pagesize"))) {
            JsonObject o = item(i, false);
            o.addProperty("provider", i.provider);
            o.addProperty("lastPublishedDate", i.date);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("totalSize", String.valueOf(found.size()));
        return o;
    }

    @Open
    JsonObject newsdetailRequest(Call c) {
        for (BankState.Item i : state.news) {
            if (i.id.equals(c.str("id"))) {
                return item(i, true);
            }
        }
        return error("3800015", "查询无记录");
    }

    JsonObject getavatar(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", "0");
        o.addProperty("uri", base + "/img/avatar/" + c.user.userid + ".png");
        return o;
    }

    JsonObject uploadavatar(Call c) {
        try {
            c.user.avatar = Base64.getMimeDecoder().decode(c.str("image"));
        } catch (IllegalArgumentException e) {
            JsonObject o = new JsonObject();
            o.addProperty("errcode", "1");
            o.addProperty("errmsg", "图片格式错误");
            return o;
        }
        JsonObject o = new JsonObject();
        o.addProperty("errcode", "0");
        return o;
    }
}
