/*
 * Wires the views of the GaiJiaGeAty screen to its fields and click handling, in the pattern
 * ButterKnife generates. The constructor looks up every required view in the source hierarchy and
 * casts it into the matching field of the target. Each clickable view is also stored in a field of
 * this binding and given a GaijiaGeClickListener built with the target and an integer from 0 to
 * 11; each value is used once. unbind reverses this: it nulls the target's fields, detaches those
 * twelve listeners and drops the stored views, and it may be called only once.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class GaiJiaGeAty_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value here is how unbind detects a second
   * call.
   */
  public GaiJiaGeAty target;

  /**
   * Each ...View field holds a clickable view whose listener unbind must remove later; the
   * target's typed field can't be used for that, because unbind nulls it before it detaches the
   * listeners.
   */
  public View ivBackView;

  public View llToggleView;

  public View llYajinView;

  public View tvGengduoView;

  public View tvKuangView;

  public View tvKuang1View;

  public View tvShanchuView;

  public View tvKuang2View;

  public View tvKuang3View;

  public View tvJinView;

  public View tvQuerenView;

  public View llYujiView;

  public GaiJiaGeAty_ViewBinding(final GaiJiaGeAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException whose message uses this description string
    // if the layout has no view with this id, so a wrong layout fails at bind time. The same local
    // view is then cast into the target field, stored here and given its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // This listener gets index 3; across this constructor the indices run from 0 to 11 with no
    // repeats.
    view.setOnClickListener(new GaijiaGeClickListener(target, 3));
    // Views without a click handler are fetched and cast in one call and keep no stored View
    // reference, since there is no listener to remove later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etShuliang = Utils.findRequiredViewAsType(source, R.id.et_shuliang, "field 'etShuliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_jin, "field 'tvJin' and method 'onClick'");
    target.tvJin = Utils.castView(view, R.id.tv_jin, "field 'tvJin'", TextView.class);
    tvJinView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 4));

    view = Utils.findRequiredView(source, R.id.ll_toggle, "field 'llToggle' and method 'onClick'");
    target.llToggle = Utils.castView(view, R.id.ll_toggle, "field 'llToggle'", LinearLayout.class);
    llToggleView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 5));
    target.llDanjia = Utils.findRequiredViewAsType(source, R.id.ll_danjia, "field 'llDanjia'", LinearLayout.class);
    target.ivYajin = Utils.findRequiredViewAsType(source, R.id.iv_yajin, "field 'ivYajin'", ImageView.class);

    view = Utils.findRequiredView(source, R.id.ll_yajin, "field 'llYajin' and method 'onClick'");
    target.llYajin = Utils.castView(view, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
    llYajinView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 6));

    view = Utils.findRequiredView(source, R.id.tv_kuang, "field 'tvKuang' and method 'onClick'");
    target.tvKuang = Utils.castView(view, R.id.tv_kuang, "field 'tvKuang'", TextView.class);
    tvKuangView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 7));

    view = Utils.findRequiredView(source, R.id.tv_gengduo, "field 'tvGengduo' and method 'onClick'");
    target.tvGengduo = Utils.castView(view, R.id.tv_gengduo, "field 'tvGengduo'", TextView.class);
    tvGengduoView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 8));
    target.etYajin = Utils.findRequiredViewAsType(source, R.id.et_yajin, "field 'etYajin'", EditText.class);
    target.tvYuan = Utils.findRequiredViewAsType(source, R.id.tv_yuan, "field 'tvYuan'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_kuang1, "field 'tvKuang1' and method 'onClick'");
    target.tvKuang1 = Utils.castView(view, R.id.tv_kuang1, "field 'tvKuang1'", TextView.class);
    tvKuang1View = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 9));
    target.etYajinName = Utils.findRequiredViewAsType(source, R.id.et_yajin_name, "field 'etYajinName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_shanchu, "field 'tvShanchu' and method 'onClick'");
    // tvShanchu is cast to ImageView, not TextView; castView throws an IllegalStateException if
    // the layout element is not of that type.
    target.tvShanchu = Utils.castView(view, R.id.tv_shanchu, "field 'tvShanchu'", ImageView.class);
    tvShanchuView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 10));
    target.etJiage = Utils.findRequiredViewAsType(source, R.id.et_jiage, "field 'etJiage'", EditText.class);
    target.etDanjia = Utils.findRequiredViewAsType(source, R.id.et_danjia, "field 'etDanjia'", EditText.class);
    target.etGuige = Utils.findRequiredViewAsType(source, R.id.et_guige, "field 'etGuige'", EditText.class);

    view = Utils.findRequiredView(source, R.id.tv_kuang2, "field 'tvKuang2' and method 'onClick'");
    target.tvKuang2 = Utils.castView(view, R.id.tv_kuang2, "field 'tvKuang2'", TextView.class);
    tvKuang2View = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 11));


    view = Utils.findRequiredView(source, R.id.tv_kuang3, "field 'tvKuang3' and method 'onClick'");
    target.tvKuang3 = Utils.castView(view, R.id.tv_kuang3, "field 'tvKuang3'", TextView.class);
    tvKuang3View = view;
    // tvKuang3 and tvQueren take indices 0 and 1 and llYuji below takes 2, so the listener indices
    // do not follow the order of the layout lookups.
    view.setOnClickListener(new GaijiaGeClickListener(target, 0));

    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 1));
    target.tvDanjiaUnit = Utils.findRequiredViewAsType(source, R.id.tv_danjia_unit, "field 'tvDanjiaUnit'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    target.llYajinLayout = Utils.findRequiredViewAsType(source, R.id.ll_yajin_layout, "field 'llYajinLayout'", LinearLayout.class);
    target.tvYuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tvYuji'", TextView.class);
    target.tvDanjiaTip = Utils.findRequiredViewAsType(source, R.id.tv_danjia_tip, "field 'tvDanjiaTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuji, "field 'llYuji' and method 'onClick'");
    target.llYuji = Utils.castView(view, R.id.ll_yuji, "field 'llYuji'", LinearLayout.class);
    llYujiView = view;
    view.setOnClickListener(new GaijiaGeClickListener(target, 2));
    target.tvYongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tvYongjin'", TextView.class);
  }

  @Override
  public final void unbind() {
    // The local copy keeps the target reachable while its view fields are nulled below, after
    // this.target has been cleared.
    GaiJiaGeAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first marks the binding as spent before any field is touched.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etShuliang = null;
    target.tvJin = null;
    target.llToggle = null;
    target.llDanjia = null;
    target.ivYajin = null;
    target.llYajin = null;
    target.tvKuang = null;
    target.tvGengduo = null;
    target.etYajin = null;
    target.tvYuan = null;
    target.tvKuang1 = null;
    target.etYajinName = null;
    target.tvName = null;
    target.tvShanchu = null;
    target.etJiage = null;
    target.etDanjia = null;
    target.etGuige = null;
    target.tvKuang2 = null;
    target.tvKuang3 = null;
    target.tvQueren = null;
    target.tvDanjiaUnit = null;
    target.tvPriceTip = null;
    target.llYajinLayout = null;
    target.tvYuji = null;
    target.tvDanjiaTip = null;
    target.llYuji = null;
    target.tvYongjin = null;

    // Setting each listener to null drops the view's reference to a listener object that holds the
    // target; the stored view is then released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvJinView.setOnClickListener(null);
    tvJinView = null;
    llToggleView.setOnClickListener(null);
    llToggleView = null;
    llYajinView.setOnClickListener(null);
    llYajinView = null;
    tvKuangView.setOnClickListener(null);
    tvKuangView = null;
    tvGengduoView.setOnClickListener(null);
    tvGengduoView = null;
    tvKuang1View.setOnClickListener(null);
    tvKuang1View = null;
    tvShanchuView.setOnClickListener(null);
    tvShanchuView = null;
    tvKuang2View.setOnClickListener(null);
    tvKuang2View = null;
    tvKuang3View.setOnClickListener(null);
    tvKuang3View = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    llYujiView.setOnClickListener(null);
    llYujiView = null;
  }
}
