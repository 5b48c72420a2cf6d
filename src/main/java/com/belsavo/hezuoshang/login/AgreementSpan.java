/*
 * Builds a clickable text span that opens XieyiAty from the login screen. It passes a "flag"
 * parameter chosen by the span's type: "1" for type 0 and "2" for every other type.
 */
package com.belsavo.hezuoshang.login;

import android.text.style.ClickableSpan;
import android.view.View;

import com.belsavo.hezuoshang.wode.XieyiAty;

import app.params.ParamStore;

public final class AgreementSpan extends ClickableSpan {
    public final LoginAty activity;
    public final int type;

    public AgreementSpan(LoginAty aty, int i) {
        this.type = i;
        this.activity = aty;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ParamStore firstOpen = new ParamStore();
                firstOpen.put("flag", "1");
                this.activity.openActivity(XieyiAty.class, firstOpen);
                return;
            // Any type other than 0, including negative values, lands here and sends flag "2".
            default:
                ParamStore firstOpen2 = new ParamStore();
                firstOpen2.put("flag", "2");
                this.activity.openActivity(XieyiAty.class, firstOpen2);
                return;
        }
    }
}
