/*
 * Binds GaijiaLieBiaoAty's views for ButterKnife. The constructor finds each required view by id
 * and casts it into the activity's field. The back and iv_shan views also get a
 * GaijiaLieBiaoClickListener with index 0 and 1 and are kept here, so that unbind can detach their
 * listeners after it nulls the activity's fields.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.belsavo.hezuoshang.R;

public class GaijiaLieBiaoAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind call throws on that check.
   */
  public GaijiaLieBiaoAty target;

  public View ivBackView;

  public View ivShanView;

  public GaijiaLieBiaoAty_ViewBinding(final GaijiaLieBiaoAty target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field if the layout lacks iv_back, so binding
    // fails at once on a wrong layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new GaijiaLieBiaoClickListener(target, 0));

    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shan, "field 'ivShan' and method 'onClick'");
    target.ivShan = Utils.castView(view, R.id.iv_shan, "field 'ivShan'", ImageView.class);
    ivShanView = view;
    view.setOnClickListener(new GaijiaLieBiaoClickListener(target, 1));

    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public final void unbind() {
    GaijiaLieBiaoAty target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSousuo = null;
    target.ivShan = null;
    target.xTablayout = null;
    target.viewpager = null;

    // The stored views are needed here because the activity's ivBack and ivShan fields were nulled
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShanView.setOnClickListener(null);
    ivShanView = null;
  }
}
