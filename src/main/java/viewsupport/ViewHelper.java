/*
 * Static holder for one shared raw WeakHashMap; the class cannot be instantiated.
 */
package viewsupport;

import java.util.WeakHashMap;

/**
 * 视图上正在运行的属性动画，按视图弱引用保存，视图回收后自动移除。
 */
public final class ViewHelper {

    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewHelper() {
    }
}
