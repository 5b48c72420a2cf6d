/*
 * Custom Android View whose two-argument constructor lets it be inflated from layout XML, and
 * whose final onDraw cannot be overridden by subclasses.
 */
package com.belsavo.hezuoshang.utils.sub;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DashLineView extends View {

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getHeight();
        throw null;
    }
}
