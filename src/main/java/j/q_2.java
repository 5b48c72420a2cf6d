/*
 * Lazily created singleton holding one ResourceDrawables; a() is synchronized, so concurrent first
 * calls still share one instance.
 */
package j;

/**
 * App-wide drawable loader; callers lock on it while loading.
 */
public final class q_2 {
    private static q_2 instance;

    public final ResourceDrawables a = new ResourceDrawables();

    public static synchronized q_2 a() {
        if (instance == null) {
            instance = new q_2();
        }
        return instance;
    }
}
