/*
 * Process-wide map from integer pairs to dispatcher and config pairs; it is a plain HashMap with
 * no locking.
 */
package app.ui;

import java.util.HashMap;

import kotlin.Pair;

public final class PairCacheHolder {
    public static final PairCacheHolder INSTANCE = new PairCacheHolder();
    public static final HashMap<Pair<Integer, Integer>, Pair<WsEventDispatcher, ModelConfig>> cache = new HashMap<>();
}
