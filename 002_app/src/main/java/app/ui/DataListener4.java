/*
 * Listener interface with one no-argument callback, onDataChanged, returning nothing.
 */
package app.ui;

public interface DataListener4 {
    void onDataChanged();
}
