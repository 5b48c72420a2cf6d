/*
 * Binds the back icon and fourteen text views of CaiwuInfoAty by id. Back-icon clicks go through a
 * MultiActivityClickListener created with index 2 and the activity. unbind nulls every bound field
 * and detaches that listener.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.login.MultiActivityClickListener;

public class CaiwuInfoAty_ViewBinding implements Unbinder {
  public CaiwuInfoAty target;

  /**
   * Kept only so unbind can remove the listener from the back icon after the activity's field has
   * been nulled.
   */
  public View backView;

  public CaiwuInfoAty_ViewBinding(final CaiwuInfoAty target, View source) {
    this.target = target;

    View view;
    // The description string is what findRequiredView puts in its exception message when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The video screen uses the same listener class with index 1; the index passed here is 2.
    view.setOnClickListener(new MultiActivityClickListener(2, target));
    // Each remaining field is looked up and cast in one step, and a missing id or wrong type
    // throws here, during binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZhangdan = Utils.findRequiredViewAsType(source, R.id.tv_zhangdan, "field 'tvZhangdan'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDaikuan = Utils.findRequiredViewAsType(source, R.id.tv_daikuan, "field 'tvDaikuan'", TextView.class);
    target.tvDaikuan1 = Utils.findRequiredViewAsType(source, R.id.tv_daikuan1, "field 'tvDaikuan1'", TextView.class);
    target.tvCuxiao = Utils.findRequiredViewAsType(source, R.id.tv_cuxiao, "field 'tvCuxiao'", TextView.class);
    target.tvDikouquan = Utils.findRequiredViewAsType(source, R.id.tv_dikouquan, "field 'tvDikouquan'", TextView.class);
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
    target.tvKoukuan = Utils.findRequiredViewAsType(source, R.id.tv_koukuan, "field 'tvKoukuan'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvBaozhuang = Utils.findRequiredViewAsType(source, R.id.tv_baozhuang, "field 'tvBaozhuang'", TextView.class);
    target.tvTuikuan = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  public final void unbind() {
    CaiwuInfoAty target = this.target;
    // A second unbind finds target null and throws, since the fields were already cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvZhangdan = null;
    target.tvStatus = null;
    target.tvDaikuan = null;
    target.tvDaikuan1 = null;
    target.tvCuxiao = null;
    target.tvDikouquan = null;
    target.tvYouhuiquan = null;
    target.tvFuwufei = null;
    target.tvKoukuan = null;
    target.tvBaozhengjin = null;
    target.tvBaozhuang = null;
    target.tvTuikuan = null;
    target.tvDay = null;

    // The listener is detached after the fields are cleared, so the back icon no longer references
    // it.
    backView.setOnClickListener(null);
    backView = null;
  }
}
