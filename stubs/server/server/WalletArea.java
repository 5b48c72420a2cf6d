// Part of the stand-in for the app's server (see StandInServer): the wallet, withdrawals, income and
// expense, pending entries, margin, deposit and bank cards.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * 钱包：每个商家一份余额（property）、提现中（withdrawal）、已提（withdrawn），
 * 以及列表 ledger（收支）、pending（待入账）、margin（保证金）、deposit（押金）、cards（银行卡）。
 * 初始数据 wallet.&lt;手机号&gt;.&lt;金额名&gt; 与 wallet.&lt;手机号&gt;.&lt;列表&gt;.&lt;编号&gt;.&lt;字段&gt;。
 */
public class WalletArea extends Area {

    static final class Wallet {
        final Map<String, String> sums = new HashMap<>();
        final Map<String, List<Map<String, String>>> lists = new HashMap<>();
        int nextId = 1;

        List<Map<String, String>> list(String name) {
            List<Map<String, String>> list = lists.get(name);
            if (list == null) {
                list = new ArrayList<>();
                lists.put(name, list);
            }
            return list;
        }

        BigDecimal sum(String name) {
            String value = sums.get(name);
            return value == null ? BigDecimal.ZERO : new BigDecimal(value);
        }

        Map<String, String> add(String list, Map<String, String> row) {
            row.put("id", String.valueOf(nextId++));
            list(list).add(row);
            return row;
        }

        Map<String, String> find(String list, String id) {
            for (Map<String, String> row : list(list)) {
                if (row.get("id").equals(id)) {
                    return row;
                }
            }
            return null;
        }
    }

    /** 按手机号 */
    public final Map<String, Wallet> wallets = new HashMap<>();

    @Override
    public void seed(Properties seed) {
        Map<String, TreeMap<Integer, Map<String, String>>> rows = new HashMap<>();
        for (String key : seed.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            if (!parts[0].equals("wallet")) {
                continue;
            }
            Wallet wallet = wallet(parts[1]);
            if (parts.length == 3) {
                wallet.sums.put(parts[2], seed.getProperty(key));
            } else if (parts.length == 5) {
                String listKey = parts[1] + "." + parts[2];
                if (!rows.containsKey(listKey)) {
                    rows.put(listKey, new TreeMap<Integer, Map<String, String>>());
                }
                int id = Integer.parseInt(parts[3]);
                Map<String, String> row = rows.get(listKey).get(id);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("id", parts[3]);
                    rows.get(listKey).put(id, row);
                }
                row.put(parts[4], seed.getProperty(key));
                wallet.nextId = Math.max(wallet.nextId, id + 1);
            }
        }
        for (Map.Entry<String, TreeMap<Integer, Map<String, String>>> e : rows.entrySet()) {
            String[] key = e.getKey().split("\\.");
            wallet(key[0]).list(key[1]).addAll(e.getValue().values());
        }
        for (StandInServer.Seller seller : server.sellers.values()) {
            sync(seller);
        }
    }

    Wallet wallet(String phone) {
        Wallet wallet = wallets.get(phone);
        if (wallet == null) {
            wallet = new Wallet();
            wallets.put(phone, wallet);
        }
        return wallet;
    }

    @Override
    public JsonObject answer(String path, StandInServer.Seller seller, Map<String, String> params) {
        JsonObject answer = answer(path, seller, wallet(seller.phone), params);
        if (answer != null) {
            sync(seller);
        }
        return answer;
    }

    private JsonObject answer(String path, StandInServer.Seller seller, Wallet w, Map<String, String> params) {
        switch (path) {
            case "shop/myWallet": {
                JsonObject data = new JsonObject();
                data.addProperty("shop_name", String.valueOf(seller.shop.get("shop_name")));
                data.addProperty("property", money(w.sum("property")));
                data.addProperty("deposit_pending", money(total(w, "pending", "price")));
                data.addProperty("withdrawal", money(w.sum("withdrawal")));
                data.addProperty("withdrawn", money(w.sum("withdrawn")));
                data.addProperty("bond", money(bond(w)));
                data.addProperty("deposit", money(total(w, "deposit", "deposit")));
                return StandInServer.ok("获取成功", data);
            }
            case "shop/bankCardList": {
                JsonArray list = new JsonArray();
                for (Map<String, String> card : w.list("cards")) {
                    JsonObject json = StandInServer.toJson(card);
                    // 提现时选卡的弹窗按 status 200 和下面这些键读
                    json.addProperty("shop_bank_card_id", card.get("id"));
                    json.addProperty("bank_card_id", card.get("id"));
                    json.addProperty("bank_name", card.get("opening_bank"));
                    json.addProperty("branch_name", card.get("opening_bank"));
                    json.addProperty("card_account_name", card.get("account_holder"));
                    json.addProperty("card_account", card.get("card_number"));
                    list.add(json);
                }
                JsonObject ok = StandInServer.ok("获取成功", list);
                ok.addProperty("status", "200");
                return ok;
            }
            case "shop/addBankCard":
            case "shop/editBankCard": {
                Map<String, String> card = new LinkedHashMap<>();
                if (path.equals("shop/editBankCard")) {
                    card = w.find("cards", String.valueOf(params.get("id")));
                    if (card == null) {
                        return StandInServer.fail("0", "银行卡不存在");
                    }
                }
                for (String key : new String[] {"account_holder", "card_number", "opening_bank"}) {
                    if (isEmpty(params.get(key))) {
                        return StandInServer.fail("0", "请填写完整的银行卡信息");
                    }
                }
                card.put("account_holder", params.get("account_holder"));
                card.put("card_number", params.get("card_number").replaceAll("\\s+", ""));
                card.put("opening_bank", params.get("opening_bank"));
                if (!card.containsKey("id")) {
                    w.add("cards", card);
                    return StandInServer.ok("添加成功", new JsonObject());
                }
                return StandInServer.ok("修改成功", new JsonObject());
            }
            case "shop/delBankCard": {
                Map<String, String> card = w.find("cards", String.valueOf(params.get("id")));
                if (card == null) {
                    return StandInServer.fail("0", "银行卡不存在");
                }
                w.list("cards").remove(card);
                return StandInServer.ok("删除成功", new JsonObject());
            }
            case "shop/withdraw":
                return withdraw(w, params);
            case "shop/shopDetail":
                return shopDetail(w, String.valueOf(params.get("month")), String.valueOf(params.get("type")));
            case "shop/pending":
                return page(w.list("pending"), params);
            case "shop/marginDetail":
                return page(w.list("margin"), params);
            case "shop/depositDetail":
                return page(w.list("deposit"), params);
            default:
                return null;
        }
    }

    private JsonObject withdraw(Wallet w, Map<String, String> params) {
        Map<String, String> card = w.find("cards", String.valueOf(params.get("card_id")));
        if (card == null) {
            return StandInServer.fail("0", "请选择提现银行卡");
        }
        BigDecimal amount;
        try {
            amount = new BigDecimal(params.get("money"));
        } catch (RuntimeException e) {
            return StandInServer.fail("0", "请输入正确的提现金额");
        }
        if (amount.signum() <= 0) {
            return StandInServer.fail("0", "请输入正确的提现金额");
        }
        if (amount.compareTo(w.sum("property")) > 0) {
            return StandInServer.fail("0", "提现金额不能大于可提现余额");
        }
        w.sums.put("property", money(w.sum("property").subtract(amount)));
        w.sums.put("withdrawal", money(w.sum("withdrawal").add(amount)));
        String number = card.get("card_number");
        Map<String, String> row = new LinkedHashMap<>();
        row.put("title", "提现至" + card.get("opening_bank") + "（" + number.substring(Math.max(0, number.length() - 4)) + "）");
        row.put("created_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.put("money", money(amount));
        row.put("type", "2");
        row.put("details_type", "5");
        row.put("note", "");
        w.add("ledger", row);
        return StandInServer.ok("提现申请已提交", new JsonObject());
    }

    /** type 1 全部、2 收入、3 支出、4 退款、5 提现；合计按整月 */
    private JsonObject shopDetail(Wallet w, String month, String type) {
        List<Map<String, String>> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenses = BigDecimal.ZERO;
        for (Map<String, String> row : w.list("ledger")) {
            if (!row.get("created_time").startsWith(month)) {
                continue;
            }
            boolean isIncome = row.get("type").equals("1");
            if (isIncome) {
                income = income.add(new BigDecimal(row.get("money")));
            } else {
                expenses = expenses.add(new BigDecimal(row.get("money")));
            }
            if (type.equals("1") || type.equals("2") && isIncome || type.equals("3") && !isIncome
                    || type.equals("4") && row.get("details_type").equals("4")
                    || type.equals("5") && row.get("details_type").equals("5")) {
                rows.add(row);
            }
        }
        rows.sort(new Comparator<Map<String, String>>() {
            @Override
            public int compare(Map<String, String> a, Map<String, String> b) {
                return b.get("created_time").compareTo(a.get("created_time"));
            }
        });
        JsonObject data = new JsonObject();
        data.addProperty("total_income", money(income));
        data.addProperty("expenses", money(expenses));
        data.add("list", array(rows));
        return StandInServer.ok("获取成功", data);
    }

    /** data.data 为这一页 */
    private static JsonObject page(List<Map<String, String>> all, Map<String, String> params) {
        int page = number(params.get("page"), 1);
        int size = number(params.get("page_size"), 10);
        int from = Math.max(0, (page - 1) * size);
        JsonObject data = new JsonObject();
        data.add("data", array(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        data.addProperty("total", String.valueOf(all.size()));
        return StandInServer.ok("获取成功", data);
    }

    /** 我的页签的资产、保证金、银行卡数、可提现跟随钱包 */
    private void sync(StandInServer.Seller seller) {
        Wallet w = wallet(seller.phone);
        seller.shop.put("property", money(w.sum("property")));
        seller.shop.put("bond", money(bond(w)));
        seller.shop.put("bank_card_num", String.valueOf(w.list("cards").size()));
        seller.shop.put("withdrawal_amount", money(w.sum("property")));
    }

    /** 保证金：type 1 缴纳，其余为取出 */
    private static BigDecimal bond(Wallet w) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> row : w.list("margin")) {
            BigDecimal money = new BigDecimal(row.get("money"));
            sum = row.get("type").equals("1") ? sum.add(money) : sum.subtract(money);
        }
        return sum;
    }

    /** 列表中 field 的合计，跳过不是金额的值（如“已退款”） */
    private static BigDecimal total(Wallet w, String list, String field) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> row : w.list(list)) {
            try {
                sum = sum.add(new BigDecimal(row.get(field)));
            } catch (RuntimeException e) {
                // 不计入
            }
        }
        return sum;
    }

    private static JsonArray array(List<Map<String, String>> rows) {
        JsonArray array = new JsonArray();
        for (Map<String, String> row : rows) {
            array.add(StandInServer.toJson(row));
        }
        return array;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static int number(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
