/*
 * Two string-keyed maps, entries and links, both LinkedHashMap, so iteration follows insertion
 * order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CacheStore6 {

    public final Map<String, CacheEntry14> entries =
            new LinkedHashMap<>();

    public final Map<String, CacheLink> links =
            new LinkedHashMap<>();
}
