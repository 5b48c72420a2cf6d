/*
 * Mutable key whose equality and hash cover both fields and handle null, so a reused key matches
 * any key holding the same model and class.
 */
package c2;

import java.util.Objects;

/**
 * Pooled lookup key of the image cache: b is the model, c the class asked for. Keys are reused,
 * so a key from the pool must be set with init before use.
 */
public final class c_2 {
    public Object b;
    public Class<?> c;

    public c_2 init(Object model, Class<?> resourceClass) {
        b = model;
        c = resourceClass;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 other = (c_2) o;
        return Objects.equals(b, other.b) && Objects.equals(c, other.c);
    }

    @Override
    public int hashCode() {
        // Two null fields hash to 0. Changing b or c while the key sits in a hash map changes its
        // hash, so a key must not be re-initialised while stored.
        return 31 * Objects.hashCode(b) + Objects.hashCode(c);
    }
}
