package app.ui;

/**
 * A lifecycle state that can preload.
 */
public interface PreloadSource4<T> extends PageLifecycle3 {
    /**
     * Runs the preload.
     */
    void preload();
}
