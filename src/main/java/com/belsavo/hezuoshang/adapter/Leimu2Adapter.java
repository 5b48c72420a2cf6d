/*
 * Binds rows of string maps so that a row whose "flag" is "1" gets the leimu1 background, bold
 * hongse text and a visible iv_xuanze image. Every other row gets the white background, regular
 * black text and a hidden image. Each branch sets every one of these properties, so a recycled row
 * never keeps the previous row's look.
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

public class Leimu2Adapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    private void setBold(TextView textView, boolean bold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(bold);
        textView.invalidate();
    }

    public Leimu2Adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(final BaseViewHolder helper, Map<String, String> item) {
        LinearLayout llayout = helper.getView(R.id.ll_bg);
        View vflag = helper.getView(R.id.v_flag);
        TextView textView = helper.getView(R.id.tv_name);
        ImageView iv_xuanze = helper.getView(R.id.iv_xuanze);
        textView.setText(item.get("title"));
        // A missing flag is written back into the row map as "2". The check below then never sees
        // null, and later binds of the same map go straight to the plain branch.
        if (item.get("flag")==null){
            item.put("flag","2");
        }
        if (item.get("flag").equals("1")){
            llayout.setBackgroundColor(mContext.getResources().getColor(R.color.leimu1));
            vflag.setVisibility(View.GONE);
            AdapterHelpers.setTextColorRes(mContext, R.color.hongse, textView);
            setBold(textView, true);
            iv_xuanze.setVisibility(View.VISIBLE);
        } else {
            llayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            vflag.setVisibility(View.GONE);
            AdapterHelpers.setTextColorRes(mContext, R.color.black, textView);
            setBold(textView, false);
            iv_xuanze.setVisibility(View.GONE);
        }
    }
}
