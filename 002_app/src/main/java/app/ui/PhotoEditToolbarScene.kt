package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.AObserverS91S0101000_23_I1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker

import autoenhance.EditSessionHolder

import layoutconfig.DmConfig

import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import kotlin.jvm.internal.AwS97S0110000_23_I1

import musicsync.MusicSyncSession

import app.legacy.StickerConfig2

import online.lihon.tiktok.R

/**
 * 图片编辑工具栏
 */
class PhotoEditToolbarScene(
    override val diContainer: DiContainer
) : SceneHost(), DiContainerOwner {

    private val editorProApi: EditorProApi? by lazyBind(diContainer, EditorProApi::class.java, null)
    private val gestureService: IGestureService by bindService(diContainer, IGestureService::class.java, null)
    val editToolbarApi: EditToolbarApi by bindService(diContainer, EditToolbarApi::class.java, null)
    val model: VideoPublishEditModel by bindService(diContainer, VideoPublishEditModel::class.java, null)
    private val editMusicApi: EditMusicApi? by SceneApiDelegate(this, 12)
    val sceneViewModel: EditPreviewApi2 by viewModel(this, EditPreviewApi2::class.java)
    private val editTitleBarApi: TitlebarApi by bindService(diContainer, TitlebarApi::class.java, null)
    private val mixEditingMaterialApi: MixEditingAssetsApi? by lazyBind(diContainer, MixEditingAssetsApi::class.java, null)
    private val editVolumeV2Api: EditVolumeV2Api? by lazyBind(diContainer, EditVolumeV2Api::class.java, null)

    private var toolbarPanel: StickerListAdapter2? = null
    private var fadeView: FadeView3? = null
    var editPanel: PlaceholderViewFactory? = null

    private var toolItemSource: ToolItemSource? = null
    private val flagValue = FeatureFlags9.flag
    private val itemProviderLazy = if (flagValue < 0) lazy(AwS526S0100000_23_I1(this, 665)) else null
    private val toolbarPanelLazy = if (flagValue < 0) lazy(AwS526S0100000_23_I1(this, 664)) else null
    private val fallbackLazy = if (flagValue < 0) lazy(AFwS144S0000000_23_I1.`get$arr$`(403)) else null

    private fun resolveItemSource(): ItemProvider4 {
        return if (flagValue < 0) {
            itemProviderLazy!!.value as ItemProvider4
        } else {
            val tmp = toolItemSource
            if (tmp != null) return tmp
            val rootView = AwS526S0100000_23_I1(this, 685)
            val created: ToolItemSource = if (isImagePublishFlow()) {
                PreviewToolPanel(this, diContainer, rootView)
            } else {
                VideoToolPanel(this, diContainer, rootView)
            }
            toolItemSource = created
            created
        }
    }

    /**
     * 获取工具栏面板
     */
    fun getToolbarPanel(): StickerListAdapter2 {
        return if (flagValue < 0) {
            toolbarPanelLazy!!.value as StickerListAdapter2
        } else {
            var tmp = toolbarPanel
            if (tmp != null) return tmp
            tmp = StickerListAdapter2(
                this@PhotoEditToolbarScene,
                diContainer,
                ScreenUtils.getScreenWidth(getSceneContext()).toFloat().toInt()
            )
            toolbarPanel = tmp
            tmp
        }
    }

    private fun applyToolbarItems() {
        val panel = getToolbarPanel()
        val source = resolveItemSource()
        val filtered = filterToolItems(source.getItems())
        panel.applyUpdate(buildToolItems(filtered), false, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val context = requireSceneContext()

        val root = FadeView3(context)
        root.id = R.id.r89
        this.fadeView = root
        root.minimumWidth = dp(150).px

        RtlUtils.setPaddingRtl(
            root, null, getToolbarTopOffset(), null,
            startOffset() + gapSize, 21
        )

        val lp = FrameLayout.LayoutParams(-2, -1)
        lp.gravity = 8388613
        fixLayout(root)
        root.layoutParams = lp

        return root
    }

    /**
     * 获取工具栏顶部偏移量
     * 启用新布局时：API 提供的顶部 margin + 12dp，需要时再加状态栏高度
     * 否则：固定高度 + 状态栏高度
     */
    fun getToolbarTopOffset(): Int {
        val layoutConfig = DmConfig.layoutConfig
        val context = requireSceneContext()
        return if (FeatureFlags61.isEnabled() && layoutConfig != null && getSceneContext() != null) {
            var defaultMargin = layoutConfig.resolveMargin(context).topMargin + dp(12).px
            defaultMargin += (if (layoutConfig.usesStatusBar()) ScreenUtils.getStatusBarHeight(
                context
            ) else 0)
            defaultMargin
        } else {
            ToolbarSizes.iconSize + ScreenUtils.getStatusBarHeight(context)
        }
    }

    private var refreshPending = false

    /**
     * 刷新工具栏配置状态
     */
    fun refreshToolbarItems() {
        refreshPending = true
        if (!initialized) {
            initialized = true
            fadeView?.attach(getToolbarPanel())
        }

        applyToolbarItems()

        if (model.isAutoEnhanceEnable) {
            if (EditSessionHolder.session == null && mActivity is HostActivity) {
                EditSessionHolder.session = MusicSyncSession(
                    mActivity!! as HostActivity,
                    model,
                    AwS526S0100000_23_I1(this, 687)
                )
                val srcUserId = ServiceLocator5.get().getAccountService().getCurrentUserID()
                EditSessionHolder.session?.enhanceBlocked = !EditorProPrefs.isCurrentUser(srcUserId)
            }
            val willBlock = EditSessionHolder.session?.enhanceBlocked ?: false
            EditSessionHolder.session?.let {
                it.addListener(AwS97S0110000_23_I1(this, willBlock, 9))
            }
        }

        val mvValue = sceneViewModel.stateLiveData().value
        if (model.isStickPointMode) {
            editToolbarApi.setItemLocked(8, false)
            editToolbarApi.setItemLocked(7, false)
            editToolbarApi.setItemVisible(7, false)
        }

        if (editVolumeV2Api?.isAvailable() != true) {
            editToolbarApi.setItemLocked(7, false)
            editToolbarApi.setItemVisible(7, false)
        }
        if (AdvancedEditChecker.isAdvancedEdit(model)) {
            if (AdvancedEditChecker.isHidden(model)) {
                editToolbarApi.setItemVisible(6, true)
            } else {
                editToolbarApi.setItemVisible(6, false)
            }
        }

        if (AdvancedEditChecker.isAdvancedMode(model) && model.getOrigin() == 2) {
            editToolbarApi.setItemVisible(6, true)
        }

        if (AutoPickHelper2.shouldAutoPick(model, EditOptions.get())) {
            editToolbarApi.setItemVisible(25, false)
        } else {
            editToolbarApi.setItemVisible(25, true)
        }

        val isAutoCutLocked =
            PublishParamsFactory.isAutoCutLocked(model) || AutoCutGate.isGated(mvValue, model)
        if (isAutoCutLocked && !AutoCutCheck.isAutoCutOn(model)) {
            editToolbarApi.setItemLocked(11, false)
            editToolbarApi.setItemChecked(11, true)
        } else if (model.canvasVideoData?.let { CanvasUtils.isCanvas(it) } == true) {
            editToolbarApi.setItemLocked(11, false)
            editToolbarApi.setItemChecked(11, false)
        } else if (PublishParamsFactory.hasVoice(model) && model.getVoiceVolume() > 0.0f || model.hasRecord() || EditModelChecker.isValid(
                model,
                null
            )
        ) {
            editToolbarApi.setItemLocked(11, true)
            editToolbarApi.setItemChecked(11, true)
        } else {
            if (PublishParamsFactory.hasInlineCaption(model) && model.creativeModel.inlineCaptionModel != null) {
                editToolbarApi.setItemLocked(11, true)
                editToolbarApi.setItemChecked(11, true)
            } else {
                editToolbarApi.setItemLocked(11, false)
                if (EditModelUtils.isEmptyAudio(model)) {
                    editToolbarApi.setItemChecked(11, false)
                }
            }
        }

        if (model.isCurrentAutoCutMode) {
            editToolbarApi.setItemVisible(26, false)
            editToolbarApi.setItemEnabled(26, false)
        } else {
            editToolbarApi.setItemVisible(26, true)
        }

        var showAddMusic = false
        if (!model.isDuet() && model.mMusicPath != null && !model.isStickPointMode) {
            showAddMusic = true
        }

        val avMusic = extractAVMusic(model.creativeModel.musicBuzModel)
        if (model.isMvThemeVideoType && avMusic != null) {
            val mvData = model.mvCreateVideoData
            if (!CollectionEmptyChecker.isEmpty(mvData?.musicIds)) {
                val musicIds = model.mvCreateVideoData?.musicIds ?: emptyList()
                if (musicIds.contains(avMusic.getMusicId())) {
                    showAddMusic = false
                }
            }
        }

        if (AutoCutFeatureFlags3.isEnabled()) {
            editMusicApi?.setVisible(showAddMusic)
        } else {
            editToolbarApi.setItemVisible(8, showAddMusic)
            sceneViewModel.stateLiveData().observe(
                ContextFactory.lifecycleOf(this@PhotoEditToolbarScene),
                AObserverS211S0100000_23_I1(this, 191)
            )
        }

        if (EditModelUtils.isPhotoMode(model) || EditModelUtils.isEmptyAudio(model)) {
            editToolbarApi.setItemVisible(8, false)
            editToolbarApi.setItemLocked(8, false)
        }

        val audioEnhanceParam = model.getAudioEnhanceParam()
        if (AudioEnhanceVisibleConfig.isAudioEnhanceVisible() && audioEnhanceParam != null && AudioEnhanceRules.check(audioEnhanceParam, model)) {
            editToolbarApi.setItemChecked(14, true)
            editToolbarApi.setItemEnabled(
                14,
                model.getAudioEnhanceParam()?.let { AudioEnhanceChecker.isOn(it) } ?: false
            )
        } else {
            editToolbarApi.setItemChecked(14, false)
        }

        if (editToolbarApi.getItemVisibleLiveData(20)?.value == false) {
            editToolbarApi.setItemVisible(20, false)
        } else {
            editToolbarApi.setItemVisible(20, true)
        }

        if ((PublishParamsFactory.isAutoCutLocked(model) || AutoCutGate.isGated(
                mvValue,
                model
            )) && !AutoCutCheck.isAutoCutOn(model)
        ) {
            editToolbarApi.setItemVisible(20, false)
        }

        if (EditOriginHelper.isTemplate(model) || CreativeModelMapper2.isCreative(model)) {
            val isClosed = model.isCurrentAutoCutMode
            Logger11.log("PhotoEditToolbarScene -> useTemplate = $isClosed")
            editToolbarApi.setItemLocked(15, !isClosed)
            if (EditOriginHelper.isTemplate(model)) {
                editToolbarApi.setItemEnabled(21, isClosed)
            }
        }

        if (FlagGate.isEnabled() && editToolbarApi.getHideItemLiveData(1800)?.value == false) {
            editToolbarApi.setItemChecked(1800, false)
        }

        if (!AdvancedEditChecker.isAdvancedMode(model)) {
            EditEventReporter.report(-1, "voice")
        } else {
            EditEventReporter.report(EditEventReporter.modeVoice, "voice")
        }

        if (CanvasUtils.hasCanvasGesture(model.canvasVideoData) &&
            !CanvasUtils.isCanvasEdited(model.canvasVideoData) &&
            !EditModelUtils.isSingleClip(model) &&
            model.creativeModel.aiCreateModel == null
        ) {
            EditEventReporter.report(EditEventReporter.modeGesture, "canvas_gesture")
        }
        if (EditModelUtils.isAutoCutEnabled(model) && PublishParamsFactory.isCutOptimized(model)) {
            EditEventReporter.report(EditEventReporter.modeCut, "cut_optimized")
        }
    }

    // 是否是图片发布流程
    fun isImagePublishFlow(): Boolean {
        if (!EditModelUtils.isImageFlow(model)) return false

        return if (model.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            true
        } else {
            model.isFromRestoreRecover && diContainer.resolveOrNull(null, RecoverState::class.java) == null
        }
    }

    private var initialized = false

    override fun onDestroyView() {
        super.onDestroyView()

        val publishService = ServiceLocator5.get().getPublishService()
        publishService.unregister(this.getLifecycle())

        val view = fadeView
        if (view != null) {
            val anim = view.animator
            anim?.cancel()
        }
    }

    override fun onResume() {
        super.onResume()
        if (!initialized) return
        if (isImagePublishFlow()) {
            val source = PreviewToolPanel(this, diContainer, AwS526S0100000_23_I1(this, 672))
            val filtered = filterToolItems(source.getItems())
            val panel = getToolbarPanel()
            panel.applyUpdate(buildToolItems(filtered), false, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        fadeView?.let { view ->
            val listener = UnusedStateHolderB()
            if (!view.listeners.contains(listener)) {
                view.listeners.add(listener)
            }
        }

        gestureService.addInteractItem(GestureInteractItem(0, TapConfirmGestureListener()))

        editToolbarApi.getPairLiveData().observe(
            ContextFactory.lifecycleOf(this),
            AObjectS235S0100000_23_I1(this, 210)
        )
        editToolbarApi.getCoverVisibleLiveData().observe(this, AObserverS211S0100000_23_I1(this, 178))
        editToolbarApi.getIconVisibleLiveData().observe(this, AObserverS211S0100000_23_I1(this, 181))
        editToolbarApi.getRefreshLiveData().observe(this, AObserverS211S0100000_23_I1(this, 183))
        editTitleBarApi.observeProgress(this, AwS557S0100000_23_I1(this, 561))
        editToolbarApi.observeEditState(this, AwS557S0100000_23_I1(this, 563))
        sceneViewModel.valueLiveData().observe(this, AObserverS211S0100000_23_I1(this, 185))
        editToolbarApi.observeItemClick(this, AwS557S0100000_23_I1(this, 568))
        editToolbarApi.observeItemText(this, AwS557S0100000_23_I1(this, 572))
        editToolbarApi.observeItemSize(this, AwS557S0100000_23_I1(this, 534))
        editToolbarApi.observeItemState(this, AwS557S0100000_23_I1(this, 541))
        editToolbarApi.observeToolbarItem(this, AwS557S0100000_23_I1(this, 543))

        editMusicApi?.getSelectedMusic()?.observe(this, AObjectS235S0100000_23_I1(this, 209))
        sceneViewModel.stateLiveData().value?.extractEditor()?.editor?.let { editor ->
            NleEditorBridge.bind(
                editor,
                "PhotoEditToolbarScene#initObserver",
                this@PhotoEditToolbarScene,
                EditorRefreshCallback(this)
            )
        }

        ToolItem.trackedIds.forEach { itemId ->
            val id = itemId.toInt()
            editToolbarApi.getHideItemLiveData(id)?.observe(
                this, AObserverS91S0101000_23_I1(this, id, 3)
            )
            editToolbarApi.getItemImageLiveData(id)?.observe(
                this, AObserverS91S0101000_23_I1(this, id, 4)
            )
            editToolbarApi.getItemVisibleLiveData(id)?.observe(
                this, AObserverS91S0101000_23_I1(this, id, 5)
            )
            editToolbarApi.getItemPromoteLiveData(id)?.observe(
                this, AObserverS91S0101000_23_I1(this, id, 6)
            )
            editToolbarApi.getItemEnabledLiveData(id)?.observe(
                this, AObserverS91S0101000_23_I1(this, id, 7)
            )
        }

        ServiceManager.get()
            .getService(IVideoLengthChecker::class.java)
            .bind(this, model, sceneViewModel)

        editToolbarApi.observeLivePhotoHolder(this, AwS557S0100000_23_I1(this, 550))

        if (!FeatureFlags5.enabled
            && !EditModelUtils.isPhotoMode(model)
            && !model.creativeModel.editModel.isFromEditAutoCut
            && !model.isPhotoSwap
        ) return
        refreshToolbarItems()
    }

    /**
     * 过滤工具栏项目
     * 多图时去掉 id 21，单图时去掉 8213、8207、8194、8212
     */
    fun filterToolItems(items: List<ToolItem>): List<ToolItem> {
        val images = model.imageAlbumData?.imageList
        val imageCount = images?.size ?: 0
        return if (EditModelUtils.hasMultiImage(model)) {
            val result = ArrayList<ToolItem>()
            if (imageCount > 1) {
                for (item in items) {
                    // excluded id: 21
                    if (item.id != 21) {
                        result.add(item)
                    }
                }
            } else {
                for (item in items) {
                    if (!listOf(8213, 8207, 8194, 8212).contains(item.id)) {
                        result.add(item)
                    }
                }
            }
            result
        } else {
            items
        }
    }

    /**
     * 构建工具项
     * 去掉 id 24 的项，再结合各项的 LiveData 状态生成工具栏条目
     */
    private fun buildToolItems(items: List<ToolItem>): ArrayList<StickerConfig2> {
        val filtered = ArrayList<ToolItem>()
        for (item in items) {
            if (item.id != 24) {
                filtered.add(item)
            }
        }
        val mapped = ArrayList<StickerConfig2>(filtered.size)
        for (item in filtered) {
            val promote =
                editToolbarApi.getItemPromoteLiveData(item.id)?.value ?: true
            val visible =
                editToolbarApi.getItemVisibleLiveData(item.id)?.value ?: true
            val enabled =
                editToolbarApi.getItemEnabledLiveData(item.id)?.value ?: item.defaultChecked
            val flags = ToolbarFlags(promote, enabled, visible)
            mapped.add(
                ToolbarItemResolver.createToolbarItem(item, model, true, flags)
            )
        }
        return mapped
    }
}
