/*
 * Callback that receives the play holder when a play changes.
 */
package app.ui;

public interface GuestShowdownListener {
    void onPlayChanged(GuestShowdownPlayHolder showdownPlayHolder);
}
