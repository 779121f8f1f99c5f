/*
 * Ties video playback to sticker visibility through the manager's player state holder, and posts
 * an event payload on state change and on disappear. onAppear sets resumePending when video was
 * playing, which lets onResumeIfPending resume again later.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerTemp;

public final class StickerVisibilityCallback implements StickerVisibilityListener {
    public final CellStickerManagerTemp manager;
    /**
     * Reset to false at the start of each onAppear and set to true only if video was playing at
     * that moment. onResumeIfPending never clears it, so repeated calls resume each time.
     */
    public boolean resumePending;

    public StickerVisibilityCallback(CellStickerManagerTemp manager) {
        this.manager = manager;
    }

    @Override
    public final void onAppear() {
        this.resumePending = false;
        if (!PlaybackStateUtil.isVideoPlaying()) {
            return;
        }
        this.resumePending = true;
        CellStickerManagerTemp manager = this.manager;
        PlayerStateHolder playerState = manager.playerStateHolder;
        if (playerState != null) {
            playerState.resumePlayback(manager.playSource, false, false);
        }
    }

    @Override
    public final void onStateChanged() {
        EventBus4.post(new EventPayload2(false, false, NoOpCallback6.INSTANCE));
    }

    @Override
    public final void onResumeIfPending() {
        if (this.resumePending) {
            CellStickerManagerTemp manager = this.manager;
            PlayerStateHolder playerState = manager.playerStateHolder;
            if (playerState != null) {
                playerState.resumePlayback(manager.playSource, false, false);
            }
        }
    }

    @Override
    public final void onDisappear() {
        if (!PlaybackStateUtil.isVideoPlaying()) {
            CellStickerManagerTemp manager = this.manager;
            PlayerStateHolder playerState = manager.playerStateHolder;
            if (playerState != null) {
                // This resume call passes true as its first flag, unlike the other resume calls in
                // this class.
                playerState.resumePlayback(manager.playSource, true, false);
            }
        }
        // Posted whether or not the resume ran; the payload's first flag is true here and false in
        // onStateChanged.
        EventBus4.post(new EventPayload2(true, false, NoOpCallback6.INSTANCE));
    }
}
