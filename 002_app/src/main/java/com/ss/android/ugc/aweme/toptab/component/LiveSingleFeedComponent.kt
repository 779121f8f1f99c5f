/*
 * Hosts the live single feed inside the home feed and gives the framework a panel taken from a
 * LiveSingleFeedFragment, plus a list view model. Preload checks, load more and item removal go to
 * the ILiveSingleFeedContentAssemAbility found on this component's host, and return false when
 * that ability is not found. LiveFeedPanelConfig.panelType decides how the panel is obtained. A
 * negative value reads it through a lazy, and any other value caches it in fragmentPanel on first
 * use.
 */
package com.ss.android.ugc.aweme.toptab.component

import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AssemVMScope
import app.ui.DefaultVMArguments
import app.ui.FeedRecorder
import app.ui.LiveFeedPanelConfig
import app.ui.LiveFeedToggle
import app.ui.MLCommonServiceHolder
import app.ui.MlLoadMoreHelper
import app.ui.MusicChartPresenter
import app.ui.PanelAbilityHost
import app.ui.VMStoreStrategies

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.toptab.panel.LiveSingleFeedFragmentPanel
import com.ss.android.ugc.aweme.toptab.ui.ILiveSingleFeedContentAssemAbility
import com.ss.android.ugc.aweme.toptab.ui.LiveSingleFeedFragment
import com.ss.android.ugc.aweme.toptab.vm.LiveSingleFeedListViewModel
import com.ss.android.ugc.feed.platform.fragment.HomeFeedComponent

class LiveSingleFeedComponent : HomeFeedComponent() {
    private val panelType = LiveFeedPanelConfig.panelType
    /**
     * The fragment is built only when the panel is first requested.
     */
    private val fragmentLazy = lazy {
        LiveSingleFeedFragment()
    }
    private var fragmentPanel: LiveSingleFeedFragmentPanel? = null
    private val panelLazy: Lazy<BaseListFragmentPanel>? =
        if (panelType < 0) lazy { fragmentLazy.value.fragmentPanel } else null

    val contentVM: LiveSingleFeedListViewModel by run {
        val vmClass = LiveSingleFeedListViewModel::class
        // The view model comes from AssemVMFactory, scoped to the owner resolved for this class,
        // with the class name supplied by the lambda.
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerOf(this, vmClass),
            AssemVMScope,
            VMStoreStrategies.DEFAULT,
            { vmClass.java.name },
            DefaultVMArguments,
            null,
            true
        )
    }

    override val panelModel: PanelAbilityHost
        get() {
            val panel: BaseListFragmentPanel? = if (panelType < 0) {
                panelLazy!!.value
            } else {
                fragmentPanel ?: fragmentLazy.value.fragmentPanel.apply {
                    this@LiveSingleFeedComponent.fragmentPanel = this
                }
            }
            // The !! throws a NullPointerException when the fragment has no panel to give.
            return panel!!.asAbilityHost()
        }

    override fun onBindState() {
        withState(contentVM) {
        }
        if (LiveFeedToggle.isEnabled()) {
            FeedRecorder.record()
        }
    }

    override fun isPreloadAllowed(): Boolean {
        return AbilityLocator.find(
            AbilityLocator.hostOf(this),
            ILiveSingleFeedContentAssemAbility::class.java, null
        )?.isPreloadAllowed()
            ?: false
    }

    override fun isLoadMoreAllowed(): Boolean {
        return AbilityLocator.find(
            AbilityLocator.hostOf(this),
            ILiveSingleFeedContentAssemAbility::class.java, null
        )?.isLoadMoreAllowed()
            ?: false
    }

    override fun tryLoadMore(): Boolean {
        // Load more is refused when preload is not allowed; otherwise the ML service is notified
        // before the ability makes the final decision.
        if (!isPreloadAllowed()) return false
        MLCommonServiceHolder.instance.onBeforeLoadMore(MlLoadMoreHelper.fromPanelContext(panelContext))
        return isLoadMoreAllowed()
    }

    override fun deleteItem(id: String?): Boolean {
        // A null id, or an id the aweme service cannot resolve, returns false without changing the
        // list.
        val aweme = id?.let {
            ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(
                it
            )
        } ?: return false
        return removeItem(aweme)
    }

    override fun removeItem(aweme: Aweme): Boolean {
        return AbilityLocator.find(
            AbilityLocator.hostOf(this),
            ILiveSingleFeedContentAssemAbility::class.java, null
        )
            ?.removeItem(aweme) ?: false
    }

    override val itemSource: MusicChartPresenter<*>?
        get() = null


}
