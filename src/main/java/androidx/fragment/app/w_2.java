/*
 * Reads back a view's saved state by first reading the parent-state slot. Only an empty slot
 * yields a state, and it is always the same shared instance.
 */
package androidx.fragment.app;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.ViewState;

/**
 * Parcel creators, chosen by kind.
 * Kind 10: a view's saved state. A view state with no parent state is read back as the shared
 * empty state; one that carries a parent state cannot be rebuilt here.
 */
public final class w_2 implements Parcelable.ClassLoaderCreator<ViewState> {

    public final int kind;

    public w_2(int kind) {
        this.kind = kind;
    }

    @Override
    public ViewState createFromParcel(Parcel source, ClassLoader loader) {
        // A non-null parent state aborts the read with IllegalStateException rather than being
        // discarded.
        if (source.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return ViewState.EMPTY_STATE;
    }

    @Override
    public ViewState createFromParcel(Parcel source) {
        // Delegates with a null loader, so both entry points share the same check.
        return createFromParcel(source, null);
    }

    @Override
    public ViewState[] newArray(int size) {
        return new ViewState[size];
    }
}
