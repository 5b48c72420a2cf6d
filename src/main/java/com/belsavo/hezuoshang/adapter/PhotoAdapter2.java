/*
 * RecyclerView adapter for a photo grid in ChuangJianAty. It shows one cell per item plus, while
 * fewer than maxCount items are present, one extra trailing cell. Every cell uses the same layout
 * and ImageViewHolder, and the view type only decides how onBindViewHolder wires the cell. The
 * trailing cell gets ImageClickListener code 0; a photo cell loads its url with Glide and gets
 * codes 1 and 2 for its delete icon and image.
 */
package com.belsavo.hezuoshang.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.RoundedCornerTransform;

import com.belsavo.hezuoshang.shouye.ChuangJianAty;
import com.belsavo.hezuoshang.shouye.ChuangJianCallback;

import java.util.ArrayList;
import java.util.Map;

import app.image.ImageCropOption;

public final class PhotoAdapter2 extends RecyclerView.Adapter {
    public ChuangJianAty activity;
    /**
     * Upper limit on items before the trailing cell disappears. The fields are public and are set
     * from outside before use.
     */
    public int maxCount;
    public LayoutInflater inflater;
    /**
     * Each entry must be a Map with a url value, which onBindViewHolder loads.
     */
    public ArrayList items;
    public ChuangJianCallback presenter;

    @Override
    public final int getItemCount() {
        // For example, with maxCount 9, three items give 4 cells and nine items give 9.
        if (items.size() < maxCount) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        // Only the position just past the last
        // photo is type 1. When the list is full no position reaches it, so every cell is type 2.
        if (i == items.size()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
        Log.d("...", "onBindViewHolder: " + i);
        if (getItemViewType(i) == 1) {
            imageViewHolder.image.setOnClickListener(new ImageClickListener(this, imageViewHolder, 0));
            // INVISIBLE rather than GONE keeps the delete icon's space, so the trailing cell lays
            // out like a photo cell.
            imageViewHolder.deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            imageViewHolder.deleteIcon.setVisibility(View.VISIBLE);
            ImageClickListener deleteListener = new ImageClickListener(this, imageViewHolder, 1);
            imageViewHolder.deleteIcon.setOnClickListener(deleteListener);
            ImageClickListener imageListener = new ImageClickListener(this, imageViewHolder, 2);
            ImageView image = imageViewHolder.image;
            image.setOnClickListener(imageListener);
            // The Glide request goes through CommonHelpers.diskCacheAll, then ImageCropOption and
            // RoundedCornerTransform are applied in that order.
            androidx.activity.result.CommonHelpers.diskCacheAll(com.bumptech.glide.Glide.with(activity).load((String) ((Map) items.get(i)).get("url"))).transform(new ImageCropOption(), new RoundedCornerTransform()).into(image);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is not used here because both types share item_photo_xiangq. Passing
        // attachToRoot false leaves adding the view to RecyclerView.
        View inflate = inflater.inflate(com.belsavo.hezuoshang.R.layout.item_photo_xiangq, viewGroup, false);
        ImageViewHolder imageViewHolder = new ImageViewHolder(inflate);
        imageViewHolder.image = inflate.findViewById(com.belsavo.hezuoshang.R.id.iv);
        imageViewHolder.deleteIcon = inflate.findViewById(com.belsavo.hezuoshang.R.id.iv_cha);
        return imageViewHolder;
    }
}
