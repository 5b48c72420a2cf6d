/*
 * Two-method listener; what o's boolean result means is decided by its callers.
 */
package i;

/**
 * Told when a menu opens a submenu (o) and when it closes (b).
 */
public interface x_2 {
    void b(m menu, boolean allMenusAreClosing);

    boolean o(m menu);
}
