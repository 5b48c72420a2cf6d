/*
 * LabeledFilter that carries a label and a byte payload, which is set once from
 * MiscUtils.cloneBytes.
 */
package text.filter;

import app.device.MiscUtils;

public final class ByteLabelFilter extends LabeledFilter {
    public final byte[] payload;

    public ByteLabelFilter(String str, byte[] bytes) {
        super(str);
        this.payload = MiscUtils.cloneBytes(bytes);
    }
}
