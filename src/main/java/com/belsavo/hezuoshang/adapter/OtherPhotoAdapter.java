/*
 * Shows chosen photos plus one trailing add slot while there are fewer than maxCount of them. Taps
 * become presenter.onPhotoAction calls through OtherPhotoClickListener. Items are maps whose "url"
 * entry Glide loads into each photo row. None of the fields gets a value here, so items, activity,
 * inflater and presenter must be assigned before the RecyclerView asks for rows.
 */
package com.belsavo.hezuoshang.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsavo.hezuoshang.R;
import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.ChuangJianCallback;

import java.util.Map;

// Photo-picker adapter with add-button slot; same shape as PhotoAdapter but for other photos, with a cutout label
public final class OtherPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int maxCount;
    public java.util.ArrayList items;
    public ChuangJianAty activity;
    public android.view.LayoutInflater inflater;
    public ChuangJianCallback presenter;

    @Override
    public final int getItemCount() {
        // Example: maxCount 6 with 4 items gives 5 rows, the fifth being the add slot. With 6
        // items it gives 6 rows and no add slot.
        return items.size() < maxCount ? items.size() + 1 : items.size();
    }

    @Override
    public final int getItemViewType(int pos) {
        int last = items.size();
        // Only position items.size() is the add slot, and that row exists only while the list is
        // below maxCount. When the list is full, every position is a photo.
        return pos == last ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder vh, int pos) {
        OtherPhotoViewHolder h = (OtherPhotoViewHolder) vh;
        android.util.Log.d("...", "onBindViewHolder: " + pos);
        if (getItemViewType(pos) == 1) {
            // Listeners are set again on every bind, because a recycled holder may last have shown
            // the other kind of row.
            h.image.setOnClickListener(new OtherPhotoClickListener(this, h, 0));
            // INVISIBLE keeps the icon's space.
            h.deleteIcon.setVisibility(View.INVISIBLE);
            // GONE, so the label takes no space in the add slot.
            h.cutoutText.setVisibility(View.GONE);
        } else {
            h.deleteIcon.setVisibility(View.VISIBLE);
            OtherPhotoClickListener delL = new OtherPhotoClickListener(this, h, 1);
            h.deleteIcon.setOnClickListener(delL);
            OtherPhotoClickListener imgL = new OtherPhotoClickListener(this, h, 2);
            h.image.setOnClickListener(imgL);
            com.bumptech.glide.RequestBuilder req = androidx.activity.result.CommonHelpers.diskCacheAll(
                com.bumptech.glide.Glide.with(activity).load((String) ((Map) items.get(pos)).get("url")))
                .transform(new app.image.ImageCropOption(), new app.util.RoundedCornerTransform());
            req.into(h.image);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int vt) {
        // Both view types share this layout; vt is not read.
        android.view.View v = inflater.inflate(R.layout.item_photo_qita, parent, false);
        OtherPhotoViewHolder vh = new OtherPhotoViewHolder(v);
        vh.image = v.findViewById(R.id.iv);
        vh.deleteIcon = v.findViewById(R.id.iv_cha);
        vh.cutoutText = v.findViewById(R.id.tv_koutu);
        return vh;
    }
}
