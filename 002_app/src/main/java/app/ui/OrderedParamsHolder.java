/*
 * Backs params with a LinkedHashMap, so entries iterate in insertion order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderedParamsHolder {
    public final Map<String, Object> params;

    public OrderedParamsHolder(int flags) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        params = map;
    }

    public OrderedParamsHolder() {
        // throw null raises a NullPointerException, so this constructor never yields an instance.
        throw null;
    }
}
