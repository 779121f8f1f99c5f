/*
 * Callable that runs a wrapped Runnable between trace markers and returns null; a null runnable
 * only closes the trace.
 */
package app.ui;

import java.util.concurrent.Callable;

public final class UiRunnableCallable implements Callable {
        public final Runnable runnable;

        public UiRunnableCallable(Runnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public Object call() {
            Runnable r = runnable;
            TraceLogger.begin("BoltsUtils@fdc5.callInUi$1L");
            if (r == null) {
                TraceLogger.end("BoltsUtils@fdc5.callInUi$1L");
                return null; // Runnable is null, nothing to do
            } else {
                // If run throws, the exception leaves call and the end marker is not written.
                r.run();
                TraceLogger.end("BoltsUtils@fdc5.callInUi$1L");
                return null;
            }
        }
    }
