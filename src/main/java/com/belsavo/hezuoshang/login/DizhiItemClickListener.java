/*
 * Handles a tap on an address row: it hides the list, turns the row's province, city, district,
 * address and parsed location into result parameters, sets them as the activity's response and
 * closes the activity.
 */
package com.belsavo.hezuoshang.login;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.params.ParamStore;

import java.util.HashMap;
import java.util.Map;

// 列表项点击监听器 - 选择地址并返回
  class DizhiItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Reaches the activity through the map-loaded callback that created this listener.
         */
        final AddressMapLoadedCallback outer;

        public DizhiItemClickListener(AddressMapLoadedCallback outerInstance) {
         this.outer = outerInstance;

        }
        /**
         * 列表项点击事件处理
         * @param adapter 适配器
         * @param view 被点击的视图
         * @param position 点击位置
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // 隐藏列表
            outer.activity.recy.setVisibility(View.GONE);
            // 获取选中的地址项
            final Map<String, String> item = (Map<String, String>) outer.activity.addressAdapter.getData().get(position);

            // The location value is a JSON string. Its lng and lat values are appended to an empty
            // string, so a missing key gives the text null rather than an exception; lng is stored
            // as jingdu and lat as weidu.
            HashMap<String, String> jsonMap = app.util.AppUtils.parseJsonMap(item.get("location"));

            // 准备返回结果参数
            ParamStore params = new ParamStore();
            params.put("sheng", item.get("province"));
            params.put("shi", item.get("city"));
            params.put("qu", item.get("district"));
            params.put("xiangxi", item.get("address"));
            params.put("jingdu", ""+jsonMap.get("lng"));
            params.put("weidu", ""+jsonMap.get("lat"));


            // 设置返回结果并关闭当前页面
            outer.activity.setResponse(params);
            outer.activity.finish();
        }
    }
