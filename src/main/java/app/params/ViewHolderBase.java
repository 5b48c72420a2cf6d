/*
 * Abstract base that gives subclasses one public View field.
 */
package app.params;

import android.view.View;

public abstract class ViewHolderBase {
    public View   op;
}
