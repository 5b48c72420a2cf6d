/*
 * Clickable span for SimpleLoginAty's text that opens XieyiAty with a "flag" parameter, "1" for id
 * 0 and "2" for any other id, letting one class back both links.
 */
package com.belsavo.hezuoshang.login;

import android.text.style.ClickableSpan;
import android.view.View;

import app.params.ParamStore;

import com.belsavo.hezuoshang.wode.XieyiAty;

public final class SimpleLoginAgreementSpan extends ClickableSpan {
  public final int id;
  public final SimpleLoginAty activity;

  public SimpleLoginAgreementSpan(SimpleLoginAty activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Any id other than 0 lands in default, so a stray id opens the flag "2" page.
    switch (id) {
      case 0:
        ParamStore userAgreementParams = new ParamStore();
        userAgreementParams.put("flag", "1");
        activity.openActivity(XieyiAty.class, userAgreementParams);
        break;
      default:
        ParamStore privacyParams = new ParamStore();
        privacyParams.put("flag", "2");
        activity.openActivity(XieyiAty.class, privacyParams);
        break;
    }
  }
}
