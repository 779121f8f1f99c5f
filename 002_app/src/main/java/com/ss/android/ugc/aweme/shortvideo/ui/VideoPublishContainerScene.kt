/*
 * Runs the publish page as a scene that owns the post page's views, helpers and view models. These
 * are held in nullable fields that are filled in after construction and then read by the action
 * methods. Tapping the cover goes through openPublishPreview, which captures a cover bitmap when
 * none is cached and stores it in VideoCoverBitmapHolder. It then logs anchor data and pushes an
 * image or video preview scene onto the enclosing navigation scene. The edit button either opens
 * image editing or leaves the page, with finishPage disabling the post and draft buttons before
 * closing. onPublishResourcesReady needs an attached activity, because it creates deferred views
 * and then fires the resource-loaded event.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import Y.AObjectS303S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1
import android.content.Intent
import android.graphics.Bitmap
import android.os.BaseBundle
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.BackHandler2
import com.bytedance.bpea.basics.findCert
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.Scene
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.adaptation.PublishPreviewScene
import com.ss.android.ugc.aweme.anchor.service.AnchorLock.IAnchorStateService
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.commerce.tools.mission.Mission
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.publish.IAVPublishPageUIRefactorService
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.PublishDelegate
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.PublishSettingsHelper
import com.ss.android.ugc.aweme.shortvideo.TitleComponent
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.AudioCopyrightProcessObserver
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageModeHelper
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishPreviewViewPagerScene
import com.ss.android.ugc.aweme.shortvideo.util.AnchorUtils
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel
import helpers.AccessibilityInfo
import helpers.AccessibilityInfoBuilder
import helpers.AccessibilityRole
import app.ui.ActionButton2
import app.ui.ActivityResultListener3
import helpers.AlbumModeChecker
import app.ui.BackgroundExecutor
import app.ui.BitmapConsumer
import app.ui.CertException
import helpers.ClassValuePair
import app.ui.CompileLogger
import helpers.ComponentRequirementApi
import helpers.CoverEditView
import helpers.CoverImageView
import helpers.DiContainer
import helpers.DraftBoxRouter
import app.ui.EditModelUtils
import app.ui.EditReportHelper
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.EventLiveData2
import app.ui.EventParams3
import app.ui.EventTracker2
import helpers.ExtensionDataRepoHolder
import app.ui.FeatureFlag
import app.ui.FrameMonitor2
import app.ui.HippoManager
import helpers.ImageEditSettings
import app.ui.ImageFlagChecker
import helpers.ImagePreviewConfig
import helpers.LogReporter
import app.ui.Logger11
import app.ui.NavigationSceneFinder
import helpers.NleTrackUtils
import app.ui.OptionItem
import helpers.PipTrackConfig
import helpers.PipTrackSettings
import app.ui.PlayerController7
import helpers.PreviewPopCallback
import helpers.PreviewPreloader
import helpers.PreviewTransitionCallback
import helpers.ProblemReporter
import helpers.PublishClickReporter
import helpers.PublishComponentApi
import helpers.PublishFeature
import helpers.PublishGateCheck
import app.ui.PublishHostListener
import helpers.PublishLayoutHelper
import helpers.PublishPageConfig
import helpers.PublishPageController
import app.ui.PublishPageInfo
import helpers.PublishPageState
import helpers.PublishPageTracker
import helpers.PublishSceneCallbacks
import helpers.PublishSession
import helpers.PublishStatusHelper
import helpers.PublishUiController
import helpers.PublishViewHelper
import helpers.RoundedOutlineProvider
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import helpers.ScenePushOptionsBuilder
import helpers.SceneTimeTracker
import helpers.SceneTransitionExecutor
import app.ui.ServiceLocator5
import helpers.SettingsManager2
import helpers.SharedElementTransitionExecutor
import helpers.SilentShareComponentApi
import app.ui.SkylightViewModelOwner
import helpers.StringBuilderUtils
import helpers.ThumbnailTransition
import helpers.ValueTriple
import helpers.ViewCaptureUtils
import helpers.ViewCornerUtils
import helpers.ViewUtils
import holders.GsonHolder2
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger
import publishmodule.PublishModule
import publishui.PublishUiState
import reporting.PreviewReporter
import tasks.TaskHandle
import tracker.PublishEventTracker

/**
 * The many implemented interfaces let the hosting framework deliver lifecycle, permission,
 * edit-state, bitmap and activity-result callbacks to this one scene. Several methods below
 * dereference fields with !! (editModel, titleComponent, coverEditView, chooseCoverText,
 * resourceLoadedEvent), so they must only run after those fields have been assigned.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener, IComplianceService, SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener, EditStateListener, ActivityResultListener3, EditSceneCallback {
    var publishFeature: PublishFeature? = null
    var audioCopyrightObserver: AudioCopyrightProcessObserver? = null
    var frameMonitor: FrameMonitor2? = null
    var diContainer: DiContainer? = null
    var publishPageInfo: PublishPageInfo? = null
    var optionItem: OptionItem? = null
    var playerController: PlayerController7? = null
    var moreOptionView: MoreOptionView? = null
    var submitEffectView: SubmitEffectView? = null
    var silentShareComponent: SilentShareComponentApi? = null
    var componentRequirement: ComponentRequirementApi? = null
    var publishGateCheck: PublishGateCheck? = null
    var publishComponent: PublishComponentApi? = null
    var titleComponent: TitleComponent? = null
    var publishPanelHelper: PublishPanelHelper? = null
    var publishModule: PublishModule? = null
    var publishDelegate: PublishDelegate? = null
    var pageConfig: PublishPageConfig? = null
    var pageFlag = false
    var rootContainer: ViewGroup? = null
    var coverImageView: CoverImageView? = null
    var chooseCoverText: TuxTextView? = null
    var postButton: ActionButton2? = null
    var draftButton: ActionButton2? = null
    var coverMaskView: View? = null
    var titleCountText: TuxTextView? = null
    var coverEditView: CoverEditView? = null
    var privacyText: TuxTextView? = null
    var hashtagText: TuxTextView? = null
    var settingsHelper: PublishSettingsHelper? = null
    var eventTracker: PublishEventTracker? = null
    var contentContainer: ViewGroup? = null
    var bottomLayout: RelativeLayout? = null
    var pageController: PublishPageController? = null
    var editModel: VideoPublishEditModel? = null
    var coverBitmapHolder: VideoCoverBitmapHolder? = null
    var extraBundle: Bundle? = null
    var coverBitmap: Bitmap? = null
    var pageState: PublishPageState? = null
    var publishExtensions: List<ClassValuePair<Class<*>, IAVPublishExtension<*>>>? = null
    var viewHelper: PublishViewHelper? = null
    var taskHandle: TaskHandle? = null
    var uiState: PublishUiState? = null
    var backHandler: BackHandler2<Boolean>? = null
    var imageModeHelper: ImageModeHelper? = null
    var previewEntranceView: View? = null
    var loadingView: View? = null
    var bottomBarView: View? = null
    var hashtagEntryView: View? = null
    var shadowView: View? = null
    var layoutHelper: PublishLayoutHelper? = null
    var uiController: PublishUiController? = null
    var bottomPanelViewModel: PublishBottomPanelViewModel? = null
    var resourceLoadedEvent: PublishPageResourceLoadedEvent? = null
    var previewLayoutParams: FrameLayout.LayoutParams? = null
    var scheduledTask: ScheduledFuture<*>? = null
    var mentionText: TextView? = null
    var locationText: TextView? = null
    var coverHintText: TextView? = null
    var shareButton: ActionButton2? = null
    var tipText: TuxTextView? = null
    var anchorLabelText: TextView? = null
    var nextButton: ActionButton2? = null
    var closeIcon: TuxIconView? = null
    var headerView: View? = null
    var settingText: TextView? = null
    var moreIcon: TuxIconView? = null
    var moreText: TextView? = null
    var expandTextViewModel: ExpandTextViewModel? = null
    var saveDraftText: TuxTextView? = null
    var publishText: TuxTextView? = null
    var viewStub: ViewStub? = null
    var stubView: View? = null
    var pendingState: Boolean? = null
    var statusHelper: PublishStatusHelper? = null
    val stateEvent = EventLiveData2<Boolean>()
    val session = PublishSession()
    /**
     * Read once in the initializer under the key studio_publish_ff_second_frame_monitor, so a
     * settings change after construction does not reach an existing scene.
     */
    val isSecondFrameMonitorEnabled: Boolean =
        SettingsManager2.getInstance().getBooleanValue(31744, "studio_publish_ff_second_frame_monitor", true, false)
    /**
     * Both flags start as false, so observers see false before any publish or save begins.
     */
    val publishingLiveData = MutableLiveData<Boolean>(false)
    val savingLiveData = MutableLiveData<Boolean>(false)
    var keyboardStateViewModel: KeyboardStateViewModel? = null
    var effectBanStatusViewModel: EffectCreationBanStatusViewModel? = null
    /**
     * The counter can be changed from several threads without a lock, and it starts at zero.
     */
    val pendingTaskCount = AtomicInteger(0)
    var mission: Mission? = null
    /**
     * Looked up once at construction and typed as nullable, so every caller has to handle the case
     * where no service is returned.
     */
    val anchorStateService: IAnchorStateService? = ServiceManager.get().getService(IAnchorStateService::class.java)
    /**
     * Shared accessibility description with the BUTTON role and no label, built once per scene
     * instead of once per view.
     */
    val buttonAccessibilityInfo: AccessibilityInfo = AccessibilityInfoBuilder().run {
        role = AccessibilityRole.BUTTON
        label = null
        build()
    }
    var isHandled = false
    var extensionDataRepo: ExtensionDataRepo? = null
    /**
     * The runnable is constructed with a reference to this scene, so it keeps the scene reachable
     * while it is queued.
     */
    val delayedRunnable = ARunnableS111S0100000_15_I1(this, 72)
    /**
     * Fetched at construction. scheduledTask is where a future from scheduled work can be kept.
     */
    val scheduledExecutor: ScheduledExecutorService = BackgroundExecutor.getScheduledExecutor()
    var pendingFlag = false
    val sceneCallbacks = PublishSceneCallbacks(this)

    companion object {
        const val DEFAULT_VALUE = 0

        // Returns false when no IAVPublishPageUIRefactorService is plugged in, and otherwise
        // returns whatever that service's enableUseShareSheet reports.
        @JvmStatic
        fun isShareSheetEnabled(): Boolean {
            val service = pluggableSpi(IAVPublishPageUIRefactorService::class.java)
            if (service == null) {
                return false
            }
            return service.enableUseShareSheet()
        }

        // Reading GsonHolder2.INSTANCE forces that object to initialize, then
        // ExtensionDataRepoHolder is initialized. Calling this early moves that setup cost out of
        // the page-opening path.
        @JvmStatic
        fun preloadHolders() {
            val gson = GsonHolder2.INSTANCE
            ExtensionDataRepoHolder.ensureInitialized()
        }

        // A null view is ignored, but visible is dereferenced with !!, so a null flag throws
        // NullPointerException. False maps to GONE rather than INVISIBLE, so the hidden view also
        // gives up its layout space.
        @JvmStatic
        fun setViewVisible(view: View?, visible: Boolean?) {
            if (view == null) return
            if (visible!!) {
                ViewUtils.setVisibility(View.VISIBLE, view)
                return
            }
            ViewUtils.setVisibility(View.GONE, view)
        }

        // For example, s = "post" writes "DoubleManualFinishPublish post" both to the default
        // logger and to LogReporter, followed by a separate BlockDoubleManualFinishPublish line. A
        // null s is appended as the text "null".
        @JvmStatic
        fun logDoubleManualFinish(s: String?) {
            val message = StringBuilderUtils.release(StringBuilderUtils.obtain().append("DoubleManualFinishPublish ").append(s))
            val logger = CompileLogger.DEFAULT
            Logger11.log(logger, message)
            LogReporter.report(message)
            Logger11.log(logger, "BlockDoubleManualFinishPublish")
        }

        // Sends timeCost under the key totaltime and the caller's type label under type, in one
        // tool_performance_operation_cost_time event.
        @JvmStatic
        fun reportCostTime(timeCost: Long, type: String?) {
            val rp = EventParams3()
            rp.put("type", type)
            rp.putLong(timeCost, "totaltime")
            EventTracker2.onEvent("tool_performance_operation_cost_time", rp.params)
        }
    }

    /**
     * selectedImageIndex is passed only to the image preview scenes, and fromUserClick is passed
     * only to the preview-entry report.
     */
    fun openPublishPreview(coverView: CoverImageView, selectedImageIndex: Int, fromUserClick: Boolean) {
        val navigationScene: NavigationScene? = NavigationSceneFinder.find(this)
        if (navigationScene != null) {
            navigationScene.LLLLIIL()
            val currentScene: Scene? = navigationScene.LLLLIL()
            // If LLLLLL returns true for the current top scene, the method stops before the click
            // is reported, so no preview is opened and nothing is captured.
            if (currentScene != null && navigationScene.LLLLLL(currentScene)) {
                return
            }
        }
        PublishClickReporter.reportClick(editModel, "preview", null)
        SceneTimeTracker.begin("click_publish_preview_entrance")
        val model = editModel
        // In album mode the preview is preloaded before the cover capture and scene building that
        // follow.
        if (model != null && AlbumModeChecker.isAlbumMode(model)) {
            PreviewPreloader.preload()
        }
        var bitmap: Bitmap? = null
        // The cover view is captured only when no cover bitmap is cached already, and a cached
        // bitmap wins at the holder assignment below.
        if (coverBitmap == null) {
            // Only a RoundedOutlineProvider supplies a radius, so any other outline leaves 0, and
            // the corners are restored to 0 after capture.
            var radius: Float? = 0.0f
            if (coverView.outlineProvider is RoundedOutlineProvider) {
                radius = (coverView.outlineProvider as RoundedOutlineProvider).radius
            }
            // The cover is captured without rounded corners, then the radius is restored.
            ViewCornerUtils.setCornerRadius(coverView, 0.0f)
            coverView.buildDrawingCache(true)
            try {
                // The copy is immutable RGB_565, which uses two bytes per pixel instead of four
                // and drops alpha. A 720x1280 cover, for example, takes 1,843,200 bytes instead of
                // 3,686,400.
                bitmap = ViewCaptureUtils.captureView(coverView, true, findCert("bpea-get_video_cover", 1476435971))
                    .copy(Bitmap.Config.RGB_565, false)
            } catch (e: CertException) {
                // Capture was refused; the preview opens without a cover bitmap.
            }
            // This runs whether or not the capture succeeded, because the CertException is caught
            // above, so the cache built for capture is always released.
            coverView.destroyDrawingCache()
            if (radius != null) {
                ViewCornerUtils.setCornerRadius(coverView, radius)
            }
        }
        // When capture failed and nothing was cached, the holder receives null.
        VideoCoverBitmapHolder.bitmap = coverBitmap ?: bitmap
        // Trimming is disabled on the cover editor, and the scene is marked as previewing, before
        // any preview scene is built.
        coverEditView!!.setShouldDisableTrim(true)
        setPreviewing(true)
        // Title, URL and icon id come back together as one triple built from the publish
        // extensions, and they are logged under video_preview together with whether the anchor is
        // displayed.
        val anchorInfo: ValueTriple<String, UrlModel, Int> = AnchorUtils.getAnchorInfo(publishExtensions)
        val anchorTitle: String? = anchorInfo.first
        val anchorUrl: UrlModel? = anchorInfo.second
        val anchorIconRawId: Int? = anchorInfo.third
        ServiceLocator5.getInstance().getPublishService().getEventLogger()
            .log(
                "video_preview",
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("anchorText: ").append(anchorTitle).append(", anchorUrl: ").append(anchorUrl)
                        .append(", anchorIconRawId: ").append(anchorIconRawId).append(", isDisplayAnchor: ")
                        .append(AnchorUtils.isDisplayAnchor(publishExtensions))
                )
            )
        // The title is read once here and only used for the preview-entry report.
        val title = titleComponent!!.getTitle(true)
        PreviewReporter.reportEnterPreview(editModel, title, fromUserClick, false)
        if (EditModelUtils.isImagePost(editModel)) {
            coverView.transitionName = "transition_name_thumbnail"
            val transition = ThumbnailTransition()
            val map = ArrayMap<String, ThumbnailTransition>()
            map["transition_name_thumbnail"] = transition
            val executor: SceneTransitionExecutor = SharedElementTransitionExecutor(map)
            executor.transitionCallback = PreviewTransitionCallback()
            // Only the single-page preview is pushed with the shared-element transition.
            var transitionExecutor: SceneTransitionExecutor? = null
            val previewScene: PublishPreviewScene
            // The two preview scene types receive different callback objects, built over this
            // scene and the cover view, plus the current pure hashtag length of the title.
            if (ImagePreviewConfig.isViewPagerEnabled()) {
                previewScene = ImagePublishPreviewViewPagerScene(
                    editModel, anchorTitle, anchorUrl, anchorIconRawId, getPreviewFlags(),
                    editModel!!.creativeModel.transientPostPageModel.previewExtra, selectedImageIndex,
                    AObjectS81S0100000_15_I1(this, 360), AObjectS81S0100000_15_I1(coverView, 367),
                    titleComponent!!.titleModel.getPureHashtagLength(), AObjectS303S0100000_15_I1(this, 6),
                    AObjectS303S0100000_15_I1(this, 18)
                )
            } else {
                previewScene = ImagePublishPreviewScene(
                    editModel, anchorTitle, anchorUrl, anchorIconRawId, getPreviewFlags(),
                    editModel!!.creativeModel.transientPostPageModel.previewExtra, selectedImageIndex,
                    AObjectS81S0100000_15_I1(this, 354), AObjectS81S0100000_15_I1(coverView, 362), false,
                    titleComponent!!.titleModel.getPureHashtagLength(), null, AObjectS303S0100000_15_I1(this, 23),
                    AObjectS303S0100000_15_I1(this, 12), false
                )
                transitionExecutor = executor
            }
            val optionsBuilder = ScenePushOptionsBuilder()
            // A push needs both a navigation scene and an executor, so a missing navigation scene
            // also means no preview is shown.
            if (navigationScene != null && transitionExecutor != null) {
                optionsBuilder.transitionExecutor = transitionExecutor
                navigationScene.LLLLLZIL(previewScene, optionsBuilder.build())
            }
        } else {
            // Set before prepareForVideoPreview runs, so the flag is already true during that
            // preparation and during the preview that follows.
            editModel!!.creativeModel.transientPostPageModel.isInVideoPreview = true
            prepareForVideoPreview()
            coverView.transitionName = "transition_name_thumbnail"
            // The cover and the choose-cover text are both shared elements, and they share one
            // ThumbnailTransition instance. chooseCoverText therefore has to be bound before this
            // point.
            chooseCoverText!!.transitionName = "transition_name_choose_cover"
            val transition = ThumbnailTransition()
            val map = ArrayMap<String, ThumbnailTransition>()
            map["transition_name_thumbnail"] = transition
            map["transition_name_choose_cover"] = transition
            val executor: SceneTransitionExecutor = SharedElementTransitionExecutor(map)
            executor.transitionCallback = PreviewTransitionCallback()
            val previewScene = VEVideoPublishPreviewScene(
                editModel, anchorTitle, anchorUrl, anchorIconRawId, getPreviewFlags(),
                editModel!!.creativeModel.transientPostPageModel.previewExtra, AObjectS81S0100000_15_I1(this, 366)
            )
            if (navigationScene != null) {
                val optionsBuilder = ScenePushOptionsBuilder()
                // Unlike the image path, the video preview is pushed with a pop callback built
                // over this scene.
                optionsBuilder.popCallback = PreviewPopCallback(this, this)
                optionsBuilder.transitionExecutor = executor
                navigationScene.LLLLLZIL(previewScene, optionsBuilder.build())
            }
            // When the PIP check is enabled and the NLE model has more PIP tracks than countLimit,
            // a toast is shown and a problem is reported. For example, four tracks with a limit of
            // three triggers both. The check runs after the push above.
            if (PipTrackConfig.isEnabled(null)) {
                val nleModel: NLEModel? = editModel!!.getNleModel()
                if (nleModel != null) {
                    val size = NleTrackUtils.getPipTracks(nleModel).size
                    if (size > PipTrackSettings.getConfig().countLimit) {
                        ServiceLocator5.getInstance().getPublishService().showPipTrackLimitToast()
                        ProblemReporter.report("preview_with_more_pip_tracks")
                        return
                    }
                }
            }
        }
    }

    /**
     * Marks the model as coming from the edit button, then chooses a path. Image posts open image
     * editing when it applies, and otherwise set a result and finish. Other posts open image
     * editing or go back to the edit page, then close through finishPage. onEditEntranceClicked
     * runs on every path.
     */
    fun onEditButtonClick(selectedImageIndex: Int) {
        val isImageMode = ImageFlagChecker.isImageMode(editModel)
        val openImageEdit = shouldOpenImageEdit()
        val arguments: BaseBundle? = this.mArguments
        // An argument value of 1 gives true only when editModel is present. Missing arguments read
        // as 0 and give false.
        val saveEditing = (if (arguments == null) 0 else arguments.getInt("publish_page_edit_btn_save_editing", 0)) != 0 &&
            editModel != null
        editModel!!.setFromPublishPageEditBtn(true)
        if (isImageMode) {
            if (openImageEdit) {
                openImageEditPage(selectedImageIndex, false)
            } else if (ImageEditSettings.alwaysOpenImageEdit.value as Boolean) {
                openImageEditPage(selectedImageIndex, false)
            } else if (saveEditing) {
                openImageEditPage(selectedImageIndex, false)
            } else {
                setResult()
                finish()
            }
        } else {
            if (openImageEdit) {
                openImageEditPage(selectedImageIndex, false)
            } else {
                backToEditPage(selectedImageIndex, false, false, false)
            }
            // Runs after either non-image branch, so that exit is logged with a reason. The image
            // branch calls finish directly without that log.
            finishPage("click editbtn back to edit")
        }
        onEditEntranceClicked()
    }

    /**
     * Disabling and refreshing both buttons first keeps a second post or draft tap from
     * registering while the page closes.
     */
    fun finishPage(reason: String?) {
        postButton?.isEnabled = false
        draftButton?.isEnabled = false
        updateButtonState(postButton)
        updateButtonState(draftButton)
        PublishPageTracker.clear()
        // A null or empty reason throws IllegalArgumentException before the log line, the tag
        // reset and finish.
        if (TextUtils.isEmpty(reason)) {
            throw IllegalArgumentException("finish reason can't be empty")
        }
        Logger11.logWithTag(
            CompileLogger.DEFAULT, "VideoPublishContainerScene",
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("finish video publish page, reason: ").append(reason))
        )
        // The tag is reset to an empty string before finish.
        HippoManager.getInstance().currentTag = ""
        finish()
    }

    /**
     * Returns without doing anything when no activity is attached. Deferred views are created
     * first, then the loader observer is registered, and only then is the loaded event fired, so
     * anything reacting to it finds the views in place.
     */
    fun onPublishResourcesReady() {
        if (mActivity == null) {
            return
        }
        initDeferredViews()
        ServiceLocator5.getInstance().getPublishService().getResourceLoader().observeLoaded(AObjectS81S0100000_15_I1(this, 363))
        resourceLoadedEvent!!.triggerLoaded()
    }

    /**
     * The flags are assigned rather than combined, so singleTop leaves FLAG_ACTIVITY_SINGLE_TOP as
     * the only flag. The second flag and the model's isConvertToNormalDraft are passed unchanged
     * to the draft box router.
     */
    fun openDraftBox(singleTop: Boolean, z2: Boolean) {
        val intent = Intent()
        if (singleTop) {
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        intent.putExtra("enter_from", "video_post_page")
        // A back-click entry is reported as click_back and every other entry as click_draft.
        if (editModel!!.getCreativeModel().transientPostPageModel.isBackClicked) {
            intent.putExtra("enter_method", "click_back")
        } else {
            intent.putExtra("enter_method", "click_draft")
        }
        val model = editModel!!
        // The image count is the second value of the image info, sent as a string. Three images,
        // for example, gives "3".
        val picCount = (EditReportHelper.getImageInfo(model).second as Number).toInt()
        intent.putExtra("creation_id", model.getCreationId())
        intent.putExtra("shoot_way", model.mShootWay)
        intent.putExtra("content_source", EditModelUtils.getContentSource(model))
        intent.putExtra("content_type", EditModelUtils.getContentType(model))
        intent.putExtra("content_type", EditModelUtils.getContentType(model))
        intent.putExtra("pic_cnt", picCount.toString())
        DraftBoxRouter.getInstance().openDraftBox(
            requireActivity(), intent, z2, editModel!!.creativeModel.draftInfoModel.isConvertToNormalDraft
        )
    }
}
