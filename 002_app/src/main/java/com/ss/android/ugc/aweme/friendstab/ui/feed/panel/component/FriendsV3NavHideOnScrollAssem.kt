/*
 * Sets up hide-on-scroll for the friends tab. When the view is created, it finds the toolbar
 * container, nav bar and app bar views and builds a NavHideOnScrollHelper around the app bar with
 * the hide config. It also posts a ViewPostRunnable holding those views. It then attaches
 * listeners to a hierarchy container and an offset-reporting host, and feedListener triggers the
 * helper. onDestroy detaches the listeners, cancels animations and drops the references. The
 * config comes from a lazy delegate when the flag is negative, otherwise from cachedConfig on
 * first use.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import adapters.ScrollDispatcher
import adapters.ViewPostRunnable
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbilityLocator
import app.ui.AppBarLayoutHost
import app.ui.AssemLazies
import app.ui.FeatureFlags
import app.ui.FriendsNavConstants
import app.ui.HierarchyListener
import app.ui.NavHideOnScrollHelper
import app.ui.NavOffsetListener
import app.ui.abilityScope
import app.ui.findFragment
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3NavHideOnScrollConfig
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import online.lihon.tiktok.R

class FriendsV3NavHideOnScrollAssem : UIContentAssem() {
    private val experimentFlag =
        FeatureFlags.lazyInitMode
    private val config: Lazy<FriendsV3NavHideOnScrollConfig>? =
        if (experimentFlag < 0) {
            lazy(LazyThreadSafetyMode.NONE) {
                FriendsNavConstants.hideOnScrollConfig.value
            }
        } else {
            null
        }

    private val abilityDelegate = AssemLazies.create {
        findFragment()?.let {
            AbilityLocator.locate(
                it.abilityScope(null),
                FriendsV3FeedListAbility::class.java,
                null
            )
        }
    }

    private val scrollListener =
        NavOffsetListener(this)

    /**
     * scrollController is read at call time, so events before onViewCreated or after onDestroy
     * find null and do nothing.
     */
    private val feedListener =
        ScrollDispatcher {
            scrollController?.trigger()
        }

    private val hierarchyListener =
        HierarchyListener(this)

    // Config cached on first use when no lazy delegate is configured
    private var cachedConfig: FriendsV3NavHideOnScrollConfig? = null

    private var scrollController: NavHideOnScrollHelper? = null

    private var hierarchyContainer: ViewGroup? = null

    private var scrollTarget: AppBarLayoutHost? = null

    private var pendingCount = 0
    private var isListening = false

    private var animator: ValueAnimator? = null

    /**
     * Each listener is detached before its reference is nulled. scrollController is nulled last,
     * so feedListener sees null afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()

        animator?.cancel()
        animator = null

        abilityDelegate.value?.removeFeedListener(feedListener)

        hierarchyContainer?.setOnHierarchyChangeListener(null)
        hierarchyContainer = null

        scrollTarget?.removeOnOffsetChangedListener(scrollListener)
        scrollTarget = null

        scrollController?.cancelAnimation()
        scrollController = null
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // If any of these three views is missing, the method returns before the helper is built
        // and attaches no listeners. The empty layout view may be null and is passed on as it is.
        val toolBarContainer =
            LJJIZ().findViewById<FrameLayout>(R.id.i_r)
                ?: return

        val navBar =
            LJJIZ().findViewById<View>(R.id.i_q)
                ?: return

        val appBar =
            LJJIZ().findViewById<View>(R.id.j0n)
                ?: return

        val emptyLayoutView =
            LJJIZ().findViewById<View>(R.id.zlc)

        val hideConfig =
            if (experimentFlag < 0) {
                config!!.value
            } else {
                cachedConfig
                    ?: FriendsNavConstants.hideOnScrollConfig.value.also { cachedConfig = it }
            }

        scrollController =
            NavHideOnScrollHelper(
                appBar,
                hideConfig
            ).apply {
                scrollListener = { pendingCount }
                animationListener = { pendingCount }
            }

        // The runnable goes onto the root view's message queue, so it runs after onViewCreated
        // returns rather than during it.
        HandlerHook.viewPost(
            LJJIZ(),
            ViewPostRunnable(
                this,
                toolBarContainer,
                appBar,
                emptyLayoutView
            )
        )

        hierarchyContainer =
            LJJIZ().findViewById<ViewGroup>(R.id.hhd)
                ?.also {
                    it.setOnHierarchyChangeListener(hierarchyListener)
                    // The helper gets the initial empty state from the current child count. Later
                    // child changes are reported to hierarchyListener.
                    scrollController?.setEmpty(it.childCount == 0)
                }

        scrollTarget =
            LJJIZ().findViewById<AppBarLayoutHost>(R.id.fnq)
                ?.also {
                    it.addOnOffsetChangedListener(scrollListener)
                }
    }
}
