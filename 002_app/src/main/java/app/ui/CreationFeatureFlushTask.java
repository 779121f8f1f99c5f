/*
 * Shared Runnable that runs the creation-feature background flush inside a named trace section.
 * Throwables that ExceptionFilter marks as ignorable are swallowed and the section is closed; any
 * other is rethrown.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tools.performance.clientai.CreationFeatureRouter;

public final class CreationFeatureFlushTask implements Runnable {
    public static final CreationFeatureFlushTask instance = new CreationFeatureFlushTask();

    @Override
    public final void run() {
        TraceLogger.beginSection("CreationFeatureRouter@ac1d.flushTask$2$1");
        try {
            CreationFeatureRouter.INSTANCE.flushOnBackground();
        } catch (Throwable th) {
            if (!ExceptionFilter.canIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("CreationFeatureRouter@ac1d.flushTask$2$1");
    }
}
