/*
 * Holds the context of one permission request so its callbacks can reach the adapter, listener,
 * scene, cache flag, start time and fallback.
 */
package app.ui;

public final class LivePermissionRequestState implements FastShowHolder {
    public final LiveServiceAdapter adapter;
    public final LivePermissionListener listener;
    public final Boolean fromCache;
    public final String scene;
    public final long startTime;
    public final Runnable fallback;

    public LivePermissionRequestState(long startTime, LivePermissionListener livePermissionListener, LiveServiceAdapter liveServiceAdapter, Boolean bool, LivePermissionFallback fallback, String str, String str2) {
        this.adapter = liveServiceAdapter;
        this.listener = livePermissionListener;
        this.fromCache = bool;
        this.scene = str;
        // Callbacks subtract startTime from SystemClock.elapsedRealtime, so it must be read from
        // that same clock.
        this.startTime = startTime;
        this.fallback = fallback;
    }
}
