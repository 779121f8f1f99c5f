/*
 * Handles the two main buttons of the publish page. A publish click runs a series of local gates.
 * If none of them blocks, it builds a chained checker, and the rest of the publishing flow runs
 * when that checker finishes. A save-draft click records timings and log parameters, sends a
 * tracking event and saves the draft; in template mode the first click shows a dialog instead.
 * Both handlers read and change the shared editModel, mostly the timestamps and flags in
 * creativeModel.transientPostPageModel. Every lateinit field must be assigned before either
 * handler runs, because reading an unassigned one throws UninitializedPropertyAccessException.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import app.ui.ActivityPublishCheck
import app.ui.ActivityResultListener3
import app.ui.AiCoverDialogListener
import app.ui.AiCoverExperiment
import app.ui.AnchorType
import app.ui.AudioCopyrightSource
import app.ui.BitmapConsumer
import app.ui.BottomToast
import app.ui.CenterToast
import app.ui.ChatMessageEvent
import app.ui.CheckerAdapterB
import app.ui.CheckerAdapterC
import app.ui.CheckerAdapterD
import app.ui.CheckerAdapterE
import app.ui.CheckerAdapterF
import app.ui.CheckerListener
import app.ui.CheckerState
import app.ui.CommerceComponentType
import app.ui.CompileLogger
import app.ui.CopyrightDialogShower
import app.ui.CopyrightScene
import app.ui.CopyrightUtils
import app.ui.CreativeToastHelper
import app.ui.DialogBuilder3
import app.ui.DialogBuilder4
import app.ui.DialogShower
import app.ui.DiContainer
import app.ui.DraftInfoBuilder
import app.ui.DraftParamUtil
import app.ui.DuetModeTracker
import app.ui.EcommerceGate
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditStateListener
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventParams3
import app.ui.EventParamsProcessor
import app.ui.EventTracker2
import app.ui.FeatureFlag
import app.ui.HippoManager
import app.ui.HostActivity
import app.ui.Logger11
import app.ui.Logger39
import app.ui.NewsAnchorPermissionChecker
import app.ui.NewsAnchorProducerProvider
import app.ui.PermissionComponentApi
import app.ui.PreCheckResultConverter
import app.ui.PrivacyConfig
import app.ui.PrivacyExperiment
import app.ui.ProviderHolder
import app.ui.PublishBlockReason
import app.ui.PublishButton
import app.ui.PublishCheckFactory
import app.ui.PublishConfig
import app.ui.PublishFeature
import app.ui.PublishHolder
import app.ui.PublishHostListener
import app.ui.PublishPageHelper
import app.ui.PublishPrefs
import app.ui.PublishServiceProvider
import app.ui.PublishSession
import app.ui.PublishTaskCheck
import app.ui.ScheduleComponentApi
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.ServiceLocator5
import app.ui.SkylightViewModelOwner
import app.ui.StringBuilderUtils
import app.ui.TemplatePostChecker
import app.ui.VideoFlagHelper
import app.ui.ViewModelOwners
import app.ui.WeakEditModelHolder
import Y.ADListenerS426S0100000_15_I1
import Y.AObjectS303S0100000_15_I1
import Y.AObjectS80S0100000_14_I1
import Y.AObjectS81S0100000_15_I1
import Y.AObjectS83S0000000_15_I1
import Y.ARunnableS111S0100000_15_I1

import android.text.TextUtils
import android.view.View
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.AnchorExtension
import com.ss.android.ugc.aweme.creative.model.audio.PreCheckResultModel
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mix.services.IMixFeedService
import com.ss.android.ugc.aweme.ogc.news.anchor.INewsAnchorProducer
import com.ss.android.ugc.aweme.publish.publishcheck.CheckManager
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.AudioCopyrightProcessObserver
import com.ss.android.ugc.aweme.shortvideo.component.ToastStyleExperiment
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.utils.PerformanceMonitorCallbacks
import com.ss.android.ugc.aweme.utils.PerformanceMonitorUtils

import java.lang.ref.WeakReference

import creation.CreationIdHolder
import draft.DraftHelper
import draftsave.DraftSaverFactory
import monitor.ProcessInfoProvider
import performance.PerformanceTracker

/**
 * The scene implements many listener and callback interfaces, so it can pass itself wherever one
 * of them is expected, as it does with CheckerListener(this) and PerformanceMonitorCallbacks(this,
 * ...).
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener, IComplianceService,
        SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener, EditStateListener, ActivityResultListener3,
        EditSceneCallback {
    /**
     * Starts null and is filled from componentRegistry the first time a publish click reaches the
     * checker stage. Every later click reuses the same instance.
     */
    public var publishFeatureHolder: PublishFeature? = null
    public lateinit var audioCopyrightObserver: AudioCopyrightProcessObserver
    public lateinit var componentRegistry: DiContainer
    public lateinit var permissionComponent: PermissionComponentApi
    public var submitEffectView: SubmitEffectView? = null
    public var scheduleComponent: ScheduleComponentApi? = null
    public lateinit var editPageContext: PublishPanelHelper
    public lateinit var captionStateManager: DraftSaverFactory
    public lateinit var publishButton: PublishButton
    public lateinit var editModel: VideoPublishEditModel
    public lateinit var publishExtensions: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>>>
    public lateinit var publishPageHelper: PublishPageHelper
    public lateinit var draftHelper: DraftHelper
    public var imageAlbumController: ImageCarouselHolder? = null
    public var publishContainerView: View? = null
    public var publishPanelView: View? = null
    public lateinit var hostActivity: HostActivity
    public lateinit var audioCopyrightSource: AudioCopyrightSource
    public lateinit var bottomPanelViewModel: PublishBottomPanelViewModel
    public lateinit var publishSession: PublishSession
    /**
     * One-shot bypass. When it is true, the next publish click skips the AI cover generating
     * dialog and resets the flag to false, so only that one click bypasses the check.
     */
    public var skipAiCoverCheckOnce: Boolean = false
    public val publishConfig: PublishConfig

    /**
     * Order matters here. First the AI cover gate, which can end the click before anything is
     * recorded. Then timing and click flags. Then the blocking gates, which all write into
     * blockReason. Then the news anchor check, which can end the click at once. Finally either the
     * checker chain starts or onPublishBlocked reports the last reason.
     */
    public fun onPublishClick() {
        onBeforePublish()
        // An expanded title panel in the image carousel is collapsed before any dialog or toast
        // can appear.
        val carouselHolder = imageAlbumController
        if (carouselHolder != null) {
            val module = carouselHolder.expandedTitleModule
            if (module != null && module.isExpanded()) {
                module.getExpandedPanel().collapse()
            }
        }
        // The labeled block lets return@aiCoverCheck leave only this check and go on with
        // publishing. A plain return inside it ends the whole click.
        aiCoverCheck@ run {
            if (AiCoverExperiment.isEnabled()) {
                if (skipAiCoverCheckOnce) {
                    skipAiCoverCheckOnce = false
                } else if (editModel.imageAlbumData != null) {
                    val aiCoverInfo = editModel.imageAlbumData?.aiCoverInfo
                    if (aiCoverInfo != null && aiCoverInfo.isConfirmed) {
                        val imageList = editModel.imageAlbumData?.imageList
                        // An AI cover already placed in the album skips the generating check
                        if (imageList != null && imageList.any { it.isAICover }) {
                            return@aiCoverCheck
                        }
                        // If any cover is still generating, a two-action dialog is shown and the
                        // click stops here. Because of that, no monitor, click time or gate runs
                        // for this click.
                        if (aiCoverInfo.anyGenerating) {
                            val activity = requireFragmentActivity()
                            val actions = DialogBuilder4(activity)
                            actions.addAction(0, getString(2131821435), AObjectS303S0100000_15_I1(this, 1))
                            actions.addAction(1, getString(2131821437), AObjectS83S0000000_15_I1(1))
                            val builder = DialogBuilder3(activity)
                            builder.setTitle(getString(2131821436))
                            builder.setMessage(getString(2131821434))
                            builder.actions = actions
                            builder.dialogListener = AiCoverDialogListener(this)
                            DialogShower(builder).show()
                            return
                        }
                    }
                }
            }
        }
        // The monitor starts for every click that gets past the AI cover check, even one that a
        // later gate blocks. The edit model reaches the callback only through a WeakReference, so
        // the monitor holds no strong reference to it.
        PerformanceMonitorUtils.startMonitor("tool_click_publish", ProcessInfoProvider.now(), -1L,
                PerformanceMonitorCallbacks(this, WeakEditModelHolder(WeakReference(editModel))))
        if (!editModel.creativeModel.pugcTemplateData.canPostTemplate) {
            TemplatePostChecker.onNonTemplatePost()
        }
        val service = PublishServiceProvider.getPublishService()
        if (service != null) {
            service.onPublishClick(editModel.creativeModel)
        }
        // The click time and publishClicked are set before the gates. They are therefore recorded
        // for blocked clicks too.
        editModel.creativeModel.transientPostPageModel.publishClickTime = System.currentTimeMillis()
        editModel.creativeModel.transientPostPageModel.publishClicked = true
        val schedule = scheduleComponent
        // Each later gate that fails overwrites the reason set by an earlier one. For example, an
        // invalid schedule time plus full text ends as EDIT_TEXT_FULL, although the schedule toast
        // was already shown.
        var blockReason: PublishBlockReason?
        if (schedule != null && !schedule.isScheduleTimeValid()) {
            if (ToastStyleExperiment.isNewToastStyle()) {
                val toast = CenterToast(hostActivity)
                toast.setText(2131860691)
                toast.show()
            } else {
                val toast = BottomToast(hostActivity)
                toast.setText(2131860691)
                toast.show()
            }
            // Sets the button background alpha to 102 out of 255, about 40 percent opacity, before
            // its state is refreshed.
            publishButton.background.alpha = 102
            refreshButtonState(publishButton)
            blockReason = PublishBlockReason.SCHEDULE_TIME
        } else {
            blockReason = null
        }
        if (EditModelUtils.isImageMode(editModel)) {
            val imageAlbumData = editModel.imageAlbumData
            // In image mode, publishing is blocked when the album data is missing or holds more
            // than 35 images. For example, 36 images block and 35 pass. The same 35 is put into
            // the toast message.
            if (imageAlbumData == null || imageAlbumData.imageList.size > 35) {
                val activity = requireActivity()
                val builder = CreativeToastBuilder()
                builder.isCenterToast(ToastStyleExperiment.isNewToastStyle())
                builder.message(getString(2131840958, 35))
                CreativeToastHelper.show(activity, 2056, builder)
                blockReason = PublishBlockReason.IMAGE_COUNT_EXCEED
            }
        }
        if (editPageContext.textLimitConfig.isEnabled() && editPageContext.isTextFull(false)) {
            blockReason = PublishBlockReason.EDIT_TEXT_FULL
        }
        if (CopyrightUtils.isDetectEnabled(editModel) && !editModel.creativeModel.audioCopyrightDetectModel.continueSelected
                && audioCopyrightSource.getCurrent() != null) {
            val detectScene = audioCopyrightSource.getCurrent()!!.getScene()
            val result = PreCheckResultConverter.convert(
                    editModel.creativeModel.audioCopyrightDetectModel.detectResults.get(detectScene) as PreCheckResultModel?)
            // When EcommerceGate is enabled, the ecommerce scene is skipped. No dialog is shown
            // and nothing is blocked if the result converts to null or the scene has no context.
            if ((!EcommerceGate.isEnabled() || detectScene != CopyrightScene.ECOMMERCE.scene) && result != null && context != null) {
                CopyrightDialogShower.show(ViewModelOwners.of(requireFragmentActivity(), this), requireActivity(), result, editModel,
                        "video_post_page", "click_post", detectScene, null, AObjectS303S0100000_15_I1(this, 4))
                blockReason = PublishBlockReason.NO_COPY_RIGHT
            }
        }
        // Runs only when a news anchor producer is available. The producer is cast to
        // NewsAnchorPermissionChecker, so it must also implement that type.
        val producer: INewsAnchorProducer? = NewsAnchorProducerProvider.get()
        if (producer != null) {
            val extensions = publishExtensions
            val anchorType = AnchorType.NEWS.TYPE
            // Only the first anchor extension decides the news anchor permission check
            for (extensionPair in extensions) {
                val extension = extensionPair.second
                if (extension is AnchorExtension) {
                    if (extension.haveAnchors(anchorType)) {
                        val sceneContext = context
                        if (!(producer as NewsAnchorPermissionChecker).hasPermission(sceneContext)) {
                            // A missing permission ends the click at once with
                            // ANCHOR_HAS_NO_PERMISSION. This replaces any reason set earlier and
                            // skips the final onPublishBlocked call.
                            blockReason = PublishBlockReason.ANCHOR_HAS_NO_PERMISSION
                            onPublishBlocked(blockReason.value.first as Int)
                            return
                        }
                    }
                    break
                }
            }
        }
        // From here on no gate has blocked the click. The draft service is told about the post
        // before the tracking and the checker chain run.
        if (blockReason == null) {
            ServiceLocator5.get().getPublishServices().getDraftService().onPost(editModel, "postInPublishPage")
            if (EditModelUtils.isImageMode(editModel)) {
                Logger39.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("click publish perform creationId ")
                        .append(editModel.creationId)))
            }
            // Pending performance records are flushed once three or more are queued.
            // onSaveDraftClick uses the same threshold.
            if (PerformanceTracker.getPendingCount() >= 3) {
                PerformanceTracker.flush()
            }
            editModel.creativeModel.transientPostPageModel.publishPerformTime = System.currentTimeMillis()
            val params = EventParams3()
            params.put("publish_action_trace_id", editModel.creativeModel.transientPostPageModel.publishActionTraceId)
            params.put("publish_click_scene", editModel.creativeModel.transientPostPageModel.publishClickScene)
            params.append(editModel.creativeModel.publishMobParams.postPagePreloadFriendsType, "pre_load_friends_type")
            EventTracker2.onEvent("performance_publish_click", params.params)
            Logger11.info(CompileLogger.DEFAULT, "PublishDurationMonitor MANUAL_START")
            HippoManager.getInstance().pause()
            // A playlist name without a playlist id causes a pending mix to be created through the
            // mix feed service.
            if (TextUtils.isEmpty(editModel.playlist_id) && !TextUtils.isEmpty(editModel.playlist_name)) {
                ServiceManager.get().getService(IMixFeedService::class.java).createPendingMix()
            }
            DuetModeTracker.track(System.currentTimeMillis(), "duet_mode_creation", "publish")
            val textDiffTracker = editPageContext.textDiffTracker
            // The word-cut event is sent only when there are cut words and a report is pending.
            // Afterwards the flag, the input text and the list are cleared, so the next click does
            // not send it again.
            if (textDiffTracker != null && !(textDiffTracker.cutWords as ArrayList<*>).isEmpty() && textDiffTracker.pendingReport) {
                val cutContent = GsonProtectorUtils.toJson(textDiffTracker.gson, textDiffTracker.cutWords)
                val cutParams = EventParams3()
                cutParams.put("enter_from", "publish")
                cutParams.put("input_content", textDiffTracker.inputContent)
                cutParams.put("input_content_cut", cutContent)
                EventTracker2.onEvent("input_word_cut", cutParams.params)
                textDiffTracker.pendingReport = false
                textDiffTracker.inputContent = null
                (textDiffTracker.cutWords as ArrayList<*>).clear()
            }
            // The check result combines the scene state, the carousel's current data and an
            // optional value from extraData. It is null when that value is absent, otherwise its
            // string form. imageAlbumController must be set by now, or the !! throws.
            val checkResult = PublishCheckFactory.create(getSceneState(), imageAlbumController!!.getCurrentData(),
                    if (EditTextUtils.optValue(editPageContext.extraData,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWEnOgQtR2YtVf9/NPFwoYyfprUfvk8w==",
                            null)) == null) null
                    else EditTextUtils.optValue(editPageContext.extraData,
                            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWEnOgQtR2YtVf9/NPFwoYyfprUfvk8w==",
                            null)).toString())
            // The checker is named "publish fragment checker" and takes its count from the current
            // value of CheckManager.checkerCount.
            val checker = CheckManager.createChecker(this, "publish fragment checker",
                    (CheckManager.checkerCount.value as Number).toInt())
            val sceneState = getSceneState()
            // The caption state is saved before any checker runs, so it reflects the model as it
            // was at the click.
            if (PublishPanelHelper.isCaptionStateEnabled()) {
                captionStateManager.saveState(editModel)
            }
            // The scene registers itself as a listener before any checker is added or started.
            val checkerListener = CheckerListener(this)
            (checker.listeners as ArrayList<Any>).add(checkerListener)
            checker.addChecker(ActivityPublishCheck(hostActivity))
            checker.addChecker(audioCopyrightObserver)
            checker.addChecker(PublishTaskCheck(hostActivity, editModel, permissionComponent.getPermissionChecker(true, "video_post_page"),
                    ADListenerS426S0100000_15_I1(this, 5), ARunnableS111S0100000_15_I1(this, 68),
                    AObjectS303S0100000_15_I1(this, 20), false, componentRegistry))
            // The publish feature is fetched lazily from the commerce component, and only the
            // first time this point is reached.
            if (publishFeatureHolder == null) {
                publishFeatureHolder = componentRegistry.getComponent(CommerceComponentType::class.java, null).getPublishFeature()
            }
            checker.addChecker(publishFeatureHolder!!.getChecker())
            checker.addChecker(CheckerAdapterD(checkResult))
            checker.addChecker(CheckerAdapterB(sceneState, hostActivity, "video_post_page", isTemplateMode()))
            val checkActivity = hostActivity
            val checkModel = editModel
            val firstCallback = AObjectS80S0100000_14_I1(this, 18)
            val secondCallback = AObjectS80S0100000_14_I1(this, 19)
            checker.addChecker(CheckerAdapterC(checkResult, checkActivity, checkModel, firstCallback, secondCallback))
            val privacyActivity = hostActivity
            val privacyModel = editModel
            // The privacy config and experiment are loaded just before the private-video flag is
            // read for CheckerAdapterE.
            PrivacyConfig.load()
            PrivacyExperiment.load()
            val isPrivate = VideoFlagHelper.isPrivateVideo(privacyModel)
            val privacyCallback = AObjectS81S0100000_15_I1(this, 369)
            checker.addChecker(CheckerAdapterE(privacyActivity, isPrivate, privacyCallback))
            checker.addChecker(PublishHolder(editModel))
            checker.addChecker(CheckerAdapterF(editModel))
            checker.addChecker(ProviderHolder(hostActivity, editModel))
            val finishCallback = AObjectS81S0100000_15_I1(this, 352)
            // onFinish is assigned only while the checker is still NEW. A checker in any other
            // state keeps its existing finish callback.
            if (checker.state == CheckerState.NEW) {
                checker.onFinish = finishCallback
            }
            // Returning after start keeps the success path from reaching onPublishBlocked below.
            checker.start()
            return
        }
        // Reached only when a gate set blockReason. The first element of its value is cast to Int
        // and passed on.
        onPublishBlocked(blockReason.value.first as Int)
    }

    /**
     * Records timing and logging for the save-draft button. It returns early if a draft save is
     * already in progress; otherwise it tracks the click and saves, except on the first click in
     * template mode.
     */
    public fun onSaveDraftClick() {
        if (EditModelUtils.isImageMode(editModel)) {
            Logger39.log(StringBuilderUtils.release(StringBuilderUtils.obtain().append("image click save draft performance creationId = ")
                    .append(editModel.creationId)))
        }
        val logger = CompileLogger.DEFAULT
        Logger11.info(logger, "PublishDurationMonitor click save draft")
        editModel.creativeModel.transientPostPageModel.saveDraftClickTime = System.currentTimeMillis()
        // The effect view, when present, is told a draft save is under way before the in-progress
        // guard runs.
        val effectView = submitEffectView
        if (effectView != null) {
            effectView.onDraftSaving()
        }
        HippoManager.getInstance().pause()
        // A repeated tap while a save is in progress still updates saveDraftClickTime and pauses
        // HippoManager. It then returns without saving again and without the duet tracking at the
        // end.
        if (editModel.creativeModel.transientPostPageModel.draftSaveInProgress) {
            return
        }
        if (PerformanceTracker.getPendingCount() >= 3) {
            PerformanceTracker.flush()
        }
        val model = editModel
        val service = ServiceManager.get().getService(ISearchService::class.java)
        // Search log params are merged into extraLogParams. The first time, a new HashMap copy is
        // made; after that, putAll overwrites any keys that already exist.
        if (service != null && service.getSearchTracker() != null) {
            val map = service.getSearchTracker()!!.buildLogParams(model.mShootWay, model.creationId, model.stickers)
            if (model.creativeFlowData.extraLogParams == null) {
                model.creativeFlowData.extraLogParams = HashMap(map)
            } else {
                model.creativeFlowData.extraLogParams!!.putAll(map)
            }
        }
        val shortVideoContext: BaseShortVideoContext? = editModel
        CreationIdHolder.setCreationId(if (shortVideoContext == null) null else shortVideoContext.creationId)
        if (TextUtils.isEmpty("click save draft button")) {
            throw IllegalArgumentException("save draft scene can't be empty")
        }
        Logger11.log(logger, "VideoPublishContainerScene",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("save draft scene=").append("click save draft button")))
        // Marks this save as coming from the publish page before saveDraft reads the model.
        editModel.creativeModel.draftInfoModel.saveDraftScene = "clickSaveFromPublish"
        // The draft_button_clicked event is sent only when a draft button or a save-draft entrance
        // exists. The save itself does not depend on this.
        if (hasDraftButton() || hasSaveDraftEntrance()) {
            val draftModel = editModel
            val draftParams = DraftInfoBuilder.buildParams(draftModel)
            val params = EventParams3()
            params.put("shoot_way", DraftParamUtil.getShootWay(draftModel, null))
            params.put("enter_from", DraftParamUtil.getEnterFrom(draftModel))
            val currentUserID = ServiceManager.get().getService(IUserService::class.java).currentUserID
            // When there is no current user id, author_id is sent as an empty string.
            params.put("author_id", currentUserID ?: "")
            params.putAll(DraftHelper.getExtraParams(draftModel))
            // draftParams are added after the event params, so on a key clash the value from
            // draftParams wins.
            val mergedParams = LinkedHashMap(params.params)
            mergedParams.putAll(draftParams)
            EventTracker2.onEvent("draft_button_clicked", EventParamsProcessor.process("draft_button_clicked", mergedParams))
        }
        // In template mode only the first click is held back. Its pref flag is stored before the
        // dialog is shown, so every later click saves directly.
        if (isTemplateMode()) {
            val prefs = PublishPrefs.store
            if (prefs.getBoolean("has_show_template_draft_dialog", false)) {
                saveDraft()
            } else {
                prefs.putBoolean("has_show_template_draft_dialog", true)
                // With no context, this first click shows no dialog and saves nothing, yet the
                // flag stays set.
                if (context != null) {
                    val actions = DialogBuilder4(context!!)
                    actions.addConfirmAction(2131830004, AObjectS303S0100000_15_I1(this, 17))
                    val builder = DialogBuilder3(context!!)
                    builder.setMessageRes(2131830003)
                    builder.actions = actions
                    DialogShower(builder).show()
                }
            }
        } else {
            saveDraft()
        }
        // Duet tracking runs for every click that got past the in-progress guard, including the
        // held-back first template click.
        DuetModeTracker.track(System.currentTimeMillis(), "duet_mode_creation", "save_draft")
    }

}
