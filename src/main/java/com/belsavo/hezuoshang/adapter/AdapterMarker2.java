/*
 * Empty interface with no methods, usable only as a marker type.
 */
package com.belsavo.hezuoshang.adapter;

public interface AdapterMarker2 {
}
