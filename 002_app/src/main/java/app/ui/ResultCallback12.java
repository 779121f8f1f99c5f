/*
 * Callback that receives a LiveSettingsEntry once a result is ready.
 */
package app.ui;

public interface ResultCallback12 {
    void onResult(LiveSettingsEntry settings);
}
