/*
 * Opens the order detail screen for a tapped row of DayinAty's order list, passing its parameters
 * through a ParamStore.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.params.ParamStore;

/**
 * Tapping a row opens DingdanInfoAty with type "2" and the row's id.
 */
class DayinOrderClickListener implements BaseQuickAdapter.OnItemClickListener {
    final DayinAty owner;

    public DayinOrderClickListener(DayinAty aty) {
        owner = aty;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ParamStore params = new ParamStore();
        params.put("type", "2");
        // The id is turned into a string by concatenation, so 42 becomes "42".
        params.put("id", "" + owner.adapter.getData().get(position).getId());
        owner.openActivity(DingdanInfoAty.class, params);
    }
}
