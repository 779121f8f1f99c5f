/*
 * Runs the publish step of a story editor page. It pulls the edit model, host activity and
 * optional preview, music and logging components from a DI container, then starts publishing
 * through an external publish service. publishStory resets post-page fields on the model, picks an
 * album or single-story publish action and submits it. requestPublish runs a checker chain whose
 * finish callback forwards to the caller. publishDirectly and the finish methods go through
 * startPublishFlow, which appends hashtags, builds the publish bundle and reports the event.
 * prepareLightningPublish sets hasLightningEntry, which onPause later reads; subclasses supply
 * only the enter-from page value.
 */
package app.ui

import android.content.Intent

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.creative.model.StoryLivePhotoMode
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.publish.CaptionModel
import com.ss.android.ugc.aweme.editSticker.model.CoverPublishModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.publishcheck.CheckManager
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.service.IStoryMentionShareService
import com.ss.android.ugc.aweme.utils.HashTagService

import java.util.Collections

import kotlin.jvm.functions.Function0

import online.lihon.tiktok.R

import livephoto.AiLivePhotoGate

abstract class StoryPublishPage(override val diContainer: DiContainer) : BaseComponent(), ApiComponentHolder, DiContainerOwner {

    val selfComponent: ApiComponentHolder = this
    /**
     * Returns this instance through selfComponent, so the page acts as its own API component.
     */
    override val apiComponent: ApiComponent
        get() = selfComponent

    /**
     * Required collaborators (rootScene, activity, model) are used without null checks below,
     * while every optional one is reached only through safe calls or a safe cast.
     */
    private val rootScene by DiProvider.required(diContainer, EditorLauncher::class.java, null)
    private val activity by DiProvider.required(diContainer, HostActivity::class.java, null)
    val model by DiProvider.required(diContainer, VideoPublishEditModel::class.java, null)
    private val musicController by DiProvider.optional(diContainer, MusicControllerApi::class.java, null)
    private val editPreviewApi by DiProvider.optional(diContainer, EditPreviewApi2::class.java, null)
    private val lazyHelper by ViewModelLocator.lazy(this, ComponentKeyY::class.java)
    private val editPrePublishApi by DiProvider.optional(diContainer, EditLogger2::class.java, null)
    private val storyEditSpeedTestApi by DiProvider.optional(diContainer, ComponentBase4::class.java, null)

    var isPublishing = false

    /**
     * Set only by prepareLightningPublish, to true exactly when a LightningEntry task was built
     * for this page.
     */
    private var hasLightningEntry = false

    override fun onPause() {
        super.onPause()
        // The exit animation is overridden only after a lightning entry was prepared; otherwise
        // the default pause behaviour is kept.
        if (hasLightningEntry) {
            ActivityAnimUtils.overrideExitAnim(activity, R.anim.gd)
        }
    }

    /**
     * callback for change avatar
     */
    fun finishWithNewAvatar() {
        // Passing false puts directly_publish_only into the publish bundle before the avatar URI
        // and URL are returned under result code 9.
        startPublishFlow(false)
        val intent = Intent()
        intent.putExtra("new_uri", model.creativeModel.changeAvatarModel.avatarStruct.newAvatarUri)
        intent.putExtra("new_url", model.creativeModel.changeAvatarModel.newAvatarUrl)
        rootScene.setResult(9, intent)
        rootScene.finish()
    }

    /**
     * Does nothing when ActiveStatusGate is off, and builds no task when editPreviewApi is absent.
     * For example, an upload whose shootEnterMethod is null still gets an entry if its
     * rlplCreationNowType appears in ShootEnterMethods.uploadMethods.
     */
    fun prepareLightningPublish() {
        if (!ActiveStatusGate.isEnabled()) return
        val creationId = model.creativeFlowData.shootExtraData?.shootEnterMethod
        model.shootEnterMethod
        EventBus4.post(ShootMethodEvent(creationId))
        val previewApi = editPreviewApi
        val editModel = model
        val entryParams = LightningEntryParams(activity, previewApi?.previewState()?.value, previewApi, editModel)
        // Only known shoot enter methods, or upload flows with a known creation type, get a lightning entry
        val task = if (ActiveStatusGate.isEnabled() && previewApi != null) {
            val shootEnterMethod = editModel.creativeFlowData.shootExtraData?.shootEnterMethod
            val contentSource = EditModelUtils.getContentSource(editModel)
            val rlplCreationNowType = editModel.shootEnterMethod
            val isLightningEntry =
                (shootEnterMethod != null && ShootEnterMethods.shootMethods.firstOrNull { it == shootEnterMethod } != null) ||
                    (contentSource == "upload" && rlplCreationNowType != null &&
                        ShootEnterMethods.uploadMethods.firstOrNull { it == rlplCreationNowType } != null)
            if (isLightningEntry) {
                LightningEntry(
                    entryParams.activity,
                    previewApi.previewState().value,
                    previewApi,
                    LightningEntryReporter { Pair(shootEnterMethod, rlplCreationNowType) }
                )
            } else {
                null
            }
        } else {
            null
        }
        // The flag is recorded before any async work starts, so a pause that comes before the
        // prefill finishes already uses the lightning exit animation.
        hasLightningEntry = (task != null)
        if (task != null) {
            // When no prefill is needed, an already completed task is used instead, so the cover
            // animation continuation still runs on the UI executor after whenAll resolves.
            val prefillTask = if (task.needsPrefill()) AsyncTasks.call {
                task.prefill()
            } else {
                AsyncTasks.forResult(Unit)
            }
            AsyncTasks.whenAll(Collections.singletonList(prefillTask))
                .continueWith(CoverAnimationTask(task) { creationId }, AsyncTasks.UI_EXECUTOR, null)
        }
    }

    /**
     * Publishes directly and finishes the creative flow.
     */
    fun finishCreativeActivity() {
        // Unlike finishWithNewAvatar, this clears landingBack and finishes the activity through
        // ICreativeSAAService rather than the scene. When that service is absent, nothing is
        // finished here.
        model.creativeModel.postLandingModel.landingBack = false
        startPublishFlow(false)
        val intent = Intent()
        intent.putExtra("new_uri", model.creativeModel.changeAvatarModel.avatarStruct.newAvatarUri)
        intent.putExtra("new_url", model.creativeModel.changeAvatarModel.newAvatarUrl)
        rootScene.setResult(9, intent)
        pluggableSpi(ICreativeSAAService::class.java)?.finishActivitySafely(activity)
    }

    fun publishDirectly() {
        // Passing true leaves directly_publish_only out of the bundle, and the compliance check
        // runs only after publishing has started.
        PublishStatsReporter.getInstance().setPublishType(1)
        startPublishFlow(true)
        runComplianceCheck()
    }

    /**
     * The album data must be non-null, and a null isTempImageMode result still counts as non-temp
     * because of the != true comparison.
     */
    private fun isNonTempImageAlbum(): Boolean {
        return OtherFlagK.isOtherFlagOn() && EditModelUtils.isImageAlbumMode(model) && model.getImageAlbumData() != null &&
            model.getImageAlbumData()?.isTempImageMode() != true
    }

    /**
     * When the service is missing, or the stored type matches neither ENABLE nor DISABLE, the
     * reshare setting is left as it was.
     */
    private fun applyReshareSetting() {
        val spi = pluggableSpi(IStoryMentionShareService::class.java) ?: return
        val privateAccountAllowReshareStoryType = model.creativeModel.storyModel.privateAccountAllowReshareStoryType
        when {
            privateAccountAllowReshareStoryType == ResharePolicy.ENABLE.value -> {
                spi.setAllowReshare(true)
            }

            privateAccountAllowReshareStoryType == ResharePolicy.DISABLE.value -> {
                spi.setAllowReshare(false)
            }
        }
    }

    fun runComplianceCheck() {
        val editModel = model
        activity
        // Returns before any lookup when the guard reports that no compliance check is needed for
        // this model.
        if (!StoryPublishGuard.needsComplianceCheck(editModel)) return
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
        val activityClazz = ActivityClassProvider.getPublishActivityClass()
        val publishActivity = ServiceLocator5.getInstance().getActivityStack().findActivityInstance(activityClazz)
        if (publishActivity != null) {
            // The notice is posted onto the publish activity's decor view rather than shown at
            // once. If that activity is not on the stack, no notice appears, but onPublish below
            // is still called.
            publishActivity.window?.decorView?.let { decorView ->
                HandlerHook.viewPost(decorView) {
                    StoryPublishGuard.showPublishNotice(publishActivity)
                }
            }
        }
        ComplianceServiceProvider.getInstance().onPublish()
    }

    private fun startPublishFlow(checkComplianceEnabled: Boolean) {
        storyEditSpeedTestApi?.recordStage("lightening_publish")
        // Hashtags are appended to the model before the publish bundle is created from it.
        addCelebrationTags()
        val args = PublishBundleFactory.create(model, false)
        if (!checkComplianceEnabled) {
            args.putBoolean("directly_publish_only", true)
        }
        // The start time is stamped just before startPublish, and only when ttStoryUploadModel
        // exists.
        model.ttStoryUploadModel?.startPublishTime = System.currentTimeMillis()
        applyReshareSetting()
        ServiceManager.get().getService(IExternalService::class.java).publishService()
            .startPublish(activity, args)
        val publishEntry = ServiceLocator5.getInstance().getPublishService().getPublishEntry()
        // The music type falls back to 1 without a music controller. The enter-from value stays
        // "chat_page" for chat entries; every other entry uses the subclass's getEnterFromPage.
        PublishEventReporter.report(
            publishEntry,
            activity,
            model,
            musicController?.getMusicType() ?: 1,
            EditModelUtils.getTrackContentType(model),
            false,
            null,
            rootScene.mArguments,
            if (model.enterFrom != "chat_page") getEnterFromPage() else "chat_page",
            32
        )
    }

    private fun addCelebrationTags() {
        // The on-this-day tag needs both the date check and the isFromOnThisDay flag. A
        // celebration tag can be appended in the same call, so one model may receive both.
        if (OnThisDayUtils.isOnThisDay(model.creativeModel) && model.creativeModel.onThisDayData.isFromOnThisDay) {
            HashTagAppender.append(model, HashTagService.getInstance().toHashTag(activity.getString(R.string.b83)))
        }
        // A missing celebrationData is treated as type 0 before CelebrationTypes decides whether a
        // tag is needed.
        val celebrationType = model.creativeModel.celebrationData?.celebrationType ?: 0
        if (CelebrationTypes.needsHashTag(celebrationType)) {
            HashTagAppender.append(model, HashTagService.getInstance().toHashTag(activity.getString(R.string.elu)))
        }
    }

    /**
     * request publish action, trigger check callback on success
     * @param checkSuccess  check pass callback
     */
    override fun requestPublish(checkSuccess: Function0<Unit>) {
        ServiceLocator5.getInstance().getPublishService().onPublishRequested()
        val creationId = model.creationId
        PublishStartLogger.onPublishStart(EditModelUtils.getShootWay(model), creationId)
        // If runPublishChecker returns early, checkSuccess is never invoked from this path.
        runPublishChecker(checkSuccess)
    }

    private fun runPublishChecker(callback: Function0<Unit>) {
        // The checker runs when the model needs a publish check or the page is eligible; only when
        // both are false is it skipped.
        if (!EditModelUtils.needsPublishCheck(model) && !EditPageEligibility.isEligible(model)) {
            return
        }
        CompileLogger.logInfo(LogTags.PUBLISH_TAG, "start publish story with checker")
        // The debug flag chooses whether check progress is tied to the scene or to the host
        // activity.
        val checkProgressContext = if (DebugFlags14.useSceneContext()) {
            rootScene
        } else {
            activity
        }
        // Checks are added in a fixed order before start(), and the finish callback only forwards
        // to the caller's callback.
        CheckManager.create(checkProgressContext, "EditPageLightningPublishChecker").run {
            addCheck(ActivityPublishCheck(activity))
            addCheck(EditPublishCheck(activity, model))
            addCheck(lazyHelper?.buildChecker({ EditPageEligibility.isEligible(model) }, true, true))
            addCheck(PublishHolder(model))
            // The finish callback can only be attached before the checker has started
            if (state == CheckState.NEW) {
                onFinish = { callback.invoke() }
            }
            start()
        }
    }

    /**
     * Enter-from value used when publishing.
     */
    abstract fun getEnterFromPage(): String

    fun publishStory(checkSuccess: Function0<Unit>) {
        // With PublishFlag on, publishRequested makes repeated calls no-ops: the first call sets
        // it, and a second call returns before touching the model.
        if (PublishFlag.enabled.value) {
            val taskOption = model.creativeModel.transientPostPageModel
            if (taskOption.publishRequested) {
                return
            }
            taskOption.publishRequested = true
        }
        // 如果是文生图的相册类图文，需要去除用户上传过的图片
        if (EditModelUtils.isText2ImageAlbum(model)) {
            val imageAlbumData = model.getImageAlbumData()
            imageAlbumData?.let {
                it.setImageList(model.getImageAlbumData()?.getImageList()?.filter { imageData ->
                    imageData.isText2Image
                } ?: emptyList())
            }
        }
        // The preview is stopped for rule-driven stops, static live-photo previews and
        // canvas-backed images, except for non-temp image albums. In the other branch, a temp
        // album is only reported to the logger and publishing continues.
        if (StoryEditRules.shouldStopPreview(model) || isStaticLivePhotoPreview() || model.creativeModel.nleInfoModel.isCanvasNleBackedImage) {
            if (!isNonTempImageAlbum()) {
                (editPreviewApi as? StoryPlayController)?.stopStoryPlay()
            }
        } else {
            if (OtherFlagK.isOtherFlagOn() && EditModelUtils.isImageAlbumMode(model) && model.getImageAlbumData()?.isTempImageMode() == true) {
                editPrePublishApi?.onPublishBlocked("not allow story post single image")
            }
        }
        // Local saving counts as needed when the model asks for it or when the setting reads 1;
        // the default is 0.
        val needLocalSave =
            model.saveModel?.isSaveLocal == true || SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "story_ai_live_photo_auto_save_local",
                true
            ) == 1
        // The toast is shown only when the current top record's target is a HostActivity;
        // otherwise nothing is shown.
        if (needLocalSave && AiLivePhotoGate.isEnabled()
            && ServiceLocator5.getInstance().getPublishService().isAiLivePhoto(model)
            && model.creationMode == 1
        ) {
            (ActivityTracker.currentRecord()?.target as? HostActivity)?.let {
                CreativeToastBuilder().apply {
                    messageRes(R.string.fb9)
                    ToastHelper.show(it, 2058, this)
                }
            }
        }
        // With ExperimentGate12 off, post-page settings such as title, challenges, micro app,
        // playlist, caption and commerce data are cleared so they do not carry into the story.
        // Privacy and comment settings are reset only when PrivacyRules does not keep them.
        if (!ExperimentGate12.isEnabled()) {
            if (!PrivacyRules.keepPrivacySetting(model)) {
                model.isPrivate = 0
                model.commentSetting = 0
            }
            model.title = null
            model.structList = null
            model.challenges = null
            model.resetCompileProbeResult()
            model.resetStrategiesResult()
            model.autoCaptionLang = null
            model.allowDownloadSetting = 0
            model.microAppId = null
            model.microAppModel = null
            model.setChain(null)
            model.setDisableDeleteChain(false)
            model.geofencingSetting = null
            model.setDraftMusicIllegal(false)
            model.playlist_id = null
            model.playlist_name = null


            if (model.veAudioRecorderParam != null) {
                model.veAudioRecorderParam.audioRecordIndex = -1
            }
            model.creativeModel.postPageModel.captionModel = CaptionModel()
            model.creativeModel.postPageModel.markupCaption = ""
            model.commerceData = null
            model.videoCoverStartTm = 0f


            // A fresh cover model replaces the old one, but needExpandCompiledSize is copied over
            // so that single flag survives the reset.
            CoverPublishModel().also {
                it.needExpandCompiledSize = model.coverPublishModel.needExpandCompiledSize
                model.coverPublishModel = it
            }
        }
        // Only an album with more than one image takes the album action, which finishes the
        // activity when done. A one-image album, or a non-album model with count 0, takes the
        // story action, which invokes checkSuccess.
        val albumData = if (EditModelUtils.isImageAlbumMode(model)) {
            model.getImageAlbumData()
        } else {
            null
        }
        val imageCount = albumData?.getImageList()?.size ?: 0
        val action: PublishAction<Unit> = if (albumData != null && imageCount > 1) {
            if (OnThisDayUtils.isOnThisDay(model.creativeModel)) {
                // For on-this-day albums, enterFrom is overwritten with the subclass's page value
                // before the album action is built.
                model.enterFrom = getEnterFromPage()
            }
            AlbumPublishAction(activity, model, musicController?.getMusicType() ?: 1) {
                activity.finish()
            }
        } else {
            if (model.isImageLivePhotoEdit && FeatureFlags131.isEnabled()) {
                // Single-image live-photo edits are marked as LIVE_PHOTO story mode only when
                // FeatureFlags131 is on.
                model.creativeModel.storyModel.storyLivePhotoMode = StoryLivePhotoMode.LIVE_PHOTO
            }
            activity
            StoryPublishAction(model) {
                checkSuccess.invoke()
            }
        }
        // The stage is marked before the chosen action is submitted.
        EventTracker42.markStage("edit_page_publish_story")
        EditInstanceFactory.submit(action)
    }

    private fun isStaticLivePhotoPreview(): Boolean {
        // True only for live-photo edits previewed in STATIC mode; this is one of the cases that
        // stops story playback before publishing.
        return model.isLivePhotoEdit && model.livePhotoPreviewMode == LivePhotoPreviewMode.STATIC
    }
}
