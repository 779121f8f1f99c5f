/*
 * Callback contract for player prepared, start, stop and error notifications.
 */
package app.ui;

public interface SkylightPlayerEventListener {
    void onPrepared(PlayerEvent event);

    void onStart(PlayerStateChange state);

    void onStop(PlayerStateChange state);

    void onError(PlayerEvent event);
}
