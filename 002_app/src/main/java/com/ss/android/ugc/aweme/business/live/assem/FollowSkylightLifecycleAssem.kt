/*
 * Registers this assem under "Following" with the host activity's Hox node registry and keeps
 * LiveTrackHelper's shared tracking state in step with node show/hide and fragment pause/resume.
 * The registration in onCreate is paired with an unregistration in onDestroy. Showing records an
 * entry and re-announces a visible skylight. Hiding and pausing stamp the leave time and drop any
 * live preview. Resuming starts a new session only while the tab is still marked visible.
 */
package com.ss.android.ugc.aweme.business.live.assem

import app.ui.AbilityLocator
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.EventBus4
import app.ui.FeedHierarchyData
import app.ui.FollowTabState
import app.ui.FollowVmConfig
import app.ui.FragmentFeature
import app.ui.FragmentFinder
import app.ui.FragmentUtils
import app.ui.LazyFactory3
import app.ui.LazyValue3
import app.ui.LivePreloadConfig
import app.ui.LiveTrackHelper
import app.ui.NoopComponentMarkerB
import app.ui.SkyLightShownEvent
import app.ui.StoryIntentParser
import app.ui.SupervisorDataFactory
import app.ui.VMStateFactories

import android.os.Bundle

import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.base.vm.FeedSkylightContainerViewModel
import com.ss.android.ugc.aweme.follow.spi.FollowTabAbility

import kotlin.jvm.internal.AwS535S0100000_32_I1

class FollowSkylightLifecycleAssem : AssemHost(), FragmentFeature {
    private val hierarchyData = LazyValue3(
        checkSupervisorPrepared(),
        SupervisorDataFactory(this, FeedHierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    private val containerLazy = LazyFactory3.create(AwS535S0100000_32_I1(this, 144))

    private val containerVM: FeedSkylightContainerViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, FeedSkylightContainerViewModel::class),
        NoopComponentMarkerB.INSTANCE,
        VMStateFactories.DEFAULT,
        AwS535S0100000_32_I1(this, 143),
        FollowVmConfig.INSTANCE,
        null,
        true
    )

    override val hoxNodeTag: String
        get() = ""

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onCreate() {
        super.onCreate()
        FragmentFinder.getActivity(this)?.also { activity ->
            Hox.from(activity).register("Following", this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        FragmentFinder.getActivity(this)?.also { activity ->
            Hox.from(activity).unregister("Following", this)
        }
    }

    override fun onNodeShow(bundle: Bundle?) {
        val fragment = FragmentFinder.getFragment(this)
        val tabAbility = fragment?.let {
            AbilityLocator.find(FragmentUtils.scopeOf(it, null), FollowTabAbility::class.java, null)
        }
        // A missing fragment, ability or tab state all fall back to NONE, so hasFollowTab is true
        // only for a known non-NONE state.
        val isInTab = (tabAbility?.getTabState() ?: FollowTabState.NONE) != FollowTabState.NONE
        LiveTrackHelper.trackEnter(hasFollowTab = isInTab)
        if (containerVM.isSkylightShown()) {
            // The shown event is posted only when the container reports the skylight shown, while
            // onNodeHide always posts false.
            EventBus4.post(SkyLightShownEvent(true))
        }
    }

    override fun onNodeHide(bundle: Bundle?) {
        LiveTrackHelper.isTabVisible = false
        LiveTrackHelper.leaveTime = System.currentTimeMillis()
        // The finished session is kept as lastSession before onResume's startNewSession replaces
        // the current one.
        LiveTrackHelper.lastSession = LiveTrackHelper.currentSession

        // Preview cleanup is gated by the same config check here and in onPause, so both exits
        // stop a running preview.
        if (LivePreloadConfig.isEnabled()) {
            LiveTrackHelper.isPreviewing = false
            LiveTrackHelper.previewDisposable?.dispose()
        }
        EventBus4.post(SkyLightShownEvent(false))
    }

    override fun onPause() {
        super.onPause()
        // After onNodeHide clears isTabVisible, a later pause keeps the leave time recorded at
        // hide instead of overwriting it.
        if (LiveTrackHelper.isTabVisible) {
            LiveTrackHelper.leaveTime = System.currentTimeMillis()
        }
        if (LivePreloadConfig.isEnabled()) {
            LiveTrackHelper.isPreviewing = false
            LiveTrackHelper.previewDisposable?.dispose()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = FragmentFinder.getActivity(this)
        val insertStory = StoryIntentParser.parse(activity?.intent)
        // While the node is hidden, resuming neither tracks an entry nor opens a session, and the
        // story parsed from the intent is unused.
        if (LiveTrackHelper.isTabVisible) {
            LiveTrackHelper.trackEnter(story = insertStory)
            LiveTrackHelper.startNewSession()
        }
    }
}
