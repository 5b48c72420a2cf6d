/*
 * Shows the "name" value of each row map in tv_name of the layout given to the constructor;
 * BaseQuickAdapter calls convert once for every row it binds.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class PinpaiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private String type = "1";

    public void setType(String type) {
        this.type = type;
    }

    public PinpaiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_name,item.get("name"));
    }
}
