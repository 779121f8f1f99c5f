/*
 * Merger that copies every entry of map into target, which must be a Map; reset does nothing.
 */
package app.ui;

import java.util.Map;

public final class MapMergeCallback implements MapMerger {
    @Override
    public final void merge(Map map, Object target) {
        Map targetMap = (Map) target;
        targetMap.putAll(map);
    }
    @Override
    public final void reset() {
    }
}
