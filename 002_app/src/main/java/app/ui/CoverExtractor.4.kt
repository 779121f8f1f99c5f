/*
 * Chooses and starts one of several publish paths for the current edit model, inflates the
 * editor's root view, and routes a finished edit either to a paid-collection page or to a publish
 * action. startPublish tests the model against an ordered list of conditions; the first match
 * starts its own compile, cover or coroutine work and returns. Every path reads the shared
 * editModel, and the flagDraft and flagCompile values are captured when the call starts.
 * onCreateView fills rootView, argsHolder and commandDispatcher and adds a trending-topic
 * subscription to disposables, so disposables must be initialized before the view is created.
 */
package app.ui

import lambdas.CompileRunnable
import lambdas.CompileRunnable2
import lambdas.ResumeRunnable
import Y.CallbackDispatcher6

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.optimization.ILayoutPreloadServiceForEditPage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import online.lihon.tiktok.R

import sticker.StickerModel2

import postedit.PostEditChecker

import app.config2.FeatureFlag

import kotlin.jvm.internal.AwS237S0300000_15_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import modelcheck.ModelChecker

@FeatureScope(featureKey = "tiktok_creation_edit")
class CoverExtractor : MusicSelection(), StickerTrack, DiContainerOwner {
    var cachedPanelHost: EditorProvider? = null

    var cachedTimelineHost: CompileHolder? = null

    /**
     * Milliseconds onCreateView spends between its two elapsedRealtime readings. This covers
     * layout loading, dispatcher setup and view lookups, but not the trending-topic subscription.
     */
    var loadDuration: Long = 0

    var commandDispatcher: CommandDispatcher2? = null

    /**
     * While true, startPublish skips the sticker-publishing path. The flag is cleared once a
     * publish call falls through past that branch.
     */
    var isEffectQrScan = false

    override lateinit var backgroundSubscriber: CoroutineScope2

    lateinit var editModel: VideoPublishEditModel

    /**
     * Copied into locals when a publish path starts, so later changes do not affect a compile or
     * cover callback that is already built.
     */
    var flagDraft: Boolean = false

    var flagCompile: Boolean = false

    var mixEditingApi: MixEditingApi? = null

    lateinit var disposables: DisposableBag

    override var rootView: View? = null

    lateinit var canvasComponent: ImageUiBinder

    var argsHolder: DrawableHolder? = null

    var sceneOwner: PrefetchHost? = null

    override var aiTheaterComponent: PlaybackHost? = null

    override var adjustComponent: StickerCompiler? = null

    /**
     * The branches are checked in order and the first match returns. If none of the earlier ones
     * match, the method extracts a cover when a cover pair resolves, and otherwise compiles
     * stickers.
     */
    fun startPublish(flag: Boolean, directPublishCallback: Runnable, syncAction: Runnable) {
        // The preview length is refreshed from the player only when a preview duration exists and
        // the player is non-null. Otherwise the stored length is kept.
        if (EditModelUtils.hasPreviewDuration(this.editModel)) {
            val player = this.previewScene.playerData().value as PreviewPlayer?
            if (player != null) {
                this.editModel.previewInfo.previewVideoLength = player.duration
            }
        }

        // A model that passes the check publishes through a PublishContext. Its cancel action
        // wraps syncAction together with a resume runnable around directPublishCallback, and the
        // compile callback is bound after canvasComponent.prepare has been given the context's two
        // callbacks.
        if (ModelChecker.check(this.editModel, false)) {
            val model = this.editModel
            val player = this.previewPlayer
            val publishContext = PublishContext(model, player, this.previewScene, this.canvasComponent)
            publishContext.compileTask = PublishCompileTask(this, flag)
            publishContext.cancelAction = AwS237S0300000_15_I1(syncAction, publishContext, ResumeRunnable(directPublishCallback, this, 29), 27)
            this.canvasComponent.prepare(player, model, AwS526S0100000_23_I1(publishContext, 1701), AwS526S0100000_23_I1(publishContext, 1702))

            publishContext.compileTask?.bind(StickerCompileCallback(publishContext))
            return
        }

        // This post-edit path needs the cover toggle on and a post-edit that is neither locked nor
        // a collection draft.
        if (VideoCoverFeatureToggle.isEnabled() && PostEditChecker.isPostEdit(this.editModel) && !PostEditChecker.isLocked(this.editModel) && !EditModelUtils.isCollectionDraft(this.editModel)) {
            compileStickerThenRun(flagDraft, flagCompile, directPublishCallback, flag, syncAction)
            return
        }

        // A collection draft whose post-edit path is readable has its cover handled inside a
        // coroutine on backgroundSubscriber. coverPath is null when resolveCover returns null.
        if (EditModelUtils.isCollectionDraft(this.editModel) && FileExistsChecker.isReadable(PostEditChecker.getPath(this.editModel))) {
            val coverPath = AdvancedEditChecker.resolveCover(this.editModel, false, null, true, 5)?.first
            CoroutineLauncher.launch(backgroundSubscriber, null, null, CoverBackground(this, directPublishCallback, flag, syncAction, coverPath, null), 3)
            return
        }

        if (AdvancedEditChecker.requiresCompile(this.editModel) && !EditModelUtils.isCoverOnly(this.editModel)) {
            val publishFlagDraft = flagDraft
            val publishFlagCompile = flagCompile
            val coverPair = AdvancedEditChecker.resolveCoverPath(this.editModel, false, null, true, 8)
            // With no cover pair, the mode gets an empty first-frame path and a performance value
            // of 0.
            val firstFramePath = coverPair?.first ?: ""
            val performance = coverPair?.second ?: 0
            // This is true only when the toggle is on and the model is none of MV theme, canvas
            // video, long video, slideshow or canvas content. With the toggle off it is always
            // false.
            val hasVideoMod = if (FirstFrameToggle.isEnabled()) {
                !(this.editModel.isMvThemeVideoType || this.editModel.canvasVideoData != null || EditModelUtils.isLongVideo(this.editModel) || EditModelUtils.isSlideshow(this.editModel) || EditModelUtils.hasCanvasContent(this.editModel))
            } else {
                false
            }
            val mode = FeatureFlag(firstFramePath, performance, hasVideoMod)
            if (PublishMode2.getValue() == 1) {
                this.applyEditorState(false, mode)
            } else if (AdvancedEditChecker.requiresCompile(this.editModel)) {
                this.applyEditorState(false, mode)
            }

            // The chosen first-frame path is stored on the preview model before compiling, so it
            // is "" when no cover pair resolved.
            this.editModel.creativeModel.publishPreviewModel.firstFramePath = firstFramePath

            AnalyticsLogger.StepScope.step("av_video_publish", "begin_compile_sticker")
            // The runnable receives this same ref. If element is still true when runOrDefault
            // returns, the preview scene is told a compile is pending, and then the flag is reset.
            val compilePending = BooleanRef()
            compilePending.element = true
            this.runOrDefault(CompileRunnable(compilePending, this, syncAction, mode, publishFlagDraft, publishFlagCompile, directPublishCallback, 1), flag)
            if (compilePending.element) {
                this.previewScene.onCompilePending()
                compilePending.element = false
            }
            return
        }

        // Cover-only models publish through publishWithCompile with null as the final argument.
        if (EditModelUtils.isCoverOnly(this.editModel)) {
            publishWithCompile(flagDraft, flagCompile, directPublishCallback, syncAction, flag, null)
            return
        }

        // prepareOnPublish runs only on the paths that reach this point, meaning the
        // sticker-publishing, cover-extraction and fallback compile paths.
        val publishService = ServiceLocator.get().getPublishService()
        publishService.prepareOnPublish()

        // This follows the same pending-flag pattern as the compile path above, but without a
        // FeatureFlag mode, and canvasComponent.prepare is given callbacks bound to this instance.
        if (StickerModel2.isPublishing(this.editModel) && !this.isEffectQrScan && !EditModelUtils.isPublishLocked(this.editModel)) {
            val publishFlagDraft = this.flagDraft
            val publishFlagCompile = this.flagCompile
            this.canvasComponent.prepare(this.previewPlayer, this.editModel, AwS526S0100000_23_I1(this, 432), AwS526S0100000_23_I1(this, 435))

            AnalyticsLogger.StepScope.step("av_video_publish", "begin_compile_sticker")
            val compilePending = BooleanRef()
            compilePending.element = true
            this.runOrDefault(CompileRunnable2(compilePending, this, syncAction, publishFlagDraft, publishFlagCompile, directPublishCallback, 1), flag)
            if (compilePending.element) {
                this.previewScene.onCompilePending()
                compilePending.element = false
            }
            return
        }

        if (this.isEffectQrScan) {
            this.isEffectQrScan = false
        }

        val publishFlagDraft = this.flagDraft
        val publishFlagCompile = this.flagCompile
        val coverPair = AdvancedEditChecker.resolveCoverPath(this.editModel, false, null, true, 8)
        // A capture callback exists only when the model has caption data. Without it, onCaptured
        // is set to null.
        val onStart = if (EditModelUtils.hasCaptionData(this.editModel)) {
            AwS549S0100000_15_I1(this, 492)
        } else {
            null
        }

        // A resolved cover pair leads to cover extraction, with its path and performance value
        // copied into the config. A null pair goes on to the sticker compile.
        if (coverPair != null) {
            val builder = PublishBuilder(this.editModel)
            val performance2 = coverPair.second

            // Inside with, this refers to the config, so the fragment itself has to be written as
            // this@CoverExtractor.
            with(builder.config) {
                this.editorState = previewPlayer
                this.performance = performance2
                this.onCaptured = onStart
                this.firstFramePath = coverPair.first
                this.onStart = AwS526S0100000_23_I1(this@CoverExtractor, 427)
                this.completionHandler = CoverCompleteCallback(this@CoverExtractor)
                this.onResult = CoverResultCallback(this@CoverExtractor, coverPair, publishFlagDraft, publishFlagCompile, directPublishCallback, flag, syncAction)
            }

            CoverExtractor2.extractCover(builder.config)
            return
        }

        compileStickerThenRun(publishFlagDraft, publishFlagCompile, directPublishCallback, flag, syncAction)
    }

    /**
     * Two outcomes are possible: a non-empty collectionId opens the paid-collection route, and any
     * other value creates a publish action.
     */
    fun routeToPublish(intent: Intent, flag: Boolean, flag2: Boolean) {
        // onMethodExit is called only when onMethodEnter returned true, on both return paths.
        val methodEnterTracked = MethodIDManager.onMethodEnter(71960)
        if (StringUtils4.isNotEmpty(this.editModel.creativeModel.paidContentModel.collectionId)) {
            // entry_point falls back to "feed" when the model's entryPoint is null or empty.
            SmartRouter.buildRoute(this.mActivity, "aweme://paidcontent/series/post").withParam("edit_model", this.editModel as? Parcelable).withParam("creative_model", this.editModel.creativeModel).withParam("is_from_publish", false).withParam("collection_id", this.editModel.creativeModel.paidContentModel.collectionId).withParam("collection_cover_url", this.editModel.creativeModel.paidContentModel.collectionCoverUrl).withParam("collection_name", this.editModel.creativeModel.paidContentModel.collectionName).withParam("entry_point", if ((this.editModel.creativeModel.paidContentModel.entryPoint ?: "").isNotEmpty()) this.editModel.creativeModel.paidContentModel.entryPoint else "feed").withParam("enter_from", this.editModel.enterFrom).open()
            if (methodEnterTracked) {
                MethodIDManager.onMethodExit()
                return
            }
            return
        }

        // The direct-publish flag is true when ImageFlagChecker says so. Otherwise it comes from
        // the model's isDirectToPublishByNewExp.
        EditInstanceFactory.create(PublishAction.Params(this.requireActivity(), intent, flag, flag2, if (ImageFlagChecker.isDirectPublish(this.editModel)) true else this.editModel.isDirectToPublishByNewExp))
        if (methodEnterTracked) {
            MethodIDManager.onMethodExit()
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup, savedInstanceState: Bundle?): ViewGroup? {
        AnalyticsLogger.StepScope.step("av_video_edit", "begin EditRootScene:onCreateView")
        val jSystem = SystemClock.elapsedRealtime()

        // The layout comes from the preload service rather than from the inflater directly. The
        // cast throws if the result is not a ViewGroup.
        val loadLayoutFiles = ServiceManager.get().getService(ILayoutPreloadServiceForEditPage::class.java).loadLayoutFiles("scene_edit_root", this.getSceneContext(), layoutInflater, R.layout.evg, viewGroup, false) as ViewGroup

        // The top offset is 0 when the toggle is off.
        val dimen = if (TopInsetToggle.isEnabled()) DimenUtils.toDensity(DimensionUtils.toDp(2)) else 0
        this.commandDispatcher = CommandDispatcherFactory.create(viewGroup.context, loadLayoutFiles.findViewById(R.id.h3a), dimen)
        // Runs after the dispatcher has been created from the loaded view.
        CommandBootstrap.init()

        if (AiTheaterToggle.isEnabled()) {
            // The stub is inflated only when the toggle is on. requireNotNull throws if the layout
            // has no view with that id.
            ViewStubInflater(requireNotNull(loadLayoutFiles.findViewById<View>(R.id.h4b)) as ViewStub)
                .inflate(AwS526S0100000_23_I1(this, 423), AwS523S0100000_20_I1(this, 330), AwS526S0100000_23_I1(this, 424))
        }

        this.rootView = loadLayoutFiles.findViewById(R.id.h69)
        this.argsHolder = loadLayoutFiles.findViewById<View>(R.id.h4v) as DrawableHolder

        this.loadDuration = SystemClock.elapsedRealtime() - jSystem

        AnalyticsLogger.StepScope.step("av_video_edit", "end EditRootScene:onCreateView")

        val accountService = ServiceLocator.get().getAccountService()
        // The subscription is made only for a logged-in, unrestricted account whose trending-topic
        // service has a primary or a secondary topic.
        if (!accountService.isAccountRestricted() && accountService.isLogin) {
            if ((this.getTrendingTopicService().hasPrimary() || this.getTrendingTopicService().hasSecondary())) {
                // Topics are fetched on the computation scheduler and delivered on
                // SchedulerProvider's scheduler. Errors go to ErrorHandlers.ERROR.
                val subscribeTrendingTopicService = this.getTrendingTopicService().getTrendingTopics().subscribeOn(ComputationScheduler.get()).observeOn(SchedulerProvider.get()).subscribe(CallbackDispatcher6(this, 9), ErrorHandlers.ERROR)
                // Adding the subscription to disposables ties its release to that bag.
                this.disposables.add(subscribeTrendingTopicService)
                return loadLayoutFiles
            }
        }

        // The same inflated view is returned whether or not the subscription was made.
        return loadLayoutFiles
    }

}
