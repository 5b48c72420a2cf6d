/*
 * Single-method handle; what stopping means is left to each implementation.
 */
package f1;

/** Work that can be stopped before it finishes. */
public interface r_2 {
    void cancel();
}
