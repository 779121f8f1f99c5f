/*
 * Callback for integer progress updates and a finish notification.
 */
package app.ui;

public interface ProgressCallback2 {
    void onProgress(int progress);
    void onFinish();
}
