package app.ui

import Y.ObserverCallback
import Y.ObserverCallback2
import android.content.Context
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VESize
import kotlin.jvm.internal.AFwS161S0000000_36_I1

class VideoPublishStickerComponent(override val diContainer: DiContainer) :
    BaseComponent(), VideoPublishHost, DiContainerOwner {

    val publishEditModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    @JvmField
    var stickerDurationMs: Long = -2L

    // 预览尺寸
    @JvmField
    var previewSize: VESize = VESize(720, 1080)

    // 附着的贴纸
    @JvmField
    var currentSticker: EditorState4? = null

    val editPreviewApi: TiktokEditPreviewApi? by DiDelegates.injectOptional(diContainer, TiktokEditPreviewApi::class.java, null)

    private val extraCoverApi: ExtraCoverFrameService? by DiDelegates.injectOptional(diContainer, ExtraCoverFrameService::class.java, null)

    private val context: Context
        get() = ContextUtils.getContext(this)

    override fun getApiComponent(): ApiComponent {
        asApi()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        editPreviewApi?.previewStateEvent()?.observe(this, ObserverCallback(this, 126))
    }

    override fun onPublishReady() {
        if (EditModelUtils.isExcluded(publishEditModel)) {
            return
        }
        editPreviewApi?.previewRefreshEvent()?.observe(this, ObserverCallback2(this, 18))
    }

    fun bindExtraCover(editorState: EditorState4) {
        extraCoverApi?.bindCoverFrame(
            editorState,
            publishEditModel,
            AFwS161S0000000_36_I1.`get$arr$`(207),
            AFwS161S0000000_36_I1.`get$arr$`(208)
        )
    }

    override fun onStickerChanged(editorState: EditorState4?, previewSize: VESize) {
        if (editorState == null) {
            return
        }
        this.previewSize = previewSize
        currentSticker = (editorState as? CancelableCaption)
        (editorState as? CancelableCaption)?.let {
            val stickerRange: NLETimeSpaceNode? = it.nleModel().mainTrack?.slots?.let { slots ->
                ListUtils.getOrNull(0, slots)
            }
            if (stickerRange != null) {
                stickerDurationMs = stickerRange.endTime / 1000
            }
        }
        addStickerOnce(
            stickerModel = publishEditModel.creativeModel.storyEventStickerData.commonStickerData,
            editorState = editorState
        )
        editorState.update()
    }

    private fun addStickerOnce(stickerModel: StoryCommonStickerModel, editorState: EditorState4) {
        if (!stickerModel.isStickerAdded) {
            addStickerToEditor(
                stickerModel = stickerModel,
                editorState = editorState
            )
            stickerModel.isStickerAdded = true
        }
    }

    private fun addStickerToEditor(stickerModel: StoryCommonStickerModel, editorState: EditorState4) {
        val stickerRequest = StickerRequest(0).apply {
            source = "social"
            stickerId = stickerModel.metadata?.stickerId
            stickerPath = stickerModel.metadata?.stickerPath
            effectId = stickerModel.metadata?.stickerId
            positionX = 0.5f
            positionY = 0.5f
            params = arrayOf(
                stickerModel.stickerJsonData,
                if (RtlUtils.isRtl(this@VideoPublishStickerComponent.context)) {
                    "1"
                } else {
                    "0"
                }
            )
            var currentStickerDurationMs = stickerDurationMs
            duration = currentStickerDurationMs
            scale = 1.0f
        }
        stickerModel.stickerUUID = NleModelExtractor.extract(editorState)?.stickerEditor()?.addInfoSticker(stickerRequest)
    }

    fun asApi(): VideoPublishHost = this

    companion object
}
