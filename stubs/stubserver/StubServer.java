/*
 * Stand-in for the merchant API server (cn.renladex.Url's host, every path in UrlPath and in
 * MineApi, MainApi and OrderApi) and for the Aliyun OSS bucket that OssManager uploads to; neither
 * can be had here. The app uses it when run with -Dmx.server=<baseUrl()>. Everything lives in
 * memory: each reply is computed from the request and from what earlier requests stored. There is
 * no SMS gateway: each SMS is printed on the console and kept (lastSms, sent). The update APK is
 * served over HTTPS on loopback too, with a self-signed certificate made at start (trustStore()).
 * Run: java -cp <classes>:<gson jar> stubserver.StubServer [port [version apkFile]]
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    static final String JSON = "application/json; charset=utf-8", HTML = "text/html; charset=utf-8";
    static final char[] PW = "stubpass".toCharArray();
    static final JsonPrimitive TRUE = new JsonPrimitive(true);
    // Paths any caller may use; every other API path needs the token of a logged-in merchant.
    static final Set<String> PUBLIC = Set.of("POST /app/sendRegSms", "POST /index/sendRegSms",
            "POST /app/registeredMerchantUser", "POST /app/getEsignFaceUrl", "POST /merchant/loginMerchantUser",
            "POST /merchant/resetPassword", "POST /merchant/getPhotoCardInfo", "POST /index/getAppInfo",
            "POST /index/searchBankList", "POST /index/checkBankCardInfo");

    final Gson gson = new Gson();
    final Random rnd = new Random();
    final Map<String, String> captchas = new ConcurrentHashMap<>(), lastSms = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final List<String> sent = new ArrayList<>();
    final Map<String, String[]> smsCodes = new HashMap<>();    // key -> phone, code
    final Map<String, String> bindCodes = new HashMap<>();     // bank card -> bind code
    final Map<String, JsonObject> tokens = new HashMap<>(), faces = new HashMap<>();
    final Set<String> verified = new HashSet<>();              // "card|channel"
    final List<JsonObject> users = new ArrayList<>(), contracts = new ArrayList<>(), orders = new ArrayList<>(),
            notices = new ArrayList<>(), feedback = new ArrayList<>(), banks = new ArrayList<>(),
            banners = new ArrayList<>(), releases = new ArrayList<>();
    HttpServer http;
    HttpsServer https;
    String base, tlsBase, trustStore;
    JsonObject me;
    int seq;

    public static void main(String[] a) throws Exception {
        StubServer s = start(a.length > 0 ? Integer.parseInt(a[0]) : 8089);
        if (a.length > 2) s.publish(a[1], a[1], Files.readAllBytes(Path.of(a[2])));
        System.out.println("Stub server " + s.baseUrl() + " (app: -Dmx.server=" + s.baseUrl() + "), APK over TLS at "
                + s.tlsBase + " (trust: -Djavax.net.ssl.trustStore=" + s.trustStore() + ")");
    }

    /** Starts on 127.0.0.1:port (0 picks a free port), plus the TLS server on a free port. */
    public static StubServer start(int port) throws Exception {
        System.setProperty("java.awt.headless", "true");
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.https.setHttpsConfigurator(new HttpsConfigurator(s.tls()));
        s.http.createContext("/", s::handle);
        s.https.createContext("/", s::handle);
        s.http.start();
        s.https.start();
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.tlsBase = "https://127.0.0.1:" + s.https.getAddress().getPort();
        s.seed();
        return s;
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); https.stop(0); }

    /** Last SMS code "sent" to this phone, or null. */
    public String lastSms(String phone) { return lastSms.get(phone); }

    /** Every SMS "sent", as "phone: text". */
    public synchronized List<String> sent() { return new ArrayList<>(sent); }

    /** Feedback kept, each as its JSON. */
    public synchronized List<String> feedback() { return feedback.stream().map(String::valueOf).collect(Collectors.toList()); }

    /** Code shown on the captcha image handed out with this key. */
    public String captcha(String key) { return captchas.get(key); }

    /** JKS file holding the TLS certificate; use it as javax.net.ssl.trustStore. */
    public String trustStore() { return trustStore; }

    /** The next request to this path is answered with HTTP 500 and no body, as a failing server answers. */
    public void fail(String path) { failing.add(path); }

    final Set<String> failing = ConcurrentHashMap.newKeySet();

    /** Offers a newer app version; its APK is served over TLS. */
    public synchronized void publish(String version, String content, byte[] apk) {
        files.put("/apk/" + version + ".apk", apk);
        releases.add(obj("id", releases.size() + 1, "type", "ANDROID", "latestVersion", version, "content", content,
                "createDate", now(), "download", tlsBase + "/apk/" + version + ".apk"));
    }

    SSLContext tls() throws Exception {
        File ks = File.createTempFile("stubserver", ".jks");
        ks.delete();
        ks.deleteOnExit();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "stub",
                "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-validity", "3650",
                "-storetype", "JKS", "-keystore", ks.getPath(), "-storepass", "stubpass", "-keypass", "stubpass")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore k = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(ks)) { k.load(in, PW); }
        KeyManagerFactory f = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        f.init(k, PW);
        SSLContext c = SSLContext.getInstance("TLS");
        c.init(f.getKeyManagers(), null, null);
        trustStore = ks.getPath();
        return c;
    }

    void seed() {
        // name, full name, code, colour, single max, day max, month max; the first five are commercial banks
        String[] b = ("工商银行,中国工商银行,ICBC,#C7000B,50000,200000,1000000;建设银行,中国建设银行,CCB,#0066B3,50000,100000,500000;"
                + "农业银行,中国农业银行,ABC,#009882,20000,50000,500000;中国银行,中国银行,BOC,#B81C22,50000,200000,1000000;"
                + "招商银行,招商银行,CMB,#D7000F,10000,50000,200000;北京银行,北京银行,BOB,#E60012,5000,20000,100000;"
                + "上海银行,上海银行,BOS,#1E50A2,5000,20000,100000").split(";");
        for (int i = 0; i < b.length; i++) {
            String[] f = b[i].split(",");
            int type = i < 5 ? 1 : 2;
            banks.add(obj("id", i + 1, "name", f[0], "fullName", f[1], "code", f[2], "value", f[2], "type", f[2],
                    "bankType", type, "bankTypeName", type == 1 ? "商业银行" : "地方性银行", "colour1", f[3], "colour2", f[3],
                    "icon", "", "img", "", "singleMin", "0.01元", "singleMax", f[4] + "元", "dayMax", f[5] + "元",
                    "monthMax", f[6] + "元", "status", 1, "createDate", now()));
        }
        for (int i = 1; i <= 2; i++)
            banners.add(obj("id", i, "title", "横幅" + i, "url", base + "/banner/" + i + ".png", "link", "", "status", 1,
                    "type", 1, "createDate", now()));
    }

    static class Refuse extends RuntimeException {
        final String code;

        Refuse(String code, String message) { super(message); this.code = code; }
    }

    void handle(HttpExchange x) throws IOException {
        try {
            route(x);
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    synchronized void route(HttpExchange x) throws Exception {
        String m = x.getRequestMethod(), p = x.getRequestURI().getPath(), q = x.getRequestURI().getRawQuery();
        byte[] in = x.getRequestBody().readAllBytes();
        if (failing.remove(p)) {
            send(x, 500, "text/plain", new byte[0]);
            return;
        }
        String[] seg = p.split("/");
        String arg = seg.length == 4 ? seg[3] : null, key = m + " " + (arg == null ? p : "/" + seg[1] + "/" + seg[2] + "/{}");
        // Any PUT is stored under its full path, whatever that path is, without checking
        // authentication, whereas OSS checks the request's signature unless the bucket allows
        // anonymous writes. The reply is an empty 200 with no ETag header, unlike OSS, which
        // returns the stored object's ETag from PutObject.
        if (m.equals("PUT")) {                           // OSS PutObject: path-style /bucket/key for an IP endpoint
            files.put(p, in);
            send(x, 200, "text/plain", new byte[0]);
            return;
        }
        if (key.equals("GET /index/getVerificationCode")) {
            String k = UUID.randomUUID().toString(), code = String.format("%04d", rnd.nextInt(10000));
            captchas.put(k, code);
            x.getResponseHeaders().set("key", k);
            send(x, 200, "image/png", png(code, new Color(0xE8EEF8), 5));
            return;
        }
        if (m.equals("GET") && p.startsWith("/banner/")) {
            String n = p.replaceAll("\\D", "");
            send(x, 200, "image/png", png(n, new Color(n.hashCode() * 0x2F4F7F), 12));
            return;
        }
        if (key.equals("GET /esign/face/{}") || key.equals("GET /esign/sign/{}")) {
            send(x, 200, HTML, page(seg[2], arg, q).getBytes(StandardCharsets.UTF_8));
            return;
        }
        // A stored object comes back as image/png unless its path ends in .apk, whatever type it
        // was uploaded with; OSS instead keeps the Content-Type given at upload and returns it on
        // GET.
        if (m.equals("GET") && files.containsKey(p)) {
            send(x, 200, p.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", files.get(p));
            return;
        }
        JsonObject b = in.length == 0 ? new JsonObject() : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject r;
        me = tokens.get(String.valueOf(x.getRequestHeaders().getFirst("token")));
        contracts.forEach(this::refresh);
        try {
            if (me == null && !PUBLIC.contains(key) && key.matches("\\w+ /(app|merchant|creditSalesman)/.*"))
                throw new Refuse("-1", "登录已失效，请重新登录");
            String[] msg = {"成功"};
            JsonElement data = api(key, arg, q, b, msg);
            r = obj("code", "0000", "success", true, "message", msg[0], "data", data);
        } catch (Refuse e) {
            if (e.code.equals("404")) {
                send(x, 404, "text/plain", new byte[0]);
                return;
            }
            r = obj("code", e.code, "success", false, "message", e.getMessage(), "msg", e.getMessage());
        }
        send(x, 200, JSON, gson.toJson(r).getBytes(StandardCharsets.UTF_8));
    }

    JsonElement api(String key, String arg, String q, JsonObject b, String[] msg) {
        return switch (key) {
            case "POST /app/sendRegSms", "POST /index/sendRegSms" -> {
                String phone = s(b, "phone"), k = s(b, "key");
                if (!s(b, "code").equalsIgnoreCase(captchas.getOrDefault(k, "-"))) throw new Refuse("1001", "图形验证码错误");
                boolean known = user(phone) != null;
                if (key.startsWith("POST /app") == known) throw new Refuse("1002", known ? "该手机号已注册" : "该手机号未注册");
                smsCodes.put(k, new String[]{phone, sms(phone, "您的验证码是")});
                yield obj("key", k);
            }
            case "POST /app/registeredMerchantUser" -> {
                String phone = s(b, "phone");
                checkPasswords(b);
                if (user(phone) != null) throw new Refuse("1002", "该手机号已注册");
                checkSms(s(b, "key"), phone, s(b, "code"));
                users.add(obj("id", "M" + ++seq, "mcode", s(b, "mcode"), "phone", phone, "password", s(b, "password"),
                        "realName", s(b, "realName"), "idCardNo", s(b, "idCardNo"), "email", s(b, "email").trim(),
                        "idCardPositiveUrl", s(b, "idCardPositiveUrl"), "idCardNegativeUrl", s(b, "idCardNegativeUrl"),
                        "enterpriseName", "商户" + s(b, "mcode"), "lv", 1, "status", 1, "reviewStatus", 1, "createDate", now()));
                msg[0] = "注册成功";
                yield JsonNull.INSTANCE;
            }
            case "POST /app/getEsignFaceUrl" -> {
                if (user(s(b, "phone")) == null) throw new Refuse("1002", "该手机号未注册");
                String flow = UUID.randomUUID().toString(), link = base + "/esign/face/" + flow;
                faces.put(flow, b);
                yield obj("flowId", flow, "shortLink", link, "url", link);
            }
            case "POST /merchant/loginMerchantUser" -> {
                JsonObject u = user(s(b, "phone"));
                if (u == null || !s(u, "password").equals(s(b, "password"))) throw new Refuse("1006", "手机号或密码错误");
                tokens.remove(s(u, "token"));
                String t = UUID.randomUUID().toString();
                u.addProperty("token", t);
                tokens.put(t, u);
                yield view(u);
            }
            case "POST /merchant/resetPassword" -> {
                JsonObject u = user(s(b, "phone"));
                if (u == null) throw new Refuse("1002", "该手机号未注册");
                checkPasswords(b);
                checkSms(s(b, "key"), s(b, "phone"), s(b, "code"));
                u.addProperty("password", s(b, "password"));
                tokens.remove(s(u, "token"));
                yield TRUE;
            }
            case "POST /merchant/getMerchantUserInfo", "GET /merchant/getMerchantUserInfo" -> view(me);
            case "POST /app/updateUserInfo" -> {
                for (String k : new String[]{"portrait", "email"}) if (!s(b, k).isEmpty()) me.addProperty(k, s(b, k));
                yield TRUE;
            }
            case "POST /merchant/uploadPortrait" -> {
                me.addProperty("portrait", s(b, "portrait"));
                yield JsonNull.INSTANCE;
            }
            // No recognition service here: every photo comes back "not recognised" (inner code other than "1").
            case "POST /merchant/getPhotoCardInfo" -> obj("flag", "0", "url", s(b, "url"), "result", "{\"code\":\"0\",\"msg\":\"未识别\"}");
            case "POST /index/getAppInfo" -> {
                JsonObject r = releases.isEmpty() ? null : releases.get(releases.size() - 1);
                if (r == null || newer(s(r, "latestVersion"), s(b, "version")) <= 0) throw new Refuse("1004", "当前版本是最新版本");
                yield r;
            }
            case "POST /app/publishFeedback" -> {
                feedback.add(obj("uid", s(me, "id"), "content", s(b, "content"), "phone", s(b, "phone"), "imgUrl", s(b, "imgUrl"), "createDate", now()));
                yield TRUE;
            }
            case "POST /creditSalesman/getCommissionInfo" -> {
                double all = 0, today = 0, fee = 0;                  // commission: 1% of what was deducted
                for (JsonObject o : own(orders)) {
                    all += d(o, "ddAmount");
                    if (s(o, "handleDate").startsWith(today())) today += d(o, "ddAmount");
                }
                for (JsonObject c : own(contracts)) if (s(c, "periodType").equals("1")) fee += 10;   // instalment fee
                fee += 0.2 * own(notices).size();                                                    // overdue SMS fee
                yield obj("commissionAmount", r2(today / 100), "totalCommissionAmount", r2(all / 100),
                        "accountBalance", r2(all / 100), "contractBalance", r2(all / 100 - fee));
            }
            case "GET /app/getTodayData" -> {
                List<JsonObject> cs = own(contracts);
                Predicate<JsonObject> today = c -> s(c, "createDate").startsWith(today());
                yield obj("amount1", sum(cs, today), "amount2", sum(cs, c -> true),
                        "contractCount1", count(cs, today), "contractCount2", cs.size(),
                        "dueContractCount1", count(cs, c -> open(c).anyMatch(f -> s(f, "ddDate").startsWith(today()))),
                        "dueContractCount2", count(cs, c -> open(c).anyMatch(f -> i(f, "dueDay") > 0)),
                        "registerNum1", cs.stream().filter(today).map(c -> s(c, "idCardNo")).distinct().count(),
                        "registerNum2", cs.stream().map(c -> s(c, "idCardNo")).distinct().count(), "bankTotal", banks.size());
            }
            case "POST /merchant/index", "GET /app/indexNum" -> obj("banners", key.startsWith("POST") ? banners : List.of(),
                    "signCount", count(own(contracts), c -> i(c, "status") == 2), "dueCount", own(contracts).stream().filter(this::due).count());
            case "POST /index/searchBankList" -> gson.toJsonTree(banks.stream().filter(k -> (s(b, "bankType").isEmpty()
                    || s(k, "bankType").equals(s(b, "bankType"))) && s(k, "name").contains(s(b, "name"))).collect(Collectors.toList()));
            case "POST /merchant/verifyBankCardInfo", "POST /index/checkBankCardInfo" -> {
                boolean ok = s(b, "bankCardNo").matches("\\d{12,19}") && s(b, "idCardNo").matches("\\d{17}[\\dXx]")
                        && s(b, "phone").matches("1\\d{10}") && !s(b, "realName").isEmpty();
                yield obj("flag", verified.contains(s(b, "bankCardNo") + "|ALLIN"), "status", ok ? "360" : "361",
                        "msg", ok ? "校验通过" : "银行卡信息校验失败");
            }
            case "POST /app/getBingBankCode" -> {
                if (s(b, "phone").isEmpty()) throw new Refuse("1007", "请输入预留手机号");
                bindCodes.put(s(b, "bankCardNo"), sms(s(b, "phone"), "您的银行卡绑定验证码是"));
                yield new JsonPrimitive("BK" + ++seq);
            }
            case "POST /app/signingCustomer" -> signing(b);
            case "POST /app/getContractList", "POST /merchant/getSigningCustomerList" -> page(b, own(contracts).stream()
                    .filter(c -> i(b, "status") == 0 || i(c, "status") == i(b, "status")).filter(c -> match(c, b)).collect(Collectors.toList()));
            case "GET /app/contractDetail/{}" -> contract(arg);
            case "GET /app/tmContract/{}" -> {
                JsonObject c = contract(arg);
                if (i(c, "status") >= 120) throw new Refuse("1008", "合同已结束");
                c.addProperty("status", 121);
                yield TRUE;
            }
            case "GET /app/getEsignUrl/{}" -> {
                if (i(contract(arg), "status") != 2) throw new Refuse("1009", "合同无需签署");
                yield new JsonPrimitive(base + "/esign/sign/" + arg);
            }
            case "POST /merchant/confirmContract" -> {
                if (!sign(contract(s(b, "id")))) throw new Refuse("1009", "合同无需签署");
                yield TRUE;
            }
            case "POST /app/getDeductionList" -> page(b, own(contracts).stream().filter(this::due).filter(c -> match(c, b)).map(c -> {
                JsonObject row = c.deepCopy();
                row.add("amount", c.get("remainingAmount"));    // what is still owed
                return row;
            }).collect(Collectors.toList()));
            case "POST /app/deduction" -> {
                JsonObject c = contract(s(b, "cid"));
                if (i(c, "status") != 101) throw new Refuse("1010", "合同不在执行中");
                double a = d(b, "amount");
                if (a <= 0 || a > d(c, "remainingAmount") + 0.001) throw new Refuse("1011", "扣款金额不能大于剩余应还金额");
                pay(c, null, a);
                yield TRUE;
            }
            case "POST /app/orderList" -> page(b, own(orders).stream().filter(o -> (b.get("status") == null || i(o, "status") == i(b, "status"))
                    && (b.get("periodType") == null || s(o, "periodType").equals(s(b, "periodType"))) && match(o, b)).collect(Collectors.toList()));
            case "POST /app/getContractOverdueList" -> page(b, own(contracts).stream().filter(c -> i(c, "status") == 101 && match(c, b))
                    .flatMap(c -> open(c).filter(f -> i(f, "dueDay") > 0).limit(1).map(f -> obj("id", s(c, "id"), "notifyId", s(f, "id"),
                            "amount", d(c, "amount"), "bankName", s(c, "bankName"), "ddDate", s(f, "ddDate"), "ddNum", i(f, "ddNum"),
                            "ddAmount", d(f, "ddAmount"), "deAmount", d(f, "deAmount"), "dueDay", i(f, "dueDay"), "period", i(c, "period"),
                            "phone", s(c, "phone"), "realName", s(c, "realName"), "remainingAmount", d(c, "remainingAmount"),
                            "signDate", s(c, "signDate"), "status", i(c, "status")))).collect(Collectors.toList()));
            case "GET /app/sendSmsOverdue/{}" -> {
                JsonObject c = own(contracts).stream().filter(k -> open(k).anyMatch(f -> s(f, "id").equals(arg))).findFirst()
                        .orElseThrow(() -> new Refuse("1012", "分期不存在"));
                JsonObject f = instalment(c, arg);
                if (i(f, "dueDay") <= 0) throw new Refuse("1013", "该期未逾期");
                String text = "您的合同" + s(c, "id") + "第" + i(f, "ddNum") + "期已逾期" + i(f, "dueDay") + "天，应还"
                        + r2(d(f, "ddAmount") - d(f, "deAmount")) + "元，请及时还款";
                notices.add(obj("uid", s(me, "id"), "phone", s(c, "phone"), "text", text));
                sms(s(c, "phone"), text);
                yield TRUE;
            }
            case "POST /app/overdueSms" -> {
                JsonObject c = contract(s(b, "htId")), f = instalment(c, s(b, "fqId"));
                if (i(f, "status") >= 2) throw new Refuse("1014", "该期已结清");
                String k = UUID.randomUUID().toString();
                smsCodes.put(k, new String[]{s(c, "phone"), sms(s(c, "phone"), "您的扣款验证码是")});
                yield obj("key", k);
            }
            case "POST /app/overDueDeduction" -> {
                String[] v = smsCodes.get(s(b, "key"));
                if (v == null) throw new Refuse("9998", "请重新获取手机短信码");
                if (!v[1].equals(s(b, "code"))) throw new Refuse("4231", "验证码错误");
                JsonObject c = contract(s(b, "htId")), f = instalment(c, s(b, "fqId"));
                double left = d(f, "ddAmount") - d(f, "deAmount"), a = s(b, "overdueAmount").isEmpty() ? left : d(b, "overdueAmount");
                if (i(f, "status") >= 2 || a <= 0 || a > left + 0.001) throw new Refuse("1011", "扣款金额不能大于本期应还金额");
                smsCodes.remove(s(b, "key"));
                pay(c, f, a);
                yield TRUE;
            }
            case "POST /app/tmOverDue" -> {
                JsonObject c = contract(s(b, "htId")), f = instalment(c, s(b, "fqId"));
                if (i(f, "status") >= 2) throw new Refuse("1014", "该期已结清");
                f.addProperty("status", 99);
                refresh(c);
                yield TRUE;
            }
            case "POST /app/verifyCustomList" -> {
                Map<String, JsonObject> rows = new LinkedHashMap<>();
                for (JsonObject c : own(contracts))
                    if (match(c, b)) rows.putIfAbsent(s(c, "idCardNo") + "|" + s(c, "bankCardNo"), obj("realName", s(c, "realName"),
                            "idCardNo", s(c, "idCardNo"), "bankCardNo", s(c, "bankCardNo"), "bankName", s(c, "bankName"),
                            "phone", s(c, "phone"), "verifyFlag", verified.contains(s(c, "bankCardNo") + "|ALLIN") ? 1 : 0));
                yield page(b, new ArrayList<>(rows.values()));
            }
            case "POST /app/verifyChannel" -> {
                JsonObject c = own(contracts).stream().filter(k -> s(k, "idCardNo").equals(s(b, "idCardNo"))
                        && s(k, "bankCardNo").equals(s(b, "bankCardNo"))).findFirst().orElseThrow(() -> new Refuse("1015", "客户不存在"));
                JsonObject bank = banks.stream().filter(k -> s(k, "name").equals(s(c, "bankName"))).findFirst().orElse(new JsonObject());
                JsonArray a = new JsonArray();
                for (String t : new String[]{"ALLIN", "OTHER"})
                    a.add(obj("id", s(c, "bankCardNo") + "-" + t, "kid", t, "type", t, "status", 1, "createDate", s(c, "createDate"),
                            "realName", s(c, "realName"), "idCardNo", s(c, "idCardNo"), "bankCardNo", s(c, "bankCardNo"),
                            "bankName", s(c, "bankName"), "phone", s(c, "phone"), "singleMin", 0.01, "singleMax", d(bank, "singleMax"),
                            "dayMax", d(bank, "dayMax"), "monthMax", d(bank, "monthMax"),
                            "verifyFlag", verified.contains(s(c, "bankCardNo") + "|" + t) ? "1" : "0"));
                yield a;
            }
            case "POST /app/verifyCustom" -> {
                String card = s(b, "bankCardNo");
                if (!s(b, "smsCode").equals(bindCodes.get(card))) throw new Refuse("4231", "鉴权失败，短信验证码不符");
                bindCodes.remove(card);
                verified.add(card + "|" + s(b, "type"));
                yield TRUE;
            }
            case "POST /merchant/signingMerchant" -> {                 // ?uid=<uid>&code=<sms code>
                String[] v = String.valueOf(q).split("code=");
                if (!v[v.length - 1].equals(lastSms(s(me, "phone")))) throw new Refuse("4231", "验证码错误");
                msg[0] = "签约成功";
                yield JsonNull.INSTANCE;
            }
            default -> throw new Refuse("404", "");
        };
    }

    JsonElement signing(JsonObject b) {
        String card = s(b, "bankCardNo");
        double amount = d(b, "amount");
        boolean inst = s(b, "periodType").equals("1");
        JsonArray in = inst && b.get("installments") != null ? b.getAsJsonArray("installments") : new JsonArray(), out = new JsonArray();
        double total = 0;
        for (JsonElement e : in) total += d(e.getAsJsonObject(), "ddAmount");
        if (amount <= 0 || inst && (in.size() != i(b, "period") || Math.abs(total - amount) > 0.005))
            throw new Refuse("1016", "扣款金额与分期金额不符");
        if (!verified.contains(card + "|ALLIN")) {
            if (!s(b, "code").equals(bindCodes.get(card))) throw new Refuse("4231", "验证码错误");
            bindCodes.remove(card);
        }
        String id = "HT" + LocalDate.now().toString().replace("-", "") + ++seq;
        if (!inst) in.add(obj("ddAmount", amount, "ddDate", today(), "ddNum", 1));
        for (JsonElement e : in) {
            JsonObject f = e.getAsJsonObject();
            out.add(obj("id", "FQ" + ++seq, "htId", id, "ddNum", i(f, "ddNum"), "ddAmount", d(f, "ddAmount"), "deAmount", 0,
                    "ddDate", s(f, "ddDate").substring(0, 10) + " 00:00:00", "status", 0, "dueDay", 0, "createDate", now()));
        }
        JsonObject c = b.deepCopy();
        c.keySet().removeIf(k -> k.endsWith("Error") || k.startsWith("image") || k.equals("code") || k.equals("urlType"));
        c.add("installments", out);
        c.add("period", new JsonPrimitive(out.size()));
        if (c.get("firstDate") != null) c.addProperty("firstDate", s(c, "firstDate").substring(0, 10) + " 00:00:00");
        for (Object[] kv : new Object[][]{{"id", id}, {"contractId", id}, {"uid", s(me, "id")}, {"mcode", s(me, "mcode")},
                {"mName", s(me, "enterpriseName")}, {"salesmanId", s(me, "id")}, {"salesmanName", s(me, "realName")},
                {"periodAmount", r2(amount / out.size())}, {"status", 2}, {"createDate", now()}, {"signDate", now()}})
            c.add((String) kv[0], gson.toJsonTree(kv[1]));
        contracts.add(0, c);
        refresh(c);
        return obj("contractId", id);
    }

    /** Pays amount off the given instalment, or off the open instalments in order, and records the order. */
    void pay(JsonObject c, JsonObject only, double amount) {
        double left = amount;
        int period = 0;
        for (JsonObject f : open(c).collect(Collectors.toList())) {
            if (only != null && f != only || left < 0.005) continue;
            double take = Math.min(left, d(f, "ddAmount") - d(f, "deAmount"));
            f.addProperty("deAmount", r2(d(f, "deAmount") + take));
            if (d(f, "ddAmount") - d(f, "deAmount") < 0.005) f.addProperty("status", 2);
            left -= take;
            if (period == 0) period = i(f, "ddNum");
        }
        orders.add(0, obj("id", s(c, "id"), "orderNo", "DD" + ++seq, "uid", s(c, "uid"), "amount", d(c, "amount"), "ddAmount", r2(amount),
                "dueAmount", only != null ? r2(amount) : 0, "currentPeriod", String.valueOf(period), "totalPeriod", s(c, "period"),
                "periodType", s(c, "periodType"), "status", 2, "handleDate", now(), "handleMessage", "扣款成功",
                "realName", s(c, "realName"), "phone", s(c, "phone"), "bankName", s(c, "bankName"),
                "bankCardNo", s(c, "bankCardNo"), "signDate", s(c, "signDate")));
        refresh(c);
    }

    /** Days overdue, what is still owed, and the end of a contract with nothing left to pay. */
    void refresh(JsonObject c) {
        double owed = 0;
        for (JsonElement e : c.getAsJsonArray("installments")) {
            JsonObject f = e.getAsJsonObject();
            boolean open = i(f, "status") < 2;
            long late = ChronoUnit.DAYS.between(LocalDate.parse(s(f, "ddDate").substring(0, 10)), LocalDate.now());
            if (open) owed += d(f, "ddAmount") - d(f, "deAmount");
            f.addProperty("dueDay", open && late > 0 && i(c, "status") == 101 ? late : 0);
        }
        c.addProperty("remainingAmount", r2(owed));
        if (i(c, "status") == 101 && owed < 0.005) c.addProperty("status", 120);
    }

    /** The customer signs a contract waiting for signature: it starts running. */
    boolean sign(JsonObject c) {
        if (i(c, "status") != 2) return false;
        c.addProperty("status", 101);
        c.addProperty("signDate", now());
        refresh(c);
        return true;
    }

    String page(String kind, String id, String query) {
        if (kind.equals("face")) {
            JsonObject f = faces.get(id);
            if (f == null) return "<p>链接已失效</p>";
            String to = s(f, "redirectUrl") + "?key=" + id + "&res=";
            return "<html><body><h3>人脸核身</h3><p>" + s(f, "realName") + " " + s(f, "idCardNo") + "</p><a id=\"success\" href=\""
                    + to + "success\">认证通过</a> <a id=\"fail\" href=\"" + to + "fail\">认证失败</a></body></html>";
        }
        JsonObject c = contracts.stream().filter(k -> s(k, "id").equals(id)).findFirst().orElse(null);
        if (c == null) return "<p>合同不存在</p>";
        if ("agree=1".equals(query)) sign(c);
        StringBuilder h = new StringBuilder("<html><body><h3>电子合同 " + id + "</h3><p>" + s(c, "realName") + " " + s(c, "bankName")
                + " " + s(c, "bankCardNo") + "</p><p>" + s(c, "reason") + " 金额 " + d(c, "amount") + " 元，" + i(c, "period") + " 期</p><ul>");
        for (JsonElement e : c.getAsJsonArray("installments"))
            h.append("<li>").append(s(e.getAsJsonObject(), "ddDate"), 0, 10).append(" ").append(d(e.getAsJsonObject(), "ddAmount")).append(" 元</li>");
        return h.append("</ul>").append(i(c, "status") == 2 ? "<a id=\"agree\" href=\"?agree=1\">同意并签署</a>" : "<p>已签署</p>")
                .append("</body></html>").toString();
    }

    JsonObject page(JsonObject q, List<JsonObject> rows) {
        int index = Math.max(1, i(q, "currentIndex")), size = q.get("pageSize") == null ? 10 : i(q, "pageSize");
        return obj("currentIndex", index, "pageSize", size, "totalCount", rows.size(),
                "rows", rows.stream().skip((long) (index - 1) * size).limit(size).collect(Collectors.toList()));
    }

    String sms(String phone, String text) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        if (text.endsWith("是")) {
            text += code;
            lastSms.put(phone, code);
        }
        sent.add(phone + ": " + text);
        System.out.println("[SMS] " + phone + ": " + text);
        return code;
    }

    void checkSms(String key, String phone, String code) {
        String[] v = smsCodes.get(key);
        if (v == null || !v[0].equals(phone) || !v[1].equals(code)) throw new Refuse("1003", "短信验证码错误");
        smsCodes.remove(key);
    }

    static void checkPasswords(JsonObject b) {
        if (s(b, "password").isEmpty() || !s(b, "password").equals(s(b, "password2"))) throw new Refuse("1005", "两次密码输入不一致");
    }

    JsonObject user(String phone) { return users.stream().filter(u -> s(u, "phone").equals(phone)).findFirst().orElse(null); }

    JsonObject view(JsonObject u) {
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("chineseName", s(u, "realName"));
        v.addProperty("idCard", s(u, "idCardNo"));
        v.addProperty("companyId", s(u, "mcode"));
        return v;
    }

    List<JsonObject> own(List<JsonObject> all) {
        return all.stream().filter(o -> s(o, "uid").equals(s(me, "id"))).collect(Collectors.toList());
    }

    JsonObject contract(String id) {
        return own(contracts).stream().filter(c -> s(c, "id").equals(id)).findFirst().orElseThrow(() -> new Refuse("1017", "合同不存在"));
    }

    static JsonObject instalment(JsonObject c, String id) {
        for (JsonElement e : c.getAsJsonArray("installments")) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new Refuse("1012", "分期不存在");
    }

    static java.util.stream.Stream<JsonObject> open(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        c.getAsJsonArray("installments").forEach(e -> l.add(e.getAsJsonObject()));
        return l.stream().filter(f -> i(f, "status") < 2);
    }

    boolean due(JsonObject c) { return i(c, "status") == 101 && d(c, "remainingAmount") > 0; }

    static boolean match(JsonObject o, JsonObject q) {
        String k = s(q, "keyword");
        return k.isEmpty() || (s(o, "realName") + s(o, "phone") + s(o, "id") + s(o, "idCardNo") + s(o, "bankCardNo")).contains(k);
    }

    static long count(List<JsonObject> l, Predicate<JsonObject> p) { return l.stream().filter(p).count(); }

    static double sum(List<JsonObject> l, Predicate<JsonObject> p) { return r2(l.stream().filter(p).mapToDouble(c -> d(c, "amount")).sum()); }

    static int newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int d = Integer.compare(k < x.length ? Integer.parseInt(x[k]) : 0, k < y.length ? Integer.parseInt(y[k]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], gson.toJsonTree(kv[k + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double d(JsonObject o, String k) { return s(o, k).isEmpty() ? 0 : Double.parseDouble(s(o, k).replace("元", "")); }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static double r2(double v) { return Math.round(v * 100) / 100.0; }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String today() { return LocalDate.now().toString(); }

    /** Draws the digits as seven-segment figures, so no font is needed. */
    static byte[] png(String digits, Color bg, int u) throws IOException {
        int[] masks = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] seg = {{0, 0, 4, 1}, {3, 0, 1, 5}, {3, 4, 1, 5}, {0, 8, 4, 1}, {0, 4, 1, 5}, {0, 0, 1, 5}, {0, 4, 4, 1}};
        BufferedImage img = new BufferedImage((digits.length() * 6 + 2) * u, 13 * u, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0x202840));
        for (int n = 0; n < digits.length(); n++)
            for (int k = 0; k < 7; k++)
                if ((masks[digits.charAt(n) - '0'] >> k & 1) != 0)
                    g.fillRect((2 + 6 * n + seg[k][0]) * u, (2 + seg[k][1]) * u, seg[k][2] * u, seg[k][3] * u);
        g.dispose();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        x.getResponseBody().write(body);
        x.close();
    }
}
