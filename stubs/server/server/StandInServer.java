// Stand-in for the app's own server (admin.shop-api.example/api/), which cannot be had: a small HTTP
// server on the JDK's com.sun.net.httpserver, written for this project. State lives in memory,
// seeded from seed.properties next to this file.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Logger;

/**
 * 商家端服务器的替身。每个接口按 App 回调解析的样子回答：
 * {"code":"1","msg":"…","message":"…","data":…}，失败时 code 为 "0"（未登录为 "-1"）。
 * 除 shop_login/* 和协议、指南外，请求都要在请求头 token（或参数 token）里带上 shop_login/logon 发出的 token。
 * 参数从地址和 application/x-www-form-urlencoded 请求体里读，GET 和 POST 都可以。
 * 单独运行：java -cp &lt;classes&gt;:&lt;gson.jar&gt; server.StandInServer [端口]
 */
public class StandInServer {
    private static final Logger LOG = Logger.getLogger("StandInServer");
    public static final String SEED_RESOURCE = "server/seed.properties";
    public static final String SEED_PATH = "stubs/server/" + SEED_RESOURCE;
    /** 接口路径前缀，与 App 的服务器地址 …/api/ 对应 */
    public static final String PREFIX = "/api/";

    /** 商家账号 */
    public static final class Seller {
        public String phone;
        public String password;
        /** 店铺信息：shop/getShopInfo 的 data */
        public final LinkedHashMap<String, String> shop = new LinkedHashMap<>();
        /** 已读的消息 id */
        public final Set<String> readMessages = new HashSet<>();
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer httpServer;

    /** 按手机号 */
    public final Map<String, Seller> sellers = new LinkedHashMap<>();
    /** token → 手机号 */
    public final Map<String, String> tokens = new HashMap<>();
    /** 手机号 → 最近发出的验证码 */
    public final Map<String, String> codes = new HashMap<>();
    /** 微信授权 code → openid（微信这个登录服务发出的 code，初始数据 login.wechat.*） */
    public final Map<String, String> wechatCodes = new HashMap<>();
    /** openid → 绑定的手机号 */
    public final Map<String, String> wechatTels = new HashMap<>();
    /** 消息，按 id */
    public final Map<String, Map<String, String>> messages = new LinkedHashMap<>();
    public final Map<String, String> config = new LinkedHashMap<>();
    public final Map<String, String> apk = new LinkedHashMap<>();
    /** 上传的文件，按文件名；GET /files/<文件名> 取回 */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** 各块业务的接口，按顺序问 */
    public final List<Area> areas = new ArrayList<>();

    public StandInServer(Properties seed) {
        seed(seed);
        for (Area area : new Area[] {
                new MineArea(),
                new WalletArea(),
                new SettleArea(),
                new MarketingArea(),
                new OrdersArea(),
                new PrintingArea(),
                new GoodsArea(),
        }) {
            area.server = this;
            area.seed(seed);
            areas.add(area);
        }
    }

    public StandInServer() throws IOException {
        this(loadSeed());
    }

    /**
     * 读初始数据：系统属性 hezuoshang.seed 指定的文件，否则工作目录下的 stubs/server/server/seed.properties，
     * 否则类路径上的 server/seed.properties
     */
    public static Properties loadSeed() throws IOException {
        String path = System.getProperty("hezuoshang.seed");
        File file = new File(path != null ? path : SEED_PATH);
        InputStream in;
        if (file.isFile()) {
            in = new FileInputStream(file);
        } else {
            in = StandInServer.class.getClassLoader().getResourceAsStream(SEED_RESOURCE);
            if (in == null) {
                throw new IOException("seed not found: " + file.getAbsolutePath() + " or classpath " + SEED_RESOURCE);
            }
        }
        Properties properties = new Properties();
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        }
        return properties;
    }

    private synchronized void seed(Properties p) {
        // 编号按数值排序（1, 2, …, 10）
        java.util.Comparator<String> byNumber = new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
            }
        };
        Set<String> sellerIds = new TreeSet<>(byNumber);
        Set<String> messageIds = new TreeSet<>(byNumber);
        for (String key : p.stringPropertyNames()) {
            String[] parts = key.split("\\.", 3);
            if (parts.length == 3 && parts[0].equals("seller")) {
                sellerIds.add(parts[1]);
            } else if (parts.length == 3 && parts[0].equals("message")) {
                messageIds.add(parts[1]);
            } else if (parts.length == 2 && parts[0].equals("config")) {
                config.put(parts[1], p.getProperty(key));
            } else if (parts.length == 2 && parts[0].equals("apk")) {
                apk.put(parts[1], p.getProperty(key));
            } else if (parts.length == 3 && parts[0].equals("login") && parts[1].equals("wechat")) {
                // login.wechat.<授权 code>=<openid>[,<已绑定的手机号>]
                String[] user = p.getProperty(key).split(",");
                wechatCodes.put(parts[2], user[0]);
                if (user.length > 1) {
                    wechatTels.put(user[0], user[1]);
                }
            }
        }
        for (String id : sellerIds) {
            Seller seller = new Seller();
            String prefix = "seller." + id + ".";
            seller.phone = p.getProperty(prefix + "phone");
            seller.password = p.getProperty(prefix + "password");
            seller.shop.put("id", id);
            for (String key : p.stringPropertyNames()) {
                if (key.startsWith(prefix) && !key.equals(prefix + "phone") && !key.equals(prefix + "password")) {
                    seller.shop.put(key.substring(prefix.length()), p.getProperty(key));
                }
            }
            seller.shop.put("tel", seller.phone);
            sellers.put(seller.phone, seller);
        }
        for (String id : messageIds) {
            LinkedHashMap<String, String> message = new LinkedHashMap<>();
            message.put("id", id);
            String prefix = "message." + id + ".";
            for (String key : p.stringPropertyNames()) {
                if (key.startsWith(prefix)) {
                    message.put(key.substring(prefix.length()), p.getProperty(key));
                }
            }
            messages.put(id, message);
        }
    }

    /** 在回环地址的 port 上启动（0 为任一空闲端口），返回实际端口 */
    public synchronized int start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        httpServer.start();
        LOG.info("stand-in server at " + getBaseUrl());
        return getPort();
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /** App 的服务器地址应设成它（AppConfig.setBaseUrl） */
    public String getBaseUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + PREFIX;
    }

    /** 最近发给该手机号的验证码，没有时为 null */
    public synchronized String getCode(String phone) {
        return codes.get(phone);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        if (exchange.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(exchange);
            return;
        }
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(PREFIX)) {
                path = path.substring(PREFIX.length());
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(exchange.getRequestURI().getRawQuery(), params);
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] raw = exchange.getRequestBody().readAllBytes();
            if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(raw, StandardCharsets.UTF_8), params);
            } else if (contentType.startsWith("multipart/form-data")) {
                parseMultipart(raw, contentType, params);
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) {
                token = params.get("token");
            }
            synchronized (this) {
                body = gson.toJson(answer(path, token, params));
            }
        } catch (RuntimeException e) {
            LOG.warning("request failed: " + e);
            body = gson.toJson(fail("0", "服务器错误"));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** 一个接口的回答 */
    public JsonObject answer(String path, String token, Map<String, String> params) {
        if (!isPublic(path)) {
            Seller seller = token == null ? null : sellerOf(token);
            if (seller == null) {
                return fail("-1", "请先登录");
            }
            return answerSignedIn(path, seller, params);
        }
        switch (path) {
            case "shop_login/logon":
                return logon(params.get("account"), params.get("password"));
            case "shop_login/send":
                // type "1" 注册、"2" 找回密码，不带为验证码登录
                if ("1".equals(params.get("type")) && sellers.containsKey(params.get("tel"))) {
                    return fail("0", "用户已存在");
                }
                if ("2".equals(params.get("type")) && !sellers.containsKey(params.get("tel"))) {
                    return fail("0", "账号不存在");
                }
                return sendCode(params.get("tel"));
            case "shop_login/verificationCode":
                return sendCode(params.get("tel"));
            case "shop_login/register":
                return register(params.get("tel"), params.get("code"), params.get("password"));
            case "shop_login/changePassword":
                return changePassword(params.get("tel"), params.get("code"), params.get("password"));
            case "index/agreement_merchant":
            case "index/guide":
                return MineArea.document(this, path);
            case "shop_login/wxlogin":
                return wxlogin(params.get("code"));
            case "shop_login/bindTel":
                return bindTel(params.get("openid"), params.get("tel"), params.get("code"));
            default:
                return fail("0", "接口不存在: " + path);
        }
    }

    public static boolean isPublic(String path) {
        return path.startsWith("shop_login/") || path.equals("index/agreement_merchant") || path.equals("index/guide");
    }

    private Seller sellerOf(String token) {
        String phone = tokens.get(token);
        return phone == null ? null : sellers.get(phone);
    }

    private JsonObject answerSignedIn(String path, Seller seller, Map<String, String> params) {
        switch (path) {
            case "shop/getShopInfo":
                return ok("获取成功", toJson(seller.shop));
            case "shop/message":
                return messageList(seller, intParam(params, "page", 1), intParam(params, "page_size", 10));
            case "shop/messageDetail": {
                Map<String, String> message = messages.get(params.get("id"));
                if (message == null) {
                    return fail("0", "消息不存在");
                }
                seller.readMessages.add(message.get("id"));
                return ok("获取成功", messageJson(seller, message));
            }
            case "shop/allRead":
                seller.readMessages.addAll(messages.keySet());
                return ok("操作成功", new JsonObject());
            case "index/config":
                return ok("获取成功", toJson(config));
            case "index/apk":
                return ok("获取成功", toJson(apk));
            case "upload/uploadImg":
            case "upload/uploadVideo": {
                String name = params.get("file");
                if (name == null || !files.containsKey(name)) {
                    return fail("0", "请选择文件");
                }
                JsonObject data = new JsonObject();
                data.addProperty("preview", fileUrl(name));
                data.addProperty("path", "/files/" + name);
                return ok("上传成功", data);
            }
            default:
                for (Area area : areas) {
                    JsonObject answer = area.answer(path, seller, params);
                    if (answer != null) {
                        return answer;
                    }
                }
                return fail("0", "接口不存在: " + path);
        }
    }

    private JsonObject logon(String account, String password) {
        Seller seller = account == null ? null : sellers.get(account);
        if (seller == null || seller.password == null || !seller.password.equals(password)) {
            return fail("0", "账号或密码错误");
        }
        return ok("登录成功", signIn(seller, false));
    }

    /**
     * 登录后的 data，带新 token。按店铺状态（"0" 未申请入驻，"1" 审核中，"2" 已通过，"3" 被驳回）：
     * 本次才建的账号为新用户；未申请或被驳回须入驻（need_settle、is_fill_in 为 "1"）；审核中、已通过为已完成。
     */
    private JsonObject signIn(Seller seller, boolean created) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, seller.phone);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("shop_name", String.valueOf(seller.shop.get("shop_name")));
        String status = seller.shop.get("status") == null ? "0" : seller.shop.get("status");
        boolean needSettle = "0".equals(status) || "3".equals(status);
        data.addProperty("status", status);
        data.addProperty("is_new_user", created ? "true" : "false");
        data.addProperty("need_settle", needSettle ? "1" : "0");
        data.addProperty("is_fill_in", needSettle ? "1" : "0");
        data.addProperty("access_level", needSettle ? "limited" : "full");
        data.addProperty("is_add_tel", "0");
        return data;
    }

    /** 新密码以短信发给商家，这里写进日志 */
    private void sendPassword(Seller seller) {
        seller.password = String.format("%06d", random.nextInt(1000000));
        LOG.info("password for " + seller.phone + ": " + seller.password);
    }

    private JsonObject sendCode(String tel) {
        if (tel == null || !tel.matches("1\\d{10}")) {
            return fail("0", "请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        LOG.info("verification code for " + tel + ": " + code);
        return ok("验证码已发送", new JsonObject());
    }

    /** 验证码用过即失效 */
    private boolean checkCode(String tel, String code) {
        if (tel == null || code == null || !code.equals(codes.get(tel))) {
            return false;
        }
        codes.remove(tel);
        return true;
    }

    /** 验证码登录：已有账号直接登录，没有的先建账号（初始密码短信发出） */
    private JsonObject register(String tel, String code, String password) {
        if (!checkCode(tel, code)) {
            return fail("0", "验证码错误");
        }
        if (sellers.containsKey(tel)) {
            return ok("登录成功", signIn(sellers.get(tel), false));
        }
        return ok("注册成功", signIn(createSeller(tel, password), true));
    }

    private Seller createSeller(String tel, String password) {
        Seller seller = new Seller();
        seller.phone = tel;
        seller.password = password;
        if (password == null || password.isEmpty()) {
            sendPassword(seller);
        }
        seller.shop.put("id", String.valueOf(sellers.size() + 1));
        seller.shop.put("shop_name", "null");
        seller.shop.put("shop_logo", "");
        seller.shop.put("status", "0");
        seller.shop.put("reject_reason", "");
        seller.shop.put("today_price", "0");
        seller.shop.put("yesterday_price", "0");
        seller.shop.put("todaySales", "0");
        seller.shop.put("yesterdaySales", "0");
        seller.shop.put("tel", tel);
        sellers.put(tel, seller);
        return seller;
    }

    private JsonObject changePassword(String tel, String code, String password) {
        Seller seller = tel == null ? null : sellers.get(tel);
        if (seller == null) {
            return fail("0", "账号不存在");
        }
        if (!checkCode(tel, code)) {
            return fail("0", "验证码错误");
        }
        if (password != null && !password.isEmpty()) {
            seller.password = password;
        } else {
            sendPassword(seller);
        }
        return ok("新密码已通过短信发送", new JsonObject());
    }

    /** 微信登录：code 换 openid；未绑定手机号时要 App 去绑定 */
    private JsonObject wxlogin(String code) {
        String openid = code == null ? null : wechatCodes.get(code);
        if (openid == null) {
            return fail("0", "微信授权失败");
        }
        String tel = wechatTels.get(openid);
        if (tel == null || !sellers.containsKey(tel)) {
            JsonObject data = new JsonObject();
            data.addProperty("is_add_tel", "1");
            data.addProperty("openid", openid);
            return ok("请绑定手机号", data);
        }
        JsonObject data = signIn(sellers.get(tel), false);
        data.addProperty("openid", openid);
        return ok("登录成功", data);
    }

    /** 给微信账号绑定手机号；手机号还没有账号时建一个 */
    private JsonObject bindTel(String openid, String tel, String code) {
        if (openid == null || !wechatCodes.containsValue(openid)) {
            return fail("0", "微信授权失败");
        }
        if (!checkCode(tel, code)) {
            return fail("0", "验证码错误");
        }
        boolean created = !sellers.containsKey(tel);
        Seller seller = created ? createSeller(tel, null) : sellers.get(tel);
        wechatTels.put(openid, tel);
        return ok("绑定成功", signIn(seller, created));
    }

    /** data.data 为这一页的消息 */
    private JsonObject messageList(Seller seller, int page, int pageSize) {
        List<Map<String, String>> all = new ArrayList<>(messages.values());
        JsonArray list = new JsonArray();
        int from = Math.max(0, (page - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            list.add(messageJson(seller, all.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("total", String.valueOf(all.size()));
        data.addProperty("page", String.valueOf(page));
        return ok("获取成功", data);
    }

    private JsonObject messageJson(Seller seller, Map<String, String> message) {
        JsonObject json = toJson(message);
        json.addProperty("is_read", seller.readMessages.contains(message.get("id")) ? "1" : "0");
        return json;
    }

    private static int intParam(Map<String, String> params, String key, int fallback) {
        try {
            return Integer.parseInt(params.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static JsonObject toJson(Map<String, String> map) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) {
            json.addProperty(e.getKey(), e.getValue() == null ? "" : e.getValue());
        }
        return json;
    }

    public static JsonObject ok(String msg, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", "1");
        json.addProperty("msg", msg);
        json.addProperty("message", msg);
        json.add("data", data);
        return json;
    }

    public static JsonObject fail(String code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        json.addProperty("message", msg);
        json.addProperty("data", "");
        return json;
    }

    /** 上传文件的完整地址 */
    public String fileUrl(String name) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/files/" + name;
    }

    private void serveFile(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (this) {
            bytes = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** multipart 的文本字段进 params；文件存进 files，params 里记它的新文件名 */
    private void parseMultipart(byte[] raw, String contentType, Map<String, String> params) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 把每个字节映成一个字符，文件内容原样取回
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher fileName = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (fileName.find()) {
                String stored = UUID.randomUUID().toString().replace("-", "") + "_" + fileName.group(1).replaceAll("[^A-Za-z0-9._-]", "");
                synchronized (this) {
                    files.put(stored, content.getBytes(StandardCharsets.ISO_8859_1));
                }
                params.put(name.group(1), stored);
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandInServer server = new StandInServer();
        server.start(port);
        System.out.println("StandInServer listening, base URL " + server.getBaseUrl());
    }
}
