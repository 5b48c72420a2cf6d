/*
 * Maps the checked radio button in MainActivity's tab bar to the matching ViewPager page, and
 * requests an update check on every change.
 */
package com.belsavo.hezuoshang;

import android.widget.RadioGroup;

public final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public TabCheckListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.checkApkUpdate();
        // Pages 0 to 2 follow the fragment add order in MainActivity.initView; an unknown id
        // leaves the page as it is, and true animates the switch.
        switch (checkedId){
            case R.id.shouye:
                activity.viewpager.setCurrentItem(0,true);
                break;
            case R.id.xiaoxi:
                activity.viewpager.setCurrentItem(1,true);
                break;
            case R.id.wode:
                activity.viewpager.setCurrentItem(2,true);
                break;
            default:
                break;
        }
    }
}
