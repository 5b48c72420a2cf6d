/*
 * Stores a unit picked in a selection dialog on GuigeAty and shows its name. The mode picks the
 * target: 0 sets deposit_unit and tvDanwei2, 1 sets unit and tvDanwei, and any other mode sets
 * maxUnit and tvDanwei1. GuigeDataCallback later packs these fields and views into its result map.
 * cancel leaves everything unchanged.
 */
package com.belsavo.hezuoshang.shouye;

import com.belsavo.hezuoshang.view.SelectionCallback;

public final class GuigeUnitCallback implements SelectionCallback {

    public final GuigeAty activity;
    public final int mode;

    public GuigeUnitCallback(GuigeAty activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelected(String unit, String name) {
        switch (mode) {
            case 0:
                activity.deposit_unit = unit;
                activity.tvDanwei2.setText(name);
                break;
            case 1:
                activity.unit = unit;
                activity.tvDanwei.setText(name);
                break;
            default:
                activity.maxUnit = unit;
                activity.tvDanwei1.setText(name);
                break;
        }
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                break;
        }
    }
}
