/*
 * Binds XinxiAty's back icon, title and six section rows by id. The seven clickable views each get
 * an XinxiClickListener built from the target and an int from 0 to 6, and are kept here. The title
 * is only assigned. unbind nulls the eight target fields, then detaches the seven listeners, and
 * throws if called a second time.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

/**
 * Each kept View field mirrors a view that received a listener, so unbind can detach it after the
 * target's fields are cleared.
 */
public class XinxiAty_ViewBinding implements Unbinder {
  public XinxiAty target;

  public View viewIvBack;

  public View viewLlFuze;

  public View viewLlJingying;

  public View viewLlDianpu;

  public View viewLlChengshi;

  public View viewLlZizhi;

  public View viewLlFaren;

  public XinxiAty_ViewBinding(final XinxiAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The ints follow lookup order, not the @OnClick list in XinxiAty: ivBack 0, llFuze 1,
    // llJingying 2, llDianpu 3, llChengshi 4, llZizhi 5, llFaren 6.
    view.setOnClickListener(new XinxiClickListener(target,0));
    // tvTitle is looked up between the back icon and the first row but takes no listener, so it
    // has no kept View field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fuze, "field 'llFuze' and method 'onClick'");
    target.llFuze = Utils.castView(view, R.id.ll_fuze, "field 'llFuze'", LinearLayout.class);
    viewLlFuze = view;
    view.setOnClickListener(new XinxiClickListener(target,1));
    view = Utils.findRequiredView(source, R.id.ll_jingying, "field 'llJingying' and method 'onClick'");
    target.llJingying = Utils.castView(view, R.id.ll_jingying, "field 'llJingying'", LinearLayout.class);
    viewLlJingying = view;
    view.setOnClickListener(new XinxiClickListener(target,2));
    view = Utils.findRequiredView(source, R.id.ll_dianpu, "field 'llDianpu' and method 'onClick'");
    target.llDianpu = Utils.castView(view, R.id.ll_dianpu, "field 'llDianpu'", LinearLayout.class);
    viewLlDianpu = view;
    view.setOnClickListener(new XinxiClickListener(target,3));
    view = Utils.findRequiredView(source, R.id.ll_chengshi, "field 'llChengshi' and method 'onClick'");
    target.llChengshi = Utils.castView(view, R.id.ll_chengshi, "field 'llChengshi'", LinearLayout.class);
    viewLlChengshi = view;
    view.setOnClickListener(new XinxiClickListener(target,4));
    view = Utils.findRequiredView(source, R.id.ll_zizhi, "field 'llZizhi' and method 'onClick'");
    target.llZizhi = Utils.castView(view, R.id.ll_zizhi, "field 'llZizhi'", LinearLayout.class);
    viewLlZizhi = view;
    view.setOnClickListener(new XinxiClickListener(target,5));
    view = Utils.findRequiredView(source, R.id.ll_faren, "field 'llFaren' and method 'onClick'");
    target.llFaren = Utils.castView(view, R.id.ll_faren, "field 'llFaren'", LinearLayout.class);
    viewLlFaren = view;
    view.setOnClickListener(new XinxiClickListener(target,6));
  }

  @Override
  public final void unbind() {
    // target is moved to a local and the field is cleared before anything else. A repeated call
    // then finds null and throws, instead of reaching the view fields, which are already null
    // after the first call.
    XinxiAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llFuze = null;
    target.llJingying = null;
    target.llDianpu = null;
    target.llChengshi = null;
    target.llZizhi = null;
    target.llFaren = null;

    // Each kept view has its listener removed before the reference is dropped, so the views stop
    // pointing at listeners built with the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlFuze.setOnClickListener(null);
    viewLlFuze = null;
    viewLlJingying.setOnClickListener(null);
    viewLlJingying = null;
    viewLlDianpu.setOnClickListener(null);
    viewLlDianpu = null;
    viewLlChengshi.setOnClickListener(null);
    viewLlChengshi = null;
    viewLlZizhi.setOnClickListener(null);
    viewLlZizhi = null;
    viewLlFaren.setOnClickListener(null);
    viewLlFaren = null;
  }
}
