/*
 * Runnable that preloads each layout in its map the requested number of times with the given
 * context, inside a trace section. ExploreLayoutInflater submits one task per layout map.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public final class LayoutPreloadTask implements Runnable {
    public final Context context;
    public final Map<Integer, Integer> layoutCounts;

    public final void preloadLayouts() {
        Map<Integer, Integer> map = this.layoutCounts;
        Context context2 = this.context;
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            int intValue = entry.getKey().intValue();
            int intValue2 = entry.getValue().intValue();
            // Each of the count iterations calls preload only while hasCached reports no cached
            // view, so a count of 6 issues at most six preloads.
            for (int i = 0; i < intValue2; i++) {
                if (!ViewInflater2.hasCached(intValue, context2)) {
                    ViewInflater2.preload(intValue, context2);
                }
            }
        }
    }

    public LayoutPreloadTask(Map<Integer, Integer> map, Context context2) {
        this.layoutCounts = map;
        this.context = context2;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ExploreLayoutPerfInflater@4356.preloadLayoutsNew$1");
        try {
            preloadLayouts();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks to ignore are swallowed, so the trace section
            // still ends; all others propagate.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("ExploreLayoutPerfInflater@4356.preloadLayoutsNew$1");
    }
}
