/*
 * Pager adapter showing one zoomable PhotoView per entry in photoUrls, each loaded through Glide;
 * tapping any photo goes through ClickHandler kind 0, which dismisses the PhotoDialogFragment held
 * in dialogRef.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import app.params.CodedWriter;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public final class PhotoPagerAdapter extends PagerAdapter {

    public FragmentActivity activity;

    /**
     * Its target must be a PhotoDialogFragment; while this stays null, taps on photos do nothing.
     */
    public CodedWriter dialogRef;

    public ArrayList photoUrls;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.photoUrls.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(this.activity);
        Glide.with(this.activity).load((String) this.photoUrls.get(position)).into(photoView);
        // The view itself is the page key handed back to the pager, which is why isViewFromObject
        // compares by identity and destroyItem removes the object as a view.
        container.addView(photoView);
        photoView.setOnClickListener(new ClickHandler(0, this));
        return photoView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
