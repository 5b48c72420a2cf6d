package l5;

/** Something that can be registered to be called back with values; it declares no calls of its own. */
public interface ValueCallback {
}
