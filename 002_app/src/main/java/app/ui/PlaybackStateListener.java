/*
 * Bridges playback callbacks to a MusicCutVideoFragment: suspending only sets its flag, while
 * resuming clears the flag and restarts its player.
 */
package app.ui;

public final class PlaybackStateListener implements PlaybackStateCallback {
    public final MusicCutVideoFragment owner;

    public PlaybackStateListener(MusicCutVideoFragment musicCutVideoFragment) {
        this.owner = musicCutVideoFragment;
    }

    @Override
    public final void setSuspended() {
        owner.suspended = true;
    }

    @Override
    public final void resume() {
        MusicCutVideoFragment fragment = owner;
        fragment.suspended = false;
        // With no player, resume only clears the suspended flag.
        VideoPlayer player = fragment.player;
        if (player != null) {
            player.play();
        }
    }
}
