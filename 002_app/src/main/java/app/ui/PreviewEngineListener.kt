/*
 * Passes preview-engine callbacks on to OnThisDayPostPreview. Render start is reported as a
 * successful load, preparation hands the engine to onEngineCreated, and errors on local media are
 * reported with the file's MIME type. The other callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.ttvideoengine.TTVideoEngine

/**
 * Forwards TTVideoEngine events of the preview player to the owning scene on
 * the main thread.
 */
class PreviewEngineListener(
    val owner: OnThisDayPostPreview
) : PlayerEventListener {

    override fun onRenderStart(engine: TTVideoEngine?) {
        // Status 1; reportLoadResult ignores it if a result was already logged and holds it if the
        // clock has not started.
        MainThreadExecutor.post { owner.reportLoadResult(1, "") }
    }

    override fun onPrepared(engine: TTVideoEngine?) {
        Logger.info(PreviewTags.TAG, "$engine onPrepared url: ${engine?.LJZ()}")
        // The scene's hook receives the engine only after the main-thread post.
        MainThreadExecutor.post { owner.onEngineCreated(engine) }
    }

    override fun onError(error: PlayerError?) {
        Logger.error(PreviewTags.TAG, "engine error $error")
        // Every error is logged, but it is reported only when the media is local. The message
        // combines the error code and description.
        val mediaModel: ForwardMedia = owner.mediaModel ?: return
        val video: MediaModel = mediaModel.localMedia ?: return
        EditModelPreparer.reportError(
            "local_video_player_error",
            "${error?.code}: ${error?.description}",
            ListFactory.listOf(video.mimeType)
        )
    }

    /**
     * The remaining callbacks have empty bodies.
     */
    override fun onPlaybackStateChanged(state: Int, engine: TTVideoEngine?) {}

    override fun onCompletion(engine: TTVideoEngine?) {}

    override fun onStatusInfo(code: Int, info: PlayerStatusInfo?) {}

    override fun onLoadStateChanged(state: Int, engine: TTVideoEngine?) {}

    override fun onBufferingUpdate(percent: Int, engine: TTVideoEngine?) {}

    override fun onPrepare(engine: TTVideoEngine?) {}

    override fun onVideoSizeChanged(width: Int, height: Int, engine: TTVideoEngine?) {}

    override fun onStreamSwitched(engine: TTVideoEngine?) {}

    override fun onReadyForDisplay(engine: TTVideoEngine?) {}

    override fun onStreamChanged(type: Int, engine: TTVideoEngine?) {}

    override fun onVideoStatusException(status: Int) {}

    override fun onBitrateChanged(bitrate: Int) {}

    override fun onAspectChanged(numerator: Int, denominator: Int) {}

    override fun onPlayerInfo(what: Int, extra: Int) {}

    override fun onVideoStateChanged(state: Int, engine: TTVideoEngine?) {}

    override fun onEngineInfo(info: Map<*, *>?) {}

    override fun onRetry(count: Int, engine: TTVideoEngine?) {}

    override fun onEngineEvent(engine: TTVideoEngine?, code: Int, info: EngineEventInfo?) {}

    override fun onMediaEvent(engine: TTVideoEngine?, type: Int, start: Long, end: Long, extras: Map<*, *>?) {}

    override fun onLooped(engine: TTVideoEngine?) {}

    override fun onStreamInfo(first: Int, second: Int, third: Int) {}

    override fun onNetworkSpeedChanged(speed: Int) {}

    override fun onFallbackError(error: PlayerError?, message: String?) {}

    override fun onRelease(engine: TTVideoEngine?) {}
}
