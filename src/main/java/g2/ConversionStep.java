/*
 * Immutable record of one route from data class through resource class to transcode class. The
 * decoders and the converter are stored here, not run, and all fields are set once in the
 * constructor.
 */
package g2;

import java.util.List;

import s2.DefaultConverter;

/**
 * One way to get from loaded data to the requested class: the decoders that turn the data class
 * into the resource class, then the converter to the transcode class.
 */
public final class ConversionStep {
    public final Class dataClass;
    public final Class resourceClass;
    public final Class transcodeClass;
    /**
     * Raw List, so its element type is not checked; the list is kept as given.
     */
    public final List decoders;
    public final DefaultConverter converter;
    public final Object listPool;

    public ConversionStep(Class dataClass, Class resourceClass, Class transcodeClass, List decoders,
                          DefaultConverter converter, Object listPool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.decoders = decoders;
        this.converter = converter;
        this.listPool = listPool;
    }

    @Override
    public String toString() {
        // Prints the class chain plus the decoder list, e.g. "class A->class B->class C";
        // converter and listPool are left out.
        return "ConversionStep{" + dataClass + "->" + resourceClass + "->" + transcodeClass + ", decoders=" + decoders + "}";
    }
}
