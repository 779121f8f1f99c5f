/*
 * Contract for running an operation that is given three Runnable callbacks.
 */
package app.ui;

public interface TriCallbackRunner {
    void runWithCallbacks(Runnable callback1, Runnable callback2, Runnable callback3);
}
