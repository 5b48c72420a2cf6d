package com.belsavo.hezuoshang.adapter;

// Photo item holder with a delete icon
public final class ImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.widget.ImageView image;
    public android.widget.ImageView deleteIcon;
    /**
     * The constructor leaves image and deleteIcon null, so the creating code must assign them
     * before binding.
     */
    public ImageViewHolder(android.view.View rootView) {
        super(rootView);
    }
}
