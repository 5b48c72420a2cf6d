/*
 * Lists printers by device name, showing the tag view only on rows whose wrapper is marked
 * selected.
 */
package com.belsavo.hezuoshang.adapter.sub;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.bean.PrinterWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PrinterConnectAdapter extends BaseQuickAdapter<PrinterWrapper, BaseViewHolder> {
    public PrinterConnectAdapter() {
        super(R.layout.item_printer_connect);
    }

    @Override
    public void convert(BaseViewHolder helper, PrinterWrapper item) {
        helper.setText(R.id.name, item.getDevice().getName());
        // Visibility is set on every bind, so a recycled row that showed the tag hides it again
        // for an unselected entry.
        helper.setVisible(R.id.tv_tag, item.isSelected());
    }
}
