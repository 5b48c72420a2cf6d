/*
 * ButterKnife binding for ShouZhiAty. The constructor resolves each annotated id from the source
 * view, assigns the activity's fields and gives every clickable view a ShouzhiClickListener with
 * its own index. It keeps those views so unbind can detach the listeners and clear the fields.
 * Each instance can unbind only once; a null target field marks it as used.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class ShouZhiAty_ViewBinding implements Unbinder {
  public ShouZhiAty target;

  /**
   * Only the seven views with click handlers are stored. The other bound views need no cleanup
   * beyond nulling the activity fields.
   */
  public View ivBackView;

  public View tvQuanbuView;

  public View tvShouruView;

  public View tvZhichuView;

  public View tvTuikuanView;

  public View tvTixianView;

  public View llShijianView;

  public ShouZhiAty_ViewBinding(final ShouZhiAty target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception thrown when the id is missing from the
    // inflated layout. It names both the field and the onClick method that depend on that id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Indices run in binding order: 0 iv_back, 1 tv_quanbu, 2 tv_shouru, 3 tv_zhichu, 4
    // tv_tuikuan, 5 tv_tixian, 6 ll_shijian.
    view.setOnClickListener(new ShouzhiClickListener(target, 0));
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onClick'");
    target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    tvQuanbuView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.tv_shouru, "field 'tvShouru' and method 'onClick'");
    target.tvShouru = Utils.castView(view, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    tvShouruView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.tv_zhichu, "field 'tvZhichu' and method 'onClick'");
    target.tvZhichu = Utils.castView(view, R.id.tv_zhichu, "field 'tvZhichu'", TextView.class);
    tvZhichuView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onClick'");
    target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
    tvTuikuanView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 4));
    view = Utils.findRequiredView(source, R.id.tv_tixian, "field 'tvTixian' and method 'onClick'");
    target.tvTixian = Utils.castView(view, R.id.tv_tixian, "field 'tvTixian'", TextView.class);
    tvTixianView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 5));
    // tvShijian only shows text; the clickable parent is ll_shijian, which is bound next.
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    llShijianView = view;
    view.setOnClickListener(new ShouzhiClickListener(target, 6));
    target.tvShouruJine = Utils.findRequiredViewAsType(source, R.id.tv_shouru_jine, "field 'tvShouruJine'", TextView.class);
    target.tvZhichuJine = Utils.findRequiredViewAsType(source, R.id.tv_zhichu_jine, "field 'tvZhichuJine'", TextView.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // iv is also required, because the ll_shijian branch of onClick changes its image.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public final void unbind() {
    ShouZhiAty target = this.target;
    // Guards against a second unbind, which would otherwise call methods on the already-nulled
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvQuanbu = null;
    target.tvShouru = null;
    target.tvZhichu = null;
    target.tvTuikuan = null;
    target.tvTixian = null;
    target.tvShijian = null;
    target.llShijian = null;
    target.tvShouruJine = null;
    target.tvZhichuJine = null;
    target.recy = null;
    target.iv = null;

    // Listeners are removed before the stored references are dropped, because afterwards there is
    // no reference left to clear them through.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuanbuView.setOnClickListener(null);
    tvQuanbuView = null;
    tvShouruView.setOnClickListener(null);
    tvShouruView = null;
    tvZhichuView.setOnClickListener(null);
    tvZhichuView = null;
    tvTuikuanView.setOnClickListener(null);
    tvTuikuanView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    llShijianView.setOnClickListener(null);
    llShijianView = null;
  }
}
