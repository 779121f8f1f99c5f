/*
 * Runnable that preloads the layout for one scene unless PreloadSettings already reports it as
 * preloaded, bracketed by a trace section.
 */
package app.ui;

import android.content.Context;

public final class LayoutPreloadRunnable implements Runnable {
    public final Context context;
    public final String scene;

    public LayoutPreloadRunnable(PreloadContext preloadContext, String str) {
        this.context = preloadContext;
        this.scene = str;
    }

    /**
     * No throwable is caught here, so any failure from PreloadSettings propagates out of run.
     */
    public final void run() {
        Context context = this.context;
        String str = this.scene;
        TraceLogger.beginSection("LayoutPreloader@b24c.preloadForNewUserScenes$1L");
        if (!PreloadSettings.isLayoutPreloaded(context, str)) {
            PreloadSettings.preloadLayout(context, str);
        }
        TraceLogger.endSection("LayoutPreloader@b24c.preloadForNewUserScenes$1L");
    }
}
