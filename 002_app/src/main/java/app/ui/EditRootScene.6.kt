/*
 * Collects the current edit state into the shared edit model and hands a copy of it to the publish
 * page through an Intent. proceedToNextStep records the preview length and may pause playback. It
 * then calls startPublish, either directly or after a background sticker check.
 * compileStickerThenRun compiles stickers and, through onStickerCompiled, runs a custom action or
 * calls goPublish; saveDraftOrContinue runs the custom action, saves a draft, or calls goPublish.
 * goPublish merges challenges, sets the audio fade-out, aligns location metadata, copies the
 * model, moves its task stage, fills extras and routes to publish.
 */
package app.ui

import analytics.EffectAnalytics
import android.content.Intent
import caption.CaptionListHelper
import com.ss.android.ugc.aweme.creative.model.MediaLocationMetaDataModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.poi.videopublish.IPoiVideoPublishService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.canvasVideoData
import com.ss.android.ugc.aweme.shortvideo.edit.importInfoList
import com.ss.android.ugc.aweme.shortvideo.edit.isDirectToPublishByNewExp
import com.ss.android.ugc.aweme.shortvideo.edit.stickerChallenge
import com.ss.android.ugc.aweme.shortvideo.edit.veAudioEffectParam
import com.ss.android.vesdk.VEEditor
import compile.PublishCompileChecker
import location.MediaLocationHelper
import media.MediaAction
import playback.StopBeforePublishFlag

@CreationFeature(featureKey = "tiktok_creation_edit")
class EditRootScene : AiLiveHostContext(), EditApi, LifecycleBoundScene {
    /**
     * goPublish sets this before doing any work, so a second call only logs warnings and returns
     * instead of building a second publish intent.
     */
    var isGoingToPublish = false
    /**
     * Cache for the publish API when diMode is not negative; it is filled the first time goPublish
     * resolves it from diContainer.
     */
    var goPublishApi: PublishPrepareApi? = null
    /**
     * Cache for the fade API; goPublish fills it from diContainer or from defaultAudioFadeApi,
     * depending on useDiContainer.
     */
    var audioFadeApi: AudioFadeApi? = null
    lateinit var editModel: VideoPublishEditModel
    var diContainer: DiContainer? = null
    var nextStepListener: NextStepListener? = null
    var defaultAudioFadeApi: AudioFadeApi? = null
    var editStateApi: EditStateApi? = null
    lateinit var playerScene: EditPlayerScene
    lateinit var gestureScene: EditGestureScene
    lateinit var bottomBarScene: EditBottomBarScene
    lateinit var challengeStore: ChallengeStore
    lateinit var topBarScene: EditTopBarScene
    lateinit var volumeScene: EditVolumeScene
    /**
     * Read once at construction; a negative value makes goPublish use the lazy values, and any
     * other value makes it use the cached fields with diContainer.
     */
    val diMode: Int = DiConfig.mode
    val musicRecSceneLazy: LazyValue
    val stickerSceneLazy: LazyValue
    val editPanelLazy: LazyValue
    val publishSceneLazy: LazyValue
    val editViewModel: ViewModelDelegate
    val audioFadeApiLazy: LazyValue
    val goPublishApiLazy: LazyValue
    val publishViewModel: ViewModelDelegate
    val toolbarLazy: LazyValue
    val routerLazy: LazyValue
    val publishStateHolder: PublishStateHolder

    /**
     * Builds the publish Intent from editModel and routes to it. fromEffectPreview goes into the
     * copied arguments, isFromSysShare and fromOtherPlatform become extras, and beforePublish runs
     * once the intent is complete but before routing.
     */
    fun goPublish(isFromSysShare: Boolean, fromOtherPlatform: Boolean, beforePublish: Runnable, fromEffectPreview: Boolean) {
        if (isGoingToPublish) {
            EditLog.logWarning("DoubleGoPublishActivity VEVideoPublishEditActivity")
            LogReporter.report("DoubleGoPublishActivity VEVideoPublishEditActivity")
            EditLog.logWarning("BlockErrorGoPublish")
            return
        }
        isGoingToPublish = true
        EditLogger.logStep(editModel, getPreviewScene(), getPreviewPlayer(), "go_publish")
        val intent = Intent()
        // The publish state is reported before any of the model changes below.
        getSessionDelegate().reportGoPublish(null, getPreviewPlayer(), publishStateHolder.getPublishState())
        // Reuse the cached API, or resolve it from the DI container once.
        var publishApi: PublishPrepareApi?
        if (diMode < 0) {
            publishApi = goPublishApiLazy.getValue() as PublishPrepareApi?
        } else {
            publishApi = goPublishApi
            if (publishApi == null) {
                // If diContainer is null, publishApi stays null, the cache stays empty and
                // onGoPublish is skipped.
                publishApi = diContainer?.resolve(null, PublishPrepareApi::class.java) as PublishPrepareApi?
                goPublishApi = publishApi
            }
        }
        publishApi?.onGoPublish()
        // The edit arguments are copied into the intent with fromDraft forced to 0. The
        // translucent extra is removed after the copy, so the publish page never receives it.
        val arguments = getEditContext().getArgumentsSafely()
        if (arguments != null) {
            arguments.putInt("fromDraft", 0)
            arguments.putBoolean("fromTTEPEffectPreview", fromEffectPreview)
            intent.putExtras(arguments)
            intent.removeExtra("extra_saa_scene_force_disable_translucent")
        }
        if (EnvHelper.isEnabled()) {
            if (EffectAnalytics.hasPending()) {
                EffectAnalytics.flush()
            }
        }
        // hasEdit becomes null when no editStateApi is set.
        editModel.creativeModel.commonMobModel.hasEdit = editStateApi?.hasEdit()
        editModel.setMultiEditStickIds()
        editModel.setMultiEditBeautyMetadatas()
        editModel.setMultiEditCameraLensInfo()
        EditLog.logInfo("VECodecDownloadTask -> show HDR video(Go Publish): ${getPreviewPlayer()?.getVEColorSpace()}")
        // Falls back to 0 when there is no preview player.
        editModel.creativeModel.hdrModel.videoCodeType = getPreviewPlayer()?.getVEColorSpace() ?: 0
        val challengeList = ArrayList<Any?>()
        // The store supplies challenges only when the model has none; otherwise the model's own
        // list is appended further down. Example: model challenges null and store [A, B] gives a
        // list starting A, B.
        if (editModel.challenges == null && !challengeStore.getChallenges().isEmpty()) {
            challengeList.addAll(challengeStore.getChallenges())
        }
        if (HippoManager.getInstance().pendingChallenges.size > 0) {
            challengeList.addAll(HippoManager.getInstance().pendingChallenges)
        }
        val audioEffectParam = editModel.veAudioEffectParam
        val audioChallenge: AVChallenge?
        if (audioEffectParam != null) {
            audioChallenge = audioEffectParam.challenge
            if (audioChallenge != null) {
                if (AdvancedEditChecker.isAdvancedEdit(editModel)) {
                    if (editModel.hasNotAudioRecord()) {
                        AudioEffectCleaner.clearAudioEffect(editModel)
                    } else {
                        challengeList.add(audioChallenge)
                    }
                } else {
                    challengeList.add(audioChallenge)
                }
            }
        } else {
            audioChallenge = null
        }
        // Read anew instead of reusing audioEffectParam, so it sees the model after any clearing
        // above. Each item is skipped under the same advanced-edit-without-audio-record rule, and
        // the clear call repeats once per skipped item.
        val audioChallenges = editModel.veAudioEffectParam?.challenges
        if (audioChallenges != null) {
            for (item in audioChallenges) {
                if (AdvancedEditChecker.isAdvancedEdit(editModel)) {
                    if (editModel.hasNotAudioRecord()) {
                        AudioEffectCleaner.clearAudioEffect(editModel)
                        continue
                    }
                }
                challengeList.add(item)
            }
        }
        // The model's challenges go into the intent list, and the store is reset to those whose
        // name differs from the audio challenge's. Example: model [X, Y] with audio challenge Y
        // leaves the store holding [X].
        if (editModel.challenges != null) {
            challengeList.addAll(editModel.challenges)
            val store = challengeStore
            // Keep the challenges that differ from the audio effect challenge.
            val otherChallenges = ArrayList<AVChallenge>()
            for (item in editModel.challenges) {
                if (item.challengeName != (audioChallenge?.challengeName ?: "")) {
                    otherChallenges.add(item)
                }
            }
            store.setChallenges(otherChallenges)
        }
        // Read after the store update above.
        editModel.stickerChallenge = challengeStore.getStickerChallenge()
        val previewScene = getPreviewScene()
        preparePublishModel(editModel, previewScene)
        // The fade-out is only considered for non-MV, non-canvas videos from a logged-in,
        // unrestricted account.
        if (!editModel.isMvThemeVideoType()) {
            if (!CanvasVideoUtils.isCanvasVideo(editModel.canvasVideoData)
                && !AVServices.get().getAccountService().isRestricted() && AVServices.get().getAccountService().isLogin()
            ) {
                // When a compile is needed, the fade-out is only set while the player has started.
                if (!PublishCompileChecker.shouldCompile(editModel, false)
                    || (getPreviewScene().getPlayerLiveData().getValue() as PreviewPlayer?)?.getState() == VEEditor.VEState.STARTED
                ) {
                    // The two flags select separate paths: the audio flag without the filter flag
                    // fades through the preview controller, while the filter flag sets a length on
                    // the fade API instead.
                    if (AudioFlagChecker.isEnabled() && !FilterOptionFlag.isEnabled()) {
                        getPreviewScene().getAudioEffectController().applyFadeOut()
                    }
                    if (FilterOptionFlag.isEnabled()) {
                        var fadeApi: AudioFadeApi?
                        if (diMode < 0) {
                            fadeApi = audioFadeApiLazy.getValue() as AudioFadeApi?
                        } else {
                            fadeApi = audioFadeApi
                            if (fadeApi == null) {
                                fadeApi = if (getEditFeatureConfig().useDiContainer) {
                                    diContainer?.resolve(null, AudioFadeApi::class.java) as AudioFadeApi?
                                } else {
                                    defaultAudioFadeApi
                                }
                                audioFadeApi = fadeApi
                            }
                        }
                        // The length comes from settings, with 1000 used as the default.
                        fadeApi?.setFadeOutLength(
                            SettingsProvider.getInstance()
                                .getInt(31744, 1000, "creative_tools_edit_audio_fadeout_length", true)
                        )
                    }
                }
            }
        }
        // The model always stores the value, but the extra is added only when it is above -1; for
        // example, -1 reaches the model but not the intent.
        val musicRecType = getMusicRecScene().getMusicRecType()
        if (musicRecType > -1) {
            intent.putExtra("music_rec_type", musicRecType)
        }
        editModel.creativeModel.postPageModel.musicRecType = musicRecType
        if ((ServiceManager.get().getService(IPoiService::class.java) as IPoiVideoPublishService).enableReadLocationMetaData()) {
            val importInfoList = editModel.importInfoList
            val mediaLocationMetaDataList = editModel.creativeModel.mediaLocationMetaDataList
            if (importInfoList != null && !importInfoList.isEmpty() && mediaLocationMetaDataList != null
                && !mediaLocationMetaDataList.isEmpty()
            ) {
                // Rebuilds the metadata in import order, taking the first entry whose originPath
                // matches. Example: imports [a, b] with metadata [b-meta] gives [a with null
                // fields, b-meta]; metadata for paths that were not imported is dropped.
                val matchedList = ArrayList<MediaLocationMetaDataModel>()
                for (info in importInfoList) {
                    val matched = mediaLocationMetaDataList.firstOrNull { it.originPath == info.originImportPath }
                    if (matched != null) {
                        matchedList.add(matched)
                    } else {
                        matchedList.add(MediaLocationMetaDataModel(info.originImportPath, null, null, null))
                    }
                }
                editModel.creativeModel.mediaLocationMetaDataList = matchedList
            }
        }
        System.currentTimeMillis()
        // The copy, not editModel, is moved to the PUBLISH stage, flagged as copied, put into the
        // intent and used to record locations.
        val copiedModel = VideoPublishEditModel.makeCopy(editModel)
        // The task stage is moved from EDIT to PUBLISH under the session key of the copy.
        PublishTaskRunner.moveStage(PublishModelHelper.getSessionKey(copiedModel), PublishModelCallback(copiedModel), PublishMode.EDIT, PublishMode.PUBLISH)
        copiedModel.creativeModel.isCopiedModel = true
        EditModelUtils.putModel(intent, copiedModel)
        MediaLocationHelper.recordLocations(copiedModel)
        intent.putExtra("is_from_sys_share", isFromSysShare)
        intent.putExtra("challenge", challengeList)
        intent.putExtra("enter_record_from_other_platform", fromOtherPlatform)
        // Both flags default to false when the arguments or the keys are missing.
        val enterFromLive = getEditContext().getArgumentsSafely()?.getBoolean("extra_enter_from_live", false) ?: false
        intent.putExtra("extra_enter_from_live", enterFromLive)
        intent.putExtra(
            "edit_publish_session_end_together",
            getEditContext().getArgumentsSafely()?.getBoolean("edit_publish_session_end_together", false) ?: false
        )
        // STANDARD launch mode and the save-editing flag are always set when the image flag is on;
        // otherwise they are set only for direct-to-publish models.
        if (!ImageFlagChecker.isEnabled(editModel)) {
            if (editModel.isDirectToPublishByNewExp) {
                intent.putExtra("extra_saa_scene_launch_mode", "STANDARD")
                intent.putExtra("publish_page_edit_btn_save_editing", 1)
            }
        } else {
            intent.putExtra("extra_saa_scene_launch_mode", "STANDARD")
            intent.putExtra("publish_page_edit_btn_save_editing", 1)
        }
        // Runs after every extra is set and before analytics and routing.
        beforePublish.run()
        AnalyticsLogger.step("av_video_publish", "begin_start_publish")
        // With the flag on and a player present, PublishCallback does the routing once the player
        // stops; the return keeps routeToPublish from running a second time.
        if (StopBeforePublishFlag.isEnabled() && getPreviewPlayer() != null) {
            getPreviewPlayer()?.stopThen(PublishCallback(this, fromOtherPlatform, enterFromLive, intent))
            return
        }
        routeToPublish(intent, fromOtherPlatform, enterFromLive)
    }

    /**
     * Prepares the model and playback, then calls startPublish with the inverse of stopPreview,
     * either on the caller's thread or after a background sticker check, depending on
     * StickerFeatureCheck.
     */
    override fun proceedToNextStep(customAction: Runnable?, beforePublish: Runnable, isFromSysShare: Boolean, fromOtherPlatform: Boolean, stopPreview: Boolean) {
        // The text editor is cleared first, before any other preparation.
        getEditStickerScene()?.textEditor?.clearEditor()
        nextStepListener?.onNextStep()
        EditLog.logInfo("EditRootScene -> nextStepCustom -> captions.Size = ${CaptionListHelper.getCaptionSize(editModel)}")
        // The preview length is only updated while a player is available.
        val player = getPreviewScene().getPlayerLiveData().getValue() as PreviewPlayer?
        if (player != null) {
            editModel.previewInfo.setPreviewVideoLength(player.getDuration())
        }
        // A draft's illegal-music flag is cleared once music can be extracted from the model.
        if (editModel.mIsFromDraft && editModel.isDraftMusicIllegal()) {
            if (editModel.creativeModel.musicBuzModel.extractAVMusic() != null) {
                editModel.setDraftMusicIllegal(false)
            }
        }
        // Playback pauses only when stopPreview is set, the model is not in image mode or quick
        // publish, and SubmitSwitch is enabled.
        if (stopPreview) {
            if (!EditModelUtils.isImageMode(editModel)) {
                if (!PublishParamsFactory.isQuickPublish(editModel) && SubmitSwitch.isEnabled()) {
                    getPreviewScene().pausePlay()
                }
            }
        }
        // When this check passes, startPublish runs synchronously and the background sticker check
        // is skipped.
        if (StickerFeatureCheck.isEnabled()) {
            startPublish(!stopPreview, customAction, beforePublish)
            return
        }
        val model = editModel
        // StickerCheckTask runs on a background dispatcher and calls startPublish from its
        // callback, after the check.
        CoroutineLauncher.launch(
            ScopeFactory.create(BackgroundDispatcher.INSTANCE), null, null,
            StickerCheckTask(model, null) { startPublish(!stopPreview, customAction, beforePublish) }, 3
        )
    }

    /**
     * Nothing happens when there is no edit data service. Otherwise, the compiled result goes to
     * onStickerCompiled, which then runs customAction or goPublish.
     */
    fun compileStickerThenRun(isFromSysShare: Boolean, fromOtherPlatform: Boolean, beforePublish: Runnable, fullCompile: Boolean, customAction: Runnable?) {
        AnalyticsLogger.step("av_video_publish", "begin_compile_sticker")
        val dataService = getEditDataService()
        dataService?.compileStickers(true, fullCompile) { action ->
            onStickerCompiled(action, customAction, this, isFromSysShare, fromOtherPlatform, beforePublish)
        }
    }

    /**
     * Choices are tried in order: a custom action, then saving a draft, and only then goPublish,
     * with fromEffectPreview false.
     */
    fun saveDraftOrContinue(customAction: Runnable?, beforePublish: Runnable, saveDraft: Boolean, isFromSysShare: Boolean, fromOtherPlatform: Boolean) {
        if (customAction != null) {
            customAction.run()
            return
        }
        if (saveDraft) {
            val model = editModel
            DraftLogger.log("[saveDraft]: save draft creation id = ${model.creationId}")
            DraftConverter("VEVideoPublishEditActivity")
            val draft = DraftConverter.toAwemeDraft(model)
            // The converted draft is stamped with the current time before it is stored.
            draft.lastEditTime = System.currentTimeMillis()
            ServiceManager.get().getService(IAVServiceProxy::class.java).storyService.onDraftUpdate(model.creationId)
            // The story service is notified of the creation id before the draft store saves it;
            // onDraftSaved runs afterwards.
            AVServices.get().getDraftService().getDraftStore()
                .save(DraftEditTask(draft, TaskParams(false, "VEVideoPublishEditActivity", null, 3, false, 28)))
            getEditorPresenter()?.onDraftSaved()
            return
        }
        AnalyticsLogger.step("av_video_publish", "compile_sticker_done")
        goPublish(isFromSysShare, fromOtherPlatform, beforePublish, false)
    }
}

/**
 * Completes the compile action's task with a null result if it is still pending. It then runs
 * customAction if one is given, and otherwise calls goPublish with fromEffectPreview false.
 */
fun onStickerCompiled(
    action: MediaAction<Unit>, customAction: Runnable?, scene: EditRootScene, isFromSysShare: Boolean,
    fromOtherPlatform: Boolean, beforePublish: Runnable
) {
    // The check stops a finished or cancelled task from being given a result a second time.
    if (!action.task.isFinished() && !action.task.isCancelled()) {
        action.setResult(null)
    }
    if (customAction != null) {
        customAction.run()
        return
    }
    scene.goPublish(isFromSysShare, fromOtherPlatform, beforePublish, false)
}
