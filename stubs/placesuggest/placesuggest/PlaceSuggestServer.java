// Stand-in for the Tencent place-suggestion service (h5gw.map.qq.com/ws/place/v1/suggestion), which
// cannot be had: a small HTTP server on the JDK's com.sun.net.httpserver, written for this project,
// that searches its own list of places by keyword. DizhiAty is pointed at it by the system property
// hezuoshang.suggestionUrl.
package placesuggest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * GET …/ws/place/v1/suggestion?keyword=…：标题或地址含关键字的地点，
 * {"status":0,"message":"query ok","count":n,"data":[{title,address,province,city,district,adcode,location:{lat,lng}}]}；
 * 没有关键字时 status 为 310。单独运行：java -cp &lt;classes&gt;:&lt;gson.jar&gt; placesuggest.PlaceSuggestServer [端口]
 */
public class PlaceSuggestServer {
    public static final String PATH = "/ws/place/v1/suggestion";

    /** 标题、地址、省、市、区、行政区划代码、纬度、经度 */
    static final String[][] PLACES = {
            {"天津站", "天津市河北区新纬路1号", "天津市", "天津市", "河北区", "120105", "39.136680", "117.210660"},
            {"天津之眼", "天津市河北区李公祠大街永乐桥", "天津市", "天津市", "河北区", "120105", "39.153240", "117.180530"},
            {"古文化街", "天津市南开区东门外大街", "天津市", "天津市", "南开区", "120104", "39.144630", "117.188650"},
            {"五大道", "天津市和平区马场道", "天津市", "天津市", "和平区", "120101", "39.111630", "117.197630"},
            {"滨江道步行街", "天津市和平区滨江道", "天津市", "天津市", "和平区", "120101", "39.123840", "117.198880"},
            {"南开大学", "天津市南开区卫津路94号", "天津市", "天津市", "南开区", "120104", "39.103410", "117.169230"},
            {"天津滨海国际机场", "天津市东丽区机场大道", "天津市", "天津市", "东丽区", "120110", "39.124350", "117.346210"},
            {"北京南站", "北京市丰台区永外大街车站路12号", "北京市", "北京市", "丰台区", "110106", "39.865200", "116.378700"},
    };

    private HttpServer httpServer;

    /** 在回环地址的 port 上启动（0 为任一空闲端口），返回实际端口 */
    public synchronized int start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext(PATH, this::serve);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            httpServer = null;
        }
    }

    /** DizhiAty 的地点提示地址应设成它（系统属性 hezuoshang.suggestionUrl） */
    public String getUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + httpServer.getAddress().getPort() + PATH;
    }

    private void serve(HttpExchange exchange) throws IOException {
        // Only keyword is read: the key, region and paging parameters that the Tencent service
        // takes are ignored, so no key is checked.
        String keyword = param(exchange.getRequestURI().getRawQuery(), "keyword");
        JsonObject answer = new JsonObject();
        if (keyword == null || keyword.trim().isEmpty()) {
            answer.addProperty("status", 310);
            answer.addProperty("message", "请求参数信息有误");
        } else {
            JsonArray data = new JsonArray();
            for (String[] place : PLACES) {
                // A plain substring test on title or address, in list order, with every match
                // returned in one unranked response; the service returns a page of ranked matches.
                if (place[0].contains(keyword.trim()) || place[1].contains(keyword.trim())) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", place[5] + "-" + data.size());
                    row.addProperty("title", place[0]);
                    row.addProperty("address", place[1]);
                    row.addProperty("province", place[2]);
                    row.addProperty("city", place[3]);
                    row.addProperty("district", place[4]);
                    row.addProperty("adcode", Integer.parseInt(place[5]));
                    row.addProperty("type", 0);
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", Double.parseDouble(place[6]));
                    location.addProperty("lng", Double.parseDouble(place[7]));
                    row.add("location", location);
                    data.add(row);
                }
            }
            answer.addProperty("status", 0);
            answer.addProperty("message", "query ok");
            answer.addProperty("count", data.size());
            answer.add("data", data);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String param(String query, String name) throws UnsupportedEncodingException {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PlaceSuggestServer server = new PlaceSuggestServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("PlaceSuggestServer listening, URL " + server.getUrl());
    }
}
