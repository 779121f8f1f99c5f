/*
 * Builds the edit page title bar. onCreateView inflates the root through the layout preload
 * service. onViewCreated chooses the back icon, wires clicks and binds to the injected
 * BackHandler2, so the visibility, title text, icon and exit events pushed through that API update
 * these views. A back icon click or an exit event runs reportAndNavigate, which logs timing and
 * then takes the first exit path that matches the model's state. Most dependencies come lazily
 * from diContainer through DiDelegates. The mode value decides whether args and the event logger
 * are held in Kotlin lazy holders or in manually filled cache fields.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import online.lihon.tiktok.R

class EditTitlebarScene(override val diContainer: DiContainer) : Scene(), DiContainerOwner {

    /**
     * Read once. A negative value creates argsLazy and eventLoggerLazy; otherwise those stay null,
     * and reportAndNavigate fills cachedArgs and cachedLogger on first use instead.
     */
    private val mode = FeatureFlags52.value

    val editToolbarApi: BackHandler2 by DiDelegates.inject(diContainer, BackHandler2::class.java, null)
    private val editorProApi: EditorProApi? by DiDelegates.injectOptional(diContainer, EditorProApi::class.java, null)
    private val changeAvatarComponent: ChangeAvatarApi? by DiDelegates.injectOptional(diContainer, ChangeAvatarApi::class.java, null)
    val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    private val legacyEditStickerScene: LegacyStickerScene? by DiDelegates.injectOptional(diContainer, LegacyStickerScene::class.java, null)
    /**
     * Resolved on the first getEditPreviewApi call, then reused.
     */
    private val titlebarVmLazy = ApiLocator.lazyApi(this, EditPreviewApi::class.java)
    private val editExitApi: AutoCutMusicReporter? by DiDelegates.injectOptional(diContainer, AutoCutMusicReporter::class.java, null)
    private val aiLivePhotoApi: PublishStateController? by DiDelegates.injectOptional(diContainer, PublishStateController::class.java, null)

    private val argsLazy: Lazy<Bundle?>? = if (mode < 0) lazy {
        SceneArgsUtils.provideArgs(this)
    } else null

    private val eventLoggerLazy: Lazy<AigcEventDispatcher>? = if (mode < 0) lazy { AigcEventDispatcher() } else null

    /**
     * Set to true by setupDraftFlow.
     */
    var initialized = false
    var cachedArgs: Bundle? = null
    var cachedLogger: AigcEventDispatcher? = null
    /**
     * Receives the MixEditingTrack handed to the ComponentRegistry singleton callback registered
     * in onViewCreated.
     */
    var pendingState: MixEditingTrack? = null

    /**
     * Assigned in onViewCreated before bindApis runs, because its observers write to these views.
     */
    lateinit var iconView: TuxIconView
    lateinit var backTipView: TextView

    /**
     * Assigned in onCreateView. applyTopMargin and BaseTitlebarScene.getTopMargin read it, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout

    companion object {
        /**
         * Sets the story mode that bindApis observes to show or hide backTipView. When the story
         * service is enabled, it posts false. Otherwise it posts false for a draft and true for a
         * draft from shoot; when both hold, false then true is posted, so true arrives last.
         */
        @JvmStatic
        fun setupDraftFlow(dg: EditTitlebarScene) {
            dg.initialized = true
            val serviceManager = ServiceManager.get()
            val sp = serviceManager.getService(IAVServiceProxy::class.java)
            if (!sp.getStoryService().isEnabled()) {
                if (dg.model.mIsFromDraft) {
                    dg.editToolbarApi.setStoryMode(false)
                }
                if (dg.model.getDraftFromShoot()) {
                    val storyProApi = dg.editToolbarApi
                    storyProApi.setStoryMode(true)
                }
            } else {
                dg.editToolbarApi.setStoryMode(false)
            }
        }

    }

    /**
     * Skips everything when the root has no margin params.
     */
    fun applyTopMargin(topMargin: Int) {
        val params = rootLayout.layoutParams
        if (params !is ViewGroup.MarginLayoutParams) {
            return
        }
        params.topMargin = topMargin
        ViewUtils.applyParams(rootLayout, params)
        // The two branches test opposite results of getEditPreviewApi() is EditScene, so at most
        // one runs. This one clears the top padding and sets a 12 dp margin.
        if (FeatureFlags61.isNewLayout() && this.getEditPreviewApi() !is EditScene) {
            rootLayout.setPadding(rootLayout.paddingLeft, 0, rootLayout.paddingRight, rootLayout.paddingBottom)
            FeatureFlags61.applyMargin(rootLayout, DimenUtils.convert(DpConverter.convert(12)), 0)
        }
        // Pads 12 dp on top and bottom, then reapplies the params so the layout refreshes.
        if (this.getEditPreviewApi() is EditScene) {
            rootLayout.setPadding(rootLayout.paddingLeft, DimenUtils.convert(DpConverter.convert(12)), rootLayout.paddingRight, DimenUtils.convert(DpConverter.convert(12)))
            ViewUtils.applyParams(rootLayout, params)
        }
    }

    /**
     * Must run after iconView and backTipView are assigned.
     */
    fun bindApis() {
        editToolbarApi.observeToolbarVisible(this) { s: Boolean ->
            ViewUtils.setVisibility(iconView, if (s) View.VISIBLE else View.GONE)
        }
        editToolbarApi.observeStickerVisible(this) { s: Boolean ->
            if (model.isEnterFromDM()) {
                ViewUtils.setVisibility(backTipView, View.GONE)
            } else {
                ViewUtils.setVisibility(backTipView, if (s) View.VISIBLE else View.GONE)
            }
        }
        editToolbarApi.observeTitleText(this) { t: String? ->
            backTipView.text = t
        }
        editToolbarApi.observeIconRes(this) { s ->
            iconView.setImageResource(s)
        }
        // Each state value emitted by the preview API is applied as the root's top margin.
        getEditPreviewApi().getStateLiveData().observe(this) {
            applyTopMargin(it)
        }
        editToolbarApi.getExitEvent().observe(this) { unit: Unit ->
            reportAndNavigate()
        }
        // Hands this scene, the model and the preview API to the video length checker.
        val videoLengthChecker = ServiceManager.get().getService(IVideoLengthChecker::class.java)
        videoLengthChecker.checkLength(this, model, this.getEditPreviewApi())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iconView = requireViewById(R.id.bs3)
        // Hides the back icon for a fresh recording that is not a crash restore, not a draft and
        // not a direct publish.
        if (EditModelUtils.isFromRecord(model) && !model.isFromCrash() && !model.mIsFromDraft
            && !PublishParamsFactory.isDirectPublish(model)) {
            ViewUtils.setVisibility(iconView, View.GONE)
        }


        // mDraftToEditFrom 7 or 8 always gets drawable bzh. Otherwise either flag or direct
        // publish gets the chevron, a draft with origin 0 or recordMode 1 gets bzh, and everything
        // else gets the chevron.
        if ((model.mDraftToEditFrom != 7 && model.mDraftToEditFrom != 8)) {
            if (ImageFlagChecker.isFlagA(model)
                || ImageFlagChecker.isFlagB(model)
                || model.isDirectToPublishByNewExp()) {
                iconView.setIconRes(R.raw.icon_chevron_left_ltr)
            } else if (model.mIsFromDraft && (model.origin == 0 || model.recordMode == 1)) {
                this.iconView.setImageResource(R.drawable.bzh)
            } else {
                iconView.setIconRes(R.raw.icon_chevron_left_ltr)
            }
        } else {
            this.iconView.setImageResource(R.drawable.bzh)
        }

        // Runs after the choice above, so this flag overrides any icon with the chevron.
        if (OpenCameraSettingEvent.isEnabled) {
            this.iconView.setIconRes(R.raw.icon_chevron_left_ltr)
        }

        ViewUtils.bindClick(this.iconView) { view1: View? ->
            reportAndNavigate()
        }
        ViewSizer.setSize(44f, 44f, this.iconView)

        backTipView = requireViewById(R.id.tv_back_tip)
        // The tip text calls editToolbarApi.iconViewOnClick instead of reportAndNavigate.
        ViewUtils.setOnClick(backTipView) {
            editToolbarApi.iconViewOnClick()
        }
        PlayerLayoutUtils.maxSizeOverride?.let {
            applyTopMargin(it)
        }
        // Both branches bind the APIs and register the MixEditingTrack callback. With AutoCut,
        // setupDraftFlow is deferred to each preview state emission; without it, setupDraftFlow
        // runs once right away, before registration.
        if (AutoCutFeatureChecker.check(diContainer).isEnabled) {
            bindApis()
            diContainer.resolve(ComponentRegistry::class.java, null)
                .singleton(MixEditingTrack::class.java) { track: MixEditingTrack ->
                    pendingState = track
                }
            if (FeatureFlags5.enabled) {
                getEditPreviewApi().getStateLiveData().observe(this) {
                    setupDraftFlow(this)
                }
            }
        } else {
            bindApis()

            if (FeatureFlags5.enabled) setupDraftFlow(this)

            diContainer.resolve(ComponentRegistry::class.java, null)
                .singleton(MixEditingTrack::class.java) { track: MixEditingTrack ->
                    pendingState = track
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val serviceManager = ServiceManager.get()
        val layoutPreloadManager = serviceManager.getService(ILayoutPreloadServiceForEditPage::class.java)
        rootLayout = layoutPreloadManager.loadLayoutFiles("scene_edit_titlebar",
            getSceneContext(), inflater, R.layout.evk, container, false) as ConstraintLayout
        return rootLayout
    }

    fun getEditPreviewApi(): EditPreviewApi = titlebarVmLazy.value

    /**
     * With AutoCut, returns null unless the registry holds an EditStickerApi, and also turns any
     * error from getInstance into null. Without AutoCut, returns the optionally injected scene.
     */
    fun getStickerScene(): LegacyStickerScene? {
        return if (AutoCutFeatureChecker.check(diContainer).isEnabled) {
            val componentRegistry = diContainer.resolve(ComponentRegistry::class.java, null)
            if (componentRegistry.find(EditStickerApi::class.java) == null) {
                return null
            }
            try {
                diContainer.getInstance(null, LegacyStickerScene::class.java)
            } catch (e: Throwable) {
                null
            }
        } else {
             legacyEditStickerScene
        }
    }

    /**
     * Reports exit timing, then runs the first matching exit branch and returns. The order sets
     * priority: DM entry, template or draft source 7/8, live photo, single clip, retake, recorded
     * flow, avatar change, back policy, and finally default navigation.
     */
    fun reportAndNavigate() {
        val args = if (mode < 0) {
            argsLazy!!.value
        } else {
            cachedArgs ?: SceneArgsUtils.provideArgs(this).also { newArgs ->
                cachedArgs = newArgs
            }
        }
        // A missing args bundle gives a start time of -1.
        val startTime = if (args == null) -1L else StartTimeHelper.getStartTime(args)
        val editFFDEventReport = model.creativeModel.ffdEventReport
        // Durations are measured from the start time. For example, editUiFFD 1500 with startTime
        // 1000 gives endUiTime 500; with args null the result is 1501.
        val endUiTime = editFFDEventReport.editUiFFD - startTime
        val endPageTime = editFFDEventReport.editFFD - startTime

        // Only AIGC effect edits log the mode change event.
        if (model.creativeModel.aigcMetadataModel.isAigcEffect) {
            val loggerActionProvider = if (mode < 0) {
                eventLoggerLazy!!.value
            } else {
                cachedLogger ?: AigcEventDispatcher().also { cachedLogger = it }
            }
            loggerActionProvider.onEvent(
                ModeChangeEvent(
                    ModeChangeArgs(0)
                )
            )
        }

        KeyEventReporter.report("tool_performance_enter_edit_page",
            model.creationId,
            DraftParamUtil.getCreationTag(model, null),
            startTime, endPageTime, endUiTime,
            0,
            "exit",
            model.enterFrom ?: "",
            EditModelUtils.getSourceTag(model),
            EditModelUtils.getSourceType(model),
            false, false, false
        )


        // DM entry navigates before the sticker is cleared.
        if (model.isEnterFromDM()) {
            CaptionVisibilityHelper.navigate(getEditPreviewApi(), false, 3)
            return
        }

        // Every branch below starts with the sticker cleared.
        this.getStickerScene()?.clearSticker()
        if ((model.mDraftToEditFrom == 7 || model.mDraftToEditFrom == 8 || EditModelUtils.isCreatedByTemplate(model))) {
            this.editExitApi?.showPopup(true, "clickPopupFromEdit", "video_edit_page")
            return
        }
        // Reaches the cancel only when the controller was injected; otherwise later branches run.
        if (model.aiLivePhotoModel.isLivePhotoEnabled() && aiLivePhotoApi != null) {
            aiLivePhotoApi?.cancelPublish(null)
            return
        }
        if (EditModelUtils.isSingleClip(model) && ServiceLocator.get().flags.isEnabled) {
            editExitApi?.close()
            return
        }
        // Retake videos end here with no navigation.
        if (model.isRetakeVideo()) {
            return
        }
        val stickerScene = getStickerScene()
        // With AutoCut, the result is true unless the sticker scene is a PrivacyTipHost whose
        // click target exists and isTarget() is true. Without AutoCut, it is true only when such a
        // host has a non-null target whose isTarget() is false. So a missing target or a non-host
        // gives true in the first case and false in the second.
        val isInFlow = if (AutoCutFeatureChecker.check(diContainer).isEnabled) {
            if (stickerScene is PrivacyTipHost) {
                val clickTarget = (stickerScene as BaseUiComponent).getClickTarget()
                clickTarget == null || !clickTarget.isTarget()
            } else {
                true
            }
        } else {
            if (stickerScene is PrivacyTipHost) {
                val clickTarget = (stickerScene as BaseUiComponent).getClickTarget()
                clickTarget != null && !clickTarget.isTarget()
            } else {
                false
            }
        }
        // Finishes the activity for a non-draft recording in flow, first releasing the editor for
        // long clips when ExperimentFlagA is on.
        if (!model.mIsFromDraft && EditModelUtils.isFromRecord(model) && isInFlow) {
            EditActionHandler.handle(model, "")
            if (ExperimentFlagA.isEnabled && EditModelUtils.isLongClip(model)) {
                val videoEditor = ServiceLocator.get().editor
                videoEditor.release()
            }
            SceneActivityHelper.getActivity(this)?.finish()
            return
        }
        if (EditModelUtils.isChangeAvatarFlow(model)) {
            // Avatar change flows that are neither singleton recoveries nor non-drafts fall
            // through to the checks below.
            if ((model.creativeModel.changeAvatarModel.isSingletonRecover || !model.mIsFromDraft)) {
                changeAvatarComponent?.showChangeAvatar()
                return
            }
        }
        // A null editExitApi or a false result from handleBack falls through to the default
        // navigation.
        if (BackPressPolicy.isEnabled || OpenCameraSettingEvent.isEnabled) {
            val backPressed = editExitApi?.handleBack(iconView)
            if (backPressed != null && backPressed) return
        }
        CaptionVisibilityHelper.navigate(this.getEditPreviewApi(), false, 3)
    }
}
