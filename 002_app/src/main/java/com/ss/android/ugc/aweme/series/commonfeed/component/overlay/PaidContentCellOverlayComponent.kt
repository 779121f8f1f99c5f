package com.ss.android.ugc.aweme.series.commonfeed.component.overlay

import android.view.View
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AdChecker
import app.ui.AssemClasses
import app.ui.AssemDispatcher
import app.ui.AwemeChecks
import app.ui.CellOverlayController
import app.ui.ComponentEvent
import app.ui.DisposableBag
import app.ui.EventPoster
import app.ui.FeedHost
import app.ui.FeedPlaybackController
import app.ui.HideOverlayEvent
import app.ui.LandscapeCompletedEvent
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MainHandler
import app.ui.OverlayStateCallback
import app.ui.OverlayStateEvent
import app.ui.PanelCallback
import app.ui.PlaybackStateProperty
import app.ui.PublishSubject
import app.ui.SeriesOverlayUpdate
import app.ui.SeriesStateProperty
import app.ui.Subscribe
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewVisibility
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.series.commonfeed.serivceimpl.PaidContentCellOverlayService
import com.ss.android.ugc.aweme.service.IPaidContentFeedSeries
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility
import com.ss.android.ugc.feed.platform.panel.player.IPlayerComponentAbility
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import kotlin.jvm.internal.AFwS256S0000000_37_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1
import kotlin.jvm.internal.AwS571S0100000_37_I1
import org.greenrobot.eventbus.EventBus

class PaidContentCellOverlayComponent : BaseCellSlotComponent(), PanelCallback {

    @JvmField
    var overlayController: CellOverlayController? = null
    @JvmField
    var panelAbility: IPaidContentPanelAbility? = null
    @JvmField
    var playerComponentAbility: IPlayerComponentAbility? = null
    @JvmField
    var viewPagerAbility: IViewPagerComponentAbility? = null
    @JvmField
    var feedOverlayAbility: FeedHost? = null
    @JvmField
    var autoScrollAbility: IAutoAScrollAbility? = null
    @JvmField
    var overlayAid: String? = null
    @JvmField
    var pendingLandscapeEvent = false
    @JvmField
    var postPending = false
    @JvmField
    var unbound = false

    // A negative lookup mode resolves abilities lazily instead of caching them in fields
    @JvmField
    val abilityLookupMode = AbilityLookupConfig.MODE

    @JvmField
    val paidContentPanelAbilityLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 855))
            else -> null
        }

    @JvmField
    val playerComponentAbilityLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 856))
            else -> null
        }

    @JvmField
    val feedOverlayAbilityLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 857))
            else -> null
        }

    @JvmField
    val viewPagerAbilityLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 858))
            else -> null
        }

    @JvmField
    val auxiliaryLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 851))
            else -> null
        }

    @JvmField
    val videoViewModelLazy = ViewModelLazyFactory.create(
        this,
        AssemClasses.of(VideoViewModel::class.java),
        ViewModelOwnerProvider.INSTANCE
    )

    @JvmField
    val overlayUpdateSubject = PublishSubject<Unit>()

    @JvmField
    val landscapeCompletedSubject = PublishSubject<Unit>()

    @JvmField
    val disposables: DisposableBag = DisposableBag()

    @JvmField
    val overlayControllerLazy: LazyValue<*>? =
        when (abilityLookupMode < 0) {
            true -> LazyFactory.create(AwS540S0100000_37_I1(this, 854))
            else -> null
        }

    @JvmField
    val overlayStateCallback = OverlayStateCallback(this)

    override fun needsFullscreen(): Boolean {
        return false
    }

    override fun onBind(param: Any) {
        val params = param as VideoItemParams
        getOverlayController()?.onBind(params.aweme)
        if (isSingleVideoPurchaseEnabled()) {
            return
        }

        if (!AwemeChecks.isEligible(getCurrentAweme())) {
            hideOverlay()
        } else {
            getPlayerComponentAbility()?.playerManager?.stopPlayback()
            showOverlay()
        }
    }

    override fun onUnbind() {
        EventBus.getDefault().LJJI(this)
        getOverlayController()!!.onUnbind()

        getPaidContentPanelAbility()?.unregisterPanelCallback(this)
    }

    override fun onDetach() {
        unbound = true
        getOverlayController()!!.onDetach()
    }

    override fun onViewCreated(view: View) {
        ViewVisibility.hide(contentView)
        getOverlayController()!!.onViewCreated(view)
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.getValue() as AssemViewModel<*>,
            PlaybackStateProperty.INSTANCE,
            null,
            AFwS256S0000000_37_I1.`get$arr$`(53),
            6
        )
        SubscribeHelper.subscribe(
            this,
            videoViewModelLazy.getValue() as AssemViewModel<*>,
            SeriesStateProperty.INSTANCE,
            null,
            AFwS256S0000000_37_I1.`get$arr$`(54),
            6
        )

        getPaidContentPanelAbility()?.registerPanelCallback(this)
    }

    override val overlayHeight: Int
        get() = getOverlayController()!!.getHeight()

    fun hideOverlay() {
        if (contentView.visibility != View.VISIBLE) {
            return
        }
        overlayAid = null
        ViewVisibility.hide(contentView)
        getOverlayController()!!.hide()
    }

    fun showOverlay() {
        if (contentView.visibility == View.VISIBLE && buttonView.visibility == View.VISIBLE) {
            return
        }
        val currentAweme = getCurrentAweme()
        overlayAid = currentAweme?.aid
        ViewVisibility.show(buttonView)
        ViewVisibility.show(contentView)
        getOverlayController()!!.show()
        postOverlayState(visible = true, fromShow = true)
    }

    override fun eventInit(event: ComponentEvent) {
        AssemDispatcher.tie(this, "event_on_play_completed", AwS571S0100000_37_I1(this, 201))
        AssemDispatcher.tie(this, "event_on_playing", AwS571S0100000_37_I1(this, 202))
    }

    @Subscribe(sticky = true)
    fun onLandscapePreviewVideoPlayCompleted(event: LandscapeCompletedEvent) {
        showOverlay()
        if (pendingLandscapeEvent) {
            EventPoster.post(HideOverlayEvent.INSTANCE)
        }
        landscapeCompletedSubject.onNext(Unit)
        EventBus.getDefault().LJIL(event)
    }

    @Subscribe
    fun onSeriesFeedOverlayUpdate(pageVideoEvent: SeriesOverlayUpdate) {
        if (!AwemeChecks.isEligible(getCurrentAweme())) {
            hideOverlay()
            if (!pageVideoEvent.visible) {
                if (isSingleVideoPurchaseEnabled()) {
                    getPlayerComponentAbility()?.playerManager?.seek(0.0f)
                }
                val panelEvent: FeedPlaybackController?
                if (abilityLookupMode < 0) {
                    panelEvent = feedOverlayAbilityLazy!!.getValue() as FeedPlaybackController?
                } else {
                    if (feedOverlayAbility == null) {
                        val findAbility = AbilityLocator.findAbility(
                            AbilityLocator.hostOf(this),
                            IFeedPanelPlatformAbility::class.java,
                            null
                        )
                        feedOverlayAbility = findAbility?.getPanelEvent()
                    }
                    panelEvent = feedOverlayAbility
                }
                panelEvent?.updateAweme(getCurrentAweme())
            }
        } else {
            getPlayerComponentAbility()?.playerManager?.stopPlayback()
            showOverlay()
        }
    }

    fun getOverlayController(): CellOverlayController? {
        if (abilityLookupMode < 0) {
            return overlayControllerLazy!!.getValue() as CellOverlayController?
        } else {
            if (overlayController == null) {
                overlayController =
                    PaidContentCellOverlayService.getService()
                        .createCellOverlay(
                            getPaidContentPanelAbility()?.getPanelCount() ?: 0,
                            this,
                            isSingleVideoPurchaseEnabled()
                        )
                overlayController?.attach(disposables)
            }
            return overlayController
        }
    }

    override fun postShowOverlay() {
        MainHandler.postDelayed(0L, AwS540S0100000_37_I1(this, 853))
    }

    override fun postHideOverlay() {
        MainHandler.postDelayed(0L, AwS540S0100000_37_I1(this, 852))
    }

    fun isPartialPreviewLocked(): Boolean {
        val aweme = getCurrentAweme()
        val ISeries =
            pluggableSpi(IPaidContentFeedSeries::class.java)
        if (ISeries?.hasSeriesEntrance(aweme) == true) {
            return false
        }
        if (getCurrentAweme()?.mPaidContentInfo == null) {
            return false
        }
        if (getCurrentAweme()?.let(AdChecker::isAd) == true) {
            return false
        }

        val paidContentInfo = getCurrentAweme()?.mPaidContentInfo ?: return false
        if (!paidContentInfo.isVideoPurchased && !paidContentInfo.isSeriesPurchased && paidContentInfo.isPartialPreview) {
            if (paidContentInfo.isLimitedFreeShortDrama) {
                return false
            }
            return true
        }
        return false
    }

    fun getPlayerComponentAbility(): IPlayerComponentAbility? {
        if (abilityLookupMode < 0) {
            return playerComponentAbilityLazy!!.getValue() as IPlayerComponentAbility?
        } else {
            if (playerComponentAbility == null) {
                val findAbility = AbilityLocator.findAbility(
                    AbilityLocator.hostOf(this),
                    IFeedPanelPlatformAbility::class.java,
                    null
                )
                playerComponentAbility = findAbility?.getPlayerAbility()
            }
            return playerComponentAbility
        }
    }

    fun getPaidContentPanelAbility(): IPaidContentPanelAbility? {
        if (abilityLookupMode < 0) {
            return paidContentPanelAbilityLazy!!.getValue() as IPaidContentPanelAbility?
        } else {
            if (panelAbility == null) {
                panelAbility =
                    AbilityLocator.findAbility(
                        AbilityLocator.hostOf(this),
                        IPaidContentPanelAbility::class.java,
                        null
                    )
            }
            return panelAbility
        }
    }

    fun getCurrentAweme(): Aweme? {
        return getViewPagerAbility()?.getCurrentAweme()
    }

    fun getViewPagerAbility(): IViewPagerComponentAbility? {
        if (abilityLookupMode < 0) {
            return viewPagerAbilityLazy!!.getValue() as IViewPagerComponentAbility?
        } else {
            if (viewPagerAbility == null) {
                viewPagerAbility =
                    AbilityLocator.findAbility(
                        AbilityLocator.hostOf(this),
                        IFeedPanelPlatformAbility::class.java,
                        null
                    )?.getViewPagerAbility()
            }
            return viewPagerAbility
        }
    }

    fun postOverlayState(visible: Boolean, fromShow: Boolean) {
        val viewPagerAbility = getViewPagerAbility()
        EventPoster.post(
            OverlayStateEvent(
                visible,
                overlayAid != null,
                viewPagerAbility?.getPageFor(getCurrentAweme()) != null,
                fromShow
            )
        )
        postPending = false
    }

    fun isSingleVideoPurchaseEnabled(): Boolean {
        return getCurrentAweme()?.mPaidContentInfo?.enableSingleVideoPurchase == true
    }
}
