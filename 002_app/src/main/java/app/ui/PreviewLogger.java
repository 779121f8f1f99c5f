/*
 * Forwards tagged log messages to the shared preview log sink.
 */
package app.ui;

public final class PreviewLogger {
    public static final LogSink4 logger = LogSink4.PREVIEW;

    public static void log(String tag, String message) {
        Logger6.log(logger, tag, message);
    }
}
