/*
 * Binds each of QianbaoAty's sixteen annotated views to its field by id. The nine clickable ones
 * (the back arrow plus eight entries and buttons) each get a QianbaoAtyClickListener, and those
 * nine views are saved so unbind can detach them. Every lookup throws if the layout lacks its id,
 * so the layout must contain all sixteen. unbind clears the fields and listeners, and fails if
 * called twice.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class QianbaoAty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already cleared.
   */
  public QianbaoAty target;

  /**
   * This and the eight saved views below, one per clickable view, exist only so unbind can remove
   * their listeners after the activity's fields are nulled.
   */
  public View viewIvBack;

  public View viewLlDairuzhang;

  public View viewTvTixian;

  public View viewLlKefu;

  public View viewLlYinhang;

  public View viewLlShouzhi;

  public View viewLlXieyi;

  public View viewLlBaozhengjin;

  public View viewLlYajin;

  public QianbaoAty_ViewBinding(final QianbaoAty target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn. Its value is copied to the matching
    // saved field before it is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Indexes run from 0 to 8 in the order the views are wired here, which differs from the id
    // order in the activity's @OnClick list. Each index is used once.
    view.setOnClickListener(new QianbaoAtyClickListener(target, 0));
    view = Utils.findRequiredView(source, R.id.ll_dairuzhang, "field 'llDairuzhang' and method 'onClick'");
    target.llDairuzhang = Utils.castView(view, R.id.ll_dairuzhang, "field 'llDairuzhang'", LinearLayout.class);
    viewLlDairuzhang = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    viewTvTixian = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.ll_yinhang, "field 'llYinhang' and method 'onClick'");
    target.llYinhang = Utils.castView(view, R.id.ll_yinhang, "field 'llYinhang'", LinearLayout.class);
    viewLlYinhang = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.ll_shouzhi, "field 'llShouzhi' and method 'onClick'");
    target.llShouzhi = Utils.castView(view, R.id.ll_shouzhi, "field 'llShouzhi'", LinearLayout.class);
    viewLlShouzhi = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 5));
    view = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'llXieyi' and method 'onClick'");
    target.llXieyi = Utils.castView(view, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
    viewLlXieyi = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 6));
    view = Utils.findRequiredView(source, R.id.ll_baozhengjin, "field 'llBaozhengjin' and method 'onClick'");
    target.llBaozhengjin = Utils.castView(view, R.id.ll_baozhengjin, "field 'llBaozhengjin'", LinearLayout.class);
    viewLlBaozhengjin = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 7));
    view = Utils.findRequiredView(source, R.id.ll_yajin, "field 'llYajin' and method 'onClick'");
    target.llYajin = Utils.castView(view, R.id.ll_yajin, "field 'llYajin'", LinearLayout.class);
    viewLlYajin = view;
    view.setOnClickListener(new QianbaoAtyClickListener(target, 8));
    // The last seven are display-only labels: no listener and no saved view, just a typed lookup.
    // It throws if the id is missing or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZichan = Utils.findRequiredViewAsType(source, R.id.tv_zichan, "field 'tvZichan'", TextView.class);
    target.tvDaishouru = Utils.findRequiredViewAsType(source, R.id.tv_daishouru, "field 'tvDaishouru'", TextView.class);
    target.tvTixianzhong = Utils.findRequiredViewAsType(source, R.id.tv_tixianzhong, "field 'tvTixianzhong'", TextView.class);
    target.tvYiti = Utils.findRequiredViewAsType(source, R.id.tv_yiti, "field 'tvYiti'", TextView.class);
    target.tvBaozhengjin = Utils.findRequiredViewAsType(source, R.id.tv_baozhengjin, "field 'tvBaozhengjin'", TextView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
  }

  @Override
  public void unbind() {
    QianbaoAty target = this.target;
    // A second call finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's sixteen fields means any later use of them fails with
    // NullPointerException, rather than reaching views from a layout that is no longer bound.
    target.ivBack = null;
    target.llDairuzhang = null;
    target.tvTixian = null;
    target.llKefu = null;
    target.llYinhang = null;
    target.llShouzhi = null;
    target.llXieyi = null;
    target.llBaozhengjin = null;
    target.llYajin = null;
    target.tvName = null;
    target.tvZichan = null;
    target.tvDaishouru = null;
    target.tvTixianzhong = null;
    target.tvYiti = null;
    target.tvBaozhengjin = null;
    target.tvYajin = null;

    // Each saved view has its listener removed before the reference is dropped, which releases the
    // listener's hold on the activity. This has to go through the saved fields, because the
    // activity's fields were already nulled above.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlDairuzhang.setOnClickListener(null);
    viewLlDairuzhang = null;
    viewTvTixian.setOnClickListener(null);
    viewTvTixian = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlYinhang.setOnClickListener(null);
    viewLlYinhang = null;
    viewLlShouzhi.setOnClickListener(null);
    viewLlShouzhi = null;
    viewLlXieyi.setOnClickListener(null);
    viewLlXieyi = null;
    viewLlBaozhengjin.setOnClickListener(null);
    viewLlBaozhengjin = null;
    viewLlYajin.setOnClickListener(null);
    viewLlYajin = null;
  }
}
