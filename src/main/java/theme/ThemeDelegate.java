/*
 * Holds a shared night-mode value and a registry of weak references to every ThemeDelegate; each
 * constructor adds itself to the registry under delegatesLock.
 */
package theme;

import androidx.appcompat.app.AppCompatDelegate;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

/**
 * 全局夜间模式及存活的主题代理列表。代理创建时登记自己，nightMode 改变后由调用方在 delegatesLock
 * 上遍历 activeDelegates 逐个应用。
 */
public abstract class ThemeDelegate {

    /** 与 AppCompatDelegate.MODE_NIGHT_* 相同的取值，初始为跟随系统。 */
    public static int nightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;

    public static final Object delegatesLock = new Object();

    /**
     * WeakReference does not override equals, so every registration is a separate element, and a
     * registered delegate can still be garbage-collected.
     */
    public static final Set<WeakReference<ThemeDelegate>> activeDelegates = new HashSet<>();

    protected ThemeDelegate() {
        synchronized (delegatesLock) {
            activeDelegates.add(new WeakReference<>(this));
        }
    }
}
