/*
 * Gives one access point to the event reporter, callback registry, report and session bridges, and
 * task runner.
 */
package app.ui;

public interface ComponentProvider {
    EventReporter getEventReporter();

    CallbackRegistry getCallbackRegistry();

    ReportBridge getReportBridge();

    Job getTaskRunner();

    SessionBridge getSessionBridge();
}
