/*
 * Declares the operations the feed bottom bar needs: auto-scroll control and state listeners,
 * scroll progress callbacks, feature checks and event reporting. Several calls come in add/remove
 * pairs that must be given the same listener or callback instance.
 */
package com.ss.android.ugc.aweme.feed.bottombar

import app.ui.AutoScrollState
import app.ui.FeedBottomBarResources
import app.ui.HostActivity
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * Facade interface for feed bottom bar interactions.
 */
interface IFeedBottomBarFacade {

    // === Resources ===
    val resources: FeedBottomBarResources

    // === Service Capabilities ===
    val isFeedStyleEnabled: Boolean

    /**
     * True when the special-activity entry blocks the bottom bar.
     */
    fun isSpecActBlocking(): Boolean

    fun isPanelAutoScrollEnabled(): Boolean

    // === Auto Scroll ===
    fun setAutoScrollEnabled(
        activity: HostActivity,
        aweme: Aweme?,
        enterFrom: String,
        enabled: Boolean,
    )

    fun addAutoScrollListener(
        activity: HostActivity,
        listener: (AutoScrollState) -> Unit,
    )

    /**
     * Null means no auto-scroll ability is known for the activity; otherwise tells whether
     * auto-scroll is in a non-stopped state.
     */
    fun getAutoScrollState(activity: HostActivity): Boolean?

    fun removeAutoScrollListener(
        activity: HostActivity,
        listener: (AutoScrollState) -> Unit,
    ): Boolean

    /**
     * Runs the callback once auto-scroll is available for the activity, at once if it already is.
     */
    fun runWhenReady(activity: HostActivity, readyCallback: () -> Unit)

    fun enableAutoScroll(activity: HostActivity)

    fun isAutoScrollEnabledFor(tab: String): Boolean

    fun canAutoScroll(aweme: Aweme): Boolean

    // === Scroll Reporting ===
    fun addScrollCallback(callback: () -> Unit)

    /**
     * Must receive the same instance passed to addScrollCallback to find its listener.
     */
    fun removeScrollCallback(callback: () -> Unit)

    fun addScrollObserver(callback: () -> Unit)

    /**
     * Must receive the same instance passed to addScrollObserver.
     */
    fun removeScrollObserver(callback: () -> Unit)

    fun onRelease()

    /**
     * Progress of auto-scroll for the given aweme.
     */
    fun getScrollProgress(aweme: Aweme): Float

    // === Features ===
    fun shouldShowLowerButton(aweme: Aweme): Boolean

    fun isPlayerModeEnabled(): Boolean

    fun getSpeedSteps(): List<Float>

    // === Event Reporting ===
    fun reportClick(aweme: Aweme, enterFrom: String)

    fun reportLongPress(enterFrom: String, enterMethod: String, isLongPress: Boolean)

    fun reportProgress(
        progress: Float,
        aweme: Aweme,
        enterFrom: String,
    )

    fun reportLowerButtonEvent(activity: HostActivity, enterFrom: String?, aweme: Aweme?)

    // === Utils ===
    fun isCommerceVisible(
        aweme: Aweme?,
    ): Boolean
}
