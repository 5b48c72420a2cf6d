/*
 * Copies each row's goods_name, num and sku_title strings unchanged into tv_name, tv_shuliang and
 * tv_guige of the layout passed to the constructor; num is shown as it stands, with no parsing.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class QiandaoInfoAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {

    public QiandaoInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String,String> item) {
        helper.setText(R.id.tv_name,item.get("goods_name"));
        helper.setText(R.id.tv_shuliang,item.get("num"));
        helper.setText(R.id.tv_guige,item.get("sku_title"));
    }

}
