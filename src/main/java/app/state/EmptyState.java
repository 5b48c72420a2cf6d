/*
 * Adds no fields or behaviour of its own; constructing one only runs ViewState's no-argument
 * constructor.
 */
package app.state;

/** The state saved by a view that has nothing to save of its own (ViewState.EMPTY_STATE). */
public final class EmptyState extends ViewState {
    public EmptyState() {
        super();
    }
}
