/*
 * Connects HezuoshangRuzhuAty2 to its layout. It finds each view the activity declares with
 * @BindView in the given root view and stores it into the activity's field. The nine clickable
 * views also get a debouncing listener that calls the activity's onClick. Those nine views are
 * also kept in this object's own fields so that unbind can later remove their listeners. unbind
 * may run only once: it clears the activity's fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class HezuoshangRuzhuAty2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already released.
   */
  public HezuoshangRuzhuAty2 target;

  /**
   * There is one field per clickable view, kept only so unbind can detach its listener. Views
   * without a click handler, such as tvTitle, have no field here.
   */
  public View viewIvBack;

  public View viewLlPupiao;

  public View viewLlZhuanpiao;

  public View viewLlKefu;

  public View viewLlZhinan;

  public View viewTvShang;

  public View viewTvNext;

  public View viewLlDizhi;

  public View viewIv;

  public HezuoshangRuzhuAty2_ViewBinding(final HezuoshangRuzhuAty2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and the method for that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView before it is assigned to the activity.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // A DebouncingOnClickListener ignores a rapid repeat click, so a fast double tap on Next does
    // not open the next step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views take no clicks, so one typed lookup per view is enough and nothing is kept for
    // unbind.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivPupiao = Utils.findRequiredViewAsType(source, R.id.iv_pupiao, "field 'ivPupiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_pupiao, "field 'llPupiao' and method 'onClick'");
    target.llPupiao = Utils.castView(view, R.id.ll_pupiao, "field 'llPupiao'", LinearLayout.class);
    viewLlPupiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivZhuanpiao = Utils.findRequiredViewAsType(source, R.id.iv_zhuanpiao, "field 'ivZhuanpiao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhuanpiao, "field 'llZhuanpiao' and method 'onClick'");
    target.llZhuanpiao = Utils.castView(view, R.id.ll_zhuanpiao, "field 'llZhuanpiao'", LinearLayout.class);
    viewLlZhuanpiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'llKefu' and method 'onClick'");
    target.llKefu = Utils.castView(view, R.id.ll_kefu, "field 'llKefu'", LinearLayout.class);
    viewLlKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhinan, "field 'llZhinan' and method 'onClick'");
    target.llZhinan = Utils.castView(view, R.id.ll_zhinan, "field 'llZhinan'", LinearLayout.class);
    viewLlZhinan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shang, "field 'tvShang' and method 'onClick'");
    target.tvShang = Utils.castView(view, R.id.tv_shang, "field 'tvShang'", TextView.class);
    viewTvShang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "field 'llDizhi' and method 'onClick'");
    target.llDizhi = Utils.castView(view, R.id.ll_dizhi, "field 'llDizhi'", LinearLayout.class);
    viewLlDizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The logo image is bound last and is clickable, like the other views that have a stored
    // field.
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onClick'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    viewIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public final void unbind() {
    HezuoshangRuzhuAty2 target = this.target;
    // Guards against a second unbind, since the stored views below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so they are null after unbind just as before
    // binding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDizhi = null;
    target.etName = null;
    target.ivPupiao = null;
    target.llPupiao = null;
    target.ivZhuanpiao = null;
    target.llZhuanpiao = null;
    target.llKefu = null;
    target.llZhinan = null;
    target.tvShang = null;
    target.tvNext = null;
    target.llDizhi = null;
    target.iv = null;

    // Each listener is removed through the view stored at bind time before that reference is
    // cleared.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlPupiao.setOnClickListener(null);
    viewLlPupiao = null;
    viewLlZhuanpiao.setOnClickListener(null);
    viewLlZhuanpiao = null;
    viewLlKefu.setOnClickListener(null);
    viewLlKefu = null;
    viewLlZhinan.setOnClickListener(null);
    viewLlZhinan = null;
    viewTvShang.setOnClickListener(null);
    viewTvShang = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLlDizhi.setOnClickListener(null);
    viewLlDizhi = null;
    viewIv.setOnClickListener(null);
    viewIv = null;
  }
}
