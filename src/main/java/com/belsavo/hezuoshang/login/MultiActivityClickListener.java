/*
 * Debounced click dispatcher shared by many screens in different packages: the id given at
 * construction selects the class the target is cast to and which onClick it runs. Ids 0 to 24 each
 * name one class; any other id goes to XiaoxiInfoAty.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belsavo.hezuoshang.shouye.BoFangShipinAty;
import com.belsavo.hezuoshang.shouye.CaiwuInfoAty;
import com.belsavo.hezuoshang.shouye.DingdanMingxiAty;
import com.belsavo.hezuoshang.shouye.LeimuAty;
import com.belsavo.hezuoshang.shouye.QiandaoAty;
import com.belsavo.hezuoshang.shouye.QuanbuCuxiaoAty;
import com.belsavo.hezuoshang.shouye.QuanbuManjianAty;
import com.belsavo.hezuoshang.shouye.ReBangAty;
import com.belsavo.hezuoshang.shouye.ShensuShibaiAty;
import com.belsavo.hezuoshang.shouye.ShouhouAty;
import com.belsavo.hezuoshang.shouye.TuiKuTuiHuiAty;
import com.belsavo.hezuoshang.shouye.WeiguiAty;
import com.belsavo.hezuoshang.shouye.sub.FestivalActivity;
import com.belsavo.hezuoshang.shouye.sub.MediaActivity;
import com.belsavo.hezuoshang.shouye.sub.SalesVolumeActivity;
import com.belsavo.hezuoshang.wode.BaoZhengJinAty;
import com.belsavo.hezuoshang.wode.DaiCangAty;
import com.belsavo.hezuoshang.wode.DaiRuZhangAty;
import com.belsavo.hezuoshang.wode.GuanyuAty;
import com.belsavo.hezuoshang.wode.WentiAty;
import com.belsavo.hezuoshang.wode.WentiInfoAty;
import com.belsavo.hezuoshang.wode.XieyiAty;
import com.belsavo.hezuoshang.wode.YaJinAty;
import com.belsavo.hezuoshang.xiaoxi.XiaoxiFgt;
import com.belsavo.hezuoshang.xiaoxi.XiaoxiInfoAty;

public final class MultiActivityClickListener extends DebouncingOnClickListener {
  public final int id;
  public final Object target;

  /**
   * The target is kept as Object and cast only in doClick, so an id that doesn't match the
   * target's class throws ClassCastException on the first click, not here.
   */
  public MultiActivityClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  /**
   * DebouncingOnClickListener calls this only when no earlier click is still pending, so quick
   * double taps reach the target once.
   */
  @Override
  public final void doClick(View view) {
    // Ids are positional: renumbering a case changes which class every existing caller with that
    // id has to pass.
    switch (id) {
      // Ids 0, 3, 5 to 7 and 10 to 15 forward the clicked view; the rest call a no-argument
      // onClick, so those targets cannot tell which view was tapped.
      case 0:
        ((PendingReviewAty) target).onClick(view);
        break;
      case 1:
        ((BoFangShipinAty) target).onClick();
        break;
      case 2:
        ((CaiwuInfoAty) target).onClick();
        break;
      case 3:
        ((DingdanMingxiAty) target).onClick(view);
        break;
      case 4:
        ((LeimuAty) target).onClick();
        break;
      case 5:
        ((QiandaoAty) target).onClick(view);
        break;
      case 6:
        ((QuanbuCuxiaoAty) target).onClick(view);
        break;
      case 7:
        ((QuanbuManjianAty) target).onClick(view);
        break;
      case 8:
        ((ReBangAty) target).onClick();
        break;
      case 9:
        ((ShensuShibaiAty) target).onClick();
        break;
      case 10:
        ((ShouhouAty) target).onClick(view);
        break;
      case 11:
        ((TuiKuTuiHuiAty) target).onClick(view);
        break;
      case 12:
        ((WeiguiAty) target).onClick(view);
        break;
      case 13:
        ((FestivalActivity) target).onClick(view);
        break;
      case 14:
        ((MediaActivity) target).onClick(view);
        break;
      case 15:
        ((SalesVolumeActivity) target).onClick(view);
        break;
      case 16:
        ((BaoZhengJinAty) target).onClick();
        break;
      case 17:
        ((DaiCangAty) target).onClick();
        break;
      case 18:
        ((DaiRuZhangAty) target).onClick();
        break;
      case 19:
        ((GuanyuAty) target).onClick();
        break;
      case 20:
        ((WentiAty) target).onClick();
        break;
      case 21:
        ((WentiInfoAty) target).onClick();
        break;
      case 22:
        ((XieyiAty) target).onClick();
        break;
      case 23:
        ((YaJinAty) target).onClick();
        break;
      case 24:
        ((XiaoxiFgt) target).onClick();
        break;
      // Default catches every id outside 0 to 24, including negative ones, so a stray id casts to
      // XiaoxiInfoAty.
      default:
        ((XiaoxiInfoAty) target).onClick();
        break;
    }
  }
}
