/*
 * Click listener whose id picks the target's type: ids 0 and 1 close a DizhiAty, and any other id
 * routes a BootPageFragment onward from its last page; a mismatched target throws
 * ClassCastException.
 */
package com.belsavo.hezuoshang.login;

import android.content.Intent;
import android.view.View;

import com.belsavo.hezuoshang.MainActivity;

public final class FragmentNavClickListener implements View.OnClickListener {
  public final int id;
  public final Object target;

  public FragmentNavClickListener(int id, Object target) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0:
        ((DizhiAty) target).finish();
        break;
      case 1:
        ((DizhiAty) target).finish();
        break;
      default:
        onClickItem((BootPageFragment)target);
        break;
    }
  }
  /**
   * Only page index 3 acts: spage 1 reopens BootPageAty, while spage 2 or more opens LoginAty when
   * the token is null or empty, else MainActivity, and then finishes the host activity.
   */
  private static void onClickItem( BootPageFragment fragment) {
    if (fragment.pageIndex == 3) {
      if (fragment.spage == 1) {
        fragment.openActivity(BootPageAty.class);
      } else if (fragment.spage >= 1) {
        if (fragment.spage == 1) {
          fragment.startActivity(new Intent(fragment.activity, BootPageAty.class));
        } else {
          String token = fragment.token;
          if (token == null || token.equals("")) {
//            登录过时跳登录
            fragment.startActivity(new Intent().setClass(fragment.activity, LoginAty.class));
          } else {//登录过跳主页
            fragment.startActivity(new Intent().setClass(fragment.activity, MainActivity.class));
          }
        }
        fragment.getActivity().finish();
      }
    }
  }
}
