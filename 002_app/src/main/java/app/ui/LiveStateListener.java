/*
 * Callbacks for live leave and ready, muting, and queries about playing or preview state.
 */
package app.ui;

public interface LiveStateListener {
    void onLiveLeave();

    void onLiveReady();

    void setMuted(boolean muted);

    boolean isPlaying();

    boolean canShowPreview();
}
