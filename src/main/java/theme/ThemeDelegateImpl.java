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
     * allowRecreate 为 true 时，nightMode 成为全局默认，各界面按新模式重建；为 false 时不动任何界面，
     * 模式只记在 nightMode 里（setDefaultNightMode 会让所有存活界面立即重建）。
     */
    public void applyNightMode(boolean allowRecreate) {
        if (allowRecreate) {
            AppCompatDelegate.setDefaultNightMode(nightMode);
            delegate.applyDayNight();
        }
    }
}
