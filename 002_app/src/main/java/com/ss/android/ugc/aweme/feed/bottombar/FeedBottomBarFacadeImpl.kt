/*
 * Implements the feed bottom bar facade mostly by delegating to app-wide singletons: the
 * auto-scroll ability registry and manager, config caches, pluggable services and event reporters.
 * Its own state is two concurrent maps from caller callbacks to the wrapper objects it registers,
 * so a later remove call can find and unregister the same wrapper. Callers must pass the same
 * callback instance to add and remove. Scroll observers post through one main-looper handler
 * shared by all of them.
 */
package com.ss.android.ugc.aweme.feed.bottombar

import android.os.Looper
import app.ui.AbilityLookup
import app.ui.AdCheck
import app.ui.AdUtils
import app.ui.AppConfigCache
import app.ui.AutoScrollAbilityRegistry
import app.ui.AutoScrollBinder
import app.ui.AutoScrollConfig
import app.ui.AutoScrollManager
import app.ui.AutoScrollState
import app.ui.AwemeUtils
import app.ui.ClickReporter
import app.ui.EnterMethod
import app.ui.EventPoster
import app.ui.EventTracker
import app.ui.FeatureToggle
import app.ui.FeedBottomBarResources
import app.ui.FeedEventTracker
import app.ui.GestureType
import app.ui.HostActivity
import app.ui.LongPressEvent
import app.ui.MainActivity
import app.ui.ParamBuilder
import app.ui.PlaybackSpeedProvider
import app.ui.PlayerModeProvider
import app.ui.ProgressReporter
import app.ui.ScopeResolver
import app.ui.ScrollratioCallback
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isLive
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.specact.api.ISpecActService
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus

class FeedBottomBarFacadeImpl : IFeedBottomBarFacade {

    /**
     * Maps each callback given to addScrollCallback to the progress listener registered for it
     * with AutoScrollManager.
     */
    val builtNotification = ConcurrentHashMap<() -> Unit, (Float, Aweme) -> Unit>()
    /**
     * Shared by every ScrollratioCallback; removeScrollObserver also clears the observer's
     * runnable from it.
     */
    val mainThreadHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Maps each callback given to addScrollObserver to the EventBus subscriber wrapping it.
     */
    val scrollObservers = ConcurrentHashMap<() -> Unit, ScrollratioCallback>()

    override val resources = FeedBottomBarResources()

    /**
     * Mode 1 disables player mode; any other value enables it.
     */
    override fun isPlayerModeEnabled(): Boolean =
        PlayerModeProvider.getMode() != 1

    override fun getSpeedSteps(): List<Float> =
        PlaybackSpeedProvider.getSpeedSteps()

    /**
     * A null aweme counts as visible. Otherwise it is hidden when the commerce service reports it
     * as promoted or the aweme is live. A missing service counts as not promoted.
     */
    override fun isCommerceVisible(aweme: Aweme?): Boolean {
        if (aweme == null) return true
        val commerceService = pluggableSpi(ICommercePromoteService::class.java)
        val isPromotionExpired = commerceService != null && commerceService.isPromoted(aweme)
        return !isPromotionExpired && !aweme.isLive
    }

    override fun setAutoScrollEnabled(
        activity: HostActivity,
        aweme: Aweme?,
        enterFrom: String,
        enabled: Boolean,
    ) {
        // With no ability for the activity, nothing is started, stopped or reported.
        val st = AutoScrollAbilityRegistry.getAbility(activity) ?: return
        if (enabled) {
            // Only turning on is reported; a null aid is sent as an empty group_id.
            EventTracker.onEvent(
                "turn_on_auto_scroll",
                ParamBuilder().apply {
                    putEncoded("enter_from", enterFrom)
                    putEncoded("enter_method", "feed_lower_button")
                    putEncoded("author_id", aweme?.authorUid)
                    putEncoded("group_id", aweme?.aid ?: "")
                }.values,
            )
            st.startAutoScroll(true, true)
        } else {
            st.stopAutoScroll("feed_lower_button", true)
        }
    }

    override fun addScrollObserver(callback: () -> Unit) {
        // A callback already present is ignored, so each callback gets one subscriber on EventBus.
        if (!scrollObservers.containsKey(callback)) {
            val observer = ScrollratioCallback(mainThreadHandler, callback)
            scrollObservers[callback] = observer
            EventBus.getDefault().register(observer)
        }
    }

    override fun enableAutoScroll(activity: HostActivity) {
        // Only a MainActivity can attach the component; for any other activity this does nothing.
        if (activity !is MainActivity) return
        val backPressHandler = ScopeResolver.resolveMainScope(activity) ?: return
        // The feed fragment is found by the tab label "For You"; if the ability or tab is missing,
        // nothing is attached.
        AbilityLookup.homeTabAbility(backPressHandler)?.findTabFragment("For You")?.let { feedFragment ->
            AutoScrollBinder.attachComponent(feedFragment, AutoScrollComponent::class)
        }
    }

    override fun runWhenReady(
        activity: HostActivity,
        readyCallback: () -> Unit,
    ) {
        // If the ability already exists, the callback runs at once on the caller's thread.
        // Otherwise it is queued in the registry's pending list for that activity.
        if (AutoScrollAbilityRegistry.getAbility(activity) != null) {
            readyCallback()
            return
        }
        val pending = AutoScrollAbilityRegistry.pendingCallbacks
        // Locking the map makes concurrent callers for one activity share a single list. The add
        // can happen outside the lock because the list is copy-on-write.
        val list = synchronized(pending) {
            pending.getOrPut(activity) { CopyOnWriteArrayList() }
        }
        list.add(readyCallback)
    }

    override fun addScrollCallback(callback: () -> Unit) {
        // The wrapper ignores both the progress value and the aweme; it only invokes the callback.
        val listener: (Float, Aweme) -> Unit = { _, _ -> callback() }
        builtNotification[callback] = listener
        AutoScrollManager.progressListeners.add(listener)
    }

    override fun removeScrollCallback(callback: () -> Unit) {
        // An unknown callback removes nothing.
        builtNotification.remove(callback)?.let {
            AutoScrollManager.progressListeners.remove(it)
        }
    }

    override fun getScrollProgress(aweme: Aweme) =
        AutoScrollManager.getProgress(aweme)

    override fun removeScrollObserver(callback: () -> Unit) {
        scrollObservers.remove(callback)?.let { observer ->
            EventBus.getDefault().unregister(observer)
            // Besides unregistering, this drops any pending post of the observer's runnable, so it
            // does not fire after removal.
            observer.handler.removeCallbacks(observer.runnable)
        }
    }

    /**
     * Null when the activity has no ability; true for every state except STOP.
     */
    override fun getAutoScrollState(activity: HostActivity): Boolean? =
        AutoScrollAbilityRegistry.getAbility(activity)?.currentState()
            ?.let { it != AutoScrollState.AUTO_SCROLL_STATE_STOP }

    override fun onRelease() {
    }

    override fun canAutoScroll(aweme: Aweme) =
        AutoScrollManager.canAutoScroll(aweme)

    override fun removeAutoScrollListener(
        activity: HostActivity,
        listener: (AutoScrollState) -> Unit,
    ): Boolean {
        // Returns false only when there is no ability; true does not mean the listener had been
        // registered.
        val ability = AutoScrollAbilityRegistry.getAbility(activity) ?: return false
        ability.removeStateListener(listener)
        return true
    }

    override fun reportLongPress(
        enterFrom: String,
        enterMethod: String,
        isLongPress: Boolean,
    ) {
        EventPoster.post(
            LongPressEvent(
                isLongPress,
                GestureType.LONG_PRESS.type,
                enterMethod,
                enterFrom,
            ),
        )
    }

    override fun reportClick(
        aweme: Aweme,
        enterFrom: String,
    ) {
        // The enter method is fixed to the lower button for clicks and progress alike.
        ClickReporter.report(aweme, enterFrom, "feed_lower_button")
    }

    override fun reportProgress(
        progress: Float,
        aweme: Aweme,
        enterFrom: String,
    ) {
        ProgressReporter.report(progress, aweme, enterFrom, "feed_lower_button")
    }

    override fun isAutoScrollEnabledFor(tab: String) =
        AutoScrollConfig.get().isEnabledFor(tab)

    override fun addAutoScrollListener(
        activity: HostActivity,
        listener: (AutoScrollState) -> Unit,
    ) {
        // With no ability yet, the listener is dropped; unlike runWhenReady, nothing is queued.
        AutoScrollAbilityRegistry.getAbility(activity)?.addStateListener(listener)
    }

    override fun isSpecActBlocking(): Boolean {
        // When the entry setting is off (default false), this returns false. When it is on, it is
        // true unless the service reports an ongoing activity; a missing service also gives true.
        if (AppConfigCache.instance.settings().feedSettings().isSpecActEntryEnabled(false)) {
            return pluggableSpi(ISpecActService::class.java)?.isActivityOngoing() != true
        }
        return false
    }

    override val isFeedStyleEnabled: Boolean
        get() = AutoScrollConfig.get().feedStyleEnabled

    override fun isPanelAutoScrollEnabled(): Boolean =
        FeatureToggle.isEnabled("panel_auto_scroll")

    /**
     * Each check short-circuits. For example, a non-ad live aweme with the check enabled returns
     * false at isLive.
     */
    override fun shouldShowLowerButton(aweme: Aweme): Boolean =
        AdCheck.isEnabled() && !AdUtils.isAd(aweme)
            && !aweme.isLive
            && !AwemeUtils.isFamiliar(aweme)
            && !aweme.isCommentPostVideo
            && !aweme.isPhotoMode

    override fun reportLowerButtonEvent(
        activity: HostActivity,
        enterFrom: String?,
        aweme: Aweme?,
    ) {
        // The enter method is always FEED_LOWER_BUTTON; aid and enterFrom may be null.
        FeedEventTracker.getInstance().reportLowerButton(
            aweme?.aid,
            enterFrom,
            EnterMethod.FEED_LOWER_BUTTON,
            activity,
        )
    }
}
