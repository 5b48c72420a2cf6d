/*
 * Forwards debounced clicks from the registration prompt screen to its onClick. doClick passes
 * only the clicked view, not index, so the screen tells controls apart by the view alone.
 */
package listener;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belsavo.hezuoshang.registration.RegistrationPromptAty;

/**
 * 入驻提示页各个可点控件的点击：index 只区分是哪个控件，都交给页面的 onClick，由点到的控件分派。
 * 去抖的基类会丢掉过快的重复点击。
 */
public final class IndexClickListener extends DebouncingOnClickListener {
    public final RegistrationPromptAty target;
    public final int index;

    public IndexClickListener(RegistrationPromptAty target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void doClick(View view) {
        this.target.onClick(view);
    }
}
