/*
 * Callbacks for a stylization run: progress, success with its result, and failure.
 */
package app.ui;

public interface StylizeListener {
    void onStylizeFailed();

    void onStylizeProgress(int i);

    void onStylizeSuccess(StylizeResult stylizeResult);
}
