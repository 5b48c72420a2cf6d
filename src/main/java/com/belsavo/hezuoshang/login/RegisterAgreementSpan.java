/*
 * Clickable span in RegisterAty's text that opens XieyiAty with a "flag" parameter: id 0 passes
 * "1" and any other id passes "2", so one class serves both links.
 */
package com.belsavo.hezuoshang.login;

import android.text.style.ClickableSpan;
import android.view.View;

import app.params.ParamStore;

import com.belsavo.hezuoshang.wode.XieyiAty;

public final class RegisterAgreementSpan extends ClickableSpan {
  public final int id;
  public final RegisterAty target;

  public RegisterAgreementSpan(RegisterAty target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Only id 0 is special; any other value, even a stray one, opens the flag "2" page.
    switch (id) {
      case 0:
        ParamStore userAgreementParams = new ParamStore();
        userAgreementParams.put("flag", "1");
        target.openActivity(XieyiAty.class, userAgreementParams);
        break;
      default:
        ParamStore privacyParams = new ParamStore();
        privacyParams.put("flag", "2");
        target.openActivity(XieyiAty.class, privacyParams);
        break;
    }
  }
}
