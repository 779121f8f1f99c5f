/*
 * Produces the cover for an edited DM photo and reports it as a PhotoPublishResult that carries
 * the original photo path. execute validates the DM media model, then tries two shortcuts that
 * skip frame extraction: a finished export job whose result is the same media and, when a setting
 * is on and the editor is not ready, the canvas source file. Otherwise it sizes an editor and
 * requests one frame through CoverFrameCallback. finish and fail are the two exits; each ends the
 * tracker, reports to the dispatcher, releases the extractor and clears the editor, bridge and
 * tracker fields on TaskExecutor.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.ICreativeSocialBridgeService
import com.ss.android.ugc.aweme.shortvideo.edit.videoCanvasHeight
import com.ss.android.ugc.aweme.shortvideo.edit.videoCanvasWidth
import com.ss.android.ugc.aweme.shortvideo.edit.videoHeight
import com.ss.android.ugc.aweme.shortvideo.edit.videoWidth
import com.ss.android.ugc.aweme.wavepublish.dm.service.DMPhotoExportJob
import com.ss.android.ugc.aweme.wavepublish.dm.service.IDMPhotoExportService
import com.ss.android.vesdk.VEEditor
import java.util.concurrent.atomic.AtomicBoolean

class PhotoCoverExtractTask : PublishTask2() {

    lateinit var callback: PublishDispatcher
    lateinit var editModelContainer: EditModelContainer
    var videoEditor: EditorState? = null
    @Volatile
    var extractor: CoverExtractor? = null

    var state: UploadPerfTracker? = null

    val lazyInitMode = FeatureFlags.STREAM_STATE_REFACTOR

    /**
     * Same split as the tracker: a negative lazyInitMode uses LazyFactory, otherwise the getters
     * below cache into state and bridgeService.
     */
    val stateLazy = if (lazyInitMode < 0) {
        LazyFactory.create {
            UploadPerfTracker(editModelContainer.editModel.creationId, UploadPhase.COVER_EXTRACT)
        }
    } else {
        null
    }

    val bridgeServiceLazy = if (lazyInitMode < 0) {
        LazyFactory.create { pluggableSpi(ICreativeSocialBridgeService::class.java) }
    } else {
        null
    }

    var bridgeService: ICreativeSocialBridgeService? = null

    val getState: UploadPerfTracker
        get() = if (lazyInitMode < 0) {
            stateLazy!!.value
        } else {
            state ?: UploadPerfTracker(editModelContainer.editModel.creationId, UploadPhase.COVER_EXTRACT)
                .also { state = it }
        }

    val getBridgeService: ICreativeSocialBridgeService?
        get() = if (lazyInitMode < 0) {
            bridgeServiceLazy!!.value
        } else {
            // A null service is not remembered, so the next read queries pluggableSpi again.
            bridgeService ?: pluggableSpi(ICreativeSocialBridgeService::class.java).also { bridgeService = it }
        }

    override fun getType(): TaskType2 {
        return TaskType2.EXTRACT
    }

    override fun execute(input: PrefabSublistResult, callback: PublishDispatcher) {
        this.callback = callback
        editModelContainer = input.results.firstOrNull { it is EditModelContainer } as EditModelContainer
        // Tracking starts before validation so that every fail path below has a tracker to end.
        getState.onStart()

        val dmMediaModel = editModelContainer.editModel.creativeModel.dmMediaModel
        // All three validation failures use code 10008 and return before any editor work.
        if (dmMediaModel == null) {
            fail(10008, TaskError("DMMediaModel is null"))
            return
        }

        if (dmMediaModel.type != 2) {
            fail(
                10008,
                TaskError("type is not TYPE_EDITED_PHOTO")
            )
            return
        }

        if (dmMediaModel.photoFile.isEmpty()) {
            fail(10008, TaskError("photo path is empty"))
            return
        }
        val photoPath = dmMediaModel.photoFile

        val creationId = editModelContainer.editModel.creationId
        val jobService: IDMPhotoExportService? = PhotoExportServiceHolder.serviceLazy.value
        if (jobService != null) {
            val job: DMPhotoExportJob? = jobService.createJob(creationId)
            if (job != null && !photoPath.isNullOrEmpty()) {
                // Waits at most 10000 ms for the export; the job for this creationId is released
                // whether or not it finished in time.
                val awaited = job.await(10000L)
                val finalPath = job.resultPath
                jobService.release(creationId)
                if (awaited && !finalPath.isNullOrEmpty()) {
                    val holder = ImServiceHolder.instance
                    // The shortcut is taken only for a valid path that equals photoPath or that
                    // the chat service reports as the same media; on any miss execution falls
                    // through to frame extraction.
                    if (holder.chatService().isValidPath(finalPath) && (finalPath == photoPath || holder.chatService().isSameMedia(
                            finalPath,
                            photoPath
                        ))
                    ) {
                        callback.deliver(PhotoPublishResult(photoPath), LogScope.OUTER)
                        finish()
                        return
                    }
                }
            }
        }

        MediaFrameSources.getInstance().clearCache()
        getBridgeService?.bindEditModel(editModelContainer.editModel, null)
        try {
            // A cancelled task context throws here too and is reported with the same code 10010 as
            // an editor creation failure.
            getTaskContext().checkActive()
            videoEditor = EditorFactory.create(editModelContainer.editModel) { }
        } catch (ex: Exception) {
            fail(10010, TaskError("VEEditor create error"))
            return
        }

        val editor = videoEditor
        if (editor != null) {
            // 开关开启且编辑器未就绪时，若画布源文件可用则直接返回 PhotoPublishResult
            if (SettingsManager2.getInstance().getBoolean(
                    31744, "im_camera_avoid_photo_extraction", true, false
                )
            ) {
                val bridge = getBridgeService
                // Even with the setting on, the shortcut needs the first canvas source entry to be
                // a valid path that matches photoPath; otherwise sizing and extraction continue
                // below.
                if (bridge != null && bridge.isEditorReady(editor).not()) {
                    val canvasSourceInfo =
                        editModelContainer.editModel.creativeModel.canvasVideoData?.sourceInfo
                    if (canvasSourceInfo != null) {
                        val sourcePath = canvasSourceInfo.firstOrNull()
                        if (!sourcePath.isNullOrEmpty()) {
                            val holder = ImServiceHolder.instance
                            if (holder.chatService().isValidPath(sourcePath) && (sourcePath == photoPath || holder.chatService().isSameMedia(
                                    sourcePath,
                                    photoPath
                                ))
                            ) {
                                callback.deliver(PhotoPublishResult(photoPath), LogScope.OUTER)
                                finish()
                                return
                            }
                        }
                    }
                }
            }

            val editModel = editModelContainer.editModel
            val initSize = editor.initSize
            // Each side falls back separately: editor init size, then video size, then canvas
            // size. Example: init 0x0 with video 1080x1920 gives 1080x1920.
            var width = initSize.width
            if (width <= 0) {
                width =
                    if (editModel.videoWidth() > 0) editModel.videoWidth() else editModel.videoCanvasWidth
            }
            var height = initSize.height
            if (height <= 0) {
                height =
                    if (editModel.videoHeight() > 0) editModel.videoHeight() else editModel.videoCanvasHeight
            }

            var size: Pair<Int, Int> = width to height

            // For a non-canvas edit, out video size replaces the size only when both sides are
            // positive: 720x1280 turns 1080x1920 into 720x1280, while 0x1280 leaves it as it was.
            // For a canvas edit adjustCanvasSize may replace it, and a null result keeps it.
            if (!CropSizeCalculator.isDmCanvasEdit(editModel)) {
                val outW = editModel.outVideoWidth
                val outH = editModel.outVideoHeight
                if (outW > 0 && outH > 0) {
                    size = outW to outH
                }
            } else {
                val canvasSize = CropSizeCalculator.adjustCanvasSize(
                    size.first,
                    size.second,
                    editModel
                )
                if (canvasSize != null) {
                    size = canvasSize
                }
            }

            // Any non-positive side left after these steps fails with 10009 before the editor is
            // sized or prepared.
            if (size.first <= 0 || size.second <= 0) {
                fail(10009, TaskError("photo: invalid canvas size"))
                return
            }

            editor.setOutputSize(size.first, size.second)
            editor.prepare()

            val summary = AtomicBoolean(false)
            // Pending frame requests are cancelled before one frame at position 0 is requested at
            // the computed size.
            editor.cancelGetVideoFrames()
            val result = editor.getVideoFrames(
                intArrayOf(0),
                size.first,
                size.second,
                VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL,
                CoverFrameCallback(summary, this, photoPath)
            )
            // summary is also held by CoverFrameCallback; failing only when this compareAndSet
            // wins reports a non-zero return only if the flag has not already been set.
            if (result != 0) {
                if (summary.compareAndSet(false, true)) {
                    fail(
                        10009,
                        TaskError(
                            "photo: gen cover failed: getImages $result"
                        )
                    )
                }
            }
        }
    }

    /**
     * On the shortcut paths the PhotoPublishResult is delivered just before this call, and the
     * success report itself carries null.
     */
    fun finish() {
        getState.onEnd()
        callback.succeed(null, false)
        extractor?.release()
        extractor = null
        // The editor, bridge and tracker fields are cleared later on TaskExecutor, after the
        // dispatcher has been told.
        TaskExecutor.submit {
            this.videoEditor = null
            this.bridgeService = null
            this.state = null
        }
    }

    /**
     * Same steps as finish, except that the dispatcher receives the given event code and error
     * instead of success.
     */
    fun fail(event: Int, error: TaskError) {
        getState.onEnd()
        callback.fail(event, error)
        extractor?.release()
        extractor = null
        TaskExecutor.submit {
            this.videoEditor = null
            this.bridgeService = null
            this.state = null
        }
    }
}
