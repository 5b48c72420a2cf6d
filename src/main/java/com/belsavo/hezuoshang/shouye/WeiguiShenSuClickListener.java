/*
 * Opens ShenSuAty when the appeal button of a row in WeiguiChuliFgt's list is tapped, passing that
 * row's id through a ParamStore.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import app.params.ParamStore;

class WeiguiShenSuClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The fragment whose adapter supplies the rows. It is read on each tap, so it reflects the
     * current list.
     */
    final WeiguiChuliFgt fragment;

    public WeiguiShenSuClickListener(WeiguiChuliFgt fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // Only the appeal button reacts. Taps on other child views in the row are ignored.
        if (id == R.id.tv_shensu) {
            ParamStore params = new ParamStore();
            // Each row must be a Map carrying "id". A row of any other type throws
            // ClassCastException.
            params.put("id", ((Map) (fragment.adapter.getData().get(position))).get("id"));
            fragment.openActivity(ShenSuAty.class, params);
        }
    }
}
