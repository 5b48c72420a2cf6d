/*
 * Shows chosen photos with a trailing add slot in a RecyclerView, and reports taps to an
 * OnItemActionListener through PhotoClickListener. The activity supplies the inflater and the
 * Glide context. items holds maps whose "url" entry is loaded into each photo row. The delete icon
 * is shown only on photo rows, where tapping it sends action 1.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.base.BaseAty;

import java.util.Map;

// RecyclerView adapter with add-button at last position (maxCount limits count)
public final class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final android.view.LayoutInflater inflater;
    public final BaseAty activity;
    /**
     * Starts at 0. With no items, getItemCount then returns 0, so no add slot appears until
     * maxCount is set above items.size().
     */
    public int maxCount;
    public java.util.ArrayList items = new java.util.ArrayList();
    public final OnItemActionListener presenter;

    public PhotoAdapter(BaseAty a, OnItemActionListener p) {
        this.inflater = android.view.LayoutInflater.from(a);
        this.activity = a;
        this.presenter = p;
    }

    @Override
    public final int getItemCount() {
        // Example: maxCount 9 with 2 items gives 3 rows, two photos and the add slot. With 9 items
        // it gives 9 rows.
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        int last = items.size();
        return pos == last ? 1 : 2;  // 1 = add-button, 2 = photo
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, int pos) {
        PhotoViewHolder h = (PhotoViewHolder) vh;
        android.util.Log.d("...", "onBindViewHolder: " + pos);
        if (getItemViewType(pos) == 1) {
            // add-button
            h.image.setOnClickListener(new PhotoClickListener(this, h, 0));
            // INVISIBLE keeps the icon's space in the layout.
            h.deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            // Shown again because a recycled holder may come from the add slot, where the icon was
            // hidden.
            h.deleteIcon.setVisibility(View.VISIBLE);
            PhotoClickListener delL = new PhotoClickListener(this, h, 1);
            h.deleteIcon.setOnClickListener(delL);
            PhotoClickListener imgL = new PhotoClickListener(this, h, 2);
            h.image.setOnClickListener(imgL);
            com.bumptech.glide.RequestBuilder req = androidx.activity.result.CommonHelpers.diskCacheAll(
                com.bumptech.glide.Glide.with(activity).load((String) ((Map) items.get(pos)).get("url")))
                .transform(new app.image.ImageCropOption(), new app.util.RoundedCornerTransform());
            req.into(h.image);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int vt) {
        // One layout serves both view types; vt is ignored.
        android.view.View v = inflater.inflate(R.layout.item_photo, parent, false);
        PhotoViewHolder vh = new PhotoViewHolder(v);
        vh.image = v.findViewById(R.id.iv);
        vh.deleteIcon = v.findViewById(R.id.iv_cha);
        return vh;
    }
}
