/*
 * Turns the radio group's selection into DayinAty's mode field. The weidayin button sets mode 0,
 * every other checked id sets mode 1, and updateView then redraws the screen for the new mode.
 */
package com.belsavo.hezuoshang.shouye;

import android.widget.RadioGroup;

import com.belsavo.hezuoshang.R;

public final class DayinCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final DayinAty activity;

    public DayinCheckedListener(DayinAty hostClass) {
        this.activity = hostClass;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.weidayin) {
            activity.mode = 0;
        } else {
            activity.mode = 1;
        }
        activity.updateView();
    }
}
