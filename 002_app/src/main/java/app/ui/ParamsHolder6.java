/*
 * Wraps a string-keyed parameter map, keeping the given map itself through an unchecked cast.
 */
package app.ui;

import java.util.Map;

public final class ParamsHolder6 {
    public final Map<String, Object> params;

    public ParamsHolder6(Map<String, ? extends Object> map) {
        this.params = (Map<String, Object>) map;
    }
}
