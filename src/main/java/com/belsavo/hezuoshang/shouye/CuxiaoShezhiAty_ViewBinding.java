/*
 * Binds the activity's views from a layout root, sends clicks on seven of them to its onClick, and
 * undoes both in unbind. The constructor looks up each id and stores the view in the activity's
 * field. For each clickable view it also keeps the view in a field of its own, so unbind can
 * detach the listener later. unbind works once: it nulls the target and every bound field, then
 * clears the seven listeners.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class CuxiaoShezhiAty_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the bindings were already
   * cleared.
   */
  public CuxiaoShezhiAty target;

  /**
   * Kept apart from the activity's field so unbind can still reach this view after nulling that
   * field.
   */
  public View viewIvBack;

  public View viewIvShan;

  public View viewLlYiji;

  public View viewLlErji;

  public View viewLlSanji;

  public View viewTvQueren;

  public View viewVvv;

  public CuxiaoShezhiAty_ViewBinding(final CuxiaoShezhiAty target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout. The description string names the
    // field and method for that failure message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, then calls doClick. doClick
    // passes the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click binding are found and cast in one call.
    target.etSousuo = Utils.findRequiredViewAsType(source, R.id.et_sousuo, "field 'etSousuo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_shan, "field 'ivShan' and method 'onClick'");
    target.ivShan = Utils.castView(view, R.id.iv_shan, "field 'ivShan'", ImageView.class);
    viewIvShan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvYiji = Utils.findRequiredViewAsType(source, R.id.tv_yiji, "field 'tvYiji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yiji, "field 'llYiji' and method 'onClick'");
    target.llYiji = Utils.castView(view, R.id.ll_yiji, "field 'llYiji'", LinearLayout.class);
    viewLlYiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvErji = Utils.findRequiredViewAsType(source, R.id.tv_erji, "field 'tvErji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_erji, "field 'llErji' and method 'onClick'");
    target.llErji = Utils.castView(view, R.id.ll_erji, "field 'llErji'", LinearLayout.class);
    viewLlErji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSanji = Utils.findRequiredViewAsType(source, R.id.tv_sanji, "field 'tvSanji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sanji, "field 'llSanji' and method 'onClick'");
    target.llSanji = Utils.castView(view, R.id.ll_sanji, "field 'llSanji'", LinearLayout.class);
    viewLlSanji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    viewTvQueren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recy11 = Utils.findRequiredViewAsType(source, R.id.recy11, "field 'recy11'", RecyclerView.class);
    target.recy22 = Utils.findRequiredViewAsType(source, R.id.recy22, "field 'recy22'", RecyclerView.class);
    target.recy33 = Utils.findRequiredViewAsType(source, R.id.recy33, "field 'recy33'", RecyclerView.class);
    target.llLeixing = Utils.findRequiredViewAsType(source, R.id.ll_leixing, "field 'llLeixing'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vvv, "field 'vvv' and method 'onClick'");
    // vvv is typed as a plain View, so no cast is needed.
    target.vvv = view;
    viewVvv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    CuxiaoShezhiAty target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.etSousuo = null;
    target.ivShan = null;
    target.tvYiji = null;
    target.llYiji = null;
    target.tvErji = null;
    target.llErji = null;
    target.tvSanji = null;
    target.llSanji = null;
    target.recy = null;
    target.tvQueren = null;
    target.recy11 = null;
    target.recy22 = null;
    target.recy33 = null;
    target.llLeixing = null;
    target.vvv = null;

    // Listeners are removed through the saved views, since the activity's fields were just set to
    // null. Afterwards no click on these views reaches onClick.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShan.setOnClickListener(null);
    viewIvShan = null;
    viewLlYiji.setOnClickListener(null);
    viewLlYiji = null;
    viewLlErji.setOnClickListener(null);
    viewLlErji = null;
    viewLlSanji.setOnClickListener(null);
    viewLlSanji = null;
    viewTvQueren.setOnClickListener(null);
    viewTvQueren = null;
    viewVvv.setOnClickListener(null);
    viewVvv = null;
  }
}
