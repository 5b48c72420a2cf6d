package event;

/**
 * Asks MainActivity to check for a new APK (throttled there to once in 5 seconds).
 */
public final class UpdateCheckEvent {
}
