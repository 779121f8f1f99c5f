/*
 * Implements ErrorLogSink by passing level, location and message unchanged to the static
 * ErrorReporter.report.
 */
package app.ui;

/** Adapter that forwards error reports. */
public final class ErrorReporterAdapter implements ErrorLogSink {
    @Override
    public final void log(final int level, final String location, final String message) {
        ErrorReporter.report(level, location, message);
    }
}
