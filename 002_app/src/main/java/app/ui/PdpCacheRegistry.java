/*
 * Static, insertion-ordered map from string keys to PdpCacheEntry values.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PdpCacheRegistry {
    public static final Map<String, PdpCacheEntry> registry = new LinkedHashMap<>();
}
