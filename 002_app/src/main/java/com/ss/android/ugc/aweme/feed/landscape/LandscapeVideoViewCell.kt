package com.ss.android.ugc.aweme.feed.landscape

import Y.ARunnableS122S0100000_26_I1
import Y.ARunnableS27S0110000_26_I1
import Y.ARunnableS77S0200000_26_I1
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.LandscapeClearScreenViewModel
import com.ss.android.ugc.aweme.abilities.LandscapePanelStateNotificationAbility
import com.ss.android.ugc.aweme.ability.BottomSlideIndicatorAbility
import com.ss.android.ugc.aweme.ability.IPhotoModeAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.ability.IPhotoSlidesEventDispatchAbility
import com.ss.android.ugc.aweme.ability.ISlideIndicatorAbility
import com.ss.android.ugc.aweme.ad.feed.photomode.ICommercePhotoSlideAbility
import com.ss.android.ugc.aweme.ad.feed.translation.ability.ICarouselComponentTranslationAbility
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider
import com.ss.android.ugc.aweme.comment.services.CommentService
import com.ss.android.ugc.aweme.feed.adapter.VideoBaseCell
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.ability.PauseTimeAbility
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.LandscapeCellAssem
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.ability.LandscapeFeedAutoPlayAbility
import com.ss.android.ugc.aweme.feed.landscape.cell.assem.clean.LandscapeCellCleanModeViewModel
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandScapeFeedIntroAbility
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeAutoRotationTipsAbility
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.Video
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.adCommentStruct
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.search.passive.feedbar.ability.FeedBarSearchAbility
import com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.widget.AbsInteractStickerWidget
import com.ss.android.ugc.aweme.shortvideo.sticker.infoSticker.interact.consume.widget.InteractStickerWidget
import com.ss.android.ugc.aweme.sticker.IStickerService
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.FcpMetaTagAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaMobCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.mob.InteractAreaSizeMobAbility
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope
import app.ui.AbilityBinder
import common.AbilityHostHelper
import common.AbilityLoadListener
import common.AbilityLocator
import common.AbilityLookupSettings
import common.AbilityOwnerResolver
import common.AssemConfig
import common.AssemConfigBuilder
import common.AssemRegistration
import common.AssemViewModels
import common.AutoCleanSettings
import common.AwemeBindReporter
import common.AwemeCaptionInfo
import common.AwemeConverter
import common.AwemeDisplayChecks
import app.ui.AwemeHolder
import common.BackupDataState
import common.BaseEtParams
import common.BindSource
import app.ui.CardActionListener
import common.CellContract
import app.ui.CellDelegate
import app.ui.CellDispatchTask
import app.ui.CellDispatcher
import common.CellEventListener
import common.CellExtension
import common.CellHolder
import common.CellInitScheduler
import common.CellLayoutInfo
import app.ui.CellPageHost
import app.ui.CellStateListener
import app.ui.CellTouchHelper
import common.CellViewModelProviders
import common.CleanModeSettings
import common.CleanModeViewModelKey
import common.ClearScreenViewModelKey
import common.ClearState
import common.CommentDialogEvent
import common.CommentListParams
import common.CoverTransitionHelper
import common.DeviceUtils
import app.ui.DiggEvent
import common.DiggSource
import app.ui.DimenUtils
import app.ui.DpConverter
import common.EnterFromResolver
import common.ErrorReporter
import common.EtParams
import common.EtParamsCapability
import common.EtParamsFactory
import common.EventBusWrapper
import common.EventEmitter
import common.EventMapBuilder
import common.FeedInternalEvent
import app.ui.FirstFrameInfo
import common.FirstFrameReporter
import common.FirstFrameSettings
import common.HostActivity
import common.ImageLoader
import app.ui.ImagePriority
import common.InteractStickerHelper
import common.KVData
import common.LandscapeCellWidget
import common.LandscapeControllerWidget
import common.LandscapeFeedStates
import common.LandscapeIconSettings
import common.LandscapeOverlayView
import common.LandscapePlayTracker
import common.LandscapeProfilePanelSettings
import common.LandscapeProgressBar
import common.LandscapeSeekBar
import common.LongPressView
import common.MarginUtils
import common.MobParamsHelper
import common.MobReporter
import common.MobSession
import common.NoticeContext
import common.NoticeContextResolver
import common.OnPlayerThread
import common.PageUnselectedEvent
import common.PanelStateFlags
import common.ParamTypes
import common.PhotoModePreloader
import common.PhotoModeSettings
import common.PlayPauseView
import common.PlayStopState
import common.PlayerConfig
import common.PlayerErrorInfoBuilder
import common.PlayerEventChecks
import common.PlayerFailEvent
import common.PlayerManagerHolder
import common.PlayerStallEvent
import app.ui.PlayerStateHolder
import common.PlayerViewContract
import app.ui.PlayerViewFactory
import common.ProfileEnterEvent
import common.ProtocolBinder
import app.ui.ReadyState
import common.RenderReadyInfo
import common.RequestTrackers
import common.SecondaryAbility
import app.ui.SeekEndState
import common.SeekStartState
import common.ShareLauncher
import app.ui.ShareViewLocator
import app.ui.SpeedState
import common.StickerPlayStateProvider
import common.StickerProgressProvider
import common.StickerVisibilityProvider
import common.StringUtils
import common.TertiaryAbility
import app.ui.UrlModelConverter
import common.VideoPlayViewModels
import common.VideoViewModels
import common.ViewFinder
import common.ViewHelper
import kotlin.jvm.internal.AFwS149S0000000_26_I1
import kotlin.jvm.internal.AwS529S0100000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

open class LandscapeVideoViewCell(y: CellHolder) : VideoBaseCell(y), CellDelegate, CellPageHost, ETParamsProvider {
    @JvmField var profilePanelAbility: LandscapeProfilePanelAbility? = null
    @JvmField var viewPagerAbility: LandscapeFeedViewPagerAbility? = null
    @JvmField var headerLayout: RelativeLayout? = null
    @JvmField var bottomBar: View? = null
    @JvmField var keyboardContainer: ViewGroup? = null
    @JvmField var pauseMask: View? = null
    @JvmField var progressView: View? = null
    @JvmField var bottomContainer: FrameLayout? = null
    @JvmField var introContainer: FrameLayout? = null
    @JvmField var overlayView: LandscapeOverlayView? = null
    @JvmField var seekBar: LandscapeSeekBar? = null
    @JvmField var actionBar: LinearLayout? = null
    @JvmField var topBarLayout: RelativeLayout? = null
    @JvmField var rootLayout: FrameLayout? = null
    @JvmField var cellContext: Context? = null
    @JvmField var cleanMode: Boolean = false
    @JvmField var paused: Boolean = false
    @JvmField var controlsLocked: Boolean = false
    @JvmField var playPauseView: PlayPauseView? = null
    @JvmField var cellWidget: LandscapeCellWidget? = null
    @JvmField var extraContainer: ViewGroup? = null
    @JvmField var captionLayout: ViewGroup? = null
    @JvmField var backIcon: TuxIconView? = null
    @JvmField var titleText: TuxTextView? = null
    @JvmField var subtitleText: TuxTextView? = null
    @JvmField var captionText: TuxTextView? = null
    @JvmField var menuIcon: ImageView? = null
    @JvmField var landscapeIcon: ImageView? = null
    @JvmField var coverView: SmartImageView? = null
    @JvmField var progressBar: LandscapeProgressBar? = null
    @JvmField var cellAssem: LandscapeCellAssem? = null
    @JvmField var controllerWidget: LandscapeControllerWidget? = null
    @JvmField var stateHolder: PlayerStateHolder? = null
    @JvmField var widgetManager: WidgetManager? = null
    @JvmField var originalAweme: Aweme? = null
    @JvmField var bindTime: Long = 0L
    @JvmField var asyncBindWidgets: Boolean = false
    @JvmField var bottomSlideIndicatorAbility: BottomSlideIndicatorAbility? = null
    @JvmField var photoModeAbility: IPhotoModeAbility? = null
    @JvmField var photoSlidesAbility: IPhotoSlidesAbility? = null
    @JvmField var photoSlidesEventDispatchAbility: IPhotoSlidesEventDispatchAbility? = null
    @JvmField var slideIndicatorAbility: ISlideIndicatorAbility? = null
    @JvmField var commercePhotoSlideAbility: ICommercePhotoSlideAbility? = null
    @JvmField var carouselTranslationAbility: ICarouselComponentTranslationAbility? = null
    @JvmField var videoCellAbility: IVideoCellAbility? = null
    @JvmField var pauseTimeAbility: PauseTimeAbility? = null
    @JvmField var feedBarSearchAbility: FeedBarSearchAbility? = null
    @JvmField var secondaryAbility: SecondaryAbility? = null
    @JvmField var tertiaryAbility: TertiaryAbility? = null
    @JvmField var rootCellCommonAbility: RootCellCommonAbility? = null
    @JvmField var fcpMetaTagAbility: FcpMetaTagAbility? = null
    @JvmField var interactAreaMobCommonAbility: InteractAreaMobCommonAbility? = null
    @JvmField var interactAreaSizeMobAbility: InteractAreaSizeMobAbility? = null
    @JvmField var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    // A negative mode resolves abilities through the lazy holders below.
    @JvmField val abilityLookupMode: Int = AbilityLookupSettings.mode
    @JvmField val coverTransitionHelper: CoverTransitionHelper = CoverTransitionHelper()
    @JvmField var landscapeCleanMode: Boolean = true
    @JvmField val stickerHelper: InteractStickerHelper = InteractStickerHelper(this)
    @JvmField val cleanModeViewModel: Lazy<LandscapeCellCleanModeViewModel> = AssemViewModels.assemViewModel(
        this,
        LandscapeCellCleanModeViewModel::class,
        CleanModeViewModelKey.INSTANCE,
        LazyThreadSafetyMode.SYNCHRONIZED
    )
    @JvmField val autoCleanHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField val cellEventListeners: ConcurrentHashSet<CellEventListener> = ConcurrentHashSet()
    @JvmField val viewPagerAbilityLazy: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS529S0100000_26_I1(this, 353)) else null
    @JvmField val clearScreenViewModel: Lazy<LandscapeClearScreenViewModel> = AssemViewModels.assemViewModel(
        this,
        LandscapeClearScreenViewModel::class,
        ClearScreenViewModelKey.INSTANCE,
        LazyThreadSafetyMode.SYNCHRONIZED
    )
    @JvmField val panelStateFlags: Int =
        PanelStateFlags.AUTO_PLAY_NEXT.value or PanelStateFlags.SHOW_INTRO.value or PanelStateFlags.DANMAKU_FOCUSABLE.value
    @JvmField val profilePanelAbilityLazy: Lazy<Any?>? =
        if (abilityLookupMode < 0) lazy(AwS529S0100000_26_I1(this, 352)) else null
    @JvmField val firstFrameHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())
    @JvmField val coverRunnable: ARunnableS122S0100000_26_I1 = ARunnableS122S0100000_26_I1(this, 69)
    @JvmField val fadeViews: MutableSet<View?> = LinkedHashSet()
    @JvmField var cellView: View? = null
    @JvmField var playerContainer: FrameLayout? = null
    @JvmField var controlLayout: RelativeLayout? = null
    @JvmField var longPressLayout: LongPressView? = null
    @JvmField var videoPlayViewModel: VideoPlayViewModel? = null
    @JvmField var videoViewModel: VideoViewModel? = null
    @JvmField var playerView: BaseFeedPlayerView? = null
    @JvmField var dataCenter: DataCenter? = null
    @JvmField var feedEventEmitter: EventEmitter<FeedInternalEvent>? = null
    @JvmField var pageParams: BaseFeedPageParams? = null
    @JvmField var playbackSpeed: Float = 0f

    init {
        val view = y.itemView
        cellView = view
        playerContainer = ViewFinder.find(R.id.player_view, view) as FrameLayout?
        val layout = ViewFinder.find(2131402560, cellView) as RelativeLayout?
        if (layout != null) {
            ViewHelper.setViewAlpha(layout, 0.99f)
        }
        controlLayout = layout
        longPressLayout = ViewFinder.find(R.id.long_press_layout, cellView) as LongPressView?
        videoPlayViewModel = VideoPlayViewModels.of(this)
        videoViewModel = VideoViewModels.of(this)
        val group = playerContainer
        val createdPlayerView = PlayerViewFactory.create(
            group ?: ViewFinder.find(R.id.player_view, y.itemView) as ViewGroup?,
            y
        )
        playerView = createdPlayerView
        createdPlayerView.bindCell(this)
        val fragment = y.fragment
        hostFragment = fragment
        if (fragment != null) {
            dataCenter = DataCenter.create(CellViewModelProviders.of(fragment, this), fragment)
        }
        feedEventEmitter = y.eventEmitter
        val params = y.pageParams
        pageParams = params
        val fragment1 = hostFragment
        val center = dataCenter
        if (params != null && fragment1 != null && center != null) {
            videoItemParams = VideoItemParams.newBuilder(params, null, this, fragment1, "click", center, this, this)
        }
        CellInitScheduler.schedule(ARunnableS77S0200000_26_I1(this, y, 33))
        playbackSpeed = 1.0f
    }

    final override fun onAwemeHolderChanged(holder: AwemeHolder?) {
    }

    final override fun onVisibilityChanged(state: Int, animate: Boolean) {
    }

    final override fun isPlayerViewReady(): Boolean {
        val contract: PlayerViewContract? = playerView
        return contract != null && contract.isPlayerViewReady()
    }

    final override fun pauseStickers() {
        stickerHelper.stickerController?.pause()
    }

    final override fun getCellExtension(): CellExtension? {
        return null
    }

    final override fun hideShareStayHomeAnimation() {
        dataCenter!!.put(null, "video_hide_share_stay_home_animation")
        ShareViewLocator.find(this)?.hideStayHomeAnimation()
    }

    final override fun onDetached() {
    }

    final override fun togglePlayMode(enter: Boolean) {
        if (enter && shouldKeepControls()) {
            for (view in fadeViews) {
                view?.animate()?.alpha(0.99f)?.setDuration(200L)
                    ?.withStartAction(ARunnableS122S0100000_26_I1(view, 70))?.start()
            }
            updateBottomMargin(false)
            return
        }
        updateBottomMargin(enter)
        if (enter) {
            if (!cleanMode) {
                val danmakuAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandscapeFeedDanmakuPresentAbility::class.java,
                    null
                )
                danmakuAbility?.setFocusable(true)
                for (view in fadeViews) {
                    if (view != null && (view != playPauseView || !paused)) {
                        view.animate().alpha(0.0f).setDuration(200L)
                            .withEndAction(ARunnableS122S0100000_26_I1(view, 71)).start()
                    }
                }
                val tipsAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandscapeAutoRotationTipsAbility::class.java,
                    null
                )
                tipsAbility?.hideTips()
                val layout = controlLayout
                if (layout != null) {
                    HandlerHook.viewPostDelay(layout, ARunnableS122S0100000_26_I1(this, 72), 200L)
                }
                updateClearState(ClearState.IS_CLEAN)
            }
        } else if (cleanMode || landscapeCleanMode) {
            val danmakuAbility = AbilityLocator.find(
                AbilityOwnerResolver.resolve(this),
                LandscapeFeedDanmakuPresentAbility::class.java,
                null
            )
            danmakuAbility?.setFocusable(false)
            val layout = controlLayout
            if (layout != null) {
                ViewHelper.applyVisibility(layout, 0)
            }
            for (view in fadeViews) {
                view?.animate()?.alpha(0.99f)?.setDuration(200L)
                    ?.withStartAction(ARunnableS122S0100000_26_I1(view, 73))?.start()
            }
            val tipsAbility = AbilityLocator.find(
                AbilityOwnerResolver.resolve(this),
                LandscapeAutoRotationTipsAbility::class.java,
                null
            )
            if (tipsAbility != null) {
                val header = headerLayout
                tipsAbility.showTips(if (header != null) ViewFinder.find(R.id.w2y, header) else null)
            }
            updateClearState(ClearState.IS_NOT_CLEAN)
            scheduleAutoClean()
        }
    }

    final override fun onReset() {
    }

    final override fun getCellTag(): String {
        throw NullPointerException()
    }

    final override fun onIdle() {
    }

    final override fun onPlayFailed(code: Int, message: String?) {
        val model = videoViewModel
        if (model != null) {
            PlayerEventChecks.checkPlayable(currentAweme)
            PlayerEventChecks.checkReportable(currentAweme)
            model.sendPlayerEvent(PlayerFailEvent(code, message))
        }
    }

    final override fun getCurrentPlayPosition(): Long {
        return PlayerManagerHolder.get().getCurrentPosition()
    }

    final override fun resetShareAnimationState() {
        val model = ShareViewLocator.find(this)
        if (model != null) {
            model.shareAnimating = false
        }
    }

    final override fun onPlayTimeUpdate(time: Long) {
    }

    final override fun onBufferingUpdate(percent: Int, time: Long) {
    }

    final override fun getPlayerConfig(): PlayerConfig {
        return PlayerConfig(FirstFrameSettings.enabled)
    }

    final override fun onPrepare() {
    }

    final override fun getCellContract(): CellContract {
        return this
    }

    final override fun getCellDataCenter(): DataCenter? {
        return dataCenter
    }

    final override fun setKeyboardMode(enabled: Boolean) {
        val view = bottomBar
        if (view != null) {
            ViewHelper.setVisibility(if (enabled) 8 else 0, view)
        }
        val view1 = progressView
        if (view1 != null) {
            ViewHelper.setVisibility(if (enabled) 8 else 0, view1)
        }
        val group = keyboardContainer
        if (group != null && group.childCount > 0) {
            val childAt = group.getChildAt(0)
            if (childAt != null) {
                ViewHelper.setVisibility(if (enabled) 0 else 8, childAt)
            }
        }
        scheduleAutoClean()
    }

    final override fun onLayoutSizeChanged(width: Int, height: Int) {
    }

    final override fun onPageScrolled(position: Int, offset: Int) {
        if (feedEventEmitter != null) {
            val aweme = currentAweme
            if (aweme != null) {
                val event = FeedInternalEvent(0, aweme)
                feedEventEmitter?.emit(event)
            }
        }
        refreshInteractStickers()
    }

    final override fun getCellAssem(): ReusedUIAssem<*>? {
        var assem = cellAssem
        if (assem == null) {
            val params = cellHolder.pageParams
            pageParams = params
            val factory = AFwS149S0000000_26_I1.`get$arr$`(710)
            val cellType = getCellType()
            val listeners = cellEventListeners
            val builder = AssemConfigBuilder()
            builder.cellType = getCellType()
            builder.name = "cell_landscape"
            builder.cellHolder = cellHolder
            builder.pageParams = cellHolder.pageParams
            builder.factory = factory
            val config = AssemConfig(builder)
            ProtocolBinder.register(this, AssemRegistration(this, config))
            System.identityHashCode(this)
            assem = LandscapeCellAssem(params, factory, cellType, listeners)
            cellAssem = assem
        }
        return assem
    }

    override fun getCellType(): Int {
        return 28
    }

    fun updateBottomMargin(clean: Boolean) {
        val margin = DimenUtils.roundToInt(DpConverter.dp2px(if (clean) 32 else 98))
        val view: View? = rootLayout
        if (view != null) {
            val height = view.height
            val model = stickerHelper.stickerViewModel
            if (model != null) {
                model.post(Pair(margin, height), "interact_sticker_update_intro_layout_y")
            }
        }
        val layout = bottomContainer
        if (layout != null) {
            MarginUtils.setMargins(layout, 0, 0, 0, margin, false, 16)
        }
        val layout1 = introContainer
        if (layout1 != null) {
            MarginUtils.setMargins(layout1, 0, 0, 0, margin, false, 16)
        }
    }

    fun refreshInteractStickers() {
        if (pageParams!!.isPlayListCleanMode) {
            return
        }
        val player = PlayerManagerHolder.get()
        stickerHelper.setAweme(currentAweme)
        stickerHelper.player = player
        stickerHelper.update()
        stickerHelper.onShow(currentAweme?.aid)
    }

    fun cancelAutoClean() {
        autoCleanHandler.removeCallbacksAndMessages(null)
    }

    fun getProfilePanelAbility(): LandscapeProfilePanelAbility? {
        if (abilityLookupMode < 0) {
            return profilePanelAbilityLazy!!.value as LandscapeProfilePanelAbility?
        }
        var ability = profilePanelAbility
        if (ability == null) {
            ability = AbilityLocator.find(
                AbilityOwnerResolver.resolve(this),
                LandscapeProfilePanelAbility::class.java,
                null
            )
            profilePanelAbility = ability
        }
        return ability
    }

    fun enterCleanMode() {
        for (view in fadeViews) {
            if (view != null) {
                ViewHelper.setVisibility(4, view)
            }
        }
        updateClearState(ClearState.IS_CLEAN)
        val icon = landscapeIcon
        if (icon != null) {
            ViewHelper.setImageVisibility(8, icon)
        }
        updateBottomMargin(true)
    }

    fun openProfile(enterMethod: String?) {
        val panelEnabled = LandscapeProfilePanelSettings.enabled
        val ability = if (panelEnabled) getProfilePanelAbility() else null
        if (ability != null && !ability.isPanelShowing()) {
            togglePlayMode(true)
            val params = videoItemParams
            if (params != null) {
                val ability1 = getProfilePanelAbility()
                if (ability1 != null) {
                    val fragment = hostFragment
                    val noticeContext: NoticeContext? = if (fragment != null) {
                        NoticeContextResolver.resolve(fragment)?.noticeContext
                    } else {
                        null
                    }
                    ability1.showPanel(params, noticeContext)
                }
            }
        } else {
            if (enterMethod == "click_view_all") {
                val event = ProfileEnterEvent()
                event.setAweme(cellHolder.pageType, currentAweme)
                val eventType = cellHolder.eventType
                event.enterFrom = eventType ?: ""
                event.setContext(cellContext)
                event.enterMethod = "click_view_all"
                MobParamsHelper.appendAwemeParams(event, currentAweme, cellContext, false)
                MobParamsHelper.appendEnterFrom(event, cellHolder.eventType, currentAweme, null)
                MobParamsHelper.appendContextParams(event, currentAweme, cellContext)
                event.appendParam("enter_method_landscape", "click_view_all", ParamTypes.common)
                event.post()
            }
            val route = SmartRouter.buildRoute(getActivity(), "aweme://user/profile/")
            route.withParam("uid", currentAweme?.authorUid)
            route.withParam("enter_from", cellHolder.eventType)
            route.withParam("video_id", currentAweme?.aid)
            route.withParam("extra_from_pre_page", "notification_page")
            route.open()
            if (!panelEnabled) {
                val activity: Activity? = getActivity()
                activity?.finish()
            }
        }
        val builder = EventMapBuilder()
        val eventType = cellHolder.eventType
        builder.appendParam("enter_from", eventType ?: "")
        builder.appendParam("group_id", currentAweme?.aid)
        builder.appendParam("author_id", currentAweme?.authorUid)
        MobParamsHelper.appendRequestParams(builder, currentAweme, cellHolder.eventType)
        MobParamsHelper.appendExtraParams(builder, currentAweme, cellContext, null, false)
        MobReporter.report("click_author_landscape_screen", builder.map)
    }

    fun shouldKeepControls(): Boolean {
        if (!controlsLocked) {
            if (!LandscapeFeedStates.get().panelVisible) {
                return false
            }
        }
        return true
    }

    fun isPlaying(): Boolean {
        return PlayerManagerHolder.get().isPlaying()
    }

    fun scheduleAutoClean() {
        cancelAutoClean()
        ViewHelper.postDelayed(3000L, autoCleanHandler, ARunnableS122S0100000_26_I1(this, 187))
    }

    fun resetCleanState() {
        val ability = getProfilePanelAbility()
        if (ability != null && ability.isPanelShowing()) {
            enterCleanMode()
            return
        }
        if (DeviceUtils.isTablet()) {
            cancelAutoClean()
            for (view in fadeViews) {
                if (view != null) {
                    ViewHelper.setVisibility(4, view)
                    ViewHelper.setAlpha(view, 0.99f)
                }
            }
            val icon = landscapeIcon
            if (icon != null) {
                ViewHelper.setImageVisibility(8, icon)
            }
            updateClearState(ClearState.IS_LANDSCAPE_CLEAN)
            val layout = controlLayout
            if (layout != null) {
                ViewHelper.applyVisibility(layout, 0)
            }
            val view1 = progressView
            if (view1 != null) {
                ViewHelper.setVisibility(0, view1)
            }
            val layout1 = actionBar
            if (layout1 != null) {
                ViewHelper.setLayoutVisibility(0, layout1)
            }
            val layout2 = headerLayout
            if (layout2 != null) {
                ViewHelper.applyVisibility(layout2, 8)
            }
            if (CleanModeSettings.hideTopBar) {
                val layout3 = topBarLayout
                if (layout3 != null) {
                    ViewHelper.applyVisibility(layout3, 8)
                }
            }
            return
        }
        cancelAutoClean()
        for (view in fadeViews) {
            if (view != null) {
                ViewHelper.setVisibility(0, view)
                ViewHelper.setAlpha(view, 0.99f)
            }
        }
        updateClearState(ClearState.IS_NOT_CLEAN)
    }

    fun bindAweme(aweme: Aweme) {
        val tracker = LandscapePlayTracker.INSTANCE
        val aid = aweme.aid
        tracker.onBind(System.identityHashCode(this), aid)
        currentAweme = aweme
        controllerWidget?.bindAweme(aweme)
        videoItemParams?.setAweme(aweme)
        if (asyncBindWidgets) {
            CellDispatcher.INSTANCE.dispatch(CellDispatchTask(ARunnableS77S0200000_26_I1(this, aweme, 34)))
        } else {
            videoItemParams?.setwidgetAweme(aweme)
        }
        if (aweme.isPhotoMode && (PhotoModeSettings.mode.value as Number).toInt() == 3) {
            val activity: HostActivity? = getActivity()
            if (activity != null) {
                PhotoModePreloader.INSTANCE.preload(activity)
            }
        }
        AwemeBindReporter.report(BindSource.landscapeCell, aweme)
    }

    fun updateClearState(state: ClearState) {
        val notClean = ClearState.IS_NOT_CLEAN
        if (state == notClean) {
            cleanMode = false
            landscapeCleanMode = false
            clearScreenViewModel.value.setState(AwS560S0100000_26_I1(notClean, 185))
            return
        }
        val landscapeClean = ClearState.IS_LANDSCAPE_CLEAN
        if (state == landscapeClean) {
            landscapeCleanMode = true
            cleanMode = false
            clearScreenViewModel.value.setState(AwS560S0100000_26_I1(landscapeClean, 185))
            return
        }
        landscapeCleanMode = false
        cleanMode = true
        clearScreenViewModel.value.setState(AwS560S0100000_26_I1(ClearState.IS_CLEAN, 185))
    }

    final override fun onViewRecycled() {
    }

    final override fun onViewAttached() {
    }

    override fun onOrientationChanged(orientation: Int) {
    }

    override fun onScreenModeChanged(mode: Int) {
    }

    final override fun onAwemeUpdated(aweme: Aweme?) {
    }

    final override fun showShareGuideAnimation(noticeContext: NoticeContext?) {
        dataCenter!!.put(null, "video_show_share_guide_animation")
        ShareViewLocator.find(this)?.showShareGuideAnimation()
    }

    final override fun showShareStayHomeAnimation() {
        dataCenter!!.put(null, "video_show_share_stay_home_animation")
        ShareViewLocator.find(this)?.showStayHomeAnimation()
    }

    final override fun isCleanMode(): Boolean {
        return cleanMode
    }

    final override fun isShareAnimating(): Boolean {
        val model = ShareViewLocator.find(this)
        if (model != null) {
            return model.shareAnimating
        }
        return false
    }

    final override fun addCellEventListener(listener: CellEventListener) {
        cellEventListeners.add(listener)
    }

    final override fun onPlayError(code: Int, extra: Int, type: Int, aid: String?, message: String?) {
        val builder = PlayerErrorInfoBuilder()
        var id = aid
        val aweme = currentAweme
        if (aweme != null) {
            val awemeId = aweme.aid
            if (awemeId != null) {
                id = awemeId
            }
        }
        val info = builder.info
        info.aid = id
        info.errorCode = code
        info.errorMessage = message
        info.extraCode = extra
        info.errorType = type
        videoViewModel?.postError(info)
    }

    final override fun setControlsLocked(locked: Boolean) {
        if (locked) {
            cancelAutoClean()
            togglePlayMode(false)
        } else {
            scheduleAutoClean()
        }
        controlsLocked = locked
    }

    final override fun loadCover(video: Video) {
        val cover = coverView
        if (cover != null) {
            ViewHelper.setCoverVisibility(8, cover)
        }
        val request = ImageLoader.load(UrlModelConverter.convert(video.originCover))
        request.priority = ImagePriority.HIGH
        request.callerId("landscape_cell")
        request.into(coverView)
        ViewHelper.submitImageRequest(request)
    }

    final override fun onPreload() {
    }

    final override fun onPreloadAweme(aweme: Aweme?) {
    }

    final override fun onRebind(position: Int, aweme: Aweme?) {
        cellPosition = position
        originalAweme = aweme
        bindAweme(AwemeConverter.unwrap(aweme))
    }

    final override fun setStateListener(listener: CellStateListener?) {
    }

    final override fun onAwemeDataUpdated(map: Map<Any?, Any?>) {
        if (currentAweme != null && map.isNotEmpty()) {
            val size = map.size
            for (i in 0 until size) {
                val aid = currentAweme?.aid ?: ""
                if (map[aid] != null) {
                    dataCenter!!.put(videoItemParams, "awesome_update_backup_data")
                    videoViewModel?.setState(BackupDataState(videoItemParams))
                }
            }
            return
        }
        ErrorReporter.report(IllegalArgumentException("list is empty,should never happen!"))
    }

    final override fun onBufferingEnd(
        code: Int,
        extra: Int,
        startTime: Long,
        endTime: Long,
        duration: Long,
        position: Long,
        timestamp: Long
    ) {
        val model = videoViewModel
        if (model != null) {
            PlayerEventChecks.checkPlayable(currentAweme)
            PlayerEventChecks.checkReportable(currentAweme)
            model.sendPlayerEvent(PlayerStallEvent(false, true, extra))
        }
    }

    final override fun getPlayerViewContract(): PlayerViewContract {
        return this
    }

    final override fun getPlayerContainer(): ViewGroup? {
        val contract: PlayerViewContract? = playerView
        return contract?.getPlayerContainer()
    }

    final override fun isParamsTypeSupported(cls: Class<*>?): Boolean {
        return cls == EtParamsCapability::class.java
    }

    final override fun setEventType(eventType: String?) {
    }

    final override fun hideCover() {
        val cover = coverView
        if (cover != null) {
            ViewHelper.setCoverVisibility(8, cover)
        }
    }

    final override fun onPauseStateChanged(isPaused: Boolean) {
        paused = isPaused
        val layout = controlLayout
        val pausedUi: Boolean
        if (!isPaused && !AwemeDisplayChecks.shouldShowPauseUi(currentAweme)) {
            pausedUi = false
            if (!cleanMode) {
                animateVisibility(layout, true, false)
            }
        } else {
            pausedUi = true
            if (!shouldKeepControls()) {
                animateVisibility(layout, false, true)
            } else if (!cleanMode) {
                animateVisibility(layout, true, false)
            }
        }
        if (pausedUi) {
            cancelAutoClean()
            if (!cleanMode) {
                animateVisibility(captionLayout, false, true)
            }
            animateVisibility(playPauseView, true, false)
            animateVisibility(bottomContainer, false, true)
            animateVisibility(introContainer, false, true)
            animateVisibility(pauseMask, true, false)
            animateVisibility(overlayView, false, true)
            if (DeviceUtils.isTablet()) {
                val autoPlayAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandscapeFeedAutoPlayAbility::class.java,
                    null
                )
                autoPlayAbility?.pauseAutoPlay()
                val introAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandScapeFeedIntroAbility::class.java,
                    null
                )
                introAbility?.hideIntro()
            }
        } else {
            animateVisibility(bottomContainer, true, false)
            animateVisibility(introContainer, true, false)
            animateVisibility(pauseMask, false, false)
            animateVisibility(overlayView, true, false)
            if (cleanMode) {
                animateVisibility(playPauseView, false, true)
            } else {
                animateVisibility(captionLayout, true, false)
            }
            scheduleAutoClean()
            if (DeviceUtils.isTablet()) {
                val autoPlayAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandscapeFeedAutoPlayAbility::class.java,
                    null
                )
                autoPlayAbility?.resumeAutoPlay()
                val introAbility = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandScapeFeedIntroAbility::class.java,
                    null
                )
                introAbility?.showIntro()
            }
            if (layout != null) {
                ViewHelper.setAlpha(layout, 0.99f)
            }
        }
    }

    override fun onCellSelected(position: Int) {
        val cover = coverView
        if (cover != null) {
            ViewHelper.setCoverVisibility(0, cover)
        }
        controllerWidget?.onPlayStart()
        val container = playerContainer
        if (container != null) {
            ViewHelper.setFrameVisibility(0, container)
        }
        coverTransitionHelper.update(cellContext, currentAweme, playerContainer, getVideoView(), coverView)
        videoViewModel?.onSelected(position, null)
        resetCleanState()
        ViewHelper.postDelayed(3000L, autoCleanHandler, ARunnableS122S0100000_26_I1(this, 187))
    }

    final override fun onScrollIdle() {
    }

    override fun bindAbility(o: Any?, cls: Class<*>?) {
        AbilityBinder.bind(this, o, cls)
        when (cls) {
            BottomSlideIndicatorAbility::class.java ->
                this.bottomSlideIndicatorAbility = o as BottomSlideIndicatorAbility?
            IPhotoModeAbility::class.java ->
                this.photoModeAbility = o as IPhotoModeAbility?
            IPhotoSlidesAbility::class.java ->
                this.photoSlidesAbility = o as IPhotoSlidesAbility?
            IPhotoSlidesEventDispatchAbility::class.java ->
                this.photoSlidesEventDispatchAbility = o as IPhotoSlidesEventDispatchAbility?
            ISlideIndicatorAbility::class.java ->
                this.slideIndicatorAbility = o as ISlideIndicatorAbility?
            ICommercePhotoSlideAbility::class.java ->
                this.commercePhotoSlideAbility = o as ICommercePhotoSlideAbility?
            ICarouselComponentTranslationAbility::class.java ->
                this.carouselTranslationAbility = o as ICarouselComponentTranslationAbility?
            IVideoCellAbility::class.java ->
                this.videoCellAbility = o as IVideoCellAbility?
            PauseTimeAbility::class.java ->
                this.pauseTimeAbility = o as PauseTimeAbility?
            FeedBarSearchAbility::class.java -> {
                this.feedBarSearchAbility = o as FeedBarSearchAbility?
                AbilityHostHelper.notifyAbilityLoaded(this, this.abilityLoadListeners, o, cls)
            }
            SecondaryAbility::class.java ->
                this.secondaryAbility = o as SecondaryAbility?
            TertiaryAbility::class.java ->
                this.tertiaryAbility = o as TertiaryAbility?
            RootCellCommonAbility::class.java ->
                this.rootCellCommonAbility = o as RootCellCommonAbility?
            FcpMetaTagAbility::class.java ->
                this.fcpMetaTagAbility = o as FcpMetaTagAbility?
            InteractAreaMobCommonAbility::class.java ->
                this.interactAreaMobCommonAbility = o as InteractAreaMobCommonAbility?
            InteractAreaSizeMobAbility::class.java ->
                this.interactAreaSizeMobAbility = o as InteractAreaSizeMobAbility?
        }
        AbilityBinder.bind(this, o, cls)
    }

    final override fun getLandscapeIconView(): ImageView? {
        if (!LandscapeIconSettings.enabled) {
            return null
        }
        return landscapeIcon
    }

    override fun checkParentScope() {
        AbilityHostHelper.checkParentScope(this, arrayOf<Class<*>>(VideoCellScope::class.java))
    }

    final override fun updateAweme(aweme: Aweme?) {
        if (cellContext == null) {
            return
        }
        videoViewModel?.updateAweme(aweme)
    }

    final override fun onTabChanged(index: Int, selected: Boolean) {
    }

    final override fun setMuted(muted: Boolean) {
    }

    final override fun onBind(position: Int, aweme: Aweme?) {
        originalAweme = aweme
        bindAweme(AwemeConverter.unwrap(aweme))
        cellPosition = position
        if (AwemeCaptionInfo.of(currentAweme).hasCaption()) {
            val group = captionLayout
            if (group != null) {
                HandlerHook.viewPost(group, ARunnableS77S0200000_26_I1(this, group, 67))
            }
            val text = captionText
            if (text != null) {
                ViewHelper.setTextVisibility(text, 0)
            }
        }
        if (!pageParams!!.isPlayListCleanMode) {
            MobSession()
            currentAweme?.authorUid
            currentAweme?.aid
            RequestTrackers.tracker.track(currentAweme?.requestId)
            val player = PlayerManagerHolder.get()
            val helper = stickerHelper
            helper.setAweme(currentAweme)
            helper.playStateProvider = StickerPlayStateProvider(this)
            helper.player = player
            helper.progressProvider = StickerProgressProvider(this)
            helper.visibilityProvider = StickerVisibilityProvider(this)
            helper.init()
            helper.scene = "normal"
        }
        if (!pageParams!!.isPlayListCleanMode) {
            stickerHelper.setAweme(currentAweme)
            stickerHelper.bind(true)
        }
        val video = currentAweme?.video
        if (video != null) {
            loadCover(video)
        }
        resetCleanState()
        bindItemParams(position, videoItemParams)
        if (AutoCleanSettings.enabled && !shouldKeepControls()) {
            if (DeviceUtils.isTablet()) {
                val panel = (hostFragment as LandscapeFeedFragment).panel
                val aid = originalAweme?.aid
                if (panel.cleanModeRequested && StringUtils.isNotEmpty(aid)) {
                    val panelAweme = panel.cleanModeAweme
                    if (aid == panelAweme?.aid) {
                        enterCleanMode()
                    } else {
                        resetCleanState()
                    }
                } else {
                    resetCleanState()
                }
            } else {
                enterCleanMode()
            }
        } else {
            updateBottomMargin(true)
        }
        coverTransitionHelper.update(cellContext, currentAweme, playerContainer, getVideoView(), coverView)
        val container = playerContainer
        if (container != null) {
            ViewHelper.setFrameVisibility(8, container)
        }
    }

    final override fun isLandscapeCleanMode(): Boolean {
        if (DeviceUtils.isTablet()) {
            return landscapeCleanMode
        }
        return false
    }

    override fun getAbility(cls: Class<*>?): Any? {
        return when (cls) {
            BottomSlideIndicatorAbility::class.java ->
                this.bottomSlideIndicatorAbility
            IPhotoModeAbility::class.java ->
                this.photoModeAbility
            IPhotoSlidesAbility::class.java ->
                this.photoSlidesAbility
            IPhotoSlidesEventDispatchAbility::class.java ->
                this.photoSlidesEventDispatchAbility
            ISlideIndicatorAbility::class.java ->
                this.slideIndicatorAbility
            ICommercePhotoSlideAbility::class.java ->
                this.commercePhotoSlideAbility
            ICarouselComponentTranslationAbility::class.java ->
                this.carouselTranslationAbility
            IVideoCellAbility::class.java ->
                this.videoCellAbility
            PauseTimeAbility::class.java ->
                this.pauseTimeAbility
            FeedBarSearchAbility::class.java ->
                this.feedBarSearchAbility
            SecondaryAbility::class.java ->
                this.secondaryAbility
            TertiaryAbility::class.java ->
                this.tertiaryAbility
            RootCellCommonAbility::class.java ->
                this.rootCellCommonAbility
            FcpMetaTagAbility::class.java ->
                this.fcpMetaTagAbility
            InteractAreaMobCommonAbility::class.java ->
                this.interactAreaMobCommonAbility
            InteractAreaSizeMobAbility::class.java ->
                this.interactAreaSizeMobAbility
            else ->
                null
        }
    }

    final override fun getAweme(): Aweme? {
        return currentAweme
    }

    final override fun getAwemeType(): Int {
        val aweme = currentAweme
        if (aweme != null) {
            return aweme.awemeType
        }
        return 0
    }

    final override fun getContentType(): Int {
        return 1
    }

    final override fun getParam(): BaseEtParams? {
        if (isParamsTypeSupported(EtParamsCapability::class.java)) {
            return EtParamsFactory.INSTANCE.create(WeakReference(cellContext), currentAweme, cellHolder.eventType)
        }
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>(super.getParentScopes())
        list.add(VideoCellScope::class.java)
        return list
    }

    final override fun getRootView(): View? {
        return rootLayout
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>(super.getScopes())
        list.add(VideoCellScope::class.java)
        return list
    }

    final override fun getSurface(): Surface? {
        var view = playerView
        if (view == null) {
            val holder = cellHolder
            val group = playerContainer
            view = PlayerViewFactory.create(
                group ?: ViewFinder.find(R.id.player_view, holder.itemView) as ViewGroup?,
                holder
            )
        }
        if (playerView == null) {
            playerView = view
        }
        return view!!.getSurface()
    }

    final override fun getVideoView(): View? {
        val contract: PlayerViewContract? = playerView
        if (contract != null) {
            return contract.getVideoView()
        }
        return null
    }

    final override fun setTouchListener(listener: View.OnTouchListener?) {
    }

    final override fun setAdapterType(adapterType: String?) {
        val params = videoItemParams
        if (params != null) {
            params.adapterType = adapterType
        }
    }

    final override fun onOffsetChanged(offset: Int) {
    }

    final override fun attachView(view: View?) {
    }

    override fun onCellUnselected(fromUser: Boolean) {
        hideCover()
        val container = playerContainer
        if (container != null) {
            ViewHelper.setFrameVisibility(8, container)
        }
        val videoView = getVideoView()
        if (videoView != null) {
            ViewHelper.setVisibility(8, videoView)
        }
        dataCenter!!.put(true, "on_page_unselected")
        currentAweme?.aid
        EventBusWrapper.post(PageUnselectedEvent())
        videoViewModel?.onPageUnselected(currentAweme?.aid, fromUser)
        val cellContainer = getContainer()
        currentAweme?.aid
        cellContainer.onUnselected()
        stickerHelper.onHide(currentAweme?.aid)
        LandscapeFeedStates.get().onPageUnselected(cellHolder.eventType)
        resetCleanState()
    }

    final override fun getSourceAweme(): Aweme? {
        return originalAweme
    }

    final override fun onChanged(o: Any?) {
        val data = o as KVData
        when (data.key) {
            "video_favorite_click" -> {
                scheduleAutoClean()
                return
            }
            "video_digg" -> {
                val aweme = currentAweme
                if (aweme != null) {
                    val statistics = aweme.statistics
                    EventBusWrapper.post(
                        DiggEvent(
                            aweme.aid,
                            statistics?.diggCount ?: 0L,
                            aweme.userDigg,
                            DiggSource.LIST
                        )
                    )
                }
                scheduleAutoClean()
                return
            }
            "video_on_pause_play" -> {
                // Handled by the pause state refresh below.
            }
            "click_land_scape_see_more" -> {
                scheduleAutoClean()
                return
            }
            "video_comment_list" -> {
                val commentService = lazy(AFwS149S0000000_26_I1.`get$arr$`(711))
                val aweme = currentAweme
                if (aweme != null) {
                    val params = CommentListParams(aweme.aid)
                    var authorUid = ""
                    val author: User? = aweme.author
                    if (author != null) {
                        val uid = author.uid
                        if (uid != null) {
                            authorUid = uid
                        }
                    }
                    params.setAuthorUid(authorUid)
                    params.setForceHideBatchManagementView(true)
                    params.setShowTitle(true)
                    params.setOrientationMode(1)
                    params.setEventType(cellHolder.eventType)
                    params.setEnableComment(!aweme.isCmtSwt)
                    params.setAdCommentStruct(aweme.adCommentStruct)
                    params.setCommentClose((commentService.value as CommentService).isCommentClosed(aweme))
                    params.setCommentLimited(
                        (commentService.value as CommentService).isCommentClosed(aweme) &&
                            !(commentService.value as CommentService).canViewComments(aweme)
                    )
                    params.setEnterMethod("click_comment_icon")
                    val fragment = hostFragment
                    val noticeTypeForComment: String? = if (fragment is LandscapeFeedFragment) {
                        fragment.panel?.noticeContext?.noticeTypeForComment
                    } else {
                        null
                    }
                    params.setAccountType(noticeTypeForComment)
                    val fragment2 = hostFragment
                    var noticeId: String? = null
                    if (fragment2 is LandscapeFeedFragment) {
                        noticeId = fragment2.panel?.noticeContext?.noticeIdForComment
                    }
                    params.setNoticeId(noticeId)
                    params.setLocatePageType(1)
                    (commentService.value as CommentService).showCommentList(getActivity(), hostFragment, aweme, params)
                }
                togglePlayMode(true)
                return
            }
            "feed_internal_event" -> {
                val emitter = feedEventEmitter
                if (emitter != null) {
                    @Suppress("UNCHECKED_CAST")
                    (emitter as EventEmitter<Any?>).emit(data.data)
                }
                scheduleAutoClean()
                return
            }
            "title_view_click" -> {
                openProfile(data.data as String?)
                return
            }
            "landscape_danmaku_interaction" -> {
                scheduleAutoClean()
                return
            }
            "enter_play_mode" -> {
                togglePlayMode(data.data as Boolean)
                return
            }
            "video_comment_preload" -> {
                val commentService = lazy(AFwS149S0000000_26_I1.`get$arr$`(713))
                val aweme = currentAweme
                if (aweme != null) {
                    val service = commentService.value as CommentService
                    val activity: HostActivity? = getActivity()
                    val fragment = hostFragment
                    val holder = cellHolder
                    val enterFrom = EnterFromResolver.resolve(holder.pageType, holder.eventType, true)
                    val eventType = cellHolder.eventType
                    val value = data.data as Int?
                    service.preloadComments(
                        activity,
                        fragment,
                        aweme,
                        300000,
                        enterFrom,
                        eventType,
                        true,
                        value != null && value == 95
                    )
                    (commentService.value as CommentService).preloadCommentPanel(getActivity(), hostFragment, aweme, true)
                }
                return
            }
            "video_share_click" -> {
                val aweme = currentAweme
                val bundle = Bundle()
                ViewHelper.putString("event_type", cellHolder.eventType, bundle)
                bundle.putBoolean("is_portrait", false)
                if (getActivity() != null && hostFragment != null && aweme != null) {
                    val fragment = hostFragment
                    ShareLauncher.INSTANCE.showShare(
                        getActivity(),
                        fragment,
                        aweme,
                        (fragment as LandscapeFeedFragment).panel,
                        bundle
                    )
                }
                togglePlayMode(true)
                (hostFragment as LandscapeFeedFragment).panel.dispatchEvent(FeedInternalEvent(3))
                return
            }
            "video_comment_list_from_keyboard" -> {
                val commentService = lazy(AFwS149S0000000_26_I1.`get$arr$`(712))
                val aweme = currentAweme
                if (aweme != null) {
                    val params = CommentListParams(aweme.aid)
                    var authorUid = ""
                    val author: User? = aweme.author
                    if (author != null) {
                        val uid = author.uid
                        if (uid != null) {
                            authorUid = uid
                        }
                    }
                    params.setAuthorUid(authorUid)
                    params.setForceHideBatchManagementView(true)
                    params.setShowTitle(true)
                    params.setOrientationMode(1)
                    params.setEventType(cellHolder.eventType)
                    params.setEnableComment(!aweme.isCmtSwt)
                    params.setAdCommentStruct(aweme.adCommentStruct)
                    params.setCommentClose((commentService.value as CommentService).isCommentClosed(aweme))
                    params.setCommentLimited(
                        (commentService.value as CommentService).isCommentClosed(aweme) &&
                            !(commentService.value as CommentService).canViewComments(aweme)
                    )
                    params.setEnterMethod("tablet_on_keyboard_event")
                    val fragment = hostFragment
                    val noticeTypeForComment: String? = if (fragment is LandscapeFeedFragment) {
                        fragment.panel?.noticeContext?.noticeTypeForComment
                    } else {
                        null
                    }
                    params.setAccountType(noticeTypeForComment)
                    val fragment2 = hostFragment
                    var noticeId: String? = null
                    if (fragment2 is LandscapeFeedFragment) {
                        noticeId = fragment2.panel?.noticeContext?.noticeIdForComment
                    }
                    params.setNoticeId(noticeId)
                    params.setLocatePageType(1)
                    (commentService.value as CommentService).showCommentList(getActivity(), hostFragment, aweme, params)
                }
                togglePlayMode(true)
                return
            }
            "click_landscape_caption_toggle" -> {
                // Handled by the pause state refresh below.
            }
            "to_profile" -> {
                openProfile(data.data as String?)
                return
            }
            else -> return
        }
        scheduleAutoClean()
        val widget = controllerWidget
        if (widget != null) {
            val state: Any? = dataCenter!!.get("video_on_pause_play")
            widget.updatePauseState((state as? Boolean) == true)
        }
    }

    override fun onDestroyView() {
        stickerHelper.stickerController?.onDestroyView()
        controllerWidget?.onDestroy()
    }

    final override fun onPageSelected(position: Int) {
    }

    final override fun onPause() {
        pauseStickers()
        dataCenter!!.put(null, "video_on_pause")
        playerView?.onPagePause()
    }

    override fun onPausePlay(sourceId: String?) {
        videoPlayViewModel?.onPausePlay(sourceId)
        val listener: OnUIPlayListener? = playerView
        listener?.onPausePlay(sourceId)
    }

    override fun onPlayCompleted(sourceId: String?) {
        val listener: OnUIPlayListener? = playerView
        listener?.onPlayCompleted(sourceId)
        videoPlayViewModel?.onPlayCompleted(sourceId)
    }

    final override fun onPlayCompletedFirstTime(sourceId: String?) {
        dataCenter!!.put(null, "play_complete_first_time")
        videoPlayViewModel?.onPlayCompletedFirstTime()
    }

    final override fun onPlayProgressChange(progress: Float) {
        val listener: OnUIPlayListener? = playerView
        listener?.onPlayProgressChange(progress)
    }

    override fun onPlayProgressChange(sourceId: String?, current: Long, duration: Long) {
        val listener: OnUIPlayListener? = playerView
        listener?.onPlayProgressChange(sourceId, current, duration)
        stickerHelper.stickerController?.onProgressChanged()
    }

    final override fun onPlayStop(sourceId: String?) {
        videoPlayViewModel?.setState(PlayStopState(sourceId))
    }

    @OnPlayerThread
    override fun onPreparePlay(sourceId: String?) {
        val listener: OnUIPlayListener? = playerView
        listener?.onPreparePlay(sourceId)
    }

    @OnPlayerThread
    final override fun onRenderFirstFrame(info: FirstFrameInfo?) {
        LandscapePlayTracker.INSTANCE.onFirstFrame(null)
        FirstFrameReporter.report(this, info)
        videoPlayViewModel?.onRenderFirstFrame(info?.sourceId)
        firstFrameHandler.removeCallbacks(coverRunnable)
        hideCover()
        if (FirstFrameSettings.enabled) {
            PlayerManagerHolder.get()?.notifyFirstFrame()
        }
    }

    final override fun onRenderFirstFrame(sourceId: String?, info: FirstFrameInfo?) {
    }

    @OnPlayerThread
    final override fun onRenderReady(info: RenderReadyInfo?) {
        videoPlayViewModel?.setState(ReadyState())
        if (!pageParams!!.isPlayListCleanMode) {
            stickerHelper.setAweme(currentAweme)
            val context = cellContext
            if (context != null) {
                stickerHelper.bindContext(context, hostFragment)
            }
        }
        refreshInteractStickers()
    }

    final override fun onResume() {
        playerView?.onPageResume(true)
    }

    override fun onResumePlay(sourceId: String?) {
        val tracker = LandscapePlayTracker.INSTANCE
        val pagerAbility: LandscapeFeedViewPagerAbility?
        if (abilityLookupMode < 0) {
            pagerAbility = viewPagerAbilityLazy!!.value as LandscapeFeedViewPagerAbility?
        } else {
            var cached = viewPagerAbility
            if (cached == null) {
                cached = AbilityLocator.find(
                    AbilityOwnerResolver.resolve(this),
                    LandscapeFeedViewPagerAbility::class.java,
                    null
                )
                viewPagerAbility = cached
            }
            pagerAbility = cached
        }
        val aid = pagerAbility?.getCurrentAweme()?.aid
        tracker.onResume(aid, null)
        videoPlayViewModel?.onResumePlay(sourceId)
        hideCover()
        val listener: OnUIPlayListener? = playerView
        listener?.onResumePlay(sourceId)
    }

    final override fun onSeekEnd(sourceId: String?, success: Boolean) {
        if (success) {
            videoPlayViewModel?.setState(SeekEndState(sourceId))
        }
    }

    override fun onSeekStart(sourceId: String?, position: Int, progress: Float) {
        videoPlayViewModel?.setState(SeekStartState(sourceId))
    }

    final override fun onSpeedChanged(sourceId: String?, speed: Float) {
        videoPlayViewModel?.setState(SpeedState(sourceId, speed))
    }

    final override fun setLongPressListener(listener: CellTouchHelper?) {
        longPressLayout?.setListener(listener)
    }

    final override fun onFullScreenChanged(fullScreen: Boolean, animate: Boolean) {
    }

    final override fun onRecycled() {
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        (abilityLoadListeners as ArrayList<AbilityLoadListener>).add(listener)
    }

    final override fun setCardActionListener(listener: CardActionListener?) {
    }

    final override fun onTrackEvent(event: String?, value: String?) {
    }

    final override fun unBind() {
        unbindCell()
    }

    override fun unbindAbility(o: Any?, cls: Class<*>?) {
        AbilityBinder.unbind(this, o, cls)
        when (cls) {
            BottomSlideIndicatorAbility::class.java ->
                this.bottomSlideIndicatorAbility = null
            IPhotoModeAbility::class.java ->
                this.photoModeAbility = null
            IPhotoSlidesAbility::class.java ->
                this.photoSlidesAbility = null
            IPhotoSlidesEventDispatchAbility::class.java ->
                this.photoSlidesEventDispatchAbility = null
            ISlideIndicatorAbility::class.java ->
                this.slideIndicatorAbility = null
            ICommercePhotoSlideAbility::class.java ->
                this.commercePhotoSlideAbility = null
            ICarouselComponentTranslationAbility::class.java ->
                this.carouselTranslationAbility = null
            IVideoCellAbility::class.java ->
                this.videoCellAbility = null
            PauseTimeAbility::class.java ->
                this.pauseTimeAbility = null
            FeedBarSearchAbility::class.java ->
                this.feedBarSearchAbility = null
            SecondaryAbility::class.java ->
                this.secondaryAbility = null
            TertiaryAbility::class.java ->
                this.tertiaryAbility = null
            RootCellCommonAbility::class.java ->
                this.rootCellCommonAbility = null
            FcpMetaTagAbility::class.java ->
                this.fcpMetaTagAbility = null
            InteractAreaMobCommonAbility::class.java ->
                this.interactAreaMobCommonAbility = null
            InteractAreaSizeMobAbility::class.java ->
                this.interactAreaSizeMobAbility = null
        }
        AbilityBinder.unbind(this, o, cls)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        val listeners = this.abilityLoadListeners ?: return
        (listeners as ArrayList<AbilityLoadListener>).remove(listener)
    }

    final override fun onPlayFailure(code: Int, sourceId: String?, message: String?) {
        val model = videoViewModel
        if (model != null) {
            PlayerEventChecks.checkPlayable(currentAweme)
            PlayerEventChecks.checkReportable(currentAweme)
            model.sendPlayerEvent(PlayerFailEvent(code, message))
        }
    }

    final override fun provideEtParams(): EtParams {
        return EtParamsFactory.INSTANCE.create(WeakReference(cellContext), currentAweme, cellHolder.eventType)
    }

    final override fun onBufferingStart(
        startTime: Long,
        endTime: Long,
        duration: Long,
        position: Long,
        code: Int,
        timestamp: Long,
        extra: Int
    ) {
        val model = videoViewModel
        if (model != null) {
            PlayerEventChecks.checkPlayable(currentAweme)
            PlayerEventChecks.checkReportable(currentAweme)
            model.sendPlayerEvent(PlayerStallEvent(true, false, extra))
        }
    }

    final override fun onPlayerReleased() {
    }

    final override fun createInteractStickerWidget(): AbsInteractStickerWidget {
        val widget: InteractStickerWidget =
            ServiceManager.get().getService(IStickerService::class.java).newInteractStickerWidget()
        widget.stickerHost = this
        widget.scene = "FEED"
        widgetManager!!.load(R.id.lig, widget)
        return widget
    }

    final override fun setSurfaceActive(active: Boolean) {
        if (active) {
            val view = playerView
            if (view != null && view.getSurfaceHolder() != null) {
                playerView?.getSurfaceHolder()?.onShow()
            }
        } else {
            val view = playerView
            if (view != null && view.getSurfaceHolder() != null) {
                playerView?.getSurfaceHolder()?.onHide()
            }
        }
    }

    final override fun onPanelStateChanged(event: CommentDialogEvent) {
        if (DeviceUtils.isTablet()) {
            val opened = event.state == 1
            val ability = AbilityLocator.find(
                AbilityOwnerResolver.resolve(this),
                LandscapePanelStateNotificationAbility::class.java,
                null
            )
            ability?.notifyPanelState(panelStateFlags, opened)
        }
    }

    final override fun onRenderFailure(code: Int, sourceId: String?, message: String?) {
        val model = videoViewModel
        if (model != null) {
            PlayerEventChecks.checkPlayable(currentAweme)
            PlayerEventChecks.checkReportable(currentAweme)
            model.sendPlayerEvent(PlayerFailEvent(code, message))
        }
    }

    final override fun onLayoutInfoChanged(info: CellLayoutInfo?) {
    }

    companion object {
        @JvmStatic
        fun animateVisibility(view: View?, visible: Boolean, hideAfter: Boolean) {
            if (view != null) {
                if (!visible) {
                    view.animate().alpha(0.0f).setDuration(200L)
                        .withEndAction(ARunnableS27S0110000_26_I1(view, hideAfter, 2)).start()
                    return
                }
                ViewHelper.setVisibility(0, view)
                view.animate().alpha(0.99f).setDuration(200L).start()
            }
        }

        @JvmStatic
        fun applyLandscapeMargin(view: View) {
            if (!LandscapeIconSettings.enabled) {
                return
            }
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.marginEnd = DimenUtils.roundToInt(DpConverter.dp2px(72))
            ViewHelper.setLayoutParams(view, layoutParams)
        }
    }
}
