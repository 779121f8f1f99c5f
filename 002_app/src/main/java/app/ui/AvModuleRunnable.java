package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitAVModule;

// Runnable that runs InitAVModule.ensureTask.
public final class AvModuleRunnable implements Runnable {

    // The module being ensured.
    public final InitAVModule module;

    // @param module the InitAVModule to ensure.
    public AvModuleRunnable(InitAVModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        InitAVModule initAVModule = this.module;
        TraceLogger.beginSection("InitAVModule@a2e3.run$1L");
        // Unlike EnsureTaskRunnable, nothing is filtered here. Any Throwable from ensureTask
        // reaches the caller.
        initAVModule.ensureTask();
        TraceLogger.endSection("InitAVModule@a2e3.run$1L");
    }
}
