/*
 * Reacts to edits in the price form, and the mode fixed at construction decides which rule
 * applies. Modes 0 and 1 ask for commission on the new price, and mode 1 also recomputes the unit
 * price. Mode 2 recomputes the unit price. Any other mode works back from unit price and spec
 * quantity to the total price, and warns when a unit price is typed before the spec quantity. The
 * focus checks make modes 1 and 3 act only on typing in the focused field, not on text set from
 * code while another field has focus.
 */
package com.belsavo.hezuoshang.shouye;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import com.luck.picture.lib.utils.ToastUtils;

import numeric.NumberUtils;
import app.util.AppUtils;

public final class GaiJiaGeTextWatcher implements TextWatcher {
    public final int mode;
    public final GaiJiaGeAty activity;

    public GaiJiaGeTextWatcher(GaiJiaGeAty gaiJiaGeAty, int mode) {
        this.mode = mode;
        this.activity = gaiJiaGeAty;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (TextUtils.isEmpty(editable)) {
                    this.activity.tvYuji.setText("预计收入￥--");
                    this.activity.tvYongjin.setText("佣金额￥--");
                    return;
                }
                GaiJiaGeAty gaiJiaGeAty = this.activity;
                gaiJiaGeAty.getCommission(gaiJiaGeAty.goodsId, editable.toString());
                return;
            case 1:
                // Skips the whole branch unless etJiage has focus, so price text set from code, as
                // in the reverse calculation below, does not trigger it.
                if (this.activity.etJiage.hasFocus()) {
                    if (TextUtils.isEmpty(editable)) {
                        this.activity.tvYuji.setText("预计收入￥--");
                        this.activity.tvYongjin.setText("佣金额￥--");
                    } else {
                        GaiJiaGeAty gaiJiaGeAty2 = this.activity;
                        GaiJiaGeAty.updateUnitPrice(gaiJiaGeAty2, gaiJiaGeAty2.etJiage, gaiJiaGeAty2.etGuige, gaiJiaGeAty2.etDanjia, gaiJiaGeAty2.tvDanjiaUnit, gaiJiaGeAty2.tvKuang2.getText().toString());
                        GaiJiaGeAty gaiJiaGeAty3 = this.activity;
                        gaiJiaGeAty3.getCommission(gaiJiaGeAty3.goodsId, editable.toString());
                    }
                }
                return;
            case 2:
                GaiJiaGeAty gaiJiaGeAty4 = this.activity;
                GaiJiaGeAty.updateUnitPrice(gaiJiaGeAty4, gaiJiaGeAty4.etJiage, gaiJiaGeAty4.etGuige, gaiJiaGeAty4.etDanjia, gaiJiaGeAty4.tvDanjiaUnit, gaiJiaGeAty4.tvKuang2.getText().toString());
                return;
            default:
                if (this.activity.etDanjia.hasFocus()) {
                    GaiJiaGeAty gaiJiaGeAty5 = this.activity;
                    TextView textView = gaiJiaGeAty5.etJiage;
                    TextView textView2 = gaiJiaGeAty5.etGuige;
                    TextView textView3 = gaiJiaGeAty5.etDanjia;
                    String charSequence = gaiJiaGeAty5.tvKuang2.getText().toString();
                    // Needs both the spec quantity and the unit price; if either is empty, nothing
                    // changes.
                    if (charSequence == null || TextUtils.isEmpty(textView3.getEditableText()) || TextUtils.isEmpty(textView2.getEditableText())) {
                        return;
                    }
                    // Nothing happens while the spec or unit price text does not parse as a number.
                    double parseDouble;
                    double unitPrice;
                    try {
                        parseDouble = Double.parseDouble(textView2.getEditableText().toString());
                        unitPrice = Double.parseDouble(textView3.getEditableText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Convert the spec quantity into jin (500 g)
                    if (charSequence.equals("公斤") || charSequence.contains("kg")) {
                        parseDouble *= 2.0d;
                    } else if (charSequence.contains("g")) {
                        parseDouble /= 500.0d;
                    }
                    // A spec of zero leaves the price field unchanged, but commission is still
                    // asked for on whatever price is there.
                    if (!(parseDouble == 0.0d)) {
                        textView.setText(AppUtils.formatTwoDecimals(String.valueOf(NumberUtils.round(unitPrice * parseDouble))));
                    }
                    GaiJiaGeAty gaiJiaGeAty6 = this.activity;
                    // Reads the price back from etJiage, so the request uses the value just
                    // written.
                    gaiJiaGeAty6.getCommission(gaiJiaGeAty6.goodsId, gaiJiaGeAty6.etJiage.getEditableText().toString());
                    return;
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Each mode falls through to an empty branch, so nothing happens before a change.
        switch (this.mode) {
            case 2:
                return;
            case 3:
                return;
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.mode) {
            case 0:
            case 1:
            case 2:
                return;
            default:
                GaiJiaGeAty gaiJiaGeAty = this.activity;
                // Warns only when the spec is empty, text is being entered, and etDanjia has
                // focus; the follow-up task is posted to etDanjia so it runs after this callback
                // returns, not during the text change.
                if (gaiJiaGeAty.etGuige.getEditableText().length() == 0 && charSequence.length() > 0 && gaiJiaGeAty.etDanjia.hasFocus()) {
                    ToastUtils.showToast(gaiJiaGeAty, "请先补全规格数量与单位");
                    gaiJiaGeAty.etDanjia.post(new UiTaskRunnable(0, this));
                    return;
                }
                return;
        }
    }
}
