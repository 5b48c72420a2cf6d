/*
 * Lists the low-nibble type codes that DismissClickListener writes into each field head and that
 * PrinterSession switches on when it reads or skips a field.
 */
package jce;

/**
 * The field types of the tagged encoding. Every field starts with a head byte: the high four bits
 * hold the tag (15 means the tag follows in the next byte), the low four bits one of these types.
 */
final class JceType {
    static final int BYTE = 0;
    static final int SHORT = 1;
    static final int INT = 2;
    static final int LONG = 3;
    static final int FLOAT = 4;
    static final int DOUBLE = 5;
    /**
     * STRING1 carries a one-byte length and STRING4 a four-byte big-endian length, each followed
     * by that many UTF-8 bytes.
     */
    static final int STRING1 = 6;
    static final int STRING4 = 7;
    static final int MAP = 8;
    static final int LIST = 9;
    static final int STRUCT_BEGIN = 10;
    static final int STRUCT_END = 11;
    /**
     * A ZERO_TAG field has no value bytes and reads as zero for any numeric type.
     */
    static final int ZERO_TAG = 12;
    static final int SIMPLE_LIST = 13;

    private JceType() {
    }
}
