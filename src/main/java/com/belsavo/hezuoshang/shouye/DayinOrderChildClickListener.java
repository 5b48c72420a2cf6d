/*
 * Handles taps on child views of an order row in DayinAty. A tap either toggles the row's status,
 * recounts the selected rows and resyncs the select-all control, or flips the row's expanded
 * state. The listener reads and writes the owner's adapter data, count text, select-all flag, icon
 * and label directly. Those fields must therefore be set before the adapter takes taps.
 */
package com.belsavo.hezuoshang.shouye;

import android.view.View;

import com.belsavo.hezuoshang.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.utils.ToastUtils;

/**
 * Child-click handler for the order list. ll_order toggles an item's selection, and ll_more
 * expands its sub-orders.
 */
class DayinOrderChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * The activity whose adapter, views and allSelected flag this listener changes. It is read on
     * every tap, so the listener always sees the owner's current list.
     */
    final DayinAty owner;

    public DayinOrderChildClickListener(DayinAty aty) {
        owner = aty;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.ll_order) {
            // Status 1 means selected. A 1 flips to 0 and any other value becomes 1, and the local
            // status mirrors the new value.
            int status = 0;
            if (owner.adapter.getData().get(position).getStatus() == 1) {
                owner.adapter.getData().get(position).setStatus(0);
            } else {
                owner.adapter.getData().get(position).setStatus(1);
                status = 1;
            }
            // This runs after the row's status is written, so the owner sees the new value both in
            // the data and as the argument.
            owner.onStatusChanged(position, status);
            owner.adapter.notifyItemChanged(position);

            // The selected count is rebuilt by scanning the whole list on every toggle, so it
            // stays right even if statuses were changed elsewhere.
            int size = 0;
            for (int i = 0; i < owner.adapter.getData().size(); i++) {
                if (owner.adapter.getData().get(i).getStatus() == 1) {
                    size++;
                }
            }
            // Concatenating with an empty string turns the count into text, so 3 selected rows
            // show as "3".
            owner.tvShuliang.setText("" + size);

            // Select-all shows as on only when every item has status 1.
            if (size == owner.adapter.getData().size()) {
                owner.allSelected = true;
                owner.ivQuan.setImageResource(R.mipmap.icon_xuanze_true);
                owner.tvQuanxuan.setText("取消全选");
            } else {
                owner.allSelected = false;
                owner.ivQuan.setImageResource(R.mipmap.icon_xuanze_false);
                owner.tvQuanxuan.setText("全选");
            }
        } else if (view.getId() == R.id.ll_more) {
            // Expanding needs a non-null, non-empty subs list. Otherwise a toast is shown and
            // showMore stays as it was.
            if (owner.adapter.getData().get(position).getSubs() != null && owner.adapter.getData().get(position).getSubs().size() != 0) {
                if (owner.adapter.getData().get(position).isShowMore()) {
                    owner.adapter.getData().get(position).setShowMore(false);
                } else {
                    owner.adapter.getData().get(position).setShowMore(true);
                }
                // Only the tapped row is redrawn, so its sub-order section appears or disappears
                // without rebuilding the whole list.
                owner.adapter.notifyItemChanged(position);
            } else {
                ToastUtils.showToast(owner.context, "尚未生成订单信息，请稍后重试");
            }
        }
    }
}
