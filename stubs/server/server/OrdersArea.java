// Part of the stand-in for the app's server (see StandInServer): orders, delivery sign-for, after-sales,
// returns, invoices and the hot list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;

/**
 * 订单（order）、送货签到（sign）、售后（aftersale）、退库（return）、发票（invoice）按商家手机号各存一份，
 * 热榜（hot）全平台一份。初始数据：orders.seller 为商家手机号，orders.&lt;种类&gt;.&lt;n&gt; 为一条记录的 JSON。
 */
public class OrdersArea extends Area {
    private static final String[] KINDS = {"order", "sign", "aftersale", "return", "invoice"};
    private static final Map<String, String> ORDER_STATUS_NAMES = new HashMap<>();

    /** 售后列表的状态（1 待审核、2 处理中、3 已通过、4 已驳回）在详情里的写法 */
    private static final Map<String, String> AFTER_SALE_DETAIL_STATUS = new HashMap<>();

    static {
        AFTER_SALE_DETAIL_STATUS.put("1", "0");
        AFTER_SALE_DETAIL_STATUS.put("2", "1");
        AFTER_SALE_DETAIL_STATUS.put("3", "3");
        AFTER_SALE_DETAIL_STATUS.put("4", "2");
        ORDER_STATUS_NAMES.put("2", "待发货");
        ORDER_STATUS_NAMES.put("3", "待收货");
        ORDER_STATUS_NAMES.put("5", "已收货");
        ORDER_STATUS_NAMES.put("6", "已取消");
    }

    /** 手机号 → 种类 → id → 记录 */
    public final Map<String, Map<String, LinkedHashMap<String, JsonObject>>> records = new HashMap<>();
    public final List<JsonObject> hot = new ArrayList<>();

    @Override
    public void seed(Properties seed) {
        String phone = seed.getProperty("orders.seller");
        for (String kind : KINDS) {
            for (Integer id : ids(seed, "orders." + kind + ".")) {
                JsonObject record = JsonParser.parseString(seed.getProperty("orders." + kind + "." + id)).getAsJsonObject();
                record.addProperty("id", String.valueOf(id));
                of(phone, kind).put(String.valueOf(id), record);
            }
        }
        for (Integer id : ids(seed, "orders.hot.")) {
            hot.add(JsonParser.parseString(seed.getProperty("orders.hot." + id)).getAsJsonObject());
        }
    }

    private static TreeSet<Integer> ids(Properties seed, String prefix) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (String key : seed.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.substring(prefix.length()).matches("\\d+")) {
                ids.add(Integer.valueOf(key.substring(prefix.length())));
            }
        }
        return ids;
    }

    private Map<String, JsonObject> of(String phone, String kind) {
        return records.computeIfAbsent(phone, p -> new HashMap<>()).computeIfAbsent(kind, k -> new LinkedHashMap<>());
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> p) {
        String phone = seller.phone;
        switch (path) {
            case "shop/orderList": {
                JsonArray list = new JsonArray();
                for (JsonObject o : filter(of(phone, "order"), "order_status", p.get("status"))) {
                    JsonObject row = o.deepCopy();
                    row.add("pre_income_price", o.getAsJsonObject("price_info").get("pre_income_price"));
                    row.add("total_deposit", o.getAsJsonObject("price_info").get("total_deposit"));
                    list.add(row);
                }
                return page(list, p);
            }
            case "shop/orderDetail": {
                JsonObject o = of(phone, "order").get(p.get("id"));
                JsonObject data = new JsonObject();
                // 没有这张订单时 data 里没有 goods_list，App 提示“订单不存在”
                if (o != null) {
                    data.add("goods_list", o.get("goods"));
                    data.add("order_status", pick(o, "order_status", "status_name", "send_goods_time", "complete_time"));
                    data.add("address", o.get("address"));
                    data.add("price_info", o.get("price_info"));
                    data.add("order_info", pick(o, "warehouse_name", "order_no", "created_time", "remark"));
                }
                return StandInServer.ok("获取成功", data);
            }
            case "shop/delivery": {
                JsonObject o = of(phone, "order").get(p.get("order_id"));
                if (o == null || !"2".equals(str(o, "order_status"))) {
                    return StandInServer.fail("0", "该订单不是待发货状态");
                }
                o.addProperty("order_status", "3");
                o.addProperty("status_name", ORDER_STATUS_NAMES.get("3"));
                o.addProperty("send_goods_time", now());
                return StandInServer.ok("发货成功", new JsonObject());
            }
            case "shop/signList": {
                JsonArray list = new JsonArray();
                for (JsonObject s : filter(of(phone, "sign"), "storage_status", p.get("status"))) {
                    JsonObject row = pick(s, "id", "order_no", "created_time", "storage_time", "take_over_num",
                            "storage_status", "sign_status");
                    row.add("warehouse", s.getAsJsonObject("warehouse").get("warehouse_name"));
                    int num = 0;
                    for (JsonElement g : s.getAsJsonArray("goodsList")) {
                        num += g.getAsJsonObject().get("num").getAsInt();
                    }
                    row.addProperty("deliver_goods_num", String.valueOf(num));
                    list.add(row);
                }
                return page(list, p);
            }
            case "shop/signDetail": {
                JsonObject s = of(phone, "sign").get(p.get("id"));
                if (s == null) {
                    return StandInServer.fail("0", "预约单不存在");
                }
                JsonObject data = new JsonObject();
                data.add("order", pick(s, "delivery_reservation_number", "storage_time", "warehouse", "storage_status", "sign_status"));
                data.add("goodsList", s.get("goodsList"));
                return StandInServer.ok("获取成功", data);
            }
            case "shop/delivered": {
                JsonObject s = of(phone, "sign").get(p.get("order_id"));
                if (s == null || !"1".equals(str(s, "sign_status"))) {
                    return StandInServer.fail("0", "该预约单已标记送达");
                }
                s.addProperty("sign_status", "2");
                return StandInServer.ok("已标记送达", new JsonObject());
            }
            case "shop/afterSale": {
                JsonObject data = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject a : filter(of(phone, "aftersale"), "type", p.get("type"))) {
                    JsonObject row = pick(a, "id", "warehouse_name", "order_no", "refund_amount", "deposit", "status");
                    row.add("order_goods", a.get("goods"));
                    list.add(row);
                }
                data.add("db_list", page(list, p).getAsJsonObject("data").get("data"));
                return StandInServer.ok("获取成功", data);
            }
            case "shop/afterSaleDetail": {
                JsonObject a = of(phone, "aftersale").get(p.get("id"));
                if (a == null) {
                    return StandInServer.fail("0", "售后单不存在");
                }
                JsonObject data = new JsonObject();
                data.add("store_name", a.get("warehouse_name"));
                data.add("goods_list", a.get("goods"));
                data.add("after_sale_reason_text", a.get("reason"));
                data.add("amount", a.get("refund_amount"));
                data.add("creator_time", a.get("created"));
                data.add("order_number", a.get("order_no"));
                // 类型 1 退货退款、2 退押金；详情的 back_type 0 为退货退款，状态 0 待审核、1 通过、2 失败、3 完成
                data.addProperty("back_type", "1".equals(str(a, "type")) ? "0" : "1");
                data.addProperty("status", AFTER_SALE_DETAIL_STATUS.get(str(a, "status")));
                return StandInServer.ok("获取成功", data);
            }
            case "shop/returnList":
                return page(array(filter(of(phone, "return"), "goods_status", p.get("status"))), p);
            case "shop/takeBack": {
                JsonObject r = of(phone, "return").get(p.get("id"));
                if (r == null || !"4".equals(str(r, "goods_status"))) {
                    return StandInServer.fail("0", "该商品不是待取货状态");
                }
                r.addProperty("goods_status", "5");
                return StandInServer.ok("已取回", new JsonObject());
            }
            case "shop/invoiceList":
                return page(array(filter(of(phone, "invoice"), "status", p.get("status"))), p);
            case "shop/invoiceDetail": {
                JsonObject i = of(phone, "invoice").get(p.get("id"));
                return i == null ? StandInServer.fail("0", "发票不存在") : StandInServer.ok("获取成功", i);
            }
            case "shop/returnInvoice": {
                JsonObject i = of(phone, "invoice").get(p.get("id"));
                String image = p.get("invoice_image");
                if (i == null || !"1".equals(str(i, "status"))) {
                    return StandInServer.fail("0", "该发票已开具");
                }
                if (image == null || image.isEmpty()) {
                    return StandInServer.fail("0", "请上传发票图片");
                }
                i.addProperty("status", "2");
                i.addProperty("invoice_image", image);
                i.addProperty("cover", image);
                i.addProperty("invoicing_time", now());
                return StandInServer.ok("回传成功", new JsonObject());
            }
            case "shop/hotList": {
                JsonArray list = new JsonArray();
                for (JsonObject h : hot) {
                    list.add(h);
                }
                return page(list, p);
            }
            default:
                return null;
        }
    }

    /** value 为空时全部，否则 key 等于 value 的记录 */
    private static List<JsonObject> filter(Map<String, JsonObject> all, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all.values()) {
            if (value == null || value.isEmpty() || value.equals(str(o, key))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** data.data 为第 page 页（每页 page_size 条） */
    private static JsonObject page(JsonArray all, Map<String, String> p) {
        int page = intOr(p.get("page"), 1);
        int size = intOr(p.get("page_size"), 10);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < all.size() && i < page * size; i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("total", String.valueOf(all.size()));
        data.addProperty("page", String.valueOf(page));
        return StandInServer.ok("获取成功", data);
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            if (from.has(key)) {
                out.add(key, from.get(key));
            }
        }
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
