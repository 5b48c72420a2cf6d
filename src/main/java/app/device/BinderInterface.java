package app.device;

import android.os.IInterface;

/** An interface object that stands for a remote service binder. */
public interface BinderInterface extends IInterface {
}
