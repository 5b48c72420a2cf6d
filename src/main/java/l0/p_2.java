/*
 * Single-method callback: m gets the view and its incoming insets and returns the insets passed
 * on.
 */
package l0;

import android.view.View;

/**
 * 窗口内边距分发到某个 View 时的回调，返回交给子 View 的内边距。
 */
public interface p_2 {
    j1_2 m(View v, j1_2 insets);
}
