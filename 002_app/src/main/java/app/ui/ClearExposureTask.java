package app.ui;

/**
 * Task that clears the exposure manager and sends "disexposure" for the exposed UIs.
 */
public final class ClearExposureTask implements Runnable {
    public final ExposureManager exposureManager;

    /**
     * Creates a task to clear all exposure-related data.
     *
     * @param manager The exposure manager instance
     */
    public ClearExposureTask(ExposureManager manager) {
        this.exposureManager = manager;
    }

    @Override
    public final void run() {
        TraceHelper.beginSection("UIExposure@d6e7.clear$1");
        try {
            // Observing is stopped before anything is cleared.
            exposureManager.stopObserving();
            this.exposureManager.observers.clear();
            // Disexposure must be sent before exposedUIs is cleared; in the reverse order it would
            // go to no UIs.
            this.exposureManager.sendEvents(this.exposureManager.exposedUIs, "disexposure");
            this.exposureManager.exposedUIs.clear();
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        TraceHelper.endSection("UIExposure@d6e7.clear$1");
    }
}
