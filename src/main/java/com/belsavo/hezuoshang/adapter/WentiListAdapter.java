/*
 * Shows each question's title in the inner list that WentiAdapter nests under a category; taps are
 * handled by the listener WentiAdapter attaches.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class WentiListAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public WentiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.setText(R.id.tv_name, item.get("title"));
    }
}
