/*
 * Generic interface whose method m receives the object to reset.
 */
package b3;

/** Clears an object before it goes back to the pool. */
public interface c_2<T> {
    void m(T object);
}
