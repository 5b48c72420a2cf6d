/*
 * Immutable record of one requested conversion: the three classes plus the ordered steps that may
 * reach the transcode class. It holds no logic of its own and only stores what it is given.
 */
package g2;

import java.util.List;

/**
 * All the steps that can turn one data class into the requested transcode class, tried in order.
 */
public final class ConversionPath {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    public final List<ConversionStep> steps;
    public final Object listPool;

    public ConversionPath(Class dataClass, Class resourceClass, Class transcodeClass, List<ConversionStep> steps,
                          Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.steps = steps;
        this.listPool = listPool;
    }

    @Override
    public String toString() {
        // Prints only the steps, each through ConversionStep.toString, which already shows the
        // classes involved.
        return "ConversionPath{steps=" + steps + "}";
    }
}
