/*
 * Gives the edit and publish screens one entry point to publish-related helper objects and to
 * shared publishing state. Helper objects come from per-instance getters, built either by Kotlin
 * lazy delegates or by nullable cache fields, depending on a flag read once at construction. Queue
 * questions go to the global PublishScheduler, pre-publish decisions go to EditPublishManager, and
 * save-to-local listener slots and progress live in EditSaveLocalController. Because that state is
 * static, a listener set through one instance is seen by all of them. The setters that take a
 * listener replay the current save progress at once when a save is already running.
 */
package com.ss.android.ugc.aweme.publish.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import account.GsonHolder2
import avservice.AVPublishServiceHolder
import com.bytedance.bpea.cert.token.TokenCert
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.creative.model.publish.CompileLevel
import com.ss.android.ugc.aweme.editpageprepublish.`EditPagePrePublishController$tryStartEditPagePrePublish$3`
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.video.IAVPublishService
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import com.ss.android.ugc.aweme.utils.ActivityStack
import com.ss.android.ugc.aweme.wavepublish.experiment.EnableParallelPublishSchedulerV2Exp
import com.ss.android.ugc.gamora.editorpro.guide.api.EditorProGuideTargetUserApi
import draftsave.draftHelper
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R
import publishdata.DraftModel2
import publishdata.FrameInfo2
import publishdata.PublishPolicyHolder
import publishsettings.listener
import shared.AnchorInfo2
import app.ui.AppContextHolder2
import app.ui.BaseMediaScene
import shared.BridgeEntry
import shared.CancelableCaption
import shared.CanvasVideoUtils
import shared.CaptionFeatureSwitch
import app.ui.CaptionLimits
import shared.CaptionMarkup
import shared.CaptionRequestHolder
import shared.CompileGate
import shared.ComponentLogger
import shared.CoverInfo2
import shared.CreateParams
import shared.CreativeEventHelper
import shared.CreativeIntentHelper
import shared.CreativeServices
import app.ui.DarkModeChecker
import shared.DebugLogger
import shared.DefaultLimitProvider
import app.ui.Disposable3
import shared.DraftSaveRequest
import app.ui.DraftSaveTask2
import shared.EditCheckSetting
import shared.EditConfigProvider
import shared.EditDraftChecker
import shared.EditFlowGate
import app.ui.EditModelUtils
import app.ui.EditPublishManager
import app.ui.EditReportHelper
import app.ui.EditSaveHelper
import app.ui.EditSaveLocalController
import shared.EditState
import shared.EditTrimChecker
import shared.EditorToolBarInit
import shared.EpGuideCallback
import shared.EventHandler
import app.ui.ExperimentFlags17
import app.ui.FeatureFlags52
import shared.FunctionObserver
import app.ui.HippoManager
import shared.HostActivity
import app.ui.IoScheduler
import shared.MusicInfo2
import shared.MusicInfoBuilder
import app.ui.MusicServiceHolder
import app.ui.PermissionDialogHelper
import shared.PrePublishConsumer
import shared.PrePublishErrorHandler
import shared.PrePublishMusicSetting
import shared.PreviewCallback
import app.ui.PrivacyComponentRegistrar
import shared.ProfileLimitProvider
import shared.PublishDataHelper
import app.ui.PublishEditHost
import shared.PublishListener
import shared.PublishPolicy
import shared.PublishResult2
import shared.PublishScheduler
import shared.PublishSession
import shared.PublishTextState
import shared.RegionHelper
import shared.ResourceText
import shared.SaveLocalAction
import shared.SaveLocalCallbackSetting
import shared.SaveLocalChecker
import shared.SchedulerLogger
import shared.SchedulerProvider
import shared.ShareCallback
import shared.ShareHelperInitializer
import app.ui.ShareModel2
import shared.ShareParams
import shared.StickerInfo2
import shared.StoragePermissionCallback
import shared.TagInfo2
import shared.TaskArgs
import shared.TaskDispatcher
import app.ui.TaskParams
import shared.TemplateInfo4
import shared.TextExtraLimits
import shared.TextModeDescBuilder
import shared.TimerSubscription
import shared.TitleGenerator
import shared.TitleSwitch
import shared.TitleTextChecker
import shared.UploadStatusHolder
import shared.UploadTask
import shared.UrlUtils
import textconfig.TextParseConfig
import textparser.TextExtraParser

/**
 * Mostly forwards calls: apart from the getters' own cached objects, every value it reads or
 * writes belongs to a static holder, not to this instance.
 */
class InternalPublishServiceImpl : PublishEditHost {

    /**
     * Cache fields used only when lazyMode is zero or positive; each getter fills its field on
     * first call and returns the same object afterwards, and the field names do not always match
     * the getter that uses them.
     */
    @JvmField
    var publishSession: MusicInfo2? = null
    @JvmField
    var uploadTask: UploadTask? = null
    @JvmField
    var coverInfo: CoverInfo2? = null
    @JvmField
    var publishSessionCache: PublishSession? = null
    @JvmField
    var publishConfig: PrivacyComponentRegistrar? = null
    @JvmField
    var previewRouter: FrameInfo2? = null
    @JvmField
    var uploadState: CreateParams? = null
    @JvmField
    var publishRecorder: TemplateInfo4? = null
    @JvmField
    var draftSyncer: AnchorInfo2? = null
    @JvmField
    var pendingSaveState: StickerInfo2? = null
    @JvmField
    var shareHelper: DraftModel2? = null
    @JvmField
    var taskRunner: TagInfo2? = null
    @JvmField
    var fileUploader: EditState? = null
    @JvmField
    var publishMonitor: PublishResult2? = null
    @JvmField
    var navigator: PublishTextState? = null
    @JvmField
    var eventDispatcher: PublishPolicyHolder? = null

    // A negative mode backs every service with a lazy delegate; otherwise each one is created on first request.
    @JvmField
    val lazyMode: Int = FeatureFlags52.serviceInitMode

    /**
     * Each delegate exists only when lazyMode is negative and is otherwise null; Kotlin's default
     * lazy is synchronized, so concurrent first calls still yield one instance per delegate.
     */
    @JvmField
    val taskRunnerLazy: Lazy<TagInfo2>? = if (lazyMode < 0) lazy { TagInfo2() } else null
    @JvmField
    val draftManagerLazy: Lazy<UploadTask>? = if (lazyMode < 0) lazy { UploadTask() } else null
    @JvmField
    val publishTrackerLazy: Lazy<CoverInfo2>? = if (lazyMode < 0) lazy { CoverInfo2() } else null
    @JvmField
    val publishSessionLazy: Lazy<MusicInfo2>? = if (lazyMode < 0) lazy { MusicInfo2(MusicInfoBuilder()) } else null
    @JvmField
    val publishMonitorLazy: Lazy<PublishResult2>? = if (lazyMode < 0) lazy { PublishResult2() } else null
    @JvmField
    val pendingSaveStateLazy: Lazy<StickerInfo2>? = if (lazyMode < 0) lazy { StickerInfo2() } else null
    @JvmField
    val navigatorLazy: Lazy<PublishTextState>? = if (lazyMode < 0) lazy { PublishTextState() } else null
    @JvmField
    val uploadStateLazy: Lazy<CreateParams>? = if (lazyMode < 0) lazy { CreateParams() } else null
    @JvmField
    val eventDispatcherLazy: Lazy<DraftModel2>? = if (lazyMode < 0) lazy { DraftModel2() } else null
    @JvmField
    val shareHelperLazy: Lazy<*>? = if (lazyMode < 0) lazy(ShareHelperInitializer()) else null
    @JvmField
    val recorderLazy: Lazy<TemplateInfo4>? = if (lazyMode < 0) lazy { TemplateInfo4() } else null
    @JvmField
    val schedulerLazy: Lazy<PublishSession>? = if (lazyMode < 0) lazy { PublishSession() } else null
    @JvmField
    val configLazy: Lazy<PrivacyComponentRegistrar>? = if (lazyMode < 0) lazy { PrivacyComponentRegistrar() } else null
    @JvmField
    val fileUploaderLazy: Lazy<EditState>? = if (lazyMode < 0) lazy { EditState() } else null
    @JvmField
    val previewRouterLazy: Lazy<FrameInfo2>? = if (lazyMode < 0) lazy { FrameInfo2() } else null
    @JvmField
    val draftSyncerLazy: Lazy<AnchorInfo2>? = if (lazyMode < 0) lazy { AnchorInfo2() } else null
    @JvmField
    val lifecycleDispatcherLazy: Lazy<PublishPolicyHolder>? = if (lazyMode < 0) lazy { PublishPolicyHolder() } else null

    /**
     * The check and markRecord run under the lock on PublishScheduler's class, so code that takes
     * the same lock cannot change the queue between the test and the mark.
     */
    override fun continueMarkRecord() {
        synchronized(PublishScheduler::class.java) {
            val taskQueue = PublishScheduler.taskQueue
            if (taskQueue.shouldContinueMarkRecord()) {
                SchedulerLogger.log("PublishScheduler continue markRecord")
                taskQueue.markRecord()
                return
            }
        }
    }

    /**
     * Returns one instance per service object: with a negative lazyMode it takes schedulerLazy,
     * otherwise the publishSessionCache field, creating and storing a new PublishSession on the
     * first call. Every getter below follows this pattern with its own lazy and field pair.
     */
    override fun getPublishSession(): PublishSession {
        return if (lazyMode < 0) schedulerLazy!!.value
        else publishSessionCache ?: PublishSession().also { publishSessionCache = it }
    }

    override fun scheduleNextPublish() {
        PublishScheduler.scheduleNext()
    }

    /**
     * A missing upload value counts as no pending upload.
     */
    override fun hasPendingUpload(): Boolean {
        val payload = UploadStatusHolder.currentUpload.value
        return payload?.isPending() ?: false
    }

    override fun getPublishPolicyHolder(): PublishPolicyHolder {
        return if (lazyMode < 0) lifecycleDispatcherLazy!!.value
        else eventDispatcher ?: PublishPolicyHolder().also { eventDispatcher = it }
    }

    override fun getDraftModel(): DraftModel2 {
        return if (lazyMode < 0) eventDispatcherLazy!!.value
        else shareHelper ?: DraftModel2().also { shareHelper = it }
    }

    override fun getPublishTextState(): PublishTextState {
        return if (lazyMode < 0) navigatorLazy!!.value
        else navigator ?: PublishTextState().also { navigator = it }
    }

    override fun clearPublishPageCallback() {
        EditSaveLocalController.publishPageCallback = null
    }

    /**
     * A null or empty pre-publish id returns false without asking the scheduler.
     */
    override fun isPrePublishTaskPublishing(): Boolean {
        val taskId = EditPublishManager.prePublishTaskId
        return if (!taskId.isNullOrEmpty()) PublishScheduler.isPublishing(taskId) else false
    }

    override fun getEditState(): EditState {
        return if (lazyMode < 0) fileUploaderLazy!!.value
        else fileUploader ?: EditState().also { fileUploader = it }
    }

    /**
     * True as soon as the scheduler holds at least one task of any state.
     */
    override fun hasPublishingTask(): Boolean {
        return PublishScheduler.getTaskCount() > 0
    }

    override fun getUploadTask(): UploadTask {
        return if (lazyMode < 0) draftManagerLazy!!.value
        else uploadTask ?: UploadTask().also { uploadTask = it }
    }

    override fun isUploading(): Boolean {
        return listener.uploading.value
    }

    override fun getPublishResult(): PublishResult2 {
        return if (lazyMode < 0) publishMonitorLazy!!.value
        else publishMonitor ?: PublishResult2().also { publishMonitor = it }
    }

    override fun getCoverInfo(): CoverInfo2 {
        return if (lazyMode < 0) publishTrackerLazy!!.value
        else coverInfo ?: CoverInfo2().also { coverInfo = it }
    }

    override fun clearDraftCallback() {
        EditSaveLocalController.draftCallback = null
    }

    /**
     * Pairs publishSessionLazy with the publishSession field. Both hold a MusicInfo2 built from a
     * fresh MusicInfoBuilder, despite their names.
     */
    override fun getMusicInfo(): MusicInfo2 {
        return if (lazyMode < 0) publishSessionLazy!!.value
        else publishSession ?: MusicInfo2(MusicInfoBuilder()).also { publishSession = it }
    }

    override fun getAnchorInfo(): AnchorInfo2 {
        return if (lazyMode < 0) draftSyncerLazy!!.value
        else draftSyncer ?: AnchorInfo2().also { draftSyncer = it }
    }

    /**
     * Takes the lock on the queue object itself, not on PublishScheduler's class, and copies keys
     * into a new list so callers never iterate the live queue. A task with no draft key gives "",
     * so the list size always equals the task count; for example, keys a, null and b give ["a",
     * "", "b"].
     */
    override fun getPublishingDraftKeys(): List<String> {
        val taskQueue = PublishScheduler.taskQueue
        return synchronized(taskQueue) {
            val keys = ArrayList<String>()
            for (task in taskQueue.tasks) {
                keys.add(task.args.editModel.draftPrimaryKey ?: "")
            }
            keys
        }
    }

    override fun getTagInfo(): TagInfo2 {
        return if (lazyMode < 0) taskRunnerLazy!!.value
        else taskRunner ?: TagInfo2().also { taskRunner = it }
    }

    override fun getPublishingTaskCount(): Int {
        return PublishScheduler.getTaskCount()
    }

    override fun getFrameInfo(): FrameInfo2 {
        return if (lazyMode < 0) previewRouterLazy!!.value
        else previewRouter ?: FrameInfo2().also { previewRouter = it }
    }

    override fun getCreateParams(): CreateParams {
        return if (lazyMode < 0) uploadStateLazy!!.value
        else uploadState ?: CreateParams().also { uploadState = it }
    }

    override fun isCaptionFeatureEnabled(): Boolean {
        return CaptionFeatureSwitch.isEnabled()
    }

    override fun isPrePublishTaskWaiting(): Boolean {
        val taskId = EditPublishManager.prePublishTaskId
        return if (!taskId.isNullOrEmpty()) PublishScheduler.isWaiting(taskId) else false
    }

    override fun getTemplateInfo(): TemplateInfo4 {
        return if (lazyMode < 0) recorderLazy!!.value
        else publishRecorder ?: TemplateInfo4().also { publishRecorder = it }
    }

    override fun getStickerInfo(): StickerInfo2 {
        return if (lazyMode < 0) pendingSaveStateLazy!!.value
        else pendingSaveState ?: StickerInfo2().also { pendingSaveState = it }
    }

    override fun getPrivacyComponentRegistrar(): PrivacyComponentRegistrar {
        return if (lazyMode < 0) configLazy!!.value
        else publishConfig ?: PrivacyComponentRegistrar().also { publishConfig = it }
    }

    /**
     * Both the experiment switch and its profile-draft-count option must be on.
     */
    override fun isParallelDraftCountFixEnabled(): Boolean {
        val config = EnableParallelPublishSchedulerV2Exp.LIZ()
        return config.enable && config.enableFixProfileDraftNum
    }

    override fun clearPreviewCallback() {
        EditSaveLocalController.previewCallback = null
    }

    /**
     * Acts only when the save-local setting is on. It clears the lifecycle callback only if the
     * stored reference still points at this lifecycle, so a later registration for another screen
     * is left alone. A null or empty reference changes nothing.
     */
    override fun observeLifecycle(lifecycle: Lifecycle) {
        if (SaveLocalCallbackSetting.enabled.value) {
            val reference = EditSaveLocalController.callbackLifecycleRef
            if (reference?.get() == lifecycle) {
                EditSaveLocalController.lifecycleCallback = null
            }
        }
    }

    /**
     * Replaces any earlier edit-page listener. If a save is already running, the new listener gets
     * the current progress straight away; progress may be null, and a missing flow id is sent as
     * "".
     */
    override fun addListener(publishListener: PublishListener) {
        EditSaveLocalController.editPageCallback = publishListener
        if (EditSaveLocalController.isSavingLocal.value == true) {
            val callback = EditSaveLocalController.editPageCallback
            if (callback != null) {
                val info = EditSaveLocalController.currentSaveInfo
                callback.onSavingLocal(info?.progress, info?.flowId ?: "")
            }
        }
    }

    /**
     * Restricted only when the model's music forbids download and the current region is a
     * restricted one. Music with no download restriction returns false without the region check.
     */
    override fun isMusicDownloadRestricted(model: VideoPublishEditModel): Boolean {
        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        if (music != null && music.isPreventDownload()) {
            MusicServiceHolder.get().getRegionService()
            if (RegionHelper.isMusicRestrictedRegion()) {
                return true
            }
        }
        return false
    }

    /**
     * Under the EditPublishManager class lock, pre-publish is cancelled only when it is enabled
     * for this model, the music setting is on and the draft checker asks for a cancel. Otherwise
     * the running pre-publish is kept.
     */
    override fun onChooseLocalMusic(model: VideoPublishEditModel) {
        synchronized(EditPublishManager::class.java) {
            if (EditPublishManager.checkEnabled(model).first) {
                if (PrePublishMusicSetting.isEnabled() && EditDraftChecker.shouldCancelOnLocalMusic(model)) {
                    EditPublishManager.cancelPrePublish(model, "choose local music")
                }
                return
            }
        }
    }

    /**
     * Image albums take their base limit from a ProfileLimitProvider and other models from the
     * default provider; the shared extra allowance is added to either. For example, a base of 100
     * with an extraLength of 5 gives 105.
     */
    override fun getCaptionMaxLength(model: VideoPublishEditModel): Int {
        val limitProvider: DefaultLimitProvider =
            if (EditModelUtils.isImageAlbum(model)) {
                val service: IAVPublishService = AVPublishServiceHolder.service
                val imageAlbum = EditModelUtils.isImageAlbum(model)
                ProfileLimitProvider(imageAlbum)
            } else {
                DefaultLimitProvider()
            }
        return limitProvider.getLimit() + CaptionLimits.extraLength
    }

    /**
     * Adds both media counts and needs more than one item in total: one video and one image give
     * 2, so true; one video alone gives 1, so false. An exception while counting also yields
     * false.
     */
    override fun hasMultipleMedia(model: VideoPublishEditModel): Boolean {
        var result = false
        try {
            val pair = EditReportHelper.getMediaCounts(model)
            if (pair.first.toInt() + pair.second.toInt() > 1) {
                result = true
            }
        } catch (e: Exception) {
            // counting failures are treated as a single media item
        }
        return result
    }

    /**
     * Removes the listener from the shared list that addProgressListener appends to.
     */
    override fun removeProgressListener(i: AwS526S0100000_23_I1) {
        EditSaveLocalController.progressListeners.remove(i)
    }

    /**
     * Builds the API client against the network service's host, and both subscribes and observes
     * on the default scheduler, so the handler is called off the caller's thread. The disposable
     * from subscribeWith is not kept, so this call cannot cancel the request.
     */
    override fun requestEpGuideTargetUser(c: EventHandler) {
        MusicServiceHolder.get().getNetworkService().createRetrofit(
            MusicServiceHolder.get().getNetworkService().getApiHost(),
            true,
            EditorProGuideTargetUserApi.Api::class.java
        ).requestIsEpGuideTargetUser(false, true)
            .subscribeOn(SchedulerProvider.defaultScheduler())
            .observeOn(SchedulerProvider.defaultScheduler())
            .subscribeWith(EpGuideCallback(c))
    }

    /**
     * Under the class lock, a click keeps the pre-publish only in two cases. If music was present
     * at start (status 1), it is kept when the compile level is CLOUD_PROCESS_WITH_MUSIC. If there
     * was no music at start (status 0), it is kept when the level is one of the cloud levels.
     * Every other case cancels, and so does any click when the music setting is off.
     */
    override fun onClickChooseMusic(model: VideoPublishEditModel) {
        synchronized(EditPublishManager::class.java) {
            if (EditPublishManager.checkEnabled(model).first) {
                if (PrePublishMusicSetting.isEnabled()) {
                    val prePublishStatusModel = model.creativeModel.prePublishStatusModel
                    val compileLevel = prePublishStatusModel.compileLevel
                    val musicStatusWhenStart = prePublishStatusModel.musicStatusWhenStart
                    if (musicStatusWhenStart == 1) {
                        if (compileLevel == CompileLevel.CLOUD_PROCESS_WITH_MUSIC) {
                            DebugLogger.log(
                                "click choose music: ignore, music status=$musicStatusWhenStart, compileLevel=$compileLevel"
                            )
                            return
                        }
                    } else if (musicStatusWhenStart == 0 && EditPublishManager.cloudCompileLevels.contains(compileLevel)) {
                        DebugLogger.log(
                            "click choose music: ignore, music status=$musicStatusWhenStart, compileLevel=$compileLevel"
                        )
                        return
                    }
                }
                EditPublishManager.cancelPrePublish(model, "click choose music")
                return
            }
        }
    }

    /**
     * Same replay rule as addListener, but for the preview slot.
     */
    override fun setPreviewCallback(publishListener: PublishListener) {
        EditSaveLocalController.previewCallback = publishListener
        if (EditSaveLocalController.isSavingLocal.value == true) {
            val callback = EditSaveLocalController.previewCallback
            if (callback != null) {
                val info = EditSaveLocalController.currentSaveInfo
                callback.onSavingLocal(info?.progress, info?.flowId ?: "")
            }
        }
    }

    /**
     * Compares by identity, so a page that closes late cannot clear a listener that a newer page
     * has already set.
     */
    override fun removeEditPageCallback(publishListener: PublishListener) {
        if (publishListener === EditSaveLocalController.editPageCallback) {
            EditSaveLocalController.editPageCallback = null
        }
    }

    /**
     * Mode 2 uses the profile limit without the image-album flag; every other value, including 0
     * or a negative one, falls back to the default provider.
     */
    override fun getLimitCount(i: Int): Int {
        if (i == 2) {
            return ProfileLimitProvider(false).getLimit()
        }
        return DefaultLimitProvider().getLimit()
    }

    /**
     * Stores the policy in the publish-page listener slot, which clearPublishPageCallback empties,
     * and replays save progress like the other setters.
     */
    override fun setPolicy(policy: PublishPolicy) {
        EditSaveLocalController.publishPageCallback = policy
        if (EditSaveLocalController.isSavingLocal.value == true) {
            val callback = EditSaveLocalController.publishPageCallback
            if (callback != null) {
                val info = EditSaveLocalController.currentSaveInfo
                callback.onSavingLocal(info?.progress, info?.flowId ?: "")
            }
        }
    }

    /**
     * Runs only when both the title and its struct list exist; otherwise the post page model is
     * left as it was. The parser splits the title into segments. Each segment's markup is joined
     * in order into markupCaption, which is "" when there are no segments, and the segments' extra
     * structs are flattened in the same order into markupExtra.
     */
    override fun syncModel(model: VideoPublishEditModel) {
        val parser = TextExtraParser(TextParseConfig(true, TextExtraLimits.maxCount()))
        val title: String? = model.title
        if (title != null) {
            val structList = model.structList
            if (structList != null) {
                parser.parse(title, structList)
                val segments = parser.getSegments()
                val postPageModel = model.creativeModel.postPageModel
                val captionParts = segments.mapIndexed { _, segment -> segment.toMarkup(title) }
                postPageModel.markupCaption = captionParts.reduceOrNull { acc, part -> acc + part } ?: ""
                val extras = ArrayList<AVTextExtraStruct>()
                for (segment in segments) {
                    extras.addAll(segment.getExtraStructs())
                }
                model.creativeModel.postPageModel.markupExtra = extras
            }
        }
    }

    /**
     * Listeners accumulate in a shared list; removeProgressListener is the matching removal.
     */
    override fun addProgressListener(i: AwS526S0100000_23_I1) {
        EditSaveLocalController.progressListeners.add(i)
    }

    override fun isAllowed(model: VideoPublishEditModel): Boolean {
        return EditFlowGate.isAllowed(model)
    }

    override fun isTrimmed(model: VideoPublishEditModel): Boolean {
        return EditTrimChecker.isTrimmed(model)
    }

    /**
     * Wraps the application context, not the activity, in the host's theme, and stores it where
     * EditSaveHelper reads it.
     */
    override fun onContextChanged(j: HostActivity) {
        EditSaveHelper.themedContext = ContextThemeWrapper(AppContextHolder2.getContext(), j.theme)
    }

    /**
     * Records which flow the current save-local belongs to; canSaveLocal and publishWithTag
     * compare against the flow id held in currentSaveInfo.
     */
    override fun setSaveLocalFlow(s: String) {
        EditSaveLocalController.setCurrentFlow(s)
    }

    override fun isPublicVisible(model: VideoPublishEditModel): Boolean {
        return ExperimentFlags17.isEnabledFor(model)
    }

    override fun parseMentions(s: String): List<AVTextExtraStruct> {
        return CreativeEventHelper.parseTextExtras(s)
    }

    override fun getResourceText(i: Int): String {
        return ResourceText.get(i)
    }

    /**
     * Same replay rule as the other setters, for the draft slot that clearDraftCallback empties.
     */
    override fun setDraftCallback(publishListener: PublishListener) {
        EditSaveLocalController.draftCallback = publishListener
        if (EditSaveLocalController.isSavingLocal.value == true) {
            val callback = EditSaveLocalController.draftCallback
            if (callback != null) {
                val info = EditSaveLocalController.currentSaveInfo
                callback.onSavingLocal(info?.progress, info?.flowId ?: "")
            }
        }
    }

    override fun openBridgePage(j: HostActivity, context: BaseShortVideoContext) {
        CreativeServices.instance.getBridgeService().launch(j, context, BridgeEntry.DEFAULT)
    }

    /**
     * Unlike syncModel, the parser here gets a fixed limit of 2 instead of
     * TextExtraLimits.maxCount(). The caption and extras both come from one CaptionMarkup built
     * over the parsed segments.
     */
    override fun parseCaption(s: String, list: List<AVTextExtraStruct>): Pair<String, List<AVTextExtraStruct>> {
        val parser = TextExtraParser(TextParseConfig(true, 2))
        parser.parse(s, list)
        val segments = parser.getSegments()
        val markup = CaptionMarkup(s, segments)
        val caption = markup.getCaption()
        val extras = markup.getExtras()
        return Pair(caption, extras)
    }

    /**
     * Creation mode 2 is checked first, so it wins over dark mode. A 0 result means no theme
     * override.
     */
    override fun getThemeResId(context: Context, model: CreativeModel): Int {
        if (model.creationTypeModel.creationMode == 2) {
            return R.style.mx
        }
        if (DarkModeChecker.isDarkMode(context)) {
            return R.style.y1
        }
        return 0
    }

    override fun buildTitle(j: HostActivity, model: VideoPublishEditModel): CharSequence {
        return TextModeDescBuilder.build(j, model)
    }

    /**
     * Both branches register the callback. Only when the setting is off does this method add an
     * observer. That observer clears the stored callback on ON_DESTROY if it still belongs to this
     * lifecycle, then removes itself. With the setting on, the same clearing is left to
     * observeLifecycle.
     */
    override fun setSaveLocalCallback(lifecycle: Lifecycle, publishListener: PublishListener) {
        if (SaveLocalCallbackSetting.enabled.value) {
            EditSaveLocalController.registerSaveLocalCallback(lifecycle, publishListener)
            return
        }
        EditSaveLocalController.registerSaveLocalCallback(lifecycle, publishListener)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val ownerLifecycle = source.lifecycle
                    val reference = EditSaveLocalController.callbackLifecycleRef
                    if (reference?.get() == ownerLifecycle) {
                        EditSaveLocalController.lifecycleCallback = null
                    }
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Removes this owner's earlier observers first, so repeated calls never stack duplicate
     * callbacks. On destroy it removes them again and detaches its own lifecycle observer.
     */
    override fun observeIsSavingLocal(owner: LifecycleOwner, function: (Boolean, String) -> Unit) {
        EditSaveLocalController.isSavingLocal.removeObservers(owner)
        EditSaveLocalController.isSavingLocal.observe(owner, FunctionObserver(function))
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EditSaveLocalController.isSavingLocal.removeObservers(owner)
                    owner.lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Returns false without a tip when there is no valid top activity. Otherwise the checks run in
     * a fixed order. A queued publish task blocks first, with a tip and a report with reason 2.
     * Next comes the save checker, which shows a tip but files no report. Last, a save already
     * running for the same flow id blocks, with a tip and reason 1. For example, saving flow a
     * blocks another save of a, but a save of b is allowed.
     */
    override fun canSaveLocal(model: VideoPublishEditModel, showTip: Boolean): Boolean {
        val hasPublishingTask = PublishScheduler.getTaskCount() > 0
        if (ActivityStack.getValidTopActivity() != null) {
            val flowId = model.creativeModel.editSaveLocalModel.flowId
            val savingLocal = EditSaveLocalController.isSavingLocal.value
            val info = EditSaveLocalController.currentSaveInfo
            val sameFlow = flowId == info?.flowId
            val savingSameFlow = savingLocal == true && sameFlow
            val saveBlocked = SaveLocalChecker.isSaveBlocked(model, EditConfigProvider.get())
            if (hasPublishingTask) {
                if (showTip) {
                    EditSaveLocalController.showTip(2131848331, 1005)
                }
                EditSaveLocalController.reportBlocked(model, 2)
            } else if (saveBlocked) {
                if (showTip) {
                    EditSaveLocalController.showTip(2131821262, 1006)
                }
            } else {
                if (!savingSameFlow) {
                    return true
                }
                if (showTip) {
                    EditSaveLocalController.showTip(2131848330, 1006)
                }
                EditSaveLocalController.reportBlocked(model, 1)
            }
        }
        return false
    }

    /**
     * With the title switch on, the title is always generated and model.title is ignored. With it
     * off, a title that has text wins and generation is only the fallback. In both paths a
     * RuntimeException from the generator yields "".
     */
    override fun getDisplayTitle(j: HostActivity, model: VideoPublishEditModel): String {
        val generateTitle = TitleSwitch.isEnabled()
        var text = ""
        if (generateTitle) {
            try {
                text = TitleGenerator.generate(j, model)
            } catch (e: RuntimeException) {
                // an empty title is returned when generation fails
            }
            return text
        }
        val title: String? = model.title
        val hasTitle = title != null && TitleTextChecker.hasText(title)
        if (hasTitle) {
            return model.title ?: ""
        }
        try {
            text = TitleGenerator.generate(j, model)
        } catch (e: RuntimeException) {
            // an empty title is returned when generation fails
        }
        return text
    }

    override fun cancelPrePublish(model: VideoPublishEditModel, s: String) {
        EditPublishManager.cancelPrePublish(model, s)
    }

    /**
     * Runs only when the top activity is a HostActivity, and ignores clicks within 1000 ms of the
     * last accepted one. For example, with the last accepted click at t=0, a click at 800 is only
     * logged and does not move the timestamp, while a click at 1500 goes ahead. The timestamp is
     * updated before any permission prompt, so a refused prompt still counts as a click.
     */
    override fun submitPublish(
        request: CaptionRequestHolder,
        model: VideoPublishEditModel,
        publishImmediately: Boolean
    ) {
        val validTopActivity = ActivityStack.getValidTopActivity()
        if (validTopActivity is HostActivity) {
            val j = validTopActivity
            val timeGap = System.currentTimeMillis() - EditSaveLocalController.lastSaveClickTime
            if (timeGap > 1000L) {
                EditSaveLocalController.lastSaveClickTime = System.currentTimeMillis()
                // Below API 29 the save waits for the storage permission dialog, with
                // SaveLocalAction carrying the same arguments. On newer versions it starts
                // directly.
                if (Build.VERSION.SDK_INT < 29) {
                    val action = SaveLocalAction(request, model, publishImmediately)
                    val cert = TokenCert.with("bpea-tools_request_storage_permission_edit_page_save_local")
                    PermissionDialogHelper.requestStoragePermission(
                        j,
                        action,
                        StoragePermissionCallback(model),
                        null,
                        null,
                        cert
                    )
                    return
                }
                EditSaveLocalController.startSaveLocal(model, request, publishImmediately, false)
                return
            }
            EditSaveLocalController.log("click too fast, time gap = $timeGap")
        }
    }

    /**
     * When already set up, the bundle travels through the task dispatcher. Otherwise the publish
     * page is opened directly with a newly built bundle.
     */
    override fun openPublishPage(editPage: HostActivity, model: VideoPublishEditModel, isInitialized: Boolean) {
        val bundle = PublishDataHelper.buildBundle(model)
        if (isInitialized) {
            val task = TaskArgs(editPage, bundle, null)
            TaskDispatcher.dispatch(task)
            return
        }
        PublishDataHelper.openPublish(editPage, PublishDataHelper.buildBundle(model))
    }

    /**
     * Acts only when the tag matches the current save flow and the packet is a CancelableCaption.
     * The flag becomes false only if the effects match regardless of order, f is false and the
     * save is not already edited. Since an edited save always yields true, the flag never goes
     * back to false here. copy keeps every other field of the save info.
     */
    override fun publishWithTag(tag: String, packet: CaptionRequestHolder?, f: Boolean) {
        val info = EditSaveLocalController.currentSaveInfo
        if (info != null && info.flowId == tag && packet is CancelableCaption) {
            val latest = EditSaveLocalController.currentSaveInfo
            val edited = !(packet.currentEffects().unorderEquals(info.effects) && !f &&
                latest != null && !latest.isEdited)
            EditSaveLocalController.currentSaveInfo =
                EditSaveLocalController.currentSaveInfo?.copy(isEdited = edited)
        }
    }

    /**
     * Runs under the class lock. If pre-publish is off, it reports a failure with the experiment's
     * reason. Otherwise it leaves the edit page state and continues when the model is a
     * non-composite image album or a packet is present. In all other cases it cancels with the
     * "ve_null" reason.
     */
    override fun handleIntent(
        message: VideoPublishEditModel,
        intent: Intent?,
        packet: CaptionRequestHolder?,
        flag: Boolean
    ) {
        synchronized(EditPublishManager::class.java) {
            val pair = EditPublishManager.checkEnabled(message)
            val flag2 = pair.first
            val ver2 = pair.second
            if (flag2) {
                var withoutMusic = false
                EditPublishManager.isInEditPage = false
                // The && binds tighter than ||, so any non-null packet passes this test whatever
                // the media type is.
                if (EditModelUtils.isImageAlbum(message) && !EditDraftChecker.isCompositeMode(message) || packet != null) {
                    // The editor is bound only for plain, non-composite videos, because image
                    // albums and composite drafts have no editor to bind.
                    if (!EditModelUtils.isImageAlbum(message) && !EditDraftChecker.isCompositeMode(message) && packet != null) {
                        EditPublishManager.bindEditor(packet, message)
                    }
                    // The without-music check is skipped for image albums, composite drafts and
                    // canvas videos, so withoutMusic stays false for them.
                    val flag3 = EditModelUtils.isImageAlbum(message) ||
                        EditDraftChecker.isCompositeMode(message) ||
                        CanvasVideoUtils.hasCanvas(message.canvasVideoData)
                    if (!flag3) {
                        val compileLevel2 =
                            message.creativeModel.prePublishStatusModel.replaceDirectUploadParams?.compileLevel
                        // Cloud processing with music while the compile gate is off counts as no
                        // music. So does any cloud level when the model has no music. A null
                        // compile level matches neither branch.
                        if (compileLevel2 == CompileLevel.CLOUD_PROCESS_WITH_MUSIC && !CompileGate.isEnabled()) {
                            withoutMusic = true
                        } else if (compileLevel2 in EditPublishManager.cloudCompileLevels && !message.hasMusic()) {
                            withoutMusic = true
                        }
                    }
                    if (EditPublishManager.hasEditInfo(message, packet, flag, withoutMusic)) {
                        DebugLogger.log("cancel pre publish reason: hasEditInfo")
                        EditPublishManager.cancelPrePublish(message, "edit page has edited!")
                        EditPublishManager.reportResult(message, "fail", "edit page has edited!")
                        return
                    }
                    // A still-set task id means no one cancelled the pre-publish, so it is
                    // reported as a success. Otherwise image synthesis data is cleared and the run
                    // is reported as already cancelled. Both paths then write the creative model
                    // into the intent when one is given.
                    if (EditPublishManager.prePublishTaskId != null) {
                        EditPublishManager.reportResult(message, "success", "success")
                    } else {
                        if (EditModelUtils.isImageAlbum(message)) {
                            val imageList = message.imageAlbumData?.imageList
                            if (imageList != null) {
                                for (data in imageList) {
                                    data.synthesisData = null
                                }
                            }
                        }
                        EditPublishManager.reportResult(message, "fail", "already canceled by other case")
                    }
                    if (intent != null) {
                        CreativeIntentHelper.putCreativeModel(intent, message.creativeModel)
                    }
                    return
                }
                EditPublishManager.cancelPrePublish(message, "edit_pre_publish_ve_null")
                EditPublishManager.reportResult(message, "fail", "edit_pre_publish_ve_null")
                return
            }
            EditPublishManager.reportResult(message, "fail", "ab close: $ver2")
        }
    }

    /**
     * The save scene is set before saveDraft, so the saved draft records "saveBeforePublish".
     * After the synchronous draft save, a separate draft-save task is dispatched, and
     * PreviewCallback carries the activity and bundle on to the preview.
     */
    override fun openPreview(
        model: VideoPublishEditModel,
        j: HostActivity,
        bundle: Bundle?,
        scene: VEVideoPublishPreviewScene?
    ) {
        PublishTextUtils.prepareForPreview(model)
        HippoManager.getInstance().onPreview(model.creationId)
        model.creativeModel.draftInfoModel.saveDraftScene = "saveBeforePublish"
        draftHelper().saveDraft(j, model, false, scene, false, null, null, "video_preview_page")
        val wv = DraftSaveTask2(
            DraftSaveRequest(
                model,
                TaskParams(false, "previewScene", null, 1, false),
                false
            ),
            PreviewCallback(model, j, bundle)
        )
        TaskDispatcher.dispatch(wv)
    }

    /**
     * Runs under the class lock. isInEditPage is set to true before the activity check, so it
     * stays true even when a check below returns early. Checks run in order: the activity must be
     * valid, EditPublishManager must allow a start, and when the edit check is on, the draft must
     * be unedited with no changed publish params. The request's duration is passed on and is null
     * without a request.
     */
    override fun launchEditor(
        k: BaseMediaScene,
        activity: Activity,
        message: VideoPublishEditModel,
        request: CaptionRequestHolder?
    ) {
        synchronized(EditPublishManager::class.java) {
            val pair = EditPublishManager.checkEnabled(message)
            val enabled = pair.first
            val ver2 = pair.second
            if (enabled) {
                EditPublishManager.isInEditPage = true
                if (!UrlUtils.isActivityValid(activity)) {
                    EditPublishManager.reportStartFailed(message, "activity invalidate")
                    return
                }
                if (!EditPublishManager.canStart(request, message)) {
                    return
                }
                if (EditCheckSetting.enabled.value) {
                    val integer = if (request != null) request.duration else null
                    if (EditDraftChecker.hasEdited(message, false) ||
                        PublishParamsFactory.hasChanges(PublishParamsFactory.create(message, integer))
                    ) {
                        EditPublishManager.reportStartFailed(message, "has edited before pre publish!")
                        return
                    }
                }
                // The pre-publish starts only after the model's start delay. The timer runs on the
                // default scheduler and the consumer runs on the IO scheduler. The subscription is
                // stored on EditPublishManager so it can be reached after this call returns.
                EditPublishManager.prePublishDisposable =
                    Disposable3.timer(EditPublishManager.getStartDelayMs(message), TimeUnit.MILLISECONDS)
                        .subscribeOn(SchedulerProvider.defaultScheduler())
                        .observeOn(IoScheduler.scheduler())
                        .subscribe(
                            PrePublishConsumer(k, activity, message, request),
                            PrePublishErrorHandler(message)
                        ) as TimerSubscription
                // When the toolbar flag is on, an observer is added to the scene's lifecycle and
                // tied to the pre-publish controller.
                if (EditorToolBarInit.enabled.value) {
                    ComponentLogger.info("EditPrePublishComponent", "no memory leak usage")
                    k.lifecycle.addObserver(`EditPagePrePublishController$tryStartEditPagePrePublish$3`())
                }
                return
            }
            EditPublishManager.reportStartFailed(message, "ab close: $ver2")
        }
    }

    /**
     * A logged-out user is sent to login first, and ShareCallback keeps the same arguments for the
     * shoot. A logged-in user starts shooting straight away.
     */
    override fun startShootWithLogin(
        j: HostActivity?,
        s: String?,
        p: ShareModel2?,
        s1: String?,
        s2: String?
    ) {
        if (!GsonHolder2.accountService.isLogin()) {
            val shootParams = ShareParams(j, s, p, s1, s2)
            GsonHolder2.accountService.login(
                j,
                "video_edit_page",
                "click_shoot",
                null,
                ShareCallback(shootParams)
            )
            return
        }
        CreativeEventHelper.startShoot(j, s, p, s1, s2)
    }
}
