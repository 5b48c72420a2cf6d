/*
 * Binds each address entry, a string map, to a two-line row with its title as the label and its
 * address as the description; no child clicks are registered.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class DizhiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public DizhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.label,item.get("title"));
        helper.setText(R.id.desc,item.get("address"));
    }
}
