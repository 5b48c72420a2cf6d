/*
 * Binds one violation record: the creation time, the title, the reason text, and a status text
 * plus an appeal button chosen by appeal_status. Taps on tv_shensu are registered as child clicks
 * for this adapter's item-child listener.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class WeiguiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public WeiguiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.addOnClickListener(R.id.tv_shensu);
        TextView tv_status = x.getView(R.id.tv_status);
        TextView tv_shensu = x.getView(R.id.tv_shensu);
        x.setText(R.id.tv_shijian, item.get("created_time"));
        x.setText(R.id.tv_name, item.get("title"));
        x.setText(R.id.tv_con, item.get("reason"));
        // appeal_status must be present, because equals on null throws NullPointerException.
        // Values "1" and "3" show tv_shensu with text, and "2" and "4" hide it. Any other value
        // leaves both views as the last bound row set them.
        String appeal_status = item.get("appeal_status");
        String status = item.get("status");

        if (appeal_status.equals("1")) {
            tv_status.setText("");
            tv_shensu.setVisibility(View.VISIBLE);
            tv_shensu.setText("");
        } else if (appeal_status.equals("2")) {
            tv_status.setText("");
            tv_shensu.setVisibility(View.GONE);
        } else if (appeal_status.equals("3")) {
            tv_status.setText("");
            tv_shensu.setText("");
            tv_shensu.setVisibility(View.VISIBLE);
        } else if (appeal_status.equals("4")) {
            tv_status.setText("");
            tv_shensu.setVisibility(View.GONE);
        }
    }
}
