/*
 * Callback interface with one no-argument method signalling a change.
 */
package app.ui;

public interface ChangeListener2 {
    void notifyChanged();
}
