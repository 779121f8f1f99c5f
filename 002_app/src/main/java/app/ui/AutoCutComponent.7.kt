package app.ui

import be.BaseComponent
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.AutoCutCategory
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.SelectedMaterialItem
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.TemplateMobParams
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS21S0001000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS38S0301000_21_I1
import kotlin.jvm.internal.AwS45S1000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS62S0210000_21_I1
import kotlin.jvm.internal.AwS8S0120000_20_I1

class AutoCutComponent(nxu: DiContainer, sceneHost: SceneHost, isNewPage: Boolean) : BaseComponent<MixEditingView, AutoCutScene, AutoCutOptions, AutoCutEditState>(sceneHost), MixEditingView, AutoCutEditDelegate {

    companion object {

        @JvmStatic
        fun syncSelectedTheme(defaultUuid: String?, owner: AutoCutComponent, autoCutView: AutoCutSelectionDelegate) {
            val preloaderApi = autoCutView.findPreview()
            val currentIndex = preloaderApi?.currentTheme()?.currentIndex
            if (currentIndex != defaultUuid) {
                preloaderApi?.cancelPending()
                if (currentIndex != null) {
                    owner.defaultKeywords.remove(currentIndex)
                    preloaderApi?.release(currentIndex)
                }
            }
        }

        @JvmStatic
        fun applyThemeResult(owner: AutoCutComponent, themes: List<AutoCutThemeData>, preloader: AutoCutPreloader) {
            if (AutoCutContextFactory.shouldSkip(owner.hostActivity())) {
                return
            }
            val selection = preloader.selectThemes(themes)
            owner.updateThemes(selection.themes)
            val mode = selection.selectedIndex
            if (mode != null) {
                owner.onSelectIndex(mode, true)
            }
        }
    }

    var cancelledSelect = false

    var slideshowSelected = false

    var featureLevel = FeatureFlags52.level

    val serviceContainer: DiContainer = nxu

    val parentScene: SceneHost = sceneHost

    val isNewPage: Boolean = isNewPage

    val editModelHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, ApplyCallback::class.java), ApplyCallback::class.java)

    val autoCutModelHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AutoCutPreloader::class.java), AutoCutPreloader::class.java)

    // Only created while the feature level is negative.
    var panelLazy: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 704)) else null

    val adapterApiHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, EditStateApi::class.java), EditStateApi::class.java)

    val componentTypeHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, ComponentType2::class.java), ComponentType2::class.java)

    val autoCutDataHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AutoCutDataHolder::class.java), AutoCutDataHolder::class.java)

    val selectedIdEvent = EventLiveData2<String>()

    val dismissEvent = EventLiveData2<Unit>()

    val dismissEvent2 = EventLiveData2<Unit>()

    val resetEvent = EventLiveData2<Unit>()

    val closePageEvent: LiveEvent<Unit> = EventLiveData2()

    val showPanelEvent = EventLiveData2<Unit>()

    val completeEvent = EventLiveData2<Unit>()

    val indexEvent = EventLiveData2<Pair<Int, Int>>()

    val applyStateEvent = EventLiveData2<Pair<Boolean, Boolean>>()

    val publishModelHolder: PropertyDelegate = DiProvider.lazyService(nxu, VideoPublishEditModel::class.java, null)

    val previewApiHolder: PropertyDelegate = DiProvider.lazyService(nxu, EditPreviewApi::class.java, null)

    val stickerApiHolder: PropertyDelegate = DiProvider.lazyService(nxu, EditStickerApi::class.java, null)

    val bottomBarHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, ControlState::class.java), ControlState::class.java)

    val coverHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, CoverManager::class.java), CoverManager::class.java)

    val operationApi: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, EditPlayerController::class.java), EditPlayerController::class.java)

    val clipEditorHolder: PropertyDelegate = DiProvider.lazyService(nxu, ClipEditor::class.java, null)

    val context: PropertyDelegate = DiProvider.lazyService(nxu, HostActivity::class.java, null)

    val cutMusicHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, EditCutMusicApi::class.java), EditCutMusicApi::class.java)

    val audioHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AutoCutPhotoState::class.java), AutoCutPhotoState::class.java)

    val shareModuleLazy: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, EditToolbarView::class.java), EditToolbarView::class.java)

    val stickerRefresherHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, StickerRefresher::class.java), StickerRefresher::class.java)

    val musicModuleLazy: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, EditVolumeV2Api::class.java), EditVolumeV2Api::class.java)

    val audioController: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, ContactStateHolder::class.java), ContactStateHolder::class.java)

    val paramsHolder: PropertyDelegate = DiProvider.lazyService(nxu, EditorHost::class.java, null)

    val cutsameHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, MusicPanelView::class.java), MusicPanelView::class.java)

    val materialHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, MusicControllerApi::class.java), MusicControllerApi::class.java)

    val coverController: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, ActionHost6::class.java), ActionHost6::class.java)

    val exportHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AutoCutPreviewPage::class.java), AutoCutPreviewPage::class.java)

    val chatHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AutoCutPageController::class.java), AutoCutPageController::class.java)

    val aiMixHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, AiLiveMixPanel::class.java), AiLiveMixPanel::class.java)

    val clipCache = ConcurrentHashMap<String, FloatArray>()

    val themeKeys: MutableSet<String> = LinkedHashSet()

    val idCounter = AtomicLong(0L)

    val requestCounter = AtomicLong(0L)

    val defaultKeywords: MutableSet<String> = LinkedHashSet()

    val lyricPanelHolder: PropertyDelegate = ServiceLazy(nxu.resolveEntry(null, LyricPanelApi::class.java), LyricPanelApi::class.java)

    val contextProvider = AutoCutContextProvider()

    val lazyThemeSelect: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 697))

    var lazyPreload: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 702)) else null

    val reuseMusicFlag = (CreativeModelMapper2.isDefaultOn() && CreativeModelMapper2.appliesTo(publishEditModel())) || !CreativeModelMapper2.appliesTo(publishEditModel())

    val fromDraft = CreativeModelMapper2.appliesTo(publishEditModel()) && CreativeModelMapper2.isExperimentOn()

    val isAutoCutEnabled2 = fromDraft && !CreativeModelMapper2.isDefaultOn()

    var mediaModels: List<AutoCutMediaModel> = EmptyItems.INSTANCE

    val lazyThemeCategory: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 703))

    val lazyStateHolder: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 699))

    var editAiChatSessionApi: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 701)) else null

    val backgroundColor: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 695))

    val lazyMeasure: LazyValue = LazyFactory.create(AwS524S0100000_21_I1(this, 705))

    val presenterFactory: () -> AutoCutOptions = AwS524S0100000_21_I1(this, 700)

    val factory: () -> AutoCutEditState = AwS524S0100000_21_I1(this, 694)

    var editSubject: LazyValue? = if (featureLevel < 0) LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(252)) else null

    val pageKey = if (ModelSaver.isShootPageEdit(publishEditModel())) "shoot_page_edit_tab" else "video_edit_page"

    var deferredPanel: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 698)) else null

    var deferredPreview: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 696)) else null

    var deferredEditor: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 706)) else null

    var lazyContext: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 692)) else null

    var deferredSession: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 707)) else null

    var deferredState: LazyValue? = if (featureLevel < 0) LazyFactory.create(AwS524S0100000_21_I1(this, 693)) else null

    override fun setSelectedPair(pair: Pair<Int, AutoCutSource>, nleModel: NLEModel?) {
        withPreloader(AwS386S0200000_21_I1(pair, nleModel, 67))
    }

    override fun bindTemplateParams(params: TemplateMobParams, selectedMaterialItem: SelectedMaterialItem) {
        setAuFilterLevel(params)
        setSelectedMaterial(selectedMaterialItem)
    }

    override fun setLoadingVisible(loading: Boolean, updateFrame: Boolean) {
        applyStateEvent.emit(Pair(loading, updateFrame))
        setLoadingShown(AwS8S0120000_20_I1(loading, updateFrame, this, 0))
    }

    override fun onCancelSelect(lastIndex: Int, source: String) {
        val message = StringBuilderUtils.build(
            StringBuilderUtils.obtain()
                .append("EditAutoCutComponentV2 onCancelSelect: lastIndex = ")
                .append(lastIndex)
        )
        AutoCutReporter.log(LogLevel.LEVEL_INFO, message)
        setTemplateCallback(AFwS187S0000000_21_I1.`get$arr$`(223))
        resetSelection()
        onSelectIndex(lastIndex, true)
        onThemeFinished(source, true, AutoCutResetMode.RESET)
        val state = currentState().themeStates[source]
        if (state != null && state.selected) {
            val loadState = state.loadState
            if (loadState == LoadState17.LOADING || loadState == LoadState17.FAILED) {
                onPreviewToggle(true)
            }
        }
        dismissDialog()
    }

    override fun onSelectIndex(index: Int, loading: Boolean) {
        setSelectionActive(index != -1)
        cancelledSelect = index == -1
        setEditMode(PhotoModeType.VIDEO_TEMPLATE)
        setLoadingShown(AFwS187S0000000_21_I1.`get$arr$`(228))
        setLoadingShown(AFwS187S0000000_21_I1.`get$arr$`(229))
        setLoadingShown(AwS21S0001000_21_I1(index, 3))
        notifySelectionChanged(loading)
    }

    fun findThemeIndex(model: AutoCutModel, themeList: List<AutoCutThemeData>): Int? {
        val model = templateIdOf(model)
        if (model == null) {
            return null
        }
        val index = themeList.indexOfFirst {
            it.templateId == model && it.resolveSource() == AutoCutSource.MIX_EDITING && it.templateType == AutoCutTemplateType.AUTO_PICK_TEMPLATE.value
        }
        if (index >= 0) {
            return index
        }
        val fallback = themeList.indexOfFirst {
            it.templateId == model
        }
        if (fallback >= 0) {
            return fallback
        }
        return null
    }

    override fun getThemeUuid(index: Int, source: AutoCutSource): String? {
        val apply = templateApplier()
        val currentTheme = AutoCutThemeHelper.findTheme(apply.owner.themeDataList(), index, source)
        val currentThemeData = currentTheme ?: return null
        val uuid = currentThemeData.uuid
        return uuid
    }

    override fun addCutsame(item: CutsameDataItem, source: AutoCutSource) {
        setTemplateCallback(AwS386S0200000_21_I1(item, source, 65))
    }

    override fun setApplied(cache: AutoCutCacheData, isApplied: Boolean) {
        val componentRegistry = serviceContainer.getService(ComponentRegistry4::class.java, null).findComponent(ApplyCallback::class.java)
        if (componentRegistry is AutoCutSelectionDelegate) {
            componentRegistry.setApplied(cache, isApplied)
        } else {
            // Without a selection delegate the preloader handles it, now or once it is registered.
            val componentRegistry2 = serviceContainer.getService(ComponentRegistry4::class.java, null).findComponent(AutoCutPreloader::class.java)
            if (componentRegistry2 != null) {
                if (componentRegistry2.trySetApplied(cache, isApplied)) {
                    serviceContainer.getService(ComponentRegistry4::class.java, null).onComponentReady(ApplyCallback::class.java, AwS386S0200000_21_I1(this, cache, 64))
                }
            } else {
                serviceContainer.getService(ComponentRegistry4::class.java, null).onComponentReady(AutoCutPreloader::class.java, AwS62S0210000_21_I1(this, cache, isApplied, 3))
            }
        }
    }

    override fun findMaterial(index: Int, source: AutoCutSource): AutoCutCacheData? {
        val componentRegistry = serviceContainer.getService(ComponentRegistry4::class.java, null).findComponent(AutoCutPreloader::class.java)
        val preloaderApi = componentRegistry
        return preloaderApi?.findMaterial(index, source)
    }

    override fun selectMaterial(index: Int, source: AutoCutSource, cache: AutoCutCacheData) {
        val componentRegistry = serviceContainer.getService(ComponentRegistry4::class.java, null).findComponent(AutoCutPreloader::class.java)
        val preloaderApi = componentRegistry
        if (preloaderApi != null) {
            preloaderApi.selectMaterial(index, source, cache)
        } else {
            serviceContainer.getService(ComponentRegistry4::class.java, null).onComponentReady(AutoCutPreloader::class.java, AwS38S0301000_21_I1(this, index, source, cache, 0))
        }
    }

    fun setItemType(itemType: AutoCutMode, isFromPublish: Boolean) {
        if (itemType == AutoCutMode.SLIDESHOW) {
            slideshowSelected = true
        }
        publishEditModel().creativeModel.photoModeEnterEditingStage.itemType = itemType
        if (isFromPublish) {
            return
        }
        if (itemType == AutoCutMode.SLIDESHOW || itemType == AutoCutMode.TEMPLATE) {
            publishEditModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode = PhotoModeEntryMode.VIDEO_EDIT
        } else {
            publishEditModel().creativeModel.photoModeEnterEditingStage.photoModeEntryMode = PhotoModeEntryMode.MULTI_IMAGE
        }
    }

    override fun onThemeFinished(data: String?, isCanceled: Boolean, resetMode: AutoCutResetMode) {
        val apply = templateApplier()
        val autoCutComponent = apply.owner
        val currentTheme = data ?: return
        val autoCutViewModel = autoCutComponent.currentOptions().themeStates[currentTheme] ?: return
        val primary = autoCutComponent.themeDataList().firstOrNull { it.uuid == currentTheme }
        val templateId = primary?.templateId
        val hasPreviewState = autoCutViewModel.selected || autoCutViewModel.applying || autoCutViewModel.downloading || autoCutViewModel.previewing
        val obj = autoCutComponent.serviceContainer.getService(ComponentRegistry4::class.java, null).findComponent(ApplyCallback::class.java)
        val logicApi = obj as? AutoCutSelectionDelegate

        if (isCanceled && hasPreviewState) {
            if (templateId != null) {
                if (logicApi != null && !logicApi.shouldReleaseTemplate(templateId)) {
                    return
                }
                autoCutComponent.defaultKeywords.remove(templateId)
            }
        } else if (templateId != null) {
            autoCutComponent.defaultKeywords.remove(templateId)
        }

        when (resetMode) {
            AutoCutResetMode.CANCELED -> {
                autoCutComponent.updateMusicSource(null)
                autoCutComponent.emitThemeState(AutoCutIdleState(currentTheme))
                autoCutComponent.setPendingRequest(null)
            }

            AutoCutResetMode.RESET,
            AutoCutResetMode.FINISHED,
            -> {
                val component = apply.owner
                component.setPendingRequest(null)
                component.updateMusicSource(null)
                component.updateOptions(AwS45S1000000_21_I1(currentTheme, 44))
                Logger6.info(
                    LogTags.DEFAULT,
                    "EditAutoCutComponentV2",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain()
                            .append("emitIdleForTheme themeUuid=")
                            .append(currentTheme)
                    )
                )
            }
        }
    }

    fun readAiChatSnapshot(
        coordinator: SessionIdProvider?,
        hasActiveAIChatTask: Boolean,
        entryTag: String,
        callback: ResumeCallback<in String?>
    ): Any? {
        if (!hasActiveAIChatTask) {
            Logger6.info(
                LogTags.DEFAULT,
                "EditAutoCutComponentV2",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("AutoCutChatEntry ")
                        .append(entryTag)
                        .append(": no resolved conversationId, no active AIChat MAE parent task")
                )
            )
            return SessionIdProvider2.resultOf(null)
        }

        if (coordinator == null) {
            Logger6.warn(
                LogTags.DEFAULT,
                "EditAutoCutComponentV2",
                StringBuilderUtils.build(
                    StringBuilderUtils.obtain()
                        .append("AutoCutChatEntry ")
                        .append(entryTag)
                        .append(": coordinator not ready, cannot read AIChat MAE snapshot")
                )
            )
            return SessionIdProvider2.resultOf(null)
        }

        return coordinator.readSnapshot(callback)
    }

    fun reportCategoryChange(currentCategory: AutoCutCategory?, newCategory: AutoCutCategory, source: String?) {
        withPreloader(AwS386S0200000_21_I1(newCategory, this, 68))

        val creativeId = publishEditModel().getCreationId()
        val creativeSession = publishEditModel().mShootWay
        val fromCategoryName = currentCategory?.categoryName
        val fromCategory = fromCategoryName ?: "by_default"
        val fromCategoryKey = currentCategory?.categoryKey
        val fromKey = fromCategoryKey ?: ""
        val category = newCategory.categoryName
        val categoryKey = newCategory.categoryKey

        AutoCutReporter.logCategorySwitch(creativeId, creativeSession, fromCategory, fromKey, category, categoryKey, source)
    }
}
