/*
 * Abstract handler-thread base exposing a fixed default mode constant of zero.
 */
package app.device;

public abstract class BaseConstants extends BaseHandlerThread {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }
}
