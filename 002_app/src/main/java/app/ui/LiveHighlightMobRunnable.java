/*
 * Runs a stored no-argument callback in a named trace section. The LiveHighlightTracker passed in
 * is kept as a Function0. Any failure is rethrown unless ExceptionFilter.shouldSwallow accepts it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveHighlightMobRunnable implements Runnable {
    public final Function0<Unit> callback;
    
    public LiveHighlightMobRunnable(LiveHighlightTracker callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("LiveHighlightAnchorMobTracker@1c18.postMob$1");
        try {
            this.callback.invoke();
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LiveHighlightAnchorMobTracker@1c18.postMob$1");
    }
}
