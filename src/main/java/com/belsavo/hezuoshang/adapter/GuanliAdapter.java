/*
 * Binds one product row from a string map for a management list and switches between a sale layout
 * and a review layout by new_status. convert first fills the common fields: cover, name, spec,
 * stock, today's sales and price. It then shows or hides groups of views for each status, and for
 * statuses "2" and "4" it finishes with the review texts. Each branch sets every group it touches,
 * because row views are reused for other rows.
 */
package com.belsavo.hezuoshang.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Map;

import app.util.RoundedCornerTransform;
import app.image.ImageCropOption;

public class GuanliAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private int type = 0;
    /**
     * When true, rows whose new_status is "3" show the iv_delete icon. The flag is only read in
     * convert, so changing it takes effect on the next bind.
     */
    private boolean showDelete=false;
    public GuanliAdapter(int layoutResId) {
        super(layoutResId);
    }

    public int getType() {
        return type;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        // These registrations send child clicks to the host through the adapter's item-child click
        // listener with this row's position; iv_delete is registered even while it is hidden.
        helper.addOnClickListener(R.id.tv_gaijiage);
        helper.addOnClickListener(R.id.tv_bianji);
        helper.addOnClickListener(R.id.tv_xiajia);
        helper.addOnClickListener(R.id.tv_gailucun);
        helper.addOnClickListener(R.id.tv_shangjia);
        helper.addOnClickListener(R.id.iv_delete);
        // Glide loads the cover URL with CommonHelpers.diskCacheAll applied to the request, then
        // applies ImageCropOption and RoundedCornerTransform in that order into iv.
        androidx.activity.result.CommonHelpers.diskCacheAll(Glide.with(mContext).load(item.get("cover")))
                .transform(new ImageCropOption(), new RoundedCornerTransform()).into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_name, item.get("goods_name"));
        helper.setText(R.id.tv_guige, "售卖规格：" + item.get("sku_name"));
        helper.setText(R.id.tv_kucun, "库存：" + item.get("inventory"));
        helper.setText(R.id.tv_xiaoliang, "今日销量：" + item.getOrDefault("today_sales_volume","0"));
        // The promotional price shows only when promotion_price is present, is not the text "null"
        // and is not "0.00", and tag_ids is present and not "null". Example: promotion_price
        // "8.80", price "10.00" and tag_ids "5" show ￥8.80 with ￥10.00 struck through beside it. A
        // promotion_price of "0.00" shows ￥10.00 alone.
        if(item.get("promotion_price")!=null&&!item.get("promotion_price").equals("null")&&!item.get("promotion_price").equals("0.00")&&(item.get("tag_ids")!=null&&!item.get("tag_ids").equals("null"))){
            helper.setText(R.id.tv_jiage, "￥" + item.get("promotion_price"));
            helper.setVisible(R.id.tv_yuanjia, true);
        }else{
            helper.setText(R.id.tv_jiage, "￥" + item.get("price"));
            helper.setVisible(R.id.tv_yuanjia, false);
        }
        // The original price text is filled even when the view is hidden, so the promotion branch
        // can show it without further setup.
        helper.setText(R.id.tv_yuanjia, "￥" + item.get("price"));
        TextView tvQuehuo = (TextView)helper.getView(R.id.tv_quehuo);
        ImageView ivDelete = (ImageView)helper.getView(R.id.iv_delete);
        // The out-of-stock label appears only for inventory exactly "0" or a missing key; "0.00"
        // or an empty string leaves it hidden.
        if(item.getOrDefault("inventory","0").equals("0")){
            tvQuehuo.setVisibility(View.VISIBLE);
        }else{
            tvQuehuo.setVisibility(View.GONE);
        }
        TextView tvYuanjia = (TextView)helper.getView(R.id.tv_yuanjia);
        // ORing the strike-through flag into the current flags keeps the other paint flags, and
        // binding the same view again changes nothing.
        tvYuanjia.setPaintFlags(tvYuanjia.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
        LinearLayout llShangjia = (LinearLayout)helper.getView(R.id.ll_shangjia);
        LinearLayout llJiage = (LinearLayout)helper.getView(R.id.ll_jiage);
        LinearLayout llShenhe = (LinearLayout)helper.getView(R.id.ll_shenhe);
        LinearLayout llAnniu = (LinearLayout)helper.getView(R.id.ll_anniu);
        LinearLayout llBuchong = (LinearLayout)helper.getView(R.id.ll_buchong);
        LinearLayout llBiaoqian = (LinearLayout)helper.getView(R.id.ll_biaoqian);
        TextView tvJinduShenhe = (TextView)helper.getView(R.id.tv_jindu_shenhe);
        TextView tvYuanyin = (TextView)helper.getView(R.id.tv_yuanyin);
        TextView tvJindu = (TextView)helper.getView(R.id.tv_jindu);
        TextView tvShangjia = (TextView)helper.getView(R.id.tv_shangjia);
        TextView tvXiajia = (TextView)helper.getView(R.id.tv_xiajia);
        TextView tvYajin = (TextView)helper.getView(R.id.tv_yajin);
        String newStatus = item.get("new_status");
        String[] strings = null;
        String tags = item.get("tag_ids");
        // strings stays null for a missing, empty or "null" tag_ids, which hides the tag row for
        // status "1". Otherwise the ids are split on commas without trimming, so " 2" does not
        // match "2".
        if (tags!=null&&!tags.isEmpty()&&!tags.equals("null")) {
            strings = tags.split(",");
        }
        if(showDelete&&newStatus.equals("3")){
            ivDelete.setVisibility(View.VISIBLE);
        }else{
            ivDelete.setVisibility(View.GONE);
        }
        TextView tvZiying = (TextView)helper.getView(R.id.tv_ziying);
        TextView tvYanxuan = (TextView)helper.getView(R.id.tv_yanxuan);
        TextView tvXinren = (TextView)helper.getView(R.id.tv_xinren);
        TextView tvTuijian = (TextView)helper.getView(R.id.tv_tuijian);
        TextView tvCuxiao = (TextView)helper.getView(R.id.tv_cuxiao);

        // Status "1" shows the sale and price rows with the tv_xiajia button, an optional deposit
        // line and the tag row.
        if(newStatus.equals("1")){
            llShangjia.setVisibility(View.VISIBLE);
            llJiage.setVisibility(View.VISIBLE);
            llShenhe.setVisibility(View.GONE);
            llAnniu.setVisibility(View.VISIBLE);
            tvXiajia.setVisibility(View.VISIBLE);
            tvShangjia.setVisibility(View.GONE);
            // The deposit line appears only when is_deposit is "1" and reads 另需押金￥ followed by the
            // deposit value.
            if(item.get("is_deposit").equals("1")){
                tvYajin.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_yajin,"另需押金￥"+item.get("deposit"));
            }else{
                tvYajin.setVisibility(View.GONE);
            }
            llBuchong.setVisibility(View.GONE);
            if(strings!=null&&strings.length>0){
                llBiaoqian.setVisibility(View.VISIBLE);
                // recycled rows may still show tags of a previous item
                tvZiying.setVisibility(View.GONE);
                tvYanxuan.setVisibility(View.GONE);
                tvXinren.setVisibility(View.GONE);
                tvTuijian.setVisibility(View.GONE);
                tvCuxiao.setVisibility(View.GONE);
                // Each id from "1" to "5" turns on its own tag view, and any other id is ignored.
                // Example: "2,5,9" shows only tv_yanxuan and tv_cuxiao.
                for(int i=0;i<strings.length;i++){
                    if(strings[i].equals("1")){
                        tvZiying.setVisibility(View.VISIBLE);
                    }else if(strings[i].equals("2")){
                        tvYanxuan.setVisibility(View.VISIBLE);
                    }else if(strings[i].equals("3")){
                        tvXinren.setVisibility(View.VISIBLE);
                    }else if(strings[i].equals("4")){
                        tvTuijian.setVisibility(View.VISIBLE);
                    }else if(strings[i].equals("5")){
                        tvCuxiao.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                llBiaoqian.setVisibility(View.GONE);
            }
        }else if(newStatus.equals("2")){
            llShangjia.setVisibility(View.GONE);
            llJiage.setVisibility(View.GONE);
            llShenhe.setVisibility(View.VISIBLE);
            llAnniu.setVisibility(View.GONE);
            tvJinduShenhe.setVisibility(View.GONE);
            tvYuanyin.setVisibility(View.GONE);
            tvJindu.setVisibility(View.VISIBLE);
            llBuchong.setVisibility(View.GONE);
            helper.setText(R.id.tv_name1,item.get("title"));
            helper.setText(R.id.tv_guige_shenhe,"售卖规格："+item.get("sku_name"));
        }else if(newStatus.equals("3")){
            llShangjia.setVisibility(View.VISIBLE);
            llJiage.setVisibility(View.VISIBLE);
            llShenhe.setVisibility(View.GONE);
            llAnniu.setVisibility(View.VISIBLE);
            tvXiajia.setVisibility(View.GONE);
            tvShangjia.setVisibility(View.VISIBLE);
            tvYajin.setVisibility(View.GONE);
            llBiaoqian.setVisibility(View.GONE);
            llBuchong.setVisibility(View.GONE);
        }else {
            llShangjia.setVisibility(View.GONE);
            llJiage.setVisibility(View.GONE);
            llShenhe.setVisibility(View.VISIBLE);
            llAnniu.setVisibility(View.GONE);
            tvJinduShenhe.setVisibility(View.VISIBLE);
            tvYuanyin.setVisibility(View.VISIBLE);
            tvJindu.setVisibility(View.GONE);
            llBuchong.setVisibility(View.GONE);
            helper.setText(R.id.tv_name1,item.get("title"));
            helper.setText(R.id.tv_guige_shenhe,"售卖规格："+item.get("sku_name"));
        }
        // For statuses "2" and "4" the review texts are refilled here, and a missing value shows
        // as nothing after its label rather than as "null".
        if(newStatus.equals("2")||newStatus.equals("4")){
            helper.setText(R.id.tv_shenqing,"申请时间："+(item.get("examine_time")==null?"":item.get("examine_time")));
            helper.setText(R.id.tv_yuanyin,"审核原因："+(item.get("examine_note")==null?"":item.get("examine_note")));
            helper.setText(R.id.tv_bianhao,"单据编号："+(item.get("document_number")==null?"":item.get("document_number")));
        }
    }
}
