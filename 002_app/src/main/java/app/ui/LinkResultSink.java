/*
 * Receives an apply outcome: either a result event or a failure with a code, a message and a
 * cause.
 */
package app.ui;

public interface LinkResultSink {
    void onFailure(int i, String str, Throwable th);

    void onResult(ApplyResultEvent event);
}
