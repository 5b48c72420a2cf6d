/*
 * Binds each order, held as a map of string fields, to an order card: order number, expected
 * income, warehouse, deposit, status text, and either a single-good block or a horizontal strip of
 * goods. The goods field is itself a JSON string; AppUtils.parseJsonMapList parses it into maps on
 * each bind, and a DaishouhuoAdapter renders them. The ship button tv_fahuo is registered as a
 * child click so the host handles its taps, and its visibility follows order_status.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.AppUtils;
import app.util.RoundedCornerTransform;

import java.util.ArrayList;
import java.util.Map;

/**
 * 我的订单列表适配器
 */
public class DingdanAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private String type = "";

    public DingdanAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convert(BaseViewHolder helper, Map<String, String> item) {
        //发货点击
        helper.addOnClickListener(R.id.tv_fahuo);
        TextView tv_fahuo = helper.getView(R.id.tv_fahuo);
        LinearLayout ll_qita = helper.getView(R.id.ll_qita);
        LinearLayout ll_daishouhuo = helper.getView(R.id.ll_daishouhuo);
        RecyclerView recy = helper.getView(R.id.recy);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        BaseQuickAdapter<Map<String, String>, BaseViewHolder> mAdapter = new DaishouhuoAdapter(R.layout.item_daishouhuo);
        recy.setAdapter(mAdapter);
        // The goods JSON is parsed again on every bind. Code below calls goods.size(), so the
        // parse must return a list.
        ArrayList<Map<String, String>> goods = AppUtils.parseJsonMapList(item.get("goods"));
        helper.setText(R.id.tv_biaohao, "订单编号：" + item.get("order_no"));


        // A refunded order whose pre_income_price contains a minus sign shows 0 instead, e.g.
        // status_name 已退款 with "-12.50" displays ￥ 0. Both fields must be present because equals
        // and contains are called on them.
        if (item.get("status_name").equals("已退款") && item.get("pre_income_price").contains("-")) {
            helper.setText(R.id.tv_yuji, "预计收入：￥ 0");
        } else {
            helper.setText(R.id.tv_yuji, "预计收入：￥" + item.get("pre_income_price"));
        }
        helper.setText(R.id.tv_cangku, "配送仓库：" + item.get("warehouse_name"));

        // total_deposit must be a numeric string: "0" or "0.00" hides the deposit label, while
        // "15" shows it.
        if (Double.parseDouble(item.get("total_deposit")) != 0) {
            helper.setVisible(R.id.tv_yajin, true);
            helper.setText(R.id.tv_yajin, "含￥" + item.get("total_deposit") + "押金");
        } else {
            helper.setVisible(R.id.tv_yajin, false);
        }

        if (goods != null && goods.size() > 0) {
            helper.setText(R.id.tv_name, goods.get(0).get("goods_name"));
            helper.setText(R.id.tv_zhongliang, goods.get(0).get("sku_title"));
            helper.setText(R.id.tv_kucun, "￥" + goods.get(0).get("price"));
            helper.setText(R.id.tv_shuliang, "数量 " + goods.get(0).get("num"));
        }
        // Two or more goods show the strip and the item count. Zero or one good shows the single
        // block with the first cover, or the app logo when there are no goods.
        if (goods.size() > 1) {
            ll_daishouhuo.setVisibility(View.VISIBLE);
            ll_qita.setVisibility(View.GONE);
            mAdapter.setNewData(goods);
            helper.setText(R.id.tv_yigong, "共" + goods.size() + "件");
        } else {
            ll_daishouhuo.setVisibility(View.GONE);
            ll_qita.setVisibility(View.VISIBLE);
            // Object holds either a resource id or a cover URL string, and Glide's load accepts
            // both.
            Object imageUrl = goods.size() == 0 ? R.mipmap.ic_logo : goods.get(0).get("cover");
            Glide.with(mContext)
                    .load(imageUrl)
                    .transform(new CenterCrop(), new RoundedCornerTransform())
                    .into((ImageView) helper.getView(R.id.iv));

        }


        // status_name is the default label; the branches below replace it for some order_status
        // codes.
        helper.setText(R.id.tv_status, item.get("status_name"));

        // order_status must not be null. Code "3" hides the ship button. For other non-empty
        // codes, "2" shows the button and labels the order 待发货, "5" and "6" hide it with their own
        // labels, and any other code leaves the label and the button as they were. An empty code
        // changes neither.
        String status = item.get("order_status");
        if (status.equals("3")) {
            tv_fahuo.setVisibility(View.GONE);
        } else {
            if (status.equals("")) {  //全部
                if (status.equals("3")) {
                    tv_fahuo.setVisibility(View.GONE);
                } else if (status.equals("2")) {
                    tv_fahuo.setVisibility(View.VISIBLE);
                } else if (status.equals("5")) {
                    tv_fahuo.setVisibility(View.GONE);
                } else if (status.equals("6")) {
                    tv_fahuo.setVisibility(View.GONE);
                }
            } else {  //其他
                if (status.equals("2")) {
                    helper.setText(R.id.tv_status, "待发货");
                    tv_fahuo.setVisibility(View.VISIBLE);
                } else if (status.equals("5")) {
                    helper.setText(R.id.tv_status, "已收货");
                    tv_fahuo.setVisibility(View.GONE);
                } else if (status.equals("6")) {
                    helper.setText(R.id.tv_status, "已取消");
                    tv_fahuo.setVisibility(View.GONE);
                }
            }
        }


    }


}
