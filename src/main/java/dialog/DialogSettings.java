/*
 * Static, mutable app-wide switches. style and theme take the STYLE_ and THEME_ constants, and
 * debug turns on the queue log lines written by DialogManager.log.
 */
package dialog;

/**
 * App-wide look of the dialogs in this package. Read by screens before they show a dialog.
 */
public final class DialogSettings {
    public static final int STYLE_MATERIAL = 0;
    public static final int STYLE_IOS = 1;
    public static final int THEME_LIGHT = 0;
    public static final int THEME_DARK = 1;

    /** 对话框风格 */
    public static int style = STYLE_MATERIAL;
    /** 亮色或暗色主题，只影响等待框 */
    public static int theme = THEME_LIGHT;
    /** 打印对话框队列日志 */
    public static boolean debug = false;

    private DialogSettings() {
    }
}
