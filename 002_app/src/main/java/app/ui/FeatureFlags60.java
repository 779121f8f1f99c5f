/*
 * Holds a static map of four named boolean flags, all set to false.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class FeatureFlags60 {
    public static final Map<String, Boolean> featureFlags = MapUtils2.mapOf(new Pair[]{new Pair("onelink", false), new Pair("pendant", false), new Pair("timer", false), new Pair("dialog", false)});
}
