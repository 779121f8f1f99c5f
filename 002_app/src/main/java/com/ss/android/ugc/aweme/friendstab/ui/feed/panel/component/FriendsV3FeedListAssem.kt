/*
 * Binds the friends feed list view to its view model. When the view is created it registers cell
 * types, a decoration, a scroll listener and an optional preloader, then loads the cached feed
 * before asking the refresh ability to fetch. Subscriptions to list state attach or remove a
 * recommended-user card at the end of the list. Scroll callbacks drive a speed tracker whose level
 * changes move the load-more prefetch offset, and an idle scroll state finishes a scroll to top
 * that was held back while the list moved. The class also serves as FriendsV3FeedListAbility,
 * registered in the fragment's ability scope in onParentSet and removed in onDestroy, so other
 * components can remove items, scroll or refresh through it.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component

import common.AbilityScopes
import common.Abilities
import common.AssemHosts
import common.AssemSubscriptions
import common.AssemViewModelLazies
import common.CacheFreshness
import common.CacheKeyCheckSettings
import common.CellRegistration
import common.DefaultVMScope
import common.FeedCacheValidator
import common.FeedCellHolder
import common.FeedCellKeys
import common.FeedItemDecoration
import common.FeedListDelegate
import common.FeedListStateSupplier
import common.FeedListStates
import common.FeedPreloadCallback
import common.FeedPreloadSettings
import common.FeedPreloader
import common.FeedRefreshTimeRecorder
import common.FeedRequestSettings
import common.FeedScrollDispatcher
import common.FriendsLog
import common.FriendsTabLaunchTracker
import common.FriendsTabServices
import common.FriendsV3CellTypes
import app.ui.FriendsV3FeedListState
import common.FriendsV3FeedListView
import common.FriendsV3PageState
import common.FriendsV3RecUserSettings
import common.FriendsV3RepostEntranceState
import common.InnerAwemeChangedEvent
import common.InnerAwemeSyncSettings
import common.LazyConfigMode
import common.ListPrewarmSettings
import common.ListPrewarmer
import common.ListScrollListener
import common.LoadPreviousReqSettings
import common.LoadPreviousSettings
import common.MainThreadExecutor
import common.OnEvent
import common.PowerChunk
import common.PowerListConfig
import common.PowerListState
import common.PublishLandingSettings
import common.RecUserCells
import common.RefreshAbilitySettings
import common.RelationScopes
import common.RelationUserCardBuilder
import common.RelationUserCardChunk
import common.RelationUserCardParams
import common.RelationUserCardServices
import common.ScrollOrientation
import common.ScrollSpeedSettings
import common.SkylightDelaySettings
import common.SkylightLoadDelay
import common.SkylightServices
import common.SubscribeConfigs
import common.UserCardCellChunk
import common.UserCardFlowChunk
import common.UserCardGridChunk
import common.UserCardHorizontalChunk
import common.UserCardListChunk
import common.UserCardPanelChunk
import common.UserCardVerticalChunk
import common.VMFactories
import common.VisibilityTracker

import android.os.SystemClock
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3LoadPreviousReqConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3ScrollSpeedConfig
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3LVBCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other.FriendsV3RepostEntranceCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish.FriendsV3PublishCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3BottomRecUserListCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser.FriendsV3HorizontalRecUserCardCell
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3FeedListAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.ability.FriendsV3SkylightAbility
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3FeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3PageViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel.FriendsV3RepostEntranceVM

import viewscope.ViewScopes

import kotlin.reflect.KClass

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Most ability methods forward to feedViewModel, handing the view model method the state that
 * withState supplies.
 */
open class FriendsV3FeedListAssem : UIListContentAssem<FriendsV3FeedListViewModel>(), FriendsV3FeedListAbility {
    // Below zero the configs are read through the lazies, otherwise they are read once and kept in the cache fields
    val configMode: Int = LazyConfigMode.mode

    /**
     * These four fields are filled on first read by the matching getter when configMode is zero or
     * above, and stay null otherwise.
     */
    var feedRequestConfigCache: FriendsV3FeedRequestConfig? = null
    var loadPreviousReqConfigCache: FriendsV3LoadPreviousReqConfig? = null
    var preloadEnabledCache: Boolean? = null
    var scrollSpeedConfigCache: FriendsV3ScrollSpeedConfig? = null
    /**
     * Set only through setCurrentHolder together with currentPosition, and cleared whenever
     * selectedItemId changes.
     */
    var currentHolder: FeedCellHolder? = null
    /**
     * Set by scrollToTop when a refresh is asked for while the list is still moving.
     * onScrollStateChanged runs the scroll to top once the state reaches idle, and doScrollToTop
     * clears the flag.
     */
    var pendingRefreshAfterStop: Boolean = false
    var lastHolder: FeedCellHolder? = null
    var listDelegate: FeedListDelegate? = null
    /**
     * Built once by attachBottomUserCard and kept across detach and re-attach.
     * removeBottomUserCard only takes it out of the list.
     */
    var bottomUserCardChunk: UserCardListChunk? = null
    /**
     * Kept so the bottom card's view type can be excluded from decoration and the exclusion
     * cleared again later.
     */
    var itemDecoration: FeedItemDecoration? = null
    var preloader: FeedPreloader? = null
    /**
     * True when the last onScrolled delta dy was zero or negative, that is, when the list did not
     * move toward later items. It is read through isNotScrollingDown.
     */
    var notScrollingDown: Boolean = false

    override val vm: FriendsV3FeedListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.storeOwner(this, FriendsV3FeedListViewModel::class),
        DefaultVMScope,
        VMFactories.default,
        { FriendsV3FeedListViewModel::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Stays -1 while there is no current holder.
     */
    var currentPosition: Int = -1

    /**
     * Created with the same owner, scope, factory and key as vm. vm is used for the repository,
     * cached feeds and lastFeedTime, and this one for the remaining list operations.
     */
    open val feedViewModel: FriendsV3FeedListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.storeOwner(this, FriendsV3FeedListViewModel::class),
        DefaultVMScope,
        VMFactories.default,
        { FriendsV3FeedListViewModel::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Only its entranceVisible value is watched, and a change reapplies the list config.
     */
    val repostVM: FriendsV3RepostEntranceVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.storeOwner(this, FriendsV3RepostEntranceVM::class),
        DefaultVMScope,
        VMFactories.default,
        { FriendsV3RepostEntranceVM::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Looked up on first access. It is null when no skylight ability is found, in which case
     * scroll to top goes straight to the list.
     */
    val skylightAbility: FriendsV3SkylightAbility? by AbilityLazies.of {
        Abilities.find(this, FriendsV3SkylightAbility::class.java, null)
    }

    /**
     * Observed for tab selection, and only when inner aweme sync is enabled.
     */
    val pageVM: FriendsV3PageViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.storeOwner(this, FriendsV3PageViewModel::class),
        DefaultVMScope,
        VMFactories.default,
        { FriendsV3PageViewModel::class.java.name },
        { this },
        null,
        true
    )

    /**
     * Each lazy exists only when configMode is below zero, which is why the getters can use !! in
     * that branch.
     */
    val preloadEnabledLazy: Lazy<Boolean>? =
        if (configMode < 0) lazy { FeedPreloadSettings.isEnabled() } else null
    val scrollSpeedConfigLazy: Lazy<FriendsV3ScrollSpeedConfig>? =
        if (configMode < 0) lazy { ScrollSpeedSettings.config() } else null
    val feedRequestConfigLazy: Lazy<FriendsV3FeedRequestConfig>? =
        if (configMode < 0) lazy { FeedRequestSettings.config() } else null
    val loadPreviousReqConfigLazy: Lazy<FriendsV3LoadPreviousReqConfig>? =
        if (configMode < 0) lazy { LoadPreviousReqSettings.config.value } else null

    /**
     * The single scroll listener added to the list. It also holds the ListScrollListener set
     * managed by addScrollListener and removeScrollListener.
     */
    val scrollDispatcher: FeedScrollDispatcher by lazy { FeedScrollDispatcher(this) }

    /**
     * Each of the four getters reads its setting at most once per assem. When configMode is below
     * zero it reads through its lazy; otherwise it fills its cache field on the first call.
     */
    private val preloadEnabled: Boolean
        get() {
            if (configMode < 0) {
                return preloadEnabledLazy!!.value
            }
            var value = preloadEnabledCache
            if (value == null) {
                value = FeedPreloadSettings.isEnabled()
                preloadEnabledCache = value
            }
            return value
        }

    private val scrollSpeedConfig: FriendsV3ScrollSpeedConfig
        get() {
            if (configMode < 0) {
                return scrollSpeedConfigLazy!!.value
            }
            var value = scrollSpeedConfigCache
            if (value == null) {
                value = ScrollSpeedSettings.config()
                scrollSpeedConfigCache = value
            }
            return value
        }

    private val feedRequestConfig: FriendsV3FeedRequestConfig
        get() {
            if (configMode < 0) {
                return feedRequestConfigLazy!!.value
            }
            var value = feedRequestConfigCache
            if (value == null) {
                value = FeedRequestSettings.config()
                feedRequestConfigCache = value
            }
            return value
        }

    private val loadPreviousReqConfig: FriendsV3LoadPreviousReqConfig
        get() {
            if (configMode < 0) {
                return loadPreviousReqConfigLazy!!.value
            }
            var value = loadPreviousReqConfigCache
            if (value == null) {
                value = LoadPreviousReqSettings.config.value
                loadPreviousReqConfigCache = value
            }
            return value
        }

    /**
     * Does nothing until the list has a current config. Otherwise it reapplies that config and
     * submits a new PowerListState built from vm. It runs when the repost entrance visibility
     * changes and after a refresh succeeds.
     */
    override fun restoreListConfig() {
        val currentConfig = getListView().currentConfig ?: return
        val model = vm
        getListView().setListConfig(currentConfig)
        getListView().submitState(FeedListStateSupplier(model).get() as PowerListState)
    }

    /**
     * Adds the recommended-user card as a chunk of the list, and returns early when the setting is
     * off. The chunk is created on the first call that finds a fragment, and later calls reuse it.
     */
    open fun attachBottomUserCard() {
        if (!FriendsV3RecUserSettings.config.value.addBottomUserCard) {
            return
        }
        if (bottomUserCardChunk == null) {
            val fragment = AssemHosts.fragmentOf(this)
            if (fragment != null) {
                val scope = RelationScopes.of(fragment, null)
                val builder = RelationUserCardBuilder(fragment = fragment, scope = scope)
                builder.configureUi { showTitle = true }
                builder.configureEvents { enableImpression = true }
                builder.configureList { enableLoadMore = false }
                val service = RelationUserCardServices.get()
                val cardConfig = builder.cardConfig
                // A maxCount of -1 is replaced. For example, requestCount 20 gives 10, and
                // requestCount 12 gives 2, which is raised to 5.
                if (cardConfig.maxCount == -1) {
                    // Ten fewer cards than requested, but never fewer than five
                    val count = builder.listConfig.requestCount - 10
                    cardConfig.maxCount = if (count < 5) 5 else count
                }
                // cardType is fixed to the list chunk, so the vertical-layout default below
                // applies and the when picks createListChunk. The cast to UserCardListChunk relies
                // on that choice.
                val cardType: KClass<*> = UserCardListChunk::class
                if (cardType != UserCardHorizontalChunk::class && cardType != UserCardVerticalChunk::class
                    && (cardType == UserCardListChunk::class || cardType == UserCardGridChunk::class)
                ) {
                    val listConfig = builder.listConfig
                    // A layout is filled in only when none was set, so an explicit choice is kept.
                    if (listConfig.verticalLayout == null) {
                        listConfig.verticalLayout = true
                    }
                }
                val params = RelationUserCardParams(
                    builder.parentScope,
                    builder.fragment,
                    builder.scope,
                    builder.uiConfig,
                    builder.cardConfig,
                    builder.eventConfig,
                    builder.listConfig,
                    null,
                    builder.onDismiss
                )
                val card = when (cardType) {
                    UserCardHorizontalChunk::class -> service.createCardChunk(params, 1).layout
                    UserCardVerticalChunk::class -> service.createCardChunk(params, 0).layout
                    UserCardListChunk::class -> service.createListChunk(params)
                    UserCardGridChunk::class -> service.createGridChunk(params)
                    UserCardFlowChunk::class -> service.createFlowChunk(params)
                    UserCardPanelChunk::class -> service.createPanelChunk(params)
                    else -> error("type is error!")
                }
                bottomUserCardChunk = card as UserCardListChunk
            }
        }
        val chunk: PowerChunk? = bottomUserCardChunk
        if (chunk != null) {
            // The contains check stops repeated calls, such as those from hasMore and
            // loadLatestRequest updates, from adding the chunk twice.
            if (!getListView().allChunks.contains(chunk)) {
                getListView().addChunk(chunk)
            }
            // The chunk's current state is bound to the list's state store under its stateKey on
            // every call, even when the chunk was already attached.
            val state = chunk.currentState()
            if (state != null) {
                val card: PowerChunk? = bottomUserCardChunk
                if (card != null) {
                    getListView().stateStore.bind(state, card, card.stateKey)
                }
            }
            val userCard = chunk as RelationUserCardChunk
            // The card listener is cleared and the show-more entry hidden each time this part
            // runs.
            userCard.setCardListener(null)
            userCard.setShowMoreVisible(false)
        }
        // itemDecoration is told to skip the bottom cell's view type, and removeBottomUserCard
        // clears that exclusion. This step is skipped when bottomCellClass is not a Class.
        val cellClass = RecUserCells.instance.bottomCellClass()
        if (cellClass is Class<*>) {
            val viewType = getListView().viewTypeOf(UserCardCellChunk::class.java, cellClass)
            val decoration = itemDecoration
            if (decoration != null) {
                decoration.excludedViewTypes = arrayListOf(viewType)
            }
        }
    }

    /**
     * Every branch ends in loadCachedFeeds with the fragment's enter_method argument. The delay
     * setting only adds steps for the publish_landing entry.
     */
    open fun loadInitialFeed() {
        val fragment = AssemHosts.fragmentOf(this)
        val enterMethod: String? = fragment?.arguments?.getString("enter_method")
        if (PublishLandingSettings.delaySkylightLoad.value) {
            if (enterMethod != "publish_landing") {
                loadCachedFeeds(enterMethod)
                return
            }
            // For publish_landing, the skylight service is told about the landing. A
            // SkylightLoadDelay built from the configured milliseconds is then stored on
            // feedViewModel before the cache loads.
            SkylightServices.instance.service().markPublishLanding()
            val delayMillis = (SkylightDelaySettings.delayMillis.value as Number).toLong()
            FriendsLog.i("feedList", "delayLoadSkylightDataAfterPublishLanding, delayMills: $delayMillis")
            feedViewModel.skylightLoadDelay = SkylightLoadDelay(delayMillis)
            loadCachedFeeds(enterMethod)
            return
        }
        loadCachedFeeds(enterMethod)
    }

    /**
     * Scans only the children currently attached to the RecyclerView, so an item outside them
     * gives null. The first holder whose key matches is returned. It also returns null when
     * getListView throws.
     */
    final override fun findCellHolder(key: String): FeedCellHolder? {
        val view: RecyclerView = runCatching { getListView() }.getOrNull() ?: return null
        val childCount = view.childCount
        for (i in 0 until childCount) {
            val childAt = view.getChildAt(i)
            if (childAt != null) {
                val childViewHolder = view.getChildViewHolder(childAt)
                if (childViewHolder is FeedCellHolder && FeedCellKeys.keyOf(childViewHolder) == key) {
                    return childViewHolder
                }
            }
        }
        return null
    }

    /**
     * Hides the list with GONE rather than INVISIBLE. It reports the old and new visibility to
     * VisibilityTracker even when the two are equal.
     */
    final override fun setListVisible(visible: Boolean) {
        val view: View = getListView()
        val visibility = if (visible) View.VISIBLE else View.GONE
        val oldVisibility = view.visibility
        view.visibility = visibility
        VisibilityTracker.onVisibilityChanged(oldVisibility, visibility, view)
    }

    /**
     * Looks the view up on every call instead of caching it, and every list access in the class
     * goes through here.
     */
    final override fun getListView(): FriendsV3FeedListView {
        return getContainerView().findViewById(R.id.friends_feed_list_view)
    }

    /**
     * Returns a new mutable copy, so callers can change it without touching the state. When the
     * state has no excluded ids, it returns an empty LinkedHashSet.
     */
    final override fun getExcludedIds(): Set<String> {
        val list = (feedViewModel.getState_2() as FriendsV3FeedListState).excludedIds
        if (list != null) {
            return list.toMutableSet()
        }
        return LinkedHashSet()
    }

    /**
     * Uses the RecyclerView scroll states, where 0 is idle and 1 is dragging. On idle the speed
     * tracker is reset to level 0. onSpeedLevelChanged fires only if the level was not already 0,
     * which puts the load-more offset back to its normal value.
     */
    open fun onScrollStateChanged(newState: Int) {
        if (newState == 0) {
            val tracker = feedViewModel.scrollSpeedTracker()
            if (tracker != null) {
                val wasMoving = tracker.speedLevel != 0
                tracker.speedLevel = 0
                tracker.smoothedSpeed = 0.0f
                tracker.lastScrollTime = 0L
                tracker.slowDownSince = 0L
                if (wasMoving) {
                    tracker.onSpeedLevelChanged?.invoke(0)
                }
            }
        }
        // A refresh held back by scrollToTop runs here once the list is idle. When dragging starts
        // and load-previous is enabled, the list is told how many earlier items to prefetch.
        if (pendingRefreshAfterStop && newState == 0) {
            doScrollToTop(true)
        } else if (newState == 1 && LoadPreviousSettings.isEnabled()) {
            getListView().setPreloadPrevCount(loadPreviousReqConfig.loadPreviousPrefetchCount)
        }
    }

    /**
     * The jump is deferred through HandlerHook.viewPost on the list view instead of scrolling
     * inside the current call.
     */
    final override fun postScrollToPosition(position: Int) {
        HandlerHook.viewPost(getListView(), Runnable { getListView().scrollToPosition(position) })
    }

    final override fun setCurrentHolder(holder: FeedCellHolder?) {
        currentHolder = holder
        currentPosition = holder?.cellPosition() ?: -1
    }

    /**
     * Turns each scroll delta into a speed level of 0, 10, 20 or 30 on the view model's tracker.
     * For example, dy 55 px at density 2.75 is 20 dp, and 16 ms after the last event that is 1250
     * dp/s. With smoothingFactor 0.3 and a previous smoothed speed of 1000, the new value is 0.3 ×
     * 1250 + 0.7 × 1000 = 1075.
     */
    open fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        var level = 0
        // Updated before the tracker check, so isNotScrollingDown stays current even when there is
        // no tracker.
        notScrollingDown = dy <= 0
        val tracker = feedViewModel.scrollSpeedTracker() ?: return
        val density = view.resources.displayMetrics.density
        val uptimeMillis = SystemClock.uptimeMillis()
        // Only the delta along the tracker's orientation counts, and the other axis is ignored.
        val distance = when (tracker.orientation) {
            ScrollOrientation.VERTICAL -> Math.abs(dy)
            ScrollOrientation.HORIZONTAL -> Math.abs(dx)
        }
        var distanceDp = 0.0f
        if (density > 0.0f) {
            distanceDp = distance / density
        }
        val lastTime = tracker.lastScrollTime
        // The first event after a reset only records its time, because there is no earlier event
        // to measure the elapsed time against.
        if (lastTime == 0L) {
            tracker.lastScrollTime = uptimeMillis
            return
        }
        val passed = uptimeMillis - lastTime
        // Elapsed time is at least 1 ms, so two events with the same uptime cannot divide by zero.
        val elapsed = if (passed < 1L) 1L else passed
        tracker.lastScrollTime = uptimeMillis
        // Speed in dp per second, capped and smoothed exponentially
        val speed = distanceDp * 1000.0f / elapsed
        val cappedSpeed = if (speed > 12000.0f) 12000.0f else speed
        val factor = tracker.smoothingFactor
        tracker.smoothedSpeed = cappedSpeed * factor + (1.0f - factor) * tracker.smoothedSpeed
        val smoothed = tracker.smoothedSpeed
        // A smoothed speed of 0.5 dp/s or less keeps level 0. Above that, the thresholds are
        // checked from the highest down.
        if (!(smoothed <= 0.5f)) {
            level = if (smoothed > tracker.flingThreshold) {
                30
            } else if (smoothed > tracker.fastThreshold) {
                20
            } else {
                10
            }
        }
        // A higher level applies at once and cancels any pending slow-down.
        if (level > tracker.speedLevel) {
            tracker.speedLevel = level
            tracker.slowDownSince = 0L
            tracker.onSpeedLevelChanged?.invoke(level)
        } else {
            // An equal level also cancels a pending slow-down, so the downgrade delay has to pass
            // without a break.
            if (level >= tracker.speedLevel) {
                tracker.slowDownSince = 0L
                return
            }
            // A lower level only applies after it has lasted for the downgrade delay
            val slowDownSince = tracker.slowDownSince
            if (slowDownSince == 0L) {
                tracker.slowDownSince = uptimeMillis
                return
            }
            // The level applied is the one from the current event, which may differ from the level
            // that started the timer.
            if (uptimeMillis - slowDownSince >= tracker.downgradeDelay) {
                tracker.speedLevel = level
                tracker.slowDownSince = 0L
                tracker.onSpeedLevelChanged?.invoke(level)
            }
        }
    }

    /**
     * Does nothing unless the chunk is in the list. The chunk is reset and removed but kept in
     * bottomUserCardChunk for the next attach, and the decoration exclusion is cleared.
     */
    open fun removeBottomUserCard() {
        if (getListView().allChunks.contains(bottomUserCardChunk)) {
            val card = bottomUserCardChunk
            if (card != null) {
                (card as RelationUserCardChunk).reset()
            }
            getListView().removeChunk(bottomUserCardChunk)
            val decoration = itemDecoration
            if (decoration != null) {
                decoration.excludedViewTypes = ArrayList()
            }
        }
    }

    /**
     * Hands the current state from withState to the view model. The reload and remove methods
     * below follow the same pattern.
     */
    final override fun refreshFeedItems() {
        val model = feedViewModel
        model.withState { state -> model.refreshFeedItems(state) }
    }

    final override fun isNotScrollingDown(): Boolean {
        return notScrollingDown
    }

    /**
     * Clears pendingRefreshAfterStop first, so the next idle state does not repeat the scroll.
     * When the skylight is visible, the whole action, refresh included, goes to it with the reason
     * refresh_force or scroll_to_top.
     */
    fun doScrollToTop(refresh: Boolean) {
        pendingRefreshAfterStop = false
        val skylight = skylightAbility
        if (skylight != null && skylight.isSkylightVisible()) {
            val reason = if (refresh) "refresh_force" else "scroll_to_top"
            skylightAbility?.handleScrollToTop("auto", reason, false)
        } else {
            getListView().setTag(R.id.feed_scroll_to_top_tag, true)
            getListView().scrollToPosition(0)
            // The skylight is expanded only when the list has items.
            if (!feedViewModel.isListEmpty()) {
                skylightAbility?.setExpanded(true)
            }
            if (refresh) {
                // Before the launch is reported, and with the refresh-ability setting on,
                // autoRefresh is used and the method returns even if no such ability is found.
                // Otherwise refreshFeed is posted to run after the jump to position 0.
                if (RefreshAbilitySettings.enabled.value) {
                    if (!FriendsTabLaunchTracker.launchReported) {
                        Abilities.find(this, IFriendsV3RefreshAbility::class.java, null)?.autoRefresh()
                        return
                    }
                }
                HandlerHook.viewPost(getListView(), Runnable { feedViewModel.refreshFeed() })
            }
        }
    }

    final override fun removeStoryItemsByUid(uid: String?) {
        val model = feedViewModel
        FriendsLog.i("listVM", "removeStoryItemsByUid")
        model.withState { state -> model.removeUserStoryItems(state, uid) }
    }

    /**
     * Logs first, then ignores calls with an empty uid or with a null or empty aid.
     */
    final override fun removeItemByUidAndAid(aid: String?, uid: String) {
        val model = feedViewModel
        FriendsLog.i("listVM", "removeItemByUidAndAid,  aid=$aid")
        if (uid.length != 0 && aid != null && aid.length != 0) {
            model.withState { state -> model.removeUserItem(state, uid, aid) }
        }
    }

    /**
     * Shows the repository's cached feed at once and decides whether it is good enough to skip an
     * immediate refresh. cacheUsed records that decision for launch tracking and is passed to the
     * refresh ability, which is asked to refresh in every case, including when the cache was
     * skipped.
     */
    fun loadCachedFeeds(enterMethod: String?) {
        val model = vm
        FriendsLog.i("listVM", "getCachedFeedsAtOnce start")
        model.repository()
        val cache = FriendsV3FeedRepository.getCachedFeed()
        val isPublishLanding = enterMethod == "publish_landing"
        var cacheUsed = false
        // After publishing, a cached page that still has newer items above it is not shown
        val skipCache = isPublishLanding && cache?.response?.hasMoreUp == true
        if (!skipCache) {
            val response = cache?.response
            // buildFeedItems gets a null response when there is no cache. refreshFeeds stays true
            // unless a non-empty cached item list passes the checks below.
            val items = model.buildFeedItems(1, response)
            var refreshFeeds = true
            if (cache != null && items != null && !items.isEmpty()) {
                val validator = FeedCacheValidator
                validator.prepare()
                // With key checking on, the cache is refused only when a required key is missing,
                // and always refused when CacheKeyCheckSettings is off. Without key checking,
                // freshness alone decides. For example, required keys a and b against cached keys
                // a and c cause a refresh because b is missing, while an empty required set keeps
                // the cache.
                refreshFeeds = if (validator.isKeyCheckEnabled()) {
                    if (CacheKeyCheckSettings.isEnabled()) {
                        // Refresh when any required item is missing from the cache
                        val requiredKeys = validator.requiredKeys()
                        requiredKeys.isNotEmpty() && requiredKeys.any { key ->
                            items.none { item -> item.uniqueKey == key }
                        }
                    } else {
                        true
                    }
                } else {
                    cache.freshness() != CacheFreshness.FRESH_ENOUGH
                }
                // When the cache is kept, savedTime divided by 1000 is recorded as the refresh
                // time. The tab visit is also reported, and the validator is told the cache was
                // used.
                if (!refreshFeeds) {
                    FeedRefreshTimeRecorder.record(cache.savedTime / 1000)
                    FriendsTabServices.instance.service().visitFriendsTab()
                    FeedCacheValidator.markCacheUsed()
                }
                FriendsLog.i("listVM", "getCachedFeedsAtOnce result, refreshFeeds=$refreshFeeds")
                cacheUsed = !refreshFeeds
            }
            // showCachedFeeds runs even with no cache or no items, and in that case it receives
            // refreshFeeds as true.
            model.showCachedFeeds(cache, items, enterMethod, refreshFeeds)
        }
        if (ListPrewarmSettings.isEnabled()) {
            ListPrewarmer.prewarm(AssemHosts.fragmentOf(this))
        }
        // The launch tracker's cache flag is written only until the launch has been reported.
        if (!FriendsTabLaunchTracker.launchReported) {
            FriendsTabLaunchTracker.cacheUsedOnLaunch = if (cacheUsed) 1 else 0
        }
        Abilities.find(this, IFriendsV3RefreshAbility::class.java, null)?.refresh(1, cacheUsed, null, null, 0)
    }

    final override fun stopListScroll() {
        getListView().stopScroll()
    }

    /**
     * A listener that is already present is ignored, so the set holds each listener once.
     */
    final override fun addScrollListener(listener: ListScrollListener) {
        val dispatcher = scrollDispatcher
        if (!dispatcher.listeners.contains(listener)) {
            dispatcher.listeners.add(listener)
        }
    }

    /**
     * Passes a payload string, so a bound cell gets a partial update through RecyclerView's
     * payload path instead of a full rebind. Nothing happens when there is no adapter.
     */
    final override fun notifyCommentsChanged(position: Int) {
        getListView().adapter?.notifyItemChanged(position, "comments_update_payload")
    }

    final override fun reloadFeedItems() {
        val model = feedViewModel
        model.withState { state -> model.reloadFeedItems(state) }
    }

    final override fun removeItemsByUid(uid: String?) {
        val model = feedViewModel
        FriendsLog.i("listVM", "removeItemsByUid")
        model.withState { state -> model.removeUserItems(state, uid, "removeItemsByUid") }
    }

    final override fun getLastFeedTime(): Long {
        return vm.lastFeedTime
    }

    /**
     * An empty list asks the refresh ability to refresh with 10 and no cache. A non-empty list is
     * restored from the repository's cached awemes, and left unchanged when that cache is empty.
     */
    final override fun restoreOrRefreshFeed() {
        if (feedViewModel.isListEmpty()) {
            Abilities.find(this, IFriendsV3RefreshAbility::class.java, null)?.refresh(10, false, null, null, 0)
        } else {
            val model = feedViewModel
            val list: List<Aweme> = FriendsV3FeedRepository.getInstance().getCachedAwemes()
            if (!list.isEmpty()) {
                model.withState { state -> model.restoreAwemes(state, list) }
            }
        }
    }

    /**
     * Posted with zero delay, so the attach runs after the calling work has finished rather than
     * inside it.
     */
    final override fun postBottomUserCardUpdate() {
        MainThreadExecutor.postDelayed(0L) { attachBottomUserCard() }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * hasNewItems is cleared in every case. A refresh asked for while scrollState is not idle is
     * held back: the list is stopped, and the flag lets onScrollStateChanged finish the job on
     * idle. Without a refresh, the jump happens at once, even mid-scroll.
     */
    final override fun scrollToTop(needRefresh: Boolean) {
        feedViewModel.setState { copy(hasNewItems = false) }
        if (needRefresh && getListView().scrollState != 0) {
            FriendsLog.i("feedList", "scrollToTop stopScroll, needRefresh=$needRefresh")
            // The scroll to top continues once the list has come to rest
            pendingRefreshAfterStop = true
            getListView().stopScroll()
            return
        }
        FriendsLog.i("feedList", "scrollToTop, needRefresh=$needRefresh")
        doScrollToTop(needRefresh)
    }

    /**
     * Posts the action when the list view exists and has a parent. Otherwise, including when
     * getListView throws, the action runs at once on the caller's thread.
     */
    final override fun postToListView(action: () -> Unit) {
        val view: View? = runCatching { getListView() }.getOrNull()
        if (view != null && view.parent != null) {
            HandlerHook.viewPost(view, Runnable { action.invoke() })
            return
        }
        action.invoke()
    }

    /**
     * A null item list counts as empty.
     */
    final override fun isFeedEmpty(): Boolean {
        val state = feedViewModel.getState_2() as FriendsV3FeedListState
        val list = FeedListStates.items(state)
        return list == null || list.isEmpty()
    }

    /**
     * Undoes what onViewCreated and onParentSet set up: the EventBus registration, the preloader
     * tag, the callbacks stored on feedViewModel that refer to this assem, and the ability
     * registration.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val bus = EventBus.getDefault()
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
        lastHolder = null
        listDelegate = null
        if (scrollSpeedConfig.enableScrollAwarePageCount) {
            getListView().removeOnScrollListener(scrollDispatcher)
        }
        val currentPreloader = preloader
        // The tag is cleared only if it still holds this assem's preloader, compared by identity,
        // so a preloader set elsewhere is kept.
        if (currentPreloader != null && getListView().getTag(R.id.feed_preloader_tag) === currentPreloader) {
            getListView().setTag(R.id.feed_preloader_tag, null)
        }
        preloader = null
        feedViewModel.preloadListener = null
        feedViewModel.preloadCancelListener = null
        val tracker = feedViewModel.scrollSpeedTracker()
        if (tracker != null) {
            tracker.onSpeedLevelChanged = null
        }
        val fragment = AssemHosts.fragmentOf(this)
        if (fragment != null) {
            Abilities.unregister(AbilityScopes.of(fragment, null), FriendsV3FeedListAbility::class.java, null)
        }
    }

    /**
     * Delivered on the main thread. Registration happens in onViewCreated only when inner aweme
     * sync is enabled, and the setting is checked again here, so events are dropped if it has
     * since been turned off.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    fun onInnerAwemeChanged(event: InnerAwemeChangedEvent?) {
        if (event == null) {
            return
        }
        if (!InnerAwemeSyncSettings.isEnabled()) {
            return
        }
        val awemeId = event.awemeId
        withState(feedViewModel) { _ -> feedViewModel.updateItem(awemeId) }
    }

    /**
     * Registers this assem as the FriendsV3FeedListAbility in its fragment's scope, and registers
     * nothing when there is no fragment. onDestroy removes the registration.
     */
    override fun onParentSet() {
        super.onParentSet()
        val fragment = AssemHosts.fragmentOf(this)
        if (fragment != null) {
            Abilities.register(AbilityScopes.of(fragment, null), this, FriendsV3FeedListAbility::class.java, null, null)
        }
    }

    /**
     * Sets up the list in this order: cells, scope tags, decoration, scroll dispatcher, preloader,
     * speed callback, subscriptions, and last the initial load. The load comes after the
     * subscriptions so the state it produces reaches them.
     */
    final override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getListView().registerCells(
            FriendsV3PublishCell::class.java,
            FriendsV3LVBCell::class.java,
            FriendsV3RepostEntranceCell::class.java,
            FriendsV3HorizontalRecUserCardCell::class.java,
            FriendsV3BottomRecUserListCell::class.java
        )
        // Cell types from FriendsV3CellTypes are registered under their keys converted with toInt.
        for (entry in FriendsV3CellTypes.cells.entries) {
            getListView().registerCell(CellRegistration(entry.key.toInt(), entry.value))
        }
        val listView: View? = getListView()
        listView?.setTag(R.id.ability_scope_tag, Abilities.scopeOf(this))
        ViewScopes.bind(getListView(), Abilities.scopeOf(this))
        val decoration = FeedItemDecoration(view.context)
        itemDecoration = decoration
        getListView().addItemDecoration(decoration)
        getListView().addOnScrollListener(scrollDispatcher)
        // With no item animator, item changes are applied without RecyclerView animations.
        getListView().itemAnimator = null
        // The preloader can be reached through the list view's tag. It gets items to preload and
        // cancel requests from the view model through the two listeners.
        if (preloadEnabled) {
            val context = view.context
            val callback = FeedPreloadCallback(this, context)
            val newPreloader = FeedPreloader(callback)
            preloader = newPreloader
            getListView().setTag(R.id.feed_preloader_tag, newPreloader)
            feedViewModel.preloadListener = { items -> preloader?.preload(items) }
            feedViewModel.preloadCancelListener = { _ -> preloader?.cancel() }
        }
        if (scrollSpeedConfig.enableScrollAwareLoadMoreOffset) {
            val requestConfig = feedRequestConfig
            val tracker = feedViewModel.scrollSpeedTracker()
            if (tracker != null) {
                // Prefetch earlier the faster the list is scrolled
                tracker.onSpeedLevelChanged = { level: Int ->
                    val offset = when {
                        // Levels 30 and 20 pick the fling and fast-scroll offsets, and levels 10
                        // and 0 fall back to loadMorePrefetchOffset.
                        level >= 30 -> requestConfig.loadMorePrefetchOffsetWhenFling
                        level >= 20 -> requestConfig.loadMorePrefetchOffsetWhenFastScroll
                        else -> requestConfig.loadMorePrefetchOffset
                    }
                    getListView().setLoadMoreOffset(offset)
                }
            }
        }
        AssemSubscriptions.selectSubscribe(this, repostVM, FriendsV3RepostEntranceState::entranceVisible) { _ ->
            restoreListConfig()
        }
        AssemSubscriptions.selectSubscribe(
            this, feedViewModel, FriendsV3FeedListState::feedItems, SubscribeConfigs.uniqueOnly()
        ) { items -> FeedCacheValidator.onItemsChanged(items) }
        // The bottom user card is attached while hasMore is false, that is, after the last page
        // has loaded. It is removed when more pages become available.
        AssemSubscriptions.selectSubscribe(
            this, feedViewModel, FriendsV3FeedListState::hasMore, SubscribeConfigs.uniqueOnly()
        ) { hasMore ->
            if (hasMore) {
                removeBottomUserCard()
            } else {
                attachBottomUserCard()
            }
        }
        feedViewModel.asyncSubscribe(
            FriendsV3FeedListState::refreshRequest, this, SubscribeConfigs.uniqueOnly(),
            onLoading = {},
            onSuccess = { _ -> restoreListConfig() }
        )
        // After a load-more succeeds, the decorations are recomputed so they cover the new items.
        feedViewModel.asyncSubscribe(
            FriendsV3FeedListState::loadMoreRequest, this, SubscribeConfigs.uniqueOnly(),
            onSuccess = { _ -> getListView().invalidateItemDecorations() }
        )
        // Any change of selected item drops the current holder and resets currentPosition to -1.
        AssemSubscriptions.selectSubscribe(this, feedViewModel, FriendsV3FeedListState::selectedItemId) { _ ->
            setCurrentHolder(null)
        }
        val model = feedViewModel
        val config = SubscribeConfigs.uniqueOnly()
        // The loadLatestRequest callbacks are passed by position: one removes the bottom card, one
        // stops scrolling, and one attaches the card again.
        model.asyncSubscribe(
            FriendsV3FeedListState::loadLatestRequest, this, config,
            { _ -> removeBottomUserCard() },
            { getListView().stopScroll() },
            { _ -> attachBottomUserCard() }
        )
        loadInitialFeed()
        // The tab-selection subscription, which stops scrolling, is added only under the same
        // setting as the EventBus registration.
        if (InnerAwemeSyncSettings.isEnabled()) {
            val bus = EventBus.getDefault()
            if (!bus.isRegistered(this)) {
                bus.register(this)
            }
            AssemSubscriptions.selectSubscribe(
                this, pageVM, FriendsV3PageState::isTabSelected, SubscribeConfigs.uniqueOnly()
            ) { _ -> getListView().stopScroll() }
        }
    }

    final override fun updateItem(itemId: String?) {
        feedViewModel.updateItem(itemId)
    }

    final override fun setAnchorItemId(itemId: String?) {
        feedViewModel.setState { copy(anchorItemId = itemId) }
    }

    final override fun removeNonStoryItemsByUid(uid: String?) {
        val model = feedViewModel
        FriendsLog.i("listVM", "removeNonStoryItemsByUid")
        model.withState { state -> model.removeUserNonStoryItems(state, uid, "removeNonStoryItemsByUid") }
    }

    final override fun removeScrollListener(listener: ListScrollListener) {
        scrollDispatcher.listeners.remove(listener)
    }

    override fun getDefaultListConfig(): PowerListConfig {
        return getListView().defaultConfig
    }
}
