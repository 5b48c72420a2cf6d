/*
 * Lazily created string-keyed map whose readers treat a missing map like a missing key.
 */
package app.params;

import java.util.HashMap;

public final class ParamStore {
    public HashMap map;

    public final void put(String key, Object obj) {
        if (map==null)
            map = new HashMap();
        map.put(key, obj);
    }

    public final Object get(String key) {
        return map==null ? null:map.get(key);
    }

    /**
     * Absent keys give an empty string; a present value that is not a String fails the cast.
     */
    public final String getString(String key) {
        return map==null||map.get(key)==null ? "": (String)map.get(key);
    }

    public final boolean isModify() {
        return map!=null&&map.get("modify")!=null&&(Boolean)map.get("modify");
    }
}
