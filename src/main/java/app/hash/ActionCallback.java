/*
 * Implemented by pooled objects so that code can reach their release-tracking DigestBuffer.
 */
package app.hash;

/** An object kept in a pool; its buffer records whether it is currently given back. */
public interface ActionCallback {
    DigestBuffer getBuffer();
}
