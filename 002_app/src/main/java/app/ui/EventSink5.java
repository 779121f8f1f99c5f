/*
 * Type of the lazily created toast and ability sinks that accept ToastMessage4 values.
 */
package app.ui;

public interface EventSink5 {
    void send(ToastMessage4 msg);
}
