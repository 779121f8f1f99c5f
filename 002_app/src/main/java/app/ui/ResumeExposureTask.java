package app.ui;

import lynx.LynxAppContext;

/**
 * Task to resume exposure detection.
 */
public final class ResumeExposureTask implements Runnable {
    public final LynxAppContext lynxContext;

    /**
     * Creates a task to resume exposure detection.
     *
     * @param contextO The Lynx context
     */
    public ResumeExposureTask(LynxAppContext contextO) {
        this.lynxContext = contextO;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("LynxContext@bef7.resumeExposure$1");
        // Throwables not handled by CrashGuard are rethrown past the trace end.
        try {
            this.lynxContext.exposure.resumeExposure();
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        TraceHelper.endSection("LynxContext@bef7.resumeExposure$1");
    }
}
