/*
 * Wraps a WindowInsetsCompat so insets can move between the platform WindowInsets type and
 * per-type pixel values. Either constructor stores the compat form in Impl. Impl.f reads one
 * combination of inset types, and g() converts back for further dispatch.
 */
package l0;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * 窗口内边距（状态栏、导航栏、输入法等占去的区域）。a 按类型取四边的值。
 */
public final class j1_2 {
    public final Impl a;

    public j1_2(WindowInsets insets) {
        this.a = new Impl(WindowInsetsCompat.toWindowInsetsCompat(insets));
    }

    public j1_2(WindowInsetsCompat insets) {
        this.a = new Impl(insets);
    }

    /** 转回系统的 WindowInsets，可交给子 View 继续分发。 */
    public WindowInsets g() {
        return a.insets.toWindowInsets();
    }

    public static final class Impl {
        public final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /**
         * 按类型掩码取内边距：1 状态栏、2 导航栏、4 标题栏、8 输入法，可相加，如 7 为全部系统栏。
         */
        public d0.c_2 f(int typeMask) {
            Insets value = insets.getInsets(typeMask);
            // The four sides are passed to d0.c_2 in left, top, right, bottom order; other code
            // built on that order depends on it staying fixed.
            return new d0.c_2(value.left, value.top, value.right, value.bottom);
        }
    }
}
