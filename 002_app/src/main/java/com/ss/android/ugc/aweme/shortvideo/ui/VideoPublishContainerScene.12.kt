/*
 * Runs the video publish page as a scene and ties its lifecycle callbacks to the helpers it holds
 * as fields. onResume re-registers observers and listeners, restarts polling, reports stay time
 * and latency, and hands report work to background executors. onPause undoes the per-visit parts
 * (polling, page duration, player pool) and stamps the pause time. onDestroyView tears everything
 * down: frame scheduling, thumbnail loaders, keyboard and layout listeners, the sync panel,
 * extensions, the network request and the shared publish cache. onKeyDown sends the back key
 * through the preview scene, then panels, then the view model, and onSaveInstanceState writes
 * publish ids and, when enabled, caption state into the bundle.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import shared.AVServiceProvider
import shared.AddYoursDataHolder
import shared.AddYoursHost
import shared.AudioCopyrightHandler
import shared.CacheStore
import shared.CancelableTask
import shared.CaptionRestoreSetting
import shared.CommonUtils
import shared.CoverBitmapRecycler
import shared.CreationSceneHost
import shared.CreativeFeatureOwner
import shared.CreativeStayTimeMonitor
import shared.CreativeToastHelper
import shared.CreativeToolHost
import shared.DisposableTask
import shared.DraftSizeListener
import shared.DraftSizeSetting
import app.ui.EditModelUtils
import shared.EditSceneHost
import shared.ExceptionMonitor
import shared.ExecutorProvider
import shared.FirstFrameLayoutListener
import shared.FrameScheduler
import shared.HostActivity
import shared.ImageReleaseSetting
import shared.KeyEventMonitor
import shared.KeyboardLayoutListener
import shared.LatencyReportSetting
import shared.LatencyReporter
import shared.LatencyScene
import shared.LatencyTracker
import shared.LogCategory
import shared.LogScope
import shared.PageDurationMonitor
import shared.PageLoadTraceSetting
import shared.PageLoadTracer
import shared.PageTracker
import shared.PlaceholderLayoutListener
import shared.PlayerReleaseCheck
import shared.PublishAnimator
import shared.PublishCache
import shared.PublishCacheSetting
import shared.PublishContainerHost
import shared.PublishEventLogger
import shared.PublishEventObserver
import shared.PublishFrameCallback
import shared.PublishFrameMonitor
import shared.PublishGroupHost
import shared.PublishPageCallback
import shared.PublishPageController
import shared.PublishPageHost
import shared.PublishPermissionComponent
import shared.PublishPlayerPool
import shared.PublishSceneHost
import shared.PublishStateHost
import shared.PublishSyncDelegate
import shared.SceneNavigation
import shared.ScenePerfMonitor
import shared.ScopedLogger
import shared.StayTimeEnterInfo
import shared.StayTimeEnterType
import shared.SyncComponent
import shared.SyncModule
import shared.ThumbnailLoader
import shared.ToolsLogger
import shared.TransientPostPageModel
import shared.UgcTemplatePreviewScene
import shared.ValuePair
import shared.ValueSubject
import shared.VideoInfoReportSetting
import shared.VideoSizeUtils
import shared.VolumeKeyReporter
import lambdas.ResumeReportRunnable
import lambdas.SceneObserver
import lambdas.SceneTaskRunnable
import lambdas.SceneUiRunnable
import lambdas.SceneViewRunnable
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.RelativeLayout
import anim.PublishAnimationHelper
import bgm.SmartBGMManager
import caption.CaptionStateManager
import com.bytedance.als.LiveState
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.anchor.service.AnchorLock
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.net.NetRequest
import com.ss.android.ugc.aweme.port.internal.IInternalDraftSizeCalculator
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.EditPageContext
import com.ss.android.ugc.aweme.shortvideo.PublishShootHelper
import com.ss.android.ugc.aweme.shortvideo.PublishSyncModule
import com.ss.android.ugc.aweme.shortvideo.component.ToastStyleSetting
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionComponent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageAlbumController
import com.ss.android.ugc.aweme.shortvideo.image.ImageThumbnailContainer
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.aweme.utils.PerfTracer
import com.ss.android.ugc.tiktok.tools.performance.api.settings.CreationAutoVolumeAdjustmentOpt
import com.ss.android.vesdk.runtime.VEMem
import settings.ViewPostSetting
import tcm.TcmAnchorSetting
import tracker.PageName
import tracking.ActivityTracker
import volume.AutoVolumeManager
import java.util.ArrayList
import kotlin.Pair

/**
 * Most fields are nullable and get null checks in the lifecycle methods. The lateinit fields
 * (keyboardLayout, booleanLiveData, imageAlbumController, placeholderView) are read without
 * checks, so reading one before it is assigned throws UninitializedPropertyAccessException.
 */
@CreativeFeatureOwner(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), PublishSceneHost, CreationSceneHost, IComplianceService, PublishPageHost, PublishPageCallback, EditSceneHost, PublishContainerHost, CreativeToolHost, PublishGroupHost, PublishStateHost {
    /**
     * Passed to the background resume report on every onResume, then released and cleared in
     * onDestroyView.
     */
    var secondFrameMonitor: PublishFrameMonitor? = null
    var permissionComponent: PublishPermissionComponent? = null
    var moreOptionView: MoreOptionComponent? = null
    var editPageContext: EditPageContext? = null
    var captionStateManager: CaptionStateManager? = null
    var shootHelper: PublishShootHelper? = null
    var addYoursHost: AddYoursHost? = null
    var syncModule: PublishSyncModule? = null
    lateinit var keyboardLayout: RelativeLayout
    var scrollHelper: KeyboardLayoutListener? = null
    var editModel: VideoPublishEditModel? = null
    /**
     * On each resume the second element of every pair gets onResume, and when the view is
     * destroyed it gets onDestroy; the first element is not read here.
     */
    var extensions: List<ValuePair<Class<*>, IAVPublishExtension<*>>>? = null
    var pageController: PublishPageController? = null
    var animationHelper: PublishAnimationHelper? = null
    lateinit var booleanLiveData: LiveState<Boolean>
    /**
     * Read without a guard in both onResume and onDestroyView, so it must be assigned before
     * either runs.
     */
    lateinit var imageAlbumController: ImageAlbumController
    var dividerLineView: View? = null
    var dividerView: View? = null
    /**
     * Used here only to post a SceneUiRunnable to the UI thread when hint is present.
     */
    var appCompatActivity: HostActivity? = null
    var audioCopyrightHandler: AudioCopyrightHandler? = null
    var headerView: View? = null
    var hint: TuxTextView? = null
    lateinit var placeholderView: View
    /**
     * Layout listener on placeholderView; onDestroyView removes it and nulls it, so a later
     * teardown skips the removal.
     */
    var sceneCallback: PlaceholderLayoutListener? = null
    /**
     * Emits true once per resume, after the first-frame handling.
     */
    val visibleSubject = ValueSubject<Boolean>()
    /**
     * The scheduler's released flag lets its part of onDestroyView run only once, even if the view
     * is destroyed again.
     */
    val experimentConfig: FrameScheduler = FrameScheduler()
    /**
     * Resolved once at construction; onResume reads, sets and clears state 4 on it based on the
     * commerce campaign info.
     */
    val anchorStateService: AnchorLock.IAnchorStateService = ServiceManager.get().getService(AnchorLock.IAnchorStateService::class.java)
    /**
     * Removed from the draft size calculator in onDestroyView when DraftSizeSetting is on.
     */
    val draftSizeListener: DraftSizeListener

    /**
     * Teardown that mostly runs in reverse of what onResume and setup registered. Scene-level
     * resources (frame scheduler, monitor, cover bitmap, animators, cache) are freed before the
     * editModel check, so they are freed even when no model exists.
     */
    final override fun onDestroyView() {
        // The choreographer callback is removed before the field is nulled, because nulling first
        // would lose the reference and leave the callback scheduled.
        val scheduler = experimentConfig
        if (!scheduler.released) {
            scheduler.released = true
            val frameCallback: PublishFrameCallback? = scheduler.frameCallback
            if (frameCallback != null) {
                scheduler.choreographer.removeFrameCallback(frameCallback)
            }
            scheduler.frameCallback = null
            val animator: PublishAnimator? = scheduler.animator
            animator?.cancel()
            val pendingTask: CancelableTask? = scheduler.pendingTask
            pendingTask?.cancel()
        }
        val frameMonitor = secondFrameMonitor
        if (frameMonitor != null) {
            frameMonitor.release()
            secondFrameMonitor = null
        }

        val coverModel = editModel
        // A null model counts as "no cover bitmap set", so the recycler always gets a definite
        // boolean.
        CoverBitmapRecycler.onPageDestroyed(coverModel, coverModel != null && coverModel.creativeModel.postPageModel.isCoverBitmapSet)
        PageTracker.onPageDestroy("publish")

        val helper = animationHelper
        if (helper != null) {
            // Clearing the animator list drops references to running animators before the helper
            // itself is released.
            helper.animators().clear()
            animationHelper = null
        }
        if (PublishCacheSetting.isEnabled()) {
            editModel?.stopCache()
        }

        val currentModel = editModel
        // Without an edit model only the base teardown runs. The sync panel, extensions, net
        // request, listeners and cache cleanup below are then skipped.
        if (currentModel == null) {
            super.onDestroyView()
            return
        }

        // In image mode, leaving without publishing cancels every thumbnail loader and empties the
        // pending queue. When publishing, this method does not cancel them.
        if (EditModelUtils.isImageMode(currentModel) && !currentModel.creativeModel.transientPostPageModel.isPublish) {
            val albumController = imageAlbumController
            for (loader: ThumbnailLoader in albumController.loaders) {
                loader.cancel()
            }
            albumController.pendingLoaders.clear()
        }

        // Both soft-keyboard monitors, the container's and the controller's own, are released. The
        // controller's reference is cleared so it is not released twice.
        val albumController = imageAlbumController
        val container: ImageThumbnailContainer? = albumController.thumbnailContainer
        if (container != null) {
            val keyBoardMonitor: SoftKeyBoardListener? = container.keyBoardMonitor
            keyBoardMonitor?.release()
        }
        val keyboardListener: SoftKeyBoardListener? = albumController.keyboardListener
        keyboardListener?.release()
        albumController.keyboardListener = null

        ToolsLogger.log(LogCategory.PUBLISH, "ProcessPublish DestroyPublishFragment isPublish:" + currentModel.creativeModel.transientPostPageModel.isPublish)

        val transientPostPageModel: TransientPostPageModel = currentModel.creativeModel.transientPostPageModel
        // Only a session that neither published nor saved a draft notifies the publish service and
        // records the exit event. For example, isPublish=false and isDraftSaved=true skips both.
        if (!transientPostPageModel.isPublish && !transientPostPageModel.isDraftSaved) {
            AVServiceProvider.get().publishService.onPublishPageExit()
            PublishEventLogger.record("publish_page_destroyed")
        }

        super.onDestroyView()
        // A missing sync module is reported together with whether the view is already null. The
        // cast requires the delegate to be a PublishSyncDelegate, and any other type throws
        // ClassCastException.
        val module: SyncModule? = this.syncModule
        if (module != null) {
            val delegate: SyncComponent.Delegate? = module.delegate
            if (delegate != null) {
                (delegate as PublishSyncDelegate).panel.release()
            }
        } else {
            ExceptionMonitor.report("syncModule is null and the fragment's view is null?:->" + (view == null))
        }

        extensions?.forEach { it.second.onDestroy() }
        // Dropping the static pending callback stops the publish cache from calling back into this
        // destroyed scene.
        PublishCache.pendingCallback = null
        ServiceManager.get().getService(ICommerceToolsTcmService::class.java).clear()
        // Any in-flight request on the shoot helper is cancelled and its reference dropped, so a
        // late response has nothing to deliver to.
        val publishHelper = shootHelper!!
        val netRequest: NetRequest? = publishHelper.netRequest
        netRequest?.cancel()
        publishHelper.netRequest = null
        // Closes the page-duration session that onPause pauses and the performance scene entered
        // for the post page.
        PageDurationMonitor.leave(requireActivity(), "video_publish")
        ActivityTracker.release(requireActivity())
        ScenePerfMonitor.get("normal").leave("at_post_page")
        // Layout listeners are removed from the tree observers of the views they were added to.
        // sceneCallback is also nulled, while scrollHelper keeps its reference.
        if (scrollHelper != null) {
            CommonUtils.removeLayoutListener(
                keyboardLayout.getViewTreeObserver(),
                scrollHelper
            )
        }
        if (sceneCallback != null) {
            CommonUtils.removeLayoutListener(
                placeholderView.getViewTreeObserver(),
                sceneCallback
            )
            sceneCallback = null
        }

        // The polling subscription is disposed only if it exists and is not already disposed.
        if (shootHelper != null) {
            val disposable: DisposableTask? = shootHelper!!.pollDisposable
            if (disposable != null && !disposable.isDisposed()) {
                shootHelper!!.pollDisposable!!.dispose()
            }
        }
        if (ImageReleaseSetting.isEnabled()) {
            imageAlbumController.releaseResources()
        }
        updateDraftSize2(false)
        // The listener removal runs only when DraftSizeSetting is on and both the service and its
        // calculator are present.
        if (DraftSizeSetting.isEnabled()) {
            val service = pluggableSpi(IPublishGuideDraftService::class.java)
            if (service != null) {
                val calculator: IInternalDraftSizeCalculator? = service.draftSizeCalculator()
                calculator?.removeListener(draftSizeListener)
            }
        }
        val store: CacheStore = PublishCache.store
        // The cache list is cleared while holding the store's monitor, so other code that locks
        // the same store never sees a half-cleared list.
        synchronized(store) {
            store.items.clear()
        }
    }

    /**
     * Returns true when the key is consumed. The back key is always consumed, while volume keys
     * and all other keys return the base handler's result.
     */
    final override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        KeyEventMonitor.onKeyDown(keyCode, event)
        // Back key
        if (keyCode == 4) {
            // When the publish option can show, back is always consumed. A hidden template preview
            // scene is shown, a visible one has its close button clicked, and with no preview
            // scene nothing else happens.
            if (canShowPublishOption()) {
                val previewScene = findSceneByTag("PUgcTemplateEditPreviewScene") as UgcTemplatePreviewScene?
                if (previewScene != null) {
                    if (!previewScene.isVisible) {
                        show(previewScene)
                        return true
                    }
                    (previewScene.closeButton.value as View).performClick()
                }
                return true
            }
            // The back-press time is stored before any panel is dismissed, so it is recorded even
            // when the press only closes a panel.
            pageState().backPressTime = System.currentTimeMillis()
            // An open panel takes priority: one back press dismisses only the top panel and does
            // not reach the view model.
            if (SceneNavigation.of(requireFragmentActivity(), this).panelCount() > 0) {
                SceneNavigation.of(requireFragmentActivity(), this).dismissTopPanel()
                return true
            }
            val viewModel: VideoPublishViewModel? = publishViewModel()
            if (viewModel != null) {
                // handleBack gets two draft flags, the scene's own and the model's mIsFromDraft. A
                // null model counts as false, and the last two arguments are always false here.
                val fromDraft = isFromDraft()
                val context: BaseShortVideoContext? = editModel
                viewModel.handleBack(fromDraft, context != null && context.mIsFromDraft, false, false)
            }
            ToolsLogger.logWithTag(LogCategory.PUBLISH, "VideoPublishContainerScene", "system back event")
            return true
        }
        // Volume up / volume down keys
        if (keyCode == 24 || keyCode == 25) {
            // The auto-volume adjuster hears of the key only when that config is enabled. The
            // report afterwards runs for both volume keys and requires editModel to be non-null.
            if ((CreationAutoVolumeAdjustmentOpt.config.value as CreationAutoVolumeAdjustmentOpt.AutoVolumeAdjustmentConfig).enable) {
                AutoVolumeManager.adjuster().onVolumeKey()
            }
            VolumeKeyReporter.report(keyCode, editModel!!.creationId, "video_post_page", "video_post_page")
        }
        return super.onKeyDown(keyCode, event)
    }

    final override fun onPause() {
        super.onPause()
        ToolsLogger.logInfo("CreativeToolStayTimeMonitor", "VideoPublishContainerScene onPause")
        // Stay time is paused before the null-model return, so it always pairs with onPageResume.
        CreativeStayTimeMonitor.onPagePause(StayTimeEnterType.PUBLISH)
        if (editModel == null) return
        // 0 and 8 match Android's VISIBLE and GONE, so the divider is shown while paused and
        // hidden again in onResume.
        CommonUtils.setVisibility(0, dividerView)
        val model = editModel
        if (model != null) {
            // The shared player pool is released only when the check for this model says so.
            // Otherwise players stay pooled for the return.
            if (PlayerReleaseCheck.shouldRelease(model)) {
                PublishPlayerPool.release()
            }
            PageDurationMonitor.pause(requireContext(), "video_publish", editModel!!.creationId, editModel!!.mShootWay)
        }
        // The setting picks which tracer measured the page load, so only that trace is ended.
        if (PageLoadTraceSetting.get().enable) {
            PageLoadTracer.end("tool_publish_page_load")
        } else {
            PerfTracer.end("tool_publish_enter")
        }
        PerfTracer.end("tool_publish_page_after_first_frame")
        VEMem.getInstance().uploadVirtualMemSize(5)
        // The pause timestamp goes on the transient post-page model, so it stays with the session
        // data.
        editModel!!.creativeModel.transientPostPageModel.pauseTime = System.currentTimeMillis()
        // Pairs with startPolling in onResume, so polling runs only while the page is in the
        // foreground.
        stopPolling()
    }

    /**
     * Re-entry work for each time the page becomes visible. Work that needs no model (page name,
     * stay time, content tips, polling) runs first; everything after the null check needs
     * editModel.
     */
    final override fun onResume() {
        super.onResume()
        if (!kotlin.text.b0.LJJJJIZL("video_post_page")) {
            PageName.current = "video_post_page"
        }
        ToolsLogger.logInfo("CreativeToolStayTimeMonitor", "VideoPublishContainerScene onResume")
        val stayTimeEnterType = StayTimeEnterType.PUBLISH
        CreativeStayTimeMonitor.onPageResume(stayTimeEnterType, null, editModel)
        val stayTimeEnterInfo = StayTimeEnterInfo(stayTimeEnterType, System.currentTimeMillis())
        CreativeStayTimeMonitor.addEnterInfo(stayTimeEnterInfo)
        PageTracker.onPageResume("publish")
        VEMem.getInstance().uploadVirtualMemSize(4)
        updateContentCheckTips()
        // Polling is restarted on every resume. With no hint it is stopped first, so startPolling
        // begins from a stopped state; with a hint, a UI-thread task is posted first.
        if (hint == null) {
            stopPolling()
        } else {
            val activity: Activity? = appCompatActivity
            activity?.runOnUiThread(SceneUiRunnable(this, 65))
        }
        startPolling()
        if (editModel == null) return

        // -1 and (-1, -1) mark length and size as not collected, which is what the report receives
        // when VideoInfoReportSetting is off.
        var videoCalorie = -1L
        var videoSize = Pair<Int, Int>(-1, -1)
        if (VideoInfoReportSetting.isEnabled()) {
            videoCalorie = editModel!!.previewInfo.getPreviewVideoLength()
            videoSize = VideoSizeUtils.getSize(editModel)
        }
        // Despite its name, this holds the resume time, which is handed to the background resume
        // report.
        val clickGoNextBtnTime = System.currentTimeMillis()

        val latencyReported = pageState().latencyReported
        val model = editModel
        // Latency is reported only when this page state has not reported yet and the model
        // recorded a go-next click (not -1). If both draft and post start times exist, the draft
        // scene wins.
        if (!latencyReported && model != null && model.clickGoNextBtnTime != -1L) {
            if (LatencyReportSetting.draftEnabled() && LatencyTracker.records.startTimes.containsKey(LatencyScene.DRAFT.key)) {
                LatencyReporter.report(LatencyScene.DRAFT)
            } else if (LatencyReportSetting.postEnabled() && LatencyTracker.records.startTimes.containsKey(LatencyScene.POST.key)) {
                LatencyReporter.report(LatencyScene.POST)
            }
        }

        // Reporting and task work go to the background executor, so onResume does not wait on
        // them.
        ExecutorProvider.background().execute(ResumeReportRunnable(this, videoCalorie, videoSize, clickGoNextBtnTime, secondFrameMonitor, 0))
        ExecutorProvider.background().execute(SceneTaskRunnable(this, 48))
        val smartBGMManager = SmartBGMManager
        // smartBgmTriggered limits the BGM preload to the first eligible resume of this page
        // state.
        if (smartBGMManager.isEnabled() && !pageState().smartBgmTriggered) {
            pageState().smartBgmTriggered = true
            smartBGMManager.preload()
        }

        val createTime = System.currentTimeMillis()
        // Before the first frame is drawn, a layout listener is attached with this resume time,
        // plus a posted runnable when ViewPostSetting mode is 1. After the first frame, a frame
        // callback is scheduled instead. A null divider before the first frame does neither.
        if (dividerLineView != null && !pageState().isFirstFrameDrawn) {
            val finalCreateTime = createTime
            CommonUtils.addLayoutListener(dividerLineView!!.viewTreeObserver, FirstFrameLayoutListener(this, finalCreateTime))
            if ((ViewPostSetting.mode.value as Number).toInt() == 1) {
                HandlerHook.viewPost(dividerLineView, SceneViewRunnable(this, 80))
            }
        } else {
            if (pageState().isFirstFrameDrawn) {
                scheduleFrameCallback()
            }
        }
        visibleSubject.emit(true)
        CommonUtils.setVisibility(8, dividerView)
        extensions?.let { exts ->
            for (ext in exts) {
                ext.second.onResume()
            }
        }
        if (addYoursHost != null) {
            val dataChanObservable: AddYoursDataHolder = addYoursHost!!.dataHolder()
            // The host is refreshed before its current data is read, so the holder receives the
            // refreshed value.
            addYoursHost!!.refresh()
            dataChanObservable.setData(addYoursHost!!.currentData())
        }
        if (TcmAnchorSetting.isEnabled()) {
            val anchorPb = editModel!!.creativeModel.commerceModel.tcmModel.tcmCampaignInfo
            // This is a substring test on the raw campaign info for an anchors array opening, not
            // a JSON parse. Info without that text clears state 4.
            if (anchorPb != null && anchorPb.contains("\"anchors\":\"[{")) {
                // The first time, state 4 is absent: a toast is shown and anchors become [4, 3,
                // 1]. Once state 4 is set, later resumes only update anchors to [1] and show no
                // toast.
                if (!anchorStateService.hasState(4)) {
                    val activity = requireActivity()
                    val builder = CreativeToastBuilder()
                    builder.isCenterToast(ToastStyleSetting.useCenterToast())
                    builder.message(requireContext().getString(2131846320))
                    CreativeToastHelper.show(activity, 2001, builder)
                    ServiceManager.get().getService(AnchorLock.IAnchorOperationService::class.java)
                        .updateAnchors(ArrayList(listOf(4, 3, 1)))
                } else {
                    val property = ArrayList(listOf(1))
                    ServiceManager.get().getService(AnchorLock.IAnchorOperationService::class.java).updateAnchors(property)
                }
                anchorStateService.setState(4)
            } else {
                anchorStateService.clearState(4)
            }
        }
        // Both observers are registered with this scene as the lifecycle owner on every resume.
        booleanLiveData.observe(this, SceneObserver(this, 1))
        val publishEvent = this.publishViewModel().publishEvent
        publishEvent.observe(this, PublishEventObserver(this, publishEvent))
        imageAlbumController.onPageResume()
        // The sound-effect removal toast shows at most once, because the flag is cleared right
        // after the toast.
        if (editModel != null && editModel!!.creativeModel.soundEffectInfoModel.shouldShowRemoveToast) {
            ScopedLogger.log(LogScope.SOUND_EFFECT, "show soundEffect removed toast on publish page")
            val activity = requireActivity()
            val builder = CreativeToastBuilder()
            builder.isCenterToast(ToastStyleSetting.useCenterToast())
            builder.messageRes(2131834227)
            CreativeToastHelper.show(activity, 2020, builder)
            editModel!!.creativeModel.soundEffectInfoModel.shouldShowRemoveToast = false
        } else {
            ScopedLogger.log(LogScope.SOUND_EFFECT, "not show soundEffect removed toast on edit page")
        }
        // In that post-page mode, more-options and permission items are disabled, permission
        // display mode is set to 1, and the sync panel is dimmed to 40% opacity. Any exception is
        // logged and swallowed, so onResume still returns normally.
        try {
            if (this.hasTtgPostPageMode()) {
                if (moreOptionView != null) moreOptionView!!.setItemEnabled(false)
                if (permissionComponent != null) {
                    permissionComponent!!.setSwitchEnabled(false)
                    permissionComponent!!.setItemEnabled(false)
                    permissionComponent!!.setDisplayMode(1)
                }
                CommonUtils.setAlpha((syncModule!!.delegate as PublishSyncDelegate).panel, 0.4f)
            }
        } catch (e: Exception) {
            ToolsLogger.logInfo("VideoPublishContainerScene", "Error checking TTG one price mode: " + e.message)
        }
    }

    /**
     * Writes a fixed permission value, the content-modified flag and the publish and trace ids on
     * every save. Caption fields are written only when caption restore is on and both the caption
     * manager and model exist.
     */
    final override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        if (outState != null) {
            outState.putInt("permission", 1)
        }
        outState!!.putBoolean("contentModified", this.editModel!!.creativeModel.transientPostPageModel.contentModified)
        CommonUtils.putString("publish_id", editModel!!.creativeModel.transientPostPageModel.publishId, outState)
        CommonUtils.putString("publish_action_trace_id", editModel!!.creativeModel.transientPostPageModel.publishActionTraceId, outState)
        val editModel: VideoPublishEditModel? = this.editModel
        val presenter = captionStateManager
        if (CaptionRestoreSetting.enabled.value as Boolean) {
            if (presenter != null && editModel != null) {
                // saveTo runs first so that the title and caption fields read below reflect the
                // caption manager's current state. A null title is stored as an empty string.
                presenter.saveTo(editModel)
                val title = editModel.title
                CommonUtils.putString("publish_desc_title", title ?: "", outState)
                val structList = editModel.structList
                // Lists are copied into new ArrayLists before being stored. Null or empty lists
                // and null markup text are left out of the bundle entirely.
                if (structList != null && !structList.isEmpty()) {
                    val newList = ArrayList(structList)
                    CommonUtils.putList(outState, "publish_desc_struct_list", newList)
                }
                val captionModel = editModel.creativeModel.postPageModel.captionModel
                val markupText = captionModel.markupText
                if (markupText != null) {
                    CommonUtils.putString("publish_desc_markup_text", markupText, outState)
                }
                val markupExtra = captionModel.markupExtra
                if (markupExtra != null && !markupExtra.isEmpty()) {
                    val newList = ArrayList(markupExtra)
                    CommonUtils.putList(outState, "publish_desc_markup_extra", newList)
                }
            }
        }
    }

}
