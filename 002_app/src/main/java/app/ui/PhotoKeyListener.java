/*
 * Handles key presses for a search photo holder. While the holder's player is playing and the
 * volume-key switch is on, volume up or down becomes a volume adjustment on the holder. No key is
 * ever consumed, so other handlers still see every event.
 */
package app.ui;

import android.view.KeyEvent;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoKeyListener implements KeyEventHandler {
    public final SearchPhotoHolder holder;

    public PhotoKeyListener(SearchPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean consumeBackKey() {
        return false;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // When PhotoAbTest reports enabled, no volume handling happens at all.
        if (PhotoAbTest.isEnabled()) {
            return false;
        }
        BasePlayerView player = holder.getPlayerView();
        // A missing player counts as not playing, so no adjustment is made.
        boolean isPlaying = player != null && player.isPlaying();
        // 24 and 25 are the volume up and volume down key codes
        if (isPlaying && GeneralSearchLiveReporter.INSTANCE.isVolumeKeyEnabled() && (keyCode == 24 || keyCode == 25)) {
            holder.adjustVolume(keyCode == 24 ? ClickSource2.TURN_UP_VOLUME : ClickSource2.TURN_DOWN_VOLUME);
        }
        // Returns false even after an adjustment, leaving the event unconsumed.
        return false;
    }
}
