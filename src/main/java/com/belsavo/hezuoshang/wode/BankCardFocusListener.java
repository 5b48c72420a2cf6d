/*
 * Fills the bank-name field of BianjiYinhangkaAty from the card number once the user leaves the
 * card-number field. The number is first checked with CardValidator, and an invalid one raises a
 * short toast and leaves the bank field untouched. A valid one has its spaces and hyphens removed.
 * It is matched by its first six digits and, failing that, by its first four. The matched bank
 * name, or an unknown-bank placeholder, is written into etYinhang.
 */
package com.belsavo.hezuoshang.wode;

import android.widget.Toast;

import app.device.BankInfo;
import app.validation.CardValidator;

import java.util.HashMap;

/**
 * 银行卡号失焦回调：输入卡号后自动识别并填充银行名称
 */
public final class BankCardFocusListener implements android.view.View.OnFocusChangeListener {
    /**
     * Activity whose etKahao text is read and whose etYinhang text is set.
     */
    public final BianjiYinhangkaAty activity;

    public BankCardFocusListener(BianjiYinhangkaAty activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        // Runs only on focus loss, so typing in the field never starts a lookup.
        if (!hasFocus) {
            BianjiYinhangkaAty activity = this.activity;
            if (!CardValidator.isValidCardNumber(activity.etKahao.getText().toString())) {
                Toast.makeText(activity.context, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
                return;
            }
            String cardNumber = activity.etKahao.getText().toString();
            BankInfo bankInfo;
            if (!CardValidator.isValidCardNumber(cardNumber)) {
                bankInfo = new BankInfo("未知", "无效卡号", null, 1);
            } else {
                // 按卡号前 6 位（BIN）识别发卡行
                String bin = cardNumber.replaceAll("[\\s-]+", "").substring(0, 6);
                // Each value holds three strings that are passed in order to BankInfo, and the
                // table is built anew on every lookup. Example: "6222 0212 3456 7890" becomes
                // "6222021234567890", the key is "622202", and etYinhang receives 中国工商银行.
                HashMap<String, String[]> binMap = new HashMap<>();
                binMap.put("622202", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("622203", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("622208", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("621225", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("621226", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("621227", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("621288", new String[]{"中国工商银行", "ICBC", "储蓄卡"});
                binMap.put("625858", new String[]{"中国工商银行", "ICBC", "信用卡"});
                binMap.put("625859", new String[]{"中国工商银行", "ICBC", "信用卡"});
                binMap.put("625860", new String[]{"中国工商银行", "ICBC", "信用卡"});
                binMap.put("621700", new String[]{"中国建设银行", "CCB", "储蓄卡"});
                binMap.put("621081", new String[]{"中国建设银行", "CCB", "储蓄卡"});
                binMap.put("622700", new String[]{"中国建设银行", "CCB", "储蓄卡"});
                binMap.put("622280", new String[]{"中国建设银行", "CCB", "储蓄卡"});
                binMap.put("625964", new String[]{"中国建设银行", "CCB", "信用卡"});
                binMap.put("625965", new String[]{"中国建设银行", "CCB", "信用卡"});
                binMap.put("622848", new String[]{"中国农业银行", "ABC", "储蓄卡"});
                binMap.put("622849", new String[]{"中国农业银行", "ABC", "储蓄卡"});
                binMap.put("623052", new String[]{"中国农业银行", "ABC", "储蓄卡"});
                binMap.put("621336", new String[]{"中国农业银行", "ABC", "储蓄卡"});
                binMap.put("621660", new String[]{"中国银行", "BOC", "储蓄卡"});
                binMap.put("621661", new String[]{"中国银行", "BOC", "储蓄卡"});
                binMap.put("621663", new String[]{"中国银行", "BOC", "储蓄卡"});
                binMap.put("621667", new String[]{"中国银行", "BOC", "储蓄卡"});
                binMap.put("621668", new String[]{"中国银行", "BOC", "储蓄卡"});
                binMap.put("621059", new String[]{"交通银行", "BOCOM", "储蓄卡"});
                binMap.put("622260", new String[]{"交通银行", "BOCOM", "储蓄卡"});
                binMap.put("622262", new String[]{"交通银行", "BOCOM", "储蓄卡"});
                binMap.put("621485", new String[]{"招商银行", "CMB", "储蓄卡"});
                binMap.put("621486", new String[]{"招商银行", "CMB", "储蓄卡"});
                binMap.put("622588", new String[]{"招商银行", "CMB", "储蓄卡"});
                binMap.put("622609", new String[]{"招商银行", "CMB", "储蓄卡"});
                binMap.put("622575", new String[]{"招商银行", "CMB", "信用卡"});
                binMap.put("622576", new String[]{"招商银行", "CMB", "信用卡"});
                binMap.put("621768", new String[]{"中信银行", "CITIC", "储蓄卡"});
                binMap.put("621771", new String[]{"中信银行", "CITIC", "储蓄卡"});
                binMap.put("621773", new String[]{"中信银行", "CITIC", "储蓄卡"});
                binMap.put("622622", new String[]{"民生银行", "CMBC", "储蓄卡"});
                binMap.put("621691", new String[]{"民生银行", "CMBC", "储蓄卡"});
                binMap.put("622663", new String[]{"光大银行", "CEB", "储蓄卡"});
                binMap.put("622664", new String[]{"光大银行", "CEB", "储蓄卡"});
                binMap.put("622665", new String[]{"光大银行", "CEB", "储蓄卡"});
                binMap.put("622666", new String[]{"光大银行", "CEB", "储蓄卡"});
                binMap.put("622670", new String[]{"光大银行", "CEB", "储蓄卡"});
                binMap.put("621351", new String[]{"浦发银行", "SPDB", "储蓄卡"});
                binMap.put("621792", new String[]{"浦发银行", "SPDB", "储蓄卡"});
                binMap.put("621098", new String[]{"邮政储蓄银行", "PSBC", "储蓄卡"});
                binMap.put("622150", new String[]{"邮政储蓄银行", "PSBC", "储蓄卡"});
                binMap.put("622151", new String[]{"邮政储蓄银行", "PSBC", "储蓄卡"});
                // A hit copies the three strings into BankInfo; a miss falls through to the
                // four-digit table.
                if (binMap.containsKey(bin)) {
                    String[] info = binMap.get(bin);
                    bankInfo = new BankInfo(info[0], info[1], info[2], 1);
                } else {
                    // 6 位未命中时按前 4 位识别
                    String shortBin = bin.substring(0, 4);
                    // Example: "6225 1234 5678 9012" gives the key "622512", which is absent from
                    // the six-digit table, so shortBin "6225" selects the 中国工商银行 credit-card
                    // entry.
                    HashMap<String, String[]> shortBinMap = new HashMap<>();
                    shortBinMap.put("6225", new String[]{"中国工商银行", "ICBC", "信用卡"});
                    shortBinMap.put("6226", new String[]{"中国工商银行", "ICBC", "信用卡"});
                    shortBinMap.put("6227", new String[]{"中国建设银行", "CCB", "储蓄卡"});
                    shortBinMap.put("6230", new String[]{"中国农业银行", "ABC", "储蓄卡"});
                    if (shortBinMap.containsKey(shortBin)) {
                        String[] info = shortBinMap.get(shortBin);
                        bankInfo = new BankInfo(info[0], info[1], info[2], 1);
                    } else {
                        // When neither table matches, the field shows the unknown-bank name
                        // instead of keeping its old text.
                        bankInfo = new BankInfo("未知银行", "UNKNOWN", "未知卡类型", 1);
                    }
                }
            }
            // Only bankName is read from BankInfo; the code and card-type strings are not shown by
            // this listener.
            activity.etYinhang.setText(bankInfo.bankName);
        }
    }
}
