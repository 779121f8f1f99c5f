/*
 * Runs the publish page scene. It reports page events, routes a publish tap through prechecks to
 * the right publish path, submits the publish, schedules first-frame work and handles back
 * presses. Nearly every method reads the shared nullable editModel, and many dereference it with
 * !!, so it must be set before those methods run. avatarView, fragmentActivity and the scene
 * itself are passed into the PublishPreChecker calls, which report back through the scene's
 * callback interfaces. anchorView must be set before scheduleFrameCallback does anything, and the
 * back-press path removes delayedViewPostTask from that same view.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import Y.AObjectS303S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1
import android.app.Activity
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.port.internal.IInternalDraftSizeCalculator
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.component.ToastStyleConfig
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCoverController
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper
import common.AVServiceLocator
import app.ui.ActivityResultListener3
import common.AddImageEventReporter
import common.AlbumActionListener
import common.AlbumPickerConfig
import app.ui.AvatarImageView
import app.ui.BitmapConsumer
import common.BridgeData
import common.CoverModelChecker
import common.CoverPublishExperiment
import common.CreativeLog
import common.DirectPublishChecker
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import common.EventParamsBuilder
import common.EventReporter
import common.ExtensionModelConverter
import common.ExternalServiceHolder
import app.ui.FeatureFlag
import common.FirstFramePublishTask
import common.FirstFrameTask
import common.FrameStrategyController
import common.FrameStrategyVersion
import common.FrameTaskCallback
import common.FrameTaskScheduler
import common.HostContext
import common.ImageAlbumConfig
import common.ImageAlbumLimits
import common.ImagePickerLauncher
import common.LegacyToast
import common.LocalSaveExperiment
import common.LocalSavePublisher
import common.MemoryInfoProvider
import common.NewStyleToast
import common.PublishEnterFrom
import common.PublishExecutor
import common.PublishExitChecker
import app.ui.PublishHostListener
import common.PublishPageCleaner
import common.PublishSceneState
import common.PublishTrace
import common.RoundedBackgroundView
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import common.SettingsManager
import common.ShareContextUpdater
import app.ui.SkylightViewModelOwner
import common.StrategyFrameCallback
import common.StringBuilderPool
import common.Strings
import common.TaskRunner
import common.ToastHelper
import common.ValuePair
import directpublish.ShootSkipChecker
import experiment.MemoryLogSetting
import experiment.PublishCallbackSetting
import kotlin.jvm.internal.AwS36S0500000_15_I1
import kotlin.jvm.internal.AwS95S0400000_15_I1
import org.json.JSONObject
import precheck.PublishPreChecker
import publishservice.InternalPublishService
import readiness.PublishReadiness
import route.PublishRouteChecker
import toast.ToastStyle
import java.lang.ref.WeakReference

/**
 * The scene implements many listener interfaces so it can pass itself as both callback and
 * listener into the precheck and publish helpers, and their results come back here.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener,
    IComplianceService, SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener,
    EditStateListener, ActivityResultListener3, EditSceneCallback {
    /**
     * Holds the first-frame scheduler used by scheduleFrameCallback. Its scheduled, released and
     * finished flags are read and written only while holding the scheduler's own lock. When it is
     * null, the first-frame task is skipped and only the frame strategy runs.
     */
    @JvmField
    var feedView: FrameTaskScheduler? = null

    /**
     * This view is passed into every precheck and publish helper. The fallback branch of
     * startPublish does nothing while it is null.
     */
    @JvmField
    var avatarView: AvatarImageView? = null

    /**
     * The shared model behind every report and publish path. reportPostPageShow,
     * reportPreCheckResult, handleBackPressed and the album callback dereference it with !!.
     */
    @JvmField
    var editModel: VideoPublishEditModel? = null

    /**
     * Each pair's second element receives onBackPressed in handleBackPressed, which requires this
     * list to be non-null.
     */
    @JvmField
    var extensionPairs: List<ValuePair<Class<*>, IAVPublishExtension<*>>>? = null

    /**
     * Rebuilt from the current editModel by refreshBridgeData.
     */
    @JvmField
    var bridgeData: BridgeData? = null

    /**
     * Dereferenced with !! in startPublish for image albums when neither the cover experiment nor
     * a required cover applies.
     */
    @JvmField
    var imageAlbumController: ImageCoverController? = null

    /**
     * When null, scheduleFrameCallback returns at once. The frame-budget monitor keeps only a weak
     * reference to it, and handleBackPressed removes delayedViewPostTask from it.
     */
    @JvmField
    var anchorView: View? = null

    /**
     * Used as the context for the toasts shown by ImageAlbumCallback when the image limit is
     * reached.
     */
    @JvmField
    var activityHost: HostContext? = null

    /**
     * Its started flag keeps scheduleFrameCallback from starting the strategy more than once.
     */
    @JvmField
    val frameStrategy = FrameStrategyController()

    @JvmField
    var mission: Mission? = null

    /**
     * Removed from anchorView's posted callbacks in handleBackPressed, so it does not run after
     * the page is left.
     */
    @JvmField
    val delayedViewPostTask: ARunnableS111S0100000_15_I1

    @JvmField
    val sceneState: PublishSceneState

    /**
     * Sends "post_page_show" with the shoot way, creator type, auto-save status and optional task
     * fields. The first line dereferences editModel with !!, so the model must already be set.
     */
    fun reportPostPageShow() {
        val isUploadingStrategy = editModel!!.creativeModel.transientPostPageModel.isUploadingStrategy
        // creator_type is 2 when the post page is in the uploading strategy and 3 otherwise.
        val i = if (isUploadingStrategy) 2 else 3
        val hi = HashMap<String, String>()
        // Task fields come from the open-platform extra JSON. For example,
        // {"ttg_task_id":"7","ttg_task_mode":"m"} gives task_id "7" and task_type "m", and a
        // missing key gives "". A parse exception is caught, so the event is still sent without
        // these fields.
        try {
            val creativeModel = editModel?.creativeModel
            if (creativeModel != null) {
                val creativeFlowData = creativeModel.creativeFlowData
                if (creativeFlowData != null && creativeFlowData.autoSelectedAnchorInfos != null) {
                    val openPlatFormExtra = creativeFlowData.autoSelectedAnchorInfos.openPlatFormExtra
                    if (openPlatFormExtra != null && !openPlatFormExtra.isEmpty()) {
                        val jsonObject = JSONObject(openPlatFormExtra)
                        val optString = jsonObject.optString("ttg_task_mode", "")
                        hi["task_id"] = jsonObject.optString("ttg_task_id", "")
                        hi["task_type"] = optString
                    }
                }
            }
        } catch (e: Exception) {
        }
        val builder = EventParamsBuilder()
        // Falls back to the literal "mModel is null" when there is no model.
        builder.putString("shoot_way", editModel?.mShootWay ?: "mModel is null")
        builder.putInt(i, "creator_type")
        val i2 = if (SaveLocalHelper.isAutoSaveEnabled(editModel)) 1 else 0
        builder.putInt(i2, "auto_save_status")
        // Task fields are added after the fixed keys, so the map's values win on any shared key.
        builder.putAll(hi)
        EventReporter.report("post_page_show", builder.params)
    }

    /**
     * The routing block is wrapped in run so that return@run leaves only the routing. Control
     * still reaches the cover handling after the block unless a return at function level stops it.
     * Routing is checked in order: publish route match first, then cover or readiness for
     * non-direct publishes, then the fallback on avatarView.
     */
    fun startPublish() {
        // When this setting is on, the scene is passed as the scene callback to the prechecks.
        // Otherwise null is passed in its place.
        val isAutoCutContent = PublishCallbackSetting.isEnabled()
        run {
            // A route match sends the model through the music check, unless the model is excluded.
            // A null model counts as not excluded.
            if (PublishRouteChecker.matches(editModel)) {
                val model = editModel
                if (model == null || !PublishRouteChecker.isExcluded(model)) {
                    if (isAutoCutContent) {
                        PublishPreChecker.checkMusicAndPublish(
                            editModel,
                            avatarView,
                            fragmentActivity,
                            this,
                            this
                        )
                    } else {
                        PublishPreChecker.checkMusicAndPublish(editModel, avatarView, fragmentActivity, null, this)
                    }
                    return@run
                }
            }
            // If any of these three conditions holds and the model is not a direct publish, the
            // image-album precheck handles the tap.
            if (CoverPublishExperiment.isEnabled() || CoverModelChecker.requiresCover(editModel) ||
                PublishReadiness.isReady(editModel, false)
            ) {
                if (!EditModelUtils.isDirectPublish(editModel)) {
                    if (isAutoCutContent) {
                        PublishPreChecker.checkImageAlbumPublish(fragmentActivity, avatarView, editModel, this)
                        return@run
                    } else {
                        PublishPreChecker.checkImageAlbumPublish(fragmentActivity, avatarView, editModel, null)
                        return@run
                    }
                }
            }
            val activity = fragmentActivity
            val baseShortVideoContext = editModel
            val imageView = avatarView
            if (imageView != null) {
                val internalPublishService = AVServiceLocator.get().getPublishService().getInternalPublishService()
                // Without a model, a toast is shown only under the local-save experiment, and
                // routing stops there.
                if (baseShortVideoContext == null) {
                    if (LocalSaveExperiment.isEnabled()) {
                        ToastHelper.showToast(2131840257, ToastStyle.DEFAULT)
                    }
                    return@run
                }
                val isAdvanced = InternalPublishService.isAdvancedMode(baseShortVideoContext)
                // Local save is used when the local-save experiment is on, when the model is a
                // direct publish, or when auto-cut mode is not advanced. For example, auto-cut
                // with isAdvanced false makes the condition false and goes to LocalSavePublisher.
                if (!LocalSaveExperiment.isEnabled() && !EditModelUtils.isDirectPublish(baseShortVideoContext) &&
                    (!baseShortVideoContext.isCurrentAutoCutMode() || isAdvanced)
                ) {
                    // In advanced mode the cover is extracted first. The callback object is given
                    // the activity, view, model and scene so it can continue the publish
                    // afterward.
                    if (baseShortVideoContext.isCurrentAutoCutMode()) {
                        if (isAdvanced) {
                            PublishPreChecker.extractCover(
                                internalPublishService.getCoverExtractor(),
                                baseShortVideoContext,
                                false, AwS95S0400000_15_I1(activity, imageView, baseShortVideoContext, this, 2)
                            )
                        } else {
                            PublishPreChecker.checkMusicAndPublish(
                                baseShortVideoContext,
                                imageView,
                                activity,
                                if ((PublishPreChecker.sceneCallbackEnabled.value as Boolean)) this@VideoPublishContainerScene else null,
                                this@VideoPublishContainerScene
                            )
                        }
                    } else {
                        if (isAdvanced) {
                            PublishPreChecker.extractCover(
                                internalPublishService.getCoverExtractor(),
                                baseShortVideoContext,
                                false, AwS36S0500000_15_I1(baseShortVideoContext, imageView, activity, this, this, 1)
                            )
                        } else {
                            PublishPreChecker.checkMusicAndPublish(
                                baseShortVideoContext,
                                imageView,
                                activity,
                                if ((PublishPreChecker.sceneCallbackEnabled.value as Boolean)) this@VideoPublishContainerScene else null,
                                this@VideoPublishContainerScene
                            )
                        }
                    }
                } else {
                    LocalSavePublisher.publish(activity, imageView, baseShortVideoContext, this)
                }
            }
        }
        // With neither the cover experiment nor a required cover, only image albums need cover
        // work here. Their cover comes from captureCoverBitmap, and a null bitmap goes to the
        // controller's missing-cover handling instead.
        if (!CoverPublishExperiment.isEnabled() && !CoverModelChecker.requiresCover(editModel)) {
            if (EditModelUtils.isImageAlbum(editModel)) {
                val coverBitmap = captureCoverBitmap()
                if (coverBitmap == null) {
                    imageAlbumController!!.handleMissingCover()
                    return
                }
                val controller = imageAlbumController!!
                controller.applyCover(editModel, coverBitmap, true, false)
            }
            return
        }
        val coverExtractor = AVServiceLocator.get().getPublishService().getInternalPublishService().getCoverExtractor()
        // The "studio_publish_ff_cover_async" setting, which defaults to true, decides whether the
        // cover is extracted with the async flag set. Each branch passes a different callback
        // kind.
        val enableAsyncCover = SettingsManager.getInstance().getBoolean(
            31744,
            "studio_publish_ff_cover_async",
            true,
            false
        )
        if (enableAsyncCover) {
            PublishPreChecker.extractCover(
                coverExtractor,
                editModel,
                true, AObjectS303S0100000_15_I1(this, 21)
            )
            return
        }
        PublishPreChecker.extractCover(
            coverExtractor,
            editModel,
            false, AObjectS303S0100000_15_I1(this, 22)
        )
    }

    /**
     * Looks up the draft service through pluggableSpi. A missing service or calculator makes this
     * a no-op. A saved draft gets its size calculated from editModel, and an unsaved one clears
     * the calculator.
     */
    fun updateDraftSize2(isSaved: Boolean) {
        val publishGuideDraftContract: IInternalDraftSizeCalculator?
        val internalPublishSpiProviderImpl = pluggableSpi(IPublishGuideDraftService::class.java)
        if (internalPublishSpiProviderImpl != null) {
            publishGuideDraftContract = internalPublishSpiProviderImpl.getDraftSizeCalculator()
        } else {
            return
        }
        if (publishGuideDraftContract == null) {
            return
        }
        if (isSaved) {
            publishGuideDraftContract.calculate(editModel)
        } else {
            publishGuideDraftContract.clear()
        }
    }

    /**
     * Sends "click_post_bt" with the precheck result code, shoot way and content type. editModel
     * must be non-null.
     */
    fun reportPreCheckResult(result: Int) {
        val builder = EventParamsBuilder()
        builder.putInt(result, "pre_check_result")
        builder.putString("shoot_way", editModel!!.mShootWay)
        builder.putString(
            "content_type",
            EditModelUtils.getContentType(editModel)
        )
        EventReporter.report("click_post_bt", builder.params)
    }

    /**
     * Does nothing without a model. It hands the draft flag and main business data to the
     * share-context updater, then rebuilds bridgeData from the scene's current editModel.
     */
    fun refreshBridgeData() {
        editModel?.run {
            val mIsFromDraft = this.mIsFromDraft
            val mainBusinessData = this.mainBusinessData
            ShareContextUpdater.updateSDKShareContextWhenSaveOrPost(
                mIsFromDraft, mainBusinessData
            )
            this.mainBusinessData = mainBusinessData
            this@VideoPublishContainerScene.bridgeData = ExternalServiceHolder.instance.getBridgeService()
                .createBridgeData(this@VideoPublishContainerScene.editModel)
        }
    }

    /**
     * A null view is ignored. Otherwise the rounded background gets a radius of 200.
     */
    fun setRoundedBackground(imageView: RoundedBackgroundView?) {
        imageView ?: return
        imageView.setBackgroundRadius(200)
    }

    /**
     * The arguments are forwarded in the same order to whichever publish path is chosen.
     */
    fun submitPublish(
        type: String,
        mainId: String,
        isResult: Boolean,
        isAdvance: Boolean,
        defaultHitTestHandlerImpl: Boolean
    ) {
        // Bit 2 of "creative_tools_publish_first_frame_opt", which defaults to 0, selects the
        // path. A value of 3 gives 3 and 2 = 2, so the task runs through TaskRunner. A value of 1
        // gives 0, so PublishExecutor is called directly on the calling thread.
        if (SettingsManager.getInstance().getInt(
                31744,
                0,
                "creative_tools_publish_first_frame_opt",
                true
            ) and 2 != 0
        ) {
            TaskRunner.execute(FirstFramePublishTask(this, isResult, isAdvance, type, mainId, defaultHitTestHandlerImpl))
        } else {
            PublishExecutor.publish(editModel, isResult, isAdvance, type, mainId, defaultHitTestHandlerImpl)
        }
        val baseShortVideoContext = editModel
        // Unless memory logging is disabled, "av_memory_log" is sent after submission with the PSS
        // fields set to zero. This step needs a non-null editModel.
        if (!MemoryLogSetting.isDisabled()) {
            val builder = EventParamsBuilder()
            builder.putString("scene", "create_publish")
            builder.putString("shoot_way", baseShortVideoContext!!.mShootWay)
            builder.putString("creation_id", baseShortVideoContext.creationId)
            builder.putString("enter_from", "publish")
            builder.putLong(0L, "dalvikPss")
            builder.putLong(0L, "nativePss")
            builder.putLong(0L, "otherPss")
            builder.putLong(0L, "totalPss")
            EventReporter.report("av_memory_log", builder.params)
        }
    }

    /**
     * Sends "leave_post_page" with how long the page was open, 0/1 flags for content changes,
     * preview and cover visits, memory figures and preload predictions.
     */
    fun reportLeavePostPage(leaveAction: String) {
        val i: Int
        val i2: Int
        val i3: Int
        val l: Long
        if (editModel != null) {
            val transientPostPageModel = editModel!!.creativeModel.transientPostPageModel
            // Duration is the time elapsed since the page was entered. For example, entering at
            // 1000 ms and leaving at 4500 ms reports 3500.
            l = System.currentTimeMillis() - transientPostPageModel.enterTime
            i = if (transientPostPageModel.isContentModified) 1 else 0
            i2 = if (transientPostPageModel.isEnterPreview) 1 else 0
            i3 = if (transientPostPageModel.isEnterCover) 1 else 0
        } else {
            i = 0
            i3 = 0
            i2 = 0
            l = 0
        }
        val builder = EventParamsBuilder()
        builder.putString("enter_from", "video_post_page")
        builder.putString("shoot_way", editModel?.mShootWay ?: "mModel is null")
        builder.putString("creation_id", editModel?.creationId ?: "mModel is null")
        builder.putString("leave_action", leaveAction)
        builder.putInt(i3, "is_enter_cover")
        builder.putInt(i2, "is_enter_preview")
        builder.putInt(i, "is_content_modified")
        // getMemoryInfo is called once per field. The pair's first value is reported as app memory
        // use and the second as available memory.
        builder.putNumber(MemoryInfoProvider.getMemoryInfo("av_video_edit").first, "app_mem_use")
        builder.putNumber(MemoryInfoProvider.getMemoryInfo("av_video_edit").second, "availble_mem")
        builder.putLong(l, "duration")
        builder.putString("publish_action_trace_id", editModel!!.creativeModel.transientPostPageModel.publishActionTraceId)
        val model = editModel
        // source_is_hdr is -1 when there is no model.
        builder.putInt(if (model != null) EditModelUtils.getSourceHdrFlag(model) else -1, "source_is_hdr")
        builder.putNumber(editModel!!.creativeModel.publishMobParams.postPagePreloadPredictValue, "publish_click_predict_ratio")
        builder.putInt(editModel!!.creativeModel.publishMobParams.postPagePreloadFriendsType, "pre_load_friends_type")
        EventReporter.report("leave_post_page", builder.params)
    }

    // Schedules the first-frame task once, then starts the configured frame strategy.
    fun scheduleFrameCallback() {
        // Without an anchor view, neither the first-frame task nor the frame strategy is started.
        val localAnchorView = this.anchorView ?: return
        val scheduler = this.feedView
        // The run block lets an already released, finished or scheduled scheduler skip straight to
        // the strategy part.
        run {
            if (scheduler != null) {
                val task = FirstFrameTask(this)
                // The flags are checked and set under the scheduler's lock, so concurrent callers
                // post at most one callback. pendingCallback records that callback so a failed
                // post can be rolled back.
                val callback = synchronized(scheduler) {
                    if (scheduler.released || scheduler.finished || scheduler.scheduled) {
                        return@run
                    }
                    scheduler.scheduled = true
                    val created = FrameTaskCallback(scheduler, task)
                    scheduler.pendingCallback = created
                    created
                }

                try {
                    scheduler.choreographer.postFrameCallback(callback)
                } catch (exception: Exception) {
                    synchronized(scheduler) {
                        if (scheduler.pendingCallback === callback) {
                            scheduler.pendingCallback = null
                            scheduler.scheduled = false
                        }
                    }
                    FrameTaskScheduler.logError(exception)
                }
            }
        }

        val strategy = this.frameStrategy
        // prepare runs before started and version are read, since both are used right after.
        strategy.prepare()
        if (!strategy.started) {
            val version = strategy.version
            // V1_IMMEDIATE neither marks the strategy started nor posts anything here.
            if (version !== FrameStrategyVersion.V1_IMMEDIATE) {
                // started is set before any posting, so repeat calls never start the strategy
                // twice, even if the post then fails.
                strategy.started = true
                if (version === FrameStrategyVersion.V3_FRAME_BUDGET) {
                    val monitor = strategy.budgetMonitor
                    val budgetTask = strategy.budgetTask
                    // The frame-budget version needs both a monitor and a task. If either is
                    // missing, the strategy is failed instead.
                    if (monitor == null || budgetTask == null) {
                        strategy.fail(IllegalStateException("Frame strategy dependencies are unavailable"))
                        return
                    }

                    try {
                        if (!monitor.released) {
                            // The monitor holds the anchor only weakly, and its posted flag makes
                            // sure its frame callback is posted at most once.
                            monitor.viewRef = WeakReference(localAnchorView)
                            if (!monitor.released && !monitor.posted) {
                                monitor.posted = true
                                monitor.choreographer.postFrameCallback(monitor.frameCallback)
                            }
                        }

                        budgetTask.start(0L)
                        return
                    } catch (exception: Exception) {
                        strategy.fail(exception)
                        return
                    }
                }

                // Every other non-immediate version posts a StrategyFrameCallback. If posting
                // throws, the pending callback is cleared and the strategy is failed.
                val frameCallback = StrategyFrameCallback(strategy)
                strategy.pendingCallback = frameCallback

                try {
                    strategy.choreographer.postFrameCallback(frameCallback)
                } catch (exception: Exception) {
                    strategy.pendingCallback = null
                    strategy.fail(exception)
                }
            }
        }
    }

    /**
     * Notifies every extension first, then handles page exit unless it was already handled. It
     * always removes the delayed task and clears the page, and returns false. extensionPairs and
     * editModel must both be non-null.
     */
    fun handleBackPressed(): Boolean {
        for (pair in extensionPairs!!) {
            (pair.second as IAVPublishExtension<*>).onBackPressed(ExtensionModelConverter.toExtensionModel(editModel))
        }
        if (!editModel!!.creativeModel.transientPostPageModel.exitHandled) {
            // When the exit checker defers and the page cannot exit yet, the exit is only marked
            // pending. In every other case the publish service is told about the exit and a trace
            // mark is recorded.
            if (PublishExitChecker.shouldDeferExit(editModel)) {
                val transientPostPageModel = editModel!!.creativeModel.transientPostPageModel
                if (!transientPostPageModel.canExit) {
                    transientPostPageModel.exitPending = true
                } else {
                    AVServiceLocator.get().getPublishService().onPublishPageExit()
                    PublishTrace.mark("publish_page_on_back_pressed")
                }
            } else {
                AVServiceLocator.get().getPublishService().onPublishPageExit()
                PublishTrace.mark("publish_page_on_back_pressed")
            }
        }
        anchorView?.let {
            try {
                // An exception while removing the callback is ignored, so cleanup still continues.
                HandlerHook.viewRemoveCallbacks(it, delayedViewPostTask)
            } catch (e: Exception) {
            }
        }
        PublishPageCleaner.clear()
        return false
    }

    /**
     * Receives image-album actions from the post page and forwards them to the scene's model,
     * picker and publish methods.
     */
    inner class ImageAlbumCallback : AlbumActionListener {
        /**
         * Logs only when image-album logging is enabled. At the image limit it shows a toast
         * instead of opening the picker.
         */
        override fun onAddImageClick() {
            if (EditModelUtils.isImageAlbumLogEnabled(editModel)) {
                CreativeLog.info(StringBuilderPool.release(StringBuilderPool.acquire().append("click add image in publish creationId ").append(editModel!!.creationId)))
            }
            val imageAlbumData = editModel!!.imageAlbumData
            if (!ImageAlbumLimits.canAddImage(imageAlbumData)) {
                if (EditModelUtils.isImageAlbumLogEnabled(editModel)) {
                    CreativeLog.info(StringBuilderPool.release(StringBuilderPool.acquire().append("click add image Error in publish creationId ").append(editModel!!.creationId)))
                }
                // The string resource is formatted with the maximum image count. The toast style
                // depends on whether the new toast style is enabled.
                val template = this@VideoPublishContainerScene.getString(2131826647)
                val buildString = Strings.format(
                    template,
                    arrayOf<Any?>(
                        ImageAlbumConfig.getMaxImageCount()
                    )
                )
                if (ToastStyleConfig.isNewStyleEnabled()) {
                    val newStyleToast = NewStyleToast(activityHost)
                    newStyleToast.setText(buildString)
                    newStyleToast.show()
                } else {
                    val legacyToast = LegacyToast(activityHost)
                    legacyToast.setText(buildString)
                    legacyToast.show()
                }
            } else {
                // Opens the picker with the default album config and the post-page enter-from
                // value, then reports the add-image event.
                val activity: Activity = requireActivity()
                val model = editModel
                val value = PublishEnterFrom.VIDEO_POST_PAGE.value
                ImagePickerLauncher.launch(
                    activity,
                    model,
                    pickerConfig = AlbumPickerConfig.defaultConfig(),
                    enterFrom = value
                )
                AddImageEventReporter.report(editModel, "video_post_page")
            }
        }

        /**
         * Requires the model's new-experiment direct-publish flag plus at least one of import
         * flow, template flow or no-shoot. For example, a template flow with the flag set returns
         * true, while an import flow without the flag returns false.
         */
        override fun shouldPublishDirectly(): Boolean {
            val isTemplateFlow = DirectPublishChecker.isTemplateFlow(editModel)
            return editModel!!.isDirectToPublishByNewExp() &&
                (DirectPublishChecker.isImportFlow(editModel) || isTemplateFlow || ShootSkipChecker.requiresNoShoot(editModel))
        }

        /**
         * Hands the precheck result to the scene's own handler.
         */
        override fun onPreCheck(result: Int) {
            this@VideoPublishContainerScene.onPreCheckResult(result)
        }

        override fun onPublishClick() {
            onPublishRequested()
        }

        /**
         * The view must be non-null, because it is dereferenced with !! before the preview opens
         * at the given index.
         */
        override fun onImageClick(v: AvatarImageView?, index: Int) {
            if (EditModelUtils.isImageAlbumLogEnabled(editModel)) {
                CreativeLog.info(StringBuilderPool.release(StringBuilderPool.acquire().append("click image in publish creationId ").append(editModel!!.creationId)))
            }
            openImagePreview(v!!, index, false)
        }
    }
}
