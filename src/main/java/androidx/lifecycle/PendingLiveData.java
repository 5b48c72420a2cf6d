/*
 * Adds a single pending slot to MutableLiveData. A later background write overwrites an earlier
 * one not yet delivered, so at most one value waits for delivery at a time.
 */
package androidx.lifecycle;

import app.anim.RunnableTask;

/**
 * A live value the screens observe. Besides setting it on the main thread with setNow(), a
 * background thread may leave a value in the pending slot (under pendingLock) and post
 * deliverTask, which hands the latest pending value to setNow() on the main thread; NO_PENDING
 * marks the slot empty.
 */
public class PendingLiveData<T> extends MutableLiveData<T> {

    /** Marks the pending slot as empty. */
    public static final Object NO_PENDING = new Object();

    /** Guards the pending slot. */
    public final Object pendingLock = new Object();
    /** The pending value, or NO_PENDING. */
    public volatile Object pending = NO_PENDING;
    /** Delivers the pending value on the main thread. */
    public final RunnableTask deliverTask = new RunnableTask(3, this);

    public PendingLiveData() {
        super();
    }

    public PendingLiveData(T value) {
        super(value);
    }

    /** Sets the value now (main thread) and tells the observers. */
    @SuppressWarnings("unchecked")
    public void setNow(Object value) {
        // LiveData.setValue must be called on the main thread and throws otherwise. The cast is
        // unchecked, so a value of the wrong type fails only where an observer uses it.
        setValue((T) value);
    }
}
