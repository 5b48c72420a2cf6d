/*
 * Fills QianbaoAty's wallet screen from two HTTP replies, and kind picks the branch. Each branch
 * acts only when there is no error and code is "1". Kind 0 keeps the data map in withdrawParams
 * and copies its amounts into the text views. Kind 1 and any other kind take the first entry of
 * the data list as the bank card: a new BankCardBean with id, card_number and opening_bank.
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.bean.BankCardBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.http.HttpCallback;
import app.util.AppUtils;

public final class QianbaoResultCallback extends HttpCallback {
    public final int kind;
    public final QianbaoAty activity;

    public QianbaoResultCallback(QianbaoAty activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response, Exception error) {
        HashMap result;
        ArrayList list;
        Map item;
        String text;
        BankCardBean bean;
        switch(this.kind) {
            case 0:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        QianbaoAty wallet = this.activity;
                        // Kept on the activity, so the map stays readable after this callback
                        // returns.
                        wallet.withdrawParams = AppUtils.parseJsonMap((String)result.get("data"));
                        text = (String)wallet.withdrawParams.get("shop_name");
                        StringBuilder builder = new StringBuilder();
                        builder.append(text);
                        builder.append("的钱包");
                        // For shop_name "A" the title reads "A的钱包". A missing name puts the text
                        // "null" in front of the suffix.
                        wallet.tvName.setText(builder.toString());
                        // Each value is cast to CharSequence, so a field that arrives as a
                        // non-string type would throw ClassCastException here.
                        wallet.tvZichan.setText((CharSequence)wallet.withdrawParams.get("property"));
                        wallet.tvDaishouru.setText((CharSequence)wallet.withdrawParams.get("deposit_pending"));
                        wallet.tvTixianzhong.setText((CharSequence)wallet.withdrawParams.get("withdrawal"));
                        wallet.tvYiti.setText((CharSequence)wallet.withdrawParams.get("withdrawn"));
                        wallet.tvBaozhengjin.setText((CharSequence)wallet.withdrawParams.get("bond"));
                        wallet.tvYajin.setText((CharSequence)wallet.withdrawParams.get("deposit"));
                    }
                    break;
                }

                return;
            case 1:
            default:
                if (error == null) {
                    result = AppUtils.parseJsonMap(response);
                    text = (String)result.get("code");
                    if (text.equals("1")) {
                        // A null or empty list, both checked below, keeps the earlier bankCard.
                        list = AppUtils.parseJsonMapList((String)result.get("data"));
                        // the first card is used
                        if (list != null && list.size() > 0) {
                            item = (Map)list.get(0);
                            bean = new BankCardBean();
                            QianbaoAty aty = this.activity;
                            // The new bean is set on the activity before its fields are filled.
                            // The setters then go through aty.bankCard, which is the same object
                            // as bean.
                            aty.bankCard = bean;
                            text = (String)item.get("id");
                            bean.setId(text);
                            aty.bankCard.setNum((String)item.get("card_number"));
                            aty.bankCard.setName((String)item.get("opening_bank"));
                        }
                    }
                    break;
                }

                return;
        }

    }
}
