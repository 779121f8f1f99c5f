/*
 * Progress callback that reports a delay in milliseconds and, on finish, the final stats.
 */
package app.ui;

public interface ProgressListener4 {
    void onDelay(long delayMillis);

    void onFinish(ProgressStats stats);
}
