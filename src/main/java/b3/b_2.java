/*
 * Interface whose single method b returns the object's d_2 state.
 */
package b3;

/** An object that can be pooled; b gives its release state. */
public interface b_2 {
    d_2 b();
}
