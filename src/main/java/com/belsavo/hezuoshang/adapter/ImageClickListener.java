/*
 * Turns a tap on a photo row into a call to the adapter's presenter with an action code and the
 * row's position. The position is read from the holder only when the tap arrives.
 */
package com.belsavo.hezuoshang.adapter;

// Reports a click to the adapter's listener as onPhotoAction(mode, position); modes 0 and 1 pass through, any other mode reports 2
public final class ImageClickListener implements android.view.View.OnClickListener {
    public final PhotoAdapter2 adapter;
    public final ImageViewHolder holder;
    public final int mode;

    public ImageClickListener(PhotoAdapter2 a, ImageViewHolder h, int m) {
        this.mode = m;
        this.adapter = a;
        this.holder = h;
    }

    /**
     * getAdapterPosition follows moves made since binding, and is -1 (RecyclerView.NO_POSITION)
     * once the row has left the adapter.
     */
    @Override public final void onClick(android.view.View v) {
        switch (mode) {
            case 0:
                adapter.presenter.onPhotoAction(0, holder.getAdapterPosition());
                break;
            case 1:
                adapter.presenter.onPhotoAction(1, holder.getAdapterPosition());
                break;
            default:
                adapter.presenter.onPhotoAction(2, holder.getAdapterPosition());
                break;
        }
    }
}
