/*
 * Singleton that exposes the shared NoOpLogger instance as the default logger.
 */
package app.ui;

public final class LoggerHolder {
    public static final LoggerHolder INSTANCE = new LoggerHolder();
    public static final NoOpLogger NO_OP_LOGGER = NoOpLogger.INSTANCE;
}
