/*
 * Holds a popup window, a handler on the main looper and a resize task for that handler to run.
 */
package widget;

import android.os.Handler;
import android.os.Looper;
import android.widget.PopupWindow;

/**
 * 列表弹窗：popup 为显示中的窗口，按住弹窗超过一定时间后在 handler 上执行 resizeRunnable 调整大小。
 */
public class ListPopup {

    public PopupWindow popup;

    public final Handler handler = new Handler(Looper.getMainLooper());

    public Runnable resizeRunnable;
}
