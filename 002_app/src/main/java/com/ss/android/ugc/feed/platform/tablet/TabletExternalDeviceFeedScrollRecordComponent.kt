/*
 * Tracks feed scrolling with one FeedScrollRecordListener that is attached to the view pager as a
 * page change listener while the panel is resumed. It is added in onResume and removed in onStop.
 * The scroll callbacks set its two pending flags: start marks a refresh as pending, finish marks a
 * load-more as pending, and reset clears both.
 */
package com.ss.android.ugc.feed.platform.tablet

import app.ui.Ability
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.FeedScrollRecordListener
import app.ui.LazyMode
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility

class TabletExternalDeviceFeedScrollRecordComponent : BasePanelComponent(),
    ITabletExternalDeviceFeedScrollRecordAbility, AbilityProvider {

    // region Ability delegation
    override fun provideAbility(key: String): Ability? {
        // Answers only for the single key whose hash matches and returns itself; any other key
        // gets null.
        if (key.hashCode() != -832216322) {
            return null
        }
        return this
    }
    // endregion

    // region View

    private var scrollRecordCache: FeedScrollRecordListener? = null

    val scrollRecord: FeedScrollRecordListener
        get() {
            if (lazyMode < 0) {
                return scrollRecordLazy!!.value
            }

            // Returns the same instance every time, so onStop removes exactly the listener that
            // onResume added.
            return scrollRecordCache ?: FeedScrollRecordListener().also {
                scrollRecordCache = it
            }
        }

    val lazyMode = LazyMode.current
    private val scrollRecordLazy =
        if (lazyMode < 0) lazy(::FeedScrollRecordListener) else null
    // endregion

    // region Lifecycle

    override fun onResume() {
        super.onResume()
        // If no view pager ability is found, nothing is registered.
        AbilityLocator.findAbility(
            AbilityLocator.scopeOf(this),
            IViewPagerComponentAbility::class.java,
            null
        )?.addPageChangeListener(scrollRecord)
    }

    override fun onStop() {
        super.onStop()
        AbilityLocator.findAbility(
            AbilityLocator.scopeOf(this),
            IViewPagerComponentAbility::class.java,
            null
        )?.removePageChangeListener(scrollRecord)
    }
    // endregion

    // region Action
    override fun onScrollReset() {
        // After any of these three calls, at most one of the two flags is true.
        scrollRecord.let {
            it.pendingRefresh = false
            it.pendingLoadMore = false
        }
    }

    override fun onScrollStart() {
        scrollRecord.let {
            it.pendingRefresh = true
            it.pendingLoadMore = false
        }
    }

    override fun onScrollFinished() {
        scrollRecord.let {
            it.pendingRefresh = false
            it.pendingLoadMore = true
        }
    }
    // endregion
}
