/*
 * Runnable that triggers ensureTask on the shared InitAVModule instance, wrapping the call in a
 * trace section that opens and closes under one fixed label.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitAVModule;

// Runs InitAVModule.getInstance().ensureTask() inside a trace section.
public final class AvModuleStartRunnable implements Runnable {

    @Override
    public final void run() {
        TraceLogger.beginSection("AwemeApplicationImpl@4971.onCreate$1L");
        InitAVModule.getInstance().ensureTask();
        TraceLogger.endSection("AwemeApplicationImpl@4971.onCreate$1L");
    }
}
