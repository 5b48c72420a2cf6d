// Stand-in for the Kongzue Dialog library (com.kongzue.dialog.util.view.ContentTextView), written
// for this project: only the members the app calls.
package com.kongzue.dialog.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A dialog's message text. Every attached instance is listed in {@link #i}.
 */
public class ContentTextView extends TextView {
    /** The instances currently attached to a window. */
    public static final ArrayList i = new ArrayList();

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!i.contains(this)) i.add(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        i.remove(this);
        super.onDetachedFromWindow();
    }

    /** Lays the text out again; with relayout false it is only redrawn. */
    public void f(boolean relayout) {
        if (relayout) {
            requestLayout();
        }
        invalidate();
    }
}
