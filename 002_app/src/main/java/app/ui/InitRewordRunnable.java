/*
 * Runs the reword initialization for a stored context, bracketed by trace begin and end markers
 * under one label.
 */
package app.ui;

import android.content.Context;

import com.ss.android.legoimpl.InitRewordTask;

public final class InitRewordRunnable implements Runnable {

    public final Context context;

    public InitRewordRunnable(
            Context context
    ) {
        this.context = context;
    }

    @Override
    public void run() {
        Context ctx = this.context;
        TraceLogger.begin("InitRewordTask@360.realRunAsync$1L");
        InitRewordTask.initReword(ctx);
        // The end marker is not written if initReword throws, because nothing here catches or
        // finalizes.
        TraceLogger.end("InitRewordTask@360.realRunAsync$1L");
    }
}
