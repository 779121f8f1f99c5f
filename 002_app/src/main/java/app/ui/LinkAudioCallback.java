/*
 * Reports whether the user is speaking and receives per-user volume changes.
 */
package app.ui;

public interface LinkAudioCallback {
    public boolean isSpeaking();

    public void onVolumeChanged(String uid, float rms, boolean active);
}
