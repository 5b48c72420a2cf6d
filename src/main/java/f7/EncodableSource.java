/*
 * One-method contract that lets callers write an object without knowing its type.
 */
package f7;

import asn1.Encodable;

/**
 * Anything that can give its ASN.1 element (a key, a parameter set) for writing.
 */
public interface EncodableSource {
    Encodable toEncodable();
}
