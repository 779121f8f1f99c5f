/*
 * Shows a swipe-up guide over the feed view pager and fades it out when a tracked panel opens.
 * onViewCreated must run first. It builds the panel manager from the activity, registering four
 * panel names that all share one listener, which calls dismiss when a panel shows. It also
 * registers a page-change callback, fetches the scroll-switch state manager and binds the guide
 * layout to the view pager. Until that setup has run, canShowGuide returns false and dismiss
 * leaves scroll state untouched. sendGuideEvent logs analytics for the current aweme, and
 * onDestroy disposes the pending task and releases the animation and guide view.
 */
package com.ss.android.ugc.aweme.tako.detail.guide

import android.view.View
import app.ui.ActivityHelper
import app.ui.AnalysisUtil
import app.ui.DetailContextProvider
import app.ui.DisposableTask
import app.ui.EventReporter
import app.ui.FeatureGate10
import app.ui.IntroController
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyValue
import app.ui.LazyValue4
import app.ui.LifecycleBinder2
import app.ui.LottieAnimView
import app.ui.MapUtils
import app.ui.PageChangeCallback
import app.ui.PanelListener
import app.ui.ReportLogger
import app.ui.ScrollSwitchStateProvider
import app.ui.SwipeGuideView
import app.ui.ViewFinder
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getRank
import com.ss.android.ugc.aweme.homepage.api.interaction.ScrollSwitchStateManager
import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent
import online.lihon.tiktok.R

class TakoSwipeGuideUIComponent : BasePanelUIComponent() {
    /**
     * Disposed in onDestroy.
     */
    var disposable: DisposableTask? = null
    var guideLayout: SwipeUpGuideStrengthenLayout? = null
    var guideAnimation: LottieAnimView? = null
    /**
     * Created once, so all four panels share one listener. Only the show flag is used, and a panel
     * showing triggers dismiss.
     */
    val panelListener: LazyValue<PanelListener> = LazyFactory.create {
        PanelListener { show, _, _ ->
            if (show) {
                dismiss()
            }
        }
    }

    var swipeGuideView: SwipeGuideView? = null

    var active = true

    // With the gate on, the lazy values are bound to this component's lifecycle
    val feedPanelAbility: LazyValue<IFeedPanelPlatformAbility?> = if (FeatureGate10.isEnabled()) {
        val lazyValue = LazyValue4<IFeedPanelPlatformAbility?>(
            LazyMode.PUBLICATION,
            { model().feedPanelPlatformAbility() },
            null
        )
        LifecycleBinder2.bind(this, lazyValue)
        lazyValue
    } else {
        LazyFactory.create { model().feedPanelPlatformAbility() }
    }
    /**
     * The !! means the first read throws a NullPointerException if no feed info ability is
     * available.
     */
    val debugScoreView: LazyValue<*> = if (FeatureGate10.isEnabled()) {
        val lazyValue = LazyValue4(
            LazyMode.PUBLICATION,
            { model().feedInfoPlatformAbility()!!.debugScreenView() },
            null
        )
        LifecycleBinder2.bind(this, lazyValue)
        lazyValue
    } else {
        LazyFactory.create { model().feedInfoPlatformAbility()!!.debugScreenView() }
    }

    /**
     * Stays null until onViewCreated finds an activity.
     */
    var panelManager: IntroController? = null

    /**
     * Filled on the first sendGuideEvent and reused by later calls, even after the page changes.
     */
    var aweme: Aweme? = null

    /**
     * The layout fades to alpha 0 over 300 ms. It is not hidden or removed, so it stays in the
     * hierarchy as a transparent view.
     */
    fun dismiss() {
        guideLayout?.let {
            it.animate()
                .alpha(0f)
                .setDuration(300)
                .withEndAction({ it.setAlpha(0f) })
                .start()
        }
        // This has no effect if onViewCreated never set the manager.
        scrollSwitchStateManager?.setDismissed(true)
    }

    /**
     * Each reference is nulled after release, so later calls on it do nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        guideAnimation?.cancelAnimation()
        guideAnimation = null
        swipeGuideView?.release()
        swipeGuideView = null
    }

    var scrollSwitchStateManager: ScrollSwitchStateManager? = null

    // True only when a panel manager exists and none of the tracked panels is showing
    fun canShowGuide(): Boolean {
        // A null manager makes each elvis yield true, which is negated to false, so the result is
        // false. With a manager where only the share panel shows, the result is also false.
        // permission_dialog is registered but not checked here.
        return !(panelManager?.isLoginPanelShowing ?: true) && !(panelManager?.isSharePanelShowing ?: true) && !(panelManager?.isCommentPanelShowing ?: true)
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)
        // Without an activity, none of the manager, listener or scroll-state setup happens, but
        // the layout lookup below still runs.
        ActivityHelper.getActivity(this)?.let { activity ->
            val manager = ReportLogger.create(activity, null)
            manager.addPanel("login_panel", panelListener.value)
            manager.addPanel("share_panel", panelListener.value)
            manager.addPanel("comment_panel", panelListener.value)
            manager.addPanel("permission_dialog", panelListener.value)
            panelManager = manager
            feedPanelAbility.value?.viewPagerAbility()?.addPageChangeListener(PageChangeCallback(this, 14))
            scrollSwitchStateManager = ScrollSwitchStateProvider.of(activity)
        }
        // The cast is to a nullable type, so a missing view gives null, while a view of another
        // type throws ClassCastException.
        guideLayout = (view?.let { ViewFinder.find(R.id.vir, it) } as SwipeUpGuideStrengthenLayout?)?.apply {
            // The pager is passed as null when the ability or its view pager is missing.
            this.setViewPager(feedPanelAbility.value?.viewPagerAbility()?.viewPager)
        }

        view?.let { ViewFinder.find(R.id.tv_search_swipe_up_guide, it) }
    }

    fun sendGuideEvent(eventName: String) {
        // Pending tracker events are flushed before this one is logged.
        AnalysisUtil.get().eventTracker().flush()
        if (aweme == null) {
            aweme = feedPanelAbility.value?.getCurrentAweme()
        }
        val enterFrom = DetailContextProvider.of(context).eventType
        val searchId = DetailContextProvider.of(context).searchId
        val groupId = aweme?.aid
        // Without an aweme, calling toString on null gives the string "null" rather than omitting
        // the rank.
        val rank = aweme?.let { getRank(it) }.toString()
        EventReporter.get()
            .log(
                eventName,
                MapUtils.paramsOf(
                    "enter_from" to enterFrom,
                    "group_id" to groupId,
                    "search_id" to searchId,
                    "rank" to rank
                )
            )
    }
}
