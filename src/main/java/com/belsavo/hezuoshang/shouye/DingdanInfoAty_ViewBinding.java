/*
 * Connects DingdanInfoAty's layout to its fields. Each view is found by id in `source`, cast to
 * the field's type and assigned on `target`. Only the phone row, the back icon and the ship text
 * get click listeners. Those three Views are also kept in this object's fields so unbind can
 * detach their listeners after clearing the target's fields. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsavo.hezuoshang.R;

public class DingdanInfoAty_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  public DingdanInfoAty target;

  /**
   * The raw View is kept so its listener can still be removed once target.llDianhua is null.
   */
  public View llDianhuaView;

  public View ivBackView;

  public View tvFahuoView;

  public DingdanInfoAty_ViewBinding(DingdanInfoAty target, View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvShijian = Utils.findRequiredViewAsType(source, R.id.tv_shijian, "field 'tvShijian'", TextView.class);
    // findRequiredView throws if ll_dianhua is missing from the layout. The description names the
    // field and the onClick method in that error.
    view = Utils.findRequiredView(source, R.id.ll_dianhua, "field 'llDianhua' and method 'onClick'");
    target.llDianhua = Utils.castView(view, R.id.ll_dianhua, "field 'llDianhua'", LinearLayout.class);
    llDianhuaView = view;
    // Indices 0, 1 and 2 follow the order of the ids in DingdanInfoAty's @OnClick list: phone row,
    // back icon, ship text.
    view.setOnClickListener(new DingdanInfoClickListener(target, 0));

    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvYajin = Utils.findRequiredViewAsType(source, R.id.tv_yajin, "field 'tvYajin'", TextView.class);
    target.tvHezuoshangYouhui = Utils.findRequiredViewAsType(source, R.id.tv_hezuoshang_youhui, "field 'tvHezuoshangYouhui'", TextView.class);
    target.tvZhekou = Utils.findRequiredViewAsType(source, R.id.tv_zhekou, "field 'tvZhekou'", TextView.class);
    target.tvYouhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tvYouhui'", TextView.class);
    target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
    target.tvBianhao = Utils.findRequiredViewAsType(source, R.id.tv_bianhao, "field 'tvBianhao'", TextView.class);
    target.tvShouhuoXinxi = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_xinxi, "field 'tvShouhuoXinxi'", TextView.class);
    target.tvXiadanShijian = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_shijian, "field 'tvXiadanShijian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Index 1 is the back icon, the second id in that @OnClick list.
    view.setOnClickListener(new DingdanInfoClickListener(target, 1));

    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tvFahuo' and method 'onClick'");
    target.tvFahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    tvFahuoView = view;
    // Index 2 is the ship text, tv_fahuo. Its container ll_fahuo, bound just below, gets no
    // listener.
    view.setOnClickListener(new DingdanInfoClickListener(target, 2));

    // Views without a click handler are looked up and cast in one call and are not stored here.
    target.llFahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvCangku = Utils.findRequiredViewAsType(source, R.id.tv_cangku, "field 'tvCangku'", TextView.class);
    target.tvShijianShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shijian_shouhuo, "field 'tvShijianShouhuo'", TextView.class);
    target.tvYuji = Utils.findRequiredViewAsType(source, R.id.tv_yuji, "field 'tvYuji'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public final void unbind() {
    DingdanInfoAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeat call fails at the guard.
    this.target = null;

    target.tvStatus = null;
    target.tvShijian = null;
    target.llDianhua = null;
    target.recy = null;
    target.tvJine = null;
    target.tvYajin = null;
    target.tvHezuoshangYouhui = null;
    target.tvZhekou = null;
    target.tvYouhui = null;
    target.tvFuwufei = null;
    target.tvBianhao = null;
    target.tvShouhuoXinxi = null;
    target.tvXiadanShijian = null;
    target.ivBack = null;
    target.tvFahuo = null;
    target.llFahuo = null;
    target.tvDianhua = null;
    target.tvCangku = null;
    target.tvShijianShouhuo = null;
    target.tvYuji = null;
    target.llRemark = null;
    target.tvRemark = null;

    // The listeners are detached through the kept Views because the target's fields were nulled
    // above.
    llDianhuaView.setOnClickListener(null);
    llDianhuaView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFahuoView.setOnClickListener(null);
    tvFahuoView = null;
  }
}
