package app.ui

import base.BaseComponent
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoCutTitle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS21S0001000_21_I1
import kotlin.jvm.internal.AwS24S1110000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS89S0201000_20_I1

class EditAutoCutComponent(container: DiContainer, scene: ParentScene, val isAutoCutEnabled: Boolean) :
    BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(scene),
    EditAutoCutView {
    var fallbackData: AutoCutFallbackData? = null
    var ignoreDismiss: Boolean = false
    var appliedAtMs: Long = 0L
    var appliedData: AutoCutCacheData? = null
    var cacheData: AutoCutCacheData? = null
    var buildVariant: Int = AutoCutBuildFlags.variant
    val serviceLocator: DiContainer = container
    val sceneHost: ParentScene = scene

    // Some lazy values are only created for negative build variants.
    var aimeRepository: LazyValue? =
        if (buildVariant < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 708)) else null
    val autoCutStoreDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditAdapterApi::class.java), EditAdapterApi::class.java)
    val componentTypeDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, ComponentType2::class.java), ComponentType2::class.java)
    val editorHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AutoCutDataHolder::class.java), AutoCutDataHolder::class.java)
    val seqCounter: AtomicLong = AtomicLong(0L)
    val applyCounter: AtomicLong = AtomicLong(0L)
    val resultSubject = BooleanPairSubject<String>()
    val doneSubject = BooleanPairSubject<Unit>()
    val cancelSubject = BooleanPairSubject<Unit>()
    val retrySubject = BooleanPairSubject<Unit>()
    val refreshEvent: LiveEvent<Unit> = BooleanPairSubject<Unit>()
    val resetSubject = BooleanPairSubject<Unit>()
    val clearSubject = BooleanPairSubject<Unit>()
    val pageChangeEvent = BooleanPairSubject<Pair<Int, Int>>()
    val toggleSubject = BooleanPairSubject<Pair<Boolean, Boolean>>()
    val publishModelDelegate: ServiceRef = DiProvider.resolve(serviceLocator, VideoPublishEditModel::class.java, null)
    val themeLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 721))
    val mediaControllerDelegate: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 718))
    val templateRepoDelegate: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 716))
    val musicState = AutoCutMusicState()
    val editorConfigDelegate: ServiceRef = DiProvider.resolve(serviceLocator, MusicListener::class.java, null)
    val musicImportDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, MusicImportController::class.java), MusicImportController::class.java)
    val previewApi: ServiceRef = DiProvider.resolve(serviceLocator, EditPreviewApi::class.java, null)
    val dataSourceApi: ServiceRef = DiProvider.resolve(serviceLocator, DataSource3::class.java, null)
    val controlStateDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, ControlState::class.java), ControlState::class.java)
    val coverManagerDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, CoverManager::class.java), CoverManager::class.java)
    val stickerHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditPlayerController::class.java), EditPlayerController::class.java)
    val clipEditorDelegate: ServiceRef = DiProvider.resolve(serviceLocator, ClipEditor::class.java, null)
    val activityRef: ServiceRef = DiProvider.resolve(serviceLocator, HostActivity::class.java, null)
    val cutMusicApiDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditCutMusicApi::class.java), EditCutMusicApi::class.java)
    val subtitleHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AutoCutPhotoState::class.java), AutoCutPhotoState::class.java)
    val toolbarApiDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditToolbarApi::class.java), EditToolbarApi::class.java)
    val gestureHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, StickerRefresher::class.java), StickerRefresher::class.java)
    val audioPlayerDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditVolumeV2Api::class.java), EditVolumeV2Api::class.java)
    val secondPageDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, EditSecondPageState::class.java), EditSecondPageState::class.java)
    val timelineHolder: ServiceRef = DiProvider.resolve(serviceLocator, GestureInteractor::class.java, null)
    val eventHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, PreviewEventApi::class.java), PreviewEventApi::class.java)
    val templateHolder: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, TemplateHolderApi::class.java), TemplateHolderApi::class.java)
    val overlayRef: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, MusicListener::class.java), MusicListener::class.java)
    val actionHostDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, ActionHost6::class.java), ActionHost6::class.java)
    val nleTrackDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AutoCutPreviewPage::class.java), AutoCutPreviewPage::class.java)
    val autoCutApiDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AutoCutApi::class.java), AutoCutApi::class.java)
    val aiLiveMixDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AiLiveMixPanel::class.java), AiLiveMixPanel::class.java)
    val musicRecommendDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, AiApi::class.java), AiApi::class.java)
    val appliedTemplateIds: MutableSet<String> = LinkedHashSet()
    val pendingTemplateIds: MutableSet<String> = LinkedHashSet()
    val lyricPanelDelegate: ServiceRef =
        ContainerServiceRef(serviceLocator.entryOf(null, LyricPanelApi::class.java), LyricPanelApi::class.java)
    val callbackHost = AutoCutCallbackHost()
    val cutSupplier: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 722))
    var serviceSupplier: LazyValue? =
        if (buildVariant < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 723)) else null
    val useNewFlow: Boolean = ReuseMusicGate.isEnabled() && ReuseMusicGate.isReuseMusicScene(getPublishModel()) ||
        !ReuseMusicGate.isReuseMusicScene(getPublishModel())
    val hasMusicRecommend: Boolean =
        ReuseMusicGate.isReuseMusicScene(getPublishModel()) && ReuseMusicGate.isRecommendEnabled()
    val isRecommendOnly: Boolean = hasMusicRecommend && !ReuseMusicGate.isEnabled()
    var mediaList: List<AutoCutMediaModel> = emptyList()
    var mediaList2: List<AutoCutMediaModel> = emptyList()
    val autoCutCache: MutableMap<Pair<Int, AutoCutSource>, AutoCutCacheData> = LinkedHashMap()
    val templateProgress = ConcurrentHashMap<String, FloatArray>()
    val titleCache: MutableMap<Pair<Int, AutoCutSource>, List<AutoCutTitle>> = LinkedHashMap()
    val indexLiveData: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 712))
    val coordinatorLoader: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 709))
    var navHeightLazy: LazyValue? =
        if (buildVariant < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 710)) else null
    val bgColorLazy: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 711))
    val cacheState: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 714))
    val panelFactory: Function0<AutoCutUiState> = AwS524S0100000_21_I1(this, 719)
    val modelSupplier: Function0<AutoCutEffect> = AwS524S0100000_21_I1(this, 720)
    var clipStartMs = -1L
    var lastSwitchTime = -1L
    var enterTime = -1L
    var clipEndMs = -1L
    var downloadSeq = -1L
    var currentTemplateType = -1
    var themeList: List<AutoCutThemeData> = emptyList()
    var fallbackSupplier: LazyValue? =
        if (buildVariant < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(253)) else null
    val editorTag: String =
        if (EditModelUtils.isShootPageEdit(getPublishModel())) "shoot_page_edit_tab" else "video_edit_page"
    val gestureSupplier: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 713))
    val completedUuids: MutableSet<String> = LinkedHashSet()

    private fun fetchAndDownloadMusic(musicId: String, indexFromSource: Int, source: AutoCutSource) {
        AutoCutReporter.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent start fetchAndDownloadMusic: musicId = $musicId, indexFromSource = $indexFromSource, source = $source")
        scheduleProgress(20L, indexFromSource, source, AwS89S0201000_20_I1(this, indexFromSource, source, 0))
        val tag = LogTags.DEFAULT
        EditLogger.debug(tag, "EditAutoCutComponent", "EditAutoCutComponent requestMusic: ")
        val musicData = AutoCutThemeHelper.findTheme(themeList, indexFromSource, source)
        val localMusic = extractAVMusic(if (musicData != null) AutoCutDataChecker.musicInfoOf(musicData).musicBuzModel else null)
        if (localMusic != null) {
            downloadMusic(localMusic, indexFromSource, source)
            EditLogger.debug(tag, "EditAutoCutComponent", "EditAutoCutComponent requestMusic local: cost=${System.currentTimeMillis() - lastSwitchTime}")
            return
        }
        lastSwitchTime = System.currentTimeMillis()
        MusicServiceHolder.INSTANCE.getMusicService().requestMusic(musicId, AutoCutMusicRequestCallback(this, indexFromSource, source))
    }

    fun selectNone(tryKeepMusic: Boolean, index: Int, fallback: AutoCutFallbackData?) {
        var targetFallback = fallback
        if (!isFallbackExplicit()) {
            if (!PublishModelChecker.isMusicChanged(getPublishModel(), false)) {
                targetFallback = fallbackData
            } else {
                targetFallback = null
            }
        }
        val keepMusic = if (tryKeepMusic) {
            keepCurrentMusic(targetFallback)
        } else {
            false
        }
        EditLogger.info(LogTags.DEFAULT, "EditAutoCutComponent#newNone: keepMusic = $keepMusic")
        AutoCutListHelper.reportGenerate(getPublishModel().creativeModel.autoCutModel, index, null, -1, null, null, null,
            GenerateSource.FIRST_GENERATE_AUTOCUT.value, null)
        if (tryKeepMusic) {
            getMusicController().bindPreview(getPreviewService())
        }
        getMusicController().reset(true, keepMusic, true)
        appliedData = null
        if (!keepMusic) {
            if (targetFallback != null) {
                applyMusicRange(targetFallback)
            } else {
                clearMusic()
            }
        }
        updatePanelState(false, null, false, false, null, null)
    }

    fun downloadMusic(music: AVMusic, indexFromSource: Int, source: AutoCutSource) {
        AutoCutReporter.log(LogLevel.LEVEL_INFO, "EditAutoCutComponent start downloadMusic: musicId = ${music.musicId}, indexFromSource = $indexFromSource, source = $source")
        val data = cacheData
        if (data != null) {
            data.music = music
        }
        if (sceneHost.getSceneContext() == null) {
            return
        }
        enterTime = System.currentTimeMillis()
        MusicServiceHolder.INSTANCE.getMusicService().downloadMusic("edit_auto_cut", sceneHost.requireSceneContext(), music, 0, false,
            AutoCutMusicDownloadCallback(this, indexFromSource, source), false)
    }

    override fun putAutoCutData(index: Int, source: AutoCutSource, data: AutoCutCacheData) {
        autoCutCache[Pair(index, source)] = data
        selectMaterial(data)
    }

    fun selectCategory(index: AutoCutCategory?, to: AutoCutCategory, from: String?) {
        updateCategory(to)
        if (!AutoCutPanelConfig.isNewCategoryPanel()) {
            showThemes(themeList.filter { it.category == to })
        }
        val creationId = getPublishModel().creationId
        val shootWay = getPublishModel().mShootWay
        val categoryName = index?.categoryName ?: "by_default"
        val categoryKey = index?.categoryKey ?: ""
        AutoCutReporter.reportCategorySwitch(creationId, shootWay, categoryName, categoryKey, to.categoryName, to.categoryKey, from)
    }

    fun updateMusicResource(model: NLEModel?, path: String?, music: AVMusic?): Boolean {
        var changed = false
        if (model == null) {
            return false
        }
        if (path != null && path.length != 0) {
            val track = model.tracks.firstOrNull { TrackUtils.isMusicTrack(it) }
            if (track != null) {
                val slots = track.slots
                if (slots != null) {
                    val slot = ListUtils.firstOrNull(slots)
                    if (slot != null) {
                        val audio = NLESegmentAudio.dynamicCast(slot.mainSegment) ?: return false
                        val avFile = audio.avFile ?: return false
                        val pathChanged = avFile.resourceFile != path
                        if (pathChanged) {
                            avFile.resourceFile = path
                        }
                        val clipped = clipAudioToMusic(model, slot, audio, music)
                        if (pathChanged || clipped) {
                            changed = true
                        }
                    }
                }
            }
            return changed
        }
        return false
    }

    fun applyAutoCutData(data: AutoCutCacheData, runEdit: Boolean, explicitRequest: Boolean): Boolean {
        val node: NLENode? = data.model
        EditLogger.debug(LogTags.DEFAULT, "EditAutoCutComponent",
            "EditAutoCutComponent applyAutoCutData: ${node?.getUUID()}, templateId: ${data.templateId}")
        val model = data.model ?: return true
        if (data.source == AutoCutSource.AUTO_CUT && data.index > 0) {
            resetPending()
        }
        appliedData = data
        appliedAtMs = System.currentTimeMillis()
        if (AutoCutLogSwitch.isDisabled()) {
            return applyNleModel(model, runEdit, explicitRequest, TemplateCategoryMapper.fromType(data.templateType))
        }
        AutoCutLog.logApply(model, data.templateType, data.templateId)
        return applyNleModel(model, runEdit, explicitRequest, TemplateCategoryMapper.fromType(data.templateType))
    }

    companion object {
        @JvmStatic
        fun invokeWithMap(callback: Function1<Any?, *>, map: Map<*, *>, continuation: TaskContinuation?): Any {
            callback.invoke(map)
            return Unit
        }

        @JvmStatic
        fun onVideoTemplateSelected(component: EditAutoCutComponent, index: Int, notify: Boolean) {
            var noneSelected = false
            if (index == -1) {
                component.setLoading(false)
                noneSelected = true
            } else {
                component.setLoading(true)
            }
            component.ignoreDismiss = noneSelected
            component.onPhotoModeChanged(PhotoModeType.VIDEO_TEMPLATE)
            component.setState(AFwS187S0000000_21_I1.`get$arr$`(237))
            component.setState(AFwS187S0000000_21_I1.`get$arr$`(238))
            component.setState(AwS21S0001000_21_I1(index, 8))
            component.selectVideoTemplate(notify)
        }

        @JvmStatic
        fun postDeferredResult(component: EditAutoCutComponent, path: String?, success: Boolean) {
            if (path == null) {
                return
            }
            component.setState(AwS24S1110000_21_I1(component, path, success, 0))
        }
    }
}
