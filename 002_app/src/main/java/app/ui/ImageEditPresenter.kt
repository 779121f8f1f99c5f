/*
 * Connects a single-image edit page to AI editing. openAiChat binds the AI host and launches the
 * AI chat page. When a new image path arrives, onImagePathChanged resets the album's first image
 * data, and applyImagePath then swaps the editor's main segment to the new file. Dependencies come
 * from the DI container, and the three lazily provided APIs may be null, so every use is
 * null-safe.
 */
package app.ui

import android.app.Activity
import android.graphics.BitmapFactory
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESeekFlag
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfoNewEngine
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.ugc.tools.data.AIChatPageConfig
import kotlin.jvm.internal.AwS571S0100000_37_I1

class ImageEditPresenter(
    sceneHost: SceneHost,
    container: DiContainer
) : BaseComponent(), ImageEditApi, DiContainerOwner {

    /**
     * Declared before the delegates below because each DiProvider call reads diContainer while the
     * properties initialize in order.
     */
    override val diContainer: DiContainer = container
    private val activity: Activity? by DiProvider.provide(
        diContainer,
        Activity::class.java,
        null
    )
    val model: EditStore by DiProvider.provide(
        diContainer,
        EditStore::class.java,
        null
    )
    private val imageAlbumData: ImageAlbumData by DiProvider.provide(
        diContainer,
        ImageAlbumData::class.java,
        null
    )
    /**
     * Nullable: without an EditorController, applyImagePath returns early and refreshUi is
     * skipped.
     */
    private val previewApi: EditorController? by DiProvider.provideLazy(
        diContainer,
        EditorController::class.java,
        null
    )
    private val textStickerApi: ResultCallback17? by DiProvider.provideLazy(
        diContainer,
        ResultCallback17::class.java,
        null
    )
    private val brushApi: StickerPanelApi? by DiProvider.provideLazy(
        diContainer,
        StickerPanelApi::class.java,
        null
    )

    /**
     * Points slot 0 of the main track at imagePath after clearing its transform and crop extras,
     * commits, refreshes the frame, seeks to 0 and updates an AvatarImageView preview; it returns
     * silently when the session, editor, model, main track or slot 0 is missing.
     */
    private fun applyImagePath(imagePath: String) {
        val session = previewApi?.run {
            editSession
        } ?: return
        val editor = session.editorHolder?.run {
            editor
        } ?: return
        // The reset runs before the main-track lookup, so edit lists and side tracks are cleared
        // even if a later lookup returns early.
        resetEditorState(editor)
        val track = editor.model
            ?.mainTrack ?: return
        val segment = track.getSlotByIndex(0) ?: return
        // Identity transform: scale 1, no offset, no mirror and no rotation, so the new image does
        // not inherit the old placement.
        segment.scale = 1f
        segment.transformY = 0f
        segment.transformX = 0f
        segment.mirror_X = false
        segment.rotation = 0f
        // Crop state is stored as segment extras; removing every key keeps the previous image's
        // crop from applying to the new resource.
        val extraKeys = listOf<String>(
            "ep_crop_scale",
            "ep_crop_transX",
            "ep_crop_transY",
            "ep_crop_degree",
            "ep_crop_ratio",
            "ep_crop_mode",
            "crop_matrix",
            "crop_slider_rotation",
            "crop_button_rotation",
            "crop_is_photo_cropped",
            "crop_mirror_x"
        )
        for (extraKey in extraKeys) {
            segment.removeExtraWithKey(extraKey)
        }
        val avSegment = NLESegmentVideo()
        val resourceAv = NLEResourceAV()
        resourceAv.resourceFile = imagePath
        avSegment.setAVFile(resourceAv)
        segment.mainSegment = avSegment
        // The commit happens before the refresh and seek below, so both act on the updated model.
        editor.commit()
        editor.done()
        previewApi?.run {
            editSession
        }?.refreshCurrentFrame()
        val currentSession = previewApi?.run {
            editSession
        }
        val mediaSession = currentSession?.run {
            editorHolder
        }?.run {
            mediaSession
        }
        if (mediaSession != null) {
            mediaSession.playerApi?.seekTime(
                0L,
                NLESeekFlag.EDITOR_SEEK_FLAG_LastSeek
            )
        }
        // Only an AvatarImageView preview receives the URI directly; other view types rely on the
        // editor refresh above.
        previewApi?.previewView?.let { view ->
            if (view is AvatarImageView) {
                view.setImageURI(UriProtector.parse(imagePath))
            }
        }
    }

    /**
     * Clears both edit lists, marks the model as AI-created, hides the text sticker and brush
     * panels and re-adds each text sticker through StickerIdUtils. It then drops the first image's
     * entry from the image edit map and removes every non-main track.
     */
    private fun resetEditorState(editor: NLEEditor) {
        model.editList.clear()
        model.sessionEditList.clear()
        model.createByAi = true
        textStickerApi?.hide()
        textStickerApi?.stickerList?.forEach { sticker ->
            textStickerApi?.addSticker(StickerIdUtils.convert(sticker))
        }
        brushApi?.hide()
        val imageData = imageAlbumData.imageList.getOrNull(0) as? SingleImageData
        // Empty ids are skipped, so the map is only changed for a real id.
        imageData?.id?.let { id ->
            if (id.isNotEmpty()) {
                model.videoPublishEditModel.creativeModel.imageEditModel.map.remove(id)
            }
        }
        val nleModel = editor.getModel()
            ?: return
        val tracks = nleModel.getTracks()
            .filter { track -> !track.mainTrack }
        val trackSnapshot = ListUtils3.snapshot(tracks)
        trackSnapshot.forEach { track ->
            nleModel.removeTrack(track)
        }
    }

    private fun createAiChatConfig(aiResultData: String?): AIChatPageConfig {
        return AiChatConfigFactory.create(
            AwS571S0100000_37_I1(this, 47)
        )
    }

    /**
     * Does nothing in multi-photo mode. If an AI host exists, binds it to the session and opens AI
     * edit. Then, when an activity, the chat service and its launcher all exist, launches the chat
     * page with an AiChatResultCallback for this presenter. A missing host does not stop the
     * launch.
     */
    override fun openAiChat() {
        if (model.isMultiPhotoMode()) {
            return
        }
        val aiHost = ImageEditAiHostHolder.aiHost
        if (aiHost != null) {
            aiHost.bindSession(model.sessionId)
            // A null enterFrom is sent as an empty string.
            val enterFrom = model.enterFrom ?: ""
            aiHost.openAiEdit(model.aweme, enterFrom, model.isFromInternalImagePage)
        }
        val activity = activity ?: return
        val aiChatService = pluggableSpi(
            IAiChatFeatureService::class.java
        )
        if (aiChatService != null) {
            val launcher = aiChatService.launcher
            if (launcher != null) {
                val config = createAiChatConfig(null)
                launcher.launch(
                    activity,
                    AiChatResultCallback(this),
                    config
                )
            }
        }
    }

    /**
     * After the base onCreate, opens the AI edit preview on the host, when available, using the
     * same aweme, entry point and internal-page flag as openAiChat.
     */
    override fun onCreate() {
        super.onCreate()
        val aiHost = ImageEditAiHostHolder.aiHost
        if (aiHost != null) {
            val enterFrom = model.enterFrom ?: ""
            aiHost.openAiEditPreview(model.aweme, enterFrom, model.isFromInternalImagePage)
        }
    }

    /**
     * Prefers the model's edited path. Otherwise it uses the absolute path of the local file
     * resolved from the original path's first URL, and it yields an empty string when neither
     * exists.
     */
    val editImagePath: String
        get() {
            val currentPath = model.imageEditPath
            if (currentPath != null) {
                return currentPath
            }
            val originalPath = FileNameResolver.getLocalFile(
                model.imageOriginalPath?.urlList?.firstOrNull()
            )?.absolutePath
            if (originalPath != null) {
                return originalPath
            }
            return ""
        }

    override val apiComponent: ApiComponent
        get() = this

    /**
     * Stores newPath in the model. If the album's first item is a SingleImageData, it measures the
     * file, replaces the source info, clears the edit, sticker, adjust, template and filter state,
     * and updates the original path's size. It ends with applyImagePath. Otherwise only the model
     * paths change.
     */
    fun onImagePathChanged(newPath: String) {
        model.currentPath = newPath
        model.setImageAiPath(newPath)
        val imageData = imageAlbumData.imageList.getOrNull(0) as? SingleImageData ?: return
        val srcImageInfo = imageData.srcImageInfo
        // Reads only the bounds; an undecodable file leaves outWidth and outHeight at -1, so for
        // example a broken file falls back to the old source width and height.
        val options = BitmapFactory.Options().also { it.inJustDecodeBounds = true }
        BitmapFactory.decodeFile(newPath, options)
        val frameSize = options.outWidth to options.outHeight
        val frameWidth = if (frameSize.first > 0) frameSize.first else srcImageInfo.getWidth()
        val frameHeight = if (frameSize.second > 0) frameSize.second else srcImageInfo.getHeight()
        model.setImageAiWidth(frameWidth)
        model.setImageAiHeight(frameHeight)
        val altText = srcImageInfo.getAltText()
        val remoteUri = srcImageInfo.getRemoteUri()
        // Passed as path, height, width, keeping the old alt text and remote URI.
        imageData.srcImageInfo = SrcImageInfo(
            newPath,
            frameHeight,
            frameWidth,
            altText,
            remoteUri
        )
        val editInfo = imageData.editImageInfo
        // Drops the synthesis output, bitmap size, ratio (set to -1) and every crop, scale, offset
        // and rotation value derived from the previous image.
        editInfo.setTempSynthesisPath(null)
        editInfo.setTempSynthesisMiniPath(null)
        editInfo.setBitmapWidth(0)
        editInfo.setBitmapHeight(0)
        editInfo.setRatio(-1f)
        editInfo.setRatioMode(-1)
        editInfo.setInitializeScaleValue(null)
        editInfo.setInitializeScaleValueNLE(null)
        editInfo.setScaleAfterCrop(null)
        editInfo.setOffsetX(null)
        editInfo.setOffsetY(null)
        editInfo.setExtraRotation(null)
        editInfo.setButtonRotation(null)
        editInfo.setCanvasTransformParams(null)
        editInfo.setCropData(null)
        val width = frameWidth
        val height = frameHeight
        // Recomputed only for positive sizes. For example, 500x1000 gives 0.5, which is below
        // 0.5294118 in checkRatio, so full screen becomes true unless the experiment flag forces
        // false; otherwise the old value stays.
        if (width > 0 && height > 0) {
            val isLong = ImageRatioUtils.checkRatio(width.toFloat() / height.toFloat())
            editInfo.setFullScreen(isLong)
        }
        imageData.setStickerInfo(ImageStickerInfo(ArrayList()))
        imageData.setStickerInfoNewEngine(ImageStickerInfoNewEngine())
        imageData.setAdjustInfo(null)
        imageData.setPhotoTemplateInfo(null)
        val filterInfo = imageData.filterInfo
        // Resets to no filter: empty id and category key, intensity -1 and no render.
        filterInfo.setComposer(false)
        filterInfo.setFilterId("")
        filterInfo.setFilterLabel(null)
        filterInfo.setFilterIntensityRatio(-1f)
        filterInfo.compareKey = null
        filterInfo.filterBean = null
        filterInfo.setFilterCategoryKey("")
        filterInfo.setNeedRender(false)
        // Non-positive sizes leave the original path's stored dimensions unchanged.
        if (width > 0) {
            model.imageOriginalPath?.setWidth(width)
        }
        if (height > 0) {
            model.imageOriginalPath?.setHeight(height)
        }
        // Runs before applyImagePath, so the UI sees the reset image data before the editor model
        // is rebuilt.
        previewApi?.refreshUi()
        applyImagePath(newPath)
    }

    override fun asApiComponent(): ImageEditApi {
        return this
    }
}
