/*
 * Tracks one solver unknown: its id, a value once it is fixed, and the ActionCallback rows that
 * reference it. Rows join and leave through addRow and removeRow, which keep each row at most once
 * by identity. updateReferences and removeFromRows notify every registered row and then empty the
 * list, so a row must register again to be reached later. reset returns the object to an
 * unassigned state so it can be reused.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public boolean dirty;
    public int id;
    public boolean inGoal;
    public int definitionIndex;
    public int usageCount;
    public int equationCount;
    public final float[] sourceValues;
    public final float[] previousValues;
    public int rowCount;
    public ActionCallback[] rows;
    public float computedValue;
    public int type;

    public SolverVariable(int type) {
        this.id = -1;
        this.definitionIndex = -1;
        this.usageCount = 0;
        this.inGoal = false;
        this.sourceValues = new float[9];
        this.previousValues = new float[9];
        this.rows = new ActionCallback[16];
        this.rowCount = 0;
        this.equationCount = 0;
        this.type = type;
    }

    /**
     * Scans by identity, so adding the same row twice is a no-op. When every slot is used the
     * array doubles; for example, the 17th distinct row grows 16 slots to 32.
     */
    public final void addRow(ActionCallback row) {
        int index = 0;

        int count;
        while(true) {
            count = this.rowCount;
            if (index >= count) {
                if (count >= this.rows.length) {
                    this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
                }

                ActionCallback[] currentRows = this.rows;
                currentRows[count] = row;
                ++this.rowCount;
                return;
            }

            if (this.rows[index] == row) {
                return;
            }

            ++index;
        }
    }

    /**
     * Shifts every later entry one slot left so row order is kept, then shrinks the count. A row
     * that is not present leaves everything unchanged.
     */
    public final void removeRow(ActionCallback row) {
        int count = this.rowCount;

        for(int index = 0; index < count; ++index) {
            if (this.rows[index] == row) {
                while(index < count - 1) {
                    ActionCallback[] currentRows = this.rows;
                    int next = index + 1;
                    currentRows[index] = currentRows[next];
                    index = next;
                }

                --this.rowCount;
                return;
            }
        }

    }

    /**
     * Nulls the row slots in use so they can be collected, and zeroes previousValues. sourceValues
     * and the grown array capacity are kept.
     */
    public final void reset() {
        this.type = 5;
        this.usageCount = 0;
        this.id = -1;
        this.definitionIndex = -1;
        this.computedValue = 0.0F;
        this.inGoal = false;
        int count = this.rowCount;

        for(int index = 0; index < count; ++index) {
            this.rows[index] = null;
        }

        this.rowCount = 0;
        this.equationCount = 0;
        this.dirty = false;
        Arrays.fill(this.previousValues, 0.0F);
    }

    public final int compareTo(Object other) {
        SolverVariable variable = (SolverVariable)other;
        return this.id - variable.id;
    }

    /**
     * Fixes the value, then has each registered row update itself from this variable. The count is
     * read before the loop and the list is emptied afterwards, so each row present at the start is
     * told once and then dropped.
     */
    public final void updateReferences(PrinterSession system, float value) {
        this.computedValue = value;
        this.inGoal = true;
        int count = this.rowCount;
        this.definitionIndex = -1;

        for(int index = 0; index < count; ++index) {
            this.rows[index].updateFromVariable(system, this, false);
        }

        this.rowCount = 0;
    }

    /**
     * Follows the same pattern as updateReferences, but each row updates from the given definition
     * row instead of from this variable.
     */
    public final void removeFromRows(PrinterSession system, ActionCallback definition) {
        int count = this.rowCount;

        for(int index = 0; index < count; ++index) {
            this.rows[index].updateFromRow(system, definition, false);
        }

        this.rowCount = 0;
    }

    public final String toString() {
        return "" + this.id;
    }
}
