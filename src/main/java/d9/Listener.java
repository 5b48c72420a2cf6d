package d9;

/** A listener that can be registered with the app's components; it declares no calls of its own. */
public interface Listener {
}
