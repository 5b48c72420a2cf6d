package com.belsavo.hezuoshang.adapter;

// Photo item holder with a delete icon
public final class PhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.widget.ImageView image;
    public android.widget.ImageView deleteIcon;
    /**
     * image and deleteIcon stay null until onCreateViewHolder assigns them.
     */
    public PhotoViewHolder(android.view.View rootView) {
        super(rootView);
    }
}
