/*
 * Handles HTTP replies for BaoZhengJinAty, with index telling which request answered. Index 0
 * reads data.bond from a successful reply (code "1") into tvBaozhengjin. Any other index stops
 * sma's refresh and load-more indicators, then reads the list nested at data.data. Page 1 replaces
 * the adapter's items and later pages append them.
 */
package com.belsavo.hezuoshang.wode;

import app.http.HttpCallback;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class BaoZhengJinCallback extends HttpCallback {
  public final int index;

  public final BaoZhengJinAty target;

  public BaoZhengJinCallback(BaoZhengJinAty target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onResponse(final String str, final Exception e1) {
    switch (index) {
      case 0:
        do {
          if (e1 == null) {
            HashMap<String,String> json = AppUtils.parseJsonMap(str);
          if (json.get("code").equals("1")) {
            HashMap<String, String> hashMap = AppUtils.parseJsonMap(json.get("data"));
            target.tvBaozhengjin.setText(hashMap.get("bond"));
          }
          }
        } while(false);
        break;
      default:
        do {
          // The indicators stop before the error and code checks, so they end even when the
          // request failed or the code is not "1".
          target.sma.finishRefresh();
          target.sma.finishLoadMore();
          if (e1 == null) {
            HashMap<String,String> json1 = AppUtils.parseJsonMap(str);
            if (json1.get("code").equals("1")) {
              HashMap<String, String> hashMap = AppUtils.parseJsonMap(json1.get("data"));
              ArrayList<HashMap<String,String>> list = AppUtils.parseJsonMapList(hashMap.get("data"));
              if (target.page == 1) {
                target.adapter.setNewData(list);
                // This break only leaves the do-while, which skips the append; the outer break
                // follows.
                break;
              }
              if (list != null) {
                target.adapter.addData(list);
              }
            }
          }
        } while(false);
        break;
    }
  }
}
