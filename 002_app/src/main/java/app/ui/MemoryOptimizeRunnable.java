/*
 * Runs a fixed list of memory optimizers on the calling thread inside a trace section. Before they
 * run, it schedules MemoryCleanupTask on the cleanup executor when the level is 3 or forceCleanup
 * is set. Exceptions from the optimizers themselves are dropped, and only what escapes
 * runOptimizers goes to ExceptionFilter.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.task.MemoryOptimizeTask;

/**
 * Runs a series of memory optimizers. Each optimizer is wrapped in its own
 * try-catch so that a failing optimizer does not stop the remaining ones.
 */
public final class MemoryOptimizeRunnable implements Runnable {

    /**
     * Only the value 3 matters here: it forces the cleanup task whatever forceCleanup says.
     */
    public final int level;
    public final MemoryOptimizeTask task;

    public MemoryOptimizeRunnable(int level, MemoryOptimizeTask task) {
        this.level = level;
        this.task = task;
    }

    public final void runOptimizers() {
        if (this.level == 3
                || ((Boolean) MemoryOptimizeSettings.forceCleanup.getValue()).booleanValue()) {
            BackgroundExecutor.getCleanupExecutor().execute(MemoryCleanupTask.INSTANCE);
        }

        try {
            MemoryPressureInitializer.initialize();
        } catch (Throwable ignored) {
        }

        try {
            BinderGcHookInstaller.installGcHook();
        } catch (Throwable ignored) {
        }

        try {
            ActivityRecycleInstaller.install();
        } catch (Throwable ignored) {
        }

        try {
            // task is used only for this getClass call, so a null task throws here and skips just
            // the static optimization step.
            this.task.getClass();
            MemoryOptimizeTask.runOptimization();
        } catch (Throwable ignored) {
        }

        try {
            ResourceCleanupInstaller.install();
        } catch (Throwable ignored) {
        }

        try {
            MemorySelfKillTask.writeKillMark();
        } catch (Throwable ignored) {
        }

        try {
            ResourceCleanupTask.cleanup();
        } catch (Throwable ignored) {
        }

        try {
            HonorResourcesDiagnosis.reportDiagnosis();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MemoryOptimizeTask@4ed3.run$4");

        try {
            runOptimizers();
        } catch (Throwable e) {
            // Only the unguarded cleanup scheduling can throw this far; filtered exceptions are
            // swallowed, and others propagate.
            if (!ExceptionFilter.shouldIgnore(e)) {
                throw e;
            }
        }

        TraceLogger.endSection("MemoryOptimizeTask@4ed3.run$4");
    }
}
