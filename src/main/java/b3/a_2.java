/*
 * Generic factory interface whose method d returns a new T.
 */
package b3;

/** Makes a new pooled object when the pool is empty. */
public interface a_2<T> {
    T d();
}
