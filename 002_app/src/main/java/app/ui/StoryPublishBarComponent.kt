package app.ui

import android.os.Build
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.share.IShareToStoryVideoStreamController

import creation.CreationTracker

import editcheck.PostEditChecker

import kotlinx.coroutines.launch

import kotlin.reflect.KFunction0

import online.lihon.tiktok.R

import sessionbind.SessionModelBinder

/**
 * The component implements SocialEditBottomUIApi itself, so the API it exposes to the container is
 * this same instance.
 */
class StoryPublishBarComponent(
    override val diContainer: DiContainer,
    val parentScene: SceneHost
) : BaseComponent(), SocialEditBottomUIApi, DiContainerOwner {

    // A negative mode resolves the cached dependencies through lazies instead of on first use.
    var initMode: Int = ComponentLookupConfig.mode

    /**
     * Used only when initMode is zero or positive; the diComponent getter fills it on first read
     * and reuses it afterwards.
     */
    var cachedDependency: BottomBarDependency? = null
    /**
     * Filled lazily by the readyComponent getter when initMode is not negative; a null result is
     * looked up again on the next read.
     */
    var cachedReadyComponent: PublishReadyApi? = null

    /**
     * Set to true in publish() and never cleared in this class, so any later publish() call on the
     * same instance returns at once.
     */
    var isPublishing = false
    /**
     * This flag and the two below are per entry point, so each button pauses the preview only on
     * its first click. A story post that follows a direct post still pauses again.
     */
    var isStoryPostPrepared = false

    var isDirectPrepared = false
    var isSubOnlyPrepared = false

    /**
     * Both apiComponent and apiComponent2 return this reference.
     */
    private val bottomBarApi: SocialEditBottomUIApi = this

    /**
     * The handler behind postToMainThread, which is how publishVideo defers publish().
     */
    private val handler = SafeHandler(this)

    /**
     * inject is used for required dependencies and injectOptional for nullable ones; each call
     * site below null-checks the optional ones.
     */
    val editModel: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)

    private val privacySettingApi: PrivacySettingApi? by DiDelegates.injectOptional(diContainer, PrivacySettingApi::class.java, null)
    val aiLivePhotoApi: AILivePhotoApi? by DiDelegates.injectOptional(diContainer, AILivePhotoApi::class.java, null)
    private val aiLiveGuideApi: AILiveGuideApi? by DiDelegates.injectOptional(diContainer, AILiveGuideApi::class.java, null)
    private val sendToDMApi: SendToDMApiComponent? by DiDelegates.injectOptional(diContainer, SendToDMApiComponent::class.java, null)
    private val editSaveLocalApi: EditSaveLocalApi? by DiDelegates.injectOptional(diContainer, EditSaveLocalApi::class.java, null)
    private val editPreviewApi: EditPreviewApi by DiDelegates.inject(diContainer, EditPreviewApi::class.java, null)
    private val editPrePublishApi: EditPrePublishApi? by DiDelegates.injectOptional(diContainer, EditPrePublishApi::class.java, null)
    private val editExitApiComponent: EditExitApiComponent? by DiDelegates.injectOptional(diContainer, EditExitApiComponent::class.java, null)
    private val editExitHelper: IEditExitHelper? by DiDelegates.injectOptional(diContainer, IEditExitHelper::class.java, null)

    /**
     * Created only when initMode is negative at construction; otherwise null, and the
     * readyComponent getter uses cachedReadyComponent instead.
     */
    var readyComponentLazy: Lazy<PublishReadyApi?>? =
        if (initMode < 0) lazy { findReadyComponent(this, PublishReadyApi::class.java) } else null

    private val changeAvatarApiComponent: ChangeAvatarApiComponent? by DiDelegates.injectOptional(diContainer, ChangeAvatarApiComponent::class.java, null)
    private val lighteningPublishApiComponent: LighteningPublishApiComponent by DiDelegates.inject(diContainer, LighteningPublishApiComponent::class.java, null)
    private val storyEditSpeedTestApi: StoryEditSpeedTestApi? by DiDelegates.injectOptional(diContainer, StoryEditSpeedTestApi::class.java, null)

    /**
     * Same split as readyComponentLazy: present only in negative mode, backing the diComponent
     * getter.
     */
    var dependencyLazy: Lazy<BottomBarDependency>? =
        if (initMode < 0) lazy { diContainer.resolve(BottomBarDependency::class.java, null) } else null

    /**
     * Starts as a default BottomBarState; only setBusy replaces it.
     */
    private val mutableState = StateValues.mutable(BottomBarState())

    private val rootScene: TikTokSAARootGroupScene? by DiDelegates.injectOptional(diContainer, TikTokSAARootGroupScene::class.java, null)
    private val editRootScene: IEditRootScene? by DiDelegates.injectOptional(diContainer, IEditRootScene::class.java, null)
    /**
     * Read eagerly at construction, so parentScene must already be attached to an activity when
     * this component is built.
     */
    private val activity = parentScene.requireActivity()
    private val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiDelegates.injectOptional(diContainer, EditAudioCopyrightDetectApi::class.java, null)

    /**
     * Reads the live data on every access, so it is null until an edit session has been posted.
     */
    private val currentScene: EditSession?
        get() = editPreviewApi.editSessionLiveData().value

    /**
     * In negative mode the value comes from the lazy, which is computed once. Otherwise the lookup
     * result is cached in cachedReadyComponent.
     */
    private val readyComponent: PublishReadyApi?
        get() {
            if (initMode < 0) {
                return readyComponentLazy!!.value
            }
            var component = cachedReadyComponent
            if (component == null) {
                component = findReadyComponent(this, PublishReadyApi::class.java)
                cachedReadyComponent = component
            }
            return component
        }

    override val apiComponent: ApiComponent
        get() = bottomBarApi

    val apiComponent2: SocialEditBottomUIApi
        get() = bottomBarApi

    override val state: StateValue<BottomBarState>
        get() = mutableState

    /**
     * Resolves BottomBarDependency from diContainer at most once per instance, by whichever
     * caching path initMode selects.
     */
    val diComponent: BottomBarDependency
        get() {
            if (initMode < 0) {
                return dependencyLazy!!.value
            }
            var dependency = cachedDependency
            if (dependency == null) {
                dependency = diContainer.resolve(BottomBarDependency::class.java, null)
                cachedDependency = dependency
            }
            return dependency
        }

    /**
     * Unlike story and direct post, this path skips checkPrePublishGates. It forces
     * isSubscribeOnly to true on the privacy model before the publish flow reads it.
     */
    override fun onSubOnlyPublishClick() {
        if (!isSubOnlyPrepared) {
            editPreviewApi.pausePreview()
            isSubOnlyPrepared = true
        }
        val params = EventParams()
        // EventParams.putInt takes the value first and the key second; the value is 1 when the
        // sub-creator flag is on, else 0.
        params.putInt(if (SubCreatorFlag.isSubCreatorFlagOn()) 1 else 0, "if_key_sub_creator")
        EventReporter.report("sub_only_story_publish_click", params.eventMap)
        editModel.creativeModel.privacySettingModel.isSubscribeOnly = true
        editSaveLocalApi?.dismissSaveLocal()
        EditModelUtils.markPublishEntry(4, activity, editModel)
        enterPublishFlow()
    }

    override fun onSubOnlyPublishShow() {
        val params = EventParams()
        params.putInt(if (SubCreatorFlag.isSubCreatorFlagOn()) 1 else 0, "if_key_sub_creator")
        EventReporter.report("sub_only_story_publish_show", params.eventMap)
    }

    /**
     * If a gate intercepts, it receives originAction and runs postToStory itself later; otherwise
     * postToStory runs here right away.
     */
    override fun onStoryPostClick() {
        val originAction: () -> Unit = { postToStory() }
        if (!checkPrePublishGates(originAction)) return
        postToStory()
    }

    override fun runAfterAiLiveCheck() {
        // The setting value picks the post-save step: a value above 0 routes through the storage
        // permission request, and any other value saves and publishes directly.
        val postAction: KFunction0<Unit> = if (SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_quick_post_storage_permission_check",
                true
            ) > 0
        ) {
            this::requestStoragePermissionThenSave
        } else {
            this::saveLocalAndPublish
        }
        // The AI live photo interception mirrors the first gate in checkPrePublishGates, deferring
        // postAction until the interceptor calls back.
        if (editModel.aILivePhotoModel.isAiLivePhotoModelEnabled && aiLivePhotoApi != null) {
            aiLivePhotoApi?.interceptForAiLive(true) { postAction.invoke() }
        } else {
            postAction.invoke()
        }
    }

    /**
     * Same gate pattern as onStoryPostClick, but ending in postDirect.
     */
    override fun onPostClick() {
        if (!checkPrePublishGates { postDirect() }) return
        postDirect()
    }

    /**
     * Runs the story publish steps in order: speed-test mark, a one-time preview pause, optional
     * page optimization, save-local dismissal, publish-mode refresh, and then enterPublishFlow.
     */
    fun postToStory() {
        storyEditSpeedTestApi?.markPublishClick("social_bottom_bar")
        if (!isStoryPostPrepared) {
            editPreviewApi.pausePreview()
            isStoryPostPrepared = true
        }
        if (SettingsManager2.getInstance().getBooleanValue(
                31744,
                "story_creative_tool_jato_publish_page_settings",
                true,
                false
            )
        ) {
            JatoPublishOptimizer.apply()
        }
        editSaveLocalApi?.dismissSaveLocal()
        StoryClickLog.log("click story post2StoryClickListener creationId = ${editModel.creationId}")
        // The mode value 0 here and 2 in postDirect distinguish the two callers.
        handlePublishMode(0)
        enterPublishFlow()
    }

    fun postDirect() {
        if (!isDirectPrepared) {
            editPreviewApi.pausePreview()
            isDirectPrepared = true
        }
        editSaveLocalApi?.dismissSaveLocal()
        handlePublishMode(2)
        enterPublishFlow()
    }

    override fun onShareButtonShow() {
        val params = StoryEventParams.baseParams(editModel)
        // The sub-creator key is added only when ShareSubCreatorFlag is enabled, so show and click
        // events may differ in fields between sessions.
        if (ShareSubCreatorFlag.isEnabled()) {
            params.putInt(if (SubCreatorFlag.isSubCreatorFlagOn()) 1 else 0, "if_key_sub_creator")
        }
        EventReporter.report("story_edit_page_share_button_show", params.eventMap)
    }

    /**
     * Binding the share controller wires its first callback to publish() and its second to
     * setBusy(true).
     */
    override fun onShareButtonClick() {
        showMessagePanel()
        bindShareController()
        val params = StoryEventParams.baseParams(editModel)
        if (ShareSubCreatorFlag.isEnabled()) {
            params.putInt(if (SubCreatorFlag.isSubCreatorFlagOn()) 1 else 0, "if_key_sub_creator")
        }
        EventReporter.report("story_edit_page_share_button_click", params.eventMap)
    }

    override fun onSendMessageShow() {
        val params = StoryEventParams.baseParams(editModel)
        params.put("message_button_show_way", "story_edit_page")
        EventReporter.report("story_edit_page_send_message_button_show", params.eventMap)
    }

    override fun onSendMessageClick() {
        showMessagePanel()
        // An empty title is passed to the share dialog, and confirming in the dialog calls
        // publish().
        showStoryShareDialog("") { publish() }
        val params = StoryEventParams.baseParams(editModel)
        params.put("message_button_show_way", "story_edit_page")
        EventReporter.report("story_edit_page_send_message_button_click", params.eventMap)
    }

    override fun onAudienceFooterShow() {
        EventReporter.report(
            "edit_page_audience_footer_show",
            StoryEventParams.baseParams(editModel).eventMap
        )
    }

    /**
     * Registers the observers that drive setBusy, and records edit-page entry with an empty
     * enterFrom when the model has none.
     */
    override fun onCreate() {
        super.onCreate()
        StoryPublishTracker.onEnterEdit(
            editModel.creationId,
            editModel.enterFrom ?: "",
            editModel.shootEnterMethod,
            true
        )
        // In deferred mode the toolbar view model may not exist yet, so the observer is attached
        // from the registry's ready callback.
        if (EditModelChecker2.isDeferredMode(editModel)) {
            diContainer.resolve(ComponentRegistry4::class.java, null).onComponentReady(EditToolbarViewModel2::class.java) { toolbar ->
                toolbar.pairLiveData?.observe(this@StoryPublishBarComponent, Observer { pair ->
                    setBusy(pair.first)
                })
            }
        } else {
            val toolbarViewModel = diContainer.resolveOrNull(null, EditToolbarViewModel2::class.java)
            toolbarViewModel?.pairLiveData?.observe(this, Observer { pair ->
                setBusy(pair.first)
            })
            // The visibility observer is attached only in the non-deferred branch with the
            // experiment off. A visible toolbar (true) calls setBusy(false).
            if (!ExperimentFlags22.isEnabled() && toolbarViewModel != null) {
                toolbarViewModel.visibleLiveData?.observe(this, Observer { visible ->
                    setBusy(!visible)
                })
            }
        }

        // The privacy change value is passed straight to setBusy.
        privacySettingApi?.privacyChangedLiveData()?.observe(this, Observer { enabled ->
            setBusy(enabled)
        })
    }

    /**
     * Publishes the current edit: records text-sticker state for canvas videos, runs pre-publish,
     * marks the publish start, prepares the data, and then dispatches to the surface or compile
     * route.
     */
    fun publish() {
        if (isPublishing) return

        val canvasVideoData = editModel.getCanvasVideoData()
        if (canvasVideoData != null && CanvasUtils.isCanvasVideo(canvasVideoData)) {
            val creativeModel = editModel.creativeModel
            val stickerModel = creativeModel?.stickerModel
            val textStickerModels = stickerModel?.textStickerModels
            // Example: a canvas video with a sticker model whose textStickerModels list is empty
            // gives false; a list of 2 gives true and logs a count of 2.
            val hasTextSticker = creativeModel != null && stickerModel != null &&
                textStickerModels != null && textStickerModels.isNotEmpty()
            SmartTextStickerHelper.hasTextStickerInSession = hasTextSticker
            Logger11.info("SocialEditBottomBarComponent SmartTextStickerS2S publish(): S2S hasTextStickerInSession=$hasTextSticker textStickerCount=${textStickerModels?.size ?: 0} creationId=${editModel.creationId}")
        }

        // Becomes null when no EditExitApiComponent is registered.
        editModel.creativeModel.commonMobModel.hasEdit = editExitApiComponent?.hasEdited()
        // The pre-publish API is resolved fresh here rather than through the editPrePublishApi
        // field. canPrePublish defaults to true when no exit helper exists.
        diContainer.resolveOrNull(null, EditPrePublishApi::class.java)?.let { prePublishApi ->
            val session = editPreviewApi.editSessionLiveData().value
            prePublishApi.prePublish(null, session, editExitHelper?.canPrePublish() ?: true)
        }

        // Set before the asynchronous work starts, so a second tap while compiling or uploading
        // returns at the guard above.
        isPublishing = true

        readyComponent?.onPublishStart(PublishEntrance.STORY_POST.value)

        // Streaming URLs are replaced in the editor model before syncNleDataToModel exports the
        // session data into editModel.
        replaceStreamingUrl()
        syncNleDataToModel()

        // Both branches finish in publishWhenLazyReady: the surface helper calls it directly, and
        // compileForPublish calls it after compiling or skipping.
        if (SurfacePublishHelper.shouldUseSurface(editModel)) {
            publishWithSurface()
        } else {
            compileForPublish { publishWhenLazyReady() }
        }
    }

    /**
     * Replaces the state with a copy whose enabled field equals the argument, which emits a new
     * value to observers of state.
     */
    override fun setBusy(enabled: Boolean) {
        val stateValue = mutableState
        stateValue.setState(stateValue.value.copy(enabled = enabled))
    }

    /**
     * Runs when the compile launched by startCompileTask finishes. A non-draft change-avatar
     * session uploads avatar info and finishes the activity instead of publishing.
     */
    fun publishVideo() {
        CreationTracker.instance.record(editModel.creationId)
        Logger11.info("SocialEditBottomBarComponent:publishVideo,isPublishing:${isPublishing},isMvThemeVideoType:${editModel.isMvThemeVideoType},isMultiVideoEdit:${editModel.isMultiVideoEdit},isMixedFastImport:${EditModelUtils.isMixedFastImport(editModel)}")

        if (editModel.creativeModel.changeAvatarModel.isFromChangeAvatar &&
            !editModel.creativeModel.draftInfoModel.isDraft
        ) {
            Logger11.debug("change_avatar_mode: start upload avatar info")
            // The second callback is empty, so an upload failure leaves the activity open with no
            // further action from here.
            changeAvatarApiComponent?.uploadAvatarInfo({ activity.finish() }, { })
        } else {
            // publish() is posted through the handler rather than called from the coroutine that
            // completed the compile.
            postToMainThread { publish() }
        }
    }

    fun postToMainThread(function0: Function0<Unit>) {
        handler.post { function0.invoke() }
    }

    /**
     * Its steps run in order: pre-publish entry, coroutine start, tracking, optional music-load
     * cancel, clearing the collab list, the draft update, and finally the compile task that leads
     * to publishVideo.
     */
    fun enterPublishFlow() {
        if (needsPublishCheck()) {
            editPrePublishApi?.enterPublish("enter Story publish!")
        }

        CoroutineLauncher.start()

        StoryPublishTracker.onPublish(editModel.creationId)

        if (SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "story_publish_cancel_load_music",
                true
            ) == 0
        ) {
            cancelLoadMusic()
        }

        // The collab user list is cleared to null before the draft helper receives the model.
        editModel.creativeModel.collabInfoModel.setCollabUserList(null)

        ServiceLocator.get().draftService().draftHelper().onPublish(editModel, "postStory")

        startCompileTask()
    }

    /**
     * Final hand-off to the publish component. In lazy compile mode, a scene whose lifecycle has
     * fallen below CREATED (destroyed) skips publishing and logs instead.
     */
    fun publishWhenLazyReady() {
        if (SocialEditModelHelper.isLazyCompile(editModel) && !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            Logger11.debug("SocialEditBottomBar: publish skipped, scene destroyed before lazy compile callback")
            return
        }
        lighteningPublishApiComponent.startPublish(null)
    }

    /**
     * Both state arguments are ignored; any edit state change only refreshes the AI live guide.
     */
    override fun onEditStateChanged(i: Int, i2: Int) {
        aiLiveGuideApi?.refreshGuide()
    }

    // The mode is not used by the publish flow itself.
    private fun handlePublishMode(mode: Int) {
        if (!PublishParamsFactory.isPublishModeSupported(editModel)) return
        ShareConfigProvider.refresh()
    }

    /**
     * When the pre-publish config is off, this always returns true. When it is on, an excluded
     * model returns false, provided the other flag is set, and every other model defers to
     * isPrePublishRequired.
     */
    private fun needsPublishCheck(): Boolean {
        if (!PrePublishConfig.enabled.value) return true
        if (OtherFlagK.isOtherFlagOn()) {
            if (EditModelUtils.isExcludedFromPrePublish(editModel)) return false
        }
        return EditModelUtils.isPrePublishRequired(editModel)
    }

    private fun cancelLoadMusic() {
        // Cancels only when the music is not yet loaded; a missing root scene or music controller
        // makes this a no-op.
        if (MusicLoadChecker.isLoaded(editModel)) return
        editRootScene?.musicController()?.cancelLoad()
    }

    private fun showMessagePanel() {
        sendToDMApi?.showPanel(true, "story_edit_page_message_panel", null)
    }

    /**
     * Runs only for streaming-entry sessions with an NLE editor and a registered stream
     * controller, logging each early exit. The replacer checks each URL against the controller
     * cache and reports the URLs it could not replace.
     */
    private fun replaceStreamingUrl() {
        if (!StreamingEntryChecker.isStreamingEntry(editModel)) {
            Logger11.info("SocialEditBottomBarComponent replaceStreamingUrl: not a streaming-entry session, skip")
            return
        }
        val sceneComponent = currentScene
        val nleEditor = (sceneComponent as? EditorSession3)
            ?.nleEditorHolder()
            ?.nleEditor
        if (nleEditor == null) {
            Logger11.info("SocialEditBottomBarComponent replaceStreamingUrl: nleEditor is null")
            return
        }
        val streamController = pluggableSpi(IShareToStoryVideoStreamController::class.java) ?: run {
            Logger11.info("SocialEditBottomBarComponent replaceStreamingUrl: streamController SPI is null")
            return
        }
        val pending = StreamingUrlReplacer.replaceStreamingUrls(
            nleEditor.getModel(),
            { url: String -> streamController.isCached(url) },
            { message: String -> Logger11.info(message) },
            { _: String -> nleEditor.getModel() },
        )
        // Pending URLs do not stop the publish; the warning only counts them.
        if (pending.isNotEmpty()) {
            Logger11.warn("SocialEditBottomBarComponent replaceStreamingUrl: ${pending.size} URL(s) still downloading at publish time; CompileTask.waitForStreamingDownloadsIfNeeded will wait.")
        }
    }

    /**
     * Binds the current session to editModel and then compiles inside lifecycleScope. Destroying
     * the lifecycle cancels the coroutine, so publishVideo does not run after destruction.
     */
    private fun startCompileTask() {
        val model = editModel
        SessionModelBinder.bind(editPreviewApi.editSessionLiveData().value, model)
        val isDeferred = EditModelChecker2.isDeferredMode(editModel)
        if (isDeferred) {
            val compileModel = editModel
            // hasPostEdit is false when there is no session or no NLE model for it.
            val hasPostEdit = editPreviewApi.editSessionLiveData().value
                ?.let { EditSessionModels.nleModelOf(it) }
                ?.let { PostEditChecker.hasPostEdit(it) } ?: false
            val onCompiled: () -> Unit = { publishVideo() }
            lifecycleScope.launch {
                StoryCompileTask.compile(compileModel, hasPostEdit)
                onCompiled()
            }
            return
        }
        val compileModel = editModel
        val hasPostEdit = editPreviewApi.editSessionLiveData().value
            ?.let { EditSessionModels.nleModelOf(it) }
            ?.let { PostEditChecker.hasPostEdit(it) } ?: false
        val onCompiled: () -> Unit = { publishVideo() }
        lifecycleScope.launch {
            StoryCompileTask.compile(compileModel, hasPostEdit)
            onCompiled()
        }
    }

    /**
     * The completion callback ignores its argument and goes straight to publishWhenLazyReady.
     */
    private fun publishWithSurface() {
        val logView = activity.findViewById<View>(R.id.h50)
        SurfacePublishHelper.publish(
            currentScene,
            editPreviewApi.surfaceViewLiveData().value,
            logView,
            editModel,
            { _ -> publishWhenLazyReady() }
        )
    }

    /**
     * Copies the session's duration and exported NLE data into editModel; the NLE model is
     * exported as well only when NleDataConfig is enabled. With no session, only the draft-music
     * step runs.
     */
    private fun syncNleDataToModel() {
        AdvancedEditChecker.prepareForPublish(editModel)

        currentScene?.let { session ->
            editModel.previewInfo.previewVideoLength = session.duration
            editModel.nleData = session.exportNleData()
            if (NleDataConfig.isEnabled()) {
                editModel.nleModel = session.exportNleModel(false)
                editModel.setNleDataChange(false)
            }
        }

        // A draft flagged with illegal music is cleared once music can be extracted from its music
        // model.
        if (editModel.mIsFromDraft && editModel.isDraftMusicIllegal) {
            val musicModel = editModel.creativeModel.musicBuzModel
            if (extractAVMusic(musicModel) != null) {
                editModel.isDraftMusicIllegal = false
            }
        }
    }

    private fun checkPrePublishGates(originAction: Function0<Unit>): Boolean {
        if (editModel.aILivePhotoModel.isAiLivePhotoModelEnabled && aiLivePhotoApi != null) {
            aiLivePhotoApi?.interceptForAiLive(true) { originAction.invoke() }
            return false
        }

        if (SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "enable_audio_copyright_detect_story",
                true
            ) == 1
        ) {
            val copyrightApi = editAudioCopyrightDetectApi
            if (copyrightApi != null && copyrightApi.interceptForCopyright(
                    "video_edit_page",
                    "click_edit_page_next",
                    !editModel.creativeModel.audioCopyrightDetectModel.continueSelected,
                    null
                ) { originAction.invoke() }
            ) {
                return false
            }
        }

        return true
    }

    /**
     * With mode 2 the compile is skipped and the action runs at once. Otherwise a compile request
     * is submitted only when compile parameters exist, and without them the action also runs
     * immediately.
     */
    fun compileForPublish(compileAction: Function0<Unit>) {
        if (PublishCompileConfig.mode.value == 2) {
            compileAction.invoke()
            return
        }

        val compileParams = AdvancedEditChecker.getCompileParams(editModel, true, null)
        if (compileParams != null) {
            val builder = CompileRequestBuilder(editModel)
            builder.request.editSession = currentScene
            // The parameter pair's first element is the output path and its second the compile
            // type. Only a successful compile invokes compileAction.
            builder.request.outputPath = compileParams.first
            val request = builder.request
            request.compileType = compileParams.second
            request.failureListener = CompileFailedListener(this)
            request.successListener = CompileSuccessListener(compileAction)
            CompileDispatcher.submit(request)
            return
        }
        compileAction.invoke()
    }

    /**
     * Binds the share helper to the scene's view; its publish callback calls publish(), which is
     * still guarded by isPublishing.
     */
    fun bindShareController() {
        ExperimentManager.instance.storyShareHelper().bind(
            parentScene.mView,
            editModel,
            { _ -> publish() },
            { _ -> setBusy(true) }
        )
    }

    /**
     * For reveal stories, it notifies the reveal service, which is told whether entry came from
     * the reveal-unlock method. It then stores whether beautify is on, meaning a level other than
     * 0, when the beautify config is enabled.
     */
    fun applyRevealSettings() {
        if (SocialEditModelHelper.isRevealStory(editModel)) {
            ExperimentManager.instance.storyRevealService()?.onRevealPublish(
                editModel.creationId,
                editModel.shootEnterMethod == ShootEnterMethod.CLICK_REVEAL_STORY_UNLOCK.mobValue
            )
            val model = editModel
            if (RevealBeautifyConfig.isEnabled()) {
                EditFlagStore.putBoolean(BeautifyStateReader.beautifyLevel(model) != 0, "enable_reveal_default_beautify")
            }
        }
    }

    fun showStoryShareDialog(panelTitle: String, callback: Function0<Unit>) {
        ExperimentManager.instance.dmShareHelper().show(
            activity,
            panelTitle,
            true,
            editModel,
            "story_edit_page",
            false,
            callback
        )
    }

    /**
     * Builds a local-save model with watermark and AI watermark flags before publishing.
     * forceQuickPublicPost sets isPrivate to 0 so the post is not private.
     */
    fun saveLocalAndPublish() {
        val model = editModel
        ServiceLocator.get().getPublishService().prepareSaveLocal()
        model.saveModel = UploadSaveModelBuilder.build(editModel, 0, false, SaveLocalListener(), false)
        editModel.saveModel?.setSaveLocal(true)
        // The watermark is enabled only when the model supports it and the global watermark config
        // is on; otherwise it is explicitly set to false.
        if (AdvancedEditChecker.isWatermarkSupported(editModel) && ServiceLocator.get().watermarkConfig().isEnabled()) {
            editModel.saveModel?.setWaterMark(true)
        } else {
            editModel.saveModel?.setWaterMark(false)
        }
        editModel.saveModel?.let { saveModel ->
            val creativeModel = editModel.creativeModel
            saveModel.setAIWaterMark(AIWatermarkHelper.service().shouldAddAIWatermark(creativeModel))
        }
        if (editModel.creativeModel.editSaveLocalModel.forceQuickPublicPost) {
            editModel.isPrivate = 0
        }
        publish()
    }

    /**
     * Below API level 29, storage permission is requested first and SaveLocalPermissionCallback
     * continues from there; if no fragment activity is available, nothing happens. On 29 and
     * above, it saves and publishes directly.
     */
    fun requestStoragePermissionThenSave() {
        if (Build.VERSION.SDK_INT < 29) {
            rootScene?.requireFragmentActivity()?.let { fragmentActivity ->
                StoragePermissionRequester.request(
                    fragmentActivity,
                    SaveLocalPermissionCallback(this),
                    cert = TokenCert.with("bpea-tools_request_storage_permission_edit_page_save_local")
                )
            }
            return
        }
        saveLocalAndPublish()
    }

    companion object
}
