/*
 * Shows one page of the boot slideshow. initView finds the image view, and initData reads the page
 * index from the fragment arguments, shows that page's image and adds one to a shared-preference
 * count of showings. initListener hands clicks to FragmentNavClickListener, which reads pageIndex
 * and spage. initView has to run before initData and initListener, since both use bootImage.
 */
package com.belsavo.hezuoshang.login;

import android.content.SharedPreferences;
import android.widget.ImageView;

import app.annotation.LayoutId;
import app.params.PrefsHelper;
import app.base.BaseFragment;

import com.belsavo.hezuoshang.R;

@LayoutId(R.layout.fgt_boot_page)
public class BootPageFragment extends BaseFragment {
    public int pageIndex;
    public ImageView bootImage;

    public final int[] pageImages = new int[]{
            R.mipmap.yi,
            R.mipmap.er,
            R.mipmap.san,
            R.mipmap.si,
    };
    // how many times the boot pages have been shown, including this one
    public int spage;

    @Override
    public final void initData() {
        // The "index" argument must be 0 to 3, one per entry of pageImages; any other value
        // overruns the array.
        pageIndex = getArguments().getInt("index");
        bootImage.setImageResource(pageImages[pageIndex]);
        PrefsHelper.getInstance();
        spage = PrefsHelper.getPreferences(this.activity, "user2").getInt("bootpage", 0);
        PrefsHelper.getInstance();
        SharedPreferences.Editor editor = PrefsHelper.getPreferences(this.activity, "user2").edit();
        // Each fragment that runs initData adds one, so the count grows per page shown; the
        // pre-increment keeps spage equal to the stored value, e.g. 0 read becomes 1 in both.
        editor.putInt("bootpage", ++spage);
        editor.apply();
    }

    @Override
    public final void initView() {
        bootImage = rootView.findViewById(R.id.rl_view);
    }

    @Override
    public final void initListener() {
        bootImage.setOnClickListener(new FragmentNavClickListener(2, this));
    }
}
