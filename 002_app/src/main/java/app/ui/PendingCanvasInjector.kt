/*
 * Takes canvas data delivered by an asynchronous callback, records album timing marks, caches the
 * data and moves to the main thread to write it into the editor's model. There it replaces the
 * first slot of the main track with the primary image path and gives that slot a canvas style
 * built from the background. It also applies filter parameters from the first transform and
 * commits the model. `cachedCanvasData` and `canvasInjected` are shared between the callback
 * thread and the main thread. The pending registry entry for `creationId` carries a `claimed`
 * flag, so only one injector applies a given entry.
 */
package app.ui

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.NLECanvasType
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.service.IStoryAlbumEnterEditTimingService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PendingCanvasInjector(
    val lifecycleOwner: LifecycleOwner,
    val editModel: VideoPublishEditModel,
    editPreviewApi: EditPreviewApi,
    val creationId: String
) : CanvasInjectCallback {

    val editPreviewApi: EditPreviewApi2 = editPreviewApi

    /**
     * Written on the callback thread and read on the main thread, so the field is volatile.
     */
    @Volatile
    private var cachedCanvasData: CanvasVideoData? = null

    /**
     * Once true, every later `injectCanvas` call returns at once.
     */
    @Volatile
    private var canvasInjected = false

    override fun onCanvasReceived(data: CanvasVideoData, publishedAtMillis: Long) {
        val storyModel = editModel.creativeModel.storyModel
        // A time of zero or less is not recorded as a publish mark.
        if (publishedAtMillis > 0L) {
            AlbumTiming.markAt(
                storyModel.albumEditStageTiming,
                EditStage.ASYNC_CANVAS_PUBLISHED, publishedAtMillis
            )
        }
        AlbumTiming.mark(storyModel, EditStage.CANVAS_INJECT_RECEIVED)
        cachedCanvasData = data
        // Injection touches the editor, so it runs on the main thread, either directly or through
        // a post to the shared main handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            injectCanvas()
            return
        }
        HandlerUtils.post(CanvasInjectConfig.mainHandler.value, Runnable {
            injectCanvas()
        })
    }

    override fun onInjectFailed(ex: Throwable) {
        // Off the main thread this method posts itself, so logging and clearing the pending entry
        // happen on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Logger6.error(LogTag.REVEAL, "PendingPhotoCanvasInject real canvas failed: ${ex.message}")
            CanvasVideoLoader.clearPending(creationId)
            return
        }
        HandlerUtils.post(CanvasInjectConfig.mainHandler.value, Runnable {
            onInjectFailed(ex)
        })
    }

    /**
     * Returns that leave `canvasInjected` false keep the cached data, so a later call can retry
     * once the editor, model, track, slot or video segment exists. Returns that set it true drop
     * the data for good.
     */
    fun injectCanvas() {
        if (canvasInjected) return

        val canvasData = cachedCanvasData
        if (canvasData == null) return

        val editor2 = editPreviewApi.startTime().getValue()
        if (!(editor2 is CancelableCaption)) return

        val primaryPath = canvasData.sourceInfo?.firstOrNull()
        if (primaryPath == null) return

        val editor = editor2.editor
        val model = editor.model
        if (model == null) return
        val track = model.mainTrack
        if (track == null) return
        val slots = track.sortedSlots
        if (slots == null) return
        val primarySlot = slots.firstOrNull()
        if (primarySlot == null) return
        val videoSegment = NLESegmentVideo.dynamicCast(primarySlot.mainSegment)
        if (videoSegment == null) return

        // An empty id can never match a pending entry, so the injector gives up permanently.
        if (creationId.length == 0) {
            canvasInjected = true
            cachedCanvasData = null
            return
        }
        val holder = CanvasVideoLoader.pending[creationId]
        if (holder == null) {
            canvasInjected = true
            cachedCanvasData = null
            return
        }

        // Only one injector may claim a ready pending entry.
        var shouldInject = false
        synchronized(holder) {
            if (holder.ready && holder.callback != null && !holder.claimed) {
                holder.claimed = true
                shouldInject = true
            }
        }

        // The entry is not ready, has no callback, or another injector already claimed it.
        if (!shouldInject) {
            canvasInjected = true
            cachedCanvasData = null
            return
        }

        val canvas = NLEStyCanvas()
        val externalTracks = canvasData.externalTracks
        // The scene-canvas extra is set only when there are no external tracks.
        if (externalTracks == null || externalTracks.isEmpty()) {
            canvas.setExtra("IS_SCENE_CANVAS_DMT", "true")
        }

        val bg = canvasData.background
        // Type 2 gives a two-colour gradient and type 3 an image background. Any other type falls
        // back to a solid colour that uses `startColor`.
        when (bg.type) {
            2 -> {
                canvas.type = NLECanvasType.GRADIENT_COLOR
                canvas.startColor = bg.startColor
                canvas.endColor = bg.endColor
            }
            3 -> {
                canvas.type = NLECanvasType.IMAGE
                val resourceNode = NLEResourceNode()
                resourceNode.resourceType = NLEResType.IMAGE
                resourceNode.resourceFile = bg.filePath
                canvas.setImage(resourceNode)
            }
            else -> {
                canvas.type = NLECanvasType.COLOR
                canvas.setColor(bg.startColor)
            }
        }

        canvas.setAntialiasing(true)

        // The new source is a still image without audio.
        val avFile = NLEResourceAV()
        avFile.resourceFile = primaryPath
        avFile.resourceType = NLEResType.IMAGE
        avFile.hasAudio = false
        videoSegment.setAVFile(avFile)
        videoSegment.setCanvasStyle(canvas)

        val transformList = canvasData.transformList
        if (transformList != null) {
            // Only the first transform entry contributes filter parameters.
            val transformData = transformList.firstOrNull()
            if (transformData != null) {
                for (param in CanvasVideoUtils.filterParams(transformData)) {
                    FilterApplier.apply(primarySlot, canvas, param)
                }
            }
        }

        val aigcInfo = canvasData.aigcInfo
        if (aigcInfo != null) {
            primarySlot.setExtra("aigc_info", AigcInfoMerger.merge(aigcInfo))
        }

        editModel.canvasVideoData = canvasData

        editor2.dirty = true

        val storyModel = editModel.creativeModel.storyModel
        AlbumTiming.mark(storyModel, EditStage.CANVAS_MODEL_UPDATED)

        val timingService: IStoryAlbumEnterEditTimingService? = CanvasInjectConfig.timingService.value
        timingService?.recordTiming()

        AlbumTiming.mark(storyModel, EditStage.CANVAS_COMMIT_START)
        // The commit-end mark is recorded even if `commit` throws. The exception still propagates
        // past the lines that set `canvasInjected` and clear the pending entry.
        try {
            editor.commit()
        } finally {
            AlbumTiming.mark(storyModel, EditStage.CANVAS_COMMIT_END)
        }

        val timingService2: IStoryAlbumEnterEditTimingService? = CanvasInjectConfig.timingService.value
        timingService2?.recordTiming()

        canvasInjected = true
        CanvasVideoLoader.clearPending(creationId)

        Logger6.info(LogTag.REVEAL, "PendingPhotoCanvasInject real canvas injected, creationId=${creationId}")
    }
}
