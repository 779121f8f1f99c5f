/*
 * Callback interface with one no-argument method that returns nothing.
 */
package app.ui;

public interface RegistryListener2 {
    void onEvent();
}
