package com.belsavo.hezuoshang.view;

/**
 * Marker interface with no declared methods.
 */
public interface ViewMarker {

}
