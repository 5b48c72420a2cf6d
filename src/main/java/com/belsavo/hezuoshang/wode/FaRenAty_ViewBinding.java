/*
 * Connects FaRenAty's fields and click handling to its layout. The constructor looks up every
 * required view by id, stores the clickable ones and gives each a FarenClickListener with its own
 * index. unbind reverses all of this once: it clears the activity's fields and the listeners.
 */
package com.belsavo.hezuoshang.wode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class FaRenAty_ViewBinding implements Unbinder {
  public FaRenAty target;

  public View ivBackView;

  public View tvBaocunView;

  public View ivZhengView;

  public View ivFanView;

  public View llShijianView;

  /**
   * Each lookup passes a description that is used in the error if the view is missing or has the
   * wrong type, so a layout change that drops an id fails here rather than later.
   */
  public FaRenAty_ViewBinding(final FaRenAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Indexes 0 to 4 follow the order back, save, front photo, back photo, date row; each index
    // picks which view the listener reports to onClick.
    view.setOnClickListener(new FarenClickListener(target, 0));
    // The title and the input fields are not clickable, so they are only looked up and cast, with
    // no kept reference or listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etFuzeren = Utils.findRequiredViewAsType(source, R.id.et_fuzeren, "field 'etFuzeren'", EditText.class);
    target.etZhengjian = Utils.findRequiredViewAsType(source, R.id.et_zhengjian, "field 'etZhengjian'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new FarenClickListener(target, 1));
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClick'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    ivZhengView = view;
    view.setOnClickListener(new FarenClickListener(target, 2));
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onClick'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    ivFanView = view;
    view.setOnClickListener(new FarenClickListener(target, 3));
    view = Utils.findRequiredView(source, R.id.ll_shijian, "field 'llShijian' and method 'onClick'");
    target.llShijian = Utils.castView(view, R.id.ll_shijian, "field 'llShijian'", LinearLayout.class);
    llShijianView = view;
    view.setOnClickListener(new FarenClickListener(target, 4));
  }

  @Override
  public final void unbind() {
    FaRenAty target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.etFuzeren = null;
    target.etZhengjian = null;
    target.etShouji = null;
    target.tvShijian = null;
    target.tvBaocun = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.llShijian = null;

    // Listeners are removed as well as references dropped, so the views no longer point back to
    // the activity through FarenClickListener.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
    ivZhengView.setOnClickListener(null);
    ivZhengView = null;
    ivFanView.setOnClickListener(null);
    ivFanView = null;
    llShijianView.setOnClickListener(null);
    llShijianView = null;
  }
}
