/*
 * Checks two parts of the map engine with reflection and sample data. Each struct class found as a
 * source file in the listed packages is filled with a distinct value in every writable field,
 * written with writeTo into a byte buffer and read back with readFrom. The copy must equal the
 * original and differ from a default instance. Separately, a few hand-built items are sorted with
 * ClipperComparator in its two modes and their order is checked.
 */
package com.belsavo.hezuoshang.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import com.tencent.mapsdk.core.utils.clipper2.engine.ClipperBase;
import com.tencent.mapsdk.core.utils.clipper2.engine.ClipperComparator;
import com.tencent.mapsdk.internal.ClipperNode;

import java.util.Arrays;

import jce.ActionCallback2;
import jce.DismissClickListener;
import jce.PrinterSession;

/** The map engine's own pieces: its tagged structs and the clipper's orderings. */
public class MapEngineTest {
    /**
     * Each entry is both a directory under src/main/java, listed for its .java files, and a
     * package name once slashes become dots.
     */
    private static final String[] PACKAGES = {
        "com/tencent/mapsdk/jce/tx_mapsdk",
        "com/tencent/opensdk/jce/tx_opensdk_protocol",
        "com/tencent/mapsdk/core/components/mqueue/jce/tx_mapsdk_comp_mqueue",
    };

    /**
     * Every sample takes the next counter value, so fields get different numbers starting at 1 and
     * none gets a default such as 0.
     */
    private int counter = 1;

    /** A value unlike the field's default, of the field's type; lists and maps take one element shaped like their cache_ sample. */
    private Object sample(Class<?> type, Object template, int depth) throws Exception {
        int n = counter++;
        if (type == String.class) return "v" + n;
        if (type == int.class || type == Integer.class) return n;
        // The offset puts long samples outside the int range, so a value cut to int on the way
        // through would not read back equal.
        if (type == long.class || type == Long.class) return 1000000000000L + n;
        if (type == short.class || type == Short.class) return (short) n;
        if (type == byte.class || type == Byte.class) return (byte) n;
        if (type == float.class || type == Float.class) return n + 0.5f;
        if (type == double.class || type == Double.class) return n + 0.25;
        // true because false is the default and would look the same as an unset field.
        if (type == boolean.class || type == Boolean.class) return true;
        if (type == byte[].class) return new byte[] {1, 2, (byte) n};
        // Nested structs are filled recursively; at depth 3 and beyond null is returned and the
        // field keeps its constructed value, which ends recursion for structs that contain their
        // own type.
        if (ActionCallback2.class.isAssignableFrom(type)) return depth > 2 ? null : filled(type, depth + 1);
        if (List.class.isAssignableFrom(type)) {
            List<Object> list = new ArrayList<>();
            // The element type comes from the first element of the cache_ sample; without one a
            // String "e" is used, so the list holds one sampled String.
            Object element = template instanceof List && !((List<?>) template).isEmpty() ? ((List<?>) template).get(0) : "e";
            list.add(sample(element.getClass(), element, depth));
            return list;
        }
        if (Map.class.isAssignableFrom(type)) {
            Map<Object, Object> map = new HashMap<>();
            Map.Entry<?, ?> entry = template instanceof Map && !((Map<?, ?>) template).isEmpty() ? ((Map<?, ?>) template).entrySet().iterator().next() : null;
            Object key = entry == null ? "k" : entry.getKey();
            Object value = entry == null ? "v" : entry.getValue();
            map.put(sample(key.getClass(), key, depth), sample(value.getClass(), value, depth));
            return map;
        }
        // Any other type yields null and the field is left as the constructor set it.
        return null;
    }

    private ActionCallback2 filled(Class<?> type, int depth) throws Exception {
        ActionCallback2 struct = (ActionCallback2) type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            // Static fields belong to the class and final ones cannot be assigned here, so both
            // are skipped.
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            Object template = null;
            try {
                // cache_ fields are static, hence get(null); they give the element shapes for list
                // and map fields.
                Field cache = type.getDeclaredField("cache_" + field.getName());
                cache.setAccessible(true);
                template = cache.get(null);
            } catch (NoSuchFieldException ignored) {
                // no sample: lists and maps of strings
            }
            Object value = sample(field.getType(), template, depth);
            if (value != null) {
                field.set(struct, value);
            }
        }
        return struct;
    }

    @Test
    public void everyStructReadsBackEqual() throws Exception {
        int checked = 0;
        for (String pkg : PACKAGES) {
            // The path is relative to the working directory, so the test must run from the module
            // root.
            String[] names = new File("src/main/java/" + pkg).list();
            for (String name : names) {
                Class<?> type = Class.forName(pkg.replace('/', '.') + "." + name.replace(".java", ""));
                if (!ActionCallback2.class.isAssignableFrom(type) || Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                ActionCallback2 original = filled(type, 0);
                DismissClickListener out = new DismissClickListener();
                original.writeTo(out);
                ActionCallback2 copy = (ActionCallback2) type.getDeclaredConstructor().newInstance();
                copy.readFrom(new PrinterSession(out.toByteArray()));
                // Equal after the round trip and, when the class has instance fields, unequal to a
                // fresh default, so equality cannot come from both sides being empty.
                assertEquals(type.getSimpleName(), original, copy);
                boolean hasFields = false;
                for (Field field : type.getDeclaredFields()) {
                    hasFields |= !Modifier.isStatic(field.getModifiers());
                }
                if (hasFields) {
                    assertNotEquals(type.getSimpleName(), type.getDeclaredConstructor().newInstance(), copy);
                }
                checked++;
            }
        }
        // Pins how many struct classes were found, so a package that lists nothing or a class left
        // out of the scan fails here.
        assertEquals(29, checked);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void clipperComparatorOrdersMinimaAndIntersections() {
        ClipperBase.g low = new ClipperBase.g(5, 1);
        ClipperBase.g high = new ClipperBase.g(0, 9);
        List<ClipperBase.g> minima = new ArrayList<>(Arrays.asList(low, high));
        // Under mode 0 the item built from (0, 9) sorts ahead of the one built from (5, 1).
        minima.sort(new ClipperComparator(0));
        assertEquals(Arrays.asList(high, low), minima);

        ClipperNode right = new ClipperNode(7, 3);
        ClipperNode left = new ClipperNode(2, 3);
        ClipperNode top = new ClipperNode(9, 8);
        List<ClipperNode> nodes = new ArrayList<>(Arrays.asList(right, left, top));
        // Under mode 1, in this data, the node with the larger second argument comes first, and of
        // the two with 3 the smaller first argument comes next: (9, 8), (2, 3), (7, 3).
        nodes.sort(new ClipperComparator(1));
        assertEquals(Arrays.asList(top, left, right), nodes);
    }
}
