package app.ui;

/**
 * A page lifecycle state that can preload.
 */
public interface Preloadable<T> extends PageLifecycle3 {
    /**
     * Starts preloading and returns its result.
     */
    Object preload();
}
