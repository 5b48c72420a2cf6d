/*
 * Queues dialogs in a shared static list. show() adds the dialog once and drops it if its activity
 * is gone or finishing; otherwise it displays the dialog only when no other non-loading dialog in
 * the list is showing. Each show builds a fresh Dialog through create() and ties its dismissal to
 * a ComponentHolder that targets this manager. doDismiss() dismisses a visible dialog; when
 * nothing is visible, it marks this manager dismissed and takes it off the queue directly.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.input.ComponentHolder;
import ui.dismiss.DismissListener;

/**
 * Base of the queued dialogs: only one non-loading dialog is on screen at a time, the others wait
 * in runningDialogs until the one showing is dismissed (see ComponentHolder kind 2).
 */
public abstract class DialogManager {
    public static final ArrayList<DialogManager> runningDialogs = new ArrayList<>();

    /** The dialog that the queue entry stands for; this object itself. */
    public final DialogManager owner = this;
    public WeakReference<Activity> activityRef;
    public boolean showing;
    public boolean dismissed;
    /** Called after the queue has been handled on dismissal. */
    public DismissListener dismissListener;
    public Dialog dialog;

    protected DialogManager(Context context) {
        // Only a weak reference is kept, so a queued dialog does not keep its activity alive. The
        // reference holds null when the context wraps no activity.
        activityRef = new WeakReference<>(findActivity(context));
    }

    public static void log(String msg) {
        if (DialogSettings.debug) {
            Log.i(">>>", msg);
        }
    }

    static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity turns up; a context that wraps no
        // Activity ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Builds the platform dialog; called on every show. */
    protected abstract Dialog create(Activity activity);

    public void show() {
        if (!runningDialogs.contains(this)) {
            runningDialogs.add(this);
        }
        Activity activity = activityRef.get();
        if (activity == null || activity.isFinishing()) {
            log("# 启动失败：context 已被回收：" + this);
            runningDialogs.remove(this);
            return;
        }
        // Loading dialogs skip this check, so they can show over another dialog, and they are
        // never counted as blocking one either.
        if (!(this instanceof LoadingDialog)) {
            for (DialogManager other : runningDialogs) {
                if (other != this && other.showing && !(other instanceof LoadingDialog)) {
                    // waits in the queue until the showing one is dismissed
                    log("# 启动中断：已有正在显示的Dialog：" + other);
                    return;
                }
            }
        }
        log("# showDialog：" + this);
        dialog = create(activity);
        ComponentHolder onDismiss = new ComponentHolder(2);
        onDismiss.target = this;
        dialog.setOnDismissListener(d -> onDismiss.onDismiss());
        showing = true;
        dismissed = false;
        dialog.show();
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        } else {
            showing = false;
            dismissed = true;
            runningDialogs.remove(this);
        }
    }
}
