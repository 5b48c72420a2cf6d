/*
 * Shows each row's "title" and "value" strings unchanged in tv_name and tv_shuju of the layout
 * given to the constructor.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

//商品信息适配器 信息
public class ShangpinInfoXinxiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {
    public ShangpinInfoXinxiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_name,item.get("title"));
        helper.setText(R.id.tv_shuju,item.get("value"));
    }

}
