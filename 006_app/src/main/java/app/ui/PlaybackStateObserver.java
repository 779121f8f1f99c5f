/*
 * Observer that turns PlaybackState actions into recording steps on the host PortraitViewModel.
 * Action 0 stores the start position. Action 2, while recording, sends recordPanel a volume equal
 * to the offset from that start. Action 1 finishes and action 3 resets the recording, each only if
 * recording was active. Any other action code is ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

public final class PlaybackStateObserver<T> implements Observer {
    public final PortraitViewModel host;

    public PlaybackStateObserver(PortraitViewModel portraitViewModel) {
        this.host = portraitViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        PlaybackState playbackState = (PlaybackState) obj;
        switch (playbackState.action) {
            case 0:
                // Stored for later action-2 events: a start of 400 and a later position of 350
                // give setVolume(-50).
                this.host.touchStartY = playbackState.position;
                return;
            case 1:
                if (this.host.isRecording) {
                    // isRecording is cleared even when recordPanel is null, so a later action 1 or
                    // 3 does nothing.
                    this.host.isRecording = false;
                    if (this.host.recordPanel != null) {
                        this.host.recordPanel.finishRecording();
                        return;
                    }
                }
                return;
            case 2:
                PortraitViewModel portraitViewModel = this.host;
                if (portraitViewModel.isRecording && portraitViewModel.recordPanel != null) {
                    portraitViewModel.recordPanel.setVolume(playbackState.position - portraitViewModel.touchStartY);
                    return;
                }
                return;
            default:
                return;
            case 3:
                PortraitViewModel portraitViewModel2 = this.host;
                if (portraitViewModel2.isRecording) {
                    portraitViewModel2.isRecording = false;
                    if (portraitViewModel2.recordPanel != null) {
                        portraitViewModel2.recordPanel.resetRecording();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
