/*
 * A Runnable that passes the stored Context to the stored NetworkInitializer's initTtNet, with a
 * TraceLogger begin and end marker around the call so the work shows as one traced span.
 */
package app.ui;

import android.content.Context;

/**
 * Both fields are set once in the constructor and read only by run, so the initializer and context
 * are fixed when the task is built.
 */
public final class InitRunnable implements Runnable {

    public final NetworkInitializer init;
    public final Context appContext;

    @Override
    public final void run() {
        NetworkInitializer networkInitializer = this.init;
        Context context = appContext;
        TraceLogger.begin("TTNetWorkListener@e8ed.init$1L");
        networkInitializer.initTtNet(context);
        TraceLogger.end("TTNetWorkListener@e8ed.init$1L");
    }

    public InitRunnable(Context context, NetworkInitializer networkInitializer) {
        this.init = networkInitializer;
        this.appContext = context;
    }
}
