/*
 * Keeps a feed skylight list in step with tab and rerank state. On create it subscribes to the
 * FeedSkylightListViewModel's selection and rerank selectors and registers tab change and rerank
 * listeners on the home tab ability. On destroy it clears the stored subscriptions and unregisters
 * the same listener objects. A rerank signal posts a scroll of the skylight list back to position
 * 0, and the sign of featureMode picks which of two holders stores subscriptions.
 */
package com.ss.android.ugc.aweme.business.story.assem

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.ss.android.ugc.aweme.base.ability.ISkylightListAbility
import com.ss.android.ugc.aweme.base.vm.FeedSkylightListViewModel
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import common.AssemHost
import app.ui.FeatureFlags52
import common.HierarchyData
import common.HierarchyDataHolder
import common.HierarchyDataKey
import common.SkylightRerankAction
import common.SkylightRerankSelectors
import app.ui.SkylightTabChangeListener
import app.ui.SkylightTabRerankListener
import common.SkylightTabSelectors
import common.Subscription
import common.SubscriptionConfigs
import app.ui.ViewModelFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewModelStoreProvider
import common.lazyFactory

class FeedSkylightRerankAssem : AssemHost() {

    /**
     * This holder is used when featureMode is zero or positive, and it is created on first need.
     */
    var subscriptions: MutableList<Subscription>? = null

    /**
     * This is read once at construction, so every lifecycle call uses the same holder.
     */
    val featureMode = FeatureFlags52.rerankMode
    val skylightAbilityLazy = lazyFactory { ability<ISkylightListAbility>() }

    // Negative mode keeps subscriptions in a lazily created list instead of the plain field
    val subscriptionsLazy: Lazy<MutableList<Subscription>>? =
        if (featureMode < 0) lazy { ArrayList<Subscription>() } else null

    val homeTabAbilityLazy =
        lazyFactory { ability<HomeTabAbility>() }

    val viewModelHolder = ViewModelLazy2(
        FeedSkylightListViewModel::class,
        { this },
        ViewModelFactory(),
        ViewModelOwnerProvider.ownerOf(this),
        ViewModelStoreProvider.storeOf(this),
        { it },
        { this },
        AssemArgsProvider(this, true, true),
        AssemConfig(this)
    )

    val skylightListener = SkylightTabChangeListener(this)

    val skylightCallback = SkylightTabRerankListener(this)

    val hierarchyData = HierarchyDataHolder(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, HierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )

    /**
     * This always yields 0, so getItemCount returns 0.
     */
    val itemCountLazy = lazyFactory { 0 }

    fun getHomeTabAbility(): HomeTabAbility? {
        return homeTabAbilityLazy.value
    }

    fun getItemCount(): Int {
        return itemCountLazy.value
    }

    fun postRerank() {
        // Without the ability or its list view, the rerank is dropped.
        val listView = skylightAbilityLazy.value?.listView ?: return
        // Posting runs the scroll from the view's message queue rather than inside the
        // subscription callback.
        HandlerHook.viewPost(listView, Runnable { listView.scrollToPosition(0) })
    }

    override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()

        val viewModel = viewModelHolder.value
        viewModel.selectSubscribe(
            SkylightTabSelectors.INSTANCE,
            SubscriptionConfigs.defaultConfig()
        ) {
            viewModel.onSkylightSelected(it)
        }

        // Only this rerank subscription is stored; the selection subscription above is not added
        // to the list.
        val rerankSubscription = viewModelHolder.value.selectSubscribe(
            SkylightRerankSelectors.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            subscriber = SkylightRerankAction { postRerank() }
        )

        val list = if (featureMode < 0) {
            // subscriptionsLazy is always built when featureMode is negative, so the non-null
            // assertion holds here.
            subscriptionsLazy!!.value
        } else {
            subscriptions ?: ArrayList<Subscription>().also { subscriptions = it }
        }
        list.add(rerankSubscription)
        getHomeTabAbility()?.addTabChangeListener(skylightListener)
        getHomeTabAbility()?.addRerankListener(skylightCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This repeats onCreate's holder choice and creates an empty list if none exists yet.
        val list = if (featureMode < 0) {
            subscriptionsLazy!!.value
        } else {
            subscriptions ?: ArrayList<Subscription>().also { subscriptions = it }
        }
        list.clear()
        // With no home tab ability, nothing was added and nothing is removed.
        getHomeTabAbility()?.removeTabChangeListener(skylightListener)
        getHomeTabAbility()?.removeRerankListener(skylightCallback)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
