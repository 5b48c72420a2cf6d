/*
 * Binds a selectable goods row. A tap on iv_xuanze goes to the adapter's child-click listener, a
 * status of "2" marks the row selected and shows its edit panel, and the EditText is reset with a
 * fresh watcher on each bind.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.image.ImageCropOption;

import java.util.Map;

import app.util.RoundedCornerTransform;

public class CuxiaoShezhiAdapter extends BaseQuickAdapter<Map<String,String>, BaseViewHolder> {




    public CuxiaoShezhiAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.addOnClickListener(R.id.iv_xuanze);
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover"))).transform(new ImageCropOption(),new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name,item.get("goods_name"));
        helper.setText(R.id.tv_guige,"售卖规格："+item.get("sku_name"));
        // The tv_kucun line and the original-price line both read the same price key.
        helper.setText(R.id.tv_kucun,"￥"+item.get("price"));
        helper.setText(R.id.tv_yuanjia,"原价：￥"+item.get("price"));
        ImageView iv_xuanze=helper.getView(R.id.iv_xuanze);
        LinearLayout ll_bianj=helper.getView(R.id.ll_bianji);
        // A missing status throws on equals; any value other than "2" shows the unselected icon
        // and hides ll_bianji.
        if (item.get("status").equals("2")){
            iv_xuanze.setImageResource(R.mipmap.icon_xuanze_true);
            ll_bianj.setVisibility(View.VISIBLE);
        }else{
            iv_xuanze.setImageResource(R.mipmap.icon_xuanze_false);
            ll_bianj.setVisibility(View.GONE);
        }
        EditText editText=helper.getView(R.id.et);
        // The watcher is removed before clearing, so the empty text is not reported to the
        // previous row's watcher. The field is blank after every bind, including when a row
        // scrolls back into view.
        AdapterHelpers.detachWatcher(editText);
        editText.setText("");
        AdapterHelpers.attachWatcher(editText, new InputWatcher(item,helper,editText));
    }
}
