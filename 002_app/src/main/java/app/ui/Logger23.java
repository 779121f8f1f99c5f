/*
 * Minimal logger with debug, error and warning hooks that take no arguments.
 */
package app.ui;

public interface Logger23 {
    public static final LoggerHolder DEFAULT_LOGGER = LoggerHolder.INSTANCE;

    void d();

    void e();

    void w();
}
