/*
 * Runs the video post page: its lifecycle hooks set screen brightness and report timing, and its
 * two publish entry points hand the edited model to the draft helper and the parallel publish
 * manager. prePublish runs early to start or queue a pre-publish task. publish then marks the page
 * model as publishing, tells extensions, records analytics and submits the real upload task.
 * Shared state is editModel and its transientPostPageModel, where -1 values for timestamps and
 * pre-publish type let each timing report and type lookup happen once. processNewArguments merges
 * text-to-image fields from a re-delivered model, and updateContentCheckTips shows the notice view
 * only when every check passes.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import adapters.PublishResultCallback
import adapters.PublishTaskRunnable
import android.app.ActivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.AnchorPublishExtension
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene
import com.ss.android.ugc.aweme.favorites.service.IFavoriteService
import com.ss.android.ugc.aweme.feed.model.SocialExpressionPostEventTracking
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.property.BrightnessManager
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.PermissionPageHolder
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.BehaviorType
import com.ss.android.ugc.aweme.shortvideo.util.ContentCheckUtils
import com.ss.android.ugc.aweme.texttoimage.ITextToImageService
import com.ss.android.ugc.aweme.utils.PerfTrace
import com.ss.android.ugc.tools.IAiChatFeatureService
import helpers.AbTestValue
import helpers.AccountUser
import helpers.ActivityManagerProxy
import app.ui.ActivityResultListener3
import app.ui.AnalyticsReporter2
import helpers.AnalyticsReporterKt
import helpers.AudioCopyrightHandler
import helpers.AudioCopyrightLogTag
import app.ui.BitmapConsumer
import helpers.BrightnessReader
import helpers.BrightnessScene
import helpers.ChallengeTracker
import helpers.ComponentRequirementCheck
import helpers.ContentCheckLogTag
import helpers.ContentSourceUtils
import helpers.CreateParams
import app.ui.CursorScrollView
import app.ui.EditStateListener
import helpers.EncodedText
import app.ui.EventParams3
import helpers.EventTrackerKt
import app.ui.ExecutorHolder
import app.ui.ExperimentConfig5
import helpers.ExtensionModels
import helpers.ExtensionPair
import app.ui.FeatureFlag
import app.ui.FlagJ
import helpers.FlowDataTracker
import helpers.HdVideoUtils
import helpers.Houston260
import helpers.Logger6
import app.ui.ManualContentCheckStore
import app.ui.NavigationSceneFinder
import helpers.ParallelLog
import helpers.PerformanceTracker
import helpers.PrePublishChecker
import helpers.PublishBrightness
import helpers.PublishFlags
import app.ui.PublishHostListener
import helpers.PublishParallelManager
import helpers.PublishParallelPendingTask
import helpers.PublishParallelTask
import helpers.PublishStateListener
import helpers.PublishTaskBuilder
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import helpers.ServiceHolder
import app.ui.ServiceLocator5
import app.ui.SkylightViewModelOwner
import helpers.SovMarkStore
import helpers.TextToImageTracker
import helpers.ViewUtils
import helpers.publishDelegateHolder
import helpers.sceneCallbackHolder
import kotlin.Unit
import kotlin.jvm.functions.Function0
import modelparser.MediaLocationHelper
import org.json.JSONException
import org.json.JSONObject
import publishflow.PublishFlowHelper

/**
 * Scene behind the post page. Most members read editModel with !!, so it must be set before
 * publish, prePublish or the timing code in onStop do their work.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), ScenePermissionListener, SceneCallback,
        IComplianceService, SceneListener, PublishStateListener, ActivityResultListener3,
        PublishHostListener, BitmapConsumer, SkylightViewModelOwner, EditStateListener {

    var sceneCallback: sceneCallbackHolder? = null

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var publishDelegate: publishDelegateHolder
    /**
     * Publish extensions paired with a class key. When null, publish and
     * registerOnAddAnchorListener skip the extension callbacks entirely.
     */
    var extensionPairs: List<ExtensionPair<Class<*>, IAVPublishExtension<*>>>? = null

    /**
     * Must be non-null by the time publish runs, because startPublish is called on it through !!.
     */
    var draftHelper: PublishFlowHelper? = null
    /**
     * publish reads its panel state through !!, so it must be set before publishing.
     */
    var editPageContext: PublishPanelHelper? = null
    var cursorScrollView: CursorScrollView? = null
    var permissionPageHolder: PermissionPageHolder? = null

    var guideView: View? = null
    var anchorView: View? = null
    var editModel: VideoPublishEditModel? = null
    var audioCopyrightHandler: AudioCopyrightHandler? = null
    /**
     * Notice view that updateContentCheckTips shows or hides. When null, that method returns
     * without doing anything.
     */
    var emptyStateText: TuxTextView? = null

    override fun onStart() {
        // The guide view is made visible only when the flag is on; 0 is the value of View.VISIBLE.
        if (PublishFlags.isGuideEnabled()) {
            guideView?.let { ViewUtils.applyVisibility(0, it) }
        }
        // Brightness is adjusted before super.onStart, and only while the scene is attached to a
        // host activity.
        if (fragmentActivity != null) {
            BrightnessManager.adjustBrightness(fragmentActivity, this, BrightnessScene.PublishPage.instance)
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // Without an edit model there is nothing to time, so the reports below are skipped.
        if (editModel == null) return

        PerfTrace.end("tool_click_publish")

        // backClickTime uses -1 to mean unset. For example, a back click at 1000 and a stop at
        // 4500 gives 3500 ms, which is under the 10000 ms cap, so it is reported.
        if (transientPostPageModel.backClickTime != -1L) {
            val timeInBackground = System.currentTimeMillis() - transientPostPageModel.backClickTime
            if (timeInBackground < 10000) {
                AnalyticsReporterKt.reportPublishDuration(
                    null,
                    timeInBackground,
                    if (editModel?.getPreviewInfo() == null) -1 else editModel?.getPreviewInfo()!!.previewVideoLength,
                    "click_back_in_publish"
                )
            }
            // Reset to -1 so that a later stop does not report the same back click again.
            transientPostPageModel.backClickTime = -1
        }

        if (transientPostPageModel.publishStartTime != -1L) {
            // Measured from publish start to publish end, not to the stop time. A gap of 10000 ms
            // or more is dropped without being reported.
            val duration = transientPostPageModel.publishEndTime - transientPostPageModel.publishStartTime
            if (duration < 10000) {
                AnalyticsReporterKt.reportPublishDuration(
                    duration,
                    duration,
                    editModel?.getPreviewInfo()!!.previewVideoLength,
                    "click_publish"
                )
            }
            // Cleared to the -1 value so this publish duration is reported only once.
            transientPostPageModel.publishStartTime = -1
        }

    }

    override fun onViewStateRestored(bundle: Bundle?) {
        super.onViewStateRestored(bundle)

        // Logs a restore event tagged with the runtime class name, so subclasses report under
        // their own name.
        val logPb = EventParams3()
        logPb.put("activity_tag", this.javaClass.simpleName)
        EventTrackerKt.onEvent("studio_activity_on_restore", logPb.params)
    }

    fun publish() {
        // enter returns whether tracking began, and exit at the end is called only in that case.
        // The two calls wrap the whole method, including the early no-op path.
        val methodID = MethodIDManager.enter(71992)
        val activity = mActivity
        // A missing or finishing activity skips all publish work; only the method tracking is
        // closed.
        if (activity != null && !activity.isFinishing) {
            val pageModel = editModel!!.creativeModel.transientPostPageModel
            // These flags are set before anything else, so later steps and other listeners see the
            // page as publishing.
            pageModel.isPublishing = true
            pageModel.publishStarted = true
            val hostActivity = requireFragmentActivity()
            run {
                val stickerIDs = editModel!!.getStickerID()
                val service: IMainService? = ServiceHolder.service
                service?.processPublishStickerIds(hostActivity, stickerIDs)
            }

            Logger6.log(AudioCopyrightLogTag.TAG,
                    "before publish, do not use model from draft")
            // Every extension gets the same converted model. The unchecked cast lets one loop call
            // onPublish on extensions of any model type.
            extensionPairs?.let { pairs ->
                for (pair in pairs) {
                    @Suppress("UNCHECKED_CAST")
                    (pair.second as IAVPublishExtension<Any?>).onPublish(
                            ExtensionModels.toExtensionModel(editModel!!))
                }
            }
            AnalyticsReporter2.logBehavior("-2", BehaviorType.EVENT,
                    "CP", "", "")

            // The brightness is read and normalized here, before the performance event below reads
            // model.screenBrightness.
            editModel!!.setScreenBrightness(
                    PublishBrightness.normalize(
                            BrightnessReader.read(this))
            )

            // Topmost preview scene in the navigation stack, if any.
            val navigationScene: NavigationScene? = NavigationSceneFinder.find(this)
            // The loop walks from the last index down to 0, so the scene picked is the one nearest
            // the top of the stack. It stays null if there is no navigation scene or no preview
            // scene in it.
            var previewScene: PublishPreviewScene? = null
            if (navigationScene != null) {
                val sceneList = navigationScene.sceneList
                if (sceneList.size != 0) {
                    for (index in sceneList.size - 1 downTo 0) {
                        val child = ListProtector.get(sceneList, index)
                        if (child is PublishPreviewScene) {
                            previewScene = child
                            break
                        }
                    }
                }
            }

            // Starts the draft-helper publish flow with the current page views and the scene
            // arguments, tagged with the post page as its source.
            draftHelper!!.startPublish(requireActivity(),
                    editModel!!, cursorScrollView, permissionPageHolder, false, previewScene,
                    false,
                    null, mArguments, "video_post_page")

            val hostActivity1 = requireFragmentActivity()
            val model = editModel!!
            val prePublishType = model.creativeModel.transientPostPageModel.prePublishType
            val traceId = model.creativeModel.transientPostPageModel.publishActionTraceId
            // Special video types are logged as 11 and all others as 0.
            val videoType = if (ContentSourceUtils.isSpecialVideoType(model)) 11 else 0
            val memoryInfo = ActivityManager.MemoryInfo()
            ActivityManagerProxy.getMemoryInfo(
                    ViewUtils.getSystemService(hostActivity1, "activity") as ActivityManager,
                    memoryInfo,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP+8apPdkhYexBlLCbVL/HHVZsoldN2N1TAFh3EUBlXBEub0gyVCUcIfU3OBppX2ssOp9zAhgfUZ1Cc44u7OWQ==",
                            null))
            // totalMem is in bytes. For example, 8589934592 / 1024 / 1024 = 8192 MB.
            val totalMemoryMb = (memoryInfo.totalMem / 1024 / 1024).toInt()
            val performanceParams = EventParams3()
            performanceParams.put("creation_id", model.creationId)
            performanceParams.put("shoot_way", model.mShootWay)
            performanceParams.put("content_type", ContentSourceUtils.getContentType(model))
            performanceParams.putValue(videoType, "video_type")
            performanceParams.putValue(totalMemoryMb, "memory_total_size_mb")
            performanceParams.putValue(0, "retry_publish")
            performanceParams.putValue(prePublishType, "pre_publish_type")
            performanceParams.put("publish_action_trace_id", traceId)
            performanceParams.putValue(model.screenBrightness, "brightness")
            performanceParams.putValue(if (HdVideoUtils.isHdVideo(model)) 1 else 0, "is_hd_video")
            performanceParams.putValue(1, "video_upload_type")
            EventTrackerKt.onEvent("performance_publish", performanceParams.params)

            PerformanceTracker.mark("post_page_publish")
            // The real publish task is built with createPublishArgs(false), unlike prePublish
            // which uses true. It carries the edit-page pre-publish id so it can be matched with
            // an earlier pre-publish.
            PublishParallelManager.submit(
                    PublishParallelTask(
                            fragmentActivity,
                            createPublishArgs(false),
                            editModel!!.creativeModel.transientPostPageModel.editPagePrePublishId,
                    ))

            // Reports the time from when the page model's startTime was recorded to this publish
            // click.
            reportDuration(
                System.currentTimeMillis() - editModel!!.creativeModel.transientPostPageModel.startTime,
                "tool_performance_publish_click_post_response_duration"
            )

            // 点击发布 把视频保存到本地
            if (editModel!!.isSaveLocal) {
                // Mapped to 1 or 0 for the download event's watermark field.
                val isSaveWithWatermark = if (editModel!!.isSaveLocalWithWaterMark) 1 else 0

                val logPb = EventParams3()
                logPb.putValue(1004, "scene_id")
                logPb.put("creation_id", editModel!!.creationId)
                logPb.put("group_id", "")
                logPb.put("enter_from", "video_post_page")
                logPb.put("content_type", ContentSourceUtils.getContentType(editModel!!))
                logPb.put("download_type", "self")
                logPb.put("download_method", "download_with_publish")
                logPb.putValue(0, "is_story")
                logPb.putValue(0, "is_ai_livephoto")
                // These values are wrapped by valueIfEnabled, so what gets logged depends on
                // whether that tracking is enabled.
                logPb.putObject(SocialExpressionPostEventTracking.valueIfEnabled(
                        if (ContentSourceUtils.isSocialExpressionPost(editModel!!)) "1" else "0"),
                        "is_social_expression_post")
                logPb.putObject(SocialExpressionPostEventTracking.valueIfEnabled("post"), "story_type")
                logPb.putValue(isSaveWithWatermark, "is_save_with_watermark")
                val aigcInfo =
                        editModel!!.creativeModel.privacySettingModel.aigcInfo
                logPb.putValue(aigcInfo.AIGCLabelType, "aigc_theme_status")
                // For social expression stories, is_story and story_type are written again,
                // replacing the values put earlier.
                if (ContentSourceUtils.isSocialExpressionStory(editModel!!)) {
                    logPb.putObject(SocialExpressionPostEventTracking.valueIfEnabled(0), "is_story")
                    logPb.putObject(SocialExpressionPostEventTracking.valueIfEnabled("post"), "story_type")
                }
                val visualPoetService = pluggableSpi(IAiChatFeatureService::class.java)
                // The visual-poet flag is added only when the plugin service and its checker both
                // exist and the check passes. Otherwise the key is left out rather than written as
                // 0.
                visualPoetService?.getVisualPoetChecker()?.let { provider ->
                    if (provider.isVisualPoet(editModel!!.creativeModel, editModel!!.getPreviewInfo(),
                            ContentSourceUtils.isSpecialVideoType(editModel!!))) {
                        logPb.put("is_visual_poet", "1")
                    }
                }
                val value = editModel!!.getMusicId()
                // The music id is added only when it is present and not empty.
                if (value != null && value.isNotEmpty()) {
                    logPb.put("music_id", value)
                }
                pluggableSpi(ITextToImageService::class.java)?.appendDownloadParams(editModel!!, logPb)

                if (TextToImageTracker.getTracker() != null) {
                    TextToImageTracker.getTracker()!!.appendParams(editModel!!.creativeModel, logPb)
                }

                // creativeFlowData may be null; in that case null shoot-extra data is passed to
                // the tracker.
                val creativeFlowData = editModel!!.creativeModel.creativeFlowData
                FlowDataTracker.appendShootExtra(
                        logPb,
                        creativeFlowData?.shootExtraData
                )
                FlowDataTracker.appendTangram(logPb,
                        editModel!!.creativeModel.tangramPersistenceModel)
                EventTrackerKt.onEvent("download", logPb.params)
            }

            // Logs leaving the post page with publish as the reason, after all publish events
            // above have been sent.
            reportLeavePostPage("publish")

            ChallengeTracker.report(editModel!!, editPageContext!!.getPanelState())
            val wwaModel = editModel!!.creativeModel.initialModel.wwaModel
            // Favorites are refreshed only when the wwa model exists and its completed event is
            // set. A missing favorite service is skipped.
            if (wwaModel != null && wwaModel.completedEvent) {
                val serviceManager = ServiceManager.get()
                val favoriteService =
                    serviceManager.getService(
                        IFavoriteService::class.java
                    )
                if (favoriteService != null) {
                    favoriteService.refreshFavorites()
                }
            }

            // The has_sov_mark flag is written only when the scene state equals 4, and only if it
            // is not already true, so it is stored at most once.
            if (sceneState == 4) {
                val keva: Keva = SovMarkStore.keva
                if (!keva.getBoolean("has_sov_mark", false)) {
                    keva.storeBoolean("has_sov_mark", true)
                }
            }
        }
        if (methodID) {
            MethodIDManager.exit()
        }
    }

    override fun processNewArguments(args: Bundle?): Boolean {
        if (args != null) {
            // A one-shot recreate request: the key is removed so the next delivery does not
            // trigger it again. The method returns false without calling super.
            if (args.getBoolean("extra_saa_force_recreate_publish_scene", false)
                && ContentSourceUtils.isFromSaa(editModel) && FlagJ.isFlagOn()) {
                args.remove("extra_saa_force_recreate_publish_scene")
                return false
            }
            // New arguments are merged only when a SAA-sourced edit model and its scroll view
            // already exist and the experiment variant is not 0.
            if (editModel != null && cursorScrollView != null && ContentSourceUtils.isFromSaa(editModel)
                    && ExperimentConfig5.variant() != 0) {
                val newModel = MediaLocationHelper.parseModel(args)
                // Identity comparison: a freshly parsed model that is a different object is merged
                // into the current one, and the current model stays in use.
                if (newModel != null && newModel !== editModel) {
                    val newCreativeModel =
                            newModel.creativeModel
                    val currentCreativeModel =
                            editModel!!.creativeModel
                    if (newCreativeModel != null && currentCreativeModel != null) {
                        val newText2ImageModel = newCreativeModel.text2ImageModel
                        val currentText2ImageParams = currentCreativeModel.text2ImageModel
                        if (newText2ImageModel != null && currentText2ImageParams != null) {
                            // Only the help-text flag, the text and the description candidate are
                            // copied. The description is then refilled from them.
                            currentText2ImageParams.isHelpText = newText2ImageModel.isHelpText
                            currentText2ImageParams.text = newText2ImageModel.text
                            currentCreativeModel.postPageModel.textModeDescCandidate =
                                    newCreativeModel.postPageModel.textModeDescCandidate
                            autoFillDescription()
                        }
                    }
                }
            }
        }
        // Every path except the recreate request ends by passing the arguments to the parent.
        return super.processNewArguments(args)
    }

    /**
     * True only when the arguments carry a non-zero fromDraft and an edit model is loaded.
     */
    val isFromDraft: Boolean
        get() = mArguments != null && mArguments!!.getInt("fromDraft", 0) != 0 && editModel != null

    fun prePublish() {
        val context = context
        if (context == null) {
            return
        }
        // The setting is in seconds and is turned into milliseconds; for example, 60 becomes
        // 60000. A value of 0 or less turns the length limit off. A longer preview skips
        // pre-publish entirely.
        val videoMaxLength = (Houston260.maxVideoSeconds.value as Number).toInt() * 1000
        if (videoMaxLength > 0 && editModel!!.getPreviewInfo()!!.previewVideoLength > videoMaxLength) {
            return
        }
        val model = editModel!!
        val bundle = createPublishArgs(true)
        // The callback that later receives the pre-publish result, whether it starts now or from
        // the pending task.
        val cb = PublishResultCallback(this, 15)
        // If the edit page already ran a pre-publish, its id is copied to the post page and no new
        // task is started.
        if (PrePublishChecker.hasEditPagePrePublish(model)) {
            model.creativeModel.transientPostPageModel.editPagePrePublishId =
                    model.getEditPagePrePublishId()
            ExecutorHolder.postEvent("success", "success")
        } else {
            ExecutorHolder.postEvent("fail", "ab is${AbTestValue.value}")
            val pageModel = model.creativeModel.transientPostPageModel
            pageModel.prePublishPending = true
            // -1 means the type is not resolved yet. The service is prepared and the type computed
            // only the first time, then reused on later calls.
            if (pageModel.prePublishType == -1) {
                ServiceLocator5.instance().publishService.preparePrePublish()
                pageModel.prePublishType = CreateParams
                        .resolvePrePublishType(context, model)
            }
            val type = model.creativeModel.transientPostPageModel.prePublishType
            // A type of 0 means no pre-publish. The bundle and callback are then dropped and
            // nothing more happens.
            if (type != 0) {
                bundle.putInt("pre_publish_type", type)
                // ExecutorHolder is shared state: tasks are running and the first one has not
                // paused yet.
                if (ExecutorHolder.taskCount != 0 && !ExecutorHolder.firstTaskPausedState) {
                    ParallelLog.log("PublishParallel wait previous paused task")
                    // not all task has been paused, publish after pending pause task completely
                    ExecutorHolder.waitForPausedTask()
                    // The bundle and callback are stored so the pre-publish can start once the
                    // paused task finishes. Only one pending task is kept, so a later call
                    // replaces it.
                    ExecutorHolder.pendingTask = PublishParallelPendingTask(bundle, cb)
                    return
                }
                ParallelLog.log("PublishParallel start pre publish task")
                // reset pending task's pause state if there is no task running or all tasks have been paused.
                val task = PublishTaskBuilder().apply { tag = "pre_publish_reset_task_state" }.build()
                // The previous task is taken and cleared in one step, so the reset runnable is the
                // only code that receives it.
                val previous = ExecutorHolder.previousTask
                ExecutorHolder.previousTask = null
                ExecutorHolder.executor.execute(PublishTaskRunnable(task, previous, 75))
                // Starts the pre-publish with the type-bearing bundle and passes its result
                // straight to the callback.
                cb.invoke(ExecutorHolder.startPrePublish(bundle))
                return
            }
        }
    }

    override fun registerOnAddAnchorListener(onAddAnchorListener: Function0<Unit>) {
        extensionPairs?.let {
            for (pair in it) {
                // Only anchor extensions get the listener; other extension types are skipped
                // without notice.
                if (pair.second is AnchorPublishExtension) {
                    pair.second.registerOnAddAnchorListener(onAddAnchorListener)
                }
            }
        }
    }

    fun hasTtgPostPageMode(): Boolean {
        try {
            val creativeModel = editModel?.creativeModel ?: return false
            // Reads openPlatFormExtra from the auto-selected anchor info. The == true check turns
            // a null at any step into false.
            return creativeModel.creativeFlowData?.autoSelectedAnchorInfos?.run {
                openPlatFormExtra?.let {
                    if (it.isNotEmpty()) {
                        // For example, {"ttg_post_page_mode":1} gives true. A missing key falls
                        // back to 0 and gives false, and text that is not valid JSON is caught
                        // below and also gives false.
                        val obj = JSONObject(it)
                        obj.optInt("ttg_post_page_mode", 0) == 1
                    } else {
                        false
                    }
                }
            } == true
        } catch (e: JSONException) {
            return false
        }
    }

    fun updateContentCheckTips() {
        // Each check below hides the notice and logs the reason for failing, so the view is shown
        // only when all four pass.
        val noticeView = emptyStateText ?: return
        if (!ContentCheckUtils.isSupportContentCheck(editModel)) {
            Logger6.log(ContentCheckLogTag.TAG, "canCkPublishTipsShow isSupportContentCheck is false")
            ViewUtils.setVisibility(noticeView, View.GONE)
            return
        }

        val user = ComponentRequirementCheck.currentUser()
        // The cast assumes the current user is an AccountUser. When there is no user, the
        // manual-check status is looked up with a null id.
        val userId = if (user != null) (user as AccountUser).uid else null
        if (!ManualContentCheckStore.getManualCheckStatus(userId)) {
            Logger6.log(ContentCheckLogTag.TAG, "canCkPublishTipsShow getManualContentCheckStatus is false")
            ViewUtils.setVisibility(noticeView, View.GONE)
            return
        }

        if (!ContentCheckUtils.isEnableContentCheck(editModel)) {
            Logger6.log(ContentCheckLogTag.TAG, "canCkPublishTipsShow isEnableContentCheck is false")
            ViewUtils.setVisibility(noticeView, View.GONE)
            return
        }

        val branchedContentSwitch = editModel?.creativeModel?.commerceModel?.getTcmModel()?.getBrandedContentSwitch()
        // The notice stays visible only when the branded-content switch is exactly "0". A null or
        // any other value hides it, because TextUtils.equals returns false for null against "0".
        if (!TextUtils.equals(branchedContentSwitch, "0")) {
            Logger6.log(ContentCheckLogTag.TAG, "canCkPublishTipsShow switch is close")
            ViewUtils.setVisibility(noticeView, View.GONE)
            return
        }

        ViewUtils.setVisibility(noticeView, View.VISIBLE)
    }
}
