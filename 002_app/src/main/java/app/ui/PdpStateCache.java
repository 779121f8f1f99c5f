/*
 * Process-wide concurrent map from string keys to weakly held card states, so a cached state can
 * be garbage collected.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

public final class PdpStateCache {
    public static final ConcurrentHashMap<String, WeakReference<PdpCardState>> cache = new ConcurrentHashMap<>();
}
