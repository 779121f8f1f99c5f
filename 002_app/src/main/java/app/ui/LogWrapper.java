/*
 * Thin holder around a Logger23; logError forwards to its e method.
 */
package app.ui;

public final class LogWrapper {
    public final Logger23 logger;

    public LogWrapper(NoOpLogger noOpLogger, String str) {
        this.logger = noOpLogger;
    }

    public final void logError(Throwable throwable) {
        this.logger.e();
    }
}
