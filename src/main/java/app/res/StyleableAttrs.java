/*
 * Shared attribute resource ids kept in ascending order, the order obtainStyledAttributes requires
 * of attribute arrays.
 */
package app.res;

public abstract class StyleableAttrs {

    // Styleable attribute ids
    public static final int[] attributeIds = new int[]{
            16842948, 16842987, 16842993,
            2130969013, 2130969014, 2130969015,
            2130969016,
            2130969017, 2130969158, 2130969439,
            2130969502, 2130969579
    };

}
