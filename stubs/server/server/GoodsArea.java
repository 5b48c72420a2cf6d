// Part of the stand-in for the app's server (see StandInServer): goods, specs (skus), categories,
// prices, stock and search history.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * 商品一块。商品（goods）有一组规格（sku）；列表的一行是一个规格，状态按规格记：
 * 1 已上架，2 审核中，3 待上架，4 未通过。新建和编辑过的商品进审核中。
 * 单位、品牌、类目、类目属性、可收押金的二级类目和佣金比例是平台的，来自初始数据。
 */
public class GoodsArea extends Area {
    /** 单位、品牌：id → 名称 */
    final Map<String, String> units = new LinkedHashMap<>();
    final Map<String, String> brands = new LinkedHashMap<>();
    /** 类目：id → {id, parent, title} */
    final Map<String, Map<String, String>> categories = new LinkedHashMap<>();
    /** 三级类目 id → 属性 {id, title, field_name, type, value} */
    final Map<String, List<Map<String, String>>> fields = new HashMap<>();
    final List<String> depositClasses = new ArrayList<>();
    double commissionRate = 0.05;
    /** 商品、规格，按 id；键 seller 为商家手机号 */
    public final Map<String, Map<String, String>> goods = new LinkedHashMap<>();
    public final Map<String, Map<String, String>> skus = new LinkedHashMap<>();
    /** 商家手机号 → 搜索历史（最近的在前） */
    final Map<String, List<String>> history = new HashMap<>();
    int nextGoods = 1;
    int nextSku = 1;

    @Override
    public void seed(Properties p) {
        TreeMap<Integer, Map<String, String>> items = new TreeMap<>();
        TreeMap<Integer, Map<String, String>> specs = new TreeMap<>();
        TreeMap<Integer, String> fieldLines = new TreeMap<>();
        for (String key : new java.util.TreeSet<>(p.stringPropertyNames())) {
            String[] parts = key.split("\\.", 4);
            // 类目树与入驻共用：settle.category.<id>=<上级id>|<名称>
            if (parts[0].equals("settle") && parts.length == 3 && parts[1].equals("category")) {
                String[] v = p.getProperty(key).split("\\|", 2);
                Map<String, String> c = new LinkedHashMap<>();
                c.put("id", parts[2]);
                c.put("parent", v[0]);
                c.put("title", v[1]);
                categories.put(parts[2], c);
                continue;
            }
            if (!parts[0].equals("goods") || parts.length < 2) {
                continue;
            }
            String value = p.getProperty(key);
            switch (parts[1]) {
                case "unit":
                    units.put(parts[2], value);
                    break;
                case "brand":
                    brands.put(parts[2], value);
                    break;
                case "field":
                    fieldLines.put(Integer.parseInt(parts[2]), value);
                    break;
                case "deposit":
                    for (String id : value.split(",")) {
                        depositClasses.add(id.trim());
                    }
                    break;
                case "commission":
                    commissionRate = Double.parseDouble(value);
                    break;
                case "item":
                case "sku":
                    if (parts.length == 4) {
                        (parts[1].equals("item") ? items : specs)
                                .computeIfAbsent(Integer.parseInt(parts[2]), k -> new LinkedHashMap<>()).put(parts[3], value);
                    }
                    break;
                default:
            }
        }
        for (Map.Entry<Integer, String> e : fieldLines.entrySet()) {
            // 三级类目|标题|字段名|类型|可选值（类型 2 为下拉，值用 - 分隔）
            String[] v = e.getValue().split("\\|", -1);
            Map<String, String> f = new LinkedHashMap<>();
            f.put("id", String.valueOf(e.getKey()));
            f.put("title", v[1]);
            f.put("field_name", v[2]);
            f.put("type", v[3]);
            f.put("value", v[4]);
            fields.computeIfAbsent(v[0], k -> new ArrayList<>()).add(f);
        }
        Map<Integer, String> goodsIds = new HashMap<>();
        for (Map.Entry<Integer, Map<String, String>> e : items.entrySet()) {
            goodsIds.put(e.getKey(), addGoods(e.getValue()).get("id"));
        }
        for (Map<String, String> s : specs.values()) {
            Map<String, String> sku = newSku(goodsIds.get(Integer.parseInt(s.remove("goods"))), s);
            sku.putAll(s);
        }
    }

    private Map<String, String> addGoods(Map<String, String> values) {
        Map<String, String> g = new LinkedHashMap<>();
        for (String k : new String[] {"goods_name", "brand_id", "th_c_id", "cover", "describe", "video_url", "introduction",
                "introduction_pic", "minimum_packaging", "unit", "max_unit", "is_deposit", "deposit", "deposit_unit",
                "customized_sales_volume", "examine_note"}) {
            g.put(k, "");
        }
        g.put("describe", "[]");
        g.put("is_deposit", "2");
        g.putAll(values);
        String id = String.valueOf(nextGoods++);
        g.put("id", id);
        g.put("document_number", String.format("SP%08d", Integer.parseInt(id)));
        g.put("examine_time", "2024-05-01 10:00:00");
        goods.put(id, g);
        return g;
    }

    private Map<String, String> newSku(String goodsId, Map<String, String> values) {
        Map<String, String> s = new LinkedHashMap<>();
        s.put("id", String.valueOf(nextSku++));
        s.put("goods_id", goodsId);
        s.put("status", "2");
        s.put("daily_inventory", "0");
        s.put("is_daily_inventory", "2");
        s.put("sold", "0");
        s.put("returned", "0");
        s.put("sales", "0");
        for (String k : new String[] {"num", "unit", "units", "price", "inventory"}) {
            s.put(k, values.get(k) == null ? "" : values.get(k));
        }
        if (!s.get("inventory").isEmpty()) {
            s.put("daily_inventory", s.get("inventory"));
        }
        skus.put(s.get("id"), s);
        return s;
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        String phone = seller.phone;
        switch (path) {
            case "shop/getUnit":
                return StandInServer.ok("获取成功", idNames(units));
            case "shop/getBrand":
                return StandInServer.ok("获取成功", idNames(brands));
            case "shop/describe": {
                JsonArray list = new JsonArray();
                for (Map<String, String> f : fields.getOrDefault(params.get("class_id"), new ArrayList<>())) {
                    list.add(StandInServer.toJson(f));
                }
                return StandInServer.ok("获取成功", list);
            }
            case "shop/getClassOpenDepositIds": {
                JsonArray list = new JsonArray();
                depositClasses.forEach(list::add);
                return StandInServer.ok("获取成功", list);
            }
            case "shop/getCommission":
                return commission(params);
            case "shop/createGoods":
            case "shop/saveGoods1223":
                return saveGoods(phone, params, path.equals("shop/createGoods"));
            case "shop/getGoodsEditData":
            case "shop/getGoodsData": {
                Map<String, String> g = ownGoods(phone, params.get("id"));
                if (g == null) {
                    return StandInServer.fail("0", "商品不存在");
                }
                return StandInServer.ok("获取成功", goodsJson(g));
            }
            case "shop/goodsManage":
                return goodsManage(phone, params);
            case "shop/goodsManageItem": {
                Map<String, String> s = ownSku(phone, params.get("id"));
                return s == null ? StandInServer.fail("0", "商品不存在") : StandInServer.ok("获取成功", row(s));
            }
            case "shop/changeGoodsStatus":
                return changeStatus(phone, params.get("id"), params.get("status"));
            case "shop/delSku": {
                Map<String, String> s = ownSku(phone, params.get("sku_id"));
                if (s == null || !"3".equals(s.get("status"))) {
                    return StandInServer.fail("0", "只能删除待上架的规格");
                }
                skus.remove(s.get("id"));
                return StandInServer.ok("删除成功", new JsonObject());
            }
            case "shop/unspecifiedProductSku": {
                JsonArray list = new JsonArray();
                for (Map<String, String> g : goods.values()) {
                    if (phone.equals(g.get("seller")) && skusOf(g.get("id")).isEmpty()) {
                        list.add(goodsTitle(g));
                    }
                }
                return StandInServer.ok("获取成功", list);
            }
            case "shop/getGoodsSku": {
                Map<String, String> s = ownSku(phone, params.get("sku_id"));
                return s == null ? StandInServer.fail("0", "规格不存在") : StandInServer.ok("获取成功", skuDetail(s));
            }
            case "shop/changeSkuPrice":
                return changeSkuPrice(phone, params);
            case "shop/changePrice": {
                Map<String, String> s = ownSku(phone, params.get("id"));
                if (s == null) {
                    return StandInServer.fail("0", "规格不存在");
                }
                if (!isPrice(params.get("price"))) {
                    return StandInServer.fail("0", "请输入正确的价格");
                }
                s.put("price", money(Double.parseDouble(params.get("price"))));
                return StandInServer.ok("修改成功", new JsonObject());
            }
            case "shop/changePriceList":
                return page(filtered(phone, params.get("keyword"), "2".equals(params.get("type")) ? "1" : null, params.get("sort_type"), null), params);
            case "shop/getStockList":
                return page(filtered(phone, params.get("keyword"), "2".equals(params.get("status")) ? "1" : null, null, params.get("sort")), params);
            case "shop/editStock": {
                Map<String, String> s = ownSku(phone, params.get("id"));
                if (s == null) {
                    return StandInServer.fail("0", "规格不存在");
                }
                String daily = params.get("daily_inventory");
                if (daily == null || !daily.matches("\\d+")) {
                    return StandInServer.fail("0", "请输入正确的库存");
                }
                s.put("daily_inventory", daily);
                s.put("is_daily_inventory", "1".equals(params.get("is_daily_inventory")) ? "1" : "2");
                s.put("sold", "0");
                JsonObject data = new JsonObject();
                Map<String, String> r = stock(s);
                for (String k : new String[] {"inventory", "is_daily_inventory", "daily_inventory", "total_inventory"}) {
                    data.addProperty(k, r.get(k));
                }
                return StandInServer.ok("修改成功", data);
            }
            case "shop/getSearchHistory": {
                JsonArray list = new JsonArray();
                history.getOrDefault(phone, new ArrayList<>()).forEach(list::add);
                return StandInServer.ok("获取成功", list);
            }
            case "shop/clearSearchHistory":
                history.remove(phone);
                return StandInServer.ok("清除成功", new JsonObject());
            case "shop/getGoodsName": {
                JsonArray list = new JsonArray();
                String name = params.getOrDefault("goods_name", "");
                for (Map<String, String> g : goods.values()) {
                    if (phone.equals(g.get("seller")) && g.get("goods_name").contains(name)) {
                        list.add(goodsTitle(g));
                    }
                }
                return StandInServer.ok("获取成功", list);
            }
            default:
                return null;
        }
    }

    private static JsonArray idNames(Map<String, String> map) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String> e : map.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.getKey());
            o.addProperty("name", e.getValue());
            list.add(o);
        }
        return list;
    }

    private JsonObject commission(Map<String, String> params) {
        if (!isPrice(params.get("price"))) {
            return StandInServer.fail("0", "请输入正确的价格");
        }
        double price = Double.parseDouble(params.get("price"));
        JsonObject data = new JsonObject();
        data.addProperty("income", money(price * (1 - commissionRate)));
        data.addProperty("kickback", money(price * commissionRate));
        data.addProperty("commission_price", money(price * commissionRate));
        // 费率答百分数（0.05 答 "5"），App 在后面加 %
        data.addProperty("commission_rate", BigDecimal.valueOf(commissionRate).movePointRight(2).stripTrailingZeros().toPlainString());
        return StandInServer.ok("获取成功", data);
    }

    private JsonObject saveGoods(String phone, Map<String, String> params, boolean create) {
        Map<String, String> g = create ? null : ownGoods(phone, params.get("id"));
        if (!create && g == null) {
            return StandInServer.fail("0", "商品不存在");
        }
        if (params.getOrDefault("goods_name", "").isEmpty()) {
            return StandInServer.fail("0", "请输入标题");
        }
        if (!categories.containsKey(params.get("th_c_id")) || !brands.containsKey(params.get("brand_id"))) {
            return StandInServer.fail("0", "请选择类目和品牌");
        }
        JsonArray skuList;
        try {
            skuList = JsonParser.parseString(params.getOrDefault("sku", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return StandInServer.fail("0", "请选择规格");
        }
        if (skuList.size() == 0) {
            return StandInServer.fail("0", "请选择规格");
        }
        Map<String, String> values = new LinkedHashMap<>();
        values.put("seller", phone);
        for (String k : new String[] {"goods_name", "brand_id", "th_c_id", "cover", "describe", "video_url", "introduction",
                "introduction_pic", "minimum_packaging", "unit", "max_unit", "is_deposit", "deposit", "deposit_unit",
                "customized_sales_volume"}) {
            values.put(k, params.get(k) == null ? "" : params.get(k));
        }
        // 封面参数是 主图,其他主图（末尾可能多一个逗号）
        values.put("cover", values.get("cover").replaceAll(",+$", ""));
        if (create) {
            g = addGoods(values);
        } else {
            g.putAll(values);
            g.put("examine_note", "");
        }
        final String goodsId = g.get("id");
        List<String> kept = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            JsonObject o = skuList.get(i).getAsJsonObject();
            Map<String, String> v = new HashMap<>();
            for (String k : new String[] {"num", "unit", "units", "price", "inventory"}) {
                v.put(k, o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "");
            }
            Map<String, String> s = o.has("id") ? skus.get(o.get("id").getAsString()) : null;
            if (s == null || !goodsId.equals(s.get("goods_id"))) {
                s = newSku(goodsId, v);
            } else {
                s.put("num", v.get("num"));
                s.put("unit", v.get("unit"));
                s.put("units", v.get("units"));
                s.put("price", v.get("price"));
            }
            s.put("status", "2");
            kept.add(s.get("id"));
        }
        skus.values().removeIf(s -> goodsId.equals(s.get("goods_id")) && !kept.contains(s.get("id")));
        return StandInServer.ok(create ? "发布成功，等待审核" : "保存成功，等待审核", new JsonObject());
    }

    private JsonObject goodsManage(String phone, Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "");
        if (!keyword.isEmpty()) {
            List<String> list = history.computeIfAbsent(phone, k -> new ArrayList<>());
            list.remove(keyword);
            list.add(0, keyword);
        }
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> s : skus.values()) {
            Map<String, String> g = goods.get(s.get("goods_id"));
            if (phone.equals(g.get("seller")) && s.get("status").equals(params.get("status")) && g.get("goods_name").contains(keyword)) {
                rows.add(s);
            }
        }
        return page(rows, params);
    }

    /** 本商家的规格：关键字、状态（null 为全部）、价格/销量排序、库存不足（1）/偏低（2） */
    private List<Map<String, String>> filtered(String phone, String keyword, String status, String sortType, String stockSort) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> s : skus.values()) {
            Map<String, String> g = goods.get(s.get("goods_id"));
            int left = Integer.parseInt(stock(s).get("inventory"));
            if (!phone.equals(g.get("seller")) || (keyword != null && !g.get("goods_name").contains(keyword))
                    || (status != null && !status.equals(s.get("status")))
                    || ("1".equals(stockSort) && left > 0) || ("2".equals(stockSort) && (left == 0 || left >= 10))) {
                continue;
            }
            rows.add(s);
        }
        if ("1".equals(sortType)) {
            rows.sort(Comparator.comparingDouble(s -> Double.parseDouble(s.get("price"))));
        } else if ("2".equals(sortType)) {
            rows.sort(Comparator.comparingInt((Map<String, String> s) -> Integer.parseInt(s.get("sales"))).reversed());
        }
        return rows;
    }

    private JsonObject page(List<Map<String, String>> rows, Map<String, String> params) {
        int page = intParam(params.get("page"), 1);
        int size = intParam(params.get("page_size"), 10);
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < rows.size() && i < page * size; i++) {
            list.add(row(rows.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("total", String.valueOf(rows.size()));
        data.addProperty("page", String.valueOf(page));
        return StandInServer.ok("获取成功", data);
    }

    /** 商品名单里的一行：id、标题、首张封面 */
    private JsonObject goodsTitle(Map<String, String> g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.get("id"));
        o.addProperty("title", g.get("goods_name"));
        o.addProperty("cover", firstCover(g));
        return o;
    }

    /** 列表里的一行：一个规格连同它的商品 */
    private JsonObject row(Map<String, String> s) {
        Map<String, String> g = goods.get(s.get("goods_id"));
        Map<String, String> r = stock(s);
        r.put("id", s.get("id"));
        r.put("goods_id", g.get("id"));
        r.put("goods_name", g.get("goods_name"));
        r.put("title", g.get("goods_name"));
        r.put("cover", firstCover(g));
        r.put("sku_name", skuName(s));
        r.put("price", s.get("price"));
        r.put("new_status", s.get("status"));
        r.put("today_sales_volume", s.get("sold"));
        r.put("is_deposit", g.get("is_deposit"));
        r.put("deposit", g.get("deposit"));
        r.put("tag_ids", "");
        r.put("promotion_price", "0.00");
        r.put("t_c_id", parentOf(g.get("th_c_id")));
        r.put("top_sale_price", topPrice(g.get("th_c_id")));
        r.put("examine_time", g.get("examine_time"));
        r.put("examine_note", g.get("examine_note"));
        r.put("document_number", g.get("document_number"));
        return StandInServer.toJson(r);
    }

    /** 库存：每日库存减去今天卖出的 */
    private Map<String, String> stock(Map<String, String> s) {
        Map<String, String> r = new LinkedHashMap<>();
        int daily = intParam(s.get("daily_inventory"), 0);
        int sold = intParam(s.get("sold"), 0);
        r.put("inventory", String.valueOf(Math.max(0, daily - sold)));
        r.put("daily_inventory", String.valueOf(daily));
        r.put("is_daily_inventory", s.get("is_daily_inventory"));
        r.put("total_inventory", String.valueOf(daily));
        r.put("sold_inventory", String.valueOf(sold));
        r.put("returned_inventory", s.get("returned"));
        return r;
    }

    private JsonObject goodsJson(Map<String, String> g) {
        JsonObject o = StandInServer.toJson(g);
        o.remove("seller");
        String third = g.get("th_c_id");
        String second = parentOf(third);
        String first = parentOf(second);
        o.addProperty("title", g.get("goods_name"));
        o.addProperty("o_c_id", first);
        o.addProperty("t_c_id", second);
        o.addProperty("one_name", titleOf(first));
        o.addProperty("two_name", titleOf(second));
        o.addProperty("three_name", titleOf(third));
        o.addProperty("first_level_classification_name", titleOf(first));
        o.addProperty("secondary_classification_name", titleOf(second));
        o.addProperty("third_level_classification_name", titleOf(third));
        o.addProperty("brand_name", brands.getOrDefault(g.get("brand_id"), ""));
        JsonArray list = new JsonArray();
        for (Map<String, String> s : skusOf(g.get("id"))) {
            JsonObject j = new JsonObject();
            for (String k : new String[] {"id", "num", "unit", "units", "price"}) {
                j.addProperty(k, s.get(k));
            }
            j.addProperty("inventory", stock(s).get("inventory"));
            j.addProperty("name", skuName(s));
            j.addProperty("name_price", skuName(s) + " ￥" + s.get("price"));
            list.add(j);
        }
        o.add("sku", list);
        return o;
    }

    private JsonObject skuDetail(Map<String, String> s) {
        Map<String, String> g = goods.get(s.get("goods_id"));
        JsonObject o = new JsonObject();
        o.addProperty("id", s.get("id"));
        o.addProperty("goods_id", g.get("id"));
        o.addProperty("minimum_packaging", g.get("minimum_packaging"));
        o.addProperty("minimum_packaging_unit", g.get("unit"));
        o.addProperty("max_unit", g.get("max_unit"));
        o.addProperty("deposit_unit", g.get("deposit_unit"));
        o.addProperty("is_deposit", g.get("is_deposit"));
        o.addProperty("deposit", g.get("deposit"));
        o.addProperty("deposit_name", g.getOrDefault("deposit_name", ""));
        o.addProperty("sku_name", skuName(s));
        o.addProperty("price", s.get("price"));
        o.addProperty("num", s.get("num"));
        o.addProperty("unit", s.get("unit"));
        o.addProperty("units", s.get("units"));
        return o;
    }

    private JsonObject changeSkuPrice(String phone, Map<String, String> params) {
        Map<String, String> s = ownSku(phone, params.get("sku_id"));
        if (s == null) {
            return StandInServer.fail("0", "规格不存在");
        }
        if (!isPrice(params.get("price")) || Double.parseDouble(params.get("price")) == 0) {
            return StandInServer.fail("0", "请输入正确的价格");
        }
        Map<String, String> g = goods.get(s.get("goods_id"));
        g.put("minimum_packaging", params.getOrDefault("minimum_packaging", g.get("minimum_packaging")));
        g.put("unit", params.getOrDefault("minimum_packaging_unit", g.get("unit")));
        g.put("max_unit", params.getOrDefault("max_unit", g.get("max_unit")));
        g.put("is_deposit", params.getOrDefault("is_deposit", g.get("is_deposit")));
        g.put("deposit", params.getOrDefault("deposit", g.get("deposit")));
        g.put("deposit_unit", params.getOrDefault("deposit_unit", g.get("deposit_unit")));
        s.put("price", money(Double.parseDouble(params.get("price"))));
        for (String k : new String[] {"num", "unit", "units"}) {
            if (params.get(k) != null && !params.get(k).isEmpty()) {
                s.put(k, params.get(k));
            }
        }
        return StandInServer.ok("修改成功", new JsonObject());
    }

    /** 页面传 2 下架（进待上架），1 上架 */
    private JsonObject changeStatus(String phone, String id, String status) {
        Map<String, String> s = ownSku(phone, id);
        if (s == null) {
            return StandInServer.fail("0", "商品不存在");
        }
        if ("2".equals(status) && s.get("status").equals("1")) {
            s.put("status", "3");
            return StandInServer.ok("下架成功", new JsonObject());
        }
        if ("1".equals(status) && s.get("status").equals("3")) {
            s.put("status", "1");
            return StandInServer.ok("上架成功", new JsonObject());
        }
        return StandInServer.fail("0", "当前状态不能这样操作");
    }

    private Map<String, String> ownGoods(String phone, String id) {
        Map<String, String> g = id == null ? null : goods.get(id);
        return g != null && phone.equals(g.get("seller")) ? g : null;
    }

    private Map<String, String> ownSku(String phone, String id) {
        Map<String, String> s = id == null ? null : skus.get(id);
        return s != null && ownGoods(phone, s.get("goods_id")) != null ? s : null;
    }

    private List<Map<String, String>> skusOf(String goodsId) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> s : skus.values()) {
            if (s.get("goods_id").equals(goodsId)) {
                list.add(s);
            }
        }
        return list;
    }

    /** 如 500g/袋 */
    private String skuName(Map<String, String> s) {
        return s.get("num") + units.getOrDefault(s.get("unit"), "") + "/" + units.getOrDefault(s.get("units"), "");
    }

    private static String firstCover(Map<String, String> g) {
        return g.get("cover").split(",")[0];
    }

    private String parentOf(String id) {
        Map<String, String> c = id == null ? null : categories.get(id);
        return c == null ? "" : c.get("parent");
    }

    private String titleOf(String id) {
        Map<String, String> c = categories.get(id);
        return c == null ? "" : c.get("title");
    }

    /** 同一三级类目下的最高售价 */
    private String topPrice(String category) {
        double top = 0;
        for (Map<String, String> s : skus.values()) {
            if (category.equals(goods.get(s.get("goods_id")).get("th_c_id")) && isPrice(s.get("price"))) {
                top = Math.max(top, Double.parseDouble(s.get("price")));
            }
        }
        return money(top);
    }

    private static boolean isPrice(String s) {
        return s != null && s.matches("\\d+(\\.\\d{1,2})?");
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    private static int intParam(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
