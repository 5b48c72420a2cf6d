/*
 * Single-method interface; onRefresh takes no arguments and returns nothing.
 */
package base;

/**
 * Pull-to-refresh: the list goes back to its first page.
 */
public interface EventCallback {
    void onRefresh();
}
