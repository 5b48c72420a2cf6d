/*
 * Builds a main-looper Handler whose callback dismisses a dialog for message 1; for any other
 * message it calls the OnClickListener stored in the message, passing the dialog and the message's
 * what code. setButton keeps a button together with a message prebuilt from its listener, or null
 * when there is no listener, in one of three slots chosen by the button constant.
 */
package dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;

/**
 * Wires an alert dialog's three buttons to messages. A click sends the button's message (its
 * listener runs in handleMessage) and then message 1, which dismisses the dialog.
 */
public final class DialogController {
    static final int MSG_DISMISS_DIALOG = 1;

    public final DialogInterface dialog;
    public final Handler handler;
    public Button positiveButton;
    public Message positiveMessage;
    public Button negativeButton;
    public Message negativeMessage;
    public Button neutralButton;
    public Message neutralMessage;

    public DialogController(DialogInterface dialog) {
        this.dialog = dialog;
        this.handler = new Handler(Looper.getMainLooper(), msg -> {
            // Message 1 expects a DialogInterface in obj, and every other what expects an
            // OnClickListener. The button constants are negative, so they never collide with 1.
            if (msg.what == MSG_DISMISS_DIALOG) {
                ((DialogInterface) msg.obj).dismiss();
            } else {
                ((DialogInterface.OnClickListener) msg.obj).onClick(this.dialog, msg.what);
            }
            return true;
        });
    }

    /** which is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public void setButton(int which, Button button, DialogInterface.OnClickListener listener) {
        // what carries the button constant, which the callback passes on as the which argument of
        // onClick.
        Message msg = listener == null ? null : handler.obtainMessage(which, listener);
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveButton = button;
                positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeButton = button;
                negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralButton = button;
                neutralMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
