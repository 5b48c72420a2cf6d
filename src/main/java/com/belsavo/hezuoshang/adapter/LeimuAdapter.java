/*
 * Binds rows of string maps by setting the "title" text and choosing a highlighted or plain style
 * from "flag". A flag of "1" gives the leimu1 background, a visible v_flag marker and bold hongse
 * text. Anything else gives a white background, a hidden marker and regular black text.
 */
package com.belsavo.hezuoshang.adapter;

import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class LeimuAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Fake bold is applied on the TextView's own paint, so invalidate is called to redraw with it.
     */
    private void setBold(TextView textView, boolean bold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(bold);
        textView.invalidate();
    }

    public LeimuAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(final BaseViewHolder helper, Map<String, String> item) {
        LinearLayout llayout = helper.getView(R.id.ll_bg);
        View vflag = helper.getView(R.id.v_flag);
        TextView textView = helper.getView(R.id.tv_name);
        ImageView iv_xuanze = helper.getView(R.id.iv_xuanze);
        textView.setText(item.get("title"));
        // Every row map must carry a "flag" entry here: with no null check, a missing entry makes
        // get return null and equals throw NullPointerException.
        if (item.get("flag").equals("1")) {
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
