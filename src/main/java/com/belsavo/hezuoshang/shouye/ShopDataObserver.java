/*
 * Observes live data for two screens. Modes 0 to 3 cast the host to ChuangJianAty and fill its
 * title, brand, category or info list; any other mode casts it to GuanliAty and warns about goods
 * without specs. The host passed in must match the mode, or the cast fails.
 */
package com.belsavo.hezuoshang.shouye;

import androidx.lifecycle.Observer;

import com.belsavo.hezuoshang.base.BaseAty;
import com.belsavo.hezuoshang.view.AlertDialogHelp;

import java.util.List;

import app.device.ArFilter;

public final class ShopDataObserver implements Observer {
    public final int mode;
    public final BaseAty activity;

    public ShopDataObserver(BaseAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        final BaseAty baseAty = this.activity;
        switch (mode) {
            // For modes 0 to 2 a null string leaves the view's text unchanged.
            case 0:
                final String goodsTitle = (String) data;
                ChuangJianAty activity = (ChuangJianAty) baseAty;
                if (goodsTitle != null) {
                    activity.etBiaoti.setText(goodsTitle);
                }
                break;
            case 1:
                final String brandName = (String) data;
                activity = (ChuangJianAty) baseAty;
                if (brandName != null) {
                    activity.tvPinpai.setText(brandName);
                }
                break;
            case 2:
                final String categoryName = (String) data;
                activity = (ChuangJianAty) baseAty;
                if (categoryName != null) {
                    activity.tvLeimu.setText(categoryName);
                }
                break;
            case 3:
                List detailDataList = (List) data;
                activity = (ChuangJianAty) baseAty;
                // Unlike the string modes, mode 3 passes the list to the adapter even when it is
                // null.
                activity.xinxiAdapter.setNewData(detailDataList);
                break;
            default:
                List goodsList = (List) data;
                GuanliAty guanliAty = (GuanliAty) baseAty;
                // The warning dialog appears only for a non-empty list, whose goods go to the
                // dialog's ArFilter action with code 8.
                if (goodsList != null && !goodsList.isEmpty()) {
                    ArFilter action = new ArFilter(8, guanliAty, goodsList);
                    AlertDialogHelp.showCommonDialog(guanliAty.context, "请注意", "您的店铺有尚未制定规格的商品，请添加规格！", action);
                }
                break;
        }
    }
}
