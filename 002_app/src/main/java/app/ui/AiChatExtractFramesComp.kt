/*
 * Drives a sheet where the user picks a frame from a video. It takes the first media of the
 * session's page payload as a video cover and gets a local copy of the video from an existing
 * file, the video cache or a download. It then builds a one-track editor model around the video
 * and mirrors the editor's current frame into presenter state through ExtractFramesAction values.
 * The editor and its holder are set only in onEditorReady and cleared in onDestroy, so seeks,
 * previews and captures do nothing outside that window. Picked frames are saved as PNG files, and
 * tracking events report load time, download outcome and panel use.
 */
package app.ui

import android.graphics.Bitmap
import android.view.SurfaceView
import androidx.lifecycle.MutableLiveData
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.localcache.IVideoCache
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.data.MediaPayload
import com.ss.android.vesdk.VEEditor
import com.ss.android.vesdk.VEUtils
import dmt.av.video.VEPreviewParams
import editor.GsonHolder2
import java.io.File

/**
 * Presenter for the sheet. It is also the ExtraFrameApi other components call, and its diContainer
 * is the source for the injected properties below.
 */
class AiChatExtractFramesComp(
    val parentScene: SceneHost,
    override val diContainer: DiContainer
) : BaseEditPresenter<ExtraFrameApi, ExtractFramesState, ExtractFramesActions>(), ExtraFrameApi, DiContainerOwner {

    companion object {
        private const val TAG = "AiChatExtractFramesComp"
    }

    private val handler = SafeHandler(parentScene)

    /**
     * Resolved from diContainer on first access. It supplies the page payload for buildCoverState
     * and the chat room data used by the events.
     */
    private val sessionInfo: AiChatSessionInfo by DiInjection.inject(diContainer, AiChatSessionInfo::class.java, null)
    val inputApi: AiChatInputApi by DiInjection.inject(diContainer, AiChatInputApi::class.java, null)
    private var editorHolder: EditorHolder3? = null
    private var editor: EditorState4? = null
    /**
     * Read once at construction. A negative value sends obtainFramePathProvider to the lazy
     * provider; any other value fetches the provider and caches it on demand.
     */
    private var sourceMode: Int = AiChatFeatureSwitch.mode
    private var framePathProvider: FramePathProvider? = null
    /**
     * Non-null only when sourceMode is negative, which is why obtainFramePathProvider can use !!
     * on that branch.
     */
    private var lazyFramePathProvider: Lazy<FramePathProvider?>? =
        if (sourceMode < 0) lazy { pluggableSpi(IAiChatFeatureService::class.java)?.framePathProvider() } else null
    /**
     * Built on first use, so calling hide before show still creates the presenter just to dismiss
     * it.
     */
    private val bottomSheetPreviewHelper by lazy {
        ExtraFrameSheetPresenter(this)
    }

    // ---- 数据 ----
    var startTime: Long = 0
    /**
     * Makes the page monitor event fire at most once, on the first initEditorsWithVideo call after
     * startTime is set.
     */
    private var monitorReported = false
    /**
     * Set only by the success path in prepareVideo. onEditorReady checks it to decide whether to
     * run frame extraction.
     */
    private var pendingVideoPath: String? = null
    private lateinit var surfaceProvider: SurfaceProvider2
    /**
     * The latest download. It is passed to DownloadTaskUtils.cancel before a new download starts
     * and again on destroy.
     */
    private var downloadTask: DownloadTask5? = null

    // ---- 状态 ----
    private val duration: Int get() = editor?.getCurrentPosition() ?: getState().currentPosition

    /**
     * Yields null when there is no payload, when medias is null or empty, or when the first media
     * is not a VideoCover.
     */
    fun buildCoverState(): ExtractVideoInfo? {
        val data = sessionInfo.pageConfig?.payload ?: return null
        return when (val payload = (data.medias ?: emptyList()).firstOrNull()) {
            is MediaPayload.VideoCover -> ExtractVideoInfo(
                videoUrl = payload.videoUrl,
                videoDuration = payload.videoDuration,
                videoWidth = payload.videoWidth,
                videoHeight = payload.videoHeight,
                coverUrl = payload.coverUrl,
                videoLocalPath = payload.videoLocalPath,
                videoAweme = payload.videoAweme
            )
            else -> null
        }
    }

    // region ExtraFrameApi 实现
    override fun show() {
        val context = parentScene.requireSceneContext()
        val cb = pluggableSpi(CreativeToolsPluginService::class.java)
        // A missing plugin service counts as not ready. In that case show returns silently without
        // showing the sheet.
        val doprepared = cb?.isPluginReady(context, "ai_chat_extract_frames_scene", true) ?: false
        if (!doprepared) {
            return
        }
        val bottomSheet = bottomSheetPreviewHelper
        bottomSheet.showIn(parentScene)
    }

    override fun hide() {
        bottomSheetPreviewHelper.dismiss()
    }
    // endregion

    // region 视频准备
    fun prepareVideo(videoInfo: ExtractVideoInfo?, isRetry: Boolean) {
        AiImagineLog.info(TAG, "prepareVideo: isRetry=$isRetry, videoUrl:${videoInfo?.videoUrl}, coverUrl:${videoInfo?.coverUrl}")
        // A null info is reported as LoadFailed. An empty videoUrl below returns with no state
        // change at all.
        if (videoInfo == null) {
            setState(ExtractFramesAction.LoadFailed)
            return
        }
        // Stores the path before publishing VideoReady, so onEditorReady can later find it for
        // extraction.
        val onDownloadSuccess: (String) -> Unit = { path ->
            pendingVideoPath = path
            setState(ExtractFramesAction.VideoReady(path))
        }

        val onDownloadFailed: () -> Unit = { this.setState(ExtractFramesAction.DownloadRetry) }
        val videoUrl = videoInfo.videoUrl
        if (videoUrl.isEmpty()) return

        val localPath = videoInfo.videoLocalPath
        // An existing local file wins. It is reported as a successful local_storage download,
        // timed from startTime, and used directly.
        if (!localPath.isNullOrEmpty() && SafeFile(localPath).exists()) {
            // Falls back to 0 when the parse yields null.
            val elapsed = LongParser.toLongOrNull((System.currentTimeMillis() - startTime).toString()) ?: 0L
            reportVideoDownload(videoInfo, elapsed, isSuccess = true, "local_storage")
            onDownloadSuccess(localPath)
            return
        }

        // Without an aweme or its H264 play address there is no cache path, and prepareVideo ends
        // without changing state.
        val videoPaths = resolveVideoCachePaths(videoInfo) ?: return
        // file is the bare file name and videoPath is the full path inside the cache directory.
        val (file, videoPath) = videoPaths
        val videoAweme = videoInfo.videoAweme
        // With an aweme, the video cache fetches into videoPath and CoverDownloadCallback receives
        // both outcome callbacks. The other branch downloads into the parent directory of
        // videoPath.
        if (videoAweme != null) {
            pluggableSpi(IVideoCache::class.java)?.cacheVideo(videoAweme, videoPath, CoverDownloadCallback(videoPath, this, videoInfo, onDownloadSuccess, videoUrl, file, onDownloadFailed))
        } else {
            downloadVideo(videoUrl, file, SafeFile(videoPath).parent ?: "", videoInfo, startTime, onDownloadSuccess, onDownloadFailed)
        }
    }

    /**
     * Going by how the values are used, coverPathFile is the file name and coverDirFile is the
     * save directory. DownloadCallback12 receives startTime and videoInfo along with both outcome
     * callbacks.
     */
    fun downloadVideo(
        videoUrl: String,
        coverPathFile: String,
        coverDirFile: String,
        videoInfo: ExtractVideoInfo,
        startTime: Long,
        onSuccess: (String) -> kotlin.Unit,
        onFailed: () -> kotlin.Unit
    ) {

        val downloadCallback = DownloadCallback12(coverDirFile, coverPathFile, startTime, this, videoInfo, onSuccess, onFailed)
        // Cancels the previous task before downloadTask is replaced, so only the newest download
        // stays referenced.
        DownloadTaskUtils.cancel(downloadTask)
        val lis = DownloadListenerAdapter(downloadCallback)
        val downloader = DownloadServiceManager.getDownloadService().with(videoUrl)
        downloader.fileName = coverPathFile
        downloader.savePath = coverDirFile
        downloader.listener = lis
        downloader.start()
        downloadTask = downloader
    }

    /**
     * The name is a hex encoding of the play address URI plus .mp4, so the same URI always maps to
     * the same file. Returns the pair (fileName, fullPath).
     */
    private fun resolveVideoCachePaths(videoInfo: ExtractVideoInfo): kotlin.Pair<String, String>? {
        val awemeExtract = videoInfo.videoAweme ?: return null
        val firstUrl = awemeExtract.video?.playAddrH264?.bitRatedRatioUri ?: return null
        val fileName = "${ByteHexUtils.encode(firstUrl)}.mp4"
        val externalService = pluggableSpi(IExternalService::class.java)
        val cache = externalService?.configService()?.cacheConfig()
        // A missing cache config gives an empty directory, so the path becomes a separator
        // followed by the file name. A directory ending in "/" is joined without adding a second
        // separator.
        val coverPathDir = cache?.aiChatExtractFrameDir() ?: ""
        return fileName to if (coverPathDir.endsWith("/")) {
            "$coverPathDir$fileName"
        } else {
            "$coverPathDir${File.separator}$fileName"
        }
    }

    /**
     * Requests a single frame at time 0 and hands the result to VideoFrameExtractor. A file whose
     * info cannot be read is skipped.
     */
    private fun extractFramesFromVideo(videoFile: String?) {
        if (videoFile.isNullOrEmpty()) return
        val callback = VideoFrameExtractor(this)
        val videoInfo = VEUtils.getVideoFileInfo(videoFile)
        if (videoInfo != null) {
            val videoWidth = videoInfo.width
            val videoHeight = videoInfo.height

            // Because the long edge is passed as maxEdge, the frame keeps the video's own size up
            // to truncation. For example, 1920x1080 stays 1920x1080 and 720x1280 stays 720x1280.
            val longEdge = if (videoWidth < videoHeight) videoHeight else videoWidth
            val scaleSize = calcScaledSize(videoWidth, videoHeight, longEdge)
            val frameWidth = scaleSize.first
            val frameHeight = scaleSize.second
            // True when the short edge is at least 1080, for example 1920x1080 but not 1280x720.
            // It is passed as the last getVideoFrames argument.
            val shouldSkip4K = Math.min(videoInfo.width, videoInfo.height) >= 1080
            VEUtils.getVideoFrames(videoFile, intArrayOf(0), frameWidth, frameHeight, true, true, callback, shouldSkip4K)
        }
    }
    // endregion

    // region 视频初始化
    fun initEditorsWithVideo(videoPath: String, surfaceView: SurfaceView) {
        AiImagineLog.info(TAG, "initEditorsWithVideo: videoPath=$videoPath")
        // A blank path is reported as InvalidVideoPath, and no editor is created.
        if (videoPath.isBlank()) {
            setState(ExtractFramesAction.InvalidVideoPath)
            return
        }
        // Reports the time from startTime to the first editor setup, only once. It is skipped
        // while startTime is still 0.
        if (!monitorReported && startTime > 0) {
            val elapsed = System.currentTimeMillis() - startTime
            reportPageMonitor(getState().videoInfo, elapsed)
            monitorReported = true
        }
        GsonHolder2.init(ThemeProvider2.get())
        val previewMode = EditorScene.DEFAULT
        val creator = CreateNLEModelCreatorImpl(previewMode.value, EditorSettings.isEnabled(), previewMode.value)
        val videoWidth: Int
        val videoHeight: Int
        val videoInfo: VEUtils.VEVideoFileInfo? = VEUtils.getVideoFileInfo(videoPath)
        // When the file info cannot be read, the canvas and preview fall back to 720x1080.
        if (videoInfo != null) {
            videoWidth = videoInfo.width
            videoHeight = videoInfo.height
        } else {
            videoWidth = 720
            videoHeight = 1080
        }
        AiImagineLog.info(TAG, "initEditorsWithVideo w=$videoWidth, h=$videoHeight, duration=${videoInfo?.duration}")
        val externalService = pluggableSpi(IExternalService::class.java)
        val videoCacheDir = externalService?.configService()?.cacheConfig()?.aiChatExtractFrameDir() ?: ""
        // Autoplay is intercepted and auto start is off. The canvas and the preview both use the
        // video's own size.
        val veConfig = VEPreviewParams().apply {
            mVideoPaths = arrayOf<String>(videoPath)
            mWorkspace = videoCacheDir
            interceptAutoPlay = true
            mEnableAutoStart = false
            mCanvasWidth = videoWidth
            mCanvasHeight = videoHeight
            mPreviewWidth = videoWidth
            mPreviewHeight = videoHeight
            mPageMode = 102
        }
        // The file info duration is treated as milliseconds and converted to microseconds.
        // Unreadable info gives 1000, which becomes 1,000,000.
        val durationUs = (videoInfo?.duration?.toLong() ?: 1000) * 1000
        // Both runtimes are prepared before any NLE object is built below.
        EditorRuntime.prepare(2)
        NleRuntime.prepare()
        // One main track holds one slot, and both span 0 to durationUs, so the model covers the
        // whole file without trimming.
        val track = NLETrack().apply {
            setMainTrack(true)
            setStartTime(0L)
            setEndTime(durationUs)
            setDuration(durationUs)
        }

        val slot = NLETrackSlot().apply {
            setStartTime(0L)
            setEndTime(durationUs)
            setDuration(durationUs)
            setMainSegment(NLESegmentVideo().apply {
                setAVFile(NLEResourceAV().apply {
                    setResourceFile(videoPath)
                    setResourceType(NLEResType.VIDEO)
                })
                setTimeClipStart(0L)
                setTimeClipEnd(durationUs)
            })
        }
        track.addSlot(slot)

        creator.mainTrack = track

        // The preview params are handed over as LiveData that already holds veConfig.
        val liveData = MutableLiveData<VEPreviewParams>()
        liveData.value = veConfig
        creator.previewParams = liveData
        creator.extraLiveData = MutableLiveData()


        // The editor is not ready when create returns. Readiness arrives through editorReady,
        // which is observed with parentScene as the lifecycle owner and relayed by ObserverRelay.
        creator.create(parentScene.requireSceneContext(), this@AiChatExtractFramesComp, surfaceView)

        creator.editorReady.observe(parentScene, ObserverRelay(this, creator))
    }
    // endregion

    // region 状态更新
    fun updateVideoPreviewContent() {
        // Nothing is set before the editor exists or while it has no current image.
        val curDisplayImage = editor?.currDisplayImage
        AiImagineLog.info(TAG, "updateVideoPreviewContent: ${curDisplayImage != null}")
        if (curDisplayImage != null) {
            setState(ExtractFramesAction.UpdatePreviewResult(curDisplayImage))
        }
    }

    /**
     * Same source image as updateVideoPreviewContent, but published as BitmapLoaded instead of
     * UpdatePreviewResult.
     */
    fun updateCoverFrame() {
        val currDisplayImage = editor?.getCurrDisplayImage()
        AiImagineLog.info(TAG, "updateCoverFrameInState: ${currDisplayImage != null}")
        if (currDisplayImage != null) {
            setState(ExtractFramesAction.BitmapLoaded(currDisplayImage))
        }
    }
    // endregion

    fun timeFromProgress(value: Float): Int {
        // Maps a progress fraction to editor time, truncating. For example, 0.25 of a duration of
        // 8000 gives 2000. Before the editor exists the result is 0.
        return (editor?.duration?.times(value) ?: 0).toInt()
    }

    /**
     * Negative times are ignored. The seek goes through the editor holder, and the cover capture
     * is then posted with postOnRender instead of running at once.
     */
    private fun seekEditor(time: Int) {
        if (time < 0) return
        val state = AiLiveEmptyState.of(time)
        editorHolder?.updateState(state)
        runOnEditor(Runnable { updateCoverFrame() })
    }

    fun resetToFirstFrame() {
        // The duration getter returns the current position, taken from the editor or else from
        // state. So this returns early when the position is already 0.
        if (duration == 0) return
        seekEditor(0)
        setState(ExtractFramesAction.SeekComplete(0))
    }

    fun runOnEditor(oracitionRunnable: Runnable) {
        // Does nothing before onEditorReady or after onDestroy, because editor is null then.
        editor?.postOnRender(PostRunnableCallback(this, oracitionRunnable))
    }

    fun onEditorReady(editorHolder: EditorHolder3) {
        this.editorHolder = editorHolder
        val editor = editorHolder.getEditor()
        this.editor = editor
        val duration = editor.duration
        // Asks for one cover per 1000 units of duration, with a minimum of one. For example, 4500
        // gives 4 and 300 gives 1.
        val coverCount = (duration / 1000).coerceAtLeast(1)
        AiImagineLog.info(TAG, "onEditorReady duration=$duration, coverCount=$coverCount")
        val veVideoCoverGenerator =
            VEVideoCoverGeneratorImpl(
                editor,
                parentScene,
                coverCount,
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT,
                "choose_cover"
            )
        val dataSourceListener = CoverDataSourceUpdate(veVideoCoverGenerator)
        updateVideoPreviewContent()

        val videoInfo = getState().videoInfo
        // When the video info has a non-empty cover URL, the first frame is left null; otherwise
        // the editor's current image is used.
        val firstFrame = if (videoInfo != null && videoInfo.coverUrl.isNullOrEmpty().not()) null else editor.currDisplayImage
        AiImagineLog.info(TAG, "onEditorReady: firstFrame is Null ${firstFrame == null}")
        setState(ExtractFramesAction.EditorReady(firstFrame, duration, dataSourceListener))
        // Extraction runs only for a path that came through prepareVideo's success path, and only
        // when the comment service enables it.
        if (pendingVideoPath != null && CommentService.get().enableAiChatFrameExtract()) {
            extractFramesFromVideo(pendingVideoPath)
        }
    }

    // region 帧提取结果处理
    fun saveBitmapToFile(bitmap: Bitmap, callback: (String?) -> kotlin.Unit) {
        // The millisecond timestamp keeps saves made in different milliseconds from overwriting
        // each other.
        val fileName = "extract_frame_${System.currentTimeMillis()}"
        val path = obtainFramePathProvider()?.createFilePath(fileName, ".png")
        // Falls back to the scene's cache directory when the provider gives no path.
        val file: File = if (!path.isNullOrEmpty()) {
            SafeFile(path)
        } else {
            SafeFile(ViewUtils.getCacheDir(parentScene.requireSceneContext()), "$fileName.png")
        }
        try {
            if (file.parentFile?.exists() == false) {
                file.parentFile?.mkdirs()
            }
            // PNG is lossless, so the quality of 100 does not matter. The use block closes the
            // stream even when writing throws.
            SafeFileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            callback.invoke(file.absolutePath)
        } catch (e: Exception) {
            // Any exception while creating directories or writing reports a null path to the
            // callback.
            callback.invoke(null)
            AiImagineLog.error(TAG, "saveBitmap failed", e)
        }
    }
    // endregion

    // region 埋点
    fun reportImageInputPanelShow(videoInfo: ExtractVideoInfo?) {
        // When room data is missing, quota, the new-user flag and the enter method are sent as
        // empty strings instead of being dropped.
        val chatRoomModel = sessionInfo.roomData.chatRoomModel
        val quota = chatRoomModel?.quota
        val isNewUser = chatRoomModel?.isNewUser
        val enterMethod = chatRoomModel?.enterMethod ?: ""
        val params = EventParams3().apply {
            appendAny(videoInfo?.videoAweme?.awemeType ?: "", "aweme_type")
            append("shoot_way", "photo_comment")
            append("shoot_enter_method", enterMethod)
            append("function_type", "capture_frame")
            append("vp_process_cnt", quota?.toString() ?: "")
            // The value is "1" or "0", or empty when the flag is unknown.
            append("is_vp_new_user", if (isNewUser != null) { if (isNewUser) "1" else "0" } else "")

            val authStatus = AiChatRoomTracker.authStatus()
            appendValue(authStatus, "vp_auth_status")
        }
        EventTracker2.onEvent("ttcrt_vp_image_input_panel_show", params.values)
    }

    fun reportImageInputResult(videoInfo: ExtractVideoInfo?) {
        // Milliseconds elapsed since startTime.
        val duration = System.currentTimeMillis() - startTime
        val chatRoomModel = sessionInfo.roomData.chatRoomModel
        val quota = chatRoomModel?.quota
        val isNewUser = chatRoomModel?.isNewUser
        val enterMethod = chatRoomModel?.enterMethod ?: ""
        val params = EventParams3().apply {
            appendAny(videoInfo?.videoAweme?.awemeType ?: "", "aweme_type")
            append("shoot_way", "photo_comment")
            append("shoot_enter_method", enterMethod)
            append("function_type", "capture_frame")
            append("image_input_type", "capture_frame")
            append("vp_process_cnt", quota?.toString() ?: "")
            append("duration", duration.toString())
            append("is_vp_new_user", if (isNewUser != null) { if (isNewUser) "1" else "0" } else "")
            val isValid = AiChatRoomTracker.authStatus()
            appendValue(isValid, "vp_auth_status")
        }
        EventTracker2.onEvent("ttcrt_vp_image_input_result", params.values)
    }

    private fun reportPageMonitor(videoInfo: ExtractVideoInfo?, duration: Long) {
        // A missing aweme gives an empty item_id.
        val itemId = videoInfo?.videoAweme?.groupId ?: ""
        val params = EventParams3().apply {
            append("item_id", itemId)
            append("duration", duration.toString())
            append("content_type", "video")
            append("video_duration", videoInfo?.videoDuration?.toString() ?: "")
        }
        EventTracker2.onEvent("ai_comment_fe_page_monitor", params.values)
    }

    /**
     * prepareVideo calls this with local_storage as the source when it uses an existing file.
     */
    fun reportVideoDownload(videoInfo: ExtractVideoInfo?, duration: Long, isSuccess: Boolean, downloadSource: String) {
        val itemId = videoInfo?.videoAweme?.groupId ?: ""
        val params = EventParams3().apply {
            append("item_id", itemId)
            append("duration", duration.toString())
            append("is_success", if (isSuccess) "1" else "0")
            append("download_source", downloadSource)
            append("video_duration", videoInfo?.videoDuration?.toString() ?: "")
        }
        EventTracker2.onEvent("ai_comment_video_download", params.values)
    }
    // endregion

    private fun calcScaledSize(videoWidth: Int, videoHeight: Int, maxEdge: Int): kotlin.Pair<Int, Int> {
        val w: Int
        val h: Int
        // Fits the larger side to maxEdge and scales the other side by the aspect ratio,
        // truncating. For example, 1000x500 with maxEdge 800 gives 800x400. Square videos take the
        // else branch.
        if (videoWidth > videoHeight) {
            w = maxEdge
            h = (maxEdge * (videoHeight.toFloat() / videoWidth)).toInt()
        } else {
            w = (maxEdge * (videoWidth.toFloat() / videoHeight)).toInt()
            h = maxEdge
        }
        return w to h
    }

    // A negative source mode uses the lazily created provider; otherwise the feature service result is cached
    private fun obtainFramePathProvider(): FramePathProvider? {
        if (sourceMode < 0) {
            return lazyFramePathProvider!!.value
        }
        var provider = framePathProvider
        if (provider == null) {
            provider = pluggableSpi(IAiChatFeatureService::class.java)?.framePathProvider()
            // Only a non-null result stays cached, so a missing service is queried again on the
            // next call.
            framePathProvider = provider
        }
        return provider
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing these makes later seeks, posts and captures no-ops. The running download is
        // then cancelled.
        editorHolder = null
        editor = null
        DownloadTaskUtils.cancel(downloadTask)
    }

    override fun createInitialState(): () -> ExtractFramesState = { ExtractFramesState() }
    override fun createPropsFactory(): () -> ExtractFramesActions = { ExtractFramesActions(this) }
}
