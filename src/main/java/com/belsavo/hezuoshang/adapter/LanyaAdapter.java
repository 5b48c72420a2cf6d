/*
 * Binds a Bluetooth device row from BluetoothParameter: the name, the MAC address and a check
 * icon.
 */
package com.belsavo.hezuoshang.adapter;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.BluetoothParameter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LanyaAdapter extends BaseQuickAdapter<BluetoothParameter, BaseViewHolder> {
    public LanyaAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BluetoothParameter item) {
        helper.setText(R.id.tv_name,item.getBluetoothName());
        helper.setText(R.id.tv_name1,item.getBluetoothMac());
        // The icon follows the bean's selected flag, so a selection stored on the bean survives
        // rebinding.
        if(item.isSelected()){
            helper.setImageResource(R.id.iv_check,R.mipmap.icon_xuanze_true);
        }else{
            helper.setImageResource(R.id.iv_check,R.mipmap.icon_xuanze_false);
        }
    }
}
