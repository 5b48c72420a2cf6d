/*
 * Binds one income or expense record: the title, the time and the amount. For type "1" it can also
 * show a reason line built from the note. The amount is coloured black for type "1" and hongse for
 * every other type.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class ShouzhiAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    public ShouzhiAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder x, Map<String, String> item) {
        x.setText(R.id.tv_dingdan, item.get("title"));
        x.setText(R.id.tv_shijian, item.get("created_time"));
        TextView tv_jine = x.getView(R.id.tv_jine);

        // The type key must be present, because equals on null throws NullPointerException. Any
        // value other than "1", such as "2", takes the else branch, which always hides the reason.
        if (item.get("type").equals("1")) {
            // The reason is shown only when details_type is "4" or "2" and the note is non-null
            // and non-empty. For example, details_type "3" with a note still hides it. Visibility
            // is set in both branches so a recycled row never keeps a stale reason.
            if ((item.get("details_type").equals("4") || item.get("details_type").equals("2")) && item.get("note") != null && !item.get("note").equals("")) {
                x.setVisible(R.id.tv_reason, true);
                x.setText(R.id.tv_reason, (item.get("details_type").equals("4") ? "" : "") + item.get("note"));
            } else {
                x.setVisible(R.id.tv_reason, false);
            }
            x.setText(R.id.tv_jine, "" + item.get("money"));
            tv_jine.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            x.setVisible(R.id.tv_reason, false);
            x.setText(R.id.tv_jine, "" + item.get("money"));
            tv_jine.setTextColor(mContext.getResources().getColor(R.color.hongse));
        }
    }
}
