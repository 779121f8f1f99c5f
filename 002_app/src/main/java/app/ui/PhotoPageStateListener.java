/*
 * Callbacks for page progress events keyed by position, plus a maximum reached index.
 */
package app.ui;

public interface PhotoPageStateListener {
    void onPageSelected(int position);
    void onPageFirstFrame(int position);
    void onPageRendered(int position);
    void onPageStarted(int position);
    void onPageReady(int position);
    void onPageMaxIndex(int maxIndex);
}
