/*
 * Represents one linear equation as a constant plus a coefficient per variable. Each variable
 * keeps a list of the rows that use it, and add keeps that list in step with the map. Substitution
 * either folds a solved variable's computedValue into the constant, or replaces a variable with
 * another row's whole right-hand side. Every change made with a non-null PrinterSession is counted
 * through rowChanged.
 */
package app.solver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of the linear system: variable = constantValue + sum(coefficient * other variable).
 * Substituting a solved variable or another row's definition keeps the row in terms of the
 * variables still unknown.
 */
public class ActionCallback {
    public SolverVariable variable;
    public float constantValue;
    /**
     * Insertion-ordered, so iteration, substitution and toString output follow the order in which
     * terms were first added.
     */
    public final LinkedHashMap<SolverVariable, Float> variables = new LinkedHashMap<>();

    /** Adds coefficient * v to the row (merging with an existing term, dropping a zero sum). */
    public void add(SolverVariable v, float coefficient) {
        Float current = variables.get(v);
        float sum = (current == null ? 0f : current) + coefficient;
        // Sums below 0.001 in magnitude count as zero. For example, a term of 0.5 plus -0.5 is
        // removed, along with this row from v's row list. A tiny coefficient for a variable not
        // yet present adds nothing.
        if (Math.abs(sum) < 0.001f) {
            if (current != null) {
                variables.remove(v);
                v.removeRow(this);
            }
            return;
        }
        variables.put(v, sum);
        // v learns of this row only when the term is new; merging into an existing term leaves v's
        // row list unchanged.
        if (current == null) {
            v.addRow(this);
        }
    }

    /** Replaces the solved variable v (its computedValue) by its value. */
    public void updateFromVariable(PrinterSession system, SolverVariable v, boolean removeFromDefinition) {
        // Removing first means a variable not in the row leaves it untouched and counts no change.
        Float coefficient = variables.remove(v);
        if (coefficient == null) {
            return;
        }
        // For example, row x = 2 + 3*v with v computed as 4 becomes x = 14.
        constantValue += v.computedValue * coefficient;
        // This row leaves v's own row list only when asked; otherwise v still lists it.
        if (removeFromDefinition) {
            v.removeRow(this);
        }
        if (system != null) {
            system.rowChanged(this);
        }
    }

    /** Replaces the variable that definition defines by definition's right-hand side. */
    public void updateFromRow(PrinterSession system, ActionCallback definition, boolean removeFromDefinition) {
        if (definition == null || definition.variable == null) {
            return;
        }
        // The defined variable must be in this row, otherwise nothing changes.
        Float coefficient = variables.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        if (removeFromDefinition) {
            definition.variable.removeRow(this);
        }
        // For example, row 1 + 2*y with definition y = 3 + 4*z gives constant 1 + 3*2 = 7, and the
        // loop then adds 8*z.
        constantValue += definition.constantValue * coefficient;
        // The loop walks a copy of the definition's terms, so it stays valid even when definition
        // is this row, whose map add changes. Terms that cancel an existing term are dropped by
        // add.
        for (Map.Entry<SolverVariable, Float> term : new ArrayList<>(definition.variables.entrySet())) {
            add(term.getKey(), term.getValue() * coefficient);
        }
        if (system != null) {
            system.rowChanged(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A row without a variable prints "0", e.g. "0 = 1.0 + 2.0 * y".
        sb.append(variable == null ? "0" : variable.toString()).append(" = ").append(constantValue);
        for (Map.Entry<SolverVariable, Float> term : variables.entrySet()) {
            sb.append(" + ").append(term.getValue()).append(" * ").append(term.getKey());
        }
        return sb.toString();
    }
}
