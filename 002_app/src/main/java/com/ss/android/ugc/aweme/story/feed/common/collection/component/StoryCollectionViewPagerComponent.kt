/*
 * Drives the horizontal story pager inside one feed cell: it loads a user's story list from the
 * shared StoryFeedViewModel into a StoryCollectionAdapter, follows the selected index, and turns
 * each selection into collection events, viewed marks, progress-bar updates, enter tracking and
 * analytics. onBind fills userStory, collectionKey and storyUserId and then calls bindViewPager.
 * onPageChanged is the central path that page listeners, holder selection, data updates and
 * deletions all lead into. The DataCenter keys observed in onViewCreated reload, rescroll or
 * preload the list through onChanged. playNext uses playMode to decide what follows a finished
 * item, and scrolledToNextUser carries that decision into onHolderUnselected. The two abilities
 * are registered in onParentSet and unregistered in onDestroy.
 */
package com.ss.android.ugc.aweme.story.feed.common.collection.component

import X.Abilities
import X.AbilityDelegates
import X.AbilityScopes
import X.AccountProxy
import X.AssemSubscriptions
import X.AssemViewModelLazy
import X.AssemViewModelOwners
import X.AutoScrollAbilities
import X.CollectionChecks
import X.CollectionDelayTask
import X.CollectionEvent
import X.CollectionEventPayload
import X.CollectionEventType
import X.DefaultKeyFactory
import X.DeleteCollectionPayload
import X.DetailAbilities
import X.EffectAnchorUtils
import X.EffectIconPreloadSetting
import X.EventParamsBuilder
import X.EventReporter
import X.ExtraCellPreloadSetting
import X.FeedViewHolder
import X.FriendsTabLoopSetting
import X.FriendsTabVersion
import X.HighlightCoverPreloadConfig
import X.ImageLoader
import X.ImageSources
import X.KeyValueData
import X.LazyFactory
import X.LazyFieldMode
import X.MarkViewedCheckSetting
import X.PageSelectEvent
import X.PanelEvent
import X.PhotoModeUtils
import X.PlayerPreloadConfig
import X.PlayerPreloadService
import X.PreloadKeys
import X.PreloadManager
import X.PreloadSwitch
import X.StoryArchiveScrollConfig
import X.StoryArchiveV2Config
import X.StoryAwemeUtils
import X.StoryCollectionAdapter
import X.StoryCollectionMob
import X.StoryDataUpdatedPayload
import X.StoryDeleteConfig
import X.StoryDeleteListener
import X.StoryEnterTracker
import X.StoryEntranceLists
import X.StoryEntrances
import X.StoryFeedMonitor
import X.StoryFragmentChecker
import X.StoryHighlightUtils
import X.StoryLogger
import X.StoryPageChangeListener
import X.StoryPlayMode
import X.StoryPreloadConfig
import X.StoryServiceProvider
import X.StoryTrackStage
import X.StringChecks
import X.SubscriptionConfigs
import X.VideoPlayProgressProp
import X.VideoPlayStatusProp
import X.VideoPreloadAllSetting
import X.VideoPreloadHelper
import X.ViewModelFactories
import X.ViewModelHostProvider
import X.ViewModelScopeFinder
import X.ViewerListVisibleProp

import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ability.IPhotoAutoScrollAbility
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.detail.ability.StoryDetailAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility
import com.ss.android.ugc.aweme.feed.collection.collection.ability.UserFeedViewPagerAbility
import com.ss.android.ugc.aweme.feed.collection.collection.component.BaseFeedCollectionViewPagerComponent
import com.ss.android.ugc.aweme.feed.collection.common.ability.CommonCellAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isLocalUnpublishedAweme
import com.ss.android.ugc.aweme.feed.model.isStoryFakeAweme
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.model.story.UserStoryCurrentInfo
import com.ss.android.ugc.aweme.feed.model.story.currentIndex
import com.ss.android.ugc.aweme.feed.model.story.currentStory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.aweme.services.IMainService
import com.ss.android.ugc.aweme.story.ability.FakePlayerAbility
import com.ss.android.ugc.aweme.story.archive2.IStoryArchiveV2Service
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionViewPagerAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryPlayerControlAbility
import com.ss.android.ugc.aweme.story.feed.common.collection.viewmodel.StoryFeedViewModel
import com.ss.android.ugc.aweme.story.feed.common.sub.ability.PlayEnterBehaviorAbility
import com.ss.android.ugc.aweme.story.feed.immersive.panel.ability.StoryCollectionVHCompatAbility
import com.ss.android.ugc.aweme.story.feed.immersive.vm.ViewerListShareViewModel
import com.ss.android.ugc.feed.platform.panel.pause.IPausePanelAbility
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel

import online.lihon.tiktok.R

/**
 * Implements both story abilities so other components can reach this pager through the Abilities
 * scope, and is itself the Observer that receives every DataCenter key subscribed in
 * onViewCreated.
 */
class StoryCollectionViewPagerComponent : BaseFeedCollectionViewPagerComponent(),
    StoryCollectionViewPagerAbility, StoryPlayerControlAbility, Observer<KeyValueData> {

    /**
     * Cache for the debug service when lazyFieldMode is zero or above; refreshDebugInfo fills it
     * on first use and reuses it afterwards.
     */
    var feedDebugService: IFeedDebugService? = null
    /**
     * Cached answer of isInStoryFeedFragment in the non-lazy mode; null means not yet computed, so
     * the first call performs the service lookup.
     */
    var inStoryFeedFragment: Boolean? = null
    /**
     * Enter-tracker cache for the non-lazy mode, filled the first time onPageChanged needs to
     * track a selection.
     */
    var enterTracker: StoryEnterTracker? = null
    /**
     * Delete-listener cache for the non-lazy mode, filled on the first onAwemeDelete.
     */
    var deleteListener: StoryDeleteListener? = null
    /**
     * Delay-task cache for the non-lazy mode, filled on the first bindViewPager that has a
     * non-empty list and a valid start index.
     */
    var delayTask: CollectionDelayTask? = null
    /**
     * True only while bindViewPager runs; it is set at the start of that method and cleared at its
     * end.
     */
    var isBinding = false
    /**
     * The story set shown by this cell. onBind sets it, the data-change branches of onChanged
     * replace it, and getUnreadCount and onHolderUnselected read its viewed state.
     */
    var userStory: UserStory? = null
    /**
     * The bound aweme that carries the user story. onUnbind sets it to null, and while it is null
     * every analytics report and every onChanged branch does nothing.
     */
    var collectionAweme: Aweme? = null
    /**
     * Set by playNext when the last item finishes and the feed is asked to move to the next user;
     * onHolderUnselected then rewinds this pager to item 0 and clears the flag on every path.
     */
    var scrolledToNextUser = false

    // Below zero the service lookups go through lazies, otherwise through the cached fields
    val lazyFieldMode = LazyFieldMode.value
    /**
     * Scoped to the page fragment through ViewModelProvider, so every collection component on the
     * same fragment shares one instance, together with its story lists, start indices and
     * current-info updater.
     */
    val storyFeedViewModelLazy = LazyFactory.create {
        ViewModelProvider(getPageContext().fragment).get(StoryFeedViewModel::class.java)
    }
    /**
     * Resolved lazily from the scope of getAbilityOwner(); the value is null when there is no
     * owner or when no UserFeedViewPagerAbility is registered there.
     */
    val userFeedViewPagerAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), UserFeedViewPagerAbility::class.java, null) as? UserFeedViewPagerAbility
        }
    }
    /**
     * Gives the panel name and player tag that onChanged uses to build preload keys and video
     * models.
     */
    val feedPanelPlatformAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), IFeedPanelPlatformAbility::class.java, null) as? IFeedPanelPlatformAbility
        }
    }
    /**
     * Used only to hide the pause panel when a new page is selected while the component is active.
     */
    val pausePanelAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), IPausePanelAbility::class.java, null) as? IPausePanelAbility
        }
    }
    /**
     * Read for auto-enter and first-enter decisions in handleHolderSelected, and for the
     * auto-scroll-to-next flag that playNext sets and handleHolderSelected clears.
     */
    val storyDetailAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), StoryDetailAbility::class.java, null) as? StoryDetailAbility
        }
    }
    /**
     * Exists only when lazyFieldMode is negative; bindViewPager uses the same check before it
     * dereferences this with !!, so the two conditions must stay in step.
     */
    val delayTaskLazy = if (lazyFieldMode < 0) {
        LazyFactory.create { StoryServiceProvider.instance.getDelayTask() }
    } else {
        null
    }
    /**
     * Compat ability for collection view holders, told when a collection is bound in onBind.
     */
    val collectionVHCompatAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), StoryCollectionVHCompatAbility::class.java, null) as? StoryCollectionVHCompatAbility
        }
    }
    /**
     * Lazy counterpart of the inStoryFeedFragment cache; it is non-null under the same
     * negative-mode condition that isInStoryFeedFragment tests before using !!.
     */
    val inStoryFeedFragmentLazy = if (lazyFieldMode < 0) {
        LazyFactory.create {
            StoryServiceProvider.instance.getStoryFeedService()
                .isStoryFeedFragment(getFeedContext().pageContext?.fragment)
        }
    } else {
        null
    }
    /**
     * True until handleHolderSelected first runs; that first run passes true to onFirstPlay or
     * triggers onFirstEnter, and every later call sees false.
     */
    var isFirstSelect = true
    /**
     * Read once from the page's extra params and then reused by every analytics report and by the
     * preload key in onChanged.
     */
    val enterPositionLazy = LazyFactory.create {
        getPageContext().pageParams.param.extra["enter_position"] as String?
    }
    /**
     * Aids selected since the last holder selection. Being a set, it counts a story revisited
     * several times only once; its size becomes read_cnt in story_collection_play_end, and
     * handleHolderSelected and onBind clear it.
     */
    val readAids: MutableSet<String> = LinkedHashSet()
    /**
     * Lazy delete listener, present only in negative mode, which matches the check onAwemeDelete
     * makes before using !!.
     */
    val deleteListenerLazy = if (lazyFieldMode < 0) {
        LazyFactory.create { StoryServiceProvider.instance.getDeleteListener() }
    } else {
        null
    }
    /**
     * Lazy debug-service lookup with both boolean flags false, present only in negative mode; the
     * lookup may return null, and refreshDebugInfo returns in that case.
     */
    val feedDebugServiceLazy = if (lazyFieldMode < 0) {
        LazyFactory.create { ServiceManager.get().getService(IFeedDebugService::class.java, false, false) }
    } else {
        null
    }
    /**
     * Shared viewer-list ViewModel, owned and hosted through this component; onViewCreated watches
     * its visibility property to refresh the progress bar's item count.
     */
    val viewerListShareViewModel = AssemViewModelLazy(
        ViewerListShareViewModel::class,
        null,
        DefaultKeyFactory(),
        AssemViewModelOwners.ownerOf(this),
        ViewModelFactories.of(this),
        { it },
        { this@StoryCollectionViewPagerComponent },
        ViewModelScopeFinder(this, true, true),
        ViewModelHostProvider(this)
    )
    /**
     * Lazy enter tracker, present only in negative mode; onPageChanged dereferences it with !!
     * under the same condition.
     */
    val enterTrackerLazy = if (lazyFieldMode < 0) {
        LazyFactory.create { StoryServiceProvider.instance.getEnterTracker() }
    } else {
        null
    }
    /**
     * Supplies the story feed list helper whose progress view resetPlayProgress sets back to zero.
     */
    val panelPlatformAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), IFeedPanelPlatformAbility::class.java, null) as? IFeedPanelPlatformAbility
        }
    }
    /**
     * Reset by resetPlayProgress when the bound aweme is a fake story.
     */
    val fakePlayerAbility = AbilityDelegates.lazyAbility {
        getAbilityOwner()?.let {
            Abilities.find(AbilityScopes.of(it), FakePlayerAbility::class.java, null) as? FakePlayerAbility
        }
    }
    /**
     * One adapter per component; getStoryAdapter and getCollectionAdapter both return this same
     * instance, so data set here is what the base pager shows.
     */
    val adapterLazy = LazyFactory.create { StoryCollectionAdapter() }

    /**
     * Brings all state in line with a newly selected index. If a user-driven change lands on the
     * holder that is already current, it only refreshes highlights and the debug panel. Otherwise
     * it recomputes the play mode, updates current info, resets progress, swaps currentHolder,
     * dispatches select events on user paths, marks the story viewed, tracks the view and finally
     * stores the index. lastSelectedIndex is updated last so that every earlier comparison still
     * sees the previous selection.
     */
    fun onPageChanged(index: Int, byUser: Boolean, source: String = "", fromHolderSelect: Boolean = false) {
        // A user-driven call that finds the same holder is not a real page switch: it is a data
        // refresh such as a highlight change or a deletion. In that case it must not resend select
        // events or mark stories viewed again.
        if (byUser && findCurrentHolder() == currentHolder) {
            if (source == "onStoryHighlightsDataChanged") {
                getCollectionVHAbility()?.onHighlightsChanged(
                    collectionPosition, (boundItem?.data as VideoItemParams).aweme
                )
            }
            refreshDebugInfo()
            return
        }
        // A publishing item at this index forces LOOP_CURRENT_VIDEO; other items take the mode
        // from the feed service.
        playMode = resolvePlayMode(index)
        val story = userStory
        if (story != null) {
            // Current info is updated only while a user story is bound, and the adapter item at
            // the new index is passed along with it.
            getStoryFeedViewModel().currentInfoUpdater.updateCurrentInfo(
                collectionKey, storyUserId, story, index, getStoryAdapter().getItem(index), false
            )
        }
        getProgressBarAbility()?.setProgress(0.0f, index, 300L)
        if (isActive) {
            pausePanelAbility.value?.hidePausePanel()
        }
        val previousHolder = currentHolder
        val item = getStoryAdapter().getItem(index)
        // A negative lastSelectedIndex means nothing has been selected yet, so previousItem stays
        // null and onItemSwitched is skipped below.
        val previousItem = if (lastSelectedIndex >= 0) getStoryAdapter().getItem(lastSelectedIndex) else null
        if (byUser) {
            // The old holder learns the direction of the slide; for example, moving from index 2
            // to index 3 passes true and moving from 3 to 2 passes false.
            previousHolder?.setSlideForward(index > lastSelectedIndex)
            // This is global mob state, later read as enter_method by reportCollectionEvent;
            // playNext and handleHolderSelected overwrite it with "auto".
            StoryCollectionMob.enterMethod = "slide"
            // UNSELECTED is sent with the old holder's aweme before currentHolder is replaced by
            // findCurrentHolder on the next step.
            currentHolder?.let { holder ->
                dispatchEvent(
                    CollectionEventType.ON_PAGE_UNSELECTED,
                    PageSelectEvent(holder.aweme, collectionPosition, index, getStoryAdapter().count, byUser)
                )
            }
            currentHolder = findCurrentHolder()
            if (item != null) {
                if (previousItem != null) {
                    getCollectionVHAbility()?.onItemSwitched()
                }
                // autoPlay is false only for a fake story aweme whose aid is empty; every other
                // item starts playing on selection.
                var autoPlay = !(TextUtils.isEmpty(item.aid) && item.isStoryFakeAweme())
                // The tag marks a programmatic jump; autoplay then follows the active state
                if ((getViewPager().getTag(R.id.xfd) as? Boolean) == true) {
                    // For example, a playable item reached through the tagged scroll while the
                    // component is inactive ends with autoPlay false.
                    autoPlay = autoPlay && isActive
                }
                dispatchEvent(
                    CollectionEventType.ON_PAGE_SELECTED,
                    PageSelectEvent(
                        item, collectionPosition, index, getStoryAdapter().count, byUser, autoPlay, previousItem
                    )
                )
                // Compatibility providers hear about user-driven selections here; the non-user
                // path reaches them only through the active-holder block further down.
                providerCompatibility.value?.onItemSelected(item)
            }
        } else {
            // On a programmatic selection no page events are dispatched. Only the holder reference
            // is refreshed, and the previous holder gets the slide direction only if it really
            // changed.
            val holder = findCurrentHolder()
            currentHolder = holder
            if (holder != previousHolder && previousHolder != null) {
                previousHolder.setSlideForward(index > lastSelectedIndex)
            }
        }
        if (item != null) {
            // Unlike the page events, this notification is sent for both user and programmatic
            // selections, and it carries fromHolderSelect and startIndex so the view holder can
            // tell the two apart.
            getCollectionVHAbility()?.onItemSelected(
                PageSelectEvent(
                    item, collectionPosition, index, getStoryAdapter().count, byUser,
                    previousAweme = previousItem, fromHolderSelect = fromHolderSelect, startIndex = startIndex
                )
            )
            // Only non-empty aids are recorded, so placeholder items never add to read_cnt.
            if (StringChecks.isNotEmpty(item.aid)) {
                readAids.add(item.aid)
            }
            // An unviewed note story has its note viewed flag reset to false on every selection.
            if (StoryAwemeUtils.isNoteStory(item)) {
                val story1 = item.story
                if (story1 != null && !story1.viewed) {
                    item.storyNoteInfo?.setStoryNoteViewed(false)
                }
            }
            // Reveal stories are reported only while active. The reveal service is used when it is
            // available; otherwise the feed service's markViewed is called with the reveal type.
            if (StoryAwemeUtils.isRevealStory(item)) {
                if (isActive) {
                    val aid = item.aid
                    if (aid != null) {
                        val provider = StoryServiceProvider.instance
                        val service = provider.getRevealService()
                        if (service != null) {
                            service.reportRevealViewed(aid, item.authorUid, StoryAwemeUtils.getRevealType(item))
                        } else {
                            val feedService = provider.getStoryFeedService()
                            val authorUid = item.authorUid
                            feedService.markViewed(StoryAwemeUtils.getRevealType(item), aid, authorUid)
                        }
                    }
                }
            } else if (isActive) {
                "reportStoryViewed: viewed: ${item.story?.viewed}, isFaked: ${item.story?.isFaked}, isPublish: ${item.story?.isPublishing}"
                // Only a story that is still unviewed is handled. A published, non-faked story
                // that is not a local unpublished aweme is flagged locally and reported to the
                // feed service. A faked or publishing story is flagged locally only.
                val story4 = item.story
                if (story4 != null && !story4.viewed) {
                    // The comparisons to false also fail when the story becomes null, so that case
                    // takes the local-only branch below.
                    if (item.story?.isFaked == false && item.story?.isPublishing == false) {
                        if (!item.isLocalUnpublishedAweme()) {
                            val aid = item.aid
                            if (aid != null) {
                                item.story?.setViewed(true)
                                StoryServiceProvider.instance.getStoryFeedService().markViewed(null, aid, item.authorUid)
                            }
                        }
                    } else {
                        var markViewed = true
                        // When the check setting is on, a faked or publishing story is marked
                        // viewed only while the page fragment is at least RESUMED; a null state
                        // also counts as not resumed.
                        if (MarkViewedCheckSetting.lazyValue.value as Boolean) {
                            val currentState = getFeedContext().pageContext?.fragment?.lifecycle?.currentState
                            if (currentState == null || !currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                StoryLogger.warn(
                                    "BaseFeedCollectionViewPagerComponent",
                                    "skip mark publishing/faked viewed when not resumed, state=$currentState, aid=${item.aid}"
                                )
                                markViewed = false
                            }
                        }
                        if (markViewed) {
                            item.story?.setViewed(true)
                        }
                    }
                }
            }
            // The remaining per-collection work needs the bound aweme: it records the story view
            // and, on archive entrances, syncs the archive shared state.
            val aweme = collectionAweme
            if (aweme != null) {
                if (isActive) {
                    getStoryFeedViewModel().currentInfoUpdater.recordStoryView(
                        storyUserId, aweme.userStory, item.aid, getFeedContext().pageContext?.enterFrom
                    )
                }
                // The archive shared state follows the selection only on the holder-select path,
                // only from the archive entrance, and only with archive v2 enabled.
                if (fromHolderSelect && getPageContext().pageParams.param.from == "STORY_ENTRANCE_ARCHIVE" &&
                    StoryArchiveV2Config.isEnabled()
                ) {
                    val service = pluggableSpi(IStoryArchiveV2Service::class.java)
                    if (service != null) {
                        val model = service.getSharedViewModel(this, getPageContext().pageParams.param)
                        if (model != null) {
                            val aid = aweme.aid
                            val itemAid = item.aid
                            // The shared state keeps both the collection aid and the selected item
                            // aid, so the archive screen knows which story is current inside which
                            // collection.
                            model.setState { copy(collectionAid = aid, currentAid = itemAid) }
                        }
                    }
                }
            }
            if (isActive) {
                // Enter tracking runs only while active and only for entrances that map to a
                // scene; an unmapped entrance skips both the SELECTED stage and the view record.
                val scene = StoryEntrances.sceneOf(getPageContext().pageParams.param.from)
                if (scene != null) {
                    // The tracker comes from the lazy in negative mode and from the cache
                    // otherwise, and both calls resolve to the same instance.
                    val tracker = if (lazyFieldMode < 0) {
                        enterTrackerLazy!!.value
                    } else {
                        enterTracker ?: StoryServiceProvider.instance.getEnterTracker().also { enterTracker = it }
                    }
                    val authorUid = item.authorUid
                    tracker.trackEnter(StoryTrackStage.SELECTED, scene, authorUid, null)
                    val tracker1 = if (lazyFieldMode < 0) {
                        enterTrackerLazy!!.value
                    } else {
                        enterTracker ?: StoryServiceProvider.instance.getEnterTracker().also { enterTracker = it }
                    }
                    tracker1.trackView(scene, item.authorUid, item.aid)
                }
            }
            // The monitor sees every non-null selected item, whether or not the component is
            // active.
            StoryFeedMonitor.instance.onItemSelected(item)
        }
        // While active, the new holder is told its story index. If no holder is available yet, the
        // lookup is posted to the pager's message queue so that it runs after pending layout, and
        // it does nothing if the holder is still missing then.
        val holder = currentHolder
        // Assigning through this lambda keeps currentHolder in step with the holder that actually
        // receives onStoryIndexChanged, including the one found later in the posted runnable.
        val bindHolder: (FeedViewHolder) -> Unit = { cell -> currentHolder = cell }
        if (isActive) {
            if (holder != null) {
                bindHolder(holder)
                holder.onStoryIndexChanged(index)
                StoryAwemeUtils.withStory(item) { subAweme -> providerCompatibility.value?.onItemSelected(subAweme) }
            } else if (item != null) {
                HandlerHook.viewPost(getViewPager(), Runnable {
                    findCurrentHolder()?.let { cell ->
                        bindHolder(cell)
                        cell.onStoryIndexChanged(index)
                        StoryAwemeUtils.withStory(item) { subAweme -> providerCompatibility.value?.onItemSelected(subAweme) }
                    }
                })
            }
        }
        val model = getStoryFeedViewModel()
        // The index is saved into the ViewModel before lastSelectedIndex changes, so other
        // components sharing the ViewModel see the new position.
        model.updateCurrentIndex(index, collectionKey, 5, storyUserId)
        lastSelectedIndex = index
    }

    /**
     * Runs when this cell becomes the selected feed item. It clears per-visit reads, refreshes the
     * bar count, replays the current page as a programmatic holder selection, reports
     * story_collection_play and decides the enter method. The auto-scroll flag that playNext may
     * have set is cleared at the end.
     */
    private fun handleHolderSelected() {
        "onHolderSelected, oldNickname = ${getStoryAdapter().getData().firstOrNull()?.author?.nickname}, newNickName = ${(boundItem?.data as VideoItemParams).aweme.author?.nickname}"
        readAids.clear()
        getProgressBarAbility()?.setItemCount(getStoryAdapter().count)
        // byUser false means no select or unselect events are sent, and fromHolderSelect true lets
        // the archive sync and the view holder know that this is a holder selection.
        onPageChanged(getViewPager().currentItem, false, "onHolderSelected", true)
        reportCollectionEvent("story_collection_play")
        val detailAbility = storyDetailAbility.value
        // An auto-entered detail page sets the enter method to "auto". Otherwise the behaviour
        // ability handles the first play; without that ability, onFirstEnter fires only off the
        // main page and only on the first selection.
        if (detailAbility != null && detailAbility.isAutoEnter()) {
            getPlayEnterBehaviorAbility()?.setEnterMethod("auto")
        } else {
            val behaviorAbility = getPlayEnterBehaviorAbility()
            if (behaviorAbility != null) {
                behaviorAbility.onFirstPlay(isFirstSelect)
            } else if (!ServiceManager.get().getService(IMainService::class.java).isMainPage(getHostContext()) && isFirstSelect) {
                storyDetailAbility.value?.onFirstEnter()
            }
        }
        isFirstSelect = false
        // Clears the flag that playNext sets when it hands over to the next user, so that a later
        // manual entry is not counted as an auto scroll.
        storyDetailAbility.value?.setAutoScrollToNext(false)
    }

    /**
     * Reloads the adapter from the ViewModel and scrolls to the best index. A publishing item
     * comes first, then the current index in info, then the saved or current index. An
     * out-of-range index falls back to the last item; for example, with 4 items and
     * info.currentIndex 7 it scrolls to 3. The chosen index is written back as current info.
     */
    fun refreshStoryList(info: UserStoryCurrentInfo? = null, useSavedIndexForSelf: Boolean = true) {
        // With no list for this key and user, nothing changes, not even the adapter data.
        val list = getStoryFeedViewModel().getStoryList(collectionKey, storyUserId, false) ?: return
        // Only the user's own stories restore the saved start index, and only when
        // useSavedIndexForSelf is true; deletion paths pass false so they stay on the page the
        // pager already shows.
        var index = if (useSavedIndexForSelf && storyUserId == AccountProxy.userService().curUserId) {
            getStoryFeedViewModel().getStartIndex(collectionKey, storyUserId, list)
        } else {
            getViewPager().currentItem
        }
        getStoryAdapter().setData(list)
        getProgressBarAbility()?.setItemCount(list.size)
        // An empty list still replaces the adapter data and sets the bar count to zero, but it
        // skips the scroll and the current-info update because no index is valid.
        if (list.size != 0) {
            // The publishing index is worked out from the adapter item at the current pager
            // position, which is checked after setData has already replaced the data.
            val publishingIndex = findPublishingIndex(list)
            if (publishingIndex != null) {
                index = publishingIndex
                scrollToItem(index, "auto", false)
            } else if (info != null && info.currentIndex != null) {
                // A value outside the range 0 until size falls back to the last item rather than
                // being ignored.
                val currentIndex = info.currentIndex ?: 0
                if (currentIndex < list.size && currentIndex >= 0) {
                    scrollToItem(currentIndex, "auto", false)
                    index = currentIndex
                } else {
                    index = list.size - 1
                    scrollToItem(index, "auto", false)
                }
            } else if (index < list.size && index >= 0) {
                scrollToItem(index, "auto", false)
            } else {
                index = list.size - 1
                scrollToItem(index, "auto", false)
            }
            // ListProtector.get is used to read the item, and the same index that was scrolled to
            // is the one recorded.
            getStoryFeedViewModel().currentInfoUpdater.updateCurrentInfo(
                collectionKey, storyUserId, userStory, index, ListProtector.get(list, index), false
            )
        }
    }

    /**
     * Loads the stored list, remembers the start index in startIndex, fills the adapter and
     * scrolls to that index. If the pager already sits on that index, onPageChanged is called
     * directly so that the selection bookkeeping still runs for it.
     */
    override fun bindViewPager() {
        isBinding = true
        val list = getStoryFeedViewModel().getStoryList(collectionKey, storyUserId, false)
        if (list != null) {
            val index = getStoryFeedViewModel().getStartIndex(collectionKey, storyUserId, list)
            startIndex = index
            getStoryAdapter().setData(list)
            // An empty list or a negative start index skips the delay task and the scroll; only
            // the adapter data and the bar count are set.
            if (list.size > 0 && index >= 0) {
                val task = if (lazyFieldMode < 0) {
                    delayTaskLazy!!.value
                } else {
                    delayTask ?: StoryServiceProvider.instance.getDelayTask().also { delayTask = it }
                }
                // The task may be null, in which case nothing is scheduled.
                task?.schedule(300)
                // The current item is read before scrolling so the code can tell whether the
                // scroll actually moves the pager.
                val currentItem = getViewPager().currentItem
                scrollToItem(index, null, null)
                if (currentItem == index) {
                    onPageChanged(index, false, "bindViewPager")
                }
            }
            getProgressBarAbility()?.setItemCount(list.size)
        }
        isBinding = false
    }

    /**
     * Reselection goes straight to the holder-selected handling, without the story-feed-fragment
     * check that onHolderSelected makes.
     */
    override fun onHolderReselected(position: Int, aweme: Aweme) {
        updatePosition(position)
        handleHolderSelected()
    }

    override fun onInitCollectionView() {}

    /**
     * The base pager gets this component's single adapter instance.
     */
    override fun getCollectionAdapter(): StoryCollectionAdapter {
        return getStoryAdapter()
    }

    /**
     * story_collection_play_end is reported only if the cell was active. The abilities registered
     * in onParentSet are then removed from the same owner scope.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isActive) {
            reportCollectionEvent("story_collection_play_end")
        }
        getAbilityOwner()?.let {
            Abilities.unregister(AbilityScopes.of(it), StoryCollectionViewPagerAbility::class.java, null)
        }
        getAbilityOwner()?.let {
            Abilities.unregister(AbilityScopes.of(it), StoryPlayerControlAbility::class.java, null)
        }
    }

    /**
     * Resets the pager as the cell loses focus. After an auto hand-over to the next user it
     * rewinds to item 0. Own stories under restart rules go back to their start index, and
     * unfinished stories resume after the furthest viewed one. The progress bar is reset on every
     * path, and scrolledToNextUser is cleared on every path as well.
     */
    override fun onHolderUnselected() {
        super.onHolderUnselected()
        reportCollectionEvent("story_collection_play_end")
        if (scrolledToNextUser) {
            // The R.id.xfd tag is set only around this one scroll and cleared right after, so only
            // the selection caused by this scroll sees it.
            getViewPager().setTag(R.id.xfd, true)
            scrollToItem(0, "auto", null)
            getViewPager().setTag(R.id.xfd, false)
        }
        // The view holder is reset with the bound aweme before any rescroll decision is made.
        getCollectionVHAbility()?.onCollectionReset((boundItem?.data as VideoItemParams).aweme)
        val model = getStoryFeedViewModel()
        val userId = storyUserId
        // The restart rules apply to the viewer's own stories when restart is enabled, when the
        // entrance is listed in RESET_ENTRANCES, or when a restart is forced.
        if (model.isSelfUser(userId) &&
            (model.isRestartEnabled() || StoryEntranceLists.RESET_ENTRANCES.indexOf(model.feedParam.from) >= 0 ||
                model.isRestartForced())
        ) {
            val index = getStoryFeedViewModel().getStartIndex(collectionKey, storyUserId, getStoryAdapter().getItems())
            // A negative start index leaves the pager where it is and only resets progress at the
            // current item.
            if (index >= 0) {
                getViewPager().setTag(R.id.xfd, true)
                scrollToItem(index, null, false)
                getViewPager().setTag(R.id.xfd, false)
                getProgressBarAbility()?.setProgress(0.0f, index, 300L)
                scrolledToNextUser = false
                return
            }
            getProgressBarAbility()?.setProgress(0.0f, getViewPager().currentItem, 300L)
            scrolledToNextUser = false
            return
        }
        val story = userStory
        if (story != null && !story.allViewed) {
            // Resume right after the furthest viewed story
            val index = (userStory?.maxViewedInfo?.currentIndex ?: userStory?.currentInfo?.currentIndex ?: 0) + 1
            // The scroll and the current-info update happen only when the next index exists in the
            // adapter.
            if (index <= getStoryAdapter().count - 1) {
                getViewPager().setTag(R.id.xfd, true)
                scrollToItem(index, null, false)
                getViewPager().setTag(R.id.xfd, false)
                getProgressBarAbility()?.setProgress(0.0f, index, 300L)
                getStoryFeedViewModel().currentInfoUpdater.updateCurrentInfo(
                    collectionKey, storyUserId, userStory, index, getStoryAdapter().getItem(index), false
                )
            } else {
                getProgressBarAbility()?.setProgress(0.0f, getViewPager().currentItem, 300L)
            }
        } else {
            getProgressBarAbility()?.setProgress(0.0f, getViewPager().currentItem, 300L)
        }
        scrolledToNextUser = false
    }

    /**
     * Clearing the bound aweme stops analytics and onChanged handling until the next onBind.
     */
    override fun onUnbind() {
        super.onUnbind()
        collectionAweme = null
    }

    /**
     * The adapter must get its ability owner before super.initViewPager runs. Inside story
     * fragments with the archive scroll config on, swiping is disabled unless the page was entered
     * from story_archive with archive v2 off. For example, a story_archive entry with v2 on still
     * has swiping disabled.
     */
    override fun initViewPager() {
        getStoryAdapter().abilityOwner = getAbilityOwner()
        super.initViewPager()
        val isStoryFragment = StoryFragmentChecker.isStoryFragment(getFeedContext().pageContext?.fragment)
        val restrictScroll = isStoryFragment && StoryArchiveScrollConfig.enabled()
        val viewPager = getViewPager()
        var allowScroll = true
        if (restrictScroll) {
            if (getFeedContext().pageContext?.enterFrom != "story_archive" || StoryArchiveV2Config.isEnabled()) {
                allowScroll = false
            }
        }
        viewPager.setAllowScroll(allowScroll)
        // Page changes from the pager reach this component through StoryPageChangeListener.
        getViewPager().addPageChangeListener(StoryPageChangeListener(this))
        // The bar count is set again after a delay so that it reflects the adapter data present
        // once the view has settled.
        HandlerHook.viewPostDelay(getViewPager(), Runnable {
            getProgressBarAbility()?.setItemCount(getStoryAdapter().count)
        }, 300L)
    }

    /**
     * Reports the collection as finished.
     */
    override fun onCollectionPlayFinished() {
        reportCollectionEvent("story_collection_play_finish")
    }

    /**
     * Deletes one story from the model's copy of this collection. It removes the first story whose
     * aid matches, lowers totalCount and originTotalCount, drops the matching id entry and
     * notifies listeners, and the break right after the removal stops the loop from going on over
     * the changed list. It then reloads the list at the current position and replays the selection
     * as user-driven.
     */
    override fun removeStory(aid: String) {
        getStoryAdapter().getData().indexOfFirst { it.aid == aid }
        val model = getStoryFeedViewModel()
        val key = collectionKey
        val userId = storyUserId
        val aweme = model.collectionAwemes[key]
        if (aweme != null) {
            val story = aweme.userStory
            if (story != null) {
                // When the model has no id list for this key, a new empty list is used, so no id
                // entry is removed from the model.
                val idList = model.storyIdLists[key] ?: ArrayList()
                for ((index, storyAweme) in story.stories.withIndex()) {
                    if (TextUtils.equals(storyAweme.aid, aid)) {
                        if (story.stories != null && index < story.stories.size) {
                            ListProtector.remove(story.stories, index)
                            story.setOriginTotalCount(story.originTotalCount - 1L)
                        }
                        story.setTotalCount(story.totalCount - 1L)
                        for (idItem in idList) {
                            if (TextUtils.equals(aid, idItem.aid)) {
                                idList.remove(idItem)
                                break
                            }
                        }
                        model.notifyStoriesChanged(key, userId)
                        break
                    }
                }
            }
        }
        // useSavedIndexForSelf false keeps the pager on its current position instead of jumping
        // back to the saved start index.
        refreshStoryList(useSavedIndexForSelf = false)
        // Passing true takes the same-holder early return when the holder did not change, so a
        // deletion does not resend select events for the page now shown.
        onPageChanged(getViewPager().currentItem, true, "onAwemeDelete")
    }

    /**
     * Marks the aid as completed on the play ViewModel before playNext picks what comes next.
     */
    override fun completePlay(aid: String) {
        (videoPlayViewModel.value as VideoPlayViewModel).onPlayCompleted(aid)
        playNext()
    }

    /**
     * Decides what follows a finished item according to playMode. When the bound aweme is a story
     * and the mode moves on automatically, the enter method is set to "auto" first. An empty
     * adapter ends the call before any mode handling.
     */
    fun playNext() {
        if (getStoryAdapter().count > 0) {
            if (StoryAwemeUtils.isStory((boundItem?.data as VideoItemParams).aweme)) {
                when (playMode) {
                    StoryPlayMode.AUTO_PLAY_NEXT_USER -> StoryCollectionMob.enterMethod = "auto"
                    StoryPlayMode.LOOP_CURRENT_USER -> StoryCollectionMob.enterMethod = "auto"
                    else -> {}
                }
            }
        }
        val count = getStoryAdapter().count
        if (count <= 0) {
            return
        }
        when (playMode) {
            // A single video replays in place, and the behaviour ability's enter method becomes
            // "auto".
            StoryPlayMode.LOOP_CURRENT_VIDEO -> {
                replayCurrent()
                getPlayEnterBehaviorAbility()?.setEnterMethod("auto")
            }
            // Advances within this user while items remain. At the last item, detail entrances
            // first ask whether another user exists; other entrances go straight to the next-user
            // event.
            StoryPlayMode.AUTO_PLAY_NEXT_USER -> {
                if (getViewPager().currentItem + 1 < count) {
                    scrollToItem(getViewPager().currentItem + 1, "auto", false)
                    return
                }
                if (StoryEntrances.isDetailEntrance(getStoryFeedViewModel().feedParam.from)) {
                    // User-feed entrances ask the user feed pager whether a next user exists;
                    // other detail pages ask the detail ability whether it can scroll past this
                    // collection's position.
                    val hasNext = if (StoryServiceProvider.instance.getStoryFeedService()
                            .isUserFeedEntrance(getPageContext().pageParams.param.from)
                    ) {
                        userFeedViewPagerAbility.value?.hasNextUser()
                    } else {
                        DetailAbilities.of(getPageContext().fragment)?.canScrollToNext(collectionPosition)
                    }
                    // A null answer counts as no next user. The friends tab replays when its loop
                    // setting is positive; otherwise the page is closed.
                    if (hasNext != true) {
                        if (getPageContext().enterFrom == "homepage_friends" &&
                            (FriendsTabLoopSetting.lazyValue.value as Number).toInt() > 0
                        ) {
                            replayCurrent()
                            getPlayEnterBehaviorAbility()?.setEnterMethod("auto")
                        } else {
                            val fragment = getPageContext().fragment
                            if (fragment != null) {
                                DetailAbilities.of(fragment)?.close(-1, "auto")
                            }
                        }
                        return
                    }
                }
                // The flag and the event are set before any scroll happens, so that
                // onHolderUnselected and handleHolderSelected can treat the coming change as
                // automatic.
                storyDetailAbility.value?.setAutoScrollToNext(true)
                scrolledToNextUser = true
                dispatchEvent(CollectionEventType.ON_SHOULD_SCROLL_TO_NEXT_USER, null)
            }
            // Wraps around inside this user; for example, with 3 items at index 2 it scrolls to 0.
            StoryPlayMode.LOOP_CURRENT_USER -> {
                if (getViewPager().currentItem + 1 < count) {
                    scrollToItem(getViewPager().currentItem + 1, "auto", false)
                } else {
                    scrollToItem(0, "auto", false)
                }
                // With a single item, scrolling to 0 stays on the same page and so starts nothing,
                // which is why the item is replayed explicitly.
                if (count == 1) {
                    replayCurrent()
                    getPlayEnterBehaviorAbility()?.setEnterMethod("auto")
                }
            }
            // Advances while items remain, and closes the page once the last item has finished.
            StoryPlayMode.QUIT_AFTER_FINISH -> {
                if (getViewPager().currentItem + 1 >= count) {
                    val fragment = getPageContext().fragment
                    if (fragment != null) {
                        DetailAbilities.of(fragment)?.close(-1, "auto")
                    }
                } else {
                    scrollToItem(getViewPager().currentItem + 1, "auto", false)
                }
            }
            else -> {}
        }
    }

    /**
     * Finds where a publishing item sits in a new list, but only if the item at the pager's
     * current position is publishing. An entry with the same aid that is still publishing wins;
     * otherwise the first publishing entry is used; otherwise the result is null.
     */
    fun findPublishingIndex(list: List<Aweme>): Int? {
        // With no adapter item at the current position, there is nothing to follow and the result
        // is null.
        val item = getStoryAdapter().getItem(getViewPager().currentItem) ?: return null
        val story = item.story
        if (story != null && story.isPublishing) {
            val sameIndex = list.indexOfFirst { it.aid == item.aid && it.story?.isPublishing == true }
            if (sameIndex >= 0) {
                return sameIndex
            }
            val index = list.indexOfFirst { it.story?.isPublishing == true }
            return index.takeIf { it >= 0 }
        }
        return null
    }

    fun getStoryAdapter(): StoryCollectionAdapter {
        return adapterLazy.value
    }

    /**
     * Looks for the behaviour ability in the current holder's own ability scope first and then in
     * its outer holder's scope; it returns null when no holder is found.
     */
    fun getPlayEnterBehaviorAbility(): PlayEnterBehaviorAbility? {
        val holder = findCurrentHolder() ?: return null
        val ability = (holder as? CommonCellAbility)?.getAbilityOwner()?.let { AbilityScopes.of(it) }
            ?.let { Abilities.find(it, PlayEnterBehaviorAbility::class.java, null) }
            ?: (holder.getOuterHolder() as? CommonCellAbility)?.getAbilityOwner()?.let { AbilityScopes.of(it) }
                ?.let { Abilities.find(it, PlayEnterBehaviorAbility::class.java, null) }
        return ability as PlayEnterBehaviorAbility?
    }

    /**
     * While the current item is publishing, the requested mode is ignored and LOOP_CURRENT_VIDEO
     * is used instead.
     */
    override fun setPlayMode(mode: StoryPlayMode) {
        val item = getStoryAdapter().getItem(getViewPager().currentItem)
        if (item != null) {
            val story = item.story
            if (story != null && story.isPublishing) {
                playMode = StoryPlayMode.LOOP_CURRENT_VIDEO
                return
            }
        }
        playMode = mode
    }

    /**
     * Counts the items from the current position to the end, current item included; for example, 5
     * items at index 2 gives 3. A story with every item viewed always gives 0.
     */
    fun getUnreadCount(): Int {
        val story = userStory
        if (story != null && story.allViewed) {
            return 0
        }
        return getStoryAdapter().count - getViewPager().currentItem
    }

    /**
     * Every access goes through the fragment-scoped ViewModel lazy.
     */
    fun getStoryFeedViewModel(): StoryFeedViewModel {
        return storyFeedViewModelLazy.value
    }

    /**
     * Inside the story feed fragment, holder selection is ignored completely, including the base
     * handling.
     */
    override fun onHolderSelected(position: Int, aweme: Aweme) {
        if (isInStoryFeedFragment()) {
            return
        }
        super.onHolderSelected(position, aweme)
        handleHolderSelected()
    }

    /**
     * Replaces each adapter item whose aid is a key in the map, and keeps the order and any items
     * not found in the map.
     */
    override fun updateAwemes(map: Map<String, Aweme>) {
        val updated = getStoryAdapter().getData().map { aweme -> map[aweme.aid] ?: aweme }
        getStoryAdapter().setData(updated)
    }

    /**
     * Negative mode relies on the lazy, which exists only in that mode. Otherwise the service
     * answer is computed once and cached in inStoryFeedFragment.
     */
    fun isInStoryFeedFragment(): Boolean {
        if (lazyFieldMode < 0) {
            return inStoryFeedFragmentLazy!!.value
        }
        return inStoryFeedFragment ?: StoryServiceProvider.instance.getStoryFeedService()
            .isStoryFeedFragment(getFeedContext().pageContext?.fragment).also { inStoryFeedFragment = it }
    }

    /**
     * Removes a deleted story and then decides whether the collection survives. If stories remain,
     * outside the default entrance, the list is reloaded, unless archive v2 keeps an empty
     * collection that has no more pages. Otherwise the user feed pager is asked to drop the
     * collection, and if it removes nothing, a delete-collection event is dispatched.
     */
    override fun onAwemeDelete(aid: String) {
        getStoryAdapter().getData().indexOfFirst { it.aid == aid }
        // When the ViewModel no longer knows the aid, the item is removed from the adapter's data
        // directly; an aid missing from both ends the call without notifying anyone.
        if (getStoryFeedViewModel().indexOfStory(collectionKey, storyUserId, aid) < 0) {
            val list = getStoryAdapter().getData()
            val index = list.indexOfFirst { it.aid == aid }
            if (index < 0) {
                return
            }
            ListProtector.remove(list, index)
        }
        val listener = if (lazyFieldMode < 0) {
            deleteListenerLazy!!.value
        } else {
            deleteListener ?: StoryServiceProvider.instance.getDeleteListener().also { deleteListener = it }
        }
        listener?.onStoryDeleted(aid)
        // Keeping empty collections needs archive v2, the ViewModel's keep-empty rule and the
        // delete config all to be on; the result also picks the removal key below.
        val keepEmptyCollection = StoryArchiveV2Config.isEnabled() &&
            getStoryFeedViewModel().keepsEmptyCollection() && StoryDeleteConfig.enabled()
        val story = userStory
        // Both the bound story and the model's collection story must be non-empty, with publishing
        // items counted only if the ViewModel includes them, before a plain reload is considered.
        if ((story == null || !StoryAwemeUtils.isEmptyStory(story, !getStoryFeedViewModel().includesPublishing())) &&
            getStoryFeedViewModel().feedParam.from != "STORY_ENTRANCE_DEFAULT"
        ) {
            val model = getStoryFeedViewModel()
            val collection = model.collectionAwemes[collectionKey]
            val collectionStory = collection?.userStory
            if (collectionStory == null ||
                !StoryAwemeUtils.isEmptyStory(collectionStory, !getStoryFeedViewModel().includesPublishing())
            ) {
                var emptyCollectionKept = false
                if (keepEmptyCollection) {
                    val story1 = userStory
                    // An empty collection is kept only when it has no stories and no more pages in
                    // either direction.
                    if (story1 != null && story1.stories.isEmpty() && !story1.hasMoreAfter && !story1.hasMoreBefore) {
                        emptyCollectionKept = true
                    }
                }
                if (!emptyCollectionKept) {
                    refreshStoryList(useSavedIndexForSelf = false)
                    onPageChanged(getViewPager().currentItem, true, "onAwemeDelete")
                    return
                }
            }
        }
        // A kept-empty collection is removed by collectionKey; otherwise it is removed by
        // storyUserId.
        val key = if (keepEmptyCollection) collectionKey else storyUserId
        val ability = userFeedViewPagerAbility.value
        if (ability != null && ability.removeCollection(key) > 0) {
            return
        }
        dispatchEvent(CollectionEventType.ON_DELETE_COLLECTION, DeleteCollectionPayload(collectionPosition))
    }

    /**
     * Every collection event is sent to the page's panel dispatcher, wrapped in a CollectionEvent
     * inside a PanelEvent.
     */
    fun dispatchEvent(type: CollectionEventType, payload: CollectionEventPayload?) {
        getPageContext().panelDispatcher.dispatch(PanelEvent(60, CollectionEvent(type, payload)))
    }

    /**
     * Builds and sends one of three analytics events from the bound aweme, the adapter count,
     * getUnreadCount and the current mob enter method. Nothing is sent while collectionAweme is
     * null, and unknown event names are ignored. friends_tab_version is added only for the v3
     * friends tab.
     */
    fun reportCollectionEvent(event: String) {
        val feedContext = getFeedContext()
        val param = feedContext?.pageContext?.pageParams?.param
        val friendsTabVersion = if (param != null && FriendsTabVersion.isV3(param)) "v3.0" else null
        when (event) {
            "story_collection_play" -> {
                val aweme = collectionAweme
                if (aweme != null) {
                    val count = getStoryAdapter().count
                    val unreadCount = getUnreadCount()
                    val enterFrom = getPageContext().enterFrom
                    val enterPosition = enterPositionLazy.value
                    for (eventName in listOf("story_collection_play")) {
                        val builder = EventParamsBuilder()
                        builder.put("author_id", StoryAwemeUtils.authorIdOf(aweme))
                        builder.put("story_collection_id", StoryAwemeUtils.collectionIdOf(aweme))
                        builder.putInt(count, "item_cnt")
                        builder.putInt(unreadCount, "unread_item_cnt")
                        builder.put("enter_from", enterFrom)
                        builder.put("enter_method", StoryCollectionMob.enterMethod)
                        builder.put("request_id", aweme.requestId)
                        builder.putInt(StoryCollectionMob.followStatusOf(aweme.author), "follow_status")
                        builder.putNullableInt(aweme.author?.followStatusRelation, "follow_status_relation")
                        builder.put("enter_position", enterPosition)
                        builder.put("group_id", aweme.userStory?.currentStory()?.aid ?: "")
                        builder.put("story_type", "story")
                        if (friendsTabVersion != null) {
                            builder.put("friends_tab_version", friendsTabVersion)
                        }
                        EventReporter.report(eventName, builder.params)
                    }
                }
            }
            "story_collection_play_finish" -> {
                val aweme = collectionAweme
                if (aweme != null) {
                    val count = getStoryAdapter().count
                    val unreadCount = getUnreadCount()
                    val enterFrom = getPageContext().enterFrom
                    val enterPosition = enterPositionLazy.value
                    for (eventName in listOf("story_collection_play_finish")) {
                        val builder = EventParamsBuilder()
                        builder.put("story_collection_id", StoryAwemeUtils.collectionIdOf(aweme))
                        builder.putInt(count, "item_cnt")
                        builder.putInt(unreadCount, "unread_item_cnt")
                        builder.put("enter_from", enterFrom)
                        builder.put("enter_method", StoryCollectionMob.enterMethod)
                        builder.put("author_id", StoryAwemeUtils.authorIdOf(aweme))
                        builder.put("request_id", aweme.requestId)
                        builder.putInt(StoryCollectionMob.followStatusOf(aweme.author), "follow_status")
                        builder.putNullableInt(aweme.author?.followStatusRelation, "follow_status_relation")
                        builder.put("enter_position", enterPosition)
                        builder.put("group_id", aweme.userStory?.currentStory()?.aid ?: "")
                        builder.put("story_type", "story")
                        if (friendsTabVersion != null) {
                            builder.put("friends_tab_version", friendsTabVersion)
                        }
                        EventReporter.report(eventName, builder.params)
                    }
                }
            }
            "story_collection_play_end" -> {
                val aweme = collectionAweme
                if (aweme != null) {
                    val count = getStoryAdapter().count
                    val unreadCount = getUnreadCount()
                    val enterFrom = getPageContext().enterFrom
                    // read_cnt counts the distinct aids selected since the last holder selection,
                    // so revisiting a story does not raise it.
                    val readCount = readAids.size
                    val enterPosition = enterPositionLazy.value
                    for (eventName in listOf("story_collection_play_end")) {
                        val builder = EventParamsBuilder()
                        builder.put("story_collection_id", StoryAwemeUtils.collectionIdOf(aweme))
                        builder.putInt(count, "item_cnt")
                        builder.putInt(unreadCount, "unread_item_cnt")
                        builder.put("enter_from", enterFrom)
                        builder.put("author_id", StoryAwemeUtils.authorIdOf(aweme))
                        builder.put("enter_method", StoryCollectionMob.enterMethod)
                        builder.put("request_id", aweme.requestId)
                        builder.putInt(StoryCollectionMob.followStatusOf(aweme.author), "follow_status")
                        builder.putNullableInt(aweme.author?.followStatusRelation, "follow_status_relation")
                        // The start and current story positions default to 0 when the bound aweme
                        // has no user story.
                        builder.putInt(aweme.userStory?.currentPosition?.toInt() ?: 0, "story_start_num")
                        builder.putInt(aweme.userStory?.currentIndex() ?: 0, "story_current_num")
                        builder.put("group_id", aweme.userStory?.currentStory()?.aid ?: "")
                        builder.putInt(readCount, "read_cnt")
                        builder.put("enter_position", enterPosition)
                        builder.put("story_type", "story")
                        if (friendsTabVersion != null) {
                            builder.put("friends_tab_version", friendsTabVersion)
                        }
                        EventReporter.report(eventName, builder.params)
                    }
                }
            }
        }
    }

    /**
     * Refreshes the debug panel only while active and only when the current holder has an aweme;
     * without a debug service it returns silently.
     */
    fun refreshDebugInfo() {
        if (!isActive) {
            return
        }
        val holder = currentHolder
        if (holder != null && holder.aweme != null) {
            val service = (if (lazyFieldMode < 0) {
                feedDebugServiceLazy!!.value
            } else {
                feedDebugService ?: ServiceManager.get()
                    .getService(IFeedDebugService::class.java, false, false).also { feedDebugService = it }
            }) ?: return
            service.refreshDebugPanel()
        }
    }

    /**
     * Called whenever video play progress changes. It resets the fake player for fake stories,
     * zeroes the panel's progress view in both cases and, for photo auto-scroll items, restarts
     * auto scroll through the holder's or outer holder's ability scope.
     */
    override fun resetPlayProgress() {
        if (StoryAwemeUtils.isFakeStory((boundItem?.data as VideoItemParams).aweme)) {
            fakePlayerAbility.value?.reset()
            panelPlatformAbility.value?.getStoryFeedListHelper()?.let { helper ->
                helper.progressView.setProgress(0.0f)
            }
        } else {
            panelPlatformAbility.value?.getStoryFeedListHelper()?.let { helper ->
                helper.progressView.setProgress(0.0f)
            }
        }
        if (PhotoModeUtils.isPhotoAutoScroll((boundItem?.data as VideoItemParams).aweme)) {
            val holder = findCurrentHolder()
            if (holder != null) {
                val ability = (holder as? CommonCellAbility)?.getAbilityOwner()
                    ?.let { Abilities.find(AbilityScopes.of(it), IPhotoAutoScrollAbility::class.java, null) }
                    ?: (holder.getOuterHolder() as? CommonCellAbility)?.getAbilityOwner()
                        ?.let { Abilities.find(AbilityScopes.of(it), IPhotoAutoScrollAbility::class.java, null) }
                (ability as IPhotoAutoScrollAbility?)?.startAutoScroll()
            }
        }
    }

    /**
     * Binds only awemes that carry a user story. collectionKey and storyUserId must be set before
     * registerCollection and bindViewPager, because both read them. collectionAweme is set just
     * before binding, so reports made during binding see it.
     */
    override fun onBind(item: Any) {
        val params = item as VideoItemParams
        "onBind, this = ${hashCode()}, nickName = ${params.aweme.author?.nickname}"
        if (StoryAwemeUtils.hasUserStory(params.aweme)) {
            currentHolder = null
            collectionPosition = params.currentPosition
            // Index -1 is outside the adapter range, so resolvePlayMode skips the publishing check
            // and takes the mode from the feed service.
            setPlayMode(resolvePlayMode(-1))
            readAids.clear()
            val story = params.aweme.userStory
            if (story != null) {
                userStory = story
                collectionKey = getStoryFeedViewModel().collectionKeyOf(params.aweme)
                val model = getStoryFeedViewModel()
                storyUserId = model.userIdOf(params.aweme)
                getStoryFeedViewModel().registerCollection(params.aweme, collectionKey, storyUserId)
                collectionAweme = params.aweme
                bindViewPager()
                collectionVHCompatAbility.value?.onCollectionBound()
            }
        }
    }

    /**
     * Reacts to DataCenter keys from the StoryFeedViewModel. New story pages trigger preloading;
     * current-info changes rescroll; loads and highlight changes replace the story, reload the
     * list or delete the collection. The matched branches return early after saving the current
     * index.
     */
    override fun onChanged(data: KeyValueData) {
        val aweme = collectionAweme
        if (aweme != null) {
            when (data.key) {
                "ON_NEW_STORY_AWEME" -> {
                    val story = data.data as UserStory
                    // currentPosition gives the offset of this page within the user's full story
                    // list, so the indices built below are absolute.
                    val offset = story.currentPosition.toInt()
                    val firstStory = story.stories.getOrNull(0)
                    // Preloading runs only when the new page belongs to the same author as the
                    // bound collection.
                    if (firstStory?.authorUid == aweme.authorUid) {
                        // Each story is paired with its absolute index; for example, with offset
                        // 10 the stories get 10, 11, 12 and so on.
                        val pairs = story.stories.mapIndexed { index, storyAweme -> Pair(storyAweme, index + offset) }
                        val userId = storyUserId
                        var panelName: String? = null
                        val panelAbility = feedPanelPlatformAbility.value
                        if (panelAbility != null) {
                            panelName = panelAbility.getPanelName()
                        }
                        val enterPosition = enterPositionLazy.value
                        val preloadKey = PreloadKeys.build(panelName, enterPosition, "")
                        val playerTag = feedPanelPlatformAbility.value?.getPlayerComponentAbility()?.getPlayerTag() ?: ""
                        val panelTag = feedPanelPlatformAbility.value?.getPanelName() ?: ""
                        val preloadToPlayer = PlayerPreloadConfig.enabled()
                        if (!CollectionChecks.isEmpty(pairs) && PreloadSwitch.isEnabled()) {
                            val models = ArrayList<SimVideoUrlModel>()
                            for (pair in pairs) {
                                val storyAweme = pair.first
                                val index: Int = pair.second
                                // A story that shouldPreload rejects is skipped unless the
                                // preload-all setting is non-zero.
                                if (!VideoPreloadHelper.shouldPreload(storyAweme) &&
                                    (VideoPreloadAllSetting.lazyValue.value as Number).toInt() == 0
                                ) {
                                    continue
                                }
                                val model = VideoPreloadHelper.buildVideoModel(storyAweme, playerTag, panelTag)
                                if (model != null) {
                                    // Each model is tagged with this collection's user id and its
                                    // absolute index before it is queued.
                                    model.setFirstSubMediaId(userId)
                                    model.setHVideoIndex(index)
                                    models.add(model)
                                }
                            }
                            // The same model list is sent to the preload manager and, when the
                            // player preload config is on, to the player engine under the same
                            // key.
                            PreloadManager.getInstance().preload(preloadKey, models, false, false)
                            if (preloadToPlayer) {
                                PlayerPreloadService.getInstance().getEngine().preload(preloadKey, false, models)
                            }
                        }
                        val context = getHostContext()
                        val pageContext = getPageContext()
                        // Effect anchor thumbnails are prefetched only when story preload is on
                        // and the icon setting is positive; only the first anchor's thumbnail is
                        // loaded.
                        if (StoryPreloadConfig.enabled() && (EffectIconPreloadSetting.lazyValue.value as Number).toInt() > 0) {
                            for (pair in pairs) {
                                val storyAweme = pair.first
                                if (storyAweme != null && EffectAnchorUtils.hasEffectAnchor(storyAweme)) {
                                    val thumbnail = storyAweme.anchors?.firstOrNull()?.thumbnail
                                    if (thumbnail != null) {
                                        val request = ImageLoader.load(ImageSources.fromUrlModel(thumbnail))
                                        request.context(context)
                                        request.prefetch()
                                    }
                                }
                            }
                        }
                        // Highlight covers are prefetched only from the inbox top-list entrance,
                        // using the first cover URL of each highlight.
                        if (StoryPreloadConfig.enabled() && HighlightCoverPreloadConfig.enabled() &&
                            pageContext.pageParams.param.from == "STORY_ENTRANCE_INBOX_TOP_LIST"
                        ) {
                            for (pair in pairs) {
                                val storyAweme = pair.first
                                if (storyAweme != null && StoryHighlightUtils.isHighlight(storyAweme)) {
                                    val coverUrl = storyAweme.storyHighlightInfo?.containerCollectionInfo
                                        ?.collectionCoverUrl?.urlList?.firstOrNull()
                                    if (coverUrl != null) {
                                        val request = ImageLoader.load(ImageSources.fromUrl(coverUrl))
                                        request.context(context)
                                        request.prefetch()
                                    }
                                }
                            }
                        }
                    }
                }
                "ON_CURRENT_INFO_CHANGED" -> {
                    // Only a payload equal to the bound aweme's story is handled, so updates for
                    // other collections are ignored.
                    val story = data.data as UserStory?
                    if (aweme.userStory == story) {
                        userStory = story
                        // The target index is chosen in this order: a publishing item, the story's
                        // current index, then the pager's current item.
                        val index = findPublishingIndex(getStoryAdapter().getData())
                            ?: story?.currentInfo?.currentIndex
                            ?: getViewPager().currentItem
                        // The index is clamped into the adapter range, for example 6 becomes 3
                        // with 4 items; an empty adapter skips the scroll.
                        if (getStoryAdapter().count > 0) {
                            scrollToItem(index.coerceIn(0, getStoryAdapter().count - 1), "auto", null)
                        }
                        val model = getStoryFeedViewModel()
                        model.updateCurrentIndex(getViewPager().currentItem, collectionKey, 5, storyUserId)
                        return
                    }
                }
                "LOAD_USER_STORY_SUCCESS" -> {
                    // The viewer's own stories inside the story feed fragment take the story from
                    // the model's collection aweme instead of the payload, and they return when
                    // none is stored.
                    val story: UserStory?
                    if (StoryAwemeUtils.isSelf((boundItem?.data as VideoItemParams).aweme.authorUid) &&
                        isInStoryFeedFragment()
                    ) {
                        val model = getStoryFeedViewModel()
                        val collection = model.collectionAwemes[collectionKey] ?: return
                        story = collection.userStory ?: return
                    } else {
                        story = data.data as UserStory?
                    }
                    if (aweme.userStory == story) {
                        userStory = story
                        // A story that is now empty removes this collection instead of reloading
                        // it.
                        if (StoryAwemeUtils.isEmptyStory(story, !getStoryFeedViewModel().includesPublishing())) {
                            dispatchEvent(CollectionEventType.ON_DELETE_COLLECTION, DeleteCollectionPayload(collectionPosition))
                            return
                        }
                        getStoryAdapter().getItem(getViewPager().currentItem)
                        // The reload follows the story's own current info, and the selection is
                        // then replayed as user-driven only while active.
                        refreshStoryList(story!!.currentInfo)
                        if (isActive) {
                            onPageChanged(getViewPager().currentItem, true, "onDataUpdate")
                        } else {
                            onPageChanged(getViewPager().currentItem, false, "onDataUpdate")
                        }
                        val currentItem = getStoryAdapter().getItem(getViewPager().currentItem)
                        if (currentItem != null) {
                            // The view holder gets the refreshed item together with its position
                            // after the reload.
                            getCollectionVHAbility()?.onStoryDataUpdated(
                                StoryDataUpdatedPayload(currentItem, getViewPager().currentItem)
                            )
                        }
                        val model = getStoryFeedViewModel()
                        model.updateCurrentIndex(getViewPager().currentItem, collectionKey, 5, storyUserId)
                        return
                    }
                }
                "ON_STORY_HIGHLIGHTS_DATA_CHANGED" -> {
                    // Highlight data is applied only while the first story's container collection
                    // id is unchanged; the update is also applied when both ids are null.
                    val story = data.data as UserStory?
                    val oldCollectionId = userStory?.stories?.firstOrNull()
                        ?.storyHighlightInfo?.containerCollectionInfo?.collectionId
                    val newCollectionId = story?.stories?.firstOrNull()
                        ?.storyHighlightInfo?.containerCollectionInfo?.collectionId
                    if (oldCollectionId == newCollectionId) {
                        collectionAweme?.setUserStory(story)
                        userStory = story
                        val model = getStoryFeedViewModel()
                        val collection = model.collectionAwemes[collectionKey]
                        if (collection != null) {
                            // The highlight info kept on the model's collection aweme is copied
                            // onto the bound aweme so the two stay in step.
                            val highlightInfo = collection.storyHighlightInfo
                            if (highlightInfo != null) {
                                collectionAweme?.storyHighlightInfo = highlightInfo
                            }
                        }
                        if (StoryAwemeUtils.isEmptyStory(story, !getStoryFeedViewModel().includesPublishing())) {
                            dispatchEvent(CollectionEventType.ON_DELETE_COLLECTION, DeleteCollectionPayload(collectionPosition))
                            return
                        }
                        getStoryAdapter().getItem(getViewPager().currentItem)
                        refreshStoryList(story!!.currentInfo)
                        if (isActive) {
                            // Because byUser is true, an unchanged holder takes the early return,
                            // and this source string makes it call onHighlightsChanged.
                            onPageChanged(getViewPager().currentItem, true, "onStoryHighlightsDataChanged")
                        }
                        val model1 = getStoryFeedViewModel()
                        model1.updateCurrentIndex(getViewPager().currentItem, collectionKey, 5, storyUserId)
                        return
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * The selection is handled as programmatic, so no page events are dispatched for it.
     */
    override fun onPageSelected(position: Int, smooth: Boolean) {
        onPageChanged(position, false, "onPublishSuccess")
    }

    /**
     * Registers both abilities in the owner scope once the parent is known; onDestroy removes the
     * same registrations.
     */
    override fun onParentSet() {
        super.onParentSet()
        getAbilityOwner()?.let {
            Abilities.register(AbilityScopes.of(it), this, StoryCollectionViewPagerAbility::class.java, null, null)
        }
        getAbilityOwner()?.let {
            Abilities.register(AbilityScopes.of(it), this, StoryPlayerControlAbility::class.java, null, null)
        }
    }

    /**
     * Photo auto-scroll items skip the full progress bar and playNext. The auto-scroll ability
     * hears about every completion, with the current index and the item count.
     */
    override fun onPlayCompleted(aid: String) {
        super.onPlayCompleted(aid)
        if (!PhotoModeUtils.isPhotoAutoScroll((boundItem?.data as VideoItemParams).aweme)) {
            getProgressBarAbility()?.setProgress(1.0f, getViewPager().currentItem, 300L)
        }
        AutoScrollAbilities.find(null)?.onItemPlayCompleted(getViewPager().currentItem, getStoryAdapter().count)
        if (!PhotoModeUtils.isPhotoAutoScroll((boundItem?.data as VideoItemParams).aweme)) {
            playNext()
        }
    }

    /**
     * Subscribes this observer to the four DataCenter keys, and ties progress resets, debug
     * refreshes and bar counts to ViewModel properties, each with unique-only delivery.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val center: DataCenter = getStoryFeedViewModel()
        center.observe("LOAD_USER_STORY_SUCCESS", this, false)
        center.observe("ON_STORY_HIGHLIGHTS_DATA_CHANGED", this, false)
        center.observe("ON_NEW_STORY_AWEME", this, false)
        center.observe("ON_CURRENT_INFO_CHANGED", this, false)
        AssemSubscriptions.subscribe(
            this, videoPlayViewModel.value as AssemViewModel<*>, VideoPlayProgressProp.INSTANCE,
            SubscriptionConfigs.uniqueOnly(), { _ -> resetPlayProgress() }, 4
        )
        AssemSubscriptions.subscribe(
            this, videoPlayViewModel.value as AssemViewModel<*>, VideoPlayStatusProp.INSTANCE,
            SubscriptionConfigs.uniqueOnly(), { _ -> refreshDebugInfo() }, 4
        )
        AssemSubscriptions.subscribe(
            this, viewerListShareViewModel.value, ViewerListVisibleProp.INSTANCE,
            SubscriptionConfigs.uniqueOnly(), { _ -> getProgressBarAbility()?.setItemCount(getStoryAdapter().count) }, 4
        )
        // The extra-cell preload runs only while the fragment is attached and the setting is not
        // 1; it also needs a preload type that is non-empty and not "0".
        if (!getPageContext().fragment.isDetached && (ExtraCellPreloadSetting.lazyValue.value as Number).toInt() != 1) {
            val preloadType = getPageContext().pageParams.param.extra["story_extra_cell_preload_type"] as String?
            if (StringChecks.isNotEmpty(preloadType) && preloadType != "0") {
                // The change notification is posted so that it runs after the current view setup
                // has finished.
                HandlerHook.viewPost(getViewPager(), Runnable {
                    getStoryFeedViewModel().notifyStoriesChanged(collectionKey, storyUserId)
                })
            }
        }
    }

    /**
     * A publishing item at a valid index always loops its own video. Negative or out-of-range
     * indices, and ordinary items, use the feed service's mode for the enterFrom and entrance
     * pair.
     */
    override fun resolvePlayMode(index: Int): StoryPlayMode {
        if (index >= 0 && index < getStoryAdapter().count) {
            val item = getStoryAdapter().getItem(index)
            if (item != null) {
                val story = item.story
                if (story != null && story.isPublishing) {
                    return StoryPlayMode.LOOP_CURRENT_VIDEO
                }
            }
        }
        return StoryServiceProvider.instance.getStoryFeedService()
            .getPlayMode(getPageContext().enterFrom, getPageContext().pageParams.param.from)
    }
}
