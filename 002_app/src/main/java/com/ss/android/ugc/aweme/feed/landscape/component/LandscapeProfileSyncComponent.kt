/*
 * Keeps the landscape creator-profile list in step with content replacement. Once the parent view
 * exists, it subscribes to the replace event in LandscapeReplaceViewModel, and on each emission it
 * clears and refetches the profile list view model. It also exposes the feed pager ability.
 * Depending on PanelComponentConfig.MODE, that ability comes either from a lazy lookup or from a
 * cached one.
 */
package com.ss.android.ugc.aweme.feed.landscape.component

import app.ui.AbilityLocator
import app.ui.AssemSubscriber
import app.ui.AssemVMHosts
import app.ui.AssemVMLazyFactory
import app.ui.AssemVMLifecycleBinder
import app.ui.AssemVMReceiverProvider
import app.ui.AssemViewModelLazy
import app.ui.DefaultStateFactory
import app.ui.DefaultVMScope
import app.ui.PanelComponentConfig
import app.ui.SubscriptionConfigs
import app.ui.VMStoreProviders
import com.ss.android.ugc.aweme.LandscapeReplaceState
import com.ss.android.ugc.aweme.LandscapeReplaceViewModel
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.landscape.component.ability.LandscapeProfilePanelAbility
import com.ss.android.ugc.aweme.feed.landscape.component.profile.LandscapeProfileListViewModel
import com.ss.android.ugc.aweme.feed.landscape.viewmodels.LandscapeProfileViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelComponent

class LandscapeProfileSyncComponent : BasePanelComponent(), AssemSubscriber {
    private var feedPagerAbility: LandscapeFeedViewPagerAbility? = null
    private var profileViewModel: LandscapeProfileViewModel? = null
    /**
     * Read once at construction; a negative value selects the lazy lookups below, any other value
     * selects the cached lookup in getFeedPagerAbility.
     */
    private val listMode = PanelComponentConfig.MODE
    private val syncViewModel = AssemViewModelLazy(
        LandscapeReplaceViewModel::class,
        null,
        DefaultStateFactory(),
        AssemVMLazyFactory.storeOwnerProvider(this),
        AssemVMHosts.hostOf(this),
        { LandscapeReplaceViewModel::class.java.name },
        { this },
        AssemVMLifecycleBinder(this, true, true),
        AssemVMReceiverProvider(this),
    )
    /**
     * Built only when listMode is negative; otherwise it is null, and getFeedPagerAbility never
     * reads it in that case.
     */
    private val pagerAbilityLazy = if (listMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.getOwner(this), LandscapeFeedViewPagerAbility::class.java, null)
    } else null
    private val panelLazy = if (listMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.getOwner(this), LandscapeProfilePanelAbility::class.java, null)
    } else null

    /**
     * Resolved with the same class-name key that LandscapeProfileComponent uses for its list view
     * model.
     */
    private val profileListVM: LandscapeProfileListViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.vmContext(this, LandscapeProfileListViewModel::class),
        DefaultVMScope,
        VMStoreProviders.DEFAULT,
        { LandscapeProfileListViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * In the non-negative mode the lookup is retried on each call until it returns non-null; after
     * that the result is cached, while a null result is never cached.
     */
    fun getFeedPagerAbility() = if (listMode < 0) pagerAbilityLazy?.value else {
        if (feedPagerAbility == null)
            feedPagerAbility = AbilityLocator.find(
                AbilityLocator.getOwner(this),
                LandscapeFeedViewPagerAbility::class.java,
                null
            )
        feedPagerAbility
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
        // Each replaceEvent emission empties the profile list and triggers a manual refresh, so
        // the list is rebuilt for the replaced content.
        selectSubscribe(
            syncViewModel.value,
            LandscapeReplaceState::replaceEvent,
            SubscriptionConfigs.create(),
        ) {
            profileListVM.listClear()
            profileListVM.manualListRefresh()
        }
    }
}
