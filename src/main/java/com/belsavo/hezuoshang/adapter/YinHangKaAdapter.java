/*
 * Binds a list of bank cards, each a map of strings, into rows of the layout given to the
 * constructor. For each row, convert writes the bank name and card number into their text views.
 * Glide then loads a logo picked by the exact bank name, with ic_b_mr for any name not listed.
 */
package com.belsavo.hezuoshang.adapter;

import android.widget.ImageView;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

public class YinHangKaAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * The layout must contain tv_yinhang, tv_number and an ImageView iv, because convert looks up
     * those ids.
     */
    public YinHangKaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        helper.setText(R.id.tv_yinhang, item.get("opening_bank"));
        helper.setText(R.id.tv_number, item.get("card_number"));
        com.bumptech.glide.RequestManager b = com.bumptech.glide.Glide.with(mContext);
        // Bank logo chosen by bank name
        switch (item.get("opening_bank")) {
            case "中国农业银行":
                b.load(R.mipmap.ic_b_ny).into((ImageView) helper.getView(R.id.iv));
                break;
            case "中国银行":
                b.load(R.mipmap.ic_b_zg).into((ImageView) helper.getView(R.id.iv));
                break;
            case "中国建设银行":
                b.load(R.mipmap.ic_b_js).into((ImageView) helper.getView(R.id.iv));
                break;
            case "邮政储蓄银行":
                b.load(R.mipmap.ic_b_yz).into((ImageView) helper.getView(R.id.iv));
                break;
            case "招商银行":
                b.load(R.mipmap.ic_b_zhs).into((ImageView) helper.getView(R.id.iv));
                break;
            case "交通银行":
                b.load(R.mipmap.ic_b_jt).into((ImageView) helper.getView(R.id.iv));
                break;
            case "中国工商银行":
                b.load(R.mipmap.ic_b_gs).into((ImageView) helper.getView(R.id.iv));
                break;
            case "中信银行":
                b.load(R.mipmap.ic_b_zx).into((ImageView) helper.getView(R.id.iv));
                break;
            case "光大银行":
                b.load(R.mipmap.ic_b_gd).into((ImageView) helper.getView(R.id.iv));
                break;
            case "民生银行":
                b.load(R.mipmap.ic_b_ms).into((ImageView) helper.getView(R.id.iv));
                break;
            case "浦发银行":
                b.load(R.mipmap.ic_b_pf).into((ImageView) helper.getView(R.id.iv));
                break;
            default:
                b.load(R.mipmap.ic_b_mr).into((ImageView) helper.getView(R.id.iv));
                break;
        }

    }
}
