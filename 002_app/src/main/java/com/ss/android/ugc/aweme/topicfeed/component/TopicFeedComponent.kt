/*
 * Supplies the topic feed's list panel to the home feed framework and forwards guide, load-more
 * and item-handling questions to the ITopicContentAssemAbility that the ability locator finds for
 * this component's host. The panel comes either from a lazy value built at construction or from
 * the fragment on first use, cached in fragmentPanel. When no content ability is found, every
 * forwarded query answers false.
 */
package com.ss.android.ugc.aweme.topicfeed.component

import app.ui.AbilityLocator
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.ExtraLogHelper
import app.ui.FeatureFlags
import app.ui.FeatureToggle
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MLCommonServiceHolder
import app.ui.PanelContextUtils
import app.ui.TopicFeedComponentMarker

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.topicfeed.panel.TopicFeedFragmentPanel
import com.ss.android.ugc.aweme.topicfeed.ui.ITopicContentAssemAbility
import com.ss.android.ugc.aweme.topicfeed.ui.fragment.BaseTopicFeedFragment
import com.ss.android.ugc.aweme.topicfeed.vm.TopicFeedListViewModel
import com.ss.android.ugc.feed.platform.fragment.HomeFeedComponent

class TopicFeedComponent : HomeFeedComponent() {

    /**
     * Used only when panelMode is not negative; filled on the first getPanel call and reused
     * afterwards.
     */
    private var fragmentPanel: TopicFeedFragmentPanel? = null


    /**
     * Read once per instance; its sign fixes which panel lookup path getPanel takes for this
     * component's whole life.
     */
    private val panelMode = FeatureFlags.mobPageCreateOptimizeMode

    /**
     * Casts the host fragment on first access, so a fragment of any other type fails with
     * ClassCastException there.
     */
    private val fragmentLazy = LazyFactory.create<BaseTopicFeedFragment> { fragment as BaseTopicFeedFragment }

    // Only created when the panel is not taken from the fragment
    private val panelLazy: LazyValue<BaseListFragmentPanel>? = if (panelMode < 0) LazyFactory.create<BaseListFragmentPanel> { fragmentLazy.value.getFragmentPanel() } else null

    val viewModelLazy: AssemVMLazy = AssemViewModelFactory.create(this, AssemViewModelFactory.viewModelClass<TopicFeedComponent, TopicFeedListViewModel>(this, TopicFeedListViewModel::class), AssemConfig, AssemLazyConfig.defaultBuilder, { TopicFeedListViewModel::class.java.name }, TopicFeedComponentMarker, null, true)

    /**
     * The !! holds because panelLazy is non-null exactly when panelMode < 0; both branches end in
     * getListPanel().
     */
    override fun getPanel() = if (panelMode < 0) {
        panelLazy!!.value
    } else {
        fragmentPanel ?: fragmentLazy.value.getFragmentPanel().also { fragmentPanel = it }
    }.getListPanel()

    override fun onResume() {
        // The empty state block still reads the view model, which makes viewModelLazy create it by
        // resume at the latest.
        withState(viewModelLazy.value) { }
        if (FeatureToggle.isEnabled()) {
            ExtraLogHelper.log()
        }
    }

    override fun isGuideShown() = AbilityLocator.find(AbilityLocator.getHost(this), ITopicContentAssemAbility::class.java, null)?.isGuideShown() ?: false

    override fun isLoadMoreEnabled() = AbilityLocator.find(AbilityLocator.getHost(this), ITopicContentAssemAbility::class.java, null)?.isLoadMoreEnabled() ?: false

    /**
     * When isGuideShown is false this returns false without calling the common service. Otherwise
     * it notifies the service before load-more and returns isLoadMoreEnabled, which also goes
     * through the content ability.
     */
    override fun onLoadMore() = if (!isGuideShown()) false else {
        MLCommonServiceHolder.instance.onBeforeLoadMore(PanelContextUtils.requireContextCompat(getPanelContext()))
        isLoadMoreEnabled()
    }


    /**
     * A null id or an id the aweme service cannot resolve yields false; otherwise the result of
     * handleAweme.
     */
    override fun deleteItem(id: String?): Boolean = if (id == null) false else ServiceManager.get().getService(IAwemeService::class.java).getAwemeById(id)?.let { handleAweme(it) } ?: false

    override fun handleAweme(aweme: Aweme) = AbilityLocator.find(AbilityLocator.getHost(this), ITopicContentAssemAbility::class.java, null)?.handleAweme(aweme) ?: false

    override fun getFeedDecorator() = null

}
