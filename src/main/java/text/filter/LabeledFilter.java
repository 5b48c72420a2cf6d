/*
 * Abstract SystemUtils subclass whose final label is fixed at construction, stored as given.
 */
package text.filter;

import app.device.SystemUtils;

public abstract class LabeledFilter extends SystemUtils {
    public final String label;

    public LabeledFilter(String str) {
        this.label = str;
    }
}
