// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart v3.1): Description.
package com.github.mikephil.charting.components;

/** Text drawn in a chart's corner. */
public class Description extends ComponentBase {

    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
