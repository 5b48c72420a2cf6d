package com.belsavo.hezuoshang.adapter;

// Photo item holder with a delete icon and a cutout label
public final class OtherPhotoViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public android.widget.TextView cutoutText;
    public android.widget.ImageView deleteIcon;
    public android.widget.ImageView image;
    /**
     * image, deleteIcon and cutoutText stay null until onCreateViewHolder assigns them.
     */
    public OtherPhotoViewHolder(android.view.View rootView) {
        super(rootView);
    }
}
