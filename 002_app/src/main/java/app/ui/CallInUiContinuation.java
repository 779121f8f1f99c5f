package app.ui;

/**
 * Continuation that marks a non-null task as handled if it is not already, between trace markers,
 * and returns null.
 */
public final class CallInUiContinuation implements TaskContinuation {
        @Override
        public Object then(AsyncTasks task) {
            TraceLogger.begin("BoltsUtils@fdc5.callInUi$2L");
            if (task != null && !task.isHandled()) {
                task.markHandled();
            }
            TraceLogger.end("BoltsUtils@fdc5.callInUi$2L");
            return null;
        }
    }
