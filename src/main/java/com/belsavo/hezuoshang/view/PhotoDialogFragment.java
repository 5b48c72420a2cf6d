/*
 * Full-screen dialog fragment that pages through image URLs from its arguments, starting at a
 * given index and showing a position counter. onCreateView reads the arguments and builds a
 * PhotoPagerAdapter over the URL list. It then jumps to the start page without animation and
 * attaches a BannerPageListener and a CodedWriter bound to this fragment. onStart stretches the
 * dialog window to fill the parent, and onActivityCreated sets the window animation style.
 */
package com.belsavo.hezuoshang.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.adapter.PhotoPagerAdapter;

import app.params.CodedWriter;

import java.util.ArrayList;

public class PhotoDialogFragment extends DialogFragment {

    /**
     * Stays -1 unless arguments exist; the argument key is currentPostion exactly as written, and
     * callers must use that spelling.
     */
    public int currentPosition = -1;

    public PhotoPagerAdapter photoAdapter;

    public TextView countView;

    public ViewPager pager;

    /**
     * Replaced by the imageData argument when arguments exist; a bundle without that key leaves
     * null here.
     */
    public ArrayList imageUrls = new ArrayList();

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.FragmentDialogAnimation;
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(getActivity(), R.style.PhotoDialog);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.currentPosition = arguments.getInt("currentPostion");
            this.imageUrls = arguments.getStringArrayList("imageData");
        }
        View inflate = layoutInflater.inflate(R.layout.dialog_photo, null);
        this.pager = inflate.findViewById(R.id.dialog_photo_vp);
        this.countView = inflate.findViewById(R.id.dialog_photo_tv);
        FragmentActivity activity = getActivity();
        ArrayList images = this.imageUrls;
        PhotoPagerAdapter adapter = new PhotoPagerAdapter();
        adapter.activity = activity;
        adapter.photoUrls = images;
        this.photoAdapter = adapter;
        this.pager.setAdapter(adapter);
        TextView textView = this.countView;
        StringBuilder sb = new StringBuilder();
        // The counter is 1-based, so position 0 among 5 images shows "1/5".
        sb.append(this.currentPosition + 1);
        sb.append("/");
        sb.append(this.imageUrls.size());
        textView.setText(sb.toString());
        // Passing false skips the scroll animation, so the dialog opens directly on the chosen
        // image.
        this.pager.setCurrentItem(this.currentPosition, false);
        this.pager.addOnPageChangeListener(new BannerPageListener(this));
        this.photoAdapter.dialogRef = new CodedWriter(1, this);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Runs on every start, after the dialog and its window exist, stretching the
                // window to full width and height.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }
}
