package androidx.lifecycle;

import app.anim.RunnableTask;

/**
 * A live value the screens observe. Besides setting it on the main thread with f(), a background
 * thread may leave a value in the pending slot f (under lock a) and post j, which hands the latest
 * pending value to f() on the main thread; k_3 marks the slot empty.
 */
public class z_2<T> extends MutableLiveData<T> {

    /** Marks the pending slot as empty. */
    public static final Object k_3 = new Object();

    /** Guards the pending slot. */
    public final Object a = new Object();
    /** The pending value, or k_3. */
    public volatile Object f = k_3;
    /** Delivers the pending value on the main thread. */
    public final RunnableTask j = new RunnableTask(3, this);

    public z_2() {
        super();
    }

    public z_2(T value) {
        super(value);
    }

    /** Sets the value now (main thread) and tells the observers. */
    @SuppressWarnings("unchecked")
    public void f(Object value) {
        setValue((T) value);
    }
}
