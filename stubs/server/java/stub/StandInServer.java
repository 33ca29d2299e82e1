/*
 * Stand-in server, for the tests and the start command: on loopback only, it replaces the app's own backend
 * (replies are Base64 of the JSON envelope), its agreement pages, WeChat's OAuth endpoints, and Baidu's
 * OCR, translation and translation-TTS endpoints (the last two are in Cloud.java). It is not the real service.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server. {@link #start()} binds 127.0.0.1 on a free port; {@link #baseUrl()} gives
 * "http://127.0.0.1:PORT", the one base URL for every remote host of the app.
 *
 * <p>Every path takes its parameters from the query string (GET) and from the body (POST), the body as
 * application/x-www-form-urlencoded or as a flat JSON object; the first value of a repeated parameter wins,
 * and a stray second '?' in the query counts as '&amp;'. The session is the {@code token} the logins
 * return: send it as the request header {@code token} or as the parameter {@code token}.
 *
 * <p>App backend: every reply is HTTP 200, body = Base64 (standard, UTF-8) of
 * {@code {"statusCode":int,"success":bool,"message":str,"data":...}}; statusCode 1 = done, 0 = refused
 * (success false, message says why), -101 = unknown session (success true, data null).
 * <pre>
 * /appManage/app/config                  -> data AppInfoBean {name, useable}
 *                                           (not OK, statusCode 0, after setConfigOk(false))
 * /appManage/app/sms/send       phone    -> a new 6-digit code, written to the log; data null
 * /appManage/app/login/phone    phone, code
 *                                        -> data UserBean + "token" (user made on first login);
 *                                           wrong or missing code: statusCode 0. A code serves one login.
 * /appManage/app/login/wechat   openid [, nickname, headimgurl, sex]
 *                                        -> data UserBean + "token"; the user is keyed by openid
 *                                           (account = openid, loginType 2; phone users have loginType 1)
 * /appManage/app/user/info      token    -> data UserBean + "token"
 * /appManage/app/user/logout    token    -> session ended, data null (unknown session: -101)
 * /appManage/app/user/cancel    token    -> user, sessions and VIP mark removed, data null
 * /appManage/app/vip/list                -> data [VIPType {id, name, jingle, price, oldPrice, selePosition}],
 *                                           from the class-path file vip_plans.json
 * /appManage/app/vip/order      token, vipId [, appid]
 *                                        -> data WxPayModel {appid, partnerid, prepayid, package, noncestr,
 *                                           timestamp, sign}; the order stays unpaid, no VIP is granted
 * </pre>
 * UserBean = {account, appexpId, avatar, facilityId, id, isVip (0 none, 1 VIP), loginType, nickname, openId,
 * password, pmentType, registrationId, sex, status (1), vipEndTime ("" or "yyyy-MM-dd HH:mm:ss"), token}.
 *
 * <p>Plain (not Base64) replies:
 * <pre>
 * GET  /appManage/app/article/u/protocolInfo?protocolId=ID  -> text/html page; unknown id: 404
 * GET|POST /sns/oauth2/access_token   appid, secret, code, grant_type -> WeChat JSON, openid fixed by code
 * GET|POST /sns/userinfo              access_token, openid            -> WeChat user JSON
 * GET|POST /oauth/2.0/token           grant_type, client_id, client_secret -> {access_token, expires_in}
 * POST /rest/2.0/ocr/v1/accurate_basic?access_token=T   body image=urlencoded Base64
 *                                     -> {log_id, words_result_num, words_result:[{words}]} (tesseract)
 * GET  /api/trans/vip/translate       q, from, to, appid, salt, sign -> {from, to, trans_result:[{src, dst}]}
 * GET  /api/trans/sdk/tts             q, to (or lan), ...             -> audio/mpeg (espeak-ng + ffmpeg)
 * </pre>
 * Test hooks: {@link #setVip}, {@link #lastSmsCode}, {@link #setAppUseable}, {@link #setConfigOk},
 * {@link #unpaidOrders}. The log (System.out, lines starting "[stand-in]") shows each request and SMS code.
 */
public final class StandInServer {
    static final String BACKEND = "/appManage/app/";
    private static final int MAX_BODY = 16 << 20;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Cloud cloud = new Cloud();
    private final List<Map<String, Object>> plans;

    // Backend state; guarded by this.
    private final Map<String, User> users = new HashMap<>();      // account -> user
    private final Map<String, String> sessions = new HashMap<>(); // token -> account
    private final Map<String, String> smsCodes = new HashMap<>(); // phone -> code not yet used
    private final Map<String, String> vipEnd = new HashMap<>();   // account -> vipEndTime
    private final List<String[]> orders = new ArrayList<>();      // {prepayid, account, vipId}
    private int nextUserId = 10001;
    private volatile int appUseable;
    private volatile boolean configOk = true;

    private static final class User {
        String id;
        String account;
        String openId = "";
        String nickname;
        String avatar = "";
        String sex = "";
        int loginType;
    }

    /** A request: method, path and its parameters (query, then body), first value of each name. */
    record Req(String method, String path, Map<String, String> params, String headerToken) {
        String get(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        String token() {
            return headerToken != null && !headerToken.isEmpty() ? headerToken : get("token");
        }
    }

    /** A reply: HTTP status, content type and body. */
    record Reply(int status, String type, byte[] body) {
        static Reply json(Object value) {
            return new Reply(200, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private StandInServer() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/vip_plans.json")) {
            if (in == null) {
                throw new IOException("vip_plans.json is not on the class path");
            }
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list =
                    (List<Map<String, Object>>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            plans = list;
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 and a free port. */
    public static StandInServer start() {
        try {
            StandInServer s = new StandInServer();
            s.http.start();
            log("listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    private static StandInServer shared;

    /** The one server of this JVM (the tests' and the start command's), started on first use. */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            shared = start();
        }
        return shared;
    }

    /** Runs the server until the process is stopped; prints its base URL. */
    public static void main(String[] args) {
        start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- test hooks ----

    /** Marks a user VIP (isVip 1, vipEndTime a year on) or not, by phone or account (the openid for WeChat users). */
    public synchronized void setVip(String phoneOrAccount, boolean vip) {
        if (vip) {
            vipEnd.put(phoneOrAccount, LocalDateTime.now().plusYears(1).withNano(0).format(TIME));
        } else {
            vipEnd.remove(phoneOrAccount);
        }
    }

    /** The SMS code last sent to this phone and not yet used to log in, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** AppInfoBean.useable in the app-config reply (default 0; 1 makes the app load a splash ad). */
    public void setAppUseable(int useable) {
        appUseable = useable;
    }

    /** false makes the app-config reply not OK (statusCode 0). */
    public void setConfigOk(boolean ok) {
        configOk = ok;
    }

    /** How many orders this account has made (all unpaid). */
    public synchronized int unpaidOrders(String account) {
        return (int) orders.stream().filter(o -> o[1].equals(account)).count();
    }

    // ---- plumbing ----

    static void log(String line) {
        System.out.println("[stand-in] " + line);
    }

    private void handle(HttpExchange ex) {
        try {
            Reply reply;
            byte[] body = ex.getRequestBody().readNBytes(MAX_BODY + 1);
            if (body.length > MAX_BODY) {
                reply = Reply.text(413, "request body too large");
            } else {
                Req req = request(ex, body);
                log(req.method() + " " + req.path());
                reply = route(req);
            }
            ex.getResponseHeaders().set("Content-Type", reply.type());
            ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body());
            }
        } catch (Exception e) {
            log("failed: " + ex.getRequestURI() + ": " + e);
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // headers already sent
            }
        } finally {
            ex.close();
        }
    }

    private static Req request(HttpExchange ex, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        // A raw '?' in the query splits like '&'.
        addForm(params, ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json")) {
            try {
                if (Json.parse(text) instanceof Map<?, ?> map) {
                    map.forEach((k, v) -> params.putIfAbsent(String.valueOf(k),
                            v == null || v instanceof String || v instanceof Number || v instanceof Boolean
                                    ? (v == null ? "" : v.toString()) : Json.write(v)));
                }
            } catch (IllegalArgumentException ignored) {
                // not JSON: no parameters from the body
            }
        } else if (body.length > 0) {
            addForm(params, text);
        }
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return new Req(ex.getRequestMethod(), path, params, ex.getRequestHeaders().getFirst("token"));
    }

    private static void addForm(Map<String, String> params, String raw) {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("[&?]")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private Reply route(Req r) throws IOException, InterruptedException {
        return switch (r.path()) {
            case BACKEND + "config" -> appConfig();
            case BACKEND + "sms/send" -> sendSms(r);
            case BACKEND + "login/phone" -> loginPhone(r);
            case BACKEND + "login/wechat" -> loginWechat(r);
            case BACKEND + "user/info" -> userInfo(r);
            case BACKEND + "user/logout" -> logout(r);
            case BACKEND + "user/cancel" -> cancel(r);
            case BACKEND + "vip/list" -> envelope(1, "ok", plans);
            case BACKEND + "vip/order" -> order(r);
            case BACKEND + "article/u/protocolInfo" -> protocol(r.get("protocolId"));
            case "/sns/oauth2/access_token" -> cloud.wxAccessToken(r);
            case "/sns/userinfo" -> cloud.wxUserInfo(r);
            case "/oauth/2.0/token" -> cloud.baiduToken(r);
            case "/rest/2.0/ocr/v1/accurate_basic" -> cloud.ocr(r);
            case "/api/trans/vip/translate" -> cloud.translate(r);
            case "/api/trans/sdk/tts" -> cloud.tts(r);
            default -> Reply.text(404, "no such path: " + r.path());
        };
    }

    /** Base64 of the backend's JSON envelope; success is true except for refusals (statusCode 0). */
    private static Reply envelope(int statusCode, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("statusCode", statusCode);
        m.put("success", statusCode != 0);
        m.put("message", message);
        m.put("data", data);
        String b64 = Base64.getEncoder().encodeToString(Json.write(m).getBytes(StandardCharsets.UTF_8));
        return Reply.text(200, b64);
    }

    private static Reply refused(String message) {
        return envelope(0, message, null);
    }

    private static Reply noSession() {
        return envelope(-101, "登录已失效，请重新登录", null);
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    static String md5Hex(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs a command with a time limit; stdin from the given bytes (or none), stdout to a file (or dropped). */
    static int run(List<String> command, byte[] stdin, File stdout) throws IOException, InterruptedException {
        ProcessBuilder pb = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD)
                .redirectOutput(stdout == null ? ProcessBuilder.Redirect.DISCARD : ProcessBuilder.Redirect.to(stdout));
        Process p = pb.start();
        try (OutputStream in = p.getOutputStream()) {
            if (stdin != null) {
                in.write(stdin);
            }
        }
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            log(command.get(0) + " took too long");
            return -1;
        }
        return p.exitValue();
    }

    static File tempFile(String suffix) throws IOException {
        return Files.createTempFile("stand-in-", suffix).toFile();
    }

    // ---- the app backend ----

    private Reply appConfig() {
        if (!configOk) {
            return refused("服务维护中");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("name", "录音转文字");
        info.put("useable", appUseable);
        return envelope(1, "ok", info);
    }

    private static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    private synchronized Reply sendSms(Req r) {
        String phone = r.get("phone");
        if (!isPhone(phone)) {
            return refused("请输入正确的手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return envelope(1, "验证码已发送", null);
    }

    private synchronized Reply loginPhone(Req r) {
        String phone = r.get("phone");
        String code = r.get("code");
        if (!isPhone(phone)) {
            return refused("请输入正确的手机号");
        }
        if (code == null) {
            return refused("请输入验证码");
        }
        if (!code.equals(smsCodes.get(phone))) {
            return refused("验证码错误");
        }
        smsCodes.remove(phone);
        User u = users.get(phone);
        if (u == null) {
            u = newUser(phone, 1);
            u.nickname = "用户" + phone.substring(phone.length() - 4);
        }
        return loggedIn(u);
    }

    private synchronized Reply loginWechat(Req r) {
        String openId = r.get("openid") != null ? r.get("openid") : r.get("openId");
        if (openId == null) {
            return refused("缺少openid");
        }
        User u = users.get(openId);
        if (u == null) {
            u = newUser(openId, 2);
            u.openId = openId;
        }
        u.nickname = r.get("nickname") != null ? r.get("nickname") : Cloud.wxNickname(openId);
        u.avatar = r.get("headimgurl") != null ? r.get("headimgurl") : "";
        u.sex = r.get("sex") != null ? r.get("sex") : u.sex;
        return loggedIn(u);
    }

    private User newUser(String account, int loginType) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.account = account;
        u.loginType = loginType;
        users.put(account, u);
        return u;
    }

    private Reply loggedIn(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.account);
        return envelope(1, "登录成功", userBean(u, token));
    }

    private Map<String, Object> userBean(User u, String token) {
        String end = vipEnd.get(u.account);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("account", u.account);
        m.put("appexpId", "");
        m.put("avatar", u.avatar);
        m.put("facilityId", "");
        m.put("id", u.id);
        m.put("isVip", end == null ? 0 : 1);
        m.put("loginType", u.loginType);
        m.put("nickname", u.nickname);
        m.put("openId", u.openId);
        m.put("password", "");
        m.put("pmentType", "");
        m.put("registrationId", "");
        m.put("sex", u.sex);
        m.put("status", 1);
        m.put("vipEndTime", end == null ? "" : end);
        m.put("token", token);
        return m;
    }

    /** The user of the request's session, or null. */
    private User sessionUser(Req r) {
        String token = r.token();
        String account = token == null ? null : sessions.get(token);
        return account == null ? null : users.get(account);
    }

    private synchronized Reply userInfo(Req r) {
        User u = sessionUser(r);
        return u == null ? noSession() : envelope(1, "ok", userBean(u, r.token()));
    }

    private synchronized Reply logout(Req r) {
        if (sessionUser(r) == null) {
            return noSession();
        }
        sessions.remove(r.token());
        return envelope(1, "已退出登录", null);
    }

    private synchronized Reply cancel(Req r) {
        User u = sessionUser(r);
        if (u == null) {
            return noSession();
        }
        users.remove(u.account);
        vipEnd.remove(u.account);
        sessions.values().removeIf(u.account::equals);
        log("account cancelled: " + u.account);
        return envelope(1, "账号已注销", null);
    }

    private synchronized Reply order(Req r) {
        User u = sessionUser(r);
        if (u == null) {
            return noSession();
        }
        String vipId = r.get("vipId");
        if (plans.stream().noneMatch(p -> String.valueOf(p.get("id")).equals(vipId))) {
            return refused("套餐不存在");
        }
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("appid", r.get("appid") != null ? r.get("appid") : "wx0000000000standin");
        pay.put("partnerid", "1000000001");
        pay.put("prepayid", "wx" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + randomHex(8));
        pay.put("package", "Sign=WXPay");
        pay.put("noncestr", randomHex(16));
        pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder signed = new StringBuilder();
        new java.util.TreeMap<>(pay).forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        pay.put("sign", md5Hex(signed + "key=stand-in").toUpperCase());
        orders.add(new String[] {(String) pay.get("prepayid"), u.account, vipId});
        log("order " + pay.get("prepayid") + " for " + u.account + ", plan " + vipId + ": unpaid");
        return envelope(1, "下单成功", pay);
    }

    private static Reply protocol(String id) {
        String[] page = switch (String.valueOf(id)) {
            case "eafd46a1a9e04a31929b0c2255f8e0da" -> new String[] {"用户协议",
                    "欢迎使用本应用。使用本应用即表示您同意本协议。",
                    "您应妥善保管账号，不得将账号用于违法用途。",
                    "本页面由本地替身服务器提供，仅供测试。"};
            case "b3818e8fc3d549f59d395cfe4f6b4f89" -> new String[] {"隐私协议",
                    "我们仅收集提供服务所必需的信息，例如手机号和录音文件。",
                    "未经您的同意，我们不会向第三方提供您的个人信息。",
                    "本页面由本地替身服务器提供，仅供测试。"};
            case "adc4933e6a9c4113b8565785cfa4c96e" -> new String[] {"注销须知",
                    "注销后，账号及其会员权益将被删除，且无法恢复。",
                    "请在注销前确认已保存需要的文件。",
                    "本页面由本地替身服务器提供，仅供测试。"};
            default -> null;
        };
        if (page == null) {
            return Reply.text(404, "no such protocol: " + id);
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(page[0]).append("</title></head><body><h1>").append(page[0]).append("</h1>");
        for (int i = 1; i < page.length; i++) {
            html.append("<p>").append(page[i]).append("</p>");
        }
        html.append("</body></html>");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }
}
