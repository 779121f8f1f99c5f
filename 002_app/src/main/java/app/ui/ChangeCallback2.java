/*
 * Callback interface with a single no-argument method, onDataChanged.
 */
package app.ui;

public interface ChangeCallback2 {
    void onDataChanged();
}
