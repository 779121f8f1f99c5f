/*
 * Runnable that calls ensureTask on the InitAVModule given at construction, inside a trace
 * section, and swallows only the throwables that ExceptionFilter.isIgnorable accepts.
 */
package app.ui;

import com.ss.android.ugc.aweme.legoImp.task.InitAVModule;

// Runnable that runs InitAVModule.ensureTask.
public final class EnsureTaskRunnable implements Runnable {

    // The module being ensured.
    public final InitAVModule module;

    // @param module the InitAVModule to ensure.
    public EnsureTaskRunnable(InitAVModule module) {
        this.module = module;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("EnsureTaskInitRunnable@10cb.ensureTask$1");
        try {
            this.module.ensureTask();
        } catch (Throwable th) {
            // A throwable the filter rejects is rethrown unchanged before endSection runs; an
            // ignorable one falls through to endSection as usual.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("EnsureTaskInitRunnable@10cb.ensureTask$1");
    }
}
