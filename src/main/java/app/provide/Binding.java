/*
 * Holds one factory and its result, created on first get() through double-checked locking.
 */
package app.provide;

/** A lazily created shared instance: the factory runs on the first get() only. */
public final class Binding {
    public interface Factory {
        Object create();
    }

    public final Factory factory;
    /**
     * Volatile, so a thread that sees a non-null value also sees the object fully built; the
     * unlocked fast path needs this.
     */
    public volatile Object instance;

    public Binding(Factory factory) {
        this.factory = factory;
    }

    public Object get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                // Read again under the lock, because another thread may have created the instance
                // between the first check and entering the lock.
                result = instance;
                if (result == null) {
                    // A null result is stored as null, so the factory runs again on the next
                    // get().
                    result = factory.create();
                    instance = result;
                }
            }
        }
        return result;
    }
}
