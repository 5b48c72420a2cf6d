/*
 * Marks an event-handling method with the same three options greenrobot's @Subscribe offers, kept
 * at runtime so EventHub can read them when it registers the method.
 */
package events;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注接收事件的方法（一个参数，即事件）。含义与 greenrobot 的 @Subscribe 相同，
 * 由 {@link EventHub} 登记给 EventBus。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventSubscriber {
    /**
     * POSTING by default: the handler runs on whichever thread posted the event.
     */
    ThreadMode threadMode() default ThreadMode.POSTING;

    /** 为 true 时，注册时会立即收到此前最后一次粘性事件 */
    boolean sticky() default false;

    /**
     * Among handlers of the same event, a higher value is called first; 0 by default.
     */
    int priority() default 0;
}
