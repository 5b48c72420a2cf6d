/*
 * LabeledFilter that pairs a label with a byte payload; the payload is assigned once from
 * MiscUtils.cloneBytes.
 */
package text.filter;

import app.device.MiscUtils;

public final class ByteLabelTransform extends LabeledFilter {
    public final byte[] payload;

    public ByteLabelTransform(String str, byte[] bytes) {
        super(str);
        this.payload = MiscUtils.cloneBytes(bytes);
    }
}
