// Part of the stand-in for the app's server (see StandInServer): the mine tab's endpoints (shop
// details, qualifications, categories, warehouse, account, feedback, help, agreements).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * 我的：店铺资料的修改写进 seller.shop（shop/getShopInfo 读它）；经营品类、代仓、反馈按手机号存；
 * 帮助、协议与指南取自初始数据 mine.*。
 */
public class MineArea extends Area {
    private static final Logger LOG = Logger.getLogger("MineArea");
    private final SecureRandom random = new SecureRandom();

    /** 手机号 → 代仓信息 */
    public final Map<String, Map<String, String>> warehouses = new HashMap<>();
    /** 手机号 → 提交的意见反馈 */
    public final Map<String, List<Map<String, String>>> feedback = new HashMap<>();
    /** 帮助分类 id → 分类名 */
    public final Map<String, String> helpClasses = new TreeMap<>();
    /** 帮助问题 id → class、title、content */
    public final Map<String, Map<String, String>> helps = new TreeMap<>();
    /** 协议与指南：user_agreement、user_agreements、service_agreement、description、platform_rules、guide */
    public final Map<String, String> documents = new LinkedHashMap<>();

    @Override
    public void seed(Properties p) {
        for (String key : new java.util.TreeSet<>(p.stringPropertyNames())) {
            String[] parts = key.split("\\.", 4);
            String value = p.getProperty(key);
            if (!parts[0].equals("mine") || parts.length < 3) {
                continue;
            }
            StandInServer.Seller seller = sellerById(parts[2]);
            if (parts[1].equals("shop") && parts.length == 4 && seller != null) {
                seller.shop.put(parts[3], value);
            } else if (parts[1].equals("warehouse") && parts.length == 4 && seller != null) {
                warehouses.computeIfAbsent(seller.phone, k -> new LinkedHashMap<>()).put(parts[3], value);
            } else if (parts[1].equals("helpclass")) {
                helpClasses.put(parts[2], value);
            } else if (parts[1].equals("help") && parts.length == 4) {
                helps.computeIfAbsent(parts[2], k -> new LinkedHashMap<>()).put(parts[3], value);
            } else if (parts[1].equals("doc")) {
                documents.put(parts[2], value);
            }
        }
    }

    private StandInServer.Seller sellerById(String id) {
        for (StandInServer.Seller seller : server.sellers.values()) {
            if (id.equals(seller.shop.get("id"))) {
                return seller;
            }
        }
        return null;
    }

    /** 协议与指南（不需登录）：index/agreement_merchant、index/guide */
    public static JsonObject document(StandInServer server, String path) {
        for (Area area : server.areas) {
            if (area instanceof MineArea) {
                Map<String, String> docs = ((MineArea) area).documents;
                JsonObject data = new JsonObject();
                for (Map.Entry<String, String> e : docs.entrySet()) {
                    if (path.equals("index/guide") == e.getKey().equals("guide")) {
                        data.addProperty(e.getKey(), e.getValue());
                    }
                }
                return StandInServer.ok("获取成功", data);
            }
        }
        return StandInServer.fail("0", "接口不存在: " + path);
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        switch (path) {
            case "shop/editShopInfo":
                return edit(seller, params, "shop_name", "shop_logo", "invoice_type");
            case "shop/editLegalPerson":
                return edit(seller, params, "identity_card_straight", "identity_card_reverse_side", "full_name",
                        "id_number", "corporate_phone_number", "term_of_validity");
            case "shop/editPrincipal":
                return edit(seller, params, "superintendent", "contact_number");
            case "shop/editQualification":
                return edit(seller, params, "business_license", "credit_code", "unit_name",
                        "company_registered_address", "license_validity_period");
            case "shop/editBusinessStatus":
                return edit(seller, params, "business_status");
            case "shop/editCityInfo":
                return edit(seller, params, "city", "p_name", "c_name", "d_name", "address", "longitude", "latitude");
            case "shop/addCategory": {
                List<String> mine = categoriesOf(seller);
                for (String id : String.valueOf(params.get("ids")).split(",")) {
                    if (!categoryExists(id)) {
                        return StandInServer.fail("0", "品类不存在");
                    }
                }
                for (String id : params.get("ids").split(",")) {
                    if (!mine.contains(id)) {
                        mine.add(id);
                    }
                }
                seller.shop.put("class_ids", String.join(",", mine));
                return StandInServer.ok("添加成功", new JsonObject());
            }
            case "shop/delCategory": {
                List<String> mine = categoriesOf(seller);
                if (!mine.remove(params.get("id"))) {
                    return StandInServer.fail("0", "品类不存在");
                }
                seller.shop.put("class_ids", String.join(",", mine));
                return StandInServer.ok("删除成功", new JsonObject());
            }
            case "shop/getMyWarehouse": {
                Map<String, String> warehouse = warehouses.get(seller.phone);
                if (warehouse == null) {
                    return StandInServer.fail("0", "暂未开通代仓服务");
                }
                JsonObject data = StandInServer.toJson(warehouse);
                data.addProperty("shop_address", String.valueOf(seller.shop.get("address")));
                return StandInServer.ok("获取成功", data);
            }
            case "shop/logOut":
                server.tokens.values().removeIf(seller.phone::equals);
                return StandInServer.ok("已退出", new JsonObject());
            case "shop/editShopPwd":
                if (seller.password == null || !seller.password.equals(params.get("old_pwd"))) {
                    return StandInServer.fail("0", "原密码错误");
                }
                seller.password = params.get("new_pwd");
                return StandInServer.ok("修改成功", new JsonObject());
            case "shop/send": {
                String tel = params.get("tel");
                if (tel == null || !tel.matches("1\\d{10}")) {
                    return StandInServer.fail("0", "请输入正确的手机号");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                server.codes.put(tel, code);
                LOG.info("verification code for " + tel + ": " + code);
                return StandInServer.ok("验证码已发送", new JsonObject());
            }
            case "shop/verifyCode":
                if (!seller.phone.equals(params.get("tel"))) {
                    return StandInServer.fail("0", "请输入当前账号的手机号");
                }
                if (!useCode(params.get("tel"), params.get("code"))) {
                    return StandInServer.fail("0", "验证码错误");
                }
                return StandInServer.ok("验证成功", new JsonObject());
            case "shop/editShopTel":
                return changePhone(seller, params.get("tel"), params.get("code"));
            case "shop/feedback": {
                Map<String, String> entry = new LinkedHashMap<>();
                entry.put("contact_information", params.get("contact_information"));
                entry.put("content", params.get("content"));
                entry.put("pic", params.get("pic"));
                feedback.computeIfAbsent(seller.phone, k -> new ArrayList<>()).add(entry);
                return StandInServer.ok("提交成功", new JsonObject());
            }
            case "shop/help": {
                JsonArray list = new JsonArray();
                for (Map.Entry<String, String> c : helpClasses.entrySet()) {
                    JsonArray questions = new JsonArray();
                    for (Map.Entry<String, Map<String, String>> h : helps.entrySet()) {
                        if (c.getKey().equals(h.getValue().get("class"))) {
                            JsonObject q = new JsonObject();
                            q.addProperty("id", h.getKey());
                            q.addProperty("title", h.getValue().get("title"));
                            questions.add(q);
                        }
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("id", c.getKey());
                    item.addProperty("class_name", c.getValue());
                    item.add("list", questions);
                    list.add(item);
                }
                return StandInServer.ok("获取成功", list);
            }
            case "shop/help_detail": {
                Map<String, String> help = helps.get(params.get("id"));
                if (help == null) {
                    return StandInServer.fail("0", "问题不存在");
                }
                return StandInServer.ok("获取成功", StandInServer.toJson(help));
            }
            default:
                return null;
        }
    }

    /** 把给出的字段写进店铺信息 */
    private JsonObject edit(StandInServer.Seller seller, Map<String, String> params, String... keys) {
        for (String key : keys) {
            if (params.containsKey(key)) {
                seller.shop.put(key, params.get(key));
            }
        }
        return StandInServer.ok("保存成功", new JsonObject());
    }

    /** 经营品类在 seller.shop 的 class_ids 里（入驻时填的），品类树由 SettleArea 的 index/category 给出 */
    private List<String> categoriesOf(StandInServer.Seller seller) {
        List<String> ids = new ArrayList<>();
        String value = seller.shop.get("class_ids");
        for (String id : value == null ? new String[0] : value.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private boolean categoryExists(String id) {
        for (Area area : server.areas) {
            if (area instanceof SettleArea && ((SettleArea) area).categories.containsKey(id)) {
                return true;
            }
        }
        return false;
    }

    /** 验证码用过即失效 */
    private boolean useCode(String tel, String code) {
        if (tel == null || code == null || !code.equals(server.codes.get(tel))) {
            return false;
        }
        server.codes.remove(tel);
        return true;
    }

    /** 账号搬到新手机号：sellers 的键、店铺的 tel、token 与本块按手机号存的数据一起改 */
    private JsonObject changePhone(StandInServer.Seller seller, String tel, String code) {
        if (tel == null || server.sellers.containsKey(tel)) {
            return StandInServer.fail("0", "该手机号已注册");
        }
        if (!useCode(tel, code)) {
            return StandInServer.fail("0", "验证码错误");
        }
        String old = seller.phone;
        server.sellers.remove(old);
        seller.phone = tel;
        seller.shop.put("tel", tel);
        server.sellers.put(tel, seller);
        server.tokens.replaceAll((token, phone) -> phone.equals(old) ? tel : phone);
        for (Map<String, ?> byPhone : java.util.Arrays.<Map<String, ?>>asList(warehouses, feedback)) {
            move(byPhone, old, tel);
        }
        return StandInServer.ok("修改成功", new JsonObject());
    }

    private static <V> void move(Map<String, V> byPhone, String from, String to) {
        if (byPhone.containsKey(from)) {
            byPhone.put(to, byPhone.remove(from));
        }
    }
}
