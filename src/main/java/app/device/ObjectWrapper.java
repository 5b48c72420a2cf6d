/*
 * Wraps a single target object so that it can serve as many small adapter interfaces at once. The
 * kind set at construction marks the role an instance plays and tells which cast each method will
 * apply to target. The int-only constructor builds the target itself for kinds 10 (HashMap), 14
 * (4-byte ByteBuffer), 15 (empty ArrayDeque pool) and 17 (ByteArrayOutputStream), and leaves it
 * null for other kinds. The other constructors take the target directly, with the ContentInfo one
 * fixing kind 12. A method works only when target has the type it casts to: writeInt needs a
 * ByteArrayOutputStream, recycle an ArrayDeque, and the digest method a ByteBuffer.
 */
package app.device;

import android.content.ClipData;
import android.content.ContentResolver;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.ContentInfo;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayDeque;
import java.util.HashMap;

public final class ObjectWrapper implements i.x_2, h0.a_2, app.loader.LoaderFactory, k2.UriFetcherFactory, l0.f_2, d2.g, t2.h_2 {

    public static volatile ObjectWrapper instance;
    public Object target;
    public final int kind;

    /**
     * For any kind other than 10, 14, 15 and 17, target stays null, and every method that reads it
     * throws.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.target = new HashMap<>();
                return;
            case 14:
                this.target = ByteBuffer.allocate(4);
                return;
            case 15: {
                // reading the table loads its class before the pool is created
                char[] hexChars = a3.o_2.a;
                this.target = new ArrayDeque<>(0);
                return;
            }
            case 17:
                this.target = new ByteArrayOutputStream();
                return;
            default:
                return;
        }
    }

    public ObjectWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 12 is the one toString labels ContentInfoCompat; g, getSource, a and h all read this
     * ContentInfo.
     */
    public ObjectWrapper(ContentInfo info) {
        this.kind = 12;
        this.target = info;
    }

    /**
     * The menu is forwarded to the window callback with feature id 108 only when a callback
     * exists; true is returned either way.
     */
    @Override
    public boolean o(i.m menu) {
        Window.Callback window = ((f.s_2) target).i.getCallback();
        if (window == null) return true;
        window.onMenuOpened(108, menu);
        return true;
    }

    @Override
    public void b(i.m menu, boolean allMenusAreClosing) {
        ((f.s_2) target).o(menu);
    }

    @Override
    public int g() {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public ClipData a() {
        return ((ContentInfo) target).getClip();
    }

    @Override
    public ContentInfo h() {
        return (ContentInfo) target;
    }

    /**
     * Nulls both fields of the key before offering it to the pool; synchronized because an
     * ArrayDeque has no locking of its own.
     */
    public synchronized void recycle(c2.c_2 key) {
        key.b = null;
        key.c = null;
        ((ArrayDeque) target).offer(key);
    }

    /**
     * Exceptions from the stream are rethrown unchecked, keeping the same message and cause.
     */
    public void writeBytes(byte[] bArr) {
        try {
            ((ByteArrayOutputStream) target).write(bArr);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Writes the int big-endian, most significant byte first: 0x01020304 gives bytes 01 02 03 04.
     */
    public void writeInt(int i) {
        ByteArrayOutputStream byteArrayOutputStream = (ByteArrayOutputStream) target;
        byteArrayOutputStream.write((byte) (i >>> 24));
        byteArrayOutputStream.write((byte) (i >>> 16));
        byteArrayOutputStream.write((byte) (i >>> 8));
        byteArrayOutputStream.write((byte) i);
    }

    /**
     * Appends the encodable's encoded bytes; a failure in getEncoded surfaces as RuntimeException.
     */
    public void writeEncodable(asn1.Encodable encodable) {
        try {
            ((ByteArrayOutputStream) target).write(encodable.getEncoded());
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * The factory argument is ignored, and each call wraps this instance in a new DirectLoader.
     */
    @Override
    public app.loader.ModelLoader build(app.loader.ImageDecoder factory) {
        return new k2.DirectLoader(this);
    }

    /**
     * Kinds 12 and 16 append their target to the text; every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 12:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            case 16:
                return super.toString() + "{fragment=" + (androidx.fragment.app.Fragment) target + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void onCancel() {
        ((f1.r_2) target).cancel();
    }

    /**
     * Needs a ContentResolver target and builds a new fetcher on each call, with 0 as the first
     * argument.
     */
    @Override
    public e2.Fetcher fetcherForUri(Uri uri) {
        return new e2.UriFetcher(0, uri, (ContentResolver) target);
    }

    /**
     * Sets q on the callback when one is present. It then stores the typeface and calls h() only
     * when the instance differs, so applying the same typeface again skips h().
     */
    public void applyTypeface(Typeface typeface) {
        d4.b_2 helper = (d4.b_2) target;
        g4.a_2 callback = helper.v;
        if (callback != null) {
            callback.q = true;
        }
        if (helper.s != typeface) {
            helper.s = typeface;
            helper.h();
        }
    }

    /**
     * Stores the key bytes in the CryptoEngine's keyStore under the given version string; only the
     * version is logged, not the bytes.
     */
    public void onPublicKeyChanged(String str, byte[] bArr) {
        MiscUtils.logDebug("CommEncryptRsaAes", "onPublicKeyChanged");
        CryptoEngine cryptoEngine = (CryptoEngine) target;
        MiscUtils.logDebug("CommEncryptRsaAes", "setPubKey version " + str);
        cryptoEngine.keyStore.setKey(str, bArr);
    }

    /**
     * A null value adds nothing to the digest, not even keyBytes. Otherwise the digest gets
     * keyBytes and then the integer as 4 bytes; with kind 14's buffer, 258 adds 00 00 01 02.
     */
    @Override
    public void d(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer integer = (Integer) value;
        if (integer != null) {
            messageDigest.update(keyBytes);
            // The shared buffer is locked and rewound to position 0 before each putInt, so
            // concurrent calls cannot interleave writes or overflow its 4 bytes.
            synchronized ((ByteBuffer) target) {
                ((Buffer) (ByteBuffer) target).position(0);
                messageDigest.update(((ByteBuffer) target).putInt(integer.intValue()).array());
            }
        }
    }
}
