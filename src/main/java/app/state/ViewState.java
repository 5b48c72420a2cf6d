/*
 * Base class for saved view state that carries the parent's Parcelable, with EMPTY_STATE marking
 * that there was none.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.w_2;

public abstract class ViewState implements Parcelable {
    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Creator<ViewState> CREATOR = new w_2(10);
    public final Parcelable superState;

    public ViewState() {
        this.superState = null;
    }

    public ViewState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            // EMPTY_STATE is stored as null. The Parcel constructor turns a null read back into
            // EMPTY_STATE, so the marker survives a write followed by a read.
            this.superState = superState == EMPTY_STATE ? null : superState;
        }
    }

    public ViewState(Parcel source, ClassLoader loader) {
        Parcelable state = source.readParcelable(loader);
        this.superState = state == null ? EMPTY_STATE : state;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }
}
