package app.ui

import X._03Sq
import Y.AObjectS237S0100000_31_I1
import android.graphics.Bitmap
import androidx.lifecycle.lifecycleScope
import com.bytedance.als.BackHandler2
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import editsession.EditSessionHolder
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS114S0101000_31_I1
import kotlin.jvm.internal.AwS29S0010000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class AigcPanelPresenter2(private val hostContext: SceneHost, private val diContainer: DiContainer) : BasePanelPresenter2<PreviewApi?, AigcImageSelectFragment?, AigcPanelState?, AigcPanelEvent?>(hostContext, diContainer), PreviewApi {

    private val imageListProvider: Function0<AigcImageSelectFragment?> = AFwS156S0000000_31_I1.`get$arr$`(596)

    private val imageConfigProvider: Function0<AigcPanelState?> = AFwS156S0000000_31_I1.`get$arr$`(595)


    private val videoConfigProvider: Function0<AigcPanelEvent?> = AwS534S0100000_31_I1(this, 287)

    val panelContext: AigcPanelContext by DiProvider.inject(diContainer, AigcPanelContext::class.java, null)

    private val editorProLoaderApi: EpLoaderApi by DiProvider.inject(diContainer, EpLoaderApi::class.java, null)

    private val topBarApi: TopBarApi by DiProvider.inject(diContainer, TopBarApi::class.java, null)

    val editTextApi: AigcEditTextComponent by DiProvider.inject(diContainer, AigcEditTextComponent::class.java, null)

    private val configComponent: ConfigApi by DiProvider.inject(diContainer, ConfigApi::class.java, null)

    private val navApi: ComponentApiAlt by DiProvider.inject(diContainer, ComponentApiAlt::class.java, null)

    private val rootApi: AigcPanelCallbacks by DiProvider.inject(diContainer, AigcPanelCallbacks::class.java, null)

    @Volatile
    private var pendingAction: (()->Unit)? = null

    @Volatile
    private var isPanelReady = false

    private val previewListState: BackHandler2<List<PreviewItem>> = BackHandler2<List<PreviewItem>>(null)

    val aigcGenerator: AigcGenerator by lazy(AwS534S0100000_31_I1(this, 286))

    private var pendingRefresh = false

    // First non-blank candidate among the generation param, the draft info and the selected slot.
    private val slotId: kotlin.String?
        get() = listOfNotNull(panelContext.generationParam?.i2vSlotID,
            panelContext.getDraftInfo().slotId, panelContext.selectedSlotId).firstOrNull({ !it.isBlank() })

    private val findTargetSlot: NLETrackSlot?
        get() {
            return DraftQueryUtils.queryFilteredAudioTrackSlots(NleModelUtils.collectTracks(panelContext.nleModel)).firstOrNull({ it.uuid == slotId })
        }

    private fun bindObservers() {
        previewListState.observe(this, AObjectS237S0100000_31_I1(this, 51))
        navApi.getNavState().observe(this, AObjectS237S0100000_31_I1(this, 52))
    }

    override fun getPreviewListLiveData(): CaptionUtterancesLiveData<List<PreviewItem>> {
        return previewListState
    }

    override fun getImageConfigProvider(): Function0<AigcPanelState?> {
        return imageConfigProvider
    }

    override fun getPreviewItems(): List<PreviewItem> {
        return previewListState.getValue() ?: emptyList()
    }

    override fun getVideoConfigProvider(): Function0<AigcPanelEvent?> {
        return videoConfigProvider
    }

    override fun getImageListProvider(): Function0<AigcImageSelectFragment?> {
        return imageListProvider
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    val editModel: VideoPublishEditModel?
        get() {
            return editorProLoaderApi.getEditModel()
        }

    override fun getFilePaths(): List<kotlin.String> {
        return (getState() as AigcPanelState).filePaths
    }

    override fun onCreate() {
        super.onCreate()
        bindObservers()
    }

    suspend fun resolveCoverFrame(): kotlin.String? {
        return kotlin.run {
            val requireModel: VideoPublishEditModel = editModel ?: return null
            val slot: NLETrackSlot = findTargetSlot ?: return null
            val segment: NLESegmentAudio? = NLESegmentVideo.dynamicCast(slot.mainSegment)
            val l: kotlin.Long = if (segment != null) segment.timeClipEnd else 0
            val pathService: PathService = ServiceLocator.get().getCreativeService().getPathService()
            val framePath: kotlin.String = pathService.buildFilePath(requireModel.getCreativeInfo(), CreativeDirType.EP_FRAME,
                java.lang.System.currentTimeMillis().toString(), false)
            val bitmap: Bitmap? = VideoFrameExtractor.extractFrames(slot, listOf(l), framePath).firstOrNull()
            if (bitmap == null) return null
            VideoFrameExtractor.saveCover(requireModel, bitmap)
        }
    }

    fun computeAspectRatio(item: PreviewItem): Float? {
        if (!item.isVideo()) return null
        val slot: NLETrackSlot = findTargetSlot ?: return null
        val video: NLESegmentVideo = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return null
        val resource: NLEResourceNode? = video.resource
        if (resource != null) {
            val w: kotlin.Float = resource.width.toFloat()
            val h: kotlin.Float = resource.height.toFloat()
            if (w > 0 && h > 0) return w / h
        }
        return null
    }

    override suspend fun loadPreviewItems(): List<PreviewItem>? {
        val images: List<PreviewItem> = this.getPreviewItems()
        if (images.isEmpty()) return null
        return withContext(_03Sq.LIZJ) {
            images.map { ensureCoverImage(it) }
        }
    }

    override fun setEnabled(enabled: kotlin.Boolean) {
        this.setState(AwS29S0010000_31_I1(enabled, 8))
    }

    override fun setLoading(loading: kotlin.Boolean) {
        this.setState(AwS29S0010000_31_I1(loading, 9))
    }

    override fun setVisible(visible: kotlin.Boolean) {
        this.setState(AwS29S0010000_31_I1(visible, 7))
    }

    override fun openEditPanel(source: kotlin.Int) {
        this.setState(AwS114S0101000_31_I1(this, source, 7))
        this.pendingRefresh = true
        val activity = this.hostContext.mActivity ?: return
        val editModel: VideoPublishEditModel? = this.editModel
        if (editModel != null) {
            if (EditSessionHolder.isEditorProModel(editModel) && MvFeatureSwitch.isEnabled()) {
                val requestCode: Int = 10008
                var isAigcForImage : kotlin.Boolean = false
                if (this.topBarApi.getCreationType() == AigcReportType.TEXT_TO_IMAGE_CREATION) {
                    isAigcForImage = true
                }
                val bundle = MediaPickerBundles.build(editModel, true)
                if (isAigcForImage) {
                    bundle.putBoolean("key_is_ep_ai_image_panel", true)
                }
                RouteNavigator.get().openNewAlbum(activity, bundle, requestCode, requestCode)
            } else {
                val requestCode: Int = 10008
                var isAigcForImage : kotlin.Boolean = false
                if (this.topBarApi.getCreationType() == AigcReportType.TEXT_TO_IMAGE_CREATION) {
                    isAigcForImage = true
                }
                val bundle = MediaPickerBundles.build(editModel, false)
                if (isAigcForImage) {
                    bundle.putBoolean("key_is_ep_ai_image_panel", true)
                }
                RouteNavigator.get().openAlbum(activity, bundle, requestCode, requestCode)
            }
        }
    }

    override fun onItemEdited(itemId: kotlin.String, originTempFile: kotlin.String?) {
        val item: PreviewItem = PreviewItemFactory.fromPath(itemId)
        if (!item.isVideo()) {
            this.setState(AwS565S0100000_31_I1(item, 237))
            return
        }
        if (originTempFile != null) {
            val savedItem: PreviewItem = PreviewItem.withCover(item, originTempFile)
            this.setState(AwS565S0100000_31_I1(savedItem, 235))
            return
        }
        lifecycleScope.launch {
            val filledItem: PreviewItem = ensureCoverImage(item)
            setState(AwS565S0100000_31_I1(filledItem, 235))
        }
    }

    override fun onConfigUpdated(config: AigcPanelConfig) {
        val taskOutput: TaskOutput = config.taskOutput
        if (!(this.getState() as AigcPanelState).isConfigLoaded) {
            this.setState(AFwS204S0000000_31_I1.`get$arr$`(150))
        }
        if (!taskOutput.videoGenTaskConfigs.isNullOrEmpty()) {
            this.setState(AFwS204S0000000_31_I1.`get$arr$`(151))
        } else if (!taskOutput.imageGenTaskConfigs.isNullOrEmpty()) {
            val maxCount: kotlin.Int = taskOutput.imageGenTaskConfigs!!.maxOf { it.imageMaxRefCount }
            this.setState(MaxImageRefCountReducer(maxCount))
        }
        val previews: List<PreviewItem> = config.previewItems
        for (item in previews) {
            if (item.isVideo() && (item.coverPath == null)) {
                // Video items without a cover get one extracted before the list is published.
                lifecycleScope.launch {
                    val filled: List<PreviewItem> = previews.map { ensureCoverImage(it) }
                    previewListState.setValue(filled)
                    setState(AwS565S0100000_31_I1(filled, 233))
                }
                return
            }
        }
        previewListState.setValue(previews)
        this.setState(AwS565S0100000_31_I1(previews, 233))
    }

    fun applyPrompt(text: kotlin.String) {
        this.editTextApi.setText(text)
        this.configComponent.onPromptFilled(PovItemCallback.BY_HINT)
    }

    fun navigateToCreation(parameters: AiCreateReportInfo) {
        if (this.topBarApi.getCreationType() == AigcReportType.TEXT_TO_VIDEO_CREATION) {
            val reportParams: AiCreateReportParams = this.panelContext.reportParams
            AiCreateReporter.logVideoCreate(reportParams, parameters)
        } else {
            val reportParams: AiCreateReportParams = this.panelContext.reportParams
            AiCreateReporter.logDefaultCreate(reportParams, parameters)
        }
    }

    fun isPanelReady() {
        if (this.isPanelReady) return
        this.isPanelReady = true
        val pendingAction: (() -> Unit)? = this.pendingAction
        this.pendingAction = null
        if (pendingAction != null) {
            pendingAction.invoke()
        }
    }

    fun flushPendingRefresh() {
        if (!this.pendingRefresh) return
        this.pendingRefresh = false
        this.editTextApi.resumeEditing()
    }


    override fun whenReady(callback: Function0<Unit>) {
        if (this.isPanelReady) {
            callback.invoke()
        } else {
            this.pendingAction = callback
        }
    }

    fun updateImageList(images: List<PreviewItem>) {
        if (images == this.previewListState.getValue()) {
            return
        }
        this.rootApi.updatePanel(AigcPanelPatch(previewItems = images), false)
    }

    suspend fun ensureCoverImage(item: PreviewItem): PreviewItem {
        if (!item.isVideo()) return item
        if (item.coverPath != null) return item
        return runCatching {
            val cover: kotlin.String? = resolveCoverFrame()
            if (cover == null) item else PreviewItem.withCover(item, cover)
        }.getOrElse { e ->
            if (e is CancellationException) throw e
            item
        }
    }

    private fun deleteOldPathFile(oldPath: kotlin.String): kotlin.Unit {
        val oldFile: File = LocalFile(oldPath)
        if (!oldFile.exists() || !oldFile.isFile) return
        if (oldFile.delete()) {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Successfully deleted old persistent AIGC file: ").append(oldPath))
        } else {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("Failed to delete old persistent AIGC file: ").append(oldPath))
        }
    }

    override fun deletePersistentFiles(oldPaths: List<kotlin.String>): kotlin.Unit {
        if (oldPaths.isEmpty()) return
        for (oldPath in oldPaths) {
            deleteOldPathFile(oldPath)
        }
    }

    suspend fun fetchPreviewList(toFetch: List<kotlin.String>): List<AigcMaterial> {
        return suspendCancellableCoroutine { loopCont ->
            this.aigcGenerator.fetchMaterials(toFetch, AwS565S0100000_31_I1(loopCont, 232))
        }
    }

    companion object {

        @JvmStatic
        fun trimToNull(url: kotlin.String): kotlin.String? {
            val trimmed: kotlin.String = url.trim()
            return if (trimmed.isBlank()) null else trimmed
        }

        // Falls back to mp4/jpg for content URIs, missing, overlong or all-digit extensions.
        @JvmStatic
        fun resolveExtension(url: kotlin.String, isVideo: kotlin.Boolean): kotlin.String {
            if (url.startsWith("content://", false)) {
                return if (isVideo) "mp4" else "jpg"
            }
            val ext: kotlin.String = FileNameHelper.getExtension(LocalFile(url))
            if (ext.isBlank() || ext.length > 8) {
                return if (isVideo) "mp4" else "jpg"
            }
            (0 until ext.length).forEach { if (!Character.isDigit(ext[it])) return ext }
            return if (isVideo) "mp4" else "jpg"
        }
    }
}
