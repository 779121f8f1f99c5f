/*
 * Lifecycle contract that adds a destroy callback to EmptyTextHolder.
 */
package app.ui;

public interface GameMomentLifecycle extends EmptyTextHolder {
    void onDestroy();
}
