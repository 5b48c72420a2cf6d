/*
 * Collects rows in an ArrayList and counts both additions and reported changes in a single
 * counter.
 */
package app.solver;

import java.util.ArrayList;

/**
 * The linear system the rows belong to: it keeps its rows and counts how often they changed,
 * so a solve pass knows whether another round is needed.
 */
public class PrinterSession {
    public final ArrayList<ActionCallback> rows = new ArrayList<>();
    /**
     * Only ever incremented; nothing here resets it.
     */
    public int changes;

    public void addRow(ActionCallback row) {
        rows.add(row);
        changes++;
    }

    /**
     * Only the counter moves; the row passed in is not stored or inspected.
     */
    public void rowChanged(ActionCallback row) {
        changes++;
    }
}
