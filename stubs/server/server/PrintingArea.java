// Part of the stand-in for the app's server (see StandInServer): the orders the print screen lists.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 打印订单（DayinAty）：shop/printOrderList 按日期（date，yyyy-MM-dd）和打印状态（status，0 未打印，1 已打印）
 * 列出订单，每件商品的每一份是一张规格标签（goods_sku_print）。初始数据 printing.&lt;n&gt;.*，每个商家一份。
 */
public class PrintingArea extends Area {
    /** 初始订单，键是 printing.&lt;n&gt;. 后面的名字 */
    private final List<Map<String, String>> seeded = new ArrayList<>();
    /** 商家手机号 → 订单 */
    private final Map<String, List<Map<String, String>>> orders = new HashMap<>();

    @Override
    public void seed(Properties seed) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : seed.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            if (parts.length == 3 && parts[0].equals("printing")) {
                ids.add(Integer.valueOf(parts[1]));
            }
        }
        for (Integer id : ids) {
            Map<String, String> order = new LinkedHashMap<>();
            order.put("id", String.valueOf(id));
            for (String key : seed.stringPropertyNames()) {
                if (key.startsWith("printing." + id + ".")) {
                    order.put(key.substring(("printing." + id + ".").length()), seed.getProperty(key));
                }
            }
            seeded.add(order);
        }
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        if (!path.equals("shop/printOrderList")) {
            return null;
        }
        List<Map<String, String>> list = orders.get(seller.phone);
        if (list == null) {
            list = new ArrayList<>();
            for (Map<String, String> order : seeded) {
                list.add(new LinkedHashMap<>(order));
            }
            orders.put(seller.phone, list);
        }
        String date = params.get("date");
        String status = params.get("status") == null ? "0" : params.get("status");
        JsonArray data = new JsonArray();
        for (Map<String, String> order : list) {
            if (dateOf(order).equals(date) && status.equals(order.get("printed"))) {
                data.add(orderJson(seller, order));
            }
        }
        return StandInServer.ok("获取成功", data);
    }

    /** 下单日期：今天往前 days_ago 天 */
    private static String dateOf(Map<String, String> order) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(order.getOrDefault("days_ago", "0")));
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /** goods：名称|规格|单价|数量，多件用 ; 隔开；每份一张标签，标签按订单从 1 数起 */
    private JsonObject orderJson(StandInServer.Seller seller, Map<String, String> order) {
        JsonObject json = new JsonObject();
        json.addProperty("id", Long.valueOf(order.get("id")));
        json.addProperty("order_no", order.get("order_no"));
        json.addProperty("brand_name", seller.shop.get("shop_name"));
        json.addProperty("expected_income", Double.valueOf(order.getOrDefault("expected_income", "0")));
        json.addProperty("deposit", Double.valueOf(order.getOrDefault("deposit", "0")));
        json.addProperty("remark", order.getOrDefault("remark", ""));
        JsonObject warehouse = new JsonObject();
        warehouse.addProperty("warehouse_name", order.get("warehouse"));
        json.add("warehouse", warehouse);
        String[] goods = order.getOrDefault("goods", "").split(";");
        int total = 0;
        for (String good : goods) {
            total += Integer.parseInt(good.split("\\|")[3]);
        }
        JsonArray goodsJson = new JsonArray();
        int current = 0;
        for (String good : goods) {
            String[] f = good.split("\\|");
            JsonObject g = new JsonObject();
            g.addProperty("goods_name", f[0]);
            g.addProperty("sku_title", f[1]);
            g.addProperty("final_price", Double.valueOf(f[2]));
            g.addProperty("num", Integer.valueOf(f[3]));
            g.addProperty("cover", "");
            JsonArray skus = new JsonArray();
            for (int i = 0; i < Integer.parseInt(f[3]); i++) {
                current++;
                JsonObject sku = new JsonObject();
                sku.addProperty("order_no", order.get("order_no"));
                sku.addProperty("shop_name", seller.shop.get("shop_name"));
                sku.addProperty("address_user_name", order.get("user"));
                sku.addProperty("warehouse_name", order.get("warehouse"));
                sku.addProperty("customer_service_hotline", seller.phone);
                sku.addProperty("shop_daily_code", order.get("daily_code"));
                sku.addProperty("platform_daily_code", order.get("daily_code"));
                sku.addProperty("sku_current", current);
                sku.addProperty("sku_total", total);
                sku.addProperty("sku_traceability_code", order.get("order_no") + "-" + current);
                sku.addProperty("qrcode_url", "");
                sku.addProperty("barcode_url", "");
                skus.add(sku);
            }
            g.add("goods_sku_print", skus);
            goodsJson.add(g);
        }
        json.add("goods", goodsJson);
        return json;
    }
}
