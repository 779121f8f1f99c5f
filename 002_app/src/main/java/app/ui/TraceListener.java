/*
 * Receives a finished MonitorReport; implementations are kept in LoopMonitor.listeners.
 */
package app.ui;

public interface TraceListener {
    void onTrace(MonitorReport report);
}
