/*
 * Holds a per-instance CacheMap and an initially empty AtomicReference, alongside one
 * ConversionPath shared by the whole class.
 */
package app.binding;

import g2.ConversionPath;
import g2.ConversionStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import o.CacheMap;

public final class DefaultRegistry {
    public final CacheMap type = new CacheMap();

    /** 线程安全的引用 */
    public final AtomicReference unit = new AtomicReference<>();

    /**
     * Assigned once in the static block below, before any instance can exist, so every
     * DefaultRegistry sees the same path object.
     */
    public static final ConversionPath defaultInstance;

    static {
        // 默认实例：只含一个空步骤的路径
        ConversionStep emptyUnit = new ConversionStep(
                Object.class, Object.class, Object.class,
                Collections.emptyList(),
                new s2.DefaultConverter(0),
                null
        );
        defaultInstance = new ConversionPath(
                Object.class, Object.class, Object.class,
                Collections.singletonList(emptyUnit),
                null
        );
    }
}
