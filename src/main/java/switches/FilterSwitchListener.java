/*
 * Switch listener that points the device adapter at either its printer-only list or its full list,
 * then asks the adapter to redraw.
 */
package switches;

import android.widget.CompoundButton;

import com.prideza.sdk2.ui.PrinterConnectActivity;

/**
 * 打印机搜索页的“只显示打印机”开关：打开时列表只列出名称像打印机的设备，关闭时列出全部设备。
 */
public final class FilterSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final PrinterConnectActivity activity;

    public FilterSwitchListener(PrinterConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.deviceAdapter.showPrintersOnly = isChecked;
        // displayList is set to the existing list object, not a copy, so later changes to that
        // list show after the next notify.
        activity.deviceAdapter.displayList = isChecked ? activity.deviceAdapter.printerItems : activity.deviceAdapter.allItems;
        activity.deviceAdapter.notifyDataSetChanged();
    }
}
