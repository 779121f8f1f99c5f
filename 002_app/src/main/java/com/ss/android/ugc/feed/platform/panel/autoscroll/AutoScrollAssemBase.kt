/*
 * Base for an auto-scroll control placed in the "right_container_autoscroll" slot of a feed cell;
 * subclasses supply the view and the checked-state handling. When an item is bound, it stores the
 * item, syncs the switch and recomputes visibility from the auto-scroll service and the item
 * (hidden for live or ad items). For the first few shows recorded in a Keva repo, it then launches
 * a guide job on the root cached in onViewCreated and attaches a global layout listener. mJob and
 * mDialog are shared by the guide, cancelScroll, the clear-mode event and the auto-scroll state
 * observer, which all cancel the job and dismiss the dialog. onCreate registers that observer and
 * the activity tracker, and onBeforeDestroy undoes both and drops the cached root.
 */
package com.ss.android.ugc.feed.platform.panel.autoscroll

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility
import online.lihon.tiktok.R
import app.ui.AbilityConfig
import app.ui.AbilityHolder2
import app.ui.AbilityHolder3
import shared.AbilityHost
import shared.AbilityLocator
import app.ui.AbilityLookup2
import shared.ActivityProvider
import app.ui.ActivityTracker3
import app.ui.AdapterSpec
import app.ui.AreaPosition
import app.ui.AssemKeyResolver
import shared.AttrResolver
import app.ui.AutoScrollAbilityRegistry
import app.ui.AutoScrollBinder
import shared.AutoScrollCheckBlock
import shared.AutoScrollLayoutListener
import app.ui.AutoScrollType
import app.ui.BackPressHandler
import app.ui.ComponentEvent
import shared.ComponentHosts
import shared.ContainerHost
import app.ui.CoroutineJob
import shared.CoroutineLauncher
import shared.CoroutineScopeFactory
import app.ui.DetailContextProvider
import app.ui.Dispatchers2
import app.ui.EventTracker2
import shared.FeatureSettings
import shared.GuideTip
import shared.HintTextResolver
import shared.HostActivity
import shared.ICellLifecycle
import shared.IoDispatcher
import shared.LazyFactory
import shared.LazyRequestImpl
import shared.LazyValue
import app.ui.ListenerRegistry
import app.ui.MainThreadExecutor
import app.ui.ParamBuilder
import app.ui.PopupDialog
import app.ui.ScopeResolver
import app.ui.SearchServiceProxy
import app.ui.ServiceHub
import shared.ViewAnimator
import app.ui.ViewModelLazyFactory
import shared.ViewModelOwners
import app.ui.ViewTagKeys
import shared.ViewUtils

/**
 * Subclasses must supply the view whose visibility and alpha are driven here, plus a way to set
 * and sync its checked state.
 */
abstract class AutoScrollAssemBase : BaseCellSlotComponent<AutoScrollAssemBase>(),
    ComponentPriorityProtocol, ICellLifecycle {

    open fun getExtraAnchorView(): View? = null

    abstract fun getAutoScrollView(): View

    abstract fun setCheckedState(checked: Boolean)

    abstract fun syncSwitchState()

    private val mLazy = LazyRequestImpl.mLazy

    private var mCacheKeva: Keva? = null

    private val mLazyKeva: LazyValue<Keva>? = if (mLazy < 0) {
        LazyFactory.create {
            Keva.getRepo(mKevaRepoName)
        }
    } else {
        null
    }

    private var mCacheInteractAbility: InteractAreaCommonAbility? = null

    /**
     * Follows the same mLazy rule as mLazyKeva: a lazy lookup when mLazy is negative, otherwise
     * the interactAbility getter fills mCacheInteractAbility.
     */
    private val mLazyInteractAbility: LazyValue<InteractAreaCommonAbility?>? = if (mLazy < 0) {
        LazyFactory.create {
            AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null)
        }
    } else {
        null
    }

    protected val viewModel = ViewModelLazyFactory.create(this, VideoViewModel::class, ViewModelOwners.DEFAULT)

    /**
     * Can be set from outside. When it is still null, the first read of viewPagerAbilityByDI fills
     * it from the ability lookup.
     */
    @Volatile
    var viewPagerAbility: IViewPagerComponentAbility? = null

    /**
     * A value already set in viewPagerAbility wins over the lookup. A null lookup leaves the field
     * null and yields null.
     */
    private val viewPagerAbilityByDI: LazyValue<IViewPagerComponentAbility?> = LazyFactory.create {
        viewPagerAbility
            ?: AbilityLocator.find(AbilityLocator.hostOf(this), IViewPagerComponentAbility::class.java, null)
                .also { viewPagerAbility = it }
    }

    private var mAweme: Aweme? = null
    var mDialog: PopupDialog? = null
    var mJob: CoroutineJob? = null
    private var mCachedRoot: View? = null
    private var mIsSuppressed: Boolean = false
    var abilityHost: AbilityHost? = null
    var guideTip: GuideTip? = null

    /**
     * Only a true state stops the guide; false is ignored.
     */
    private val autoScrollVisibilityObserver: (Boolean) -> Unit = {
        if (it) {
            mJob?.cancel(null)
            mDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Shared by every instance. While it is true, bindAweme launches no guide anywhere,
         * whereas mIsSuppressed blocks only this instance.
         */
        @JvmField
        var globallySuppressed = false
    }

    final override fun getSlotName(): String {
        return "right_container_autoscroll"
    }

    final override val switchAbility: AbilityConfig?
        get() = null

    final override val headerAbility: AbilityHolder2?
        get() = null

    final override val footerAbility: AdapterSpec?
        get() = null

    final override val guideAbility: AbilityHolder3?
        get() = null

    final override fun setSuppressed(suppressed: Boolean) {
        mIsSuppressed = suppressed
    }

    final override fun isAutoScrollLocked(): Boolean = false

    final override fun isAutoScrollHidden(): Boolean = false

    final override fun getRootView(): View? = getAutoScrollView()

    final override fun getAssemKey(): String = AssemKeyResolver.keyOf(this)

    final override fun isInterceptingTouch(): Boolean = false

    /**
     * Passes the new screen size in dp, so the service decides with the new width and height
     * instead of the nulls bindAweme passes.
     */
    final override fun onConfigurationChanged(host: Activity, newConfig: Configuration) {
        updateVisibility(newConfig.screenWidthDp, newConfig.screenHeightDp)
    }

    final override fun onCreate() {
        super.onCreate()
        (findAutoScrollAbility(null) ?: findAutoScrollAbility(ComponentHosts.activityOf(this)))
            ?.observeAutoScrollState(autoScrollVisibilityObserver)
        val activity = ComponentHosts.activityOf(this)
        if (activity != null) {
            // Registered under the activity's hash code; onBeforeDestroy unregisters by component.
            ActivityTracker3.register(activity.hashCode(), this)
        }
    }

    final override fun cancelScroll() {
        mJob?.cancel(null)
        mDialog?.dismiss()
    }

    final override fun eventInit(event: ComponentEvent) {
        event.subscribe("event_enter_clear_mode") { _: Any? ->
            cancelScroll()
        }
    }

    /**
     * Declared after mLazyKeva, but only read inside its lambda and the keva getter, which run
     * after construction has finished.
     */
    private val mKevaRepoName = "tablets_feed_auto_scroll"
    private val mFirstShowCountKey = "tablets_first_show_autoscroll_v3_count"

    val keva: Keva
        get() = if (mLazy < 0) {
            mLazyKeva!!.value
        } else {
            var cache = mCacheKeva
            if (cache == null) {
                cache = Keva.getRepo(mKevaRepoName)
                mCacheKeva = cache
            }
            cache
        }

    private fun getThemeAttrValue(context: Context): Int {
        val resource = AttrResolver.resolve(R.attr.g5e, context)
        // Falls back to 0 when the theme attribute does not resolve.
        return resource ?: 0
    }

    final override fun bindAweme(position: Int, data: Aweme?) {
        mAweme = data
        syncSwitchState()
        // Null sizes make updateVisibility use the current configuration.
        updateVisibility(null, null)

        var anchorView = mCachedRoot
        /**
         * tablets_first_show_autoscroll_v3_count 3次以内展示
         */
        if (anchorView != null && keva.getInt(mFirstShowCountKey, 0) < 3) {
            val serviceHub = ServiceHub.INSTANCE
            // 引导蒙层展示
            if (serviceHub.feedServices().autoScrollService().isAutoScrollEnabled() &&
                !serviceHub.feedServices().autoScrollService().shouldHideAutoScroll(null) &&
                serviceHub.feedServices().autoScrollService().isFullScreenShow(null, null) &&
                data != null && !data.isLive && !data.isAd && !globallySuppressed && !mIsSuppressed
            ) {
                val context = anchorView.context
                // The hint text is resolved from the cached root's context, before any extra
                // anchor replaces it.
                val clickHintText = HintTextResolver.resolve(getThemeAttrValue(anchorView.context), context)
                // 有额外锚点时优先使用
                val extraAnchorView = getExtraAnchorView()
                if (extraAnchorView != null) {
                    anchorView = extraAnchorView
                }

                // reads the shared dispatcher instance before the scope is created
                val dispatcher = Dispatchers2.SHARED
                // Stored in mJob so that cancelScroll, the clear-mode event and the state observer
                // can cancel it.
                mJob = CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(IoDispatcher.INSTANCE),
                    null,
                    null,
                    AutoScrollCheckBlock(anchorView, this, clickHintText, null),
                    3
                )

                /**
                 * 挂载 OnGlobalLayoutListener
                 */
                val observer = anchorView.viewTreeObserver
                // The listener is added to the final anchor, which may be the extra anchor, and is
                // recorded in ListenerRegistry under its listener interface.
                if (observer != null) {
                    val l = AutoScrollLayoutListener(this, anchorView)

                    observer.addOnGlobalLayoutListener(l)

                    ListenerRegistry.track(observer, l, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
    }

    /**
     * A null container means the top activity is used. AutoScrollComponent is bound to this
     * component's fragment before any early return. Only a HostActivity gets past the cast; its
     * event type then decides which fragment's ability host is searched for IAutoAScrollAbility.
     */
    private fun findAutoScrollAbility(container: HostActivity?): IAutoAScrollAbility? {
        var activity: Activity? = container
        ComponentHosts.fragmentOf(this)?.let {
            AutoScrollBinder.bindComponent(it, AutoScrollComponent::class)
        }
        if (container == null) {
            activity = ActivityProvider.getTopActivity()
        }

        val host = activity as? HostActivity ?: return null
        ComponentHosts.fragmentOf(this)?.let {
            AutoScrollBinder.bindComponent(it, AutoScrollComponent::class)
        }
        val eventType = DetailContextProvider.of(host).getEventType()

        // Branch order matters: a host that is both a BackPressHandler and a ContainerHost takes
        // the home-tab path. A ContainerHost yields its current fragment only for a search event
        // while search is ready, or for a user event.
        val feedFragment: Fragment? = when (host) {
            is BackPressHandler -> {
                val scope = ScopeResolver.mainScopeOf(host) ?: return null
                val homeTabAbility = AbilityLookup2.homeTabAbility(scope) ?: return null
                homeTabAbility.getTabFragment("For You")
            }
            is ContainerHost -> {
                val bindToSearch =
                    AutoScrollAbilityRegistry.isSearchEvent(eventType) && SearchServiceProxy.INSTANCE.isSearchReady()
                if (bindToSearch || AutoScrollAbilityRegistry.isUserEvent(eventType)) {
                    host.getCurrentFragment()
                } else {
                    return null
                }
            }
            else -> return null
        }

        if (feedFragment != null) {
            val taskHost = AutoScrollBinder.abilityHostOf(feedFragment)
            if (taskHost != null) {
                return AbilityLocator.find(taskHost, IAutoAScrollAbility::class.java, null)
            }
        }
        return null
    }

    /**
     * 开启自动滚动埋点
     */
    fun reportAutoScrollShow() {
        // Sends nothing if the view pager ability or its current item is missing. A null aid is
        // sent as an empty group_id.
        val ability = viewPagerAbilityByDI.value ?: return
        val aweme = ability.getCurrentAweme() ?: return
        val params = ParamBuilder()
        params.appendParam("enter_from", "homepage_hot")
        params.appendParam("enter_method", getEnterMethod())
        params.appendParam("author_id", aweme.authorUid)
        params.appendParam("group_id", aweme.aid ?: "")
        EventTracker2.onEventV3("turn_on_auto_scroll", params.paramMap)
    }

    fun getEnterMethod(): String {
        val serviceHub = ServiceHub.INSTANCE
        // Mode and position pick one of four values; for example, SWITCH mode at TOP gives
        // "toggle_switch_up", and a non-SWITCH mode at a non-TOP position gives
        // "feed_button_bottom".
        return if (serviceHub.feedServices().autoScrollService().getAutoScrollMode() == AutoScrollType.SWITCH) {
            if (serviceHub.feedServices().autoScrollService().autoScrollPosition() == AreaPosition.TOP) "toggle_switch_up" else "toggle_switch_bottom"
        } else {
            if (serviceHub.feedServices().autoScrollService().autoScrollPosition() == AreaPosition.TOP) "feed_button_up" else "feed_button_bottom"
        }
    }

    private val interactAbility: InteractAreaCommonAbility?
        get() {
            if (mLazy < 0) {
                return mLazyInteractAbility!!.value
            } else {
                var cache = mCacheInteractAbility
                if (cache != null) {
                    return cache
                }

                // When mLazy is not negative, only a non-null result is cached, so a null lookup
                // is retried on the next access.
                cache = AbilityLocator.find(AbilityLocator.hostOf(this), InteractAreaCommonAbility::class.java, null)
                mCacheInteractAbility = cache
                return cache
            }
        }

    /**
     * 是否展示/隐藏
     */
    fun updateVisibility(
        newConfigWidthDp: Int?,
        newConfigHeightDp: Int?,
    ) {
        val serviceHub = ServiceHub.INSTANCE
        // The service's hide decision wins: the animation is cancelled, the view goes GONE, and
        // the slot is not refreshed.
        if (serviceHub.feedServices().autoScrollService().shouldHideAutoScroll(newConfigWidthDp)) {
            /**
             * 关闭时清理 状态
             */
            val view = getAutoScrollView()
            view.animate().cancel()
            ViewUtils.setVisibility(View.GONE, view)
            return
        }

        // Refreshes the slot before the show-or-hide decision.
        interactAbility?.refreshSlot(this)

        if (serviceHub.feedServices().autoScrollService().isAutoScrollEnabled() &&
            serviceHub.feedServices().autoScrollService().isFullScreenShow(newConfigWidthDp, newConfigHeightDp)
        ) {
            val aweme = mAweme
            // Showing needs a bound item that is neither live nor an ad; a missing item falls
            // through to the hide path below.
            if (aweme != null && !aweme.isLive && !aweme.isAd) {
                ViewUtils.setVisibility(View.VISIBLE, getAutoScrollView())
                // A null setting counts as false. The view becomes VISIBLE at once, and the alpha
                // fade is either posted to the main thread or deferred until after layout.
                if (FeatureSettings.get().enableContainerViewShow == true) {
                    MainThreadExecutor.post {
                        getAutoScrollView().animate().alpha(1f).start()
                    }
                    return
                }
                ViewAnimator.runAfterLayout(getAutoScrollView()) {
                    getAutoScrollView().animate().alpha(1f).start()
                }
                return
            }
        }

        // 隐藏
        ViewUtils.setVisibility(View.GONE, getAutoScrollView())
        if (FeatureSettings.get().enableContainerViewShow == true) {
            MainThreadExecutor.post {
                getAutoScrollView().animate().alpha(0f).start()
            }
            return
        }
        ViewAnimator.runAfterLayout(getAutoScrollView()) {
            getAutoScrollView().animate().alpha(0f).start()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Caches the root so that bindAweme has an anchor for the guide.
        mCachedRoot = view

        // mark the auto scroll view
        getAutoScrollView().setTag(ViewTagKeys.KEEP_VIEW, "")

        // Posted so the visibility check runs after the current work; if the view has been
        // detached by then, nothing happens.
        HandlerHook.viewPost(view) {
            if (view.isAttachedToWindow) {
                updateVisibility(null, null)
            }
        }
    }

    final override fun onBeforeDestroy() {
        // Clearing mCachedRoot stops any later bindAweme from launching a guide.
        ActivityTracker3.unregister(this)
        findAutoScrollAbility(null)?.removeVisibilityListener(autoScrollVisibilityObserver)
        mCachedRoot = null
    }
}
