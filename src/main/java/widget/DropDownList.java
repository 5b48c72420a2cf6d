/*
 * ListView subclass for dropdown popups that makes drawableStateChanged public.
 */
package widget;

import android.content.Context;
import android.widget.ListView;

/**
 * 下拉弹窗里的列表。clickAnimation 为正在进行的点击动画，动画结束后置空并刷新按压状态。
 */
public class DropDownList extends ListView {

    public Runnable clickAnimation;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // Only calls the superclass; overriding it lets code outside the view hierarchy call the
        // method.
        super.drawableStateChanged();
    }
}
