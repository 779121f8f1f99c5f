/*
 * Runnable that runs a ProfileInfoTask inside the resetInfoForFeature trace section, so the task
 * executes on whatever thread runs this wrapper.
 */
package app.ui;

public final class ProfileInfoResetRunnable implements Runnable {
    public final Runnable task;

    public ProfileInfoResetRunnable(ProfileInfoTask profileInfoTask) {
        this.task = profileInfoTask;
    }

    public final void run() {
        TraceLogger.beginSection("ProfileInfoCollectHelper@dae2.resetInfoForFeature$1");
        try {
            // The task's own run is called directly, on the current thread.
            this.task.run();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ProfileInfoCollectHelper@dae2.resetInfoForFeature$1");
    }
}
