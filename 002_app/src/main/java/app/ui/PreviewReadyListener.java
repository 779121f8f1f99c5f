/*
 * A callback interface with one method, onReady, that takes no arguments.
 */
package app.ui;

public interface PreviewReadyListener {
    void onReady();
}
