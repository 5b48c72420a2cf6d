package event;

/**
 * Asks the goods-manage screen to reload every tab from page 1.
 */
public final class ReloadEvent {
}
