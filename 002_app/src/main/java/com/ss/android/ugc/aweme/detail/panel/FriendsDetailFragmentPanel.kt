/*
 * Runs a friends detail feed panel on top of DetailFragmentPanel: it removes a muted or blocked
 * author's items, reacts to removal, share and privacy events, and keeps shared id caches in step
 * with the selected page. Block events from EventBus queue removals in pendingRemovals while the
 * root view lacks window focus, and onResume replays the queue through flushPendingRemovals.
 * Unblock events drop queued entries for that user. When FeatureSwitch8 is on, onViewCreated
 * registers the bus, the settings listener and the focus listener, and onDestroyView undoes each
 * registration and clears AidCache, FeedIdCache and SharedIdStore.
 */
package com.ss.android.ugc.aweme.detail.panel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import common.AbilityHost4
import common.AbilityLocator
import common.ActionResult
import common.AidCache
import common.AidChangedEvent
import app.ui.AwemeProvider
import common.AwemeRef
import common.AwemeUtils
import common.BottomToastHelper
import common.EventBus4
import app.ui.FeatureSwitch8
import app.ui.FeedAdapter
import common.FeedHost
import app.ui.FeedIdCache
import common.FeedSettings
import common.FriendsDetailListener
import common.FriendsDetailPagerAdapter
import common.FriendsPageAware
import common.HandlerHolder
import common.ListenerHolder
import app.ui.MuteType
import common.PageModeHolder
import common.PendingFilter
import common.PlaybackGuard
import app.ui.PlayerStateHolder
import common.PresenterHolder
import common.ScrollSwitchStateFactory
import app.ui.SharedIdStore
import common.ShareCompleteEvent
import app.ui.StoryDataHelper
import app.ui.Subscribe
import common.ToastBuilder
import common.ToastSender
import app.ui.ViewAnimator4
import common.WindowFocusListener
import com.ss.android.ugc.aweme.feed.bottom.BottomToastVM
import com.ss.android.ugc.aweme.feed.collection.friends.ability.IFriendsDetailPageAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class FriendsDetailFragmentPanel(awemeRef: AwemeRef) : DetailFragmentPanel(awemeRef) {
    var friendsDetailListener: FriendsDetailListener? = null
    /**
     * Only onPageSelected sets this, and no shown code resets it, so after the first change every
     * later selection posts AidChangedEvent while the switch is on.
     */
    var aidChanged = false
    /**
     * Queued author removals, emptied by flushPendingRemovals and onDestroyView, or pruned for one
     * uid by the unblock handler.
     */
    val pendingRemovals = mutableSetOf<PendingFilter>()
    /**
     * The same instance is added to the root view's tree observer in onViewCreated and removed in
     * onDestroyView, so the removal matches the registration.
     */
    val windowFocusListener: WindowFocusListener = WindowFocusListener(this)

    override fun onAwemeRemoved(aid: String?) {
        if (!isViewValid) {
            return
        }
        if (aid == null) {
            return
        }
        // With the switch on, the base class does the removal; otherwise only the friends page
        // ability is told that an item went away.
        if (FeatureSwitch8.isEnabled()) {
            super.onAwemeRemoved(aid)
        } else {
            val ability = AbilityLocator.find(abilityHost, IFriendsDetailPageAbility::class.java, null)
            if (ability != null) {
                ability.onItemRemoved()
            }
        }
        // Type 2 tagged from_friends_v3_detail; onVideoEvent in this class skips its dismiss for
        // this tag, so the panel's own post does not close it a second time.
        EventBus4.post(ActionResult(2, aid).apply { from = "from_friends_v3_detail" })
        if (shouldExit()) {
            exitPage(true)
        }
    }

    // Removal is deferred until the view has window focus again.
    fun requestRemoveAuthorAwemes(uid: String, type: MuteType) {
        // A null root view also takes the queue path, because the condition needs a non-null view
        // that has focus.
        rootView.let {
            if (it != null && it.hasWindowFocus()) {
                removeAuthorAwemes(uid, type)
            } else {
                pendingRemovals.add(PendingFilter(uid, type))
            }
        }
    }

    fun flushPendingRemovals() {
        if (pendingRemovals.isEmpty()) {
            return
        }
        // The set is snapshotted and cleared before any removal runs, so the loop never iterates a
        // set that is being changed.
        val pendingFilters = ArrayList(pendingRemovals)
        pendingRemovals.clear()
        for (item in pendingFilters) {
            removeAuthorAwemes(item.uid, item.type)
        }
    }

    override fun createFeedAdapter(context: Context?,
        inflater: LayoutInflater?,
        awemeProvider: AwemeProvider?,
        fragment: Fragment?,
        feedHost: FeedHost?,
        params: BaseFeedPageParams?,
        playerStateHolder: PlayerStateHolder?
    ): FeedAdapter {
        return FriendsDetailPagerAdapter(context, inflater, awemeProvider, fragment, feedHost, params, playerStateHolder)
    }

    override fun onPageSelected(holder: AbilityHost4) {
        super.onPageSelected(holder)
        // -1 stands for "no pager" and sends control into the fallback below.
        var currentItem = viewPager?.currentItem ?: -1
        // Without a pager position, use the selected aweme's index in the adapter, else the initial position.
        if (currentItem < 0) {
            val currentAid = holder.aweme?.aid
            var matchPosition = -1
            if (currentAid != null && currentAid.isNotEmpty()) {
                // For example, if the selected aid is "b" and the items are [a, b, c], the
                // position is 1; with no match, indexOfFirst gives -1 and initialPosition is used.
                matchPosition = feedAdapter?.awemeItems()?.indexOfFirst { it?.aid == currentAid } ?: -1
            }
            currentItem = if (matchPosition >= 0) matchPosition else initialPosition
        }
        val aweme = holder.aweme
        // Stories map through StoryDataHelper; other items take FeedIdCache.aidList at
        // currentItem. If that entry is missing or empty, the item's own aid is used, so
        // currentItem 5 on a 3-entry list falls back to aweme.aid. The !! cannot fail because this
        // block runs only when aweme.aid was non-null.
        val avemeAid = aweme?.aid?.takeIf { it.isNotEmpty() }
            ?.let { aid ->
                if (AwemeUtils.isStory(aweme!!)) {
                    StoryDataHelper.getStoryUid(aid)
                } else {
                    FeedIdCache.aidList.getOrNull(currentItem)
                        ?.takeIf { it.isNotEmpty() } ?: aid
                }
            }
        if (FeatureSwitch8.isEnabled() && !avemeAid.isNullOrEmpty()) {
            AidCache.currentAid = avemeAid.takeIf { it.isNotEmpty() }
            // A missing enter aid falls back to the feed parameters' aid.
            val enterAid = AidCache.enterAid ?: feedParam.aid
            // For example, enter aid "x" and selected "y" set the flag and post
            // AidChangedEvent("y"). An empty enter aid counts as a change as well.
            if (enterAid.isNullOrEmpty() || avemeAid != enterAid) {
                aidChanged = true
            }
            if (aidChanged) {
                EventBus4.post(AidChangedEvent(avemeAid))
            }
        }
        val ability = viewPagerAbility
        // The panel is adjusted only when the current holder's item is active.
        if (ability != null && ability.currentHolder()?.itemState()?.isActive() == true) {
            // Mode 1 expands the panel, mode 2 collapses and resets it and then loads more with
            // the feed's event type, and mode 3 only collapses it. Any other value does nothing.
            if (PageModeHolder.pageMode.value as Int == 1) {
                val ability = AbilityLocator.find(abilityHost, IFriendsDetailPageAbility::class.java, null)
                if (ability != null) {
                    ability.expandPanel()
                }
            } else if (PageModeHolder.pageMode.value as Int == 2) {
                val ability1 = AbilityLocator.find(abilityHost, IFriendsDetailPageAbility::class.java, null)
                if (ability1 != null) {
                    ability1.collapsePanel()
                }
                val ability2 = AbilityLocator.find(abilityHost, IFriendsDetailPageAbility::class.java, null)
                if (ability2 != null) {
                    ability2.resetPanel()
                }
                val ability3 = loadMoreAbility
                if (ability3 != null) {
                    ability3.loadMore(feedParam.eventType)
                }
            } else if (PageModeHolder.pageMode.value as Int == 3) {
                val ability1 = AbilityLocator.find(abilityHost, IFriendsDetailPageAbility::class.java, null)
                if (ability1 != null) {
                    ability1.collapsePanel()
                }
            }
        }
    }

    override fun isEnabled(): Boolean {
        val source = dataSource
        // A FriendsPageAware data source decides; otherwise the panel's own enabled flag does.
        if (source is FriendsPageAware) {
            return source.isEnabled()
        }
        return enabled
    }

    fun removeAuthorAwemes(uid: String, type: MuteType) {
        if (!isViewValid) {
            return
        }
        if (uid.isEmpty()) {
            return
        }
        val list = feedAdapter?.awemeItems() ?: return
        if (list.isEmpty()) {
            return
        }
        val aids = ArrayList<String>()
        for (aweme in list) {
            // An item matches when either its author field or getAuthorUid gives the uid.
            if (aweme.author?.uid != uid && getAuthorUid(aweme) != uid) {
                continue
            }
            val isStory = AwemeUtils.isStory(aweme)
            // STORIES keeps only stories, POSTS and LIVES both keep only non-stories, and ALL
            // keeps every matched item.
            when (type) {
                MuteType.STORIES -> if (!isStory) {
                    continue
                }
                MuteType.POSTS, MuteType.LIVES -> if (isStory) {
                    continue
                }
                MuteType.ALL -> {/* no filter */
                }
            }
            val aid = aweme.aid ?: continue
            aids.add(aid)
        }
        // Empty aids are dropped, so an author whose items all lack ids causes no removal.
        val filteredIds = ArrayList<String>()
        for (aid in aids) {
            if (aid.isNotEmpty()) {
                filteredIds.add(aid)
            }
        }
        if (filteredIds.isEmpty()) {
            return
        }
        // Ids are collected first, so the scan of the adapter's items finishes before
        // removeAwemeById runs.
        for (id in filteredIds) {
            removeAwemeById(id)
        }
    }

    override fun onDestroyView() {
        if (FeatureSwitch8.isEnabled()) {
            // runCatching keeps an unregister failure from stopping the rest of the teardown.
            runCatching { EventBus.getDefault().unregister(this) }
            friendsDetailListener?.let { FeedSettings.instance.removeListener(it) }
            friendsDetailListener = null
            pendingRemovals.clear()
            rootView?.viewTreeObserver?.removeOnWindowFocusChangeListener(windowFocusListener)
            AidCache.enterAid = null
            AidCache.currentAid = null
            FeedIdCache.aidList = emptyList()
            FeedIdCache.aidSet = emptySet()
            // Clearing under the set's own lock keeps the clear from overlapping other code that
            // synchronizes on the same object.
            synchronized(SharedIdStore.ids) {
                SharedIdStore.ids.clear()
            }
        }
        super.onDestroyView()
    }

    override fun onEvent(event: ShareCompleteEvent?) {
        if (event == null) {
            return
        }
        if (event.enterFrom != "homepage_friends") {
            return
        }
        // Only a share of the currently selected item gets a toast. With nothing selected, a
        // non-null itemId never matches.
        if (event.itemId != selectedAweme()?.aid) {
            return
        }
        ToastSender.showShareToast(event, BottomToastHelper(ViewModelProviders.of(fragment).get(BottomToastVM::class.java)), selectedAweme(), 0L)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendsV3BlockUserEvent(event: ListenerHolder) {
        if (!FeatureSwitch8.isEnabled()) {
            return
        }
        val uid = event.user?.uid ?: return
        if (uid.isEmpty()) {
            return
        }
        // A block removes posts, stories and lives alike, deferred if the window is not focused.
        requestRemoveAuthorAwemes(uid, MuteType.ALL)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendsV3UnBlockUserEvent(event: PresenterHolder) {
        if (!FeatureSwitch8.isEnabled()) {
            return
        }
        val uid = event.user?.uid ?: return
        if (uid.isEmpty()) {
            return
        }
        // Unblocking only cancels queued removals; items already removed are not restored.
        pendingRemovals.removeAll { it.uid == uid }
    }

    override fun onPrivateModelEvent(event: HandlerHolder?) {
        super.onPrivateModelEvent(event)
        // Status 1 adds a toast after the base handling.
        if (event != null && event.status == 1) {
            val toast = ToastBuilder(activity)
            toast.setText(2131839991)
            toast.show()
        }
    }

    override fun onResume() {
        super.onResume()
        if (FeatureSwitch8.isEnabled()) {
            // Replays removals that were queued while the view lacked focus.
            flushPendingRemovals()
        }
    }

    override fun onVideoEvent(event: ActionResult?) {
        super.onVideoEvent(event)
        if (event != null && event.type == 2) {
            val aid = if (event != null) event.param else null
            // A removal of the current item closes the panel unless this class posted it.
            if (aid is String && aid == currentAweme()?.aid) {
                if (event.from != "from_friends_v3_detail") {
                    dismiss(null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragment?.activity?.let {
            // Turns off the activity's scroll switch while this panel is shown.
            ScrollSwitchStateFactory.of(it).scrollEnabled.value = false
        }
        topBar?.let {
            // On restricted feeds, the top bar is only animated and is not bound to the page
            // ability.
            if (PlaybackGuard.isRestricted(feedParam)) {
                ViewAnimator4.animate(it)
                return@let
            }
            abilityHost?.let { AbilityLocator.find(it, IFriendsDetailPageAbility::class.java, null) }?.bindTopBar(it) { _, _ ->
            }
        }
        if (FeatureSwitch8.isEnabled()) {
            // The check avoids registering twice, which greenrobot EventBus rejects with an
            // exception.
            if (!EventBus.getDefault().isRegistered(this)) {
                runCatching { EventBus.getDefault().register(this) }
            }
            // The listener is kept in a field so onDestroyView can remove the same one from
            // FeedSettings.
            friendsDetailListener = FriendsDetailListener(this).also {
                FeedSettings.instance.addListener(it)
            }
            rootView?.viewTreeObserver?.addOnWindowFocusChangeListener(windowFocusListener)
        }
    }

    override fun updatePlayback(force: Boolean) {
        if (!force) {
            // Only forced updates get past a blocked or held playback state.
            if (PlaybackGuard.isPlaybackBlocked(feedParam) || PlaybackGuard.isPlaybackHeld(feedParam)) {
                return
            }
        }
        super.updatePlayback(force)
    }

    override fun shouldBlock(aweme: Aweme): Boolean {
        // A restricted feed blocks every item, whatever the base class decides.
        if (PlaybackGuard.isRestricted(feedParam)) {
            return true
        }
        return super.shouldBlock(aweme)
    }

}
