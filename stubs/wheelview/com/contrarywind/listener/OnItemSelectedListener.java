// Stand-in for the contrarywind wheel picker (com.contrarywind:wheelview): OnItemSelectedListener.
package com.contrarywind.listener;

/** Told the index the wheel settled on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
