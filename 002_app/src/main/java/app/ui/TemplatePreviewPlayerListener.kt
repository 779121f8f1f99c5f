/*
 * Maps player callbacks onto PlayerConfig updates by passing the source id and a setter block to
 * onPlayerStateChanged. A pending seek is shared with the host through getter and setter lambdas.
 * onRenderFirstFrame consumes that seek once, seeking the player and then resetting the stored
 * progress to 0. Render readiness goes out through onRenderReady with a status code, and size
 * changes go out only for the source that matches the pending seek target. Most remaining
 * callbacks do nothing.
 */
package app.ui

import android.view.Surface
import org.json.JSONObject

/**
 * Player listener for the template preview that forwards the callbacks it cares about
 * to the functions supplied by its host.
 */
class TemplatePreviewPlayerListener(
    val getPlayer: () -> PlayerController2,
    val getPendingSeekTarget: () -> PendingSeekTarget?,
    val getPendingSeekProgress: () -> Float,
    val setPendingSeekProgress: (Float) -> Unit,
    val onPlayerStateChanged: (String, PlayerConfig.() -> Unit) -> Unit,
    val onRenderReady: (Int, Int, String?) -> Unit,
    val onVideoSizeUpdated: (Int, Int) -> Unit
) : PlayerEventListener2 {
    /**
     * Overrides written as = Unit come from PlayerEventListener2 and are ignored by this listener.
     */
    override fun onPlayPrepare(sourceId: String) = Unit

    override fun onPlayerSource(clipInfo: ClipInfo?, sourceId: String) = Unit

    override fun onPlayerEvent(playerEvent: PlayerEvent2) = Unit

    override fun onPlayPrepared(sourceId: String) = Unit

    /**
     * onPlaying, onResumePlay, a successful onSeekEnd and a first frame without a pending seek all
     * clear isPaused in the same way.
     */
    override fun onPlaying(sourceId: String, playbackInfo: PlaybackInfo) {
        onPlayerStateChanged(sourceId) { isPaused = false }
    }

    override fun onPausePlay(sourceId: String, playbackInfo: PlaybackInfo) = Unit

    override fun onStopPlay(sourceId: String) = Unit

    override fun onResumePlay(sourceId: String, playbackInfo: PlaybackInfo) {
        Logger6.log(
            LogTags.DEFAULT,
            "TemplatePreviewPlayer",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("onResumePlay: ").append(sourceId)
            )
        )
        onPlayerStateChanged(sourceId) { isPaused = false }
    }

    override fun onPreparePlay(sourceId: String, playbackInfo: PlaybackInfo) = Unit

    override fun onCompleteLoaded(sourceId: String, completed: Boolean) = Unit

    /**
     * A stop counts as a finished run: progress is pinned to the end at 1.0 and the start UI stays
     * hidden.
     */
    override fun onPlayStop(vid: String, reason: JSONObject, playbackInfo: PlaybackInfo) {
        onPlayerStateChanged(vid) {
            isPaused = true
            isPlayFinished = true
            playProgress = 1.0f
            showPlayStartUI = false
        }
    }

    override fun onRetryOnError(sourceId: String, error: PlayError) = Unit

    override fun onRenderFirstFrame(sourceId: String, renderEvent: PlayProgressEvent) {
        // Read once, so the log, the positive check and the seek all use the same value.
        val pendingSeek = getPendingSeekProgress()
        Logger6.log(
            LogTags.DEFAULT,
            "TemplatePreviewPlayer",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("onRenderFirstFrame: ")
                    .append(sourceId)
                    .append(", pendingSeekProgress=")
                    .append(pendingSeek)
            )
        )
        // Progress is scaled by 100 before the seek, so a pending 0.25 becomes a seek to 25.0; a
        // null target matches no source.
        if (pendingSeek > 0f && sourceId == getPendingSeekTarget()?.sourceId) {
            val seekPercent = pendingSeek * 100f
            Logger6.log(
                LogTags.DEFAULT,
                "TemplatePreviewPlayer",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain()
                        .append("Seeking to ")
                        .append(seekPercent)
                        .append("% (pendingSeekProgress=")
                        .append(pendingSeek)
                        .append(')')
                )
            )
            // Resetting to 0 right after the seek stops a later first frame from seeking again,
            // because the check above needs a value above 0.
            getPlayer().seek(seekPercent)
            setPendingSeekProgress(0f)
        } else {
            // When a seek is issued, isPaused is not touched here; onSeekEnd clears it later, and
            // only if the seek succeeds.
            onPlayerStateChanged(sourceId) { isPaused = false }
        }
        // This check is separate from the seek branch, so the target source reports ready with
        // status 0 even when no seek was pending; other sources never call onRenderReady from
        // here.
        if (sourceId == getPendingSeekTarget()?.sourceId) {
            onRenderReady(0, 0, null)
        }
    }

    override fun onPlayCompletedFirstTime(vid: String, playbackInfo: PlaybackInfo) = Unit

    override fun onLoopPlay(sourceId: String, loopCount: Int) = Unit

    override fun onRenderSeekComplete(sourceId: String, success: Boolean) = Unit

    override fun onLiveRenderFirstFrame(sourceId: String, renderEvent: PlayProgressEvent) = Unit

    override fun onPreRenderReady(sourceId: String) {
        PreRenderHelper.onPreRenderReady(this, sourceId)
    }

    override fun onPreRenderSessionMissed(sourceId: String) = Unit

    /**
     * Size updates from sources other than the pending seek target are dropped, and so is every
     * update while no target is set.
     */
    override fun onVideoSizeChanged(sourceId: String, width: Int, height: Int) {
        if (sourceId == getPendingSeekTarget()?.sourceId) {
            onVideoSizeUpdated(width, height)
        }
    }

    override fun onVideoBitrateChanged(
        sourceId: String,
        resolution: VideoBitrate,
        result: Int
    ) = Unit

    override fun onFrameAboutToBeRendered(
        type: Int,
        pts: Long,
        systemNano: Long,
        bundle: Map<String, Any?>
    ) = Unit

    override fun onPlayProgressChange(sourceId: String, progress: Long, duration: Long) = Unit

    override fun onVideoInfo(surfaceEvent: PlayerSurfaceEvent) = Unit

    override fun onCrosstalkHappened(name: String, data: List<String>) = Unit

    override fun onMaskInfoCallback(sourceID: String, maskInfo: MaskInfo) = Unit

    override fun onSpeedChanged(sourceId: String, speed: Float) = Unit

    override fun onPlayRelease(sourceId: String) = Unit

    override fun onBufferedPercent(sourceId: String, intervalUnit: Long, playableDuration: Int) = Unit

    override fun onBufferedTimeMs(sourceId: String, length: Long) = Unit

    override fun onBuffering(sourceId: String, isBuffering: Boolean, playbackInfo: PlaybackInfo) = Unit

    override fun onDecoderBuffering(sourceId: String, isBuffering: Boolean, playbackInfo: PlaybackInfo) = Unit

    override fun onBrightnessChanged(sourceId: String, brightness: Float) = Unit

    override fun onSeekStart(
        sourceId: String,
        direction: Int,
        targetTime: Float
    ) = Unit

    override fun onSeekEnd(sourceId: String, success: Boolean) {
        Logger6.log(
            LogTags.DEFAULT,
            "TemplatePreviewPlayer",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain()
                    .append("onSeekEnd: sourceId=")
                    .append(sourceId)
                    .append(", success=")
                    .append(success)
            )
        )
        // A failed seek leaves isPaused as it was.
        if (success) {
            onPlayerStateChanged(sourceId) { isPaused = false }
        }
    }

    override fun onVideoSecondFrame(sourceId: String) = Unit

    override fun onPlayerExtra(json: JSONObject?) = Unit

    override fun onPlayerData(playerObject: String?, extra: JSONObject?) = Unit

    override fun onPlayerStatus(seekEvent: PlayerSeekEvent) = Unit

    override fun onPlayerInternalEvent(vid: String, type: Int, kvInfo: JSONObject?) = Unit

    override fun onPlayFailed(vid: String, error: PlayError?, playbackInfo: PlaybackInfo) {
        onPlayerStateChanged(vid) {
            isPlayFinished = true
            showPlayStartUI = false
            isPaused = true
            playError = error
        }
        // Sends status 1 with the error code, or a code of 0 when no error object arrived; unlike
        // the ready report in onRenderFirstFrame, this fires for any source id.
        onRenderReady(1, error?.code ?: 0, null)
    }

    /**
     * Unlike onPlayStop, completion rewinds playProgress to 0, leaves isPaused false and stores
     * the completion policy.
     */
    override fun onPlayCompleted(vid: String, policy: Int) {
        onPlayerStateChanged(vid) {
            isPlayFinished = true
            playProgress = 0f
            isPaused = false
            completionPolicy = policy
        }
    }

    override fun onPlayerReset(vid: String) = Unit

    /**
     * Only the start UI flag is set here; isPaused is left unchanged.
     */
    override fun onPlayPause(vid: String) {
        onPlayerStateChanged(vid) { showPlayStartUI = true }
    }

    override fun onSurfaceChanged(surface: Surface?) = Unit

    override fun onPlayerReleased() = Unit

    override fun onPlayerStop(playerObject: String) = Unit
}
