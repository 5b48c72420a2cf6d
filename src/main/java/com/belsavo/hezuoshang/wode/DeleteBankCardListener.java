/*
 * Supplies the swipe menu for the bank-card list in YinHangKaAty and handles taps on it.
 * onCreateMenu gives each row one red delete item on the right. onItemClick closes the menu and
 * reads the card id of the tapped row from the activity's adapter. It then sends a
 * shop/delBankCard request with the activity's token, handing the reply to a NetResponseHandler
 * built with 19 and this listener.
 */
package com.belsavo.hezuoshang.wode;

import com.belsavo.hezuoshang.adapter.AdapterHelpers;
import android.graphics.Color;
import android.view.ViewGroup;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import app.http.HttpClient;
import app.http.RequestParams;

import java.util.Map;

/**
 * 删除银行卡：侧滑菜单点击回调
 */
public final class DeleteBankCardListener implements SwipeMenuCreator, OnItemMenuClickListener {
    public final YinHangKaAty activity;

    public DeleteBankCardListener(YinHangKaAty activity) {
        this.activity = activity;
    }

    /**
     * 每一行右侧一个“删除”菜单
     */
    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
        // Seventy density-independent pixels are converted to pixels and truncated, so at density
        // 3.0 the item is 210 px wide and at 1.5 it is 105 px.
        int width = (int) (70 * activity.getResources().getDisplayMetrics().density);
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity)
                .setBackgroundColor(Color.RED)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        rightMenu.addMenuItem(deleteItem);
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        // The menu closes at once, whatever the request later returns.
        menuBridge.closeMenu();
        YinHangKaAty activity = this.activity;
        RequestParams baseParams = new RequestParams();
        RequestParams params = AdapterHelpers.putParam(baseParams, "token", activity.token);
        // position indexes the adapter's data list, whose rows are maps with an id entry; that id
        // is sent as it is.
        params.put("id", ((Map) activity.adapter.getData().get(position)).get("id"));
        HttpClient.request(activity.context, "shop/delBankCard", baseParams, params, new NetResponseHandler(19, this));
    }
}
