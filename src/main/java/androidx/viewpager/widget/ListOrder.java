/*
 * One comparator class serves several sort orders chosen by kind. Kinds it does not know compare
 * every pair as equal.
 */
package androidx.viewpager.widget;

import android.net.wifi.ScanResult;

import com.belsavo.hezuoshang.bean.PrinterWrapper;

import java.util.Comparator;

/**
 * List orders, chosen by kind.
 * Kind 1: printers, the last used (selected) one first; the others keep their order.
 * Kind 9: Wi-Fi scan results, strongest signal first.
 */
public final class ListOrder implements Comparator<Object> {

    public final int kind;

    public ListOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 1: {
                boolean a = ((PrinterWrapper) first).isSelected();
                boolean b = ((PrinterWrapper) second).isSelected();
                // Equal flags compare as 0, so a stable sort such as List.sort keeps the other
                // printers in their order.
                return a == b ? 0 : (a ? -1 : 1);
            }
            case 9:
                // The arguments are swapped to sort in descending order. level is in dBm, so -40
                // sorts before -70.
                return Integer.compare(((ScanResult) second).level, ((ScanResult) first).level);
            default:
                return 0;
        }
    }
}
