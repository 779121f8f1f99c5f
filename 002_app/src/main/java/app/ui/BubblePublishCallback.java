/*
 * Declares the three callbacks for a bubble being dismissed, shown and published.
 */
package app.ui;

public interface BubblePublishCallback {
    void onDismiss();

    void onShow();

    void onPublish();
}
