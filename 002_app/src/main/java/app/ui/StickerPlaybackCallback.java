/*
 * Routes sticker playback resume and pause requests to the sticker manager's player state holder;
 * while that holder is null, both requests do nothing.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerTemp;

public final class StickerPlaybackCallback implements StickerPlaybackListener {
    public final CellStickerManagerTemp manager;

    public StickerPlaybackCallback(CellStickerManagerTemp manager) {
        this.manager = manager;
    }

    @Override
    public final void resume() {
        CellStickerManagerTemp manager = this.manager;
        PlayerStateHolder playerState = manager.playerStateHolder;
        if (playerState != null) {
            // Resume passes the manager's play source with both flags false.
            playerState.resumePlayback(manager.playSource, false, false);
        }
    }

    @Override
    public final void pause() {
        PlayerStateHolder playerState = this.manager.playerStateHolder;
        if (playerState != null) {
            // Pause passes true as its only flag.
            playerState.pausePlayback(true);
        }
    }
}
