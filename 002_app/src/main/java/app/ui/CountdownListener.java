/*
 * Callback contract for a countdown: a tick with the remaining milliseconds, and a separate signal
 * when it ends.
 */
package app.ui;

public interface CountdownListener {
    void onCountdownFinished();

    void onCountdownTick(long millisUntilFinished);
}
