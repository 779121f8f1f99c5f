package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObjectS294S0200000_23_I1
import Y.AObserverS211S0100000_23_I1
import Y.ARunnableS119S0100000_23_I1
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.View

import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.origin
import com.ss.android.ugc.aweme.shortvideo.util.ToolSafeHandler

import java.util.concurrent.LinkedBlockingQueue
import kotlin.jvm.internal.AFwS221S0000000_41_I1
import kotlin.jvm.internal.AwS190S0000000_23_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

@FeatureKey(featureKey = "tiktok_creation_edit")
class EditRootScene : AiLiveHostContext(), EditRootSceneApi, EditFeatureHost {
    var apiConfig: AudioTrackApi? = null
    var editModelHelper: PromptSegmentSwapper? = null
    var previewComponent: ToolPanelHost? = null
    var componentsRegistered: Boolean = false
    var loadDuration: Long = 0
    var lastTapTime: Long = 0
    var safeHandler: ToolSafeHandler? = null
    var toolbarView: EditToolbarView? = null
    var aiMePreviewApi: AiMeEditPreviewApi? = null
    var effectHolder: EffectHolder5? = null
    var popupController: PopupController2? = null
    var audioComponent: AudioEffectApi? = null
    var cachedEffectPanel: AutoCutMediaBridge? = null
    var effectComponent: AutoEnhanceController? = null
    var mediaState: MediaState? = null
    lateinit var editModel: VideoPublishEditModel
    var flagDraft = false
    var flagCompile: Boolean = false
    var musicPanel: MusicPanelView? = null
    var mixEditingApi: MixEditingApi? = null
    var componentLocator: DiContainer? = null
    var addYoursManager: EditStickerApi? = null
    var canvasComponent: ImageUiBinder? = null
    var editCutMusicApi: EditCutMusicApi? = null
    var volumeApi: EditVolumeV2Api? = null
    var captionApi: EditorPanelView? = null
    var dismissListener: DismissListener3? = null
    var coverComponent: MusicImportController? = null
    var captionComponent: AudioEditor? = null
    var editTracker: AutoCutMusicReporter? = null
    var audienceDialog: AudienceDialog? = null
    var cachedMusicService: EditorProApi? = null
    var exportComponent: MemeAudioCaptionApi? = null
    var editorProAdapter: EditorProAdapterApi? = null
    var clickReporter: ClickEventReporter2? = null
    var actionHost: ActionHost6? = null
    var captionPanelHost: CaptionPanelHost? = null
    var aiLiveResultHandler: AiLiveResultHandler? = null
    var greenScreen: GreenScreenViewModel? = null
    var prefetchHost: PrefetchHost? = null
    var publishStateController: PublishStateController? = null
    var aiLiveMixApi: AiLiveMixApi? = null
    var playbackHost: PlaybackHost? = null
    var musicPlayer: MusicPlayer? = null
    var commandDispatcher: CommandDispatcher2? = null
    var cachedTimelineHost: DisplaySizeProvider? = null
    var rootView: View? = null
    val featureFlag: Int = FeatureFlags52.handlerMode
    val diContainerRef: DiContainer
    val taskQueue: LinkedBlockingQueue<Runnable>
    val lazyHandler: LazyValue

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        editModel = diContainerRef.get(VideoPublishEditModel::class.java, null)
        cachedTimelineHost = diContainerRef.get(DisplaySizeProvider::class.java, null)

        val launchFlags = diContainerRef.get(EditLaunchFlags::class.java, null)
        flagDraft = launchFlags.draftFlag
        flagCompile = launchFlags.compileFlag

        if (editModel.creativeModel.draftInfoModel.isDraft) {
            if (!SubscribeOnlyChecker.isSupported()) {
                editModel.creativeModel.privacySettingModel.isSubscribeOnly = false
            }
        }
        EditModelInitializer.prepare(editModel)

        editModelHelper = diContainerRef.find(null, PromptSegmentSwapper::class.java) as PromptSegmentSwapper?

        val trackParams = editModel.creativeModel.prePublishStatusModel.trackParams
        trackParams.currentScene = 1
        trackParams.currentSceneStartTime = System.currentTimeMillis()

        val stepTracker = EditStepTrackers.tracker
        stepTracker.step("av_video_edit", "begin registerComponents")
        val startTime = SystemClock.elapsedRealtime()

        AlsTracker.bind(this, AFwS221S0000000_41_I1.`get$arr$`(62))
        ContextHelper.attach(this, "EditRootScene", false, AwS557S0100000_23_I1(this, 367), 2)
        ActivityHelper.install(this, "EditRootScene", AwS388S0200000_23_I1(this, savedInstanceState, 135))

        val locator = requireNotNull((ActivityHelper.logicContainer(this) as FeatureAlsLogicContainer<*>).LLJL)
        componentLocator = locator
        val isAiLive = EditModelChecker2.isAiLive(editModel)

        // Each component is created now, or registered for lazy creation while preloading or in AI live mode.
        if (AutoCutFeatureFlags3.isEnabled()) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                musicPanel = locator.find(null, MusicPanelView::class.java) as MusicPanelView?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(MusicPanelView::class.java, AwS557S0100000_23_I1(this, 323))
            }
        }

        if (!isPreloadEnabled() && !isAiLive) {
            toolbarView = locator.get(EditToolbarView::class.java, null)
            if (ModeFlags2.isEnabled() && !editFeatureConfig().isLite) {
                clickReporter = locator.get(ClickEventReporter2::class.java, null)
            }
        }
        locator.get(ComponentRegistry4::class.java, null)
            .register(EditToolbarView::class.java, AwS557S0100000_23_I1(this, 414))

        aiMePreviewApi = locator.find(null, AiMeEditPreviewApi::class.java) as AiMeEditPreviewApi?

        if (!isPreloadEnabled()) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                effectHolder = locator.find(null, EffectHolder5::class.java) as EffectHolder5?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(EffectHolder5::class.java, AwS557S0100000_23_I1(this, 327))
            }
        }

        if (!editFeatureConfig().isLite) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                popupController = locator.find(null, PopupController2::class.java) as PopupController2?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(PopupController2::class.java, AwS557S0100000_23_I1(this, 328))
            }
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                audioComponent = locator.find(null, AudioEffectApi::class.java) as AudioEffectApi?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(AudioEffectApi::class.java, AwS557S0100000_23_I1(this, 330))
            }
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            cachedEffectPanel = locator.get(AutoCutMediaBridge::class.java, null)
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(AutoCutMediaBridge::class.java, AwS557S0100000_23_I1(this, 588))
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            effectComponent = locator.get(AutoEnhanceController::class.java, null)
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(AutoEnhanceController::class.java, AwS557S0100000_23_I1(this, 591))
        }

        if (editFeatureConfig().isLite) {
            locator.get(ComponentRegistry4::class.java, null)
                .register(EditStickerApi::class.java, AwS557S0100000_23_I1(this, 449))
        } else if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            addYoursManager = locator.get(EditStickerApi::class.java, null)
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(EditStickerApi::class.java, AwS557S0100000_23_I1(this, 608))
        }

        canvasComponent = locator.get(ImageUiBinder::class.java, null)

        if (!editFeatureConfig().isLite) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                editCutMusicApi = locator.get(EditCutMusicApi::class.java, null)
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(EditCutMusicApi::class.java, AwS557S0100000_23_I1(this, 613))
            }

            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                dismissListener = locator.find(null, DismissListener3::class.java) as DismissListener3?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(DismissListener3::class.java, AwS557S0100000_23_I1(this, 365))
            }

            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                captionComponent = locator.find(null, AudioEditor::class.java) as AudioEditor?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(AudioEditor::class.java, AwS557S0100000_23_I1(this, 368))
            }
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            volumeApi = locator.get(EditVolumeV2Api::class.java, null)
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(EditVolumeV2Api::class.java, AwS557S0100000_23_I1(this, 617))
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            captionApi = locator.find(null, EditorPanelView::class.java) as EditorPanelView?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(EditorPanelView::class.java, AwS557S0100000_23_I1(this, 403))
        }

        if (ListUtils3.isMusicImportEnabled(editModel)) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                coverComponent = locator.find(null, MusicImportController::class.java) as MusicImportController?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(MusicImportController::class.java, AwS557S0100000_23_I1(this, 407))
            }
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            greenScreen = locator.get(GreenScreenViewModel::class.java, null)
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(GreenScreenViewModel::class.java, AwS557S0100000_23_I1(this, 618))
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            editTracker = locator.find(null, AutoCutMusicReporter::class.java) as AutoCutMusicReporter?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(AutoCutMusicReporter::class.java, AwS557S0100000_23_I1(this, 412))
        }

        if (!editFeatureConfig().isLite) {
            audienceDialog = locator.find(null, AudienceDialog::class.java) as AudienceDialog?
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            previewComponent = locator.find(null, ToolPanelHost::class.java) as ToolPanelHost?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(ToolPanelHost::class.java, AwS557S0100000_23_I1(this, 269))
        }

        cachedMusicService = locator.find(null, EditorProApi::class.java) as EditorProApi?
        editorProAdapter = locator.find(null, EditorProAdapterApi::class.java) as EditorProAdapterApi?

        if (!editFeatureConfig().isLite) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                actionHost = locator.find(null, ActionHost6::class.java) as ActionHost6?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(ActionHost6::class.java, AwS557S0100000_23_I1(this, 291))
            }
            captionPanelHost = locator.find(null, CaptionPanelHost::class.java) as CaptionPanelHost?
        }

        if (!editFeatureConfig().isLite) {
            if (!AudioTrackFlags.isDeferred() && !isPreloadEnabled() && !isAiLive) {
                apiConfig = locator.find(null, AudioTrackApi::class.java) as AudioTrackApi?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(AudioTrackApi::class.java, AwS557S0100000_23_I1(this, 517))
            }
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            prefetchHost = locator.find(null, PrefetchHost::class.java) as PrefetchHost?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(PrefetchHost::class.java, AwS557S0100000_23_I1(this, 294))
        }

        if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            exportComponent = locator.find(null, MemeAudioCaptionApi::class.java) as MemeAudioCaptionApi?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(MemeAudioCaptionApi::class.java, AwS557S0100000_23_I1(this, 303))
        }

        if (AiLiveEditPolicy.isMixEnabled(editModel)) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                publishStateController = locator.find(null, PublishStateController::class.java) as PublishStateController?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(PublishStateController::class.java, AwS557S0100000_23_I1(this, 310))
            }

            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                aiLiveMixApi = locator.find(null, AiLiveMixApi::class.java) as AiLiveMixApi?
            } else {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(AiLiveMixApi::class.java, AwS557S0100000_23_I1(this, 311))
            }
        }

        val theaterService = TheaterServiceProvider.getService()
        if (theaterService != null) {
            val theaterChecker = theaterService.editChecker()
            if (theaterChecker != null && theaterChecker.isTheaterEdit(editModel.creativeModel)) {
                if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                    playbackHost = locator.find(null, PlaybackHost::class.java) as PlaybackHost?
                } else {
                    locator.get(ComponentRegistry4::class.java, null)
                        .register(PlaybackHost::class.java, AwS554S0100000_20_I1(this, 333))
                }
            }
        }

        if (AiLiveResultFlags.isEnabled()) {
            aiLiveResultHandler = locator.find(null, AiLiveResultHandler::class.java) as AiLiveResultHandler?
        }

        mediaState = locator.find(null, MediaStateImpl::class.java) as MediaState?
        musicPlayer = locator.find(null, MusicPlayerImpl::class.java) as MusicPlayer?

        if (isPreloadEnabled() || isAiLive) {
            locator.get(ComponentRegistry4::class.java, null)
                .register(EditToolbarView::class.java, AwS557S0100000_23_I1(this, 589))
        }

        if (editFeatureConfig().isLite) {
            if (CaptionPanelPolicy.isEnabled(editModel)) {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(CaptionPanelHost::class.java, AwS557S0100000_23_I1(this, 592))
            }
            if (ModeFlags2.isEnabled()) {
                locator.get(ComponentRegistry4::class.java, null)
                    .register(ClickEventReporter2::class.java, AwS557S0100000_23_I1(this, 609))
            }
        }

        if (MixEditingFlags.isDeferred()) {
            locator.get(ComponentRegistry4::class.java, null)
                .register(MixEditingApi::class.java, AwS557S0100000_23_I1(this, 614))
        } else if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
            mixEditingApi = locator.find(null, MixEditingApi::class.java) as MixEditingApi?
        } else {
            locator.get(ComponentRegistry4::class.java, null)
                .register(MixEditingApi::class.java, AwS557S0100000_23_I1(this, 320))
        }

        componentsRegistered = true
        AlsLogicMonitor.mark(ActivityHelper.logicContainer(this), "edit_root")

        lastTapTime = SystemClock.elapsedRealtime() - startTime
        stepTracker.step("av_video_edit", "end registerComponents")

        previewScene().reportRegisterTime(loadDuration, lastTapTime)
        previewScene().editStateData().observe(this, AObserverS211S0100000_23_I1(this, 149))

        val activityLocator = ActivityHelper.parentDiContainer(this)
        if (!isPreloadEnabled() && activityLocator != null) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                effectHolder = activityLocator.find(null, EffectHolder5::class.java) as EffectHolder5?
            } else {
                activityLocator.get(ComponentRegistry4::class.java, null)
                    .register(EffectHolder5::class.java, AwS557S0100000_23_I1(this, 329))
            }
        }

        if (!editFeatureConfig().isLite && activityLocator != null) {
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                popupController = activityLocator.find(null, PopupController2::class.java) as PopupController2?
            } else {
                activityLocator.get(ComponentRegistry4::class.java, null)
                    .register(PopupController2::class.java, AwS557S0100000_23_I1(this, 364))
            }
            if (!isPreloadEnabled() && !EditModelChecker2.isAiLive(editModel)) {
                audioComponent = activityLocator.find(null, AudioEffectApi::class.java) as AudioEffectApi?
            } else {
                activityLocator.get(ComponentRegistry4::class.java, null)
                    .register(AudioEffectApi::class.java, AwS557S0100000_23_I1(this, 366))
            }
        }

        musicPanelHost = MusicPanelHost(
            mActivity as HostActivity,
            MusicPanelConfig.DEFAULT,
            requireNotNull(ActivityHelper.parentDiContainer(this)),
            lifecycle
        )

        val fromEditorProEntranceInAlbum = editModel.editorProModel.fromEditorProEntranceInAlbum
        val enterFromStoryPost = CaptionModelUtil.isFromStoryPost(editModel)
        val fromAiPlayground = editModel.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground
        val aiLiveAutoApply = editModel.aiLivePhotoModel.newPromptPageModel.autoApplyAiAlive

        val navScene = NavigationSceneFinder.findNavigationScene(this)
        if (navScene != null) {
            val isRecordingFlow = editModel.mDraftToEditFrom == 8
            val prevScene = ListAccess.getOrNull(navScene.sceneList.size - 2, navScene.sceneList) as Scene?
            if (prevScene != null) {
                val isEditStateScene = prevScene is EditStateListener
                val sceneStateType = if (isEditStateScene) (prevScene as EditStateListener).type else null
                if (sceneStateType == SceneType.SELECT_MATERIAL) {
                    (prevScene as EditStateListener).setSceneVisible(false)
                    val recordScene = navScene.sceneList.lastOrNull {
                        (it as? EditStateListener)?.type == SceneType.RECORD
                    }
                    if (recordScene is EditStateListener) {
                        recordScene.setSceneVisible(false)
                    }
                } else {
                    var needPrepare = false
                    var needRestore = false
                    if (ServiceLocator5.isEnabled() && ServiceLocator.getInstance()
                            .sceneService().isTrackedScene(prevScene) && editModel.origin == 0
                    ) {
                        needPrepare = true
                        needRestore = true
                    } else if (fromEditorProEntranceInAlbum || isRecordingFlow || enterFromStoryPost || fromAiPlayground || aiLiveAutoApply) {
                        needRestore = true
                    }

                    if (needRestore) {
                        if (ServiceLocator.getInstance().sceneService().shouldHideScene(prevScene)) {
                            if (needPrepare) {
                                val handler: Handler = if (featureFlag < 0) {
                                    lazyHandler.value as Handler
                                } else {
                                    safeHandler ?: ToolSafeHandler(this).also { safeHandler = it }
                                }
                                handler.postAtFrontOfQueue(
                                    ARunnableS119S0100000_23_I1(prevScene, 68)
                                )
                            } else if (isEditStateScene) {
                                (prevScene as EditStateListener).setSceneVisible(false)
                            }
                        }
                    }

                    if (EditModelChecker2.isAiLive(editModel)) {
                        val recordScene = navScene.sceneList.lastOrNull {
                            (it as? EditStateListener)?.type == SceneType.RECORD
                        }
                        if (recordScene is EditStateListener) {
                            recordScene.setSceneVisible(false)
                        }

                        val materialScene = navScene.sceneList.lastOrNull {
                            (it as? EditStateListener)?.type == SceneType.SELECT_MATERIAL
                        }
                        if (materialScene != null) {
                            if (materialScene is EditStateListener) {
                                materialScene.setSceneVisible(false)
                            }
                            if (materialScene is MaterialPickerScene) {
                                materialScene.hideContent()
                            }
                        }
                    }
                }
            }
        }

        if (!editContext().isRecreate) {
            val args = editContext().mArguments
            if (args != null && args.containsKey("switch_mode_hide_intermediate")) {
                if (AutoCutModeChecker.isAutoCut(editModel) && AutoCutModeChecker.shouldSkipIntermediate(editModel)) {
                    if (editFeatureConfig().isLite) {
                        componentLocator?.let {
                            it.get(ComponentRegistry4::class.java, null)
                                .register(BackHandler2::class.java, AwS190S0000000_23_I1(9))
                        }
                        componentLocator?.let {
                            it.get(ComponentRegistry4::class.java, null)
                                .register(EditToolbarView::class.java, AwS190S0000000_23_I1(10))
                        }
                    } else {
                        editorApi()?.setMuted(false)
                        editToolbarView()?.setBothFlags(false, true)
                        editorApi()?.setEditEnabled(true)
                        editToolbarView()?.setCollapsed(true)
                        editorApi()?.setReady(true)
                    }
                } else {
                    val autoApplyAiAlive = editModel.aiLivePhotoModel.newPromptPageModel.autoApplyAiAlive
                    EditNavigator.navigate(previewScene(), autoApplyAiAlive, false, false, false, 12)
                }
            }
        }

        if (AutoCutModeChecker.isAutoCut(editModel)) {
            editPublishApi()?.stateData()?.observe(this, AObjectS235S0100000_23_I1(this, 146))
        }

        cachedMusicService?.resultEvent()?.let { liveData ->
            val observer = AObjectS235S0100000_23_I1(this, 221)
            liveData.LIZ(this, AObjectS294S0200000_23_I1(observer, liveData, 16))
        }

        if (EditModelChecker2.isAiLive(editModel)) {
            val previewObserver = AObjectS235S0100000_23_I1(this, 92)
            cachedMusicService?.previewEvent()?.LIZ(this, previewObserver)
            cachedMusicService?.applyEvent()?.let { liveData ->
                val applyObserver = AObjectS235S0100000_23_I1(this, 82)
                liveData.LIZ(this, AObjectS294S0200000_23_I1(applyObserver, liveData, 16))
            }
        }

        previewScene().previewStateData().observe(this, AObserverS211S0100000_23_I1(this, 122))
        dispatchGestureInteract()
    }
}
