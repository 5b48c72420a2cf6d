/*
 * Wraps a MessageDigest with a DigestBuffer created per instance and returns that same buffer to
 * every ActionCallback caller.
 */
package app.imagecache;

import java.security.MessageDigest;

import app.hash.ActionCallback;
import app.hash.DigestBuffer;

/**
 * Adapts a {@link MessageDigest} to {@link ActionCallback}.
 */
public final class HashDigester implements ActionCallback {
	public final MessageDigest digest;
	public final DigestBuffer buffer = new DigestBuffer();

	public HashDigester(MessageDigest digest) {
		this.digest = digest;
	}

	@Override
	public DigestBuffer getBuffer() {
		return buffer;
	}
}
