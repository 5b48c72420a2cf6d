package app.anim;

import android.view.KeyEvent;
import android.view.View;

public final class KeyDismissListener implements View.OnKeyListener {
    public final DatePickerDialog owner;

    public KeyDismissListener(DatePickerDialog datePickerDialog) {
        this.owner = datePickerDialog;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Reacts only to the down event of the back key, so one press does not
        // dismiss twice.
        if (i != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        DatePickerDialog datePickerDialog = this.owner;
        // The key is consumed only while the picker is attached or showing. Otherwise back falls
        // through to the next handler.
        if (datePickerDialog.rootView.getParent() != null || datePickerDialog.showing) {
            datePickerDialog.dismiss();
            return true;
        }
        return false;
    }
}
