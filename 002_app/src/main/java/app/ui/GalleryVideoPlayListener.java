/*
 * Reacts to playback events of a gallery item's video on behalf of its GalleryItemHolder. Pause,
 * resume and completion are written to the debug log. When playback finishes on a video whose
 * metadata length is zero or less, the duration is measured from the player and pushed into the
 * holder's play info through its setter. Buffering, progress, start, prepare and error events are
 * ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class GalleryVideoPlayListener implements PlayerCallback3 {
    public final GalleryItemHolder owner;

    public GalleryVideoPlayListener(GalleryItemHolder galleryItemHolder) {
        this.owner = galleryItemHolder;
    }

    @Override // app.ui.PlayerCallback3
    public final void onBufferedPercent(String str, long j, int i) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onBuffering(boolean z) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayError(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayFinished() {
        Aweme aweme = this.owner.aweme;
        if (!(aweme == null)) {
            Video video = aweme.getVideo();
            if (!(video == null)) {
                GalleryItemHolder galleryItemHolder = this.owner;
                // A length of zero or less triggers measuring from the player. Integer division
                // truncates, so 12999 ms becomes 12 seconds.
                if (video.getVideoLength() <= 0) {
                    PlayInfo playInfo = galleryItemHolder.playInfo;
                    if (!(playInfo == null)) {
                        // Any duration stored earlier is replaced without being checked.
                        playInfo.durationSeconds = Integer.valueOf((int) (galleryItemHolder.getPlayer().getDurationMs() / 1000));
                    }
                    // The setter is called even if playInfo is null, and then it receives null.
                    galleryItemHolder.playInfoSetter.setParams(galleryItemHolder.playInfo);
                }
            }
        }
    }

    @Override // app.ui.PlayerCallback3
    public final void onPausePlay(String str) {
        PaymentLogger.INSTANCE.getClass();
        // The message is built only when debug logging is enabled, so no string work is done while
        // logging is off.
        if (PaymentLogger.isDebugEnabled()) {
            PaymentLogger.debug(StringBuilderUtils.release(StringBuilderUtils.acquire().append("pause review gallery video: ").append(str)));
        }
        // The controller is reached through the player's pendingVolume, and either link may be
        // null, so each one is checked before use.
        AwemeListener awemeListener = this.owner.getPlayer().pendingVolume;
        if (awemeListener != null) {
            PlayerController5 controller = awemeListener.getPlayerController();
            if (controller != null) {
                controller.isPlaying();
            }
        }
        this.owner.getClass();
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayCompleted(String str) {
        // Completion is only logged here; the duration update happens in onPlayFinished instead.
        PaymentLogger.INSTANCE.getClass();
        if (PaymentLogger.isDebugEnabled()) {
            PaymentLogger.debug(StringBuilderUtils.release(StringBuilderUtils.acquire().append("play completely gallery video: ").append(str)));
        }
        this.owner.getClass();
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayProgressChange(float f) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPlayStart(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onPreparePlay(String str) {
    }

    @Override // app.ui.PlayerCallback3
    public final void onResumePlay(String str) {
        PaymentLogger.INSTANCE.getClass();
        if (PaymentLogger.isDebugEnabled()) {
            PaymentLogger.debug(StringBuilderUtils.release(StringBuilderUtils.acquire().append("resume play gallery video: ").append(str)));
        }
        AwemeListener awemeListener = this.owner.getPlayer().pendingVolume;
        if (awemeListener != null) {
            PlayerController5 controller = awemeListener.getPlayerController();
            if (controller != null) {
                if (controller.isPlaying()) {
                    GalleryItemHolder galleryItemHolder = this.owner;
                    galleryItemHolder.getClass();
                }
            }
        }
    }
}
