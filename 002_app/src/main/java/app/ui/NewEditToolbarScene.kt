/*
 * Builds the vertical edit toolbar for the editing screen and keeps its items in step with the
 * edit model and the editor session. onCreateView creates the ToolbarView, and an item provider
 * chosen from the model supplies the items. initTitleBar filters those items, submits them to the
 * list adapter, then sets each item id's visibility, enabled, selected and available state through
 * EditToolbarApi. onActivityCreated subscribes to many LiveData and API events, and each one
 * reruns initTitleBar or updateAiLivePhotoToolbar, so the toolbar state is recomputed from scratch
 * on every change. The lateinit toolbarView must be assigned in onCreateView before
 * onActivityCreated or any tip method touches it.
 */
package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import autoenhance.AutoEnhanceManager
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.EditModelChecks
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import enhance.AutoEnhanceController
import kotlinx.coroutines.launch
import layout.ToolbarLayoutProvider
import toolbar.ToolbarView
import kotlin.math.roundToInt

/**
 * Scene that owns the toolbar view, its adapter and tip manager. Every API is resolved lazily from
 * diContainer on first access, so a required API that is not registered fails only at that point.
 */
class NewEditToolbarScene constructor(override val diContainer: DiContainer) : BaseEditScene(), SceneJediView,
    DiContainerOwner {
    /**
     * Optional APIs resolve to null when absent, and every use of them handles the null case.
     */
    private val editorProApi: EditorProApi? by DiDelegates.optional(diContainer, EditorProApi::class.java, null)
    private val editGuideCenter: ImageEditGuideCenterApi? by DiDelegates.optional(
        diContainer, ImageEditGuideCenterApi::class.java, null
    )
    private val gestureService: IGestureService by DiDelegates.required(diContainer, IGestureService::class.java, null)
    private val editToolbarApi: EditToolbarApi by DiDelegates.required(diContainer, EditToolbarApi::class.java, null)
    private val model: VideoPublishEditModel by DiDelegates.required(
        diContainer, VideoPublishEditModel::class.java, null
    )
    private val viewModel: EditViewModel by SceneViewModels.lazyViewModel(this, EditViewModel::class.java)
    private val editMusicApi: EditMusicApi? by DiDelegates.optional(diContainer, EditMusicApi::class.java, null)
    private val editAdapterApi: EditAdapterApi? by DiDelegates.optional(diContainer, EditAdapterApi::class.java, null)
    private val imageEditPreviewApi: ImageEditPreviewApi? by DiDelegates.optional(
        diContainer, ImageEditPreviewApi::class.java, null
    )
    private val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.optional(diContainer, AILivePhotoApi::class.java, null)
    private val templateAutoCutAIApi: TemplateAutoCutAIApi? by DiDelegates.optional(
        diContainer, TemplateAutoCutAIApi::class.java, null
    )
    private val editAutoCutApi: EditAutoCutApi? by DiDelegates.optional(diContainer, EditAutoCutApi::class.java, null)

    /**
     * Selects how the provider and adapter are created: below zero they come from Kotlin lazy
     * delegates, otherwise from nullable holders filled on first access.
     */
    val sceneMode = ToolbarInitMode.VALUE
    private val reportedKeys = mutableSetOf<String>()

    /**
     * Assigned in onCreateView_2 on both branches; any access before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbarView: ToolbarView
    /**
     * Only replaced in showLivePhotoPreviewTimer, which cancels the previous timer before creating
     * a new one.
     */
    private var countDownTimer: LivePhotoPreviewTimer? = null
    /**
     * Set once by the first initTitleBar call; it separates the one-time adapter attach and
     * observer setup from later item resubmissions, and it also gates showLivePhotoPreviewTimer.
     */
    private var isToolbarInit = false
    /**
     * Set by initTitleBar; onResume swaps in the image publish items only after this is true.
     */
    private var isTitleBarInitialized = false

    // sceneMode < 0 时用 lazy 延迟初始化
    private val toolbarStrategyLazy = if (sceneMode < 0) lazy { createToolbarStrategy() } else null
    private val toolbarListAdapterLazy = if (sceneMode < 0) lazy { ToolbarListAdapter(this, diContainer) } else null
    private var toolbarListAdapterHolder: ToolbarListAdapter? = null
    /**
     * Both paths create a single adapter per scene. The lazy path is synchronized by Kotlin's
     * default lazy mode; the holder path is not, so it relies on being read from one thread.
     */
    private val toolbarListAdapter: ToolbarListAdapter
        get() {
            if (sceneMode < 0) {
                return toolbarListAdapterLazy!!.value
            }
            return toolbarListAdapterHolder ?: ToolbarListAdapter(this, diContainer).also {
                toolbarListAdapterHolder = it
            }
        }
    /**
     * Created on first use because requireSceneContext() needs the scene to be attached.
     */
    private val toolbarPromoterLazy = lazy { ToolbarTipManager(requireSceneContext()) }
    private val tipManager: ToolbarTipManager get() = toolbarPromoterLazy.value
    private var itemProviderHolder: ToolbarItemProvider? = null
    /**
     * Picked once per scene by createToolbarStrategy; later changes to the model do not swap the
     * provider.
     */
    private val itemProvider: ToolbarItemProvider
        get() {
            if (sceneMode < 0) {
                return toolbarStrategyLazy!!.value
            }
            return itemProviderHolder ?: createToolbarStrategy().also { itemProviderHolder = it }
        }

    /**
     * Filled when MixEditingApi becomes available in the registry; it is only stored here.
     */
    private var pendingRequest: MixEditingApi? = null

    override val receiver: JediReceiver get() = this
    override val receiverHolder: JediReceiverHolder<JediSubscriber> get() = this
    override val lifecycleOwner: LifecycleOwner get() = this
    override val lifecycleOwnerHolder: JediLifecycleOwnerHolder get() = this
    override val uniqueOnlyGlobal: Boolean get() = true

    /**
     * Returns true only when the photo template switch is on, the model is not mix editing and not
     * unsupported, and the per-user Keva flag is still false. The repo name is the prefix plus the
     * current user id, so each account has its own once-only state.
     */
    fun shouldShowPhotoTemplateGuide(): Boolean {
        if (!PhotoTemplateSwitch.isEnabled(model, false)) {
            return false
        }
        if (MixEditingUtils.isMixEditing(model)) {
            return false
        }
        if (ImageTemplateUtils.isUnsupported(model)) {
            return false
        }
        return !Keva.getRepo("keva_repo_photo_template" + AVServices.get().getAccountService().getCurrentUserID())
            .getBoolean("keva_repo_photo_template", false)
    }

    /**
     * The order of the checks sets precedence. For example, a simplified-toolbar model that is
     * also in image mode gets SimpleToolbarProvider, and a non-full, non-template model gets
     * DefaultToolbarProvider. Only a model that needs the full toolbar or is in template mode
     * falls through to TemplateToolbarProvider.
     */
    private fun createToolbarStrategy(): ToolbarItemProvider {
        val modelProvider = { model }
        if (EditModelChecks.isSimplifiedToolbar(model)) {
            return SimpleToolbarProvider(this, diContainer, modelProvider)
        }
        if (EditModelTypes.isImageMode(model) && ImageToolbarSwitch.isEnabled()) {
            return ImageToolbarProvider()
        }
        if (!ToolbarStrategySelector.useFullToolbar(model) && !EditModelTypes.isTemplateMode(model)) {
            return DefaultToolbarProvider(this, diContainer, modelProvider)
        }
        return TemplateToolbarProvider(this, diContainer, modelProvider)
    }

    /**
     * Builds the toolbar root. Both branches set toolbarView before returning, and both use a
     * vertical LinearLayout at least 150dp wide, pinned to the end edge of a FrameLayout parent.
     */
    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val isPhotoPublishEdit = model.isPhotoSwap()
        val minWidth = 150
        // Photo swap layout: the height is a fixed screen-derived pixel value rather than
        // MATCH_PARENT, and the status bar inset is applied as top margin, so items are centred
        // vertically below the status bar.
        if (isPhotoPublishEdit) {
            val view = ToolbarView(requireSceneContext())
            toolbarView = view
            view.minimumWidth = DimenUtils.dp(minWidth).roundToInt()
            view.orientation = LinearLayout.VERTICAL
            val statusBarHeight = InsetUtils.topInset(LayoutHelper.statusBarInsets(view.context))
            val screenHeight = ScreenUtils.getScreenWidth(view.context)
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, screenHeight)
            params.gravity = Gravity.END
            params.topMargin = statusBarHeight
            LayoutHelper.applyLayoutParams(view, params)
            view.gravity = Gravity.CENTER_VERTICAL
            return view
        }
        val view = ToolbarView(requireSceneContext())
        toolbarView = view
        view.minimumWidth = DimenUtils.dp(minWidth).roundToInt()
        // The bottom padding is larger in template mode: 200dp versus 100dp. With a density of 3,
        // that is 600px or 300px.
        ViewPaddingExt.setPadding(
            view,
            top = getToolbarTopOffset(),
            bottom = DimenUtils.dp(if (EditModelTypes.isTemplateMode(model)) 200 else 100).roundToInt(),
        )
        view.orientation = LinearLayout.VERTICAL
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        params.gravity = Gravity.END
        LayoutHelper.applyLayoutParams(view, params)
        // 设置最大高度，避免工具栏超出屏幕
        view.setMaxHeight(
            ScreenUtils.getFullScreenHeight(requireSceneContext())
                - ScreenUtils.getNavigationBarHeight(requireSceneContext())
                - view.paddingTop
                - view.paddingBottom
        )
        return view
    }

    /**
     * Delegates to onCreateView_2, which is where toolbarView gets assigned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View {
        return onCreateView_2(inflater, container, savedInstanceState)
    }

    /**
     * In adaptive layout with a config, the offset is the config top margin plus 12dp, plus the
     * status bar height when the config says it includes it. For example, 40px + 36px (12dp at
     * density 3) + 72px gives 148px. Otherwise it is the default margin plus the status bar
     * height.
     */
    private fun getToolbarTopOffset(): Int {
        val layoutConfig = ToolbarLayoutProvider.config
        val context = requireSceneContext()
        if (ToolbarLayoutSwitch.isAdaptiveLayout() && layoutConfig != null && getSceneContext() != null) {
            return layoutConfig.layoutParams(context).topMargin + DimenUtils.dp(12).roundToInt() +
                (if (layoutConfig.includesStatusBar()) ScreenUtils.getStatusBarHeight(context) else 0)
        }
        return ToolbarDimens.DEFAULT_TOP_MARGIN + ScreenUtils.getStatusBarHeight(context)
    }

    /**
     * Returns true in music sync mode. Otherwise the main track's "ep_stick_point_switch" extra
     * must equal the string "true"; a null session, editor or track yields null here, so the
     * result is false.
     */
    fun isStickPointEnabled(): Boolean {
        if (!model.getEditMusicSyncMode()) {
            val extra = viewModel.editorSession().value
                ?.let { EditorSessions.editorWrapper(it) }
                ?.editor?.getModel()?.getMainTrack()?.getExtra("ep_stick_point_switch")
            if ("true" != extra) {
                return false
            }
        }
        return true
    }

    /**
     * Collects the slots of every track in the session's model. With no session the list is empty
     * and the result is false. Only media slots whose "is_from_template" extra is not "true"
     * count.
     */
    fun hasNonTemplateSlots(): Boolean {
        val slots = viewModel.editorSession().value
            ?.let { EditorSessions.nleModel(it) }
            ?.getTracks()
            ?.flatMap { it.getSlots() }
            ?: emptyList()
        return slots.any { NleSlotUtils.isMediaSlot(it) && it.getExtra("is_from_template") != "true" }
    }

    /**
     * Central refresh, re-entered from many observers. On the first call it attaches the adapter
     * and registers one-time observers; on every call it resubmits the filtered items and
     * recomputes per-id state.
     */
    fun initTitleBar() {
        EditLog.i(LogScope.EDIT, "EditTitleBarScene", "initTitleBar")
        isTitleBarInitialized = true
        EditLog.i(LogScope.EDIT, "EditTitleBarScene", "buildToolbarListView isToolbarInit: $isToolbarInit")
        // Item id 24 is removed after filterItems on both paths. Each item's initial state is read
        // from EditToolbarApi in toItemStatus.
        if (isToolbarInit) {
            toolbarListAdapter.submitItems(
                filterItems(itemProvider.provideItems())
                    .filter { it.id != 24 }
                    .map { item -> item.toItemStatus() },
                false,
                null,
            )
        } else {
            isToolbarInit = true
            // The adapter is attached once, and setupShowImageAlbumGuide is passed as the view's
            // completion callback.
            toolbarView.setAdapter(toolbarListAdapter) { setupShowImageAlbumGuide() }
            toolbarListAdapter.submitItems(
                filterItems(itemProvider.provideItems())
                    .filter { it.id != 24 }
                    .map { item -> item.toItemStatus() },
                false,
                null,
            )
            // These observers sit in the first-call branch, so they are registered only once per
            // scene even though initTitleBar runs many times.
            if (!AVServices.get().getAccountService().isRestricted()) {
                if (!AutoEnhanceManager.isRestricted(model)) {
                    viewModel.previewReady().observe(this) { setupShowImageAlbumGuide() }
                }
            }
            if (EffectEntranceSwitch.isEnabled() && !EditModelTypes.isImageAlbum(model) &&
                !EffectEntranceBlock.isBlocked()
            ) {
                viewModel.previewReady().observe(this) { updateAiLivePhotoToolbar() }
            }
            // 添加用不用新的toolbar样式
            val useNewToolTip: Boolean
            val tipText: String
            // The tip choice depends only on the first DM group chat sticker model. An empty list
            // selects the other text, and in that case no tip is shown, because showTip only runs
            // when useNewToolTip is true.
            if (model.creativeModel.stickerModel.dmGroupChatStickerModel.isNotEmpty() &&
                model.creativeModel.stickerModel.dmGroupChatStickerModel.first().getUseNewToolTip()
            ) {
                useNewToolTip = true
                tipText = getString(2131839876)
            } else {
                useNewToolTip = false
                tipText = getString(2131846869)
            }
            val showTip = { tipManager.showText(tipText) }
            lifecycleScope.launch(EditDispatchers.DEFAULT) {
                if (useNewToolTip) {
                    showTip()
                }
            }
        }

        // The controller is stored in the shared AutoEnhanceManager and is created once, only when
        // the host activity is an EditHostActivity. Its callback reruns initTitleBar.
        if (model.isAutoEnhanceEnable()) {
            if (AutoEnhanceManager.controller == null) {
                val activity = mActivity
                if (activity is EditHostActivity) {
                    AutoEnhanceManager.controller = AutoEnhanceController(activity, model) { initTitleBar() }
                    val currentUserID = AVServices.get().getAccountService().getCurrentUserID()
                    // Default selection is on only while no choice is recorded for the current
                    // user.
                    AutoEnhanceManager.controller?.defaultSelected = !AutoEnhancePrefs.hasUserChoice(currentUserID)
                }
            }
            // Read before load so the callback highlights with the value in place when load was
            // called. Without a controller this is false and load is skipped.
            val defaultSelected = AutoEnhanceManager.controller?.defaultSelected ?: false
            AutoEnhanceManager.controller?.load { setItemHighlighted(it, defaultSelected) }
        }

        // Read once per call; it may be null, and the template checks below receive it as is.
        val session = viewModel.editorSession().value
        // Stick point mode hides items 8 and 7 and disables 7.
        if (model.isStickPointMode()) {
            editToolbarApi.setItemVisible(8, false)
            editToolbarApi.setItemVisible(7, false)
            editToolbarApi.setItemEnabled(7, false)
        }

        // Item 7 is also hidden and disabled when the music API is not registered or lacks beat
        // detection.
        val musicApi = diContainer.get(ApiRegistry::class.java, null).find(EditMusicApi::class.java)
        if (musicApi == null || !musicApi.supportsBeatDetection()) {
            editToolbarApi.setItemVisible(7, false)
            editToolbarApi.setItemEnabled(7, false)
        }

        // Item 6 follows the additional-edit flag, but only when the model supports additional
        // edit; otherwise its current state is left as is.
        if (EditFeatureChecks.supportsAdditionalEdit(model)) {
            if (EditFeatureChecks.isAdditionalEditEnabled(model)) {
                editToolbarApi.setItemEnabled(6, true)
            } else {
                editToolbarApi.setItemEnabled(6, false)
            }
        }

        // Voice edit mode with origin 2 enables item 6 even when the check above disabled it,
        // because this runs later.
        if (EditFeatureChecks.isVoiceEditMode(model) && model.getOrigin() == 2) {
            editToolbarApi.setItemEnabled(6, true)
        }

        if (PhotoModeEntry.isEnabled(model, PhotoModeConfig.get())) {
            editToolbarApi.setItemEnabled(25, true)
        } else {
            editToolbarApi.setItemEnabled(25, true)
        }

        // Item 11 decision. If dubbing is locked or hidden, or voiceover is unsupported or this is
        // a karaoke template (and not forced), the item is hidden but kept available. Otherwise a
        // photo canvas hides it and makes it unavailable. An existing voice volume, recording or
        // inline caption shows it. Anything else hides it.
        if (!EditModelTypes.isDubbingLocked(model) && !EditModelTypes.isDubbingHidden(model)) {
            if (!EditModelChecks.isVoiceoverUnsupported(model) && !TemplateChecks.isKaraokeTemplate(session, model) ||
                VoiceoverOverride.isForced(model)
            ) {
                val canvasVideoData = model.getCanvasVideoData()
                if (canvasVideoData != null && CanvasUtils.isPhotoCanvas(canvasVideoData)) {
                    editToolbarApi.setItemVisible(11, false)
                    editToolbarApi.setItemAvailable(11, false)
                } else if (EditModelChecks.isVoiceVolumeApplicable(model) && model.getVoiceVolume() > 0f ||
                    model.hasRecord() || RecordingUtils.hasVoiceRecord(model, null)
                ) {
                    editToolbarApi.setItemVisible(11, true)
                    editToolbarApi.setItemAvailable(11, true)
                } else if (EditModelChecks.supportsInlineCaption(model) &&
                    model.creativeModel.inlineCaptionModel != null
                ) {
                    editToolbarApi.setItemVisible(11, true)
                    editToolbarApi.setItemAvailable(11, true)
                } else {
                    editToolbarApi.setItemVisible(11, false)
                    // Only photo carousels also mark it unavailable here; other models keep their
                    // previous availability.
                    if (EditModelTypes.isPhotoCarousel(model)) {
                        editToolbarApi.setItemAvailable(11, false)
                    }
                }
            } else {
                editToolbarApi.setItemVisible(11, false)
                editToolbarApi.setItemAvailable(11, true)
            }
        } else {
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemAvailable(11, true)
        }
        // In auto-cut mode item 26 is disabled and deselected; otherwise it is only re-enabled and
        // keeps its selection.
        if (model.isCurrentAutoCutMode()) {
            editToolbarApi.setItemEnabled(26, false)
            editToolbarApi.setItemSelected(26, false)
        } else {
            editToolbarApi.setItemEnabled(26, true)
        }
        if (UploadMusicSwitch.isEnabled()) {
            // The relaxed variant skips the upload-blocked check. Both variants need a non-duet
            // model with a music path that is not in stick point mode.
            var enableUpload = if (MusicUploadExperiment.isRelaxed()) {
                !model.isDuet() && model.getMMusicPath() != null && !model.isStickPointMode()
            } else {
                !model.isDuet() && model.getMMusicPath() != null && !model.isStickPointMode() &&
                    !EditModelTypes.isMusicUploadBlocked(model)
            }
            // MV模板不支持上传音乐
            val music = extractAVMusic(model.creativeModel.musicBuzModel)
            // MV theme videos whose current music id appears in the template's music id list
            // cannot upload. An empty or missing list leaves enableUpload unchanged.
            if (model.isMvThemeVideoType() && music != null) {
                if (!ListUtils.isNullOrEmpty(model.getMvCreateVideoData()?.musicIds)) {
                    val musicIds = model.getMvCreateVideoData()?.musicIds ?: emptyList()
                    if (musicIds.contains(music.getMusicId())) {
                        enableUpload = false
                    }
                }
            }
            // When APIs are deferred, or in lite mode, the value is applied once UploadMusicApi
            // registers. In the remaining case it is applied only if the API already exists, and
            // skipped if it does not.
            if (SceneLoadConfig.from(diContainer).deferApis) {
                diContainer.get(ApiRegistry::class.java, null).whenAvailable(UploadMusicApi::class.java) {
                    it.setUploadEnabled(enableUpload)
                }
            } else if (!EditSceneMode.isLiteMode(model)) {
                diContainer.getOrNull(null, UploadMusicApi::class.java)?.setUploadEnabled(enableUpload)
            } else {
                diContainer.get(ApiRegistry::class.java, null).whenAvailable(UploadMusicApi::class.java) {
                    it.setUploadEnabled(enableUpload)
                }
            }
        } else {
            // With the switch off, upload is disabled now and again on every editor session
            // change, so an UploadMusicApi created later is also turned off.
            val handleUploadMusic = {
                diContainer.getOrNull(null, UploadMusicApi::class.java)?.setUploadEnabled(false)
            }
            handleUploadMusic()
            viewModel.editorSession().observe(SceneLifecycles.viewLifecycleOwner(this)) {
                handleUploadMusic()
            }
        }

        val uploadMusicEnabled = UploadMusicSwitch.isEnabled()
        // Image albums and photo carousels hide and disable item 8 when music upload is on.
        if ((EditModelTypes.isImageAlbum(model) || EditModelTypes.isPhotoCarousel(model)) && uploadMusicEnabled) {
            editToolbarApi.setItemEnabled(8, false)
            editToolbarApi.setItemVisible(8, false)
        }

        if (EditModelTypes.isImageAlbum(model)) {
            val imageList = model.getImageAlbumData()?.getImageList()
            // The live photo preview timer is only set up for a single-image album, using that
            // image's live info mode; a null mode makes the call return early.
            if (imageList != null && imageList.size == 1) {
                val livePhotoPreviewMode = model.getImageAlbumData()?.getImageList()
                    ?.getOrNull(0)?.getSrcLiveInfo()?.getLivePhotoPreviewMode()
                showLivePhotoPreviewTimer(livePhotoPreviewMode)
            }
        }

        // Item 14 is available only when the switch is on and the model's enhance parameter is
        // applicable. Its selection mirrors whether the parameter is on, and a missing parameter
        // means not selected.
        if (AudioEnhanceSwitch.isEnabled() &&
            model.getAudioEnhanceParam()?.let { AudioEnhanceRules.isApplicable(it, model) } == true
        ) {
            editToolbarApi.setItemAvailable(14, true)
            editToolbarApi.setItemSelected(
                14,
                model.getAudioEnhanceParam()?.let { AudioEnhanceParams.isOn(it) } ?: false,
            )
        } else {
            editToolbarApi.setItemAvailable(14, false)
        }

        if (false == editToolbarApi.itemEnabled(20)?.value) {
            editToolbarApi.setItemEnabled(20, false)
        } else {
            editToolbarApi.setItemEnabled(20, true)
        }

        // Any of these template or voiceover conditions disables item 20, overriding the value
        // written just above.
        if (EditModelChecks.isVoiceoverUnsupported(model) || TemplateChecks.isKaraokeTemplate(session, model) ||
            EditModelTypes.isDubbingLocked(model) || TemplateChecks.isDuetTemplate(session, model) ||
            EditModelTypes.isDubbingHidden(model) || TemplateChecks.isStitchTemplate(session, model)
        ) {
            editToolbarApi.setItemEnabled(20, false)
        }

        // For auto-cut videos, item 2 is selected exactly when the session holds media slots that
        // did not come from the template.
        if (AutoCutChecks.isAutoCutVideo(session, model)) {
            if (hasNonTemplateSlots()) {
                editToolbarApi.setItemSelected(2, true)
            } else {
                editToolbarApi.setItemSelected(2, false)
            }
        }

        if (editToolbarApi.itemAvailable(1105)?.value == false) {
            editToolbarApi.setItemAvailable(1105, false)
        }
        if (AiLiveEntrySwitch.isEnabled()) {
            if (editToolbarApi.itemAvailable(1800)?.value == false) {
                editToolbarApi.setItemAvailable(1800, false)
            }
        }

        // Applies only to template edits, mix sources and auto-cut sources. The AB flag picks
        // between the newer rule (template, or an auto-cut whose source is not mix editing) and
        // the older rule.
        if (TemplateEditRules.isTemplateEdit(model) || MixEditSource.isFromMix(model) ||
            AutoCutSource.isAutoCut(model)
        ) {
            val useTemplate = if (ABSettings.get().getBoolean(
                    31744, "tiktok_edit_toolbar_mixediting_autocut_selected_fix_enable", true, true
                )
            ) {
                val isTemplate = TemplateChecks.isTemplateVideo(session, model) ||
                    AutoCutChecks.isMixTemplate(model, null, session)
                val isNonMixAutoCut = model.isCurrentAutoCutMode() &&
                    model.creativeModel.autoCutModel.curSource != AutoCutSourceType.MIX_EDITING.ordinal
                isTemplate || isNonMixAutoCut
            } else {
                model.isCurrentAutoCutMode() || AutoCutChecks.isAutoCutTemplate(session, model) ||
                    AutoCutChecks.isMixTemplate(model, null, session)
            }
            EditLog.d("NewEditToolbarScene -> useTemplate = $useTemplate")
            // Item 15 is hidden when an AI caption, a meme sound parameter and the meme switch are
            // all present. It is also hidden when useTemplate holds but template edit is not
            // allowed.
            val showTemplateItem = (!model.creativeModel.stickerModel.isAiCaptionAdded ||
                model.creativeModel.stickerModel.memeSoundMusicParam == null || !MemeSoundSwitch.isEnabled()) &&
                (!useTemplate || TemplateChecks.allowsTemplateEdit(model))
            editToolbarApi.setItemVisible(15, showTemplateItem)
            // Item 21 is selected for stick point templates, or for template results without stick
            // point, unless it is locked. A locked item keeps its previous selection.
            if (TemplateChecks.isStickPointTemplate(model) || useTemplate && !isStickPointEnabled()) {
                if (!StickPointItem.isLocked(model)) {
                    editToolbarApi.setItemSelected(21, true)
                }
            } else {
                editToolbarApi.setItemSelected(21, false)
            }
        }

        // In text edit mode, item 23 is usable only when the model has a text sticker.
        if (EditModelTypes.isTextEditMode(model)) {
            editToolbarApi.setItemEnabled(23, model.hasTextSticker())
        }

        // PUGC image-to-video frame templates hide item 15 and hide and disable item 11,
        // overriding the earlier decisions because this runs later.
        if (model.creativeModel.pugcTemplateData.featureCodes.contains(PugcFeatureCode.UGC_I2V_FRAME.getValue())) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemEnabled(11, false)
        }
        // Applies the AI live photo overrides last so they win over the general rules above.
        updateAiLivePhotoToolbar()
        // Voice red dot uses id -1 outside voice edit mode and the voice id inside it.
        if (!EditFeatureChecks.isVoiceEditMode(model)) {
            ToolbarRedDot.register(-1, "voice")
        } else {
            ToolbarRedDot.register(ToolbarRedDot.VOICE_ID, "voice")
        }
        // The canvas gesture red dot requires a canvas whose gestures are enabled, no blocking
        // flag, and no AI create model.
        if (CanvasUtils.isCanvas(model.getCanvasVideoData()) &&
            !CanvasUtils.isGestureDisabled(model.getCanvasVideoData()) &&
            !EditModelTypes.isCanvasGestureBlocked(model) && model.creativeModel.aiCreateModel == null
        ) {
            ToolbarRedDot.register(ToolbarRedDot.CANVAS_GESTURE_ID, "canvas_gesture")
        }
        if (EditModelTypes.isCutSupported(model) && EditModelChecks.supportsOptimizedCut(model)) {
            ToolbarRedDot.register(ToolbarRedDot.CUT_ID, "cut_optimized")
        }
    }

    /**
     * Without a guide center, the tip is shown directly unless the guide center config is on and
     * the photo template guide config is off. With a guide center, the same check and tip are
     * passed as lambdas for the center to schedule.
     */
    fun setupShowImageAlbumGuide() {
        val guideCenter = editGuideCenter
        if (guideCenter == null) {
            if (GuideCenterConfig.isEnabled() && !PhotoTemplateGuideConfig.isEnabled()) {
                return
            }
            if (shouldShowPhotoTemplateGuide()) {
                showPhotoTemplateTip()
            }
            return
        }
        guideCenter.requestGuide(
            "image_album_image_template_guide",
            GuideScene.IMAGE_TEMPLATE,
            GuideType.NEW_FEATURE,
            GuideFrequency.EVERY_TIME,
            null,
            { shouldShowPhotoTemplateGuide() },
            { showPhotoTemplateTip() },
        )
    }

    /**
     * Uses the same per-user repo and key that shouldShowPhotoTemplateGuide reads, so the tip and
     * the guide check share one state.
     */
    fun showPhotoTemplateTip() {
        val tipText = getString(2131830365)
        val repoName = "keva_repo_photo_template" + AVServices.get().getAccountService().getCurrentUserID()
        ToolbarGuideStore.showOnce(repoName, "keva_repo_photo_template") {
            tipManager.showText(tipText)
        }
    }

    /**
     * Item 2 is selected only for a multi-track view model that supports track edit and has
     * non-template media slots. The update is posted to the main thread, so callers on other
     * threads can use it.
     */
    fun dispatchTrackEditState() {
        val currentViewModel = viewModel
        val hasTrackEdit = currentViewModel is MultiTrackViewModel &&
            currentViewModel.supportsTrackEdit() && hasNonTemplateSlots()
        MainThread.post { editToolbarApi.setItemSelected(2, hasTrackEdit) }
    }

    /**
     * Three exclusive states. While generating, most items are hidden. After generation, a reduced
     * set is shown. Otherwise the normal visibility rules are restored. Each state returns before
     * the next, and models without AI live photo support are left untouched.
     */
    fun updateAiLivePhotoToolbar() {
        if (!AiLivePhotoUtils.isSupported(model)) {
            return
        }
        val isGenerating = model.getAILivePhotoModel().isGenerating()
        if (isGenerating) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemVisible(16, false)
            editToolbarApi.setItemVisible(26, false)
            editToolbarApi.setItemVisible(1104, false)
            editToolbarApi.setItemVisible(1105, false)
            if (!AiLiveRules.keepsStickPoint(model)) {
                editToolbarApi.setItemVisible(21, false)
            }
            // During generation the AI effect items follow the hidden flag, but only their
            // visibility changes.
            if (AiEffectSwitch.isEnabled()) {
                val visible = !EditFeatureChecks.isAiEffectHidden()
                editToolbarApi.setItemVisible(8000, visible)
                editToolbarApi.setItemVisible(8001, visible)
            }
            return
        }
        if (model.getAILivePhotoModel().isGenerated()) {
            editToolbarApi.setItemVisible(15, false)
            editToolbarApi.setItemVisible(11, false)
            editToolbarApi.setItemVisible(1104, false)
            editToolbarApi.setItemVisible(26, !model.isCurrentAutoCutMode())
            editToolbarApi.setItemVisible(16, true)
            editToolbarApi.setItemVisible(1105, model.isLivePhotoEdit())
            setAiEffectItemsVisible(false)
            if (!AiLiveRules.keepsStickPoint(model)) {
                editToolbarApi.setItemVisible(21, false)
            }
            return
        }
        // With the entry switch on, a locked entry keeps item 1800 available but hidden; otherwise
        // it is shown and is available only when the entry is not. With the switch off, it is
        // visible only when the entry is not available.
        if (AiLiveEntrySwitch.isEnabled()) {
            val available = AiLiveEntry.isAvailable(model)
            if (available && AiLiveEntry.isLocked(model)) {
                editToolbarApi.setItemAvailable(1800, true)
                editToolbarApi.setItemVisible(1800, false)
            } else {
                editToolbarApi.setItemAvailable(1800, !available)
                editToolbarApi.setItemVisible(1800, true)
            }
        } else {
            editToolbarApi.setItemVisible(1800, !AiLiveEntry.isAvailable(model))
        }
        val showTemplateItem: Boolean
        // The template item is shown only when no AI caption/meme sound combination applies and
        // the template rule allows it, and never for image-to-video frame templates.
        if (!model.creativeModel.stickerModel.isAiCaptionAdded ||
            model.creativeModel.stickerModel.memeSoundMusicParam == null || !MemeSoundSwitch.isEnabled()
        ) {
            val session = viewModel.editorSession().value
            val isTemplate = TemplateChecks.isTemplateVideo(session, model)
            val templateAllowed = if (isTemplate) {
                TemplateChecks.allowsTemplateEdit(model)
            } else {
                !AutoCutChecks.isAutoCutTemplate(session, model)
            }
            showTemplateItem = templateAllowed &&
                !model.creativeModel.pugcTemplateData.featureCodes.contains(PugcFeatureCode.UGC_I2V_FRAME.getValue())
        } else {
            showTemplateItem = false
        }
        editToolbarApi.setItemVisible(15, showTemplateItem)
        val session = viewModel.editorSession().value
        // Item 11 stays visible only when none of these template, dubbing or voiceover conditions
        // hold, and some voice volume, recording or inline caption exists.
        editToolbarApi.setItemVisible(
            11,
            !(TemplateChecks.isDubbingTemplate(session, model) && DubbingRules.isAllowed(model) ||
                TemplateChecks.isKaraokeTemplate(session, model) ||
                TemplateChecks.isDuetTemplate(session, model) ||
                TemplateChecks.isStitchTemplate(session, model) ||
                EditModelTypes.isDubbingLocked(model) ||
                EditModelTypes.isDubbingHidden(model) ||
                (EditModelChecks.isVoiceoverUnsupported(model) || TemplateChecks.isKaraokeTemplate(session, model)) &&
                !VoiceoverOverride.isForced(model) ||
                (!EditModelChecks.isVoiceVolumeApplicable(model) || !(model.getVoiceVolume() > 0f)) &&
                !model.hasRecord() && !RecordingUtils.hasVoiceRecord(model, null) &&
                (!EditModelChecks.supportsInlineCaption(model) || model.creativeModel.inlineCaptionModel == null))
        )
        editToolbarApi.setItemVisible(1104, !model.isCurrentAutoCutMode())
        editToolbarApi.setItemVisible(16, true)
        editToolbarApi.setItemVisible(26, !model.isCurrentAutoCutMode())
        editToolbarApi.setItemVisible(21, true)
        editToolbarApi.setItemVisible(1105, model.isLivePhotoEdit())
        if (!AiLiveRules.keepsStickPoint(model)) {
            editToolbarApi.setItemVisible(21, true)
        }
        // AI effect items are shown only when both the hidden flag and the switch are on, and only
        // if template edit is allowed.
        if (EditFeatureChecks.isAiEffectHidden() && AiEffectSwitch.isEnabled()) {
            setAiEffectItemsVisible(TemplateChecks.allowsTemplateEdit(model))
        }
    }

    /**
     * Detaches from the publish service and clears the static callback so neither keeps a
     * reference to this scene after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AVServices.get().getPublishService().unbindLifecycle(lifecycle)
        EditingPublishHelper.setEditingPublishCallback(null)
    }

    /**
     * For image mode after the first init, entering from the publish preview, or restoring with no
     * RestoreDraftApi, replaces the list with the image publish provider's items. The guide check
     * runs on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (isTitleBarInitialized && EditModelTypes.isImageMode(model)) {
            val toEdit = model.creativeModel.imageEditModel.enterFromImagePublishPreview
            val hadNotSaved = model.isFromRestoreRecover() &&
                diContainer.getOrNull(null, RestoreDraftApi::class.java) == null
            if (toEdit || hadNotSaved) {
                val items = filterItems(ImagePublishToolbarProvider(this, diContainer) { model }.provideItems())
                    .filter { it.id != 24 }
                toolbarListAdapter.submitItems(
                    items.map { item -> item.toItemStatus() },
                    false,
                    null,
                )
            }
        }
        setupShowImageAlbumGuide()
    }

    /**
     * A null or empty failure reason falls back to the remote retry string. Clicking the tip
     * reruns the AI live toolbar update.
     */
    fun showAiLiveFailTip() {
        val failReasonMsg = model.getAILivePhotoModel().getResult().failReasonMsg
        val text = if (failReasonMsg.isNullOrEmpty()) {
            RemoteStrings.get(StringKey.POST_TOAST_TRY_RESTORED)
        } else {
            failReasonMsg
        }
        showToolbarBanner(
            1800,
            ToolbarTip(
                type = TipType.TUX_TIP_AI_LIVE_FAIL_RETRY,
                text = text,
                subText = "",
                forceShow = false,
                duration = -1L,
                position = TipPosition.BELOW_ICON,
                onShow = {},
                onClick = { updateAiLivePhotoToolbar() },
                style = TipStyle.TUX_TIP,
                actionText = RemoteStrings.get(StringKey.POST_TOAST_CTA_RETRY),
            )
        )
    }

    /**
     * 工具栏过滤器
     * @param list 工具栏列表
     * @return 过滤后的工具栏列表
     * */
    private fun filterItems(list: List<ToolbarItem>): List<ToolbarItem> {
        // In mix editing, the 0x2000 bit is cleared before matching, so an id such as 0x2000 | 15
        // is removed like 15. The photo swap list matches raw ids only.
        if (MixEditingUtils.isMixEditing(model)) {
            return list.filter {
                // 不允许展示的toolbar项
                !listOf(17, 1200, 15, 21, 6, 20, 2, 1800, 1100, 16, 25).contains(it.id and 0x2000.inv())
            }
        }
        if (EditModelTypes.isPhotoSwapEdit(model)) {
            return list.filter {
                // 不允许展示的toolbar项
                !listOf(21, 15, 2, 20).contains(it.id)
            }
        }
        return list
    }

    /**
     * The disclaimer path needs fallbackToOldModel to be exactly true and its flag on. A second
     * flag picks the first or second disclaimer, each from remote strings or a local resource.
     * Otherwise the text is a pluralized remaining time.
     */
    fun getAiLiveTipText(remainingTime: Long): String {
        if (model.creativeModel.aiLivePhotoModel.pageDataCache.fallbackToOldModel == true &&
            ABSettings.get().getBoolean(31744, "studio_enable_ai_alive_people_disclaimer", true, false)
        ) {
            if (ABSettings.get().getBoolean(
                    31744, "studio_enable_ai_alive_people_disclaimer_model_visible", true, false
                )
            ) {
                if (DisclaimerTextSwitch.useRemoteText()) {
                    return RemoteStrings.get(StringKey.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER1)
                }
                return requireSceneContext().getString(2131825526)
            }
            if (DisclaimerTextSwitch.useRemoteText()) {
                return RemoteStrings.get(StringKey.EDITING_PAGE_TOOLTIP_PEOPLE_DISCLAIMER2)
            }
            return requireSceneContext().getString(2131825527)
        }
        return PluralUtils.format(2131755020, 2131755019, remainingTime, requireSceneContext())
    }

    /**
     * Visibility and enabled state of both AI effect items are always set together.
     */
    fun setAiEffectItemsVisible(visible: Boolean) {
        editToolbarApi.setItemVisible(8000, visible)
        editToolbarApi.setItemVisible(8001, visible)
        editToolbarApi.setItemEnabled(8000, visible)
        editToolbarApi.setItemEnabled(8001, visible)
    }

    /**
     * Does nothing while expandState holds a value whose first element is false. An expanded
     * toolbar is collapsed first, and the tip is posted 500ms later so it anchors to the collapsed
     * layout.
     */
    fun showAiLiveProgress(progress: AiLiveProgress) {
        val state = editToolbarApi.expandState().value
        if (state != null && !state.first) {
            return
        }
        if (toolbarView.isExpanded()) {
            // 先收起工具栏，再展示进度提示
            toolbarView.collapse()
            SceneHandlers.postDelayed(this, Runnable { showAiLiveProgressTip(progress) }, 500L)
            return
        }
        showAiLiveProgressTip(progress)
    }

    /**
     * Returns early before the first initTitleBar or without a mode. Image albums only get the
     * start duration. Other models get both durations, and a fresh timer replaces any running one.
     */
    fun showLivePhotoPreviewTimer(mode: LivePhotoPreviewMode?) {
        if (!isToolbarInit) {
            return
        }
        if (mode == null) {
            return
        }
        val (startDuration, endDuration) = LivePhotoPreviewDurations.of(mode)
        if (EditModelTypes.isImageAlbum(model)) {
            toolbarListAdapter.updateItem(1105) { it.setPreviewDuration(startDuration) }
            return
        }
        countDownTimer?.cancel()
        countDownTimer = LivePhotoPreviewTimer(this)
        toolbarListAdapter.updateItem(1105) { it.setPreviewDuration(startDuration, endDuration) }
        countDownTimer?.start()
    }

    /**
     * Runs after onCreateView, so toolbarView is set. Registers every observer that drives
     * initTitleBar and updateAiLivePhotoToolbar, then performs the first init when the launch
     * state or model type allows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 设置最大收缩项数
        toolbarView.setMaxCollapseSlideCnt(if (EditModelChecks.isSimplifiedToolbar(model)) 5 else 7)
        // The fixed total count applies only when configured (not -1) and the model is neither
        // story mode nor entered from a DM.
        if (CollapseSlideConfig.fixedTotalCount() != -1 && !EditModelChecks.isStoryMode(model) &&
            !model.isEnterFromDM()
        ) {
            toolbarView.setMaxCollapseSlideFixTotalCnt(CollapseSlideConfig.fixedTotalCount())
        }
        toolbarView.setAlwaysHideSaveLocal(
            ABSettings.get().getBoolean(31744, "studio_put_save_local_to_bottom", true, false)
        )
        toolbarView.addToolbarListener(ToolbarEventListener(this))
        gestureService.registerInteractItem(GestureInteractItem(0, GestureInteractHandler(this)))

        // Lite mode hides the toolbar and reports the old and new visibility to the monitor.
        if (EditSceneMode.isLiteMode(model)) {
            val view: View = toolbarView
            val visibility = view.visibility
            view.visibility = View.GONE
            ViewVisibilityMonitor.onVisibilityChanged(visibility, View.GONE, view)
        }

        editToolbarApi.observeItemClicks(this) { dispatchTrackEditState() }
        editToolbarApi.expandState().observe(SceneLifecycles.viewLifecycleOwner(this)) {
            updateAiLivePhotoToolbar()
        }

        // Same three-way API lookup as for upload music: deferred or lite mode waits for
        // registration, and otherwise an absent API is skipped.
        if (SceneLoadConfig.from(diContainer).deferApis) {
            diContainer.get(ApiRegistry::class.java, null).whenAvailable(EditPanelApi::class.java) { api ->
                api.observePanelState(this) { updateAiLivePhotoToolbar() }
            }
        } else if (!EditSceneMode.isLiteMode(model)) {
            diContainer.getOrNull(null, EditPanelApi::class.java)?.observePanelState(this) {
                updateAiLivePhotoToolbar()
            }
        } else {
            diContainer.get(ApiRegistry::class.java, null).whenAvailable(EditPanelApi::class.java) { api ->
                api.observePanelState(this) { updateAiLivePhotoToolbar() }
            }
        }

        editToolbarApi.observeItemLongClicks(this) { initTitleBar() }
        viewModel.previewReady().observe(this) { updateAiLivePhotoToolbar() }
        viewModel.editStateChanges().observe(this) { initTitleBar() }
        editToolbarApi.expandState().observe(this) { dispatchTrackEditState() }
        editToolbarApi.refreshEvents().LIZ(this) { initTitleBar() }
        editToolbarApi.observeTipRequests(this) { tip -> showToolbarBanner(tip.itemId, tip) }
        editToolbarApi.observeGuideRequests(this) { tip -> showToolbarBanner(tip.itemId, tip) }
        editToolbarApi.observeSnackRequests(this) { tip -> showToolbarBanner(tip.itemId, tip) }
        editToolbarApi.observeWarningRequests(this) { tip -> showToolbarBanner(tip.itemId, tip) }

        // 插入视频guide提示保存本地在分享到dm后
        if (ABSettings.get().getBoolean(31744, "studio_guide_save_local_new_entrance_show", true, false)) {
            val repoName = "keva_repo_send_to_dm" + AVServices.get().getApplicationService().getDeviceId()
            if (!Keva.getRepo(repoName).getBoolean("keva_repo_send_to_dm", false)) {
                editToolbarApi.saveLocalGuideState().observe(this) { updateAiLivePhotoToolbar() }
            }
        }

        if (SceneLoadConfig.from(diContainer).deferApis) {
            diContainer.get(ApiRegistry::class.java, null).whenAvailable(UploadMusicApi::class.java) { api ->
                api.uploadEvents()?.LIZ(this) { initTitleBar() }
            }
        } else if (!EditSceneMode.isLiteMode(model)) {
            diContainer.getOrNull(null, UploadMusicApi::class.java)?.uploadEvents()?.LIZ(this) {
                initTitleBar()
            }
        } else {
            diContainer.get(ApiRegistry::class.java, null).whenAvailable(UploadMusicApi::class.java) { api ->
                api.uploadEvents()?.LIZ(this) { initTitleBar() }
            }
        }

        editToolbarApi.observeItemRefresh(this) { initTitleBar() }
        editToolbarApi.itemListChanges().observe(this) { initTitleBar() }
        editToolbarApi.itemUpdates(4)?.observe(this) { initTitleBar() }
        editToolbarApi.itemUpdates(15)?.observe(this) { initTitleBar() }
        editToolbarApi.itemUpdates(17)?.observe(this) { initTitleBar() }

        editAdapterApi?.adapterEvents()?.LJII(this, Lifecycle.State.CREATED) { initTitleBar() }

        // With the flag on, init runs once in a coroutine. Otherwise it reruns on every model
        // change of the current editor, and nothing is observed if there is no session or editor
        // yet.
        if (ABSettings.get().getBoolean(31744, "studio_mix_material_update_toolbar_update_count", true, false)) {
            lifecycleScope.launch {
                initTitleBar()
            }
        } else {
            val session = viewModel.editorSession().value
            if (session != null) {
                val editor = EditorSessions.editorWrapper(session)?.editor
                if (editor != null) {
                    NleChangeObserver.observe(editor, "NewEditToolbarScene#initObserver", this) {
                        initTitleBar()
                    }
                }
            }
        }

        editToolbarApi.globalUiState().observe(this) { initTitleBar() }

        if (AiLivePhotoUtils.isEntryEnabled(model)) {
            editToolbarApi.observeAiLiveFailure(this) { showAiLiveFailTip() }
            editToolbarApi.aiLiveState().observe(this) { updateAiLivePhotoToolbar() }
            editToolbarApi.saveLocalGuideState().observe(this) { updateAiLivePhotoToolbar() }
            editToolbarApi.aiLiveProgress().observe(this) { showAiLiveProgress(it) }
        }

        editToolbarApi.observeQualityTips(this) { tip -> showToolbarBanner(tip.itemId, tip) }
        editToolbarApi.observeAudioEnhanceRequests(this) { initTitleBar() }
        editToolbarApi.observeAudioEnhanceResults(this) { initTitleBar() }
        editToolbarApi.observeFaceDetection(this) { updateAiLivePhotoToolbar() }
        editToolbarApi.qualityDowngradeState().observe(this) { initTitleBar() }

        diContainer.get(ApiRegistry::class.java, null).whenAvailable(TemplateAutoCutAIApi::class.java) {
            initTitleBar()
        }

        // Every observed id gets highlight updates from its available, enabled, visible and
        // selected LiveData, and icon updates. Ids without LiveData are skipped by the safe calls.
        for (number in ToolbarItem.OBSERVED_IDS) {
            val id = number.toInt()
            editToolbarApi.itemAvailable(id)?.observe(this) { setItemHighlighted(id, it) }
            editToolbarApi.itemIcon(id)?.observe(this) { icon ->
                toolbarListAdapter.updateItem(id) { it.setIcon(icon) }
            }
            editToolbarApi.itemEnabled(id)?.observe(this) { setItemHighlighted(id, it) }
            editToolbarApi.itemVisible(id)?.observe(this) { setItemHighlighted(id, it) }
            editToolbarApi.itemSelected(id)?.observe(this) { setItemHighlighted(id, it) }
        }

        ServiceManager.get().getService(IVideoLengthChecker::class.java).bindScene(this, model, viewModel)
        // The initial init runs here only for these cases; otherwise it waits for one of the
        // observers above to fire.
        if (EditLaunchState.isReady || EditModelTypes.isImageAlbum(model) ||
            model.creativeModel.editModel.isFromEditAutoCut || model.isPhotoSwap()
        ) {
            initTitleBar()
        }
        diContainer.get(ApiRegistry::class.java, null).whenAvailable(MixEditingApi::class.java) {
            pendingRequest = it
        }
    }

    /**
     * The text comes from getAiLiveTipText. Showing the tip also refreshes item 2's selection.
     */
    fun showAiLiveProgressTip(progress: AiLiveProgress) {
        showToolbarBanner(
            1800,
            ToolbarTip(
                type = TipType.TUX_TIP_AI_LIVE_PROGRESS,
                text = getAiLiveTipText(progress.remainingTime),
                subText = "",
                forceShow = false,
                duration = -1L,
                position = TipPosition.BELOW_ICON,
                onShow = { dispatchTrackEditState() },
                onClick = { updateAiLivePhotoToolbar() },
                style = TipStyle.TUX_TIP,
            )
        )
    }

    /**
     * Returns true only when the item is currently displayed, has an anchor view, and the
     * toolbar's parent is a ViewGroup. Otherwise the tip is dropped and false is returned.
     */
    fun showToolbarBanner(toolbarItemId: Int, detail: ToolbarTip): Boolean {
        val view = toolbarView
        val displayItem = view.getCurrentDisplayListData()
            .firstOrNull { it.itemModel.getType() == toolbarItemId }
        if (displayItem != null) {
            val anchor = view.getItemMap()[displayItem.key]?.anchorView()
            if (anchor != null) {
                val parent = toolbarView.parent
                if (parent is ViewGroup) {
                    tipManager.show(parent, anchor, detail)
                    return true
                }
            }
        }
        return false
    }

    fun setItemHighlighted(id: Int, highlighted: Boolean) {
        toolbarListAdapter.updateItem(id) { it.setHighlighted(highlighted) }
    }

    /**
     * Missing LiveData defaults to visible and enabled, and to the item's own defaultSelected for
     * selection.
     */
    private fun ToolbarItem.toItemStatus() = ToolbarItemMapper.toDisplayItem(
        this,
        model,
        toolbarView.isStylize(),
        ToolbarItemState(
            editToolbarApi.itemVisible(id)?.value ?: true,
            editToolbarApi.itemSelected(id)?.value ?: defaultSelected,
            editToolbarApi.itemEnabled(id)?.value ?: true,
        )
    )

    /**
     * Runs block on the result of y53() from the given view model.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1, block: (S1) -> R
    ): R = block(model.y53())
}
