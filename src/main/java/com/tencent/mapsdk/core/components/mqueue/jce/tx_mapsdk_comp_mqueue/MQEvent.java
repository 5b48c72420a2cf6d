/*
 * An event type with no fields: serialization writes and reads nothing, all instances compare
 * equal, and they share one hash.
 */
package com.tencent.mapsdk.core.components.mqueue.jce.tx_mapsdk_comp_mqueue;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.PrinterSession;

/**
 * The callback event of a message-queue call (MQResult.callback, tag 1). It carries no fields of its own yet; it is written and read as an empty struct.
 */
public final class MQEvent extends ActionCallback2 implements Cloneable {

    public MQEvent() {
    }

    @Override
    public final String className() {
        return "tx_mapsdk_comp_mqueue.MQEvent";
    }

    @Override
    public final Object clone() {
        try {
            // The shallow copy carries no state, since the class declares no fields.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality depends only on the type, and hashCode stays consistent with it by hashing the
        // class object.
        return obj instanceof MQEvent;
    }

    @Override
    public final int hashCode() {
        return MQEvent.class.hashCode();
    }

    @Override
    public final void writeTo(DismissClickListener output) {
    }

    @Override
    public final void readFrom(PrinterSession input) {
    }
}
