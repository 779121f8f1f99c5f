/*
 * Callback contract for an image load: start, cancel, a result on success and an error on failure.
 */
package app.ui;

public interface ImageLoadCallback18 {
    void onCancel();

    void onResult(CutoutResult result);

    void onError(CutoutError error);

    void onStart();
}
