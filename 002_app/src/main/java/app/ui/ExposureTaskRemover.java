/*
 * Runnable that takes one pending exposure task out of the shared queue by its key and runs it,
 * inside a trace section.
 */
package app.ui;

public final class ExposureTaskRemover implements Runnable {
    public final String exposureKey;

    @Override
    public final void run() {
        TraceLogger.begin("ExposureHelper@fce9.addToExposureTaskQueue$1");
        try {
            // The key is removed before the task runs; a key that is already gone yields null and
            // is skipped.
            ExposureTask exposureTask = ExposureHelper.taskQueue.remove(this.exposureKey);
            if (exposureTask != null) {
                ExposureHelper.execute(exposureTask);
            }
        } catch (Throwable throwable) {
            // Errors that the filter marks as ignorable are swallowed so the trace section still
            // closes.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("ExposureHelper@fce9.addToExposureTaskQueue$1");
    }

    public ExposureTaskRemover(String exposureKey) {
        this.exposureKey = exposureKey;
    }
}
