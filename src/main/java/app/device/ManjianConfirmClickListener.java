/*
 * Immutable value holding one cell's six fields, with equals and hashCode over all of them so
 * instances can serve as set or map keys.
 */
package app.device;

/** One cell as the data reporter keeps it: ids plus radio family (see ConnectMethod.radioOf). */
public final class ManjianConfirmClickListener {
    public final int mcc;
    public final int mnc;
    public final int lac;
    public final int secondaryId;
    public final long cid;
    public final int radio;

    public ManjianConfirmClickListener(int mcc, int mnc, int lac, int secondaryId, long cid, int radio) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.lac = lac;
        this.secondaryId = secondaryId;
        this.cid = cid;
        this.radio = radio;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManjianConfirmClickListener)) {
            return false;
        }
        ManjianConfirmClickListener other = (ManjianConfirmClickListener) o;
        return mcc == other.mcc && mnc == other.mnc && lac == other.lac && secondaryId == other.secondaryId
                && cid == other.cid && radio == other.radio;
    }

    @Override
    public int hashCode() {
        int h = mcc;
        h = h * 31 + mnc;
        h = h * 31 + lac;
        h = h * 31 + secondaryId;
        // Folds the 64-bit cid into 32 bits by XORing its high and low halves, the same fold as
        // Long.hashCode.
        h = h * 31 + (int) (cid ^ (cid >>> 32));
        return h * 31 + radio;
    }

    @Override
    public String toString() {
        // secondaryId is left out, so two unequal cells that differ only there print the same
        // text.
        return radio + "," + mcc + "," + mnc + "," + lac + "," + cid;
    }
}
