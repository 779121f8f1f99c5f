/*
 * Contract for an object whose pending work can be cancelled.
 */
package app.ui;

public interface Cancellable4 {
    void cancel();
}
