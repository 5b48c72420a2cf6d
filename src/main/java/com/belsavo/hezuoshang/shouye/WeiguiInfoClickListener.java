/*
 * Opens WeiguiInfoAty for a tapped row of WeiguiChuliFgt's list, passing the row's id.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import app.params.ParamStore;

class WeiguiInfoClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The fragment is read at click time, so its adapter must exist before the first tap.
     */
    final WeiguiChuliFgt fragment;

    public WeiguiInfoClickListener(WeiguiChuliFgt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are cast to a raw Map. A row of another type throws ClassCastException, and a map
        // without "id" stores null.
        ParamStore params = new ParamStore();
        // Opens the detail screen with the row's "id", the same key WeiguiInfoAty reads back when
        // it loads.
        params.put("id", ((Map) (fragment.adapter.getData().get(position))).get("id"));
        fragment.openActivity(WeiguiInfoAty.class, params);
    }
}
