/*
 * Wraps a ConcurrentHashMap from String keys to PageState2 values; null keys and values are
 * rejected.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SegmentCache {

    public final ConcurrentHashMap<String, PageState2> cache = new ConcurrentHashMap<>();
}
