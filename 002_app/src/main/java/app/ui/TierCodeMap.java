/*
 * Fixed lookup from tier keys 1, 10, 20, 40 and 70 to codes 210 through 250; any other key has no
 * entry.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;

public final class TierCodeMap {
    public static final Map<Integer, Integer> tierCodes = MapUtils2.mapOf(new Pair[]{new Pair<>(1, 210),
            new Pair<>(10, 220), new Pair<>(20, 230), new Pair<>(40, 240), new Pair<>(70, 250)});
}
