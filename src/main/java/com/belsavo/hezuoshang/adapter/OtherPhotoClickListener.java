/*
 * Forwards taps in the other-photo grid to the adapter's ChuangJianCallback as onPhotoAction(mode,
 * position). The position is taken from the holder when the tap arrives.
 */
package com.belsavo.hezuoshang.adapter;

// Reports a click to the adapter's listener as onPhotoAction(mode, position): 0 = add slot, 1 = delete icon, otherwise the photo
public final class OtherPhotoClickListener implements android.view.View.OnClickListener {
    public final OtherPhotoAdapter adapter;
    public final OtherPhotoViewHolder holder;
    public final int mode;

    public OtherPhotoClickListener(OtherPhotoAdapter a, OtherPhotoViewHolder h, int m) {
        this.mode = m;
        this.adapter = a;
        this.holder = h;
    }

    /**
     * The callback must cope with a position of -1, which getAdapterPosition returns if the row
     * was removed before the tap was handled.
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
