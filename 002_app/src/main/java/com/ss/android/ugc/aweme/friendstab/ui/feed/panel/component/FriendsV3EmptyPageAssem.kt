/*
 * Shows or hides the empty-page view according to whether the friends feed list is empty, and
 * reports that state through FriendsV3EmptyPageAbility. On view creation the component registers
 * itself as that ability on the enclosing fragment's host and subscribes to the feed view model's
 * list state on the IO dispatcher. Each update stores the empty flag and sets the view's
 * visibility. onDestroy releases the empty view when it is a CollabFeedCallback and unregisters
 * the ability. The feed and refresh abilities are looked up on demand, either cached in fields or,
 * when the flag mode is negative, held in lazies.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.CollabFeedCallback
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.EmptyPageFeedStateAccessor
import app.ui.FeatureFlags9
import app.ui.FragmentUtils2
import app.ui.FragmentUtils3
import app.ui.LazyFactory
import app.ui.LazyFactory3
import app.ui.ListStateAccessor
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3NavBarAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3RecUserUIAdaptionAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel

class FriendsV3EmptyPageAssem : UIContentAssem(), FriendsV3EmptyPageAbility {
    private var feedAbility: FriendsV3FeedListAbility? = null
    private var refreshAbility: IFriendsV3RefreshAbility? = null
    private var emptyPageView: View? = null
    private var emptyPageReady: Boolean = false
    /**
     * Backs isEmptyPageShown and is written only by the list subscription.
     */
    private var emptyPageVisible: Boolean = false

    // A negative mode resolves the abilities through lazies instead of cached fields
    private val lazyMode: Int = FeatureFlags9.activeMode

    private val feedViewModelDelegate = FriendsV3FeedListViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.getKey(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            { viewModelClass.java.name },
            EmptyPageFeedStateAccessor.INSTANCE,
            null,
            true
        )
    }
    /**
     * Built on first access from the feed view model and this component.
     */
    private val emptyHelper = LazyFactory3.create { FriendsV3EmptyPageHelper(feedViewModel, this) }
    private val lazyFeedAbility = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3FeedListAbility::class.java, null)
    } else null
    private val lazyRefreshAbility = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), IFriendsV3RefreshAbility::class.java, null)
    } else null
    private val navBarAbility = LazyFactory3.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3NavBarAbility::class.java, null)
    }
    private val recUserUIAdaptionAbility = LazyFactory3.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3RecUserUIAdaptionAbility::class.java, null)
    }

    private val feedViewModel: FriendsV3FeedListViewModel
        get() = feedViewModelDelegate.value as FriendsV3FeedListViewModel

    /**
     * False until the first list update arrives.
     */
    override fun isEmptyPageShown(): Boolean = emptyPageVisible

    /**
     * When no enclosing fragment is found, the ability is left registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        (emptyPageView as? CollabFeedCallback)?.onRelease()
        val fragment = FragmentUtils2.findFragment(this)
        if (fragment != null) {
            AbilityLocator.unregister(FragmentUtils3.getHost(fragment, null), FriendsV3EmptyPageAbility::class.java, null)
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val fragment = FragmentUtils2.findFragment(this)
        // Registration happens only when an enclosing fragment is found; without one, other
        // components cannot locate this ability.
        if (fragment != null) {
            AbilityLocator.register(FragmentUtils3.getHost(fragment, null), this, FriendsV3EmptyPageAbility::class.java, null, null)
        }

        // The callback runs on the IO dispatcher whenever the list state changes.
        SubscribeHelper.subscribe(this, feedViewModel, ListStateAccessor.instance, DispatcherProvider.IO(), {
            // A null list counts as empty: null is not equal to false, so isEmpty is true. An
            // empty list also gives true, and a list with one item gives false.
            val isEmpty = feedViewModel.listGetAll()?.isEmpty() != false
            emptyPageVisible = isEmpty
            // Does nothing while emptyPageView is null.
            emptyPageView?.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }, 4)
    }

    /**
     * May return null; a null lookup is not cached, so it repeats on the next call. Only
     * non-negative modes use the field.
     */
    fun getFeedAbility(): FriendsV3FeedListAbility? {
        if (lazyMode < 0) {
            return lazyFeedAbility!!.value as FriendsV3FeedListAbility?
        }
        var ability = feedAbility
        if (ability == null) {
            ability = AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3FeedListAbility::class.java, null)
            feedAbility = ability
        }
        return ability
    }
}
