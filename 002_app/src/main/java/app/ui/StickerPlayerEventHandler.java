/*
 * Controls the manager's player state holder in response to sticker events. It pauses on state 4
 * when video is playing and the flag is enabled. It resumes on a focus change when the playing
 * state matches the new focus, and it forwards double clicks. onIdle does nothing.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.feed.platform.cell.component.stickermanager.CellStickerManagerTemp;

public final class StickerPlayerEventHandler implements StickerEventListener {
    public final CellStickerManagerTemp manager;

    @Override
    public final void onIdle() {
    }

    public StickerPlayerEventHandler(CellStickerManagerTemp cellStickerManagerTemp) {
        this.manager = cellStickerManagerTemp;
    }

    @Override
    public final void onPlayStateChanged(int state, boolean enabled) {
        if (state == 4) {
            if (PlaybackStateUtil.isVideoPlaying() && enabled) {
                PlayerStateHolder playerStateHolder = this.manager.playerStateHolder;
                if (playerStateHolder != null) {
                    playerStateHolder.pausePlayback(true);
                }
            }
        }
    }

    @Override
    public final void onFocusChanged(boolean focused) {
        // The method returns unless the playing state matches the focus. Gaining focus resumes
        // only while video is already playing, and losing focus resumes only while it is not
        // playing; for example, focused=false with video paused leads to a resume.
        if (focused ? !PlaybackStateUtil.isVideoPlaying() : PlaybackStateUtil.isVideoPlaying()) {
            return;
        }
        PlayerStateHolder playerStateHolder = this.manager.playerStateHolder;
        if (playerStateHolder != null) {
            CellStickerManagerTemp cellStickerManagerTemp = this.manager;
            playerStateHolder.resumePlayback(cellStickerManagerTemp.playSource, false, false);
        }
    }

    @Override
    public final void handleDoubleClick(MotionEvent motionEvent) {
        PlayerStateHolder playerStateHolder = this.manager.playerStateHolder;
        if (playerStateHolder != null) {
            playerStateHolder.handleDoubleClick(motionEvent);
        }
    }
}
