/*
 * Plays an emoji animation over the friends feed panel when a quick-comment event arrives for a
 * video in the current list. onViewCreated subscribes this component to the default EventBus and
 * sets a feed listener that releases the player. onQuickCommentEvent reads the selection and
 * filter flags from the page view model, scans the feed view model's list for the event's aid, and
 * passes all of it to shouldPlayEmojiAnim. The player and the feed ability are built on first use,
 * either in cached fields or, when the flag mode is negative, in lazies. onDestroy unsubscribes
 * and posts the player's release to the main thread.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AwemeFeedItem
import app.ui.AwemeHolder2
import app.ui.CommentEvent
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags9
import app.ui.FeedListStateAccessor
import app.ui.LazyFactory
import app.ui.MainThreadExecutor
import app.ui.NoopComponentMarker
import app.ui.PageStateAccessor
import app.ui.SubscribeEvent
import app.ui.TextSink

import android.view.View

import com.ss.android.ugc.aweme.feed.assem.quickcomment.emojianim.EmojiAnimPlayground
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.feed.platform.panel.BasePanelUISlotComponent

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

open class FriendsV3EmojiAnimAssem : BasePanelUISlotComponent() {

    /**
     * Cached lookups, used only when lazyMode is zero or above; in negative mode these stay null.
     */
    private var feedAbility: FriendsV3FeedListAbility? = null
    private var animPlayer: TextSink? = null

    // A negative mode resolves the player and the ability through lazies instead of cached fields
    private val lazyMode: Int = FeatureFlags9.activeMode
    /**
     * Each lazy exists only in negative mode, which is the only mode in which the getters
     * dereference it with !!.
     */
    private val lazyAnimPlayer = if (lazyMode < 0) LazyFactory.create { TextSink(contentView as EmojiAnimPlayground) } else null
    private val lazyFeedAbility = if (lazyMode < 0) LazyFactory.create {
        AbilityLocator.locate(AbilityLocator.getHost(this), FriendsV3FeedListAbility::class.java, null)
    } else null

    /**
     * Gets the feed list view model shared through the factory, keyed by this component and the
     * view model class; feedViewModel casts the delegate's value on every read.
     */
    private val feedViewModelDelegate = FriendsV3FeedListViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.getKey(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            { viewModelClass.java.name },
            FeedListStateAccessor.INSTANCE,
            null,
            true
        )
    }

    private val pageViewModelDelegate = FriendsV3PageViewModel::class.let { viewModelClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.getKey(this, viewModelClass),
            NoopComponentMarker.INSTANCE,
            DslBuilderHolder.defaultBuilder,
            { viewModelClass.java.name },
            PageStateAccessor.INSTANCE,
            null,
            true
        )
    }

    open val feedViewModel: FriendsV3FeedListViewModel
        get() = feedViewModelDelegate.value as FriendsV3FeedListViewModel

    private val pageViewModel: FriendsV3PageViewModel
        get() = pageViewModelDelegate.value as FriendsV3PageViewModel

    /**
     * The first call wraps contentView, which must be an EmojiAnimPlayground or the cast throws
     * ClassCastException; later calls return the same instance.
     */
    fun getAnimPlayer(): TextSink {
        if (lazyMode < 0) {
            return lazyAnimPlayer!!.value as TextSink
        }
        var player = animPlayer
        if (player == null) {
            player = TextSink(contentView as EmojiAnimPlayground)
            animPlayer = player
        }
        return player
    }

    /**
     * May return null when the host has no such ability; a null result is not cached, so the
     * lookup runs again on the next call.
     */
    private fun getFeedAbility(): FriendsV3FeedListAbility? {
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

    final override fun onDestroy() {
        // Unsubscribing first keeps events from reaching the handler while teardown is under way;
        // the release is posted, so it runs after the current main-thread work.
        EventBus.getDefault().unregister(this)
        MainThreadExecutor.post { animPlayer?.release() }
        super.onDestroy()
    }

    final override fun getLayoutId(): Int {
        return R.layout.b7f
    }

    final override fun onViewCreated(view: View) {
        // When no feed ability is found, no listener is set.
        getFeedAbility()?.setFeedListener { animPlayer?.release() }

        // EventBus throws if the same subscriber registers twice, so a repeated onViewCreated must
        // be guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @SubscribeEvent
    fun onQuickCommentEvent(event: CommentEvent) {
        val pageSelectState = pageViewModel.state.pageSelectState
        // True only when the state value is a Pair whose first element is true; a null state or
        // any other first element gives false.
        val isPageSelected = (pageSelectState?.value as Pair<*, *>?)?.first == true

        val filterState = pageViewModel.state.friendsFilterState
        // A null filter state counts as not selected.
        val isSelected = filterState != null && filterState.value as Boolean

        // True when some AwemeFeedItem's aweme has the event's aid; a null list gives false, and
        // items of other types never match.
        val isInFeed = feedViewModel.listGetAll()?.any { item ->
            val holder = if (item is AwemeFeedItem) item as AwemeHolder2 else null
            val aid = holder?.aweme?.aid
            aid == event.aid
        } ?: false

        // For example, type 1 with emoji "x" on a selected page, with the filter on and the aid in
        // the list, plays "x"; type 2 with the same flags plays nothing.
        if (Companion.shouldPlayEmojiAnim(event, isPageSelected, isSelected, isInFeed)) {
            getAnimPlayer().play(event.emoji ?: "")
        }
    }

    companion object {
        /**
         * A pure check with no component state, so it can be called with any values. The event
         * must be non-null, have a non-empty emoji and be of type 1, and all three flags must be
         * true.
         */
        fun shouldPlayEmojiAnim(
            event: CommentEvent?,
            isPageSelected: Boolean,
            isSelected: Boolean,
            isInFeed: Boolean
        ): Boolean {
            return event != null && event.emoji.length != 0 && event.type == 1 &&
                isPageSelected && isSelected && isInFeed
        }
    }
}
