/*
 * Runnable that calls NotificationChannelHelper.restoreChannels with its Context, the "foreground"
 * label and false, inside trace markers; ExceptionFilter decides whether a failure is swallowed.
 */
package app.ui;

import android.content.Context;

public final class NotificationChannelRestoreTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        TraceLogger.begin("NotificationChannelRestoreController@f226.onPageResumed$1");
        try {
            NotificationChannelHelper.restoreChannels(this.context, "foreground", false);
        } catch (Throwable th) { if (!ExceptionFilter.shouldSwallow(th)) throw th; }
        TraceLogger.end("NotificationChannelRestoreController@f226.onPageResumed$1");
    }

    public NotificationChannelRestoreTask(Context context) {
        super();
        this.context = context;
    }
}
