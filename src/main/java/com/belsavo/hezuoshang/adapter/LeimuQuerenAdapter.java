/*
 * Shows each row's three name levels joined with slashes in tv_name, and routes taps on iv_shanchu
 * to the adapter's item-child click listener.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class LeimuQuerenAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public LeimuQuerenAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.addOnClickListener(R.id.iv_shanchu);
        // For example, name_1 "A", name_2 "B" and name_3 "C" give "A/B/C"; a missing key is
        // concatenated as the text null.
        helper.setText(R.id.tv_name,item.get("name_1")+"/"+item.get("name_2")+"/"+item.get("name_3"));
    }
}
