/*
 * Defines the contract for a tagged binary struct: a subclass writes each field under a numeric
 * tag to a DismissClickListener and reads the same tags back from a PrinterSession, which builds
 * nested structs by calling readFrom on a fresh instance. Both dump methods are empty here, so
 * toString gives an empty string until a subclass overrides display.
 */
package jce;

/**
 * Base of the tagged binary structs (tx_mapsdk, tx_mapsdk_comp_mqueue, tx_opensdk_protocol).
 * A struct writes each field under a small numeric tag with {@link DismissClickListener} and reads
 * it back by the same tag with {@link PrinterSession}; {@link display.BankListCallback} prints it.
 */
public abstract class ActionCallback2 implements java.io.Serializable {

    /** Writes every field under its tag. */
    public abstract void writeTo(DismissClickListener output);

    /** Reads every field back by its tag. */
    public abstract void readFrom(PrinterSession input);

    /** Multi-line dump, one "name: value" per field, indented by level. */
    public void display(StringBuilder sb, int level) {
    }

    /** One-line dump, the values joined by '|'. */
    public void displaySimple(StringBuilder sb, int level) {
    }

    /** Short protocol name, for example "tx_mapsdk.Point". */
    public String className() {
        // The simple name of the runtime class, with no package part, unless a subclass overrides
        // this.
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
