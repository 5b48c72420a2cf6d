/*
 * Binds each DayinModel order to a card showing the warehouse, order number, expected income, an
 * optional deposit, the first good's details, a horizontal strip of goods when there are several,
 * and an expandable vertical list of its Sku entries. Each bind builds fresh layout managers and
 * child adapters: a DayinItemsAdapter for the goods and a DayinSubAdapter for the skus. Toggling a
 * sku changes the shared Sku objects and the order's status, calls back into the listener and
 * rebinds the row, so setStatusListener must receive a PrinterStatusView before any sku is
 * toggled. Taps on ll_order and ll_more go to the host through the base adapter's child-click
 * listener.
 */
package com.belsavo.hezuoshang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.sub.DayinSubAdapter;
import com.belsavo.hezuoshang.bean.DayinModel;
import com.belsavo.hezuoshang.bean.Good;
import com.belsavo.hezuoshang.bean.Sku;
import com.belsavo.hezuoshang.bean.WareHouseBean;
import com.belsavo.hezuoshang.shouye.PrinterStatusView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.util.RoundedCornerTransform;
import r5.DensityUtils;

import java.util.List;

public class DayinAdapter extends BaseQuickAdapter<DayinModel, BaseViewHolder> {
    /**
     * Set by setStatusListener; the sku toggle handler casts it to PrinterStatusView, so it must
     * be one whenever skus can be tapped.
     */
    AdapterMarker listener;

    public DayinAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setStatusListener(AdapterMarker listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, DayinModel item) {
        //订单点击
        helper.addOnClickListener(R.id.ll_order);
        //更多点击
        helper.addOnClickListener(R.id.ll_more);

        // A null warehouse still writes the prefix with nothing after it, so a recycled row never
        // keeps another order's warehouse name.
        WareHouseBean wareHouseBean = item.getWarehouse();
        if (wareHouseBean != null) {
            helper.setText(R.id.tv_cangku, "配送仓库：" + wareHouseBean.getWarehouse_name());
        } else {
            helper.setText(R.id.tv_cangku, "配送仓库：");
        }

        helper.setText(R.id.tv_index, item.getIndex_no());
        helper.setText(R.id.tv_biaohao, "订单编号：" + item.getOrder_no());
        helper.setText(R.id.tv_yuji, "预计收入：￥" + item.getExpected_income());
        // A deposit of zero hides the label; any nonzero deposit, e.g. 20, shows it as the deposit
        // text with ￥20.
        if (item.getDeposit() != 0) {
            helper.setVisible(R.id.tv_yajin, true);
            helper.setText(R.id.tv_yajin, "含￥" + item.getDeposit() + "押金");
        } else {
            helper.setVisible(R.id.tv_yajin, false);
        }


        ImageView iv_more = helper.getView(R.id.iv_more);
        LinearLayout ll_qita = helper.getView(R.id.ll_qita);
        LinearLayout ll_remark = helper.getView(R.id.ll_remark);
        LinearLayout ll_order = helper.getView(R.id.ll_order);
        LinearLayout ll_daishouhuo = helper.getView(R.id.ll_daishouhuo);
        RecyclerView recy = helper.getView(R.id.recy);
        RecyclerView recyclerView = helper.getView(R.id.rv_items);
        // A new horizontal manager and goods adapter are made on every bind; the goods adapter
        // only receives data when the order has two or more goods.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy.setLayoutManager(manager);
        recy.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        BaseQuickAdapter<Good, BaseViewHolder> mAdapter = new DayinItemsAdapter(R.layout.item_daishouhuo);
        recy.setAdapter(mAdapter);
        List<Sku> skus = item.getSubs();
        List<Good> goods = item.getGoods();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 设置高度逻辑
        int itemHeight = DensityUtils.dpToPx(90.0F); // 每个 item 高度
        // The list height is fixed at the sku count times 90dp, so the nested list lays out every
        // row inside the card; three skus give three times the 90dp height. skus must not be null
        // here.
        int totalHeight = skus.size() * itemHeight; // 计算 RecyclerView 的总高度

        // 设置 RecyclerView 高度
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = totalHeight;
        recyclerView.setLayoutParams(params);
        recyclerView.requestLayout(); // 强制刷新布局

        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off because the fixed height already shows every sku row.
        recyclerView.setNestedScrollingEnabled(false); // 禁止 RecyclerView 嵌套滚动
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        DayinSubAdapter subAdapter = new DayinSubAdapter(R.layout.item_dayin_sub);
        recyclerView.setAdapter(subAdapter);
        subAdapter.setNewData(skus);
        ImageView iv_sel = helper.getView(R.id.iv_status);

        // 根据订单的 status 显示选中状态
        if (item.getStatus() == 1) {
            iv_sel.setImageResource(R.mipmap.icon_xuanze_true); // 选中状态
        } else {
            iv_sel.setImageResource(R.mipmap.icon_xuanze_false); // 未选中状态
        }

        // With null or empty goods, this bind sets neither the first-good views nor the ll_qita
        // and ll_daishouhuo visibility.
        if (goods != null && goods.size() > 0) {
            Glide.with(mContext)
                    .load(goods.get(0).getCover())
                    .transform(new CenterCrop(), new RoundedCornerTransform())
                    .into((ImageView) helper.getView(R.id.iv));
            helper.setText(R.id.tv_name, goods.get(0).getGoods_name());
            helper.setText(R.id.tv_zhongliang, goods.get(0).getSku_title());
            helper.setText(R.id.tv_kucun, "￥" + goods.get(0).getFinal_price());
            helper.setText(R.id.tv_shuliang, "数量 " + goods.get(0).getNum());

            // Two or more goods switch to the horizontal strip plus a count, e.g. "共3件"; exactly
            // one good keeps the single-good block ll_qita.
            if (goods.size() > 1) {
                ll_qita.setVisibility(View.GONE);
                ll_daishouhuo.setVisibility(View.VISIBLE);
                mAdapter.setNewData(goods);
                helper.setText(R.id.tv_yigong, "共" + goods.size() + "件");

            } else {
                ll_qita.setVisibility(View.VISIBLE);
                ll_daishouhuo.setVisibility(View.GONE);
            }
        }



        // 根据 isShowMore 状态切换列表显示和箭头图标
        if (item.isShowMore()) {
            recyclerView.setVisibility(View.VISIBLE);
            iv_more.setImageResource(R.drawable.ic_up_arrow); // 设置向上箭头
        } else {
            recyclerView.setVisibility(View.GONE);
            iv_more.setImageResource(R.drawable.ic_down_arrow); // 设置向下箭头
        }

        // 备注处理
        if (TextUtils.isEmpty(item.getRemark())) {
            ll_remark.setVisibility(View.GONE);
            helper.setText(R.id.tv_remark, "");
        } else {
            ll_remark.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_remark, item.getRemark());
        }
        // A new listener is attached on each bind and captures this row's skus and item, so a
        // toggle acts directly on the model objects.
        subAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_status) {
                    // 1 - status flips between 0 and 1, e.g. 1 becomes 0. This relies on a sku
                    // status always being 0 or 1.
                    skus.get(position).setStatus((1 - skus.get(position).getStatus()));
                    subAdapter.notifyItemChanged(position);

                    // 更新当前订单的 status
                    boolean allNotSelected = true;
                    // The order counts as selected when at least one sku is selected, and as
                    // unselected only when every sku is 0.
                    for (Sku sub : skus) {
                        if (sub.getStatus() == 1) {
                            allNotSelected = false;
                            break;
                        }
                    }
                    // The order status is updated before the listener is told, so
                    // updateSelectionCount sees the new selection.
                    item.setStatus(allNotSelected ? 0 : 1); // 更新订单状态

                    ((PrinterStatusView) listener).updateSelectionCount();
                    // Rebinding the order row redraws its selection icon from the status just set.
                    notifyItemChanged(getData().indexOf(item));
                }
            }
        });


    }

}
