/*
 * Theme delegate that pushes the shared nightMode into AppCompat for one screen.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * 把全局 nightMode 应用到一个界面的 AppCompatDelegate 上。
 */
public class ThemeDelegateImpl extends ThemeDelegate {

    private final AppCompatDelegate delegate;

    public ThemeDelegateImpl(AppCompatDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * allowRecreate 为 true 时，模式变化会让界面按新模式重建；否则只记下模式，下次创建时生效。
     */
    public void applyNightMode(boolean allowRecreate) {
        // The default mode is set process-wide in every case; only applyDayNight acts on this
        // screen immediately.
        AppCompatDelegate.setDefaultNightMode(nightMode);
        if (allowRecreate) {
            delegate.applyDayNight();
        }
    }
}
