/*
 * Pairs a Context with an initially empty, insertion-ordered map from string pairs to CachedItem
 * values; the field is final but the map stays mutable.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ContextPairCache {
    public final Context context;
    public final Map<Pair<String, String>, CachedItem> cache;

    public ContextPairCache(Context context) {
        this.context = context;
        this.cache = new LinkedHashMap<Pair<String, String>, CachedItem>();
    }
}
