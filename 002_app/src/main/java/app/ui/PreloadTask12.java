package app.ui;

/**
 * A lifecycle state that supports explicit preload execution.
 */
public interface PreloadTask12<T> extends PageLifecycle3 {
    /**
     * Runs the preload.
     */
    void preload();
}
