/*
 * Builds the publish page for a short video or image post once its layout is inflated, all inside
 * bindViews. Views are looked up first, and their visibility is set from how the page was entered
 * (from a draft, direct, quick or album publish). Next come click listeners and touch-area
 * expanders, then the feature components from the container, then the draft saver
 * (captionStateManager), the PublishPanelHelper (editPageContext) and the ExifWriter, which depend
 * on each other in that order. The caption, hashtags, challenges and mentions are then filled in,
 * any saved Bundle state is restored, and the save/download option is configured. Last, a
 * CreationEvent with ENTER_PUBLISH is posted.
 */
package com.ss.android.ugc.aweme.shortvideo.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import animation.AnimationHelper
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.aikit.api.camera.ability.PublishService
import com.ss.android.ugc.aweme.app.SharePrefCache
import com.ss.android.ugc.aweme.creative.model.AnchorTransData
import com.ss.android.ugc.aweme.creative.model.HashtagsModel
import com.ss.android.ugc.aweme.creative.model.common.InputBlock
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.effect.EffectCreationBanStatusViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.port.`in`.IAVMixFeedService
import com.ss.android.ugc.aweme.port.internal.IInternalDraftSizeCalculator
import com.ss.android.ugc.aweme.port.internal.IPublishGuideDraftService
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.services.external.IComplianceService
import com.ss.android.ugc.aweme.services.publish.ExtensionDataRepo
import com.ss.android.ugc.aweme.setting.ExpandRegionBean
import com.ss.android.ugc.aweme.share.ShareExtService
import com.ss.android.ugc.aweme.shortvideo.AVChallenge
import com.ss.android.ugc.aweme.shortvideo.BaseShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ExifWriter
import com.ss.android.ugc.aweme.shortvideo.PermissionPageHolder
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.aweme.shortvideo.PublishPanelHelper
import com.ss.android.ugc.aweme.shortvideo.PublishViewBinder
import com.ss.android.ugc.aweme.shortvideo.component.PublishEditUtils
import com.ss.android.ugc.aweme.shortvideo.component.option.more.MoreOptionView
import com.ss.android.ugc.aweme.shortvideo.component.submiteffect.SubmitEffectView
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.image.ExpandTextViewModel
import com.ss.android.ugc.aweme.shortvideo.image.ImageCarouselHolder
import com.ss.android.ugc.aweme.shortvideo.model.PublishPageResourceLoadedEvent
import com.ss.android.ugc.aweme.shortvideo.transition.VideoCoverBitmapHolder
import com.ss.android.ugc.aweme.shortvideo.ui.savelocal.SaveLocalHelper
import com.ss.android.ugc.aweme.topic.TopicCommonService
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import com.ss.android.ugc.aweme.utils.TouchAreaExpander
import creation.CreationEventBus
import download.AllowDownloadConfig
import draftsave.DraftSaverFactory
import experiment.CompactButtonConfig
import inflater.CreativeInflater
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger
import java.util.stream.Collectors
import monitor.PublishPageMonitor
import online.lihon.tiktok.R
import publishrule.PublishModeUtils
import publishsession.PublishSessionHolder
import quickpublish.QuickPublishChecker
import region.PostButtonRegion
import region.PrimaryButtonRegion
import region.RegionRectFactory
import savemode.SaveModeExperiment
import saver.StateSaverBuilder
import saverconfig.SaveModeConfig
import saverstrategy.SaveModeStrategy
import scroll.PublishScrollController
import app.listeners.AxS651S0100000_15_I1
import X.ActivityResultListener3
import X.AigcOptionComponentApi
import X.AnchorTransMapper
import X.AppServices
import X.AttrResolver
import X.BitmapConsumer
import X.ButtonBinder
import X.ButtonView
import X.CachedFlagReader
import X.CaptionConverter
import X.ComplianceHandler
import X.ComponentRequirementApi
import X.ContainerUnwrapper
import X.ContentSourceUtils
import X.CoverClickListener
import X.CreationEvent
import X.CreationStage
import X.CursorScrollView
import X.DefaultOptionListener
import X.DiContainer
import X.DirectPublishChecker
import X.DownloadRestrictChecker
import X.DraftGuideSwitch
import X.DraftSizeCallback
import X.DuetOptionListener
import X.EditSceneCallback
import X.EditStateListener
import X.EditTextHelper
import X.EncodedText
import X.EventParams4
import X.ExperimentConfig
import X.FeatureFlag
import X.FlagProvider
import X.HashtagFilter
import X.ImageTargetView
import X.InputBlockFiller
import X.KeyboardVisibilityListener
import X.LoginGatedComponentApi
import X.MentionUserParser
import X.MusicRestrictListener
import X.OptionClickInterceptor
import X.OptionComponentApi
import X.OptionComponentSwitch
import X.OverlayTouchHandler
import X.PerfMonitor
import X.PermissionCallback
import X.PermissionComponentApi
import X.PostClickListener
import X.PublishContainerSetup
import X.PublishHostListener
import X.PublishServiceProvider
import X.PublishStateRestorer
import X.RegionUtil
import X.SaveLocalListener
import X.SaveModeProvider
import X.SaveModeProviderImpl
import X.SaveOptionItem
import X.SceneCallback
import X.SceneListener
import X.ScenePermissionListener
import X.ScheduleComponentApi
import X.ScreenUtils2
import X.ScrollHelper
import X.SettingsManager2
import X.SilentShareComponentApi
import X.SkylightViewModelOwner
import X.StitchChecker
import X.StoragePermissionChecker
import X.StringResolver2
import X.SubmitSwitch
import X.TextEntryWatcher
import X.ViewBorder
import X.ViewClickHandler
import X.ViewModelProvider2
import X.ViewModelProviderHelper3
import X.ViewUtils
import Y.ACListenerS163S0100000_36_I1
import Y.ACListenerS69S0110000_15_I1
import Y.AObjectS303S0100000_15_I1
import Y.AObjectS81S0100000_15_I1
import Y.AObserverS178S0200000_15_I1
import Y.AObserverS203S0100000_15_I1
import Y.AObserverS26S0102000_15_I1
import Y.ARunnableS111S0100000_15_I1

/**
 * The class implements many callback interfaces so it can pass itself as `this` to its helpers:
 * PermissionCallback, PublishPanelHelper, ExifWriter, KeyBoardMonitor and the listener objects all
 * take it. Most view fields are nullable and are filled in by bindViews. editModel and
 * bottomPanelViewModel are lateinit but are only read here, never assigned, so they must be set
 * before bindViews runs.
 */
@FeatureFlag(featureKey = "tiktok_creation_publish")
open class VideoPublishContainerScene : TikTokPublishGroupScene(), SceneCallback, ScenePermissionListener, IComplianceService, SceneListener, BitmapConsumer, SkylightViewModelOwner, PublishHostListener, EditStateListener, ActivityResultListener3, EditSceneCallback {
    /**
     * Assigned from the feature container after PublishContainerSetup.setup(this) has run. All the
     * component fields below are resolved from it, so it must not be read earlier in bindViews.
     */
    lateinit var componentRegistry: DiContainer
    /**
     * The component fields stay null when the registry has no such component. aigcOptionComponent
     * and optionComponent also stay null when experimentConfig.shouldSkip returns true for their
     * flag.
     */
    var loginGatedComponent: LoginGatedComponentApi? = null
    var aigcOptionComponent: AigcOptionComponentApi? = null
    var permissionComponent: PermissionComponentApi? = null
    var moreOptionView: MoreOptionView? = null
    var submitEffectView: SubmitEffectView? = null
    var silentShareComponent: SilentShareComponentApi? = null
    var secondaryFeature: ComponentRequirementApi? = null
    var scheduleComponent: ScheduleComponentApi? = null
    var optionComponent: OptionComponentApi? = null
    /**
     * Built after captionStateManager and before publishFlowHelper, because the ExifWriter
     * constructor takes it as an argument.
     */
    lateinit var editPageContext: PublishPanelHelper
    lateinit var publishViewBinder: PublishViewBinder
    /**
     * Created with the save-mode provider, the state saver and imageAlbumController. bindViews
     * later reads caption text and saved challenges from it.
     */
    lateinit var captionStateManager: DraftSaverFactory
    lateinit var publishFlowHelper: ExifWriter
    var bottomContainer: ViewGroup? = null
    var coverImageView: ImageTargetView? = null
    var postButton: ButtonView? = null
    var draftButton: ButtonView? = null
    var changeAvatarHiddenView: View? = null
    var captionHintView: TuxTextView? = null
    var descriptionInput: CursorScrollView? = null  // 标题编辑框
    var hashtagEntry: TuxTextView? = null
    var atUserEntry: TuxTextView? = null
    /**
     * Created once in bindViews before any of its uses. The later `!!` dereferences of its
     * optionItem rely on that, and the option item is always cast to SaveOptionItem.
     */
    var permissionPageHolder: PermissionPageHolder? = null
    lateinit var downloadItemHolder: AllowDownloadConfig
    var containerView: ViewGroup? = null
    var keyboardLayout: RelativeLayout? = null
    var layoutListener: ScrollHelper? = null
    /**
     * Read from the very first lines of bindViews, so it must be initialised before the method is
     * called.
     */
    lateinit var editModel: VideoPublishEditModel   // 编辑相关数据
    var coverBitmapHolder: VideoCoverBitmapHolder? = null
    var coverBitmap: Bitmap? = null
    var pageController: EventParams4? = null
    var animationHelper: AnimationHelper? = null
    /**
     * Must exist before captionStateManager and editPageContext are wired, since both receive it
     * as a listener or callback.
     */
    lateinit var imageAlbumController: ImageCarouselHolder
    var bottomButtonsView: View? = null
    var headerOverlayView: View? = null
    var videoHeaderLayout: View? = null
    var titleContainerView: View? = null
    /**
     * Never assigned in bindViews but observed there, so the host must set it first or the
     * lateinit read throws.
     */
    lateinit var bottomPanelViewModel: PublishBottomPanelViewModel
    var resourceLoadedEvent: PublishPageResourceLoadedEvent? = null
    var coverLayoutParams: FrameLayout.LayoutParams? = null
    var scheduledTask: ScheduledFuture<*>? = null
    var saveDraftText: TextView? = null
    var promptView: TextView? = null
    var headerText: TextView? = null
    var secondaryActionView: ButtonView? = null
    var subtitleText: TuxTextView? = null
    var tipText: TextView? = null
    var nextButton: ButtonView? = null
    var backIcon: TuxIconView? = null
    var optionsView: View? = null
    var hashtagCountText: TextView? = null
    var clearIcon: TuxIconView? = null
    var counterLabel: TextView? = null
    lateinit var expandTextModel: ExpandTextViewModel
    var emptyStateText: TuxTextView? = null
    var footerText: TuxTextView? = null
    var promptStub: ViewStub? = null
    var placeholderView: View? = null
    val experimentConfig = ExperimentConfig()
    /**
     * Read once when the object is constructed, with default true, so a settings change takes
     * effect only for a new instance.
     */
    val secondFrameMonitorEnabled: Boolean =
        SettingsManager2.getInstance().getBoolean(31744, "studio_publish_ff_second_frame_monitor", true, false)
    var effectBanStatusViewModel: EffectCreationBanStatusViewModel? = null
    val counter: AtomicInteger
    val complianceHandler: ComplianceHandler
    /**
     * Set to true only when the page opens from a draft whose spark channel was selected but which
     * has no spark anchor. In every other case it is reset to false on each bind.
     */
    var isDraftSparkPending = false
    var extensionDataRepo: ExtensionDataRepo? = null
    val delayedRunnable: ARunnableS111S0100000_15_I1
    val scheduledExecutor: ScheduledExecutorService
    /**
     * Added to the draft size calculator at the end of bindViews, and only when DraftGuideSwitch
     * is on and both the guide service and its calculator exist.
     */
    val draftSizeListener: DraftSizeCallback

    /**
     * Runs the whole page setup in one pass, and the order of steps is significant. Visibility
     * decisions are made before observers capture them. Components are resolved before their
     * helpers are used. captionStateManager and editPageContext are built before the caption is
     * filled. Challenges and hashtags are added before setReady(true). `bundle` is non-null only
     * when restoring saved state.
     */
    fun bindViews(view: View, bundle: Bundle?) {
        // Every lookup is cast to a nullable type, but secondaryActionView and promptView are
        // later dereferenced with `!!`, so the layout must contain them.
        this.saveDraftText = findViewById(R.id.bs3) as TextView?
        this.promptView = findViewById(R.id.diq) as TextView?
        this.headerText = findViewById(R.id.tga) as TextView?
        this.secondaryActionView = findViewById(R.id.tfg) as ButtonView?
        val context = getContext()
        this.subtitleText = findViewById(R.id.gh_) as TuxTextView?
        secondaryActionView!!.setMinWidth(ScreenUtils2.dp2px(84.0f, context).toInt())

        // 紧凑样式：去掉图标，缩小最小宽度和右边距
        if (CompactButtonConfig.isEnabled()) {
            // Compact style removes the start icon and narrows the button.
            secondaryActionView!!.setButtonStartIcon(null)
            secondaryActionView!!.setMinWidth(ScreenUtils2.dp2px(56.0f, context).toInt())
            val button: View = secondaryActionView!!
            // rightMargin replaces the existing right margin unless the conversion yields -1, in
            // which case the old value is kept. Left, top and bottom margins are always copied
            // unchanged.
            val rightMargin = ScreenUtils2.dp2px(12.0f, context).toInt()
            val layoutParams = button.layoutParams
            // Only MarginLayoutParams carry margins; any other layout params type leaves the
            // button as it was.
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.setMargins(
                    layoutParams.leftMargin, layoutParams.topMargin,
                    if (rightMargin == -1) layoutParams.rightMargin else rightMargin,
                    layoutParams.bottomMargin
                )
                // Re-applies the changed params so the new margin takes effect.
                ViewUtils.applyLayoutParams(button, layoutParams)
            }
        }

        this.tipText = findViewById(R.id.fz2) as TextView?
        this.nextButton = findViewById(R.id.xn3) as ButtonView?
        this.backIcon = findViewById(R.id.e_e) as TuxIconView?
        this.optionsView = findViewById(R.id.z8t)
        this.hashtagCountText = findViewById(R.id.h4g) as TextView?
        this.clearIcon = findViewById(R.id.h4h) as TuxIconView?
        this.counterLabel = findViewById(R.id.st8) as TextView?
        findViewById(R.id.ssf)
        // Computed once and reused by the hashtag-count text, the draft/prompt visibility branch
        // below and nothing else.
        val directPublish = DirectPublishChecker.isDirectPublish(editModel)
        if (context != null && this.hashtagCountText != null) {

            // The plural media-count text is used unless the post is quick-publish, or it is a
            // direct or album publish while SubmitSwitch is on. For example, a direct publish with
            // SubmitSwitch off still gets the media-count text, while any quick publish gets the
            // fixed string.
            if ((!directPublish && !DirectPublishChecker.isDirectPublishFromAlbum(editModel) || !SubmitSwitch.isEnabled())
                && !QuickPublishChecker.isQuickPublish(editModel)
            ) {
                val mediaCount: Int = ContentSourceUtils.getMediaCount(editModel)
                // getQuantityText picks the plural form for mediaCount, so one item and three
                // items can read differently.
                this.hashtagCountText!!.setText(context.resources.getQuantityText(2131755075, mediaCount))
            } else {
                this.hashtagCountText!!.setText(2131833979)
            }
        }

        // headerText is dereferenced with `!!`, so it must exist whenever canShowPublishOption
        // returns true.
        if (canShowPublishOption()) {
            this.headerText!!.setText(2131830006)
        }

        // fromDraft is captured now and handed to both draft-related click listeners, so later
        // changes to the draft state do not affect them.
        val fromDraft = isFromDraft()
        val arguments: BaseBundle? = mArguments
        arguments?.getInt("publish_page_edit_btn_save_editing", 0)

        // For the new direct-publish experiment, album, direct or quick publishes hide
        // saveDraftText and show backIcon, while other entries show promptView. Otherwise, a draft
        // or direct entry gets new saveDraftText text and shows promptView. A page reopened from a
        // draft, but not through restore-recover, only shows promptView.
        if (fromDraft || directPublish || editModel.isDirectToPublishByNewExp()) {

            if (editModel.isDirectToPublishByNewExp()) {

                if (DirectPublishChecker.isDirectPublishFromAlbum(editModel) || directPublish || QuickPublishChecker.isQuickPublish(editModel)) {
                    // 8 is the Android View.GONE value and 0 is View.VISIBLE, as used by these
                    // visibility helpers.
                    ViewUtils.showOrHide(8, saveDraftText)

                    ViewUtils.changeVisibility(backIcon, 0)
                } else {
                    if (!QuickPublishChecker.isQuickPublish(editModel)) {
                        ViewUtils.showOrHide(0, promptView)
                    }
                }
            } else {
                saveDraftText!!.setText(2131827535)
                ViewUtils.showOrHide(0, promptView)
            }
        } else if (editModel.mIsFromDraft && !editModel.isFromRestoreRecover) {
            ViewUtils.showOrHide(0, promptView)
        }

        // These two hide checks run after the branch above, so they override any earlier decision
        // to show promptView.
        if (editModel.creativeModel.postPageModel.isEnterFromEPDirectly) {
            ViewUtils.showOrHide(8, promptView)
        }

        if (ContentSourceUtils.isDraftEntryHidden(editModel)) {
            ViewUtils.showOrHide(8, promptView)
        }

        ViewUtils.setClickListener(promptView, ACListenerS69S0110000_15_I1(this, fromDraft, 1))

        ViewUtils.setClickListener(saveDraftText, CoverClickListener(this, fromDraft))

        // saveDraftText, postButton and draftButton are all bound to the same complianceHandler
        // instance.
        ButtonBinder.bind(saveDraftText, complianceHandler)
        if (subtitleText != null) {
            ViewUtils.setTextClickListener(subtitleText, ViewClickHandler(this, 4))
        }

        ViewUtils.setButtonClickListener(secondaryActionView, AxS651S0100000_15_I1(this, 13, 42, 42))

        // Rect holds left, top, right and bottom. Here the touch area grows by 6 dp on top, right
        // and bottom and not at all on the left, inside the parent found by r7v.
        if (CachedFlagReader.isEnabled()) {
            val padding = ScreenUtils2.dp2px(6.0f, getContext()).toInt()
            TouchAreaExpander.expand(
                Rect(
                    0,
                    padding,
                    padding,
                    padding
                ), secondaryActionView, findViewById(R.id.r7v) as ViewGroup?
            )
        }
        // This expansion is independent of the flag above, so when both are on the button is
        // expanded twice, the second time by a rect built from the region config.
        val regionConfig = PrimaryButtonRegion.regionConfig
        if ((regionConfig.value as ExpandRegionBean).isEnable) {
            val group = findViewById(R.id.zg_) as ViewGroup?
            TouchAreaExpander.expand(
                RegionRectFactory.createRect(getContext(), regionConfig.value as ExpandRegionBean),
                secondaryActionView,
                group
            )
        }

        ViewUtils.setButtonClickListener(nextButton, AxS651S0100000_15_I1(this, 14, 42, 42))

        ViewUtils.setClickListener(tipText, ACListenerS163S0100000_36_I1(this, 84))

        // The optional views get listeners only when the layout provided them; a missing view is
        // skipped silently.
        backIcon?.let { iTuxIconView ->
            ViewUtils.setIconClickListener(
                iTuxIconView, AxS651S0100000_15_I1(
                    this, 9, 42, 42
                )
            )
        }
        hashtagCountText?.let { iTextView ->
            ViewUtils.setClickListener(
                iTextView, AxS651S0100000_15_I1(
                    this, 10, 42, 42
                )
            )
        }

        clearIcon?.let { iTuxIconView ->
            ViewUtils.setIconClickListener(
                iTuxIconView, AxS651S0100000_15_I1(
                    this, 11, 42, 42
                )
            )
        }

        // 当 promptView 为空或隐藏时才显示 counterLabel
        if (ContentSourceUtils.isImagePost(editModel) && counterLabel != null) {
            // promptView's visibility has already been decided above, which is why this check must
            // come after the prompt logic. counterLabel appears only for image posts when
            // promptView is absent or GONE.
            val promptViewInFlowRate = promptView
            if (promptViewInFlowRate == null || promptViewInFlowRate.visibility == View.GONE) {
                ViewUtils.showOrHide(View.VISIBLE, counterLabel)

                // 设置点击事件
                ViewUtils.setClickListener(
                    counterLabel, AxS651S0100000_15_I1(
                        this, 12, 42, 42
                    )
                )
            }
        }

        // The tgp view is hidden for image posts only; video posts leave it as laid out.
        if (ContentSourceUtils.isImagePost(editModel)) {
            ViewUtils.toggleVisibility(8, findViewById(R.id.tgp))
        }

        this.expandTextModel = ViewModelProvider2.of(this).get(
            ExpandTextViewModel::class.java
        )

        // Each observer is tied to this scene's lifecycle, so it stops receiving events once the
        // scene is no longer active.
        this.expandTextModel.expandedState.observe(
            this,
            AObserverS203S0100000_15_I1(
                this,
                25
            )
        )
        this.expandTextModel.showMoreEvent.observe(
            this,
            AObserverS203S0100000_15_I1(
                this,
                26
            )
        )

        // The visibilities of promptView and optionsView are snapshotted here, with a missing
        // optionsView counted as GONE (8). The expand start and end observers receive these
        // bind-time values, not values read later.
        val visibility = this.promptView!!.visibility
        val h1: View? = this.optionsView
        val visibility1 = h1?.visibility ?: 8

        this.expandTextModel.contentEvent.observe(
            this,
            AObserverS203S0100000_15_I1(
                this,
                27
            )
        )
        this.expandTextModel.expandStartEvent.observe(
            this,
            AObserverS26S0102000_15_I1(
                this,
                visibility,
                visibility1,
                0
            )
        )
        this.expandTextModel.expandEndEvent.observe(
            this,
            AObserverS26S0102000_15_I1(
                this,
                visibility,
                visibility1,
                1
            )
        )
        // The controller's scroll listener is attached to its scroll view only if it has one. A
        // TextEntryWatcher is always added to its listener list.
        val scrollController = PublishScrollController(view)
        scrollController.scrollListener?.let((scrollController.scrollView.value as View)::setOnScrollChangeListener)
        scrollController.scrollListeners.add(TextEntryWatcher())

        this.headerOverlayView = view.findViewById<View>(R.id.ljj)
        ViewUtils.attachDelegate(OverlayTouchHandler(), headerOverlayView)

        this.videoHeaderLayout = view.findViewById(R.id.video_header_layout)
        this.titleContainerView = view.findViewById(R.id.zg_)
        this.emptyStateText = view.findViewById(R.id.f57)
        this.footerText = view.findViewById(R.id.be2)
        this.promptStub = view.findViewById(R.id.tg1)

        // Clears any publish session left in the shared holder before this page sets up its own
        // state.
        PublishSessionHolder.current = null
        ViewUtils.toggleVisibility(8, this.headerOverlayView)

        // The repository is fetched once and reused if bindViews runs again on the same scene.
        if (extensionDataRepo == null) {
            extensionDataRepo = ViewModelProviderHelper3.of(this)
                .get(ExtensionDataRepo::class.java)
        }

        val defaultPostContentModel = editModel.creativeModel.initialModel.defaultPostContentModel

        // Default anchors are mapped one by one to AnchorTransData. With no default post content
        // model no anchor list is set, but the product recommend model below is always set.
        if (defaultPostContentModel != null) {
            val anchorList: List<AnchorTransData> =
                defaultPostContentModel.defaultAnchors.map { AnchorTransMapper.toAnchorTransData(it) }
            extensionDataRepo!!.setDefaultAnchorList(anchorList)
        }

        extensionDataRepo!!.setProductRecommendModel(editModel.creativeModel.productRecommendModel)

        // The carousel holder receives the tfp view both in its constructor and through attachView
        // right after.
        this.imageAlbumController = ImageCarouselHolder(
            editModel, this, view.findViewById(R.id.tfp),
            ImageAlbumCallback(), null, null, false, AObjectS81S0100000_15_I1(
                this,
                355
            )
        )

        this.imageAlbumController.attachView(view.findViewById(R.id.tfp))
        this.imageAlbumController.setHeaderContainer(this.videoHeaderLayout as? ViewGroup)
        val findViewById = view.findViewById<TuxTextView?>(R.id.ff2)
        if (findViewById != null) {
            ViewUtils.updateVisibility(findViewById, 0)
        }

        val find = findViewById(R.id.gix) as ViewStub?
        if (find != null) {
            System.currentTimeMillis()
            // The custom inflater must be set before inflateStub, or the stub would inflate with
            // its default inflater.
            find.layoutInflater = CreativeInflater(getContext())
            ViewUtils.inflateStub(find)
            ViewUtils.applyStubVisibility(find, 0)
        }

        this.bottomButtonsView = view.findViewById<View>(R.id.giw)

        if (canShowPublishOption()) {
            initAddYoursView()
        }

        // The cast requires the parent layout to supply MarginLayoutParams, and it throws
        // otherwise. Start and end margins are both set to 12 dp.
        val layoutParams = bottomButtonsView!!.layoutParams as ViewGroup.MarginLayoutParams

        layoutParams.marginStart = ScreenUtils2.dp2px(12.0f, getContext()).toInt()

        layoutParams.marginEnd = ScreenUtils2.dp2px(12.0f, getContext()).toInt()

        view.findViewById<View>(R.id.n3z)

        this.containerView = view.findViewById(R.id.jzt)

        // 设置编辑框
        this.descriptionInput = view.findViewById(R.id.h7u)
        this.coverImageView = view.findViewById(R.id.kz7)

        this.bottomContainer = view.findViewById(R.id.h2o)
        // The mix button is shown only when the service asks for the add/remove button and does
        // not require creating a first mix. If both are true, the flag is false.
        editModel.creativeModel.transientPostPageModel.needShowMixButton =
            ServiceManager.get().getService(
                IAVMixFeedService::class.java
            ).needShowAddOrRemoveButton() && !ServiceManager.get().getService(
                IAVMixFeedService::class.java
            ).needCreateFirstMix()

        // Compares output dimensions, so 720×1280 gives true while 1280×720 or a square 1080×1080
        // gives false. PermissionPageHolder receives this value.
        val isVert = editModel.outVideoWidth < editModel.outVideoHeight

        val shareExtService = ServiceManager.get().getService(ShareExtService::class.java)
        ContentSourceUtils.isImagePost(editModel)
        shareExtService.prepareShareConfig()
        // For example, a draft with the spark channel selected and an anchor already attached
        // leaves this false.
        var sparkPending = false
        if (editModel.mIsFromDraft) {
            val sparkPublishModel = editModel.creativeModel.sparkPublishModel
            if (sparkPublishModel.sparkChannelSelected && !sparkPublishModel.hasSparkAnchor) {
                sparkPending = true
            }
        }
        isDraftSparkPending = sparkPending

        val action = PermissionCallback(this)
        val fragment: Fragment = getSceneFragment()
        // The scene fragment must be a TikTokPublishGroupSceneFragment, or the cast throws.
        permissionPageHolder = PermissionPageHolder(fragment as TikTokPublishGroupSceneFragment, view, isVert, action)
        downloadItemHolder = AllowDownloadConfig()
        setupPublishPanel()
        setupPermissionFlow()
        checkAnsaPrompt(view)
        // Runs before the registry is read below, and the component lookups depend on whatever it
        // registers.
        PublishContainerSetup.setup(this)

        this.componentRegistry = (ContainerUnwrapper.getContainer(this) as FeatureAlsLogicContainer).LLJL
        this.permissionComponent = this.componentRegistry.getComponent(PermissionComponentApi::class.java, null)
        this.loginGatedComponent = this.componentRegistry.findComponent(null, LoginGatedComponentApi::class.java)

        // The AIGC option component is looked up only when shouldSkip returns false for the
        // settings flag, which defaults to true.
        if (!experimentConfig.shouldSkip(
                SettingsManager2.getInstance().getBoolean(31744, "studio_publish_ff_more_items", true, false)
            )
        ) {
            this.aigcOptionComponent = this.componentRegistry.findComponent(null, AigcOptionComponentApi::class.java)
        }

        this.moreOptionView = this.componentRegistry.findComponent(null, MoreOptionView::class.java)

        this.submitEffectView = this.componentRegistry.findComponent(null, SubmitEffectView::class.java)
        this.silentShareComponent = this.componentRegistry.findComponent(null, SilentShareComponentApi::class.java)
        this.secondaryFeature = this.componentRegistry.findComponent(null, ComponentRequirementApi::class.java)

        if (!experimentConfig.shouldSkip(OptionComponentSwitch.isEnabled())) {
            this.optionComponent =
                this.componentRegistry.getComponent(OptionComponentApi::class.java, null)
        }
        this.scheduleComponent = this.componentRegistry.findComponent(null, ScheduleComponentApi::class.java)

        setupLayoutExtras(view)

        // Android 9+ 关闭行间距优化
        if (Build.VERSION.SDK_INT >= 28) {
            descriptionInput!!.setFallbackLineSpacing(false)
        }

        // 设置 hint 文字颜色
        if (getContext() != null) {
            // The hint color is applied only when the theme attribute resolves; otherwise the
            // layout's own hint color stays.
            val hintTextColor: Int? = AttrResolver.resolveColorOrNull(R.attr.a2i, getContext())
            if (hintTextColor != null) {
                descriptionInput!!.setHintTextColor(hintTextColor)
            }
        }

        // 初始化 SaveModeProvider
        val saveModeConfig = SaveModeConfig(true, FlagProvider.isEnabled())
        val editStateSaver = StateSaverBuilder(
            AObjectS81S0100000_15_I1(this, 359),
            SaveModeStrategy(saveModeConfig)
        ).build()

        // Image posts take the save mode stored in the transient post page model, while videos use
        // a plain SaveModeProvider.
        val saveModeProvider: SaveModeProvider = if (ContentSourceUtils.isImagePost(editModel)) {
            SaveModeProviderImpl(editModel.creativeModel.transientPostPageModel.imageSaveMode)
        } else {
            SaveModeProvider()
        }

        // 初始化草稿保存器
        captionStateManager = DraftSaverFactory(
            requireFragmentActivity(), editModel,
            saveModeProvider, editStateSaver, imageAlbumController
        )

        descriptionInput!!.setHint(getHintText())

        view.findViewById<View>(R.id.ahb)

        // 初始化 PublishPanelHelper
        editPageContext = PublishPanelHelper(
            this,
            descriptionInput,
            hashtagEntry,
            atUserEntry,
            captionHintView,
            0,
            editModel,
            this
        )

        // The same carousel holder serves as both the album listener and the album callback of the
        // panel helper.
        this.editPageContext.imageAlbumListener = this.imageAlbumController
        this.editPageContext.imageAlbumCallback = this.imageAlbumController
        this.imageAlbumController.onLoadListener = AObjectS303S0100000_15_I1(this, 8)
        this.editPageContext.hashtagLimitConfig = PublishEditUtils.getHashtagLimitConfig()

        val findViewById2 = view.findViewById<View?>(R.id.tg_)
        // The 2 dp top padding is applied only to image posts, and only when the tg_ view exists.
        if (findViewById2 != null && ContentSourceUtils.isImagePost(editModel)) {
            findViewById2.setPaddingRelative(
                0, ScreenUtils2.dp2px(2.0f, getContext())
                    .toInt(), 0, 0
            )
        }

        // 设置键盘监听器
        val layout = view.findViewById<RelativeLayout>(R.id.tff)
        keyboardLayout = layout
        // The layout is dereferenced immediately, so the tff view must be present. ScrollHelper
        // then reacts to every global layout pass of it.
        ViewUtils.addGlobalLayoutListener(
            layout.viewTreeObserver, ScrollHelper(
                this,
                view,
                layout
            )
        )

        // The topic switch map is read once and captured by the keyboard listener, so later
        // changes to it are not seen here.
        val uSccTopicSwitch = TopicCommonService.getInstance().getTopicSwitchMap()

        KeyBoardMonitor(this).observe(
            descriptionInput, KeyboardVisibilityListener(
                this,
                view, uSccTopicSwitch
            )
        )

        // 初始化 publishFlowHelper
        publishFlowHelper = ExifWriter(
            editModel.creationId,
            editPageContext,
            view,
            this,
            editModel
        )
        // The scene callback is set after construction, so the helper has no callback during its
        // constructor.
        publishFlowHelper.sceneCallback = createSceneCallback()

        this.bottomPanelViewModel.panelState.observe(
            this,
            AObserverS203S0100000_15_I1(
                this,
                24
            )
        )

        // Tells the panel helper whether the post is an image post, after all of its listeners are
        // wired.
        editPageContext.setImageMode(ContentSourceUtils.isImagePost(editModel))

        // 设置封面图
        coverImageView!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
        // Corners are rounded by 10 dp converted to integer pixels, on top of the center-crop
        // scaling.
        ViewBorder.setCornerRadius(this.coverImageView, ScreenUtils2.intDp2px(10, getContext()))

        startPublish()

        ViewUtils.setImageClickListener(coverImageView, ViewClickHandler(this, 2))

        bindDeferredViews(view)

        refreshEditState()

        // Both buttons are looked up inside bottomButtonsView. styleButton runs once now and again
        // after the backgrounds are replaced below.
        postButton = bottomButtonsView!!.findViewById(R.id.tfm)
        draftButton = bottomButtonsView!!.findViewById(R.id.ghd)
        styleButton(postButton)
        styleButton(draftButton)
        val draftIcon: Int = R.raw.icon_draft
        val postIcon: Int = R.raw.icon_post
        draftButton!!.setButtonStartIcon(draftIcon)
        postButton!!.setButtonStartIcon(postIcon)
        val schedule = scheduleComponent
        if (schedule != null) {
            // The observer receives postIcon, so it can refer to the post icon resource when the
            // schedule state changes.
            schedule.scheduleState().observe(this, AObserverS178S0200000_15_I1(this, postIcon, 3))
        }
        ViewUtils.setButtonClickListener(postButton, PostClickListener(this, 0))
        if (CachedFlagReader.isEnabled()) {
            // Same left-free expansion as the secondary button, but by 12 dp, inside the cig
            // parent.
            val padding = ScreenUtils2.dp2px(12.0f, getContext()).toInt()
            val group = findViewById(R.id.cig) as ViewGroup?
            TouchAreaExpander.expand(Rect(0, padding, padding, padding), postButton, group)
        }
        if (PostButtonRegion.isEnabled()) {
            val group = findViewById(R.id.cig) as ViewGroup?
            val rect = RegionRectFactory.createRect(getContext(), PostButtonRegion.regionConfig.value as ExpandRegionBean)
            TouchAreaExpander.expand(rect, postButton, group)
        }
        ButtonBinder.bind(postButton, complianceHandler)

        // 从更换头像进入且不是草稿时隐藏草稿按钮
        val creativeModel = editModel.creativeModel
        // Only an avatar-change entry that is not a draft hides the draft button and the extra
        // view. Draft entries keep both.
        if (creativeModel.changeAvatarModel.isFromChangeAvatar && !creativeModel.draftInfoModel.isDraft) {
            changeAvatarHiddenView = bottomButtonsView!!.findViewById(R.id.de4)
            ViewUtils.setButtonVisibility(draftButton, 8)
            ViewUtils.toggleVisibility(8, changeAvatarHiddenView)
        }
        ViewUtils.setButtonClickListener(draftButton, ViewClickHandler(this, 3))
        ButtonBinder.bind(draftButton, complianceHandler)
        if (getContext() != null) {
            draftButton!!.setBackgroundColor(AttrResolver.resolveColor(R.attr.br, getContext()))
        }
        postButton!!.setBackgroundResource(R.drawable.a9w)
        draftButton!!.setBackgroundResource(R.drawable.dlz)
        styleButton(postButton)
        styleButton(draftButton)

        val readTextChallenges: List<AVChallenge> = editModel.getTextStickerChallenges().getReadTextChallenges()
        // Only the value 1 counts as private; any other value is cached as public.
        val isPrivate: Boolean = editModel.isPrivate == 1
        SharePrefCache.inst().getIsAwemePrivate().setCache(isPrivate)
        // Restores saved state into editModel before the caption and challenges are filled from
        // it.
        PublishStateRestorer.restore(bundle, editModel)
        captionStateManager.setPageType("post")
        publishViewBinder = PublishViewBinder(getSceneFragment(), editPageContext, view, this)
        publishViewBinder.bind()
        editPageContext.bindModel(editModel)

        // 将发布服务提供的输入块填入标题编辑框
        val publishService: PublishService? = PublishServiceProvider.getPublishService()
        // With no publish service, or a null or empty block list, the caption is left as it is.
        if (publishService != null) {
            val inputBlocks: List<InputBlock>? = publishService.getInputBlocks(editModel.creativeModel)
            if (inputBlocks != null && !inputBlocks.isEmpty()) {
                val editable: Editable? = EditTextHelper.getTextSafely(
                    descriptionInput,
                    EncodedText(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWC3i7UJgsQ+RE8e1JDQZK1jsmQ9/O+7bsx45+yTP3iNUVNMUAvssN0SczKEsRGw==",
                        null
                    )
                )
                val cursorIndex: Int? = publishService.getCursorIndex(editModel.creativeModel)
                val appendMode = publishService.isAppendMode(editModel.creativeModel)
                // When the caption already has text, the blocks are appended at the service's
                // cursor index. Otherwise they fill an empty caption, the content is marked
                // modified and challenges are synced afterwards.
                if (!TextUtils.isEmpty(editable)) {
                    InputBlockFiller.appendBlocks(
                        editModel, editPageContext, descriptionInput, captionStateManager,
                        inputBlocks, appendMode, cursorIndex
                    )
                } else {
                    editModel.creativeModel.transientPostPageModel.contentModified = true
                    InputBlockFiller.fillBlocks(editModel, editPageContext, descriptionInput, inputBlocks, appendMode, cursorIndex)
                    val input = descriptionInput
                    // Moving the selection to the text length puts the cursor at the end; for a
                    // 12-character caption it lands after the twelfth character.
                    input!!.setSelection(
                        EditTextHelper.getTextSafely(
                            input,
                            EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLv4UZDPXIwqqgw5DImMExzz2B/44fJ/FnqiLWC3i7UJgsQ+RE8e1JDQZK1jsmQ9/O+7bsx45+yTP3iNUVNMUAvssN0SczKEsRGw==",
                                null
                            )
                        ).length
                    )
                    InputBlockFiller.syncChallenges(editModel, captionStateManager)
                }
            }
        }

        initEditEntry()
        initDescriptionArea(view)
        initChallengeArea()
        initDraftEntry()
        initBottomArea()
        // initCaption runs only when the caption state has not been initialised yet, so restored
        // or filled caption state is not reset.
        if (!editPageContext.captionState.isInitialized()) {
            editPageContext.initCaption()
        }
        imageAlbumController.updateCaption(
            editPageContext.getCaptionText(),
            CaptionConverter.convert(captionStateManager.captionState.getText())
        )

        // Starts from the model's challenges, or from nothing when they are null, then adds the
        // challenges read from text stickers.
        val challengeList = ArrayList<AVChallenge>()
        val challenges: List<AVChallenge>? = editModel.challenges
        if (challenges != null) {
            challengeList.addAll(challenges)
        }
        challengeList.addAll(readTextChallenges)
        (editPageContext.hashtagController.addedTags as HashSet<*>).clear()
        // Template-schema posts add their template hashtags that pass HashtagFilter. Other posts
        // add one fixed tag string only when their template tags contain that literal.
        if (editModel.creativeModel.templateSchemaData.schemaTag == "template_schema") {
            val tagList = editModel.creativeModel.pugcTemplateData.hashtags.stream().filter(HashtagFilter())
                .collect(Collectors.toList())
            if (tagList != null && !tagList.isEmpty()) {
                editPageContext.addHashtags(tagList, null)
            }
        } else {
            val templateTags: String? = editModel.creativeModel.ugcTemplateData.templateTags
            if (templateTags != null && templateTags.contains("eoy_2025")) {
                editPageContext.addHashtags(Collections.singletonList(StringResolver2.getString(2131834807)), null)
            }
        }
        editPageContext.addChallenges(challengeList)

        // 贴纸挑战：去掉已存在的挑战后再添加
        if (editModel.getStickerChallenge() != null && !editModel.getStickerChallenge().infoStickerChallenges().isEmpty()) {
            val collection = editModel.getStickerChallenge().infoStickerChallenges()
            val stickerList = ArrayList<AVChallenge>()
            val challenges1: List<AVChallenge>? = editModel.challenges
            if (challenges1 != null && !challenges1.isEmpty()) {
                for (item in collection) {
                    if (item != null && !editModel.challenges.contains(item)) {
                        stickerList.add(item)
                    }
                }
            } else {
                stickerList.addAll(collection)
            }
            editPageContext.addChallenges(stickerList)
        }
        addEffectChallenges()
        // Challenges saved in the draft saver are added after the effect challenges.
        val savedChallenges: List<AVChallenge> = captionStateManager.getChallenges()
        editPageContext.addChallenges(savedChallenges)

        val equals = "trending_hashtag_card" == editModel.mShootWay
        val creativeModel1 = editModel.creativeModel
        val hashtagsModel: HashtagsModel? = creativeModel1.initialModel.hashtagsModel
        // Initial hashtags are added unless the entry is a trending hashtag card, in which case
        // they are added only when the music origin is single_song. Hashtag ids are passed only in
        // the trending case.
        if ((!equals || "single_song" == creativeModel1.musicBuzModel.musicOrigin) && hashtagsModel != null) {
            val hashtags: List<String>? = hashtagsModel.hashtags
            val hashtagIds = if (equals) hashtagsModel.hashtagIds else null
            if (hashtags != null) {
                editPageContext.addHashtags(hashtags, hashtagIds)
            }
        }

        // Each parsed user is added separately; a null or empty result adds nothing.
        if (editModel.getMentionUserModel() != null) {
            val users: List<User>? = MentionUserParser.parseUsers(editModel.getMentionUserModel())
            if (users != null && !users.isEmpty()) {
                for (user in users) {
                    addMentionedUser(user)
                }
            }
        }
        // Marked ready only after all hashtags and challenges above have been added.
        editPageContext.hashtagController.setReady(true)

        // On restore, the permission, contentModified flag, publish id and trace id come from the
        // Bundle. A fresh page gets a new random UUID as its trace id.
        if (bundle != null) {
            applyPermission(bundle.getInt("permission"))
            editModel.creativeModel.transientPostPageModel.contentModified = bundle.getBoolean("contentModified")
            editModel.creativeModel.transientPostPageModel.publishId = bundle.getString("publish_id")
            editModel.creativeModel.transientPostPageModel.setPublishActionTraceId(bundle.getString("publish_action_trace_id"))
        } else {
            editModel.creativeModel.transientPostPageModel.setPublishActionTraceId(UUID.randomUUID().toString())
        }
        PublishPageMonitor.pageTimer.markStart()

        // Below API 29 the save-local option starts checked only if saving locally is allowed and
        // storage permission is held.
        if (Build.VERSION.SDK_INT < 29 && permissionPageHolder != null) {
            val saveLocal = SaveLocalHelper.canSaveLocal(editModel) && StoragePermissionChecker.hasPermission()
            (permissionPageHolder!!.optionItem as SaveOptionItem).setChecked(saveLocal)
            (permissionPageHolder!!.optionItem as SaveOptionItem).addStateListener(1, SaveLocalListener(this))
        }
        (permissionPageHolder!!.optionItem as SaveOptionItem).addStateListener(-2, DefaultOptionListener(this))

        // 下载选项：受限地区直接禁用，否则按合拍或音乐限制处理
        run downloadOption@{
            // In a restricted region the option is disabled and hidden if shown, and a runnable
            // may be posted to the view. return@downloadOption then leaves only this run block,
            // skipping the duet and music handling.
            if (DownloadRestrictChecker.isRestricted(editModel) && permissionPageHolder != null) {
                AppServices.get().regionService
                if (RegionUtil.isInRestrictedRegion()) {
                    (permissionPageHolder!!.optionItem as SaveOptionItem).disable()
                    if ((permissionPageHolder!!.optionItem as SaveOptionItem).isShown()) {
                        ViewUtils.toggleVisibility(8, (permissionPageHolder!!.optionItem as SaveOptionItem).getItemView())
                    }
                    if (StitchChecker.isSupported(editModel) && SaveModeExperiment.isEnabled() && !ContentSourceUtils.isImagePost(editModel)) {
                        HandlerHook.viewPost(view, ARunnableS111S0100000_15_I1(view, 61))
                    }
                    return@downloadOption
                }
            }
            // For stitch-supported content the saved upload type 1 is unchecked under the
            // save-mode experiment for non-image posts, and a DuetOptionListener is always added.
            // Otherwise a music track that prevents download unchecks the option and adds a
            // MusicRestrictListener.
            if (StitchChecker.isSupported(editModel) && permissionPageHolder != null) {
                if (SaveModeExperiment.isEnabled() && !ContentSourceUtils.isImagePost(editModel)) {
                    val holder = permissionPageHolder
                    if (holder != null && (holder.optionItem as SaveOptionItem).model.saveUploadType == 1) {
                        (permissionPageHolder!!.optionItem as SaveOptionItem).setChecked(false)
                    }
                }
                (permissionPageHolder!!.optionItem as SaveOptionItem).addStateListener(1, DuetOptionListener(this))
            } else {
                val music: AVMusic? = extractAVMusic(editModel.creativeModel.musicBuzModel)
                if (music != null && music.isPreventDownload) {
                    val holder = permissionPageHolder
                    if (holder != null) {
                        (holder.optionItem as SaveOptionItem).setChecked(false)
                        (permissionPageHolder!!.optionItem as SaveOptionItem).addStateListener(1, MusicRestrictListener(this))
                    }
                }
            }
        }

        // Runs after the run block on every path, including the restricted-region early return.
        refreshDownloadOption()
        if (isSaveOptionListenerEnabled()) {
            (permissionPageHolder!!.optionItem as SaveOptionItem).setClickInterceptor(OptionClickInterceptor(this))
        }
        // The holder is given the final editModel after all listeners and checked states are set.
        permissionPageHolder!!.applyModel(editModel)
        editPageContext.setHost(this)
        setupTopicViews(view)
        startScheduledTasks()
        initMusicInfo()
        initVisibilityOption()
        if (ContentSourceUtils.isImagePost(editModel)) {
            setupImageMode()
        }
        if (!PublishModeUtils.shouldSkipShareOptions(editModel)) {
            setupShareOptions()
        }
        initPostSettings()
        initCoverPicker()
        initAnchors()
        initCommentSettings()
        // Set only after every init step has run, so anything that checks this flag sees a fully
        // built page.
        editPageContext.initialized = true

        // 话题数量超过上限时只提示一次
        if (PublishPanelHelper.isHashtagLimitEnabled() && !editModel.creativeModel.postPageModel.isHashtagLimitToastShown) {
            // For example, with a maximum of 5 and 6 hashtags the toast is shown once. The flag
            // stored in postPageModel prevents it from appearing on a later bind.
            val maxHashtagCount = PublishPanelHelper.getMaxHashtagCount()
            if (editPageContext.getHashtagCount() > maxHashtagCount) {
                editPageContext.showHashtagLimitToast(PublishEditUtils.getHashtagLimitConfig())
                editModel.creativeModel.postPageModel.isHashtagLimitToastShown = true
            }
        }
        reportPageShow()
        PerfMonitor.get().markPublishEnter()
        updatePublishState(true)
        // Each step of the draft-size lookup is null-checked, and the listener is added only when
        // a calculator is available.
        if (DraftGuideSwitch.isEnabled()) {
            val guideService: IPublishGuideDraftService? = pluggableSpi(IPublishGuideDraftService::class.java)
            if (guideService != null) {
                val calculator: IInternalDraftSizeCalculator? = guideService.getSizeCalculator()
                if (calculator != null) {
                    calculator.addListener(draftSizeListener)
                }
            }
        }
        val context1: BaseShortVideoContext? = editModel
        // The enter event is posted last, after the page is fully built, keyed by the model's
        // creationId.
        CreationEventBus.post(
            context1?.creationId,
            CreationEvent(CreationStage.ENTER_PUBLISH, editModel, null),
            getContext()
        )
    }

}
