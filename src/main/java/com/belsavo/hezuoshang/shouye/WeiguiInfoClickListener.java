package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Map;

import app.params.ParamStore;

class WeiguiInfoClickListener implements BaseQuickAdapter.OnItemClickListener {
    final WeiguiChuliFgt this$0;

    public WeiguiInfoClickListener(WeiguiChuliFgt this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ParamStore params = new ParamStore();
        // Opens the detail screen with the row's "id", the same key WeiguiInfoAty reads back when
        // it loads.
        params.put("id", ((Map) (this$0.adapter.getData().get(position))).get("id"));
        this$0.openActivity(WeiguiInfoAty.class, params);
    }
}
