/*
 * Result is typed Object; implementers cast to what the work produces.
 */
package n2;

/** Receives the result of a piece of background work. */
public interface ResultListener {
    void onResult(Object result);
}
