/*
 * Forwards taps in PhotoAdapter's list to its OnItemActionListener. The listener gets the mode as
 * the action and the holder's adapter position at tap time.
 */
package com.belsavo.hezuoshang.adapter;

// Reports a click to the adapter's listener as onItemAction(mode, position): 0 = add slot, 1 = delete icon, otherwise the photo
public final class PhotoClickListener implements android.view.View.OnClickListener {
    public final PhotoAdapter adapter;
    public final PhotoViewHolder holder;
    public final int mode;

    public PhotoClickListener(PhotoAdapter a, PhotoViewHolder h, int m) {
        this.mode = m;
        this.adapter = a;
        this.holder = h;
    }

    @Override public final void onClick(android.view.View v) {
        switch (mode) {
            case 0:
                // The listener must check the position, since it is -1 when the row has already
                // been removed from the adapter.
                adapter.presenter.onItemAction(0, holder.getAdapterPosition());
                break;
            case 1:
                adapter.presenter.onItemAction(1, holder.getAdapterPosition());
                break;
            default:
                adapter.presenter.onItemAction(2, holder.getAdapterPosition());
                break;
        }
    }
}
