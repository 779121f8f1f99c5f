/*
 * Exposes the current app state and whether the app is running in the background.
 */
package app.ui;

public interface AppStateProvider {

    AppState getState();

    boolean isAppBackground();

}
