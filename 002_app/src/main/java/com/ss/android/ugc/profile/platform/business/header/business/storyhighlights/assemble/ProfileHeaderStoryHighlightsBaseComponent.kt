/*
 * Hosts the story highlights section of the profile header as a container component. initView
 * builds a centered, full-width FrameLayout, and refreshComponents and onComponentsUpdated both
 * pass the child component list to updateChildren. Children report exposure back through
 * trackExposure. For its lifetime, between onCreate and onDestroy, the instance registers itself
 * as IHeaderStoryHighlightsAbility in its fragment's ability center.
 */
package com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.assemble

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.profile.platform.base.base.IProfileBaseAbility
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.base.HeaderBaseContainerComponent
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.base.IHeaderStoryHighlightsAbility
import helpers.AbilityLocator
import helpers.AppContext
import app.ui.ConfigBinder
import helpers.FragmentFinder
import helpers.FragmentUtils
import helpers.ViewUtils

open class ProfileHeaderStoryHighlightsBaseComponent :
    HeaderBaseContainerComponent(),
    IHeaderStoryHighlightsAbility {

    final override fun refreshComponents() {
        updateChildren(headerState()?.profileComponents?.components)
    }

    final override fun onCreate() {
        super.onCreate()
        // If no fragment is found, the ability is never registered, so lookups through that center
        // find nothing.
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.registerAbility(
                FragmentUtils.abilityCenterOf(it, null),
                this,
                IHeaderStoryHighlightsAbility::class.java,
                null,
                null
            )
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.unregisterAbility(
                FragmentUtils.abilityCenterOf(it, null),
                IHeaderStoryHighlightsAbility::class.java,
                null
            )
        }
    }

    final override fun onComponentsUpdated(
        components: ProfileComponents
    ) {
        updateChildren(components.components)
        //是否被拉黑
        val baseAbility = AbilityLocator.findAbility(
            AbilityLocator.abilityCenterOf(this),
            IProfileBaseAbility::class.java,
            null
        )
        val commonInfo = baseAbility?.commonInfo()
        // Because && binds tighter than ||, this reads as (ability present and it reports
        // blocking) or (the current user is blocked); either one alone hides the section.
        val isBlock =
            baseAbility != null && commonInfo != null && commonInfo.getUserRelationInfo()?.isBlocking == true || platformVM()
                ?.currentUser()?.isBlock == true
        // 8 is GONE and 0 is VISIBLE, so visibility is recomputed on every components update.
        container?.let { if (isBlock) ViewUtils.setVisibility(8, it) else ViewUtils.setVisibility(0, it) }
    }

    final override fun initView(data: ProfileComponentUIConfig) {
        val context = getContext() ?: return
        FrameLayout(context).apply {
            val params = FrameLayout.LayoutParams(-1, -2)
            params.gravity = Gravity.CENTER
            ViewUtils.setFrameLayoutParams(this, params)
        }.also {
            // container is assigned before the header service is notified, so onHeaderViewCreated
            // receives the newly built view.
            container = it
            ConfigBinder.bind(it, data)
        }
        AppContext.INSTANCE.serviceCenter().headerService().onHeaderViewCreated(container, null, null)
    }

    final override fun trackExposure(
        position: Int,
        view: View,
        trackKey: String?
    ) {
        reportChildExposure(trackKey, position, view)
    }
}
