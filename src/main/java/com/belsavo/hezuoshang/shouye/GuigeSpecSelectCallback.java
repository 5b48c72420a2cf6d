/*
 * Receives an id and name picked in a selection dialog for one row of GuigeAty's spec adapter;
 * position identifies that row. It first moves focus to the window's content root. It then writes
 * the choice into every row whose fake_id matches the picked row's fake_id, and refreshes each row
 * it changes. Mode 0 writes the unit and name keys, and any other mode writes the units and name1
 * keys. cancel does nothing in either mode.
 */
package com.belsavo.hezuoshang.shouye;

import android.app.Activity;
import android.view.View;

import com.belsavo.hezuoshang.view.SelectionCallback;

public final class GuigeSpecSelectCallback implements SelectionCallback {

    public final int mode, position;
    public final GuigeAty.SpecAdapterHolder owner;

    public GuigeSpecSelectCallback(GuigeAty.SpecAdapterHolder owner, int position, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onSelected(String id, String name) {
        switch (mode) {
            case 0: {
                Activity activity = owner.outer;
                // move focus to the content root so the input field loses it
                View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // The loop variable hides the position field. this.position is the picked row, and
                // position walks through all rows. For example, if rows 0 and 2 both have fake_id
                // "a" and row 2 was picked, both rows get the new unit and each gets
                // notifyItemChanged.
                for (int position = 0; position < owner.outer.adapter.getData().size(); position++) {
                    if (((String) owner.outer.adapter.getData().get(position).get("fake_id")).equals(owner.outer.adapter.getData().get(this.position).get("fake_id"))) {
                        owner.outer.adapter.getData().get(position).put("unit", id);
                        owner.outer.adapter.getData().get(position).put("name", name);
                        owner.outer.adapter.notifyItemChanged(position);
                    }
                }
                break;
            }
            default: {
                Activity activity = owner.outer;
                // move focus to the content root so the input field loses it
                View view = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                view.setFocusable(true);
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // This is the same matching loop as mode 0, but it fills the second unit pair,
                // units and name1.
                for (int position = 0; position < owner.outer.adapter.getData().size(); position++) {
                    if (((String) owner.outer.adapter.getData().get(position).get("fake_id")).equals(owner.outer.adapter.getData().get(this.position).get("fake_id"))) {
                        owner.outer.adapter.getData().get(position).put("units", id);
                        owner.outer.adapter.getData().get(position).put("name1", name);
                        owner.outer.adapter.notifyItemChanged(position);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0:
            case 1:
                break;
        }
    }
}
