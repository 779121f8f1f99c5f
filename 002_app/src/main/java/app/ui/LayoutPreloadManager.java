package app.ui;

import android.app.Activity;

import java.lang.ref.SoftReference;

import online.lihon.tiktok.R;

/**
 * Schedules layout preloading on a background executor unless the cached
 * preload, held in a {@link SoftReference}, already holds the layout.
 */
public final class LayoutPreloadManager {

    public static boolean enabled = true;
    public static int preloadCounter = 0;
    public static SoftReference<PreloadView> cachedHolder;
    public static final LayoutPreloadManager instance = new LayoutPreloadManager();

    /**
     * Skips scheduling only when the cached holder is still reachable and already has the layout;
     * otherwise delayMs goes to the runnable.
     */
    public static void preload(long delayMs, Activity activity) {
        SoftReference<PreloadView> reference = cachedHolder;
        if (reference != null) {
            // The soft reference may have been cleared by the GC, so get() can return null.
            LayoutCache cached = reference.get();
            if (cached != null && cached.hasLayout(R.layout.egw)) {
                return;
            }
        }
        BackgroundExecutor.getPreloadExecutor().execute(new PreloadRunnable(delayMs, activity));
    }
}
