/*
 * Shows one modal spinner, with an optional message under it, and keeps it in the static current
 * slot. show first closes whatever is open through dismiss, then builds a new instance, records it
 * and shows it. create is the hook, overridden from DialogManager, that builds the actual Dialog
 * for an Activity from the theme and the message. The dismiss listener clears current only while
 * this instance is still the one recorded, so an older dialog that goes away late cannot wipe out
 * a newer one.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待框. At most one is open: show replaces the current one, dismiss closes it.
 */
public final class LoadingDialog extends DialogManager {
    /**
     * Null while nothing is open; written by show, dismiss and the dismiss listener.
     */
    public static LoadingDialog current;

    public final String message;

    private LoadingDialog(Context context, String message) {
        super(context);
        this.message = message;
        // Clears current once this dialog is gone, unless a newer one has taken its place.
        dismissListener = () -> {
            if (current == this) {
                current = null;
            }
        };
    }

    public static LoadingDialog show(Context context, String message) {
        // Closing the old one first keeps the at-most-one rule; its listener sees that it is still
        // current and clears the slot.
        dismiss();
        LoadingDialog loading = new LoadingDialog(context, message);
        // Recorded before show() so that a dismiss() call made while it is opening still finds and
        // closes it.
        current = loading;
        loading.show();
        return loading;
    }

    public static void dismiss() {
        LoadingDialog loading = current;
        if (loading != null) {
            loading.doDismiss();
            // Set to null here as well, so the slot is empty on return whatever doDismiss does
            // with the listener.
            current = null;
        }
    }

    @Override
    protected Dialog create(Activity activity) {
        boolean dark = DialogSettings.theme == DialogSettings.THEME_DARK;
        float density = activity.getResources().getDisplayMetrics().density;
        // Twenty density-independent pixels; at density 2.0 this is 40 px of padding, and the
        // message gets half of it (20 px) above it.
        int pad = (int) (20 * density);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(10 * density);
        bg.setColor(dark ? Color.argb(220, 0, 0, 0) : Color.WHITE);
        box.setBackground(bg);
        box.addView(new ProgressBar(activity));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(activity);
            text.setText(message);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(dark ? Color.WHITE : Color.DKGRAY);
            text.setPadding(0, pad / 2, 0, 0);
            box.addView(text);
        }
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        // The back key and outside taps cannot close it; only the static dismiss() can.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            // An empty GradientDrawable has no fill, so the window's default frame is replaced and
            // only the box's rounded background shows.
            window.setBackgroundDrawable(new GradientDrawable());
        }
        return dialog;
    }
}
