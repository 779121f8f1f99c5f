/*
 * Process-wide static registries: banner state providers keyed by string, and lists of view, event
 * and action listeners held through weak references.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BannerRegistry2 {

    public static final ConcurrentHashMap<String, BannerState7> providers =
        new ConcurrentHashMap<>();
    /**
     * Weak references let listeners be collected without unregistering, so readers must skip
     * entries whose get() returns null. Copy-on-write lists allow iteration while other threads
     * add or remove.
     */
    public static final CopyOnWriteArrayList<WeakReference<BannerViewListener>> viewListeners =
        new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<WeakReference<BannerEventListener2>> eventListeners =
        new CopyOnWriteArrayList<>();
    public static final CopyOnWriteArrayList<WeakReference<BannerActionListener>> actionListeners =
        new CopyOnWriteArrayList<>();
}
