/*
 * A View declared through the context-and-attributes constructor used for layout XML; onDraw runs
 * the default drawing first and then reads the screen density, and setLineColor takes a colour
 * int.
 */
package com.belsavo.hezuoshang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class DashedLine extends View {

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        throw null;
    }

    public void setLineColor(int i) {
        throw null;
    }
}
