/*
 * Applies a commission response to one GuigeAdapter row. On success it stores income, kickback and
 * commission_rate in the row map at the holder's position and shows income and commission on the
 * row's labels.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.TextUtils;
import android.widget.EditText;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseViewHolder;

import app.util.AppUtils;
import app.http.HttpCallback;

import java.util.HashMap;
import java.util.Map;

public final class CommissionCallback extends HttpCallback {
    public final GuigeAdapter adapter;
    public final EditText input;
    public final BaseViewHolder holder;

    public CommissionCallback(GuigeAdapter guigeAdapter, EditText editText, BaseViewHolder baseViewHolder) {
        super();
        this.adapter = guigeAdapter;
        this.input = editText;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onResponse(String str, Exception exc) {
        // A failed request changes nothing.
        if (exc == null) {
            HashMap parseJsonMap = AppUtils.parseJsonMap(str);
            // The input is checked when the response arrives. If the user has cleared it
            // meanwhile, placeholders win whatever the response code is.
            if (TextUtils.isEmpty(this.input.getEditableText().toString())) {
                this.holder.setText(R.id.tv_yuji, "预计收入￥--");
                this.holder.setText(R.id.tv_yongjin, "佣金额￥--");
            } else if (((String) parseJsonMap.get("code")).equals("1")) {
                // The position is read now, so the values go to whichever row the holder is bound
                // to at response time.
                HashMap parseJsonMap2 = AppUtils.parseJsonMap((String) parseJsonMap.get("data"));
                ((Map) this.adapter.getData().get(this.holder.getPosition())).put("yuji", (String) parseJsonMap2.get("income"));
                ((Map) this.adapter.getData().get(this.holder.getPosition())).put("yongjin", (String) parseJsonMap2.get("kickback"));
                ((Map) this.adapter.getData().get(this.holder.getPosition())).put("bili", (String) parseJsonMap2.get("commission_rate"));
                this.holder.setText(R.id.tv_yuji, "预计收入￥" + ((String) parseJsonMap2.get("income")));
                this.holder.setText(R.id.tv_yongjin, "佣金额￥" + ((String) parseJsonMap2.get("kickback")));
            }
        }
    }
}
