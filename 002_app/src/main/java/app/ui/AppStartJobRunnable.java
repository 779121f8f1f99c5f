/*
 * Runs TiktokBaseMainHelper.AppStartJobTask.execute with the stored context inside a trace
 * section, and rethrows any throwable that ExceptionFilter.shouldSwallow rejects.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.homepage.TiktokBaseMainHelper;

public final class AppStartJobRunnable implements Runnable {

    public final TiktokBaseMainHelper.AppStartJobTask task;
    public final Context context;

    public AppStartJobRunnable(TiktokBaseMainHelper.AppStartJobTask task, Context context) {
        this.task = task;
        this.context = context;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TiktokBaseMainHelper$AppStartJobTask@3a1c.run$1");
        try {
            TiktokBaseMainHelper.AppStartJobTask.execute(context);
        } catch (Throwable t) {
            // A rejected throwable leaves run here, so TraceLogger.end is reached only when
            // execute returns or its throwable is swallowed.
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("TiktokBaseMainHelper$AppStartJobTask@3a1c.run$1");
    }
}
