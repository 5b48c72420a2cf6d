// Part of the stand-in for the app's server (see StandInServer): the settle-in application (入驻).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * 入驻申请：三级经营品类 index/category，店铺已选品类 shop/category（来自店铺信息的 class_ids），
 * 提交申请 shop/settled（存进店铺信息，状态改为 "1" 审核中）。
 */
public class SettleArea extends Area {
    /** 提交时不可为空的字段，与三步表单的检查一致 */
    static final String[] REQUIRED = {"city", "superintendent", "contact_number", "class_ids", "address", "shop_name",
            "shop_logo", "invoice_type", "business_license", "credit_code", "unit_name", "company_registered_address",
            "license_validity_period", "identity_card_straight", "identity_card_reverse_side", "full_name", "id_number",
            "corporate_phone_number", "term_of_validity"};

    /** 品类：id → {上级 id, 名称}，上级为 "0" 的是一级 */
    final Map<String, String[]> categories = new LinkedHashMap<>();

    @Override
    public void seed(Properties seed) {
        Map<Integer, String[]> byId = new TreeMap<>();
        for (String key : seed.stringPropertyNames()) {
            if (key.startsWith("settle.category.")) {
                byId.put(Integer.valueOf(key.substring("settle.category.".length())), seed.getProperty(key).split("\\|", 2));
            }
        }
        for (Map.Entry<Integer, String[]> e : byId.entrySet()) {
            categories.put(String.valueOf(e.getKey()), e.getValue());
        }
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        switch (path) {
            case "index/category":
                return StandInServer.ok("获取成功", children("0"));
            case "shop/category": {
                JsonArray list = new JsonArray();
                String ids = seller.shop.get("class_ids");
                for (String id : ids == null ? new String[0] : ids.split(",")) {
                    if (categories.containsKey(id.trim())) {
                        JsonObject row = new JsonObject();
                        row.addProperty("id", id.trim());
                        row.addProperty("class_id", id.trim());
                        row.addProperty("title", titlePath(id.trim()));
                        list.add(row);
                    }
                }
                return StandInServer.ok("获取成功", list);
            }
            case "shop/settled":
                return settle(seller, params);
            default:
                return null;
        }
    }

    private JsonObject settle(StandInServer.Seller seller, Map<String, String> params) {
        for (String key : REQUIRED) {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty() || value.equals("null")) {
                return StandInServer.fail("0", "请填写完整的入驻信息");
            }
        }
        for (String id : params.get("class_ids").split(",")) {
            if (!categories.containsKey(id.trim())) {
                return StandInServer.fail("0", "经营品类不存在");
            }
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (!e.getKey().equals("token") && !e.getKey().equals("type")) {
                seller.shop.put(e.getKey(), e.getValue());
            }
        }
        // 提交后进入审核
        seller.shop.put("status", "1");
        seller.shop.put("reject_reason", "");
        return StandInServer.ok("提交成功", new JsonObject());
    }

    /** 上级为 pid 的品类，每项带 children（最末一级为空数组） */
    private JsonArray children(String pid) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, String[]> e : categories.entrySet()) {
            if (e.getValue()[0].equals(pid)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", e.getKey());
                row.addProperty("pid", pid);
                row.addProperty("title", e.getValue()[1]);
                row.add("children", children(e.getKey()));
                list.add(row);
            }
        }
        return list;
    }

    /** "一级/二级/三级" */
    private String titlePath(String id) {
        String[] category = categories.get(id);
        return category[0].equals("0") || !categories.containsKey(category[0]) ? category[1] : titlePath(category[0]) + "/" + category[1];
    }
}
