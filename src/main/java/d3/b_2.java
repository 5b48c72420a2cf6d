/*
 * Single-method callback that receives the index a wheel came to rest on.
 */
package d3;

/** Told the index a wheel came to rest on. */
public interface b_2 {
    void c(int index);
}
