/*
 * Packs twelve deferred actions for video, audio, SVG, image, subtitle and preload components into
 * one Runnable, chosen in run by taskIndex. Each action casts owner to the component it acts on
 * and uses input as its string argument, such as a source, a Base64 payload, JSON, an id or an
 * event name. Most actions wrap their work in TraceLogger begin/end and let ExceptionFilter decide
 * whether a Throwable is rethrown. applySrc, both setSrc variants and playSplash have no such
 * guard. Some actions pass follow-up work to other runnables posted through MainThreadPoster or
 * SvgRenderQueue.
 */
package Y

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Base64
import app.ui.BDASplashOSVideoController
import app.ui.Base64ImageDecoder
import app.ui.ExceptionFilter
import app.ui.AudioEnginePlayer
import app.ui.ExternalSubtitlesHelper
import app.ui.GiftVideoCache
import app.ui.KryptonLogger
import app.ui.LynxImageCallback
import app.ui.LynxImageResult
import app.ui.LynxImageState
import app.ui.MainThreadPoster
import app.ui.MediaPlayerWrapper
import app.ui.MotionUiEvent
import app.ui.ResourceUrlResolver
import app.ui.ServiceRegistry
import app.ui.StringBuilderUtils
import app.ui.SubtitleSession
import app.ui.SvgDocument
import app.ui.SvgRenderQueue
import app.ui.TraceLogger
import app.ui.UISvg
import app.ui.VideoPlayerBase
import app.ui.VideoPlayerImpl
import app.ui.ViewUtils
import app.ui.DataUriSource
import app.ui.ECPreloadTaskDispatcherV2
import app.ui.SubtitleListener
import com.bytedance.ies.xelement.alphavideo.LynxAlphaVideo
import com.lynx.tasm.eventreport.LynxEventReporter
import com.lynx.tasm.service.ILynxTrailService
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import org.json.JSONObject

class ARunnableS29S1100000_38_I1(
    var owner: Any?,
    var input: String?,
    val taskIndex: Int,
) : Runnable {

    /**
     * reserved is ignored, so a runnable built this way always has an ExternalSubtitlesHelper as
     * owner.
     */
    constructor(owner: ExternalSubtitlesHelper, reserved: Int, input: String?, taskIndex: Int) :
        this(owner as Any?, input, taskIndex)

    fun applySrc() {
        val video = owner as LynxAlphaVideo
        val src = input
        val i1 = LynxAlphaVideo.INIT_FLAG
        TraceLogger.begin("LynxAlphaVideo@e3ce.setSrc\$1L")
        // Serves as the fallback when no trail service is registered. It is null, so the compare
        // with "true" below fails and nothing is reported.
        val s1: String? = null
        // Clears the cached and current source before the new one is resolved.
        video.cachedSrc = null
        video.srcPath = ""
        // The source is run through ResourceUrlResolver only when needResolveSrc is set. Either
        // way, the result is URL-decoded as UTF-8.
        val s2 = URLDecoder.decode(
            if (video.needResolveSrc) ResourceUrlResolver.resolve(video.mContext, src, false) else src,
            "UTF-8"
        )
        // The decoded path is applied by a separate runnable with task index 1 posted to the main
        // thread.
        MainThreadPoster.post(ARunnableS18S1100000_27_I1(video, s2, 1))
        // The motion UI event is reported at most once per video, since motionUiReported is set
        // before reporting. It also needs a non-empty src, a context and a trail flag that reads
        // exactly "true".
        if (src != null && src.length != 0 && video.mContext != null && !video.motionUiReported) {
            val service = ServiceRegistry.instance().getService(ILynxTrailService::class.java)
            if ((if (service != null) service.stringValueForTrailKey("enable_motion_ui_report") else s1) == "true") {
                video.motionUiReported = true
                LynxEventReporter.onEvent("lynxsdk_motion_ui_event", video.mContext.LLLII, MotionUiEvent(src))
            }
        }
        TraceLogger.end("LynxAlphaVideo@e3ce.setSrc\$1L")
    }

    fun startRender() {
        TraceLogger.begin("SVGRenderer@6976.startRender\$1")
        try {
            decodeDataUriSrc()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("SVGRenderer@6976.startRender\$1")
    }

    fun onSubInfoCallback() {
        TraceLogger.begin("ExternalSubtitlesHelper@da70.onSubInfoCallback\$1")
        try {
            // Nothing happens when the helper has no current session.
            val session: SubtitleSession? = (owner as ExternalSubtitlesHelper).session
            if (session != null) {
                val s0 = input
                var s1 = ""
                // A null input fails at !! and invalid JSON fails in parsing; both are caught
                // here, so the listener gets an empty string. A JSON object without info also
                // yields an empty string through optString.
                try {
                    s1 = JSONObject(s0!!).optString("info")
                } catch (e: Exception) {
                }
                val p: SubtitleListener? = session.listener
                if (p != null) {
                    // Passes the session's track id and subtitle id along with the extracted info.
                    p.onSubInfo(session.trackId, session.subtitleId, s1)
                }
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("ExternalSubtitlesHelper@da70.onSubInfoCallback\$1")
    }

    fun cancelTask() {
        TraceLogger.begin("ECPreloadTaskDispatcherV2@b531.cancelTask\$1")
        try {
            // The same input id is cancelled against both id collections, the primary ones first.
            ECPreloadTaskDispatcherV2.cancelTask(input, (owner as ECPreloadTaskDispatcherV2).primaryIds)
            ECPreloadTaskDispatcherV2.cancelTask(input, (owner as ECPreloadTaskDispatcherV2).secondaryIds)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("ECPreloadTaskDispatcherV2@b531.cancelTask\$1")
    }

    fun onPageRetreatAwake() {
        TraceLogger.begin("EcomLoadRetreatLynxImageManager@8e4f.onPageRetreatAwake\$1")
        try {
            flushLynxImageCallbacks()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("EcomLoadRetreatLynxImageManager@8e4f.onPageRetreatAwake\$1")
    }

    fun setSrcPrimary() {
        val player = owner as AudioEnginePlayer
        val src = input
        TraceLogger.begin("AudioEnginePlayer@a813.setSrc\$1L")
        // setSrcPrimary and setSrcSecondary do the same work and differ only in their trace label.
        // Neither catches exceptions.
        player.setSource(src)
        TraceLogger.end("AudioEnginePlayer@a813.setSrc\$1L")
    }

    fun setSrcSecondary() {
        val player = owner as AudioEnginePlayer
        val src = input
        TraceLogger.begin("AudioEnginePlayer@a813.setSrc\$2L")
        player.setSource(src)
        TraceLogger.end("AudioEnginePlayer@a813.setSrc\$2L")
    }

    fun reportError() {
        TraceLogger.begin("VideoPlayerImpl@6079.reportError\$1")
        try {
            val player: VideoPlayerBase = owner as VideoPlayerImpl
            val msg = input
            // Every call counts the error and clears reported. If the player is not yet retrying,
            // it switches to retrying and schedules the report. If it is already retrying, the
            // report is sent at once.
            player.errorCount++
            player.reported = false
            if (player.retrying) {
                player.reportErrorNow(msg)
            } else {
                player.retrying = true
                player.scheduleErrorReport(msg)
            }
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("VideoPlayerImpl@6079.reportError\$1")
    }

    fun handleBase64Image() {
        TraceLogger.begin("LynxKryptonLoaderServiceImpl@6a62.handleBase64Image\$1")
        try {
            decodeBase64Image()
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("LynxKryptonLoaderServiceImpl@6a62.handleBase64Image\$1")
    }

    fun setContent() {
        TraceLogger.begin("UISvg@cb14.setContent\$1")
        try {
            // The SVG is parsed on this thread. The parsed document is then posted to
            // SvgRenderQueue in a runnable with index 102 on the same UISvg.
            val j = SvgDocument.parse(input)
            val uiSvg = owner as UISvg
            uiSvg.javaClass
            SvgRenderQueue.post(ARunnableS89S0200000_38_I1(uiSvg, j, 102))
        } catch (e: Throwable) {
            try {
                e.toString()
            } catch (e1: Throwable) {
                if (!ExceptionFilter.shouldSwallow(e1)) {
                    throw e1
                }
            }
        }
        TraceLogger.end("UISvg@cb14.setContent\$1")
    }

    fun playSplash() {
        val controller = owner as BDASplashOSVideoController
        val src = input
        TraceLogger.begin("BDASplashOSVideoController@9464.play\$1L")
        val ng: MediaPlayerWrapper = controller.mediaPlayer
        ng.player.setDataSource(src)
        // The wrapper's state is set to 1 after the source is set and to 3 just before
        // prepareAsync is called. The scaling mode value is passed as given.
        ng.state = 1
        ng.player.setVideoScalingMode(2)
        val ng1 = controller.mediaPlayer
        ng1.state = 3
        ng1.player.prepareAsync()
        TraceLogger.end("BDASplashOSVideoController@9464.play\$1L")
    }

    fun tryPreload() {
        TraceLogger.begin("LiveGiftVideoCacheManager@6da.tryPreload\$1")
        try {
            val z = GiftVideoCache
            val context = owner as Context
            val src = input
            z.javaClass
            // Preloads the input source, using owner as the Context.
            z.tryPreload(context, src)
        } catch (e: Throwable) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e
            }
        }
        TraceLogger.end("LiveGiftVideoCacheManager@6da.tryPreload\$1")
    }

    fun decodeDataUriSrc() {
        // A released source does no decoding and only clears skipNext.
        if ((owner as DataUriSource).released) {
            (owner as DataUriSource).skipNext = false
            return
        }
        val source = owner as DataUriSource
        source.javaClass
        // Strip the 26-character data URI prefix before decoding the Base64 payload
        val encoded = input!!.substring(26)
        // The payload is Base64-decoded with flags 0 (Base64.DEFAULT) and read as UTF-8 text. For
        // example, a 30-character input leaves only its last 4 characters to decode. An input
        // shorter than 26 characters makes substring throw, and startRender then filters that
        // exception.
        val decoded = String(Base64.decode(encoded.toByteArray(StandardCharsets.UTF_8), 0), StandardCharsets.UTF_8)
        // An empty result posts a runnable with index 306 to the main thread instead of loading
        // anything.
        if (TextUtils.isEmpty(decoded)) {
            MainThreadPoster.post(ARunnableS134S0100000_38_I1(source, 306))
            return
        }
        // The decoded text is stored before loadDecoded is called, so the load reads the new
        // value.
        source.decodedSrc = decoded
        source.loadDecoded()
    }

    fun flushLynxImageCallbacks() {
        // A released image state does nothing at all.
        if ((owner as LynxImageState).isReleased) {
            return
        }
        // A pending update is consumed only when lynxImageUpdate is exactly 0. The pending
        // callback is then cleared, and it runs first only if deferClear is false.
        if ((owner as LynxImageState).hasPendingUpdate) {
            val lynxImageUpdate = (owner as LynxImageState).lynxImageConfig.lynxImageUpdate
            if (lynxImageUpdate != null && lynxImageUpdate == 0) {
                (owner as LynxImageState).hasPendingUpdate = false
                val state = owner as LynxImageState
                if (state.deferClear) {
                    state.pendingCallback = null
                } else {
                    val callback: LynxImageCallback? = state.pendingCallback
                    if (callback != null) {
                        callback.run()
                    }
                    state.pendingCallback = null
                }
            }
        }
        // The property is removed only when deferClear is set, lynxImageClearRun is exactly 0 and
        // input is not onPageResumed. A resume event therefore never removes it.
        if ((owner as LynxImageState).deferClear) {
            val lynxImageClearRun = (owner as LynxImageState).lynxImageConfig.lynxImageClearRun
            if (lynxImageClearRun != null && lynxImageClearRun == 0 && input != "onPageResumed") {
                val state = owner as LynxImageState
                ViewUtils.removeProperty(state.clearTarget, state.clearProperty)
            }
        }
    }

    fun decodeBase64Image() {
        // The display name is taken before decoding so that each log line and rejection can name
        // the image. A null input throws here, outside the try, and reaches the filter in
        // handleBase64Image.
        val imageName = Base64ImageDecoder.getDisplayName(input!!)
        try {
            val bitmap: Bitmap? = Base64ImageDecoder.decodeBitmap(input!!)
            // A non-null bitmap resolves the result. A null bitmap rejects it with an "Empty
            // base64 image" message that is also logged.
            if (bitmap != null) {
                KryptonLogger.log(
                    "LynxKryptonLoaderServiceImpl",
                    StringBuilderUtils.toText(StringBuilderUtils.create().append("Decode base64 image success with image: ").append(imageName))
                )
                (owner as LynxImageResult).resolve(bitmap)
                return
            }
            val message = StringBuilderUtils.toText(StringBuilderUtils.create().append("Empty base64 image: ").append(imageName))
            KryptonLogger.log("LynxKryptonLoaderServiceImpl", message)
            (owner as LynxImageResult).reject(message)
            return
        } catch (e: Exception) {
            // A decode exception rejects with its message appended. Unlike the null case, this
            // message is not logged.
            val message = StringBuilderUtils.toText(
                StringBuilderUtils.create().append("Decode base64 image: ").append(imageName).append(" with error: ")
                    .append(e.message)
            )
            (owner as LynxImageResult).reject(message)
            return
        }
    }

    override fun run() {
        // Indices outside 0 to 11 do nothing.
        when (taskIndex) {
            0 -> applySrc()
            1 -> startRender()
            2 -> onPageRetreatAwake()
            3 -> setSrcPrimary()
            4 -> setSrcSecondary()
            5 -> reportError()
            6 -> handleBase64Image()
            7 -> setContent()
            8 -> playSplash()
            9 -> tryPreload()
            10 -> onSubInfoCallback()
            11 -> cancelTask()
        }
    }

    /**
     * Prefixes the task index to the default Object text so logs show which action an instance
     * runs.
     */
    override fun toString(): String {
        return taskIndex.toString() + "_" + super.toString()
    }
}
