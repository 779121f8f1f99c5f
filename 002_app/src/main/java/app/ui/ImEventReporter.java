/*
 * Contract for reporting a named event or an error code together with an EventSender3 context.
 */
package app.ui;

public interface ImEventReporter {

    void reportEvent(String eventName, EventSender3 analyticsContext);

    void reportFailure(String errorCode, EventSender3 analyticsContext);

    public static final ImEventReporterCompanion INSTANCE = ImEventReporterCompanion.INSTANCE;
}
