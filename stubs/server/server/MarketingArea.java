// Part of the stand-in for the app's server (see StandInServer): marketing — promotions, full-reduction
// offers, finance ledger, violations and appeals, data analysis. Seeded from the marketing.* keys.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * 营销、财务、违规与经营分析。类目、可促销的商品规格、账目和分析数字只读；
 * 促销记录、满减活动和违规记录按商家手机号各存一份，先从初始数据复制，再由接口改动。
 */
public class MarketingArea extends Area {

    /** 每个商家的可变数据 */
    static final class State {
        final List<JsonObject> promotions = new ArrayList<>();
        final List<JsonObject> reductions = new ArrayList<>();
        final List<JsonObject> violations = new ArrayList<>();
        int nextId = 1000;
    }

    private Properties seed = new Properties();
    private final List<JsonObject> skus = new ArrayList<>();
    private final List<String[]> ledger = new ArrayList<>();
    private final Map<String, State> states = new HashMap<>();

    @Override
    public void seed(Properties seed) {
        this.seed = seed;
        for (String key : numbered("marketing.sku.")) {
            String[] f = fields(key);
            JsonObject sku = new JsonObject();
            sku.addProperty("id", f[0]);
            sku.addProperty("class_id", f[1]);
            sku.addProperty("goods_name", f[2]);
            sku.addProperty("sku_name", f[3]);
            sku.addProperty("price", f[4]);
            sku.addProperty("inventory", f[5]);
            sku.addProperty("sales_volume", f[6]);
            sku.addProperty("cover", "");
            skus.add(sku);
        }
        for (String key : numbered("marketing.finance.")) {
            ledger.add(fields(key));
        }
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        switch (path) {
            case "shop/getGoodsSkuList":
                return goodsSkuList(state(seller), params.get("class_id"), params.get("keyword"));
            case "shop/setPromotionPrice":
                return setPromotionPrice(state(seller), params.get("sku"));
            case "shop/getPromotionRecord":
                return page(state(seller).promotions, params);
            case "shop/getPromotionDetail": {
                JsonObject promotion = find(state(seller).promotions, params.get("id"));
                return promotion == null ? StandInServer.fail("0", "促销活动不存在") : StandInServer.ok("获取成功", promotion);
            }
            case "shop/changePromotionPrice":
                return changePromotionPrice(state(seller), params.get("id"), params.get("promotion_price"));
            case "shop/cancelPromotion":
                return end(state(seller).promotions, params.get("id"), "促销活动不存在");
            case "shop/getFullReductionList":
                return page(state(seller).reductions, params);
            case "shop/getFullReductionDetail": {
                JsonObject reduction = find(state(seller).reductions, params.get("id"));
                return reduction == null ? StandInServer.fail("0", "满减活动不存在") : StandInServer.ok("获取成功", reduction);
            }
            case "shop/createFullReduction":
                return createFullReduction(state(seller), params.get("s_time"), params.get("e_time"), params.get("coupon"));
            case "shop/cancelFullReduction":
                return end(state(seller).reductions, params.get("id"), "满减活动不存在");
            case "shop/finance":
                return finance(params.get("month"));
            case "shop/financeDetail":
                return financeDetail(params.get("day"));
            case "shop/getViolationRecord":
                return page(state(seller).violations, params);
            case "shop/getViolationRecordData": {
                JsonObject violation = find(state(seller).violations, params.get("id"));
                return violation == null ? StandInServer.fail("0", "违规记录不存在") : StandInServer.ok("获取成功", violation);
            }
            case "shop/appeal":
                return appeal(state(seller), params);
            case "mshop/analysis":
                return analysis();
            case "mshop/line": {
                JsonObject data = new JsonObject();
                data.add("time_stamp", list(seed.getProperty("marketing.line.time_stamp", "")));
                data.add("day", list(seed.getProperty("marketing.line.day", "")));
                data.add("yesterday", list(seed.getProperty("marketing.line.yesterday", "")));
                return StandInServer.ok("获取成功", data);
            }
            default:
                return null;
        }
    }

    // ---- 促销 ----

    /** 某类目（及关键字）下还没在促销中的规格 */
    private JsonObject goodsSkuList(State state, String classId, String keyword) {
        JsonArray list = new JsonArray();
        for (JsonObject sku : skus) {
            if (classId != null && !classId.isEmpty() && !classId.equals(str(sku, "class_id"))) {
                continue;
            }
            if (keyword != null && !keyword.isEmpty()
                    && !str(sku, "goods_name").contains(keyword) && !str(sku, "sku_name").contains(keyword)) {
                continue;
            }
            if (activePromotionOf(state, str(sku, "id")) == null) {
                list.add(sku.deepCopy());
            }
        }
        return StandInServer.ok("获取成功", list);
    }

    private JsonObject activePromotionOf(State state, String skuId) {
        for (JsonObject promotion : state.promotions) {
            if (skuId.equals(str(promotion, "sku_id")) && "1".equals(str(promotion, "status"))) {
                return promotion;
            }
        }
        return null;
    }

    /** sku 为 [{"id":规格 id,"promotion_price":促销价}, …]；全部通过检查才建立 */
    private JsonObject setPromotionPrice(State state, String skuJson) {
        JsonArray items;
        try {
            items = JsonParser.parseString(skuJson == null ? "" : skuJson).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.fail("0", "参数错误");
        }
        if (items.size() == 0) {
            return StandInServer.fail("0", "请选择商品");
        }
        List<JsonObject> created = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject sku = find(skus, str(item, "id"));
            if (sku == null) {
                return StandInServer.fail("0", "商品规格不存在");
            }
            if (activePromotionOf(state, str(sku, "id")) != null) {
                return StandInServer.fail("0", str(sku, "goods_name") + "已在促销中");
            }
            String error = checkPromotionPrice(str(item, "promotion_price"), str(sku, "price"));
            if (error != null) {
                return StandInServer.fail("0", error);
            }
            created.add(promotion(state, sku, str(item, "promotion_price"), "1", now(), now()));
        }
        state.promotions.addAll(0, created);
        return StandInServer.ok("设置成功", new JsonObject());
    }

    private static String checkPromotionPrice(String promotionPrice, String price) {
        double value;
        try {
            value = Double.parseDouble(promotionPrice);
        } catch (RuntimeException e) {
            return "请输入价格";
        }
        if (value <= 0 || value >= Double.parseDouble(price)) {
            return "促销价不能高于原价";
        }
        return null;
    }

    private JsonObject promotion(State state, JsonObject sku, String promotionPrice, String status, String start, String end) {
        JsonObject promotion = new JsonObject();
        promotion.addProperty("id", String.valueOf(state.nextId++));
        promotion.addProperty("sku_id", str(sku, "id"));
        promotion.addProperty("title", str(sku, "goods_name"));
        promotion.addProperty("sku_name", str(sku, "sku_name"));
        promotion.addProperty("cover", str(sku, "cover"));
        promotion.addProperty("inventory", str(sku, "inventory"));
        promotion.addProperty("sales_volume", str(sku, "sales_volume"));
        promotion.addProperty("price", str(sku, "price"));
        promotion.addProperty("promotion_price", promotionPrice);
        promotion.addProperty("status", status);
        promotion.addProperty("created_time", start);
        promotion.addProperty("updated_time", end);
        promotion.addProperty("day_sales_volume", "0");
        promotion.addProperty("day_value_of_sales", "0.00");
        promotion.addProperty("promotion_sales_volume", "0");
        promotion.addProperty("promotion_value_of_sales", "0.00");
        return promotion;
    }

    private JsonObject changePromotionPrice(State state, String id, String promotionPrice) {
        JsonObject promotion = find(state.promotions, id);
        if (promotion == null || !"1".equals(str(promotion, "status"))) {
            return StandInServer.fail("0", "促销活动不存在或已结束");
        }
        String error = checkPromotionPrice(promotionPrice, str(promotion, "price"));
        if (error != null) {
            return StandInServer.fail("0", error);
        }
        promotion.addProperty("promotion_price", promotionPrice);
        return StandInServer.ok("修改成功", new JsonObject());
    }

    /** 结束一条进行中的促销或满减 */
    private JsonObject end(List<JsonObject> records, String id, String missing) {
        JsonObject record = find(records, id);
        if (record == null) {
            return StandInServer.fail("0", missing);
        }
        if (!"1".equals(str(record, "status"))) {
            return StandInServer.fail("0", "活动已结束");
        }
        record.addProperty("status", "2");
        record.addProperty("updated_time", now());
        return StandInServer.ok("取消成功", new JsonObject());
    }

    // ---- 满减 ----

    /** coupon 为 [{"reach_price":满,"reduction_price":减}, …]，时间为 yyyy-MM-dd */
    private JsonObject createFullReduction(State state, String start, String end, String coupon) {
        if (start == null || start.isEmpty() || end == null || end.isEmpty()) {
            return StandInServer.fail("0", "请选择时间");
        }
        if (start.compareTo(end) > 0) {
            return StandInServer.fail("0", "开始时间不能晚于结束时间");
        }
        JsonArray tiers;
        try {
            tiers = JsonParser.parseString(coupon == null ? "" : coupon).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.fail("0", "请创建满减优惠");
        }
        if (tiers.size() == 0) {
            return StandInServer.fail("0", "请创建满减优惠");
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement element : tiers) {
            JsonObject tier = element.getAsJsonObject();
            try {
                double reach = Double.parseDouble(str(tier, "reach_price"));
                double reduction = Double.parseDouble(str(tier, "reduction_price"));
                if (reduction <= 0 || reduction > reach) {
                    return StandInServer.fail("0", "优惠金额不能大于满减门槛");
                }
            } catch (RuntimeException e) {
                return StandInServer.fail("0", "有未完成的优惠，不可提交");
            }
            text.append(text.length() == 0 ? "" : ",").append(str(tier, "reach_price")).append(':').append(str(tier, "reduction_price"));
        }
        state.reductions.add(0, reduction(state, start, end, "1", text.toString()));
        return StandInServer.ok("创建成功", new JsonObject());
    }

    /** tiers 为 "满:减,满:减" */
    private JsonObject reduction(State state, String start, String end, String status, String tiers) {
        JsonObject reduction = new JsonObject();
        reduction.addProperty("id", String.valueOf(state.nextId++));
        reduction.addProperty("s_time", start);
        reduction.addProperty("e_time", end);
        reduction.addProperty("status", status);
        JsonArray info = new JsonArray();
        for (String tier : tiers.split(",")) {
            String[] pair = tier.split(":");
            JsonObject row = new JsonObject();
            row.addProperty("title", "满" + pair[0] + "减" + pair[1]);
            row.addProperty("reach_price", pair[0]);
            row.addProperty("reduction_price", pair[1]);
            row.addProperty("receive_num", pair.length > 2 ? pair[2] : "0");
            row.addProperty("use_num", pair.length > 3 ? pair[3] : "0");
            row.addProperty("sales_volume", pair.length > 4 ? pair[4] : "0");
            row.addProperty("cost", money((pair.length > 3 ? Double.parseDouble(pair[3]) : 0) * Double.parseDouble(pair[1])));
            info.add(row);
        }
        reduction.add("info", info);
        return reduction;
    }

    // ---- 财务 ----

    /** 账目一行：日期|货款|促销|抵扣券|优惠券|服务费|保证金|包装押金|退款|是否入账 */
    private static double[] amounts(String[] row) {
        double goods = Double.parseDouble(row[1]);
        double money = goods - Double.parseDouble(row[2]) - Double.parseDouble(row[3]) - Double.parseDouble(row[4]);
        double deduction = Double.parseDouble(row[5]) + Double.parseDouble(row[6]) + Double.parseDouble(row[7]) + Double.parseDouble(row[8]);
        return new double[] {goods, money, deduction, money - deduction};
    }

    private JsonObject finance(String month) {
        double total = 0, unaccounted = 0, completed = 0, refund = 0;
        JsonArray list = new JsonArray();
        for (String[] row : ledger) {
            if (month == null || !row[0].startsWith(month)) {
                continue;
            }
            double bill = amounts(row)[3];
            total += bill;
            if ("1".equals(row[9])) {
                completed += bill;
            } else {
                unaccounted += bill;
            }
            refund += Double.parseDouble(row[8]);
            JsonObject item = new JsonObject();
            item.addProperty("date", row[0]);
            item.addProperty("price", money(bill));
            item.addProperty("is_entry", row[9]);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_price", money(total));
        data.addProperty("total_unaccounted", money(unaccounted));
        data.addProperty("total_completed", money(completed));
        data.addProperty("total_refund", money(refund));
        data.add("list", list);
        return StandInServer.ok("获取成功", data);
    }

    private JsonObject financeDetail(String day) {
        for (String[] row : ledger) {
            if (row[0].equals(day)) {
                double[] a = amounts(row);
                JsonObject data = new JsonObject();
                data.addProperty("day", row[0]);
                data.addProperty("total_unaccounted", money(a[3]));
                data.addProperty("total_goods_price", money(a[0]));
                data.addProperty("total_money", money(a[1]));
                String[] keys = {"promotion_price", "deduction_price", "coupon_price", "service_charge", "platform_margin", "deposit_price", "refund_price"};
                for (int i = 0; i < keys.length; i++) {
                    data.addProperty(keys[i], row[i + 2]);
                }
                data.addProperty("total_deduction", money(a[2]));
                return StandInServer.ok("获取成功", data);
            }
        }
        return StandInServer.fail("0", "当日没有账单");
    }

    // ---- 违规与申诉 ----

    /** 违规一行：编号|标题|原因|时间|申诉状态|列表状态|申诉标题|申诉内容|申诉图片|申诉次数|处理结果|审核时间 */
    private static JsonObject violation(String id, String[] f) {
        JsonObject violation = new JsonObject();
        violation.addProperty("id", id);
        violation.addProperty("number", f[0]);
        violation.addProperty("title", f[1]);
        violation.addProperty("reason", f[2]);
        violation.addProperty("created_time", f[3]);
        violation.addProperty("appeal_status", f[4]);
        violation.addProperty("status", f[5]);
        JsonObject record = new JsonObject();
        if (f.length > 6) {
            record.addProperty("title", f[6]);
            record.addProperty("content", f[7]);
            record.addProperty("pic", f[8]);
            record.addProperty("num", f[9]);
            record.addProperty("processing_results", f[10]);
            record.addProperty("shenhe_time", f[11]);
        }
        violation.add("appeal_record", record);
        return violation;
    }

    /** 未处理（1）或申诉失败（3）的记录可以申诉，申诉后进入处理中 */
    private JsonObject appeal(State state, Map<String, String> params) {
        JsonObject violation = find(state.violations, params.get("id"));
        if (violation == null) {
            return StandInServer.fail("0", "违规记录不存在");
        }
        String appealStatus = str(violation, "appeal_status");
        if (!"1".equals(appealStatus) && !"3".equals(appealStatus)) {
            return StandInServer.fail("0", "该记录不能申诉");
        }
        String title = params.get("title");
        String content = params.get("content");
        if (title == null || title.isEmpty() || content == null || content.isEmpty()) {
            return StandInServer.fail("0", "请输入申诉原因和内容");
        }
        JsonObject old = violation.getAsJsonObject("appeal_record");
        int num = old.has("num") ? Integer.parseInt(str(old, "num")) : 0;
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("content", content);
        record.addProperty("pic", params.get("pic") == null ? "" : params.get("pic"));
        record.addProperty("num", String.valueOf(num + 1));
        record.addProperty("processing_results", "");
        record.addProperty("shenhe_time", "");
        violation.add("appeal_record", record);
        violation.addProperty("appeal_status", "2");
        violation.addProperty("status", "2");
        return StandInServer.ok("申诉已提交", new JsonObject());
    }

    // ---- 经营分析 ----

    private JsonObject analysis() {
        double today = sum(seed.getProperty("marketing.line.day", ""));
        double yesterday = sum(seed.getProperty("marketing.line.yesterday", ""));
        String[] orders = seed.getProperty("marketing.analysis.order_num", "0|0").split("\\|");
        String[] volume = seed.getProperty("marketing.analysis.sales_volume", "0|0").split("\\|");
        String[] customers = seed.getProperty("marketing.analysis.customer_num", "0|0").split("\\|");
        JsonObject data = new JsonObject();
        data.addProperty("today_sales", money(today));
        data.addProperty("today_sales_text", "昨日 " + money(yesterday));
        data.addProperty("today_order_num", orders[0]);
        data.addProperty("today_order_num_text", "昨日 " + orders[1]);
        data.addProperty("today_avg_price", money(average(today, orders[0])));
        data.addProperty("today_avg_price_text", "昨日 " + money(average(yesterday, orders[1])));
        data.addProperty("today_sales_volume", volume[0]);
        data.addProperty("today_sales_volume_text", "昨日 " + volume[1]);
        data.addProperty("today_customer_num", customers[0]);
        data.addProperty("today_customer_num_text", "昨日 " + customers[1]);
        return StandInServer.ok("获取成功", data);
    }

    private static double average(double total, String count) {
        int n = Integer.parseInt(count);
        return n == 0 ? 0 : total / n;
    }

    private static double sum(String csv) {
        double total = 0;
        for (String value : csv.split(",")) {
            if (!value.trim().isEmpty()) {
                total += Double.parseDouble(value.trim());
            }
        }
        return total;
    }

    private static JsonArray list(String csv) {
        JsonArray array = new JsonArray();
        for (String value : csv.split(",")) {
            if (!value.trim().isEmpty()) {
                array.add(value.trim());
            }
        }
        return array;
    }

    // ---- 公用 ----

    /** 该商家的数据，头一次用到时从初始数据建立 */
    private State state(StandInServer.Seller seller) {
        State state = states.get(seller.phone);
        if (state == null) {
            state = new State();
            for (String key : numbered("marketing.promotion.")) {
                String[] f = fields(key);
                JsonObject sku = find(skus, f[0]);
                if (sku != null) {
                    state.promotions.add(promotion(state, sku, f[1], f[2], f[3], f[4]));
                }
            }
            for (String key : numbered("marketing.reduction.")) {
                String[] f = fields(key);
                state.reductions.add(reduction(state, f[0], f[1], f[2], f[3]));
            }
            for (String key : numbered("marketing.violation.")) {
                state.violations.add(violation(key.substring(key.lastIndexOf('.') + 1), fields(key)));
            }
            states.put(seller.phone, state);
        }
        return state;
    }

    /** 按 status 过滤后分页：data.data 为这一页，data.total 为总数 */
    private static JsonObject page(List<JsonObject> records, Map<String, String> params) {
        String status = params.get("status");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject record : records) {
            if (status == null || status.isEmpty() || status.equals(str(record, "status"))) {
                matching.add(record);
            }
        }
        int page = number(params.get("page"), 1);
        int size = number(params.get("page_size"), 10);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < matching.size() && i < page * size; i++) {
            list.add(matching.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("total", String.valueOf(matching.size()));
        return StandInServer.ok("获取成功", data);
    }

    private static JsonObject find(List<JsonObject> records, String id) {
        for (JsonObject record : records) {
            if (str(record, "id").equals(id)) {
                return record;
            }
        }
        return null;
    }

    /** 前缀后面只跟一个编号的键，按编号排序 */
    private List<String> numbered(String prefix) {
        TreeMap<Integer, String> keys = new TreeMap<>();
        for (String key : seed.stringPropertyNames()) {
            if (key.startsWith(prefix) && key.substring(prefix.length()).matches("\\d+")) {
                keys.put(Integer.parseInt(key.substring(prefix.length())), key);
            }
        }
        return new ArrayList<>(keys.values());
    }

    private String[] fields(String key) {
        return seed.getProperty(key).split("\\|", -1);
    }

    private static String str(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }
}
