/*
 * Immutable result of a card number lookup; all four values are fixed when it is built.
 */
package app.device;

/**
 * What a bank card number resolves to: issuing bank's name and code, and card type
 * (debit/credit). kind tells how the entry was made (1: looked up from the card number).
 */
public final class BankInfo {
    public final String bankName;
    public final String bankCode;
    public final String cardType;
    public final int kind;

    /**
     * No value is checked, so null strings are stored as given.
     */
    public BankInfo(String bankName, String bankCode, String cardType, int kind) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.cardType = cardType;
        this.kind = kind;
    }
}
