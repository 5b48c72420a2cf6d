package com.belsavo.hezuoshang.adapter;

// Marker interface (empty)
public interface AdapterMarker {
}
