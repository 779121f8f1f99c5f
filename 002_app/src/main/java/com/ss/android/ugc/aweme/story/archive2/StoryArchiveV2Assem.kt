/*
 * Builds the story archive v2 page inside an assem. It sets up the nav bar and a ViewPager2 of
 * archive tabs, with a tab bar kept in step by TabMediator. It also subscribes two handlers to
 * view-model state. The pager adapter and the initial loads both take their tabs from getTabTypes,
 * so the thought tab is loaded only when it is shown. After wiring, it asks the shared
 * StoryArchiveV2ArchiveViewModel to load the list tab and, if present, the thought tab.
 */
package com.ss.android.ugc.aweme.story.archive2

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ui.ArchiveCountRef
import app.ui.ArchiveDataSubscriber
import app.ui.ArchivePagerAdapter
import app.ui.ArchiveTab
import app.ui.ArchiveTabConfigurator
import app.ui.ArchiveTabExperiment
import app.ui.ArchiveTabSelectedListener
import app.ui.ArchiveTabs
import app.ui.AssemContextProvider
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.CanRequestRealAwemeDataRef
import app.ui.ConsumeBinding
import app.ui.FontManager
import app.ui.FragmentFinder
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NewListFactory
import app.ui.OnThisDayRef
import app.ui.PendingRealAwemeIdListRef
import app.ui.RealAwemeListRef
import app.ui.RequestingRealAwemeDataRef
import app.ui.StoryArchiveCacheUpdater
import app.ui.SubscriptionConfig
import app.ui.TabBarView
import app.ui.TabMediator
import app.ui.ThoughtCountRef
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.story.forward.ICreativeForwardService
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import online.lihon.tiktok.R

class StoryArchiveV2Assem : UIContentAssem() {

    /**
     * Read once when the assem is built; a negative value selects the lazily computed static tab
     * list.
     */
    private val tabMode = ArchiveTabExperiment.mode

    private val staticTabs: Lazy<List<ArchiveTab>>? =
        if (tabMode < 0) lazy { ArchiveTabs.tabList() } else null

    private var tabTypes: List<ArchiveTab>? = null

    /**
     * Either branch computes the list once per instance: the negative-mode path through the lazy,
     * the other path by storing the first result in tabTypes.
     */
    fun getTabTypes(): List<ArchiveTab> {
        if (tabMode < 0) return staticTabs!!.value
        return tabTypes ?: ArchiveTabs.tabList().also {
            tabTypes = it
        }
    }

    /**
     * Created on first access through archiveVM.
     */
    private val archiveViewModel = ViewModelLazy2(
            StoryArchiveV2ArchiveViewModel::class,
            null,
            NewListFactory(),
            ViewModelOwnerProvider.from(this),
            AssemContextProvider.from(this),
            { StoryArchiveV2ArchiveViewModel::class.java.name },
            { this },
            AssemVMFactory(this, true, true),
            ConsumeBinding(this),
    )

    val archiveVM: StoryArchiveV2ArchiveViewModel
        get() = archiveViewModel.value

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val activity = FragmentFinder.findActivity(this)
        // Nav bar, pager and tabs are set up only when an activity, the list fragment and a
        // context are all found; the subscriptions and loads below run either way.
        if (activity != null) {
            val listFragment = FragmentFinder.findFragment(this)
            if (listFragment != null) {
                val context = this.context
                if (context != null) {
                    val navBar = getContentView().findViewById<TuxNavBar>(R.id.prm)
                    val viewPager = getContentView().findViewById<ViewPager2>(R.id.view_pager)
                    val tabLayout = getContentView().findViewById<TabBarView>(R.id.y45)
                    val navActions = NavActionsBuilder()
                    val backAction = NavIconAction()
                    backAction.navBackIconDefaultTransition()
                    backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
                    backAction.onClick { activity.finish() }
                    navActions.addStartActions(backAction)
                    val title = NavTitle()
                    title.tag = "title"
                    title.text = context.getString(R.string.jb_)
                    navActions.titleAction = title
                    navBar.setNavActions(navActions)
                    // The background is changed only when the attribute resolves to a colour.
                    AttrResolver.resolveColor(R.attr.ed, navBar.context)?.also {
                        navBar.setNavBackground(it)
                    }
                    // The pager hosts its pages under the list fragment, one per entry of
                    // getTabTypes.
                    viewPager.adapter = ArchivePagerAdapter(listFragment, getTabTypes())
                    val mediator = TabMediator(
                        tabLayout,
                        viewPager,
                        ArchiveTabConfigurator(context, tabLayout, this),
                        0
                    )
                    mediator.attach()
                    tabLayout.addOnTabSelectedListener(ArchiveTabSelectedListener(this, navBar, context))
                }
            }
        }
        val archiveModel = archiveVM
        // Feeds the four real-aweme request fields of the view model's state to
        // ArchiveDataSubscriber.
        selectSubscribe(
            archiveModel,
            RequestingRealAwemeDataRef,
            CanRequestRealAwemeDataRef,
            PendingRealAwemeIdListRef,
            RealAwemeListRef,
            SubscriptionConfig.create(archiveModel.usedInReusedScene),
            null,
            ArchiveDataSubscriber(this)
        )
        val cacheModel = archiveVM
        // Feeds the archive count, thought count and on-this-day fields to
        // StoryArchiveCacheUpdater.
        selectSubscribe(
            cacheModel,
            ArchiveCountRef,
            ThoughtCountRef,
            OnThisDayRef,
            SubscriptionConfig.create(cacheModel.usedInReusedScene),
            null,
            StoryArchiveCacheUpdater(this)
        )
        val creativeToolsService = pluggableSpi(CreativeToolsPluginService::class.java)
        // Asks for the on-this-day fonts to be pre-downloaded only when the creative tools plugin
        // is ready and the Damion-Regular font is not yet found.
        if (creativeToolsService != null && creativeToolsService.isPluginReady(null)
            && FontManager.findFont("Damion-Regular.ttf") == null
        ) {
            pluggableSpi(ICreativeForwardService::class.java)?.preDownloadOnThisDayFontList()
        }
        // The list tab load also covers the calendar tab, since loadTab treats both the same way.
        archiveVM.loadTab(ArchiveTab.LIST)
        if (getTabTypes().contains(ArchiveTab.THOUGHT)) {
            archiveVM.loadTab(ArchiveTab.THOUGHT)
        }
    }


}
