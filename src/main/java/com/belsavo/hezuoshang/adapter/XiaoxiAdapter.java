/*
 * Binds one message row: the title, the abstract, the creation time, and an icon that shows
 * whether it has been read.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class XiaoxiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public XiaoxiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.setText(R.id.tv_name, item.get("title"));
        x.setText(R.id.tv_con, item.get("abstract"));
        x.setText(R.id.tv_shijian, item.get("created_time"));
        ImageView iv_status = x.getView(R.id.iv_status);

        // is_read must be present, because equals on null throws NullPointerException. Only
        // exactly "0" gets the unread icon, and any other value, such as "1", gets the read icon.
        if (item.get("is_read").equals("0")) {
            iv_status.setImageResource(R.mipmap.icon_xiaoxi_xitong_weidu);
        } else {
            iv_status.setImageResource(R.mipmap.icon_xiaoxi_xitong);
        }
    }
}
