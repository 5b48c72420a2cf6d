package event;

/**
 * Posted after one goods item was edited; the screen showing it re-fetches the item last tapped.
 */
public final class GoodsModifiedEvent {
}
