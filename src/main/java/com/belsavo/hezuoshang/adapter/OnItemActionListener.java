package com.belsavo.hezuoshang.adapter;

// Callback for clicks on photo items: action 0 = add slot, 1 = delete icon, 2 = photo
public interface OnItemActionListener {
    /**
     * For the add slot, position equals the current photo count.
     */
    void onItemAction(int action, int position);
}
