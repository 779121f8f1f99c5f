/*
 * Declares a task with a name and a log category that can be enabled, started and stopped, and
 * that yields a payload for a timed event and a count metric.
 */
package app.ui;

import java.util.Map;

public interface ReportableTask {
    String name();
    LogCategory8 category();
    boolean isEnabled();
    Map<String, Object> payload(TimedEvent2 event);
    CountMetric metric();
    void start();
    void stop();
}
