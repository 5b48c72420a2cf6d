/*
 * Immutable holder of seven object references, fixed at construction; any of them may be null. It
 * has no equals or hashCode of its own, so two tuples holding equal values are still different
 * objects to a map or set.
 */
package app.widget;

/** Seven values kept together, e.g. the parts a provider assembles into one object. */
public final class ValueTuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ValueTuple(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }
}
