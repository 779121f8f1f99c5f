/*
 * Listener with start and release hooks around progress reports that carry a url, counts, a state
 * and a cancellation flag.
 */
package app.ui;

public interface StickerDownloadListener2 {
    void onStart();
    void onProgress(String url, int progress, int total, int state, boolean isCancelled);
    void onRelease();
}
