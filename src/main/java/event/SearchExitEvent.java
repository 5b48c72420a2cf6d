package event;

/**
 * Posted when the search screen is left by the back key or the back icon.
 */
public final class SearchExitEvent {
}
