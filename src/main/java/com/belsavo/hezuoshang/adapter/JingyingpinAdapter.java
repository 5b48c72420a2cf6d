/*
 * Binds each row's title into tv_name and registers tv_shanchu as a child click, so the adapter's
 * child-click listener handles the delete action.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class JingyingpinAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    public JingyingpinAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.tv_shanchu);
        helper.setText(R.id.tv_name,item.get("title"));
    }
}
