/*
 * Builds and updates collage images for the image editor. It snapshots the editor's current
 * display, center-crops it to 3:4, saves it as a JPEG and wraps it in SingleImageData with
 * CollageInfo and merged AIGC info. reloadModel pulls the current NLE model, image data and
 * session key from the editor holder and the isolate clip API. playPreview rebinds that model and
 * plays only in live-photo or loop preview modes. saveCollageModel is the shared sink: it records
 * or removes the session key for an image id in the creative model's image edit map and passes the
 * model to the isolate clip API.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.creative.model.ImageVideoSharedModel
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageInnerImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.imagecollage.CollageIntParam
import com.ss.android.ugc.aweme.image.base.ImageIsolateClipEditApi
import com.ss.android.ugc.aweme.image.preview.ImageEditPreviewApi
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.creativeInfo
import idgen.ImageIdGenerator
import java.io.File

internal class ImageCollageComponent(final override val diContainer: DiContainer) :
    CollageComponentApi, DiContainerOwner {
    /**
     * Cache for editorHolder in the non-negative mode. A null result is not remembered, so the
     * next access asks the caption source again. The Lazy mode keeps even a null.
     */
    private var cachedEditorHolder: EditorHolder? = null
    /**
     * Set by reloadModel. playPreview and the segment swap in updateCollageData act on this stored
     * model, not on a fresh read.
     */
    private var nLEModel: NLEModel? = null
    /**
     * Set by reloadModel. playPreview does nothing beyond binding while this is null.
     */
    private var collageItem: SingleImageData? = null
    private var sessionKey: String? = null

    private val lazyMode: Int = LazyInitConfig.mode

    private val model: VideoPublishEditModel by provideDiDelegate(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: ImageEditPreviewApi by provideDiDelegate(diContainer, ImageEditPreviewApi::class.java, null)
    private val isolateClipEditApi: ImageIsolateClipEditApi by provideDiDelegate(diContainer, ImageIsolateClipEditApi::class.java, null)

    // A negative mode resolves the editor holder through a Lazy, otherwise it is cached in cachedEditorHolder.
    private val editorHolderLazy: Lazy<EditorHolder?>? =
        if (lazyMode < 0) lazy { editPreviewApi.captionSource()?.requestHolder() } else null

    val editorHolder: EditorHolder?
        get() {
            if (lazyMode < 0) return editorHolderLazy!!.value
            var holder = cachedEditorHolder
            if (holder == null) {
                holder = editPreviewApi.captionSource()?.requestHolder()
                cachedEditorHolder = holder
            }
            return holder
        }

    override fun currentModel(): NLEModel? = nLEModel

    /**
     * Binding happens whenever a model is stored, even if playback is then skipped for lack of an
     * item or an allowed mode.
     */
    override fun playPreview() {
        // 1. Bind collage model
        nLEModel?.let { currentModel ->
            editorHolder?.bindModel(currentModel)
        }

        // 2. Live-photo gate
        val item = collageItem ?: return
        val allowedModes = listOf(LivePhotoPreviewMode.LIVE_PHOTO, LivePhotoPreviewMode.LOOP)
        val srcLiveInfo: SrcLiveVideoInfo? = item.srcLiveInfo
        val mode = srcLiveInfo?.livePhotoPreviewMode
        // A null srcLiveInfo gives a null mode, which is not in the list, so still images are
        // bound but never played.
        if (mode in allowedModes) {
            // 3. Play
            val session: INLEMediaSession? = editorHolder?.let { EditorModelUtils.getEditSession(it) }?.mediaSession
            val playerApi: INLEPurePlayer? = session?.playerApi
            playerApi?.play()
        }
    }

    override fun reloadModel() {
        // Reads the model and image data first, so the save below uses the state just loaded.
        // Nothing is saved when the item or its id is null.
        nLEModel = editorHolder?.let { EditorModelUtils.getModel(it) }
        collageItem = isolateClipEditApi.getImageData()

        sessionKey = editorHolder?.getSessionKey()

        collageItem?.id?.let { id ->
            saveCollageModel(nLEModel, id, sessionKey)
        }
    }

    /**
     * Returns null when there is no holder or no display image. Otherwise it crops, writes a JPEG
     * to the work dir and returns its path and size, recycling every bitmap it made on the way.
     */
    fun exportCollageBitmap(): SrcImageInfo? {
        val originalBitmap: Bitmap = editorHolder?.getCurrDisplayImage(PlayerLayoutUtils.defaultDisplayMode) ?: return null
        ImageCollageLogger.logCollage("ImageCollageComponent", "onSave bitmap ${originalBitmap.width} ${originalBitmap.height} ${originalBitmap.width * 1.0f / originalBitmap.height}")

        // Center-crop to a 3:4 output ratio
        val ratio = 0.75f
        val bitmap: Bitmap = if (ratio > 0) {
            val w = originalBitmap.width
            val h = originalBitmap.height

            val resultW: Int
            val resultH: Int

            // Wider than 3:4 keeps the height and trims the width: 1600x1200 gives 900x1200 at
            // x=350. Taller keeps the width: 1080x1920 gives 1080x1440 at y=240.
            if (w.toFloat() / h > ratio) {
                resultH = h
                resultW = (h * ratio).toInt()
            } else {
                resultW = w
                resultH = (w / ratio).toInt()
            }

            val x = (w - resultW) / 2
            val y = (h - resultH) / 2

            Bitmap.createBitmap(originalBitmap, x, y, resultW, resultH)
        } else {
            originalBitmap
        }

        // createBitmap can hand back the source itself when the crop spans it, so the identity
        // check keeps the bitmap still to be saved from being recycled.
        if (bitmap !== originalBitmap && !originalBitmap.isRecycled) {
            originalBitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(originalBitmap)
        }

        val tempDir: File = TempFileHelper.getWorkDir(model.creativeInfo)
        // The file name carries the current time in milliseconds.
        val file = LocalFile(tempDir, "${System.currentTimeMillis()}_collage.jpeg")
        val saveResult = BitmapUtils.saveBitmap(
            Bitmap.CompressFormat.JPEG, bitmap, file
        )
        ImageCollageLogger.logCollage("ImageCollageComponent", "onSave saveResult ${file.path} $saveResult")
        // A negative save result counts as failure and yields null.
        val finalSrcImage = if (saveResult >= 0) {
            SrcImageInfo(file.path, bitmap.height, bitmap.width)
        } else {
            null
        }

        // The cropped bitmap is recycled after saving whether or not the save worked, so only the
        // file path outlives this call.
        if (!bitmap.isRecycled) {
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
        }

        return finalSrcImage
    }

    /**
     * Returns null, creating nothing, when the result has no param or the export fails. The
     * collage index feeds both the title prefix and the new item id.
     */
    override fun buildCollageData(collageData: CollageResult): SingleImageData? {
        val param: CollageIntParam = collageData.param ?: return null

        val srcImageInfo = exportCollageBitmap() ?: return null

        val collageIndex = editPreviewApi.getCollageIndex()
        val title = "${ImageIdGenerator.generate(collageIndex)}_collage"
        val pathTag: List<CollageInnerImageInfo> = collageData.images
        val collageInfo = CollageInfo(title, srcImageInfo, param, pathTag)

        // Takes the node id from the first inner image that has one. Later images are ignored.
        val aiChatGenNodeId = collageInfo.collageImageList.firstOrNull { it.aiChatGenNodeId != null }?.aiChatGenNodeId

        val id = ImageIdGenerator.generate(collageIndex)
        val editImageInfo = EditImageInfo()
        // Judged from the exported image's own ratio, e.g. 900x1200 gives 0.75.
        editImageInfo.fullScreen = PlayerLayoutUtils.isFullScreenRatio(srcImageInfo.width.toFloat() / srcImageInfo.height)

        val collageItem = SingleImageData(
            id = id,
            srcImageInfo = srcImageInfo,
            srcLiveInfo = null,
            editImageInfo = editImageInfo,
            aiChatGenNodeInfo = aiChatGenNodeId?.let { ImageVideoSharedModel(it) },
            collageInfo = collageInfo,
            aigcInfo = combineAIGCInfo(collageInfo),
        )

        val sessionKey = editorHolder?.getSessionKey()
        val nLEModel = editorHolder?.let { EditorModelUtils.getModel(it) }
        // The mapping is keyed by collageInfo.id, using the holder's current session key and
        // model.
        saveCollageModel(nLEModel, collageInfo.id, sessionKey)
        return collageItem
    }

    /**
     * Returns false before touching collageItem when the param is missing or the export fails.
     * Otherwise it updates the item in place and returns true, even when no main-track segment is
     * found.
     */
    override fun updateCollageData(collageItem: SingleImageData, collageData: CollageResult): Boolean {
        val param: CollageIntParam = collageData.param ?: return false

        val srcImageInfo = exportCollageBitmap() ?: return false

        val collageIndex = editPreviewApi.getCollageIndex()
        val title = "${ImageIdGenerator.generate(collageIndex)}_collage"
        val pathTag: List<CollageInnerImageInfo> = collageData.images
        val collageInfo = CollageInfo(title, srcImageInfo, param, pathTag)
        collageItem.collageInfo = collageInfo
        collageItem.srcImageInfo = srcImageInfo
        collageItem.aigcInfo = combineAIGCInfo(collageInfo)

        val sessionKey = editorHolder?.getSessionKey()
        val nLEModel = editorHolder?.let { EditorModelUtils.getModel(it) }
        saveCollageModel(nLEModel, collageInfo.id, sessionKey)

        // Point the first main-track segment at the new collage image
        val timeline: NLETrack? = this.nLEModel?.mainTrack
        val nLETrackSlot: NLETrackSlot? = timeline?.slots?.firstOrNull()
        // The segment is swapped only when the first slot's main segment casts to a video segment.
        // Otherwise the stored model is left as is.
        val segment: NLESegmentAudio? = nLETrackSlot?.let { NLESegmentVideo.dynamicCast(it.mainSegment) }
        if (segment != null) {
            segment.setAVFile(SrcMediaFactory.create(collageItem.srcImageInfo, 10_000 * 1_000L))
            // After the file swap the stored model is rebound, and the key and model are read
            // again, so the entry saved under the item's id reflects the rebound state. It is
            // skipped when the id is null.
            this.nLEModel?.let { boundModel ->
                editorHolder?.bindModel(boundModel)

                val newSessionKey = editorHolder?.getSessionKey()
                val newModel = editorHolder?.let { EditorModelUtils.getModel(it) }
                collageItem.id?.let { saveCollageModel(newModel, it, newSessionKey) }
            }
        }
        return true
    }

    fun saveCollageModel(nLEModel: NLEModel?, id: String, sessionKey: String?) {
        // A null or empty session key removes the id's entry instead of storing an empty value.
        // loadModel is called either way, even with a null model.
        if (sessionKey.isNullOrEmpty())
            model.creativeModel.imageEditModel.map.remove(id)
        else
            model.creativeModel.imageEditModel.map[id] = sessionKey
        isolateClipEditApi.loadModel(id, nLEModel)
    }

    companion object {
        @JvmStatic
        fun combineAIGCInfo(collageInfo: CollageInfo): AIGCInfo? {
            var aigc: AIGCInfo? = null
            for (image in collageInfo.collageImageList) {
                LogHelper.log(LogChannel.DEFAULT, "ImageCollageComponent", "combineAIGCInfo ${image.aigcInfo}")
                val aigcInfo = image.aigcInfo ?: continue
                aigc = aigc ?: AIGCInfo()
                aigc.merge(aigcInfo)
            }
            return aigc
        }
    }
}
