/*
 * Styles each row of a list of string maps: convert puts the "title" value in tv_name and switches
 * between a highlighted and a plain look by the row's "flag" value. BaseQuickAdapter calls convert
 * for each row it binds, and convert uses setBold and AdapterHelpers to set the background, the
 * v_flag marker's visibility, the text colour and the weight.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class Leimu1Adapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Bolds by turning on the paint's fake-bold flag rather than changing the typeface, then
     * invalidates so the view redraws with the changed paint.
     */
    private void setBold(TextView textView, boolean bold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(bold);
        textView.invalidate();
    }

    public Leimu1Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String, String> item) {
        LinearLayout llayout = helper.getView(R.id.ll_bg);
        View vflag = helper.getView(R.id.v_flag);
        TextView textView = helper.getView(R.id.tv_name);
        ImageView iv_xuanze = helper.getView(R.id.iv_xuanze);
        textView.setText(item.get("title"));
        // Null is tested first so equals is never called on a missing flag; a missing flag and any
        // value other than "1" get the same plain style.
        if (item.get("flag")==null){
            llayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vflag.setVisibility(View.GONE);
            AdapterHelpers.setTextColorRes(mContext, R.color.black, textView);
            setBold(textView, false);
        }else if (item.get("flag").equals("1")) {
            llayout.setBackgroundColor(mContext.getResources().getColor(R.color.leimu1));
            vflag.setVisibility(View.VISIBLE);
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, textView);
            setBold(textView, true);
        } else {
            llayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vflag.setVisibility(View.GONE);
            AdapterHelpers.setTextColorRes(mContext, R.color.black, textView);
            setBold(textView, false);
        }
    }
}
