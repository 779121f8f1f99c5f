/*
 * Builds the video post page when the host activity is created: the scene reads the edit model
 * from its arguments and finishes the page if there is none. It then fills the model's transient
 * post-page fields from arguments, settings and device checks, and picks an anchor source from
 * feature flags. After that it runs initPublishPage, binds the publish delegate and registers
 * publish callbacks and LiveData observers. The fields set along the way (editModel,
 * audioCopyrightHandler, extensionDataRepo, draftHelper, postView and others) are the state that
 * the scene's other callbacks read. Everything after the model check depends on editModel being
 * non-null, and the tail of onActivityCreated starts performance tracking, subscribes to view
 * model state and submits publish info.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.os.Bundle
import android.transition.AutoTransition
import android.util.Log
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.ViewModelProvider
import anchorgroup.AnchorGroupSource
import anchoritem.AnchorItem
import animation.AnimationHelper
import app.ui.AccountServiceHolder
import app.ui.ActivityHost
import app.ui.ActivityResultListener3
import app.ui.ActivityStyleHelper
import app.ui.AnalyticsLogger
import app.ui.AnchorEligibility
import app.ui.AnchorFeatureFlag
import app.ui.AtEditPageTracker
import app.ui.AudioCopyrightSource
import app.ui.BenchmarkThresholds
import app.ui.BitmapConsumer
import app.ui.ChatMessageEvent
import app.ui.CompileLogger
import app.ui.ContentStateProperty
import app.ui.CreateTemplateSetting
import app.ui.CreativeIntentHelper
import app.ui.DefaultAnchorSource
import app.ui.DelayedInitDelaySetting
import app.ui.DelayedInitSetting
import app.ui.DeviceBenchmark
import app.ui.DirectPublishChecker
import app.ui.EcommerceGate
import app.ui.EditModelHelper2
import app.ui.EditModelUtils
import app.ui.EditSceneCallback
import app.ui.EditSourceHelper
import app.ui.EditStateListener
import app.ui.EditorUtils
import app.ui.ErrorReporter
import app.ui.EventParams3
import app.ui.EventReporter6
import app.ui.FeatureFlag
import app.ui.FinishPageTask
import app.ui.FluencyEventData
import app.ui.FrameMonitor2
import app.ui.FunctionResultCache
import app.ui.GroupConstants
import app.ui.HdFeatureFlag
import app.ui.HostAnchorItem
import app.ui.HostAnchorSource
import app.ui.ImagePipelineFlag
import app.ui.ImagePreloadFlag
import app.ui.KevaHolder6
import app.ui.KeyEventReporter
import app.ui.ListedAnchorSource
import app.ui.Logger11
import app.ui.Logger5
import app.ui.MainThreadRunner
import app.ui.ModelCacheFlag
import app.ui.MusicAvailabilityChecker
import app.ui.MusicUnavailableCallback
import app.ui.OpenPlatformAnchorApi
import app.ui.ProfileTracker
import app.ui.PublishDelegateCallback
import app.ui.PublishEnterMonitorListener
import app.ui.PublishHostListener
import app.ui.PublishPageTimer
import app.ui.PublishStateObserver
import app.ui.ResponseCallback3
import app.ui.SceneBindMode
import app.ui.SceneBinder2
import app.ui.SceneCallback
import app.ui.SceneListener
import app.ui.ScenePermissionListener
import app.ui.ServiceLocator5
import app.ui.SessionProvider
import app.ui.SettingsEntryFlag
import app.ui.SettingsManager2
import app.ui.ShopAnchorFlag
import app.ui.ShopAnchorSource
import app.ui.ShopHostAnchorSource
import app.ui.SkylightViewModelOwner
import app.ui.StageTracker
import app.ui.StringBuilderUtils
import app.ui.TaskExecutor
import app.ui.ToolsSamplingConfig
import app.ui.UsedFunctionsCacheFlag
import app.ui.UsedFunctionsProvider
import app.ui.UserService2
import app.ui.ViewModelProviderHelper3
import app.ui.ViewModelProviders3
import app.ui.ViewUtils
import app.ui.VisibilityStateProperty
import basicanchor.BasicAnchorItem
import benchmark.BenchmarkSettings
import com.bytedance.als.BackHandler2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.keva.Keva
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.anchor.service.IAnchorListService
import com.ss.android.ugc.aweme.commerce.tools.tcm.service.ICommerceToolsTcmService
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.experiment.ExperimentReporter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.property.AVSettingsWrapper
import com.ss.android.ugc.aweme.service.IToolsVQEvaluationService
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.AVPublishContentType
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.services.publish.IAVPublishExtension
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.PublishDelegate
import com.ss.android.ugc.aweme.shortvideo.RecordConfigReporter
import com.ss.android.ugc.aweme.shortvideo.audio.copyright.AudioCopyrightProcessObserver
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.ui.viewmodel.VideoPublishViewModel
import com.ss.android.ugc.aweme.shortvideo.util.PublishTextUtils
import com.ss.android.ugc.aweme.utils.PerformanceMonitor
import com.ss.android.ugc.aweme.utils.PerformanceMonitorCallbacks
import com.ss.android.ugc.aweme.video.hashtag.feedback.KeyboardStateViewModel
import draft.DraftHelper
import holder.ResultHolder
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS549S0100000_15_I1
import online.lihon.tiktok.R
import perflimit.PerformanceLimitChecker
import process.ProcessInfoProvider
import publishext.PublishExtensionRegistry
import publishmodel.MediaLocationHelper
import publishoption.ExtraOptionFlag
import shopanchor.ShopAnchorItem
import visibility.DraftVisibilitySettings
import Y.AObjectS303S0100000_15_I1
import Y.AObjectS508S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.AObserverS203S0100000_15_I1
import Y.ARunnableS111S0100000_15_I1

/**
 * The scene is created only under the tiktok_creation_publish feature key, and it acts as the
 * listener for the many scene, permission, edit and activity-result callbacks it implements.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener, IComplianceService, SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener, EditStateListener, ActivityResultListener3, EditSceneCallback {
    @JvmField
    var extensionDataRepo: ExtensionDataRepo? = null
    @JvmField
    var appCompatActivity: ActivityHost? = null
    @JvmField
    var animationHelper: AnimationHelper? = null
    @JvmField
    var keyboardStateViewModel: KeyboardStateViewModel? = null
    /**
     * Recreated with true on every onActivityCreated, so any value it held earlier is dropped.
     */
    @JvmField
    var booleanLiveData: BackHandler2<Boolean>? = null
    /**
     * Read once when the scene object is constructed, so a settings change only reaches scenes
     * created afterwards; it gates whether onActivityCreated builds secondFrameMonitor.
     */
    @JvmField
    val secondFrameEnabled: Boolean = SettingsManager2.getInstance().getBooleanValue(31744, "studio_publish_ff_second_frame_monitor", true, false)
    /**
     * Replaced on each onActivityCreated while secondFrameEnabled is true, and the earlier monitor
     * is released first.
     */
    @JvmField
    var secondFrameMonitor: FrameMonitor2? = null
    /**
     * Null until parsed from the arguments; if it is still null after parsing, the page is
     * finished and onActivityCreated returns early without any further setup.
     */
    @JvmField
    var editModel: VideoPublishEditModel? = null
    /**
     * Created lazily and registered as a lifecycle observer only on first creation, so a repeated
     * onActivityCreated does not add a second observer.
     */
    @JvmField
    var coverBitmapHolder: VideoCoverBitmapHolder? = null
    /**
     * Extensions for video content from the publish extension registry; an empty list is reported
     * as an error but setup continues.
     */
    @JvmField
    var extensions: List<ChatMessageEvent<Class<*>, IAVPublishExtension<*>>>? = null
    @JvmField
    var draftHelper: DraftHelper? = null
    @JvmField
    var pageLoadedEvent: PublishPageResourceLoadedEvent? = null
    /**
     * Dereferenced with !! during onActivityCreated, so it must already be assigned by the time
     * the delegate is bound, or setup throws.
     */
    @JvmField
    var shortVideoDelegate: PublishDelegate? = null
    @JvmField
    var audioCopyrightHandler: AudioCopyrightSource? = null
    @JvmField
    var bottomPanelViewModel: PublishBottomPanelViewModel? = null
    @JvmField
    var effectBanViewModel: EffectCreationBanStatusViewModel? = null
    @JvmField
    var atUserEntry: TuxTextView? = null
    @JvmField
    var audioCopyrightProcessObserver: AudioCopyrightProcessObserver? = null
    @JvmField
    var promptStub: ViewStub? = null
    @JvmField
    var backIcon: TuxIconView? = null
    /**
     * The view that the delayed-init task and a follow-up runnable are posted to; when it is null,
     * the delayed-init post is skipped.
     */
    @JvmField
    var postView: View? = null
    /**
     * lateinit, so it must be assigned before the delayed-init path posts it, otherwise access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var delayedViewPostTask: ARunnableS111S0100000_15_I1
    /**
     * Keeps the bundle handed to onActivityCreated, which is null on a fresh start and non-null on
     * restore.
     */
    @JvmField
    var savedBundle: Bundle? = null

    /**
     * Runs the whole publish page setup described above; on any path, MethodIDManager.end runs
     * only if begin reported tracking, both on the early return for a missing model and at the
     * normal end.
     */
    final override fun onActivityCreated(bundle: Bundle?) {
        // The returned flag pairs this begin with the matching end calls; ending without a
        // successful begin is avoided by checking it on each exit.
        val methodTracked = MethodIDManager.begin(71738)
        super<TikTokPublishGroupScene>.onActivityCreated(bundle)
        // The old monitor is released before a new one is created, so a second activity creation
        // does not leave two monitors running.
        if (secondFrameEnabled) {
            secondFrameMonitor?.release()
            secondFrameMonitor = FrameMonitor2()
        }
        savedBundle = bundle
        StageTracker.enter("publish")
        AnalyticsLogger.INSTANCE.enter(requireActivity(), "video_publish")
        // Binds this scene to the fragment activity in default mode before any view model is
        // created or arguments are parsed.
        SceneBinder2.bind(requireFragmentActivity(), this, SceneBindMode.Default.INSTANCE)
        appCompatActivity = getAppCompatActivity()
        val mView = this.mView
        // ViewModelProvider(this) scopes these three view models to this scene, so they are shared
        // with other code using the same owner.
        keyboardStateViewModel = ViewModelProvider(this).get(KeyboardStateViewModel::class.java)
        effectBanViewModel = ViewModelProvider(this).get(EffectCreationBanStatusViewModel::class.java)
        bottomPanelViewModel = ViewModelProvider(this).get(PublishBottomPanelViewModel::class.java)
        val autoTransition = AutoTransition()
        // Both shared-element reenter and exit transitions on the activity window become
        // AutoTransition.
        this.mActivity.window.sharedElementReenterTransition = autoTransition
        this.mActivity.window.sharedElementExitTransition = AutoTransition()
        booleanLiveData = BackHandler2(true)
        animationHelper = AnimationHelper()
        PublishTextUtils.adjustView(mView.findViewById<View>(R.id.tfq))
        // The null check makes the holder a one-time creation per scene instance.
        if (coverBitmapHolder == null) {
            coverBitmapHolder = VideoCoverBitmapHolder()
            lifecycle.addObserver(coverBitmapHolder!!)
        }
        val args: Bundle? = this.mArguments
        // With no arguments nothing is parsed, editModel keeps its earlier value, and if that
        // value is null the error branch runs.
        if (args != null) {
            editModel = MediaLocationHelper.parse(args)
        }
        // A missing model is logged and reported with the argument bundle's text, then the page
        // finishes; control skips to the null check after this branch, which ends tracking and
        // returns.
        if (editModel == null) {
            Logger11.logError(CompileLogger.DEFAULT, "VideoPublishActivity onCreate error, model == null")
            val hashMap = HashMap<String, String>()
            if (args != null) {
                hashMap["intent"] = args.toString()
            }
            Logger5.reportError("VideoPublishActivity onCreate error, model == null", hashMap)
            finish()
        } else {
            if (ModelCacheFlag.isEnabled()) {
                editModel!!.startCache()
            }
            // Drops any cached result keyed by the provider's class name plus getUsedFunctions, so
            // a value from an earlier session is not reused on this page.
            if (UsedFunctionsCacheFlag.isEnabled()) {
                val name = UsedFunctionsProvider::class.java.name
                FunctionResultCache.RESULTS.remove(FunctionResultCache.buildKey(name, "getUsedFunctions"))
            }
            val args2: Bundle? = this.mArguments
            if (args2 != null) {
                // The creative model is replaced from the arguments before refreshOldFieldIfNeeded
                // and the experiment report read it.
                editModel!!.creativeModel = CreativeIntentHelper.parseCreativeModel(args2)
            }
            editModel!!.refreshOldFieldIfNeeded()
            if (editModel != null) {
                ExperimentReporter.report(ViewUtils.asLifecycleOwner(appCompatActivity), editModel!!.creativeModel)
            }
            // Called with true before the draft check, so draft size is refreshed for both draft
            // and non-draft entries.
            updateDraftSize2(true)
            // Models recovered from a restore do not take the draft path even when opened from
            // drafts; they go to the challenge branch instead.
            if (isFromDraft() && !editModel!!.isFromRestoreRecover) {
                editModel!!.mIsFromDraft = true
                ServiceManager.get().getService(IVideoLengthChecker::class.java).checkVideoLength(requireActivity(), editModel)
                // Missing timestamps default to -1; the duration stays -1 when no start time was
                // passed, otherwise it is elapsed milliseconds, e.g. a start 1200 ms ago gives
                // 1200.
                val j = args!!.getLong("draft_to_edit_start_time", -1L)
                val currentTimeMillis = if (j == -1L) -1L else System.currentTimeMillis() - j
                val j3 = args.getLong("draft_modify_time", -1L)
                val j4 = args.getLong("draft_file_size", -1L)
                if (editModel != null) {
                    val publishInfo = editModel!!.previewInfo
                    // Without preview info the event counts one video; otherwise it counts the
                    // entries in the preview video list.
                    val videoCount = if (publishInfo != null) publishInfo.videoList.size else 1
                    val event = EventParams3()
                    event.putLong(currentTimeMillis, "duration")
                    event.putLong(j4, "video_size")
                    event.putInt(videoCount, "video_count")
                    event.putString("music_id", editModel!!.musicId)
                    event.putLong(j3, "modify_time")
                    event.putInt(EditorUtils.livePhotoCount(editModel), "live_pic_cnt")
                    EventReporter6.report("tool_performance_draft_to_publish", event.params)
                }
                Logger11.logDebug(CompileLogger.DEFAULT, "[Filter Intensity] VideoPublishActivity FromDraftBox mSelectedFilterIntensity:" + editModel!!.selectedFilterIntensity + " mSelectedId:" + editModel!!.selectedId)
            } else {
                // Outside the draft path, challenges are taken from the serializable "challenge"
                // argument and may be null.
                @Suppress("UNCHECKED_CAST")
                editModel!!.challenges = args!!.getSerializable("challenge") as List<Nothing>?
            }
            // When a text-to-image path is set, the current page and type are shifted into the
            // previous slots; e.g. a current page of "edit" becomes the previous page, and the
            // current page becomes video_post_page with type page.
            if (!editModel!!.creativeModel.text2ImageModel.curPathPage.isEmpty()) {
                val text2ImageModel = editModel!!.creativeModel.text2ImageModel
                text2ImageModel.prevPathPage = text2ImageModel.curPathPage
                text2ImageModel.prevPathPageType = text2ImageModel.curPathPageType
                text2ImageModel.curPathPage = "video_post_page"
                text2ImageModel.curPathPageType = "page"
            }
            val creativeIntent = editModel!!.creativeModel
            val photoPublishConfigurationModel = creativeIntent.initialModel.photoPublishConfigurationModel
            // Title and description from the photo publish configuration overwrite heading and
            // caption markup only when they are non-null, so existing values survive missing
            // fields.
            if (photoPublishConfigurationModel != null) {
                val textInfoModel = photoPublishConfigurationModel.textInfo
                if (textInfoModel != null) {
                    val str = textInfoModel.textTitle
                    if (str != null) {
                        creativeIntent.imagePublishModel.heading = str
                    }
                    val str2 = textInfoModel.textDescription
                    if (str2 != null) {
                        creativeIntent.postPageModel.captionModel.markupText = str2
                    }
                }
            }
            args!!.getInt("music_rec_type", -1)
            val service = ServiceLocator5.get().publishService
            // The upload speed info from the publish service is captured once at page entry.
            editModel!!.setUploadSpeedInfo(service.uploadSpeedMonitor().getSpeedInfo())
            val model = editModel
            model!!.creativeModel.transientPostPageModel.pageGroup = GroupConstants.POST_PAGE
            EditModelHelper2.applyDefaults(model)
            if (Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").getBoolean("autogenerated_caption_popup_shown_again", false)) {
                Keva.getRepo("TOOLS_PUBLISH_REPO_NAME").storeBoolean("autogenerated_caption_popup_shown_again_extra", true)
            }
            // True only when the model comes from create-template and the template setting is on;
            // the registry receives its negation, and the same value is later stored in
            // extensionDataRepo.
            val value = if (editModel!!.creativeModel.pugcTemplateData.isFromCreateTemplate && (CreateTemplateSetting.enabled.value as Boolean)) true else false
            extensions = PublishExtensionRegistry.INSTANCE.getExtensions(AVPublishContentType.Video, !value, editModel!!.creationId)
            if (extensions!!.isEmpty()) {
                ErrorReporter.report("anchor_reverse", "PublishExtension is empty")
            }
            val model1 = editModel
            // An invalid preview info skips all post-page setup and schedules the page to finish
            // instead.
            if (model1 == null || model1.isPreviewInfoValid) {
                // Each transient flag falls back to a default of 0, false or null when the
                // argument is absent.
                editModel!!.creativeModel.transientPostPageModel.stickPointType = args.getInt("extra_stick_point_type", 0)
                editModel!!.creativeModel.transientPostPageModel.enterRecordFromOtherPlatform = args.getBoolean("enter_record_from_other_platform", false)
                editModel!!.creativeModel.transientPostPageModel.enterFromLive = args.getBoolean("extra_enter_from_live", false)
                editModel!!.creativeModel.transientPostPageModel.editPublishSessionEndTogether = args.getBoolean("edit_publish_session_end_together", false)
                editModel!!.creativeModel.transientPostPageModel.isUpload = args.getBoolean("is_upload", false)
                editModel!!.creativeModel.transientPostPageModel.uploadItemType = args.getString("upload_item_type")
                val awh2 = CompileLogger.DEFAULT
                Logger11.logInfo(awh2, "VideoPublishContainerScene filter_id_list:" + editModel!!.curFilterIds + " prop_list:" + editModel!!.stickerID + " effect_list:" + editModel!!.editEffectListStr + " info_sticker_list:" + editModel!!.infoStickerList)
                ServiceLocator5.get().onPublishPageEnter()
                val transientPostPageModel2 = editModel!!.creativeModel.transientPostPageModel
                val context = getContext()
                // Pre-synthesis performance limit: either benchmark thresholds or the level-2 checker.
                val value2 = if (BenchmarkSettings.useLocalBenchmark.value as Boolean) {
                    // With the local benchmark, the result is true only when decode speed is above
                    // MIN_DECODE_SPEED and encode speed is below MAX_ENCODE_SPEED; reaching either
                    // bound yields false.
                    val audioDecodeSpeed = DeviceBenchmark.audioDecodeSpeed()
                    val audioEncodeSpeed = DeviceBenchmark.audioEncodeSpeed()
                    !(audioDecodeSpeed <= BenchmarkThresholds.MIN_DECODE_SPEED || audioEncodeSpeed >= BenchmarkThresholds.MAX_ENCODE_SPEED)
                } else {
                    // Any failure in the level-2 checker is logged and treated as false, so page
                    // setup goes on.
                    try {
                        val preSyntheticMachinePerformanceLimitLevel = PerformanceLimitChecker.checkLevel2(context)
                        Logger11.logDebug(awh2, StringBuilderUtils.release(StringBuilderUtils.obtain().append("PreSyntheticMachinePerformanceLimitLevel2 ").append(preSyntheticMachinePerformanceLimitLevel.level)))
                        preSyntheticMachinePerformanceLimitLevel.limited
                    } catch (e: Throwable) {
                        Logger11.logException(CompileLogger.DEFAULT, "isPreSyntheticMachinePerformanceLimitLevel2 error", e)
                        false
                    }
                }
                transientPostPageModel2.preSyntheticPerformanceLimited = value2
                // HD upload is enabled only for non-image content and only while HdFeatureFlag is
                // on.
                editModel!!.creativeModel.transientPostPageModel.hdUploadEnabled = HdFeatureFlag.isEnabled() && !EditModelUtils.isImageMode(editModel)
                editModel!!.creativeModel.transientPostPageModel.tcmEnabled = ServiceManager.get().getService(ICommerceToolsTcmService::class.java).isTcmEnabled()
                // The image-mode flag is only ever set to true here; for non-image content it
                // keeps whatever value it already had.
                if (EditModelUtils.isImageMode(editModel)) {
                    editModel!!.creativeModel.transientPostPageModel.imageMode = EditModelUtils.isImageMode(editModel)
                }
                // Picks the anchor source from the e-commerce and anchor experiments.
                if (EcommerceGate.isEnabled()) {
                    // Items are added in a fixed order: the shop item when its flag is on, then
                    // the basic item, then the host item when the anchor flag is on or the anchor
                    // list already contains the e-commerce anchor type.
                    val u = ArrayList<AnchorItem>()
                    if (ShopAnchorFlag.isEnabled()) {
                        u.add(ShopAnchorItem(editModel, this, publishViewModel()))
                    }
                    u.add(BasicAnchorItem(editModel, this, publishViewModel()))
                    if (AnchorFeatureFlag.isEnabled() || ServiceManager.get().getService(IAnchorListService::class.java).containAnchors(ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorType())) {
                        val vVar = HostAnchorItem(editModel, this, publishViewModel(), AObjectS81S0100000_15_I1(this, 364))
                        // The host item's add-anchor callback is registered with the scene so that
                        // added anchors reach it.
                        registerOnAddAnchorListener(vVar.onAddAnchor)
                        u.add(vVar)
                    }
                    audioCopyrightHandler = AnchorGroupSource(editModel, AObjectS81S0100000_15_I1(this, 364), u)
                } else {
                    // Outside e-commerce, the branches are tried top to bottom and the first match
                    // picks both the items and the source type; the last branch always supplies a
                    // basic item with the default source.
                    val list = ArrayList<AnchorItem>()
                    val editModel2 = editModel
                    if (AnchorFeatureFlag.isEnabled() && !AnchorEligibility.isExcluded(editModel2) && !ServiceManager.get().getService(IAnchorListService::class.java).containAnchors(ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorType()) && AnchorEligibility.isEligible(editModel)) {
                        list.add(BasicAnchorItem(editModel, this, publishViewModel()))
                        val vVar2 = HostAnchorItem(editModel, this, publishViewModel(), AObjectS81S0100000_15_I1(this, 364))
                        registerOnAddAnchorListener(vVar2.onAddAnchor)
                        list.add(vVar2)
                        audioCopyrightHandler = ShopHostAnchorSource(editModel, list)
                    } else if (AnchorFeatureFlag.isEnabled()) {
                        list.add(HostAnchorItem(editModel, this, publishViewModel(), AObjectS81S0100000_15_I1(this, 364)))
                        audioCopyrightHandler = HostAnchorSource(editModel, list)
                    } else if (ServiceManager.get().getService(IAnchorListService::class.java).containAnchors(ServiceManager.get().getService(IECommerceAnchorService::class.java).getAnchorType())) {
                        val vVar3 = HostAnchorItem(editModel, this, publishViewModel(), AObjectS81S0100000_15_I1(this, 364))
                        registerOnAddAnchorListener(vVar3.onAddAnchor)
                        list.add(vVar3)
                        audioCopyrightHandler = ListedAnchorSource(editModel, list)
                    } else if (ShopAnchorFlag.isEnabled()) {
                        list.add(ShopAnchorItem(editModel, this, publishViewModel()))
                        list.add(BasicAnchorItem(editModel, this, publishViewModel()))
                        audioCopyrightHandler = ShopAnchorSource(editModel, list)
                    } else {
                        list.add(BasicAnchorItem(editModel, this, publishViewModel()))
                        audioCopyrightHandler = DefaultAnchorSource(editModel, list)
                    }
                }
                pageLoadedEvent = PublishPageResourceLoadedEvent()
                editModel!!.creativeModel.transientPostPageModel.initStartTime = System.currentTimeMillis()
                // Errors during initPublishPage are logged with their stack trace and rethrown, so
                // scene creation still fails rather than continuing half-initialised.
                try {
                    initPublishPage(mView, bundle)
                } catch (e: Exception) {
                    ServiceLocator5.get().publishService.publishLogger().logError("PostPageInit", "init failed, stacktrace: " + Log.getStackTraceString(e))
                    throw e
                }
                // The initializing flag is cleared only after initPublishPage returns normally.
                editModel!!.creativeModel.transientPostPageModel.initializing = false
                if (DelayedInitSetting.enabled.value as Boolean) {
                    if (postView != null) {
                        // The configured delay is clamped to at least 0, e.g. -50 becomes 0 and
                        // 300 stays 300 ms.
                        HandlerHook.viewPostDelay(postView, delayedViewPostTask, Math.max((DelayedInitDelaySetting.delayMillis.value as Number).toLong(), 0L))
                    }
                } else {
                    val autoFillMusicTask = AObjectS81S0100000_15_I1(this, 353)
                    if (editModel == null) {
                        val fragmentActivity = getFragmentActivity()
                        System.currentTimeMillis()
                        PublishPageTimer.record(fragmentActivity)
                        PublishExtensionRegistry.attach(SessionProvider.current())
                        TaskExecutor.completed(null)
                        ResultHolder<Any?>()
                        ArrayList<Any?>()
                        throw NullPointerException("mIsFromDraft")
                    }
                    // Without delayed init, the task object built above is invoked synchronously
                    // during creation.
                    autoFillMusicTask.invoke()
                }
                ActivityStyleHelper.apply(this.mActivity)
                // Binds the delegate to the at-user entry view with image mode, edit source,
                // creation mode, the video_post_page label and a callback back to this scene.
                shortVideoDelegate!!.bind(atUserEntryView(), EditModelUtils.isImageMode(editModel), EditSourceHelper.getSource(editModel), editModel!!.creationMode, "video_post_page", PublishDelegateCallback(this))
                // The repo is looked up only when not already set, so an earlier instance is kept.
                if (extensionDataRepo == null) {
                    extensionDataRepo = ViewModelProviderHelper3.of(this).get(ExtensionDataRepo::class.java)
                }
                // The upload path and the create-template flag are pushed into the repo's LiveData
                // for extensions to read.
                extensionDataRepo!!.zipUrl.value = editModel!!.uploadPath
                extensionDataRepo!!.isFromCreateTemplate.value = value
                editModel!!.creativeModel.audioCopyrightDetectModel.setDetectScenes(audioCopyrightHandler!!.detectScenes())
                if (audioCopyrightHandler!!.needsObserver()) {
                    audioCopyrightProcessObserver = AudioCopyrightProcessObserver(editModel, this, audioCopyrightHandler, ARunnableS111S0100000_15_I1(this, 62))
                }
                // Image posts from accounts that are not accurate-private get an extra publish
                // callback; the extra-option and settings-entry callbacks depend only on their
                // flags.
                if (EditModelUtils.isImageMode(editModel) && !(AccountServiceHolder.get() as UserService2).curUser.isAccuratePrivateAccount) {
                    addPublishCallback(AObjectS303S0100000_15_I1(this, 16))
                }
                if (ExtraOptionFlag.isEnabled()) {
                    addPublishCallback(AObjectS303S0100000_15_I1(this, 3))
                }
                if (SettingsEntryFlag.isEnabled()) {
                    addPublishCallback(AObjectS303S0100000_15_I1(this, 5))
                }
                draftHelper = DraftHelper()
                Logger11.logInfo(CompileLogger.DEFAULT, "Publish Page, music: " + editModel!!.musicId)
                // Queues this runnable on postView rather than running it inline during creation.
                HandlerHook.viewPost(postView, ARunnableS111S0100000_15_I1(this, 63))
                // The evaluation service may be absent, in which case no evaluation starts.
                val toolsVQEvaluationService = ServiceManager.get().getService(IToolsVQEvaluationService::class.java)
                if (toolsVQEvaluationService != null) {
                    toolsVQEvaluationService.startEvaluation()
                }
                if (extensionDataRepo != null) {
                    // Both observers are bound to this scene's lifecycle.
                    extensionDataRepo!!.openPlatformExtraUpdate.observe(this, AObserverS203S0100000_15_I1(this, 28))
                    extensionDataRepo!!.updateAnchors.observe(this, AObserverS203S0100000_15_I1(this, 29))
                }
                transientPostPageModel().firstShow = false
                // A default draft visibility is set only when none is selected: option 2 gives
                // "Friends" if the v2 button option is 2 and "Everyone" otherwise, option 4 gives
                // "Everyone", and any other option leaves it empty.
                if (editModel!!.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility.isEmpty()) {
                    if (DraftVisibilitySettings.getOption() == 2) {
                        if (SettingsManager2.getInstance().getIntValue(31744, 0, "studio_publish_page_draft_button_v2_option", true) == 2) {
                            editModel!!.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility = "Friends"
                        } else {
                            editModel!!.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility = "Everyone"
                        }
                    } else if (DraftVisibilitySettings.getOption() == 4) {
                        editModel!!.creativeModel.postPageModel.draftPanelModel.draftPanelSelectedVisibility = "Everyone"
                    }
                }
            } else {
                // Finishing is posted to the main thread, and only when the activity reference is
                // non-null.
                this.mActivity?.let {
                    MainThreadRunner.post(FinishPageTask(it, this))
                }
                Logger11.logError(CompileLogger.DEFAULT, "VideoPublishPage finish because of null EditPreviewInfo")
            }
        }
        // Covers both the missing-model branch and any path that cleared the model; tracking ends
        // before returning.
        if (editModel == null) {
            if (methodTracked) {
                MethodIDManager.end()
            }
            return
        }
        val trackParams = editModel!!.creativeModel.prePublishStatusModel.trackParams
        // Marks the publish-status tracking as scene 2 and stamps when that scene began.
        trackParams.currentScene = 2
        trackParams.currentSceneStartTime = System.currentTimeMillis()
        // Sampling config picks between the profiler and PerformanceMonitor; the monitor's
        // listener holds the model only through a WeakReference.
        if (ToolsSamplingConfig.get().enable) {
            ProfileTracker.start("tool_publish_page_load", FluencyEventData.COMMON)
        } else {
            PerformanceMonitor.start("tool_publish_enter", ProcessInfoProvider.startTime(), ProcessInfoProvider.processName(), PerformanceMonitorCallbacks(this, PublishEnterMonitorListener(WeakReference(editModel))))
        }
        val isFromDraft = isFromDraft()
        Logger11.logPerf("PublishDurationMonitor VideoPublishContainerScene onActivityCreated")
        // The record configuration is reported only on a fresh creation; restored instances, whose
        // bundle is non-null, skip it, and useHardcode is true only when the setting equals 1.
        if (bundle == null) {
            val kt = editModel
            if (kt != null) {
                val videoWidth = kt.videoWidth()
                val videoHeight = editModel!!.videoHeight()
                val recordBitrate = AVSettingsWrapper.getRecordBitrate(editModel)
                val useHardcode = SettingsManager.getIntValue("use_synthetic_hardcode", 0) == 1
                RecordConfigReporter(recordBitrate, videoWidth, videoHeight, useHardcode).report()
            }
        }
        val yuc = PublishStateObserver(this)
        val viewModel = ViewModelProviders3.of(this).get(VideoPublishViewModel::class.java)
        // Content state and visibility state are each subscribed separately on
        // VideoPublishViewModel, with handlers bound to this scene.
        BaseJediViewModel.selectSubscribe(viewModel, this, ContentStateProperty.INSTANCE, AwS549S0100000_15_I1(yuc, 464))
        val yub = AObjectS508S0100000_15_I1(this, 0)
        val viewModel2 = ViewModelProviders3.of(this).get(VideoPublishViewModel::class.java)
        BaseJediViewModel.selectSubscribe(viewModel2, this, VisibilityStateProperty.INSTANCE, AwS549S0100000_15_I1(yub, 465))
        val autoSelectedAnchorInfos = editModel!!.creativeFlowData.autoSelectedAnchorInfos
        val anchorSourceType = autoSelectedAnchorInfos.anchorSourceType
        // Anchors are fetched when either a source type or a share id was auto-selected, and the
        // response is handled on the UI executor.
        if (anchorSourceType != null || autoSelectedAnchorInfos.openPlatformShareId != null) {
            OpenPlatformAnchorApi.SERVICE.fetchAnchors(autoSelectedAnchorInfos.openPlatformClientKey, autoSelectedAnchorInfos.openPlatFormExtra, anchorSourceType, autoSelectedAnchorInfos.openPlatformAddFrom, autoSelectedAnchorInfos.openPlatformShareId).continueWith(ResponseCallback3(autoSelectedAnchorInfos, 20), TaskExecutor.UI_EXECUTOR)
        }
        val z22 = this.mArguments.getBoolean("is_upload", false)
        // Upload type, effect uid, the draft flag computed earlier, the upload flag and the
        // click-next flag are passed on together.
        submitPublish(this.mArguments.getString("upload_item_type"), this.mArguments.getString("extra_edit_effect_uid"), isFromDraft, z22, editModel!!.isClickNextToPublishPage)
        KeyEventReporter.reportEnter(editModel!!.creationId, "video_post_page", "video_post_page", editModel!!.hasMusic())
        // Only drafts entering by direct, one-click or the new direct-to-publish path run the
        // merged music check.
        if (editModel!!.mIsFromDraft && (DirectPublishChecker.isDirectPublish(editModel) || DirectPublishChecker.isOneClickPublish(editModel) || editModel!!.isDirectToPublishByNewExp())) {
            val music = extractAVMusic(editModel!!.creativeModel.musicBuzModel)
            var i3: Int
            val service2 = ServiceLocator5.get().accountService
            // Becomes 1 only when the account is not restricted, the model is not duet, stitch or
            // stick-point, and the music is not blocked; any one of these gives 0.
            i3 = if (!service2.isRestrictedMode() && !editModel!!.isDuet && !editModel!!.isStitchMode && !editModel!!.isStickPointMode && !MusicAvailabilityChecker.isMusicBlocked(editModel)) 1 else 0
            if (music != null && i3 != 0) {
                val musicId = music.musicId
                // The merged music list is checked only when the Keva repo stores true under this
                // music id; the default is false.
                if ((KevaHolder6.repo.value as Keva).getBoolean(musicId, false)) {
                    MusicAvailabilityChecker.checkMergedMusic(music.mergedMusicList, MusicUnavailableCallback(this, musicId))
                }
            }
        }
        if (ImagePipelineFlag.isEnabled() && editModel != null && EditModelUtils.isImageMode(editModel)) {
            // Slide mode uses creation mode 5 and other image content uses 4; prepare is skipped
            // when directToChoose is set, and preload also needs its flag and a model that needs
            // preloading.
            val creationMode = if (EditModelUtils.isSlideMode(editModel)) 5 else 4
            if (!editModel!!.creativeModel.text2ImageModel.directToChoose) {
                ServiceLocator5.get().imageService().prepare(editModel, editModel!!.creationId, creationMode, null, null)
            }
            if (ImagePreloadFlag.isEnabled() && EditModelUtils.needsImagePreload(editModel)) {
                ServiceLocator5.get().imageService().preload(creationMode, editModel, editModel!!.creationId)
            }
        }
        // Direct-to-publish content that needs image preload is preloaded with creation mode 2,
        // separately from the image-pipeline preload above.
        if (editModel != null && editModel!!.isDirectToPublishByNewExp() && EditModelUtils.needsImagePreload(editModel)) {
            ServiceLocator5.get().imageService().preload(2, editModel, editModel!!.creationId)
        }
        if (editModel != null) {
            // The draft-to-edit source defaults to 0 when absent and is copied into the model so
            // both places agree.
            transientPostPageModel().draftToEditFrom = this.mArguments.getInt("draft_to_edit_from", 0)
            editModel!!.mDraftToEditFrom = transientPostPageModel().draftToEditFrom
            // Crop state follows whether multi-edit data changed.
            editModel!!.setCropVideo(editModel!!.isChangeMultiEditData)
        }
        AtEditPageTracker.of("normal").setStatus("at_post_page", false)
        AnalyticsLogger.INSTANCE.step("av_video_publish", "onCreate_end")
        // Normal completion ends method tracking only if begin reported it started.
        if (methodTracked) {
            MethodIDManager.end()
        }
    }

}
