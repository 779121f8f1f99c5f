/*
 * Builds and refreshes a list of skylight items (story users, live users and aweme entries) for
 * one scene, choosing between a repository request, a preloaded repository result, a mix-rank
 * response cache, a local item cache and a stored PO-data snapshot. A refresh starts in
 * refreshSkylight or manualListRefresh, which set the refresh type, live-only flag and insert
 * story before calling the base list refresh; onRefresh consumes those fields and calls
 * loadSkylightListData, whose result passes through handleLoadResult. The mix-rank and paged-read
 * cache paths of loadFromCache each run at most once per view model through the atomic flags
 * mixRankCacheChecked and cacheLoaded. Actions that must wait for the list go through runWhenReady
 * and the readyToApply flag guarded by lock. Paged reads append further cached chunks through
 * readRemainingChunks until the scene's first refresh completes, and story and live users found in
 * loaded items are reported to the session tracker.
 */
package com.ss.android.ugc.aweme.base.vm

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.ab.SkylightLiveRefreshConfig
import com.ss.android.ugc.aweme.bean.MixRankSkylightResponse
import com.ss.android.ugc.aweme.detail.vm.BaseDetailShareVM
import com.ss.android.ugc.aweme.experiment.SkylightLocalRerankExpData
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.story.UserStory
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser
import com.ss.android.ugc.aweme.item.StoryCacheData
import com.ss.android.ugc.aweme.model.SkylightFollowingUserItem
import com.ss.android.ugc.aweme.profile.model.StoryLiteMetadata
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.profile.model.UserAllStoryMetadata
import com.ss.android.ugc.aweme.story.ability.IStoryFeedUserDataAbility
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import com.ss.android.ugc.aweme.story.inbox.SkylightStoryUser
import common.AccountProxy
import common.AccountUserServiceImpl
import common.AppDispatchers
import common.ApplyCachedItemsAction
import common.ApplyEmptyCacheAction
import common.ApplyMixRankCacheTask
import common.ApplyPoDataTask
import common.AssemDataHolder
import common.AssemState
import common.AwemeHelper
import common.AwemeItem
import common.AwemeServices
import common.ConfigInitializer
import common.DeferredAction
import common.EventMapBuilder
import common.EventReporter
import common.FriendsPrefetchConfig
import common.FriendsTabConfig
import common.HierarchyDataProvider
import common.InterestUserCache
import common.ListError
import common.ListRefreshEntry
import common.ListResult
import common.ListStateEvent
import common.ListStateReducer
import common.ListSuccess
import common.LiveUserItem
import common.LoadCacheAction
import common.LoadCacheTask
import common.LoadStatus
import common.PagedReader
import common.PoDataPagedReadTask
import common.PrefetchTask
import common.PrefetchTimer
import common.PreloadPlaceholderConfig
import common.PreloadUsage
import common.RefreshParams
import common.RemainingPagedReadTask
import common.RepositoryInitializer
import common.RunOnScopeTask
import common.SceneInitializer
import common.SetItemsReducer
import common.SkylightCacheMonitor
import common.SkylightCacheReport
import common.SkylightCacheSettings
import common.SkylightErrorReporter
import common.SkylightHierarchyData
import common.SkylightInitConfig
import common.SkylightItem
import common.SkylightLaunchOpt
import common.SkylightListAbility
import common.SkylightListState
import common.SkylightLiveRefreshSettings
import common.SkylightLoadCallback
import common.SkylightLoadResult
import common.SkylightLog
import common.SkylightPagedReadSettings
import common.SkylightRefreshType
import common.SkylightRepoFactory
import common.SkylightRepository
import common.SkylightRepositoryProvider
import common.SkylightRerankConfig
import common.SkylightScenes
import common.SkylightServices
import common.SkylightSessionTracker
import common.StoryEventReducer
import common.StoryPageParam
import common.StoryStateEvent
import common.StoryUserData
import common.StoryUserItem
import common.StoryViewedReducer
import common.UserRelation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.lang.ref.SoftReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Implements the list ability and the story-feed data ability; several interface members at the
 * end return fixed values or do nothing, so callers of those members get no list-dependent data
 * from this class.
 */
class FeedSkylightListViewModel : BaseDetailShareVM(), SkylightListAbility, IStoryFeedUserDataAbility {
    @JvmField var repositoryProvider: SkylightRepositoryProvider? = null
    @JvmField var cachedRepository: SkylightRepository? = null
    /**
     * Memoized scene for the eager init path; filled from hierarchy config on the first getScene
     * call and not used when lazyInitMode is negative.
     */
    @JvmField var cachedScene: Int? = null
    @JvmField var prefetchJob: Job? = null
    @JvmField var remainingPagedReadJob: Job? = null
    @JvmField var pagedReadJob: Job? = null
    /**
     * Set by refreshSkylight and read then reset to false by onRefresh, so it applies to one
     * refresh only.
     */
    @JvmField var pendingRefreshLiveOnly = false
    @JvmField var currentPosition = 0
    @JvmField var userDataDirty = false
    @JvmField var storyOpened = false
    @JvmField var loadMoreResult: ListResult<String>? = null
    @JvmField var requestOptionEnabled = false
    @JvmField var listInitialized = false
    /**
     * Story to insert on the next repository load; loadSkylightListData reads and clears it before
     * calling load, so it is sent at most once.
     */
    @Volatile @JvmField var pendingInsertStory: InsertStory? = null
    /**
     * When set, onRefresh may return this result instead of loading, then clears it and marks the
     * cached list as shown.
     */
    @Volatile @JvmField var pendingRefreshResult: ListResult<String>? = null
    /**
     * Wall-clock time of the last refreshSkylight call; zero means none yet, which makes
     * LIVE_HIGH_VALUE_FOLLOW_RELATIONSHIP refreshes return early.
     */
    @JvmField var lastManualRefreshTime = 0L
    @Volatile @JvmField var hasPendingAction = false
    /**
     * Read under lock by runWhenReady; while false, actions are held instead of run.
     */
    @JvmField var readyToApply = false
    /**
     * Held through a SoftReference, so the garbage collector may clear the action before it runs;
     * applyCachedItems drops it when a cached list can no longer be applied.
     */
    @JvmField var pendingAction: SoftReference<() -> Unit>? = null
    /**
     * Compared with the current time in loadSkylightListData; the rerank interception applies only
     * while this is greater than zero.
     */
    @JvmField var lastRequestTime = 0L
    @JvmField var loadMoreCount = 0
    /**
     * Set when cached or pending items have been put on screen and reset by handleLoadResult;
     * applyCachedItems skips its work while it is true.
     */
    @Volatile @JvmField var cachedListShown = false
    /**
     * Taken from RefreshParams.silent on each refreshSkylight call, false when no params are
     * given.
     */
    @Volatile @JvmField var silentRefresh = false

    /**
     * Read once at construction; a negative value switches scene, repository and config to the
     * lazy initializers below.
     */
    @JvmField val lazyInitMode: Int = SkylightInitConfig.lazyMode
    /**
     * Supplies the hierarchy data whose config gives the scene and the repository settings;
     * getHierarchyData falls back to a default instance when it holds no value.
     */
    @JvmField val hierarchyDataHolder = AssemDataHolder<SkylightHierarchyData>(
        true,
        HierarchyDataProvider(this, SkylightHierarchyData::class.java, "feed_skylight_hierarchy_data_key")
    )
    /**
     * 600000 ms, that is ten minutes.
     */
    @JvmField val preloadExpireMs = 600000L
    /**
     * Background coroutine scope for prefetch, cache and mix-rank tasks; paged-read tasks use
     * getAssemVMScope instead.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(AppDispatchers.background)

    // A negative init mode resolves scene and repository lazily instead of from hierarchy data.
    @JvmField val sceneLazy = if (lazyInitMode < 0) lazy(SceneInitializer(this)) else null
    @JvmField val repositoryLazy = if (lazyInitMode < 0) lazy(RepositoryInitializer(this)) else null
    @JvmField val configLazy = if (lazyInitMode < 0) lazy(ConfigInitializer(this)) else null
    /**
     * startPrefetch stamps its start time with the elapsed-realtime clock and zeroes its duration
     * on every call.
     */
    @JvmField val prefetchTimer = PrefetchTimer()
    @JvmField var requestId: String = ""
    /**
     * Insertion-ordered set, so a position is stored once however often it is added;
     * resetUserDataState clears it.
     */
    @JvmField val reportedPositions: MutableSet<Int> = LinkedHashSet()
    /**
     * Set to true by refreshSkylight and back to false when a load result is handled, when a
     * load-more starts, or when onRefresh finds an empty preloaded slot.
     */
    @JvmField val isRefreshing = AtomicBoolean(false)
    @JvmField var refreshType: SkylightRefreshType = SkylightRefreshType.REFRESH
    @JvmField var refreshSource: String = "auto"
    @JvmField val lock = Any()
    /**
     * Flips on the first loadFromCache call, so the mix-rank cache is checked only once per view
     * model.
     */
    @JvmField val mixRankCacheChecked = AtomicBoolean(false)
    /**
     * Guards the paged-read cache branch of loadFromCache and is also set when mix-rank cache data
     * is applied, which stops that branch from applying a second cache later.
     */
    @JvmField val cacheLoaded = AtomicBoolean(false)
    /**
     * Tracks whether story and live placeholders were preloaded, when preloading started, and
     * whether the usage event has already been sent.
     */
    @JvmField val preloadUsage = PreloadUsage()

    /**
     * In lazy mode the scene comes from the lazy initializer; otherwise it is read from hierarchy
     * config once and cached, so later hierarchy changes do not change the scene.
     */
    fun getScene(): Int {
        if (lazyInitMode < 0) {
            return sceneLazy!!.value
        }
        var scene = cachedScene
        if (scene == null) {
            scene = getHierarchyData().config.scene
            cachedScene = scene
        }
        return scene
    }

    /**
     * Skips prefetch only in scene 2 with the friends tab on and friends prefetch off; for example
     * scene 2, tab enabled, prefetch disabled gives true, while any other scene gives false.
     */
    fun shouldSkipPrefetch(): Boolean {
        val isFriendScene = getScene() == 2
        val prefetchEnabled = FriendsPrefetchConfig.isEnabled()
        val friendsTabEnabled = FriendsTabConfig.isEnabled()
        return isFriendScene && friendsTabEnabled && !prefetchEnabled
    }

    /**
     * The local item cache is used only for scene 0 and only while the cache setting is on.
     */
    fun useLocalCache(): Boolean {
        return getScene() == 0 && SkylightCacheSettings.isEnabled()
    }

    /**
     * Sends the placeholder usage event at most once, and only while the preload config is on for
     * this scene and preloading was active.
     */
    fun reportPreloadUsage() {
        val sceneValue = SkylightScenes.ofScene(getScene()).value
        if (PreloadPlaceholderConfig.isEnabled(sceneValue)) {
            val usage = preloadUsage
            // Setting reported before building the event keeps a second call from sending a
            // duplicate.
            if (usage.active && !usage.reported) {
                usage.reported = true
                val builder = EventMapBuilder()
                builder.appendParam("skylight_scene", "following")
                val stats = preloadUsage
                builder.appendParam(
                    "use_preload",
                    if (stats.storyPreloaded) {
                        if (stats.livePreloaded) "live_and_story" else "story_only"
                    } else if (stats.livePreloaded) "live_only" else "none"
                )
                // Latency is wall-clock time since preloading started; for example a start 1200 ms
                // ago gives replace_latency_ms of 1200.
                builder.appendLong(System.currentTimeMillis() - preloadUsage.startTime, "replace_latency_ms")
                EventReporter.onEvent("livesdk_skylight_preload_placeholder_usage", builder.params)
            }
        }
    }

    /**
     * Clears the dirty flag and the reported positions together.
     */
    override fun resetUserDataState() {
        setUserDataDirty(false)
        getReportedPositions().clear()
    }

    /**
     * The timer is reset before the skip check, so a skipped prefetch still restarts timing.
     */
    fun startPrefetch() {
        val timer = prefetchTimer
        timer.startTime = SystemClock.elapsedRealtime()
        timer.duration = 0L
        if (shouldSkipPrefetch()) {
            return
        }
        // Cancelling the previous job keeps at most one prefetch task from this method running at
        // a time.
        prefetchJob?.cancel()
        prefetchJob = scope.launch(block = PrefetchTask(this))
    }

    /**
     * Continues a paged read of cached items from the offset the story cache service hands back,
     * if anything is left.
     */
    fun startFriendsV3RemainingPagedRead() {
        val (reader, offset) = SkylightServices.storyCacheService().remainingPagedReader()
        // Nothing is launched when there is no reader or the offset has reached the total; for
        // example offset 20 of 20 stops here.
        if (reader != null && offset < reader.totalCount()) {
            val pagedReadPageCount = SkylightPagedReadSettings.get().pagedReadPageCount
            // A non-positive page count disables paged reading.
            if (pagedReadPageCount <= 0) {
                return
            }
            SkylightLog.i(
                "FeedSkylightListVM",
                "startFriendsV3RemainingPagedRead: offset=$offset, totalCount=${reader.totalCount()}"
            )
            // The job is kept so onCleared can cancel it.
            remainingPagedReadJob = getAssemVMScope().launch(
                block = RemainingPagedReadTask(this, reader, offset, pagedReadPageCount)
            )
        }
    }

    /**
     * A null source marks a cache load that is not tied to a refresh.
     */
    override fun preloadFromCache() {
        loadFromCache(null)
    }

    /**
     * Blocks until any thread holding lock releases it; it runs nothing itself.
     */
    fun awaitLock() {
        synchronized(lock) {}
    }

    override fun isUserDataDirty(): Boolean = userDataDirty

    override fun markStoryOpened() {
        storyOpened = true
    }

    override fun getStoryAwemes(): List<Aweme> = emptyList()

    override fun isStoryOpened(): Boolean = storyOpened

    override fun defaultState(): AssemState = SkylightListState()

    override fun getLoadMoreResult(): ListResult<String>? = loadMoreResult

    override fun getReportedPositions(): MutableSet<Int> = reportedPositions

    /**
     * Starts a prefetch before the base refresh, then sets refreshType to AUTO_REFRESH after the
     * base call returns, so loads that read refreshType from then on see AUTO_REFRESH.
     */
    @ListRefreshEntry
    override fun manualListRefresh() {
        startPrefetch()
        super.manualListRefresh()
        refreshType = SkylightRefreshType.AUTO_REFRESH
    }

    /**
     * Waits for any holder of lock to finish before cancelling the prefetch and paged-read jobs,
     * then lets the base class clean up.
     */
    override fun onCleared() {
        synchronized(lock) {}
        prefetchJob?.cancel()
        remainingPagedReadJob?.cancel()
        remainingPagedReadJob = null
        pagedReadJob?.cancel()
        pagedReadJob = null
        super.onCleared()
    }

    /**
     * Prefetch starts once the base class has prepared the view model.
     */
    override fun onPrepared() {
        super.onPrepared()
        startPrefetch()
    }

    /**
     * Same eager and lazy split as getScene: in eager mode the repository is built from the
     * hierarchy config and scene on first use and reused afterwards.
     */
    fun getRepository(): SkylightRepository {
        if (lazyInitMode < 0) {
            return repositoryLazy!!.value
        }
        var repository = cachedRepository
        if (repository == null) {
            repository = SkylightRepoFactory.create(getHierarchyData().config, getScene())
            cachedRepository = repository
        }
        return repository
    }

    override fun getCurrentPosition(): Int = currentPosition

    /**
     * A missing value yields a new default instance on every call; it is not stored.
     */
    fun getHierarchyData(): SkylightHierarchyData {
        return hierarchyDataHolder.value ?: SkylightHierarchyData()
    }

    override fun getRequestId(): Any = requestId

    /**
     * Story events update state through a reducer rather than through direct field writes.
     */
    override fun onStoryStateEvent(event: StoryStateEvent) {
        setState(StoryEventReducer(event))
    }

    override fun setRequestOption(enabled: Boolean) {
        updateRequestOption(enabled)
    }

    /**
     * Chooses one cache source: the mix-rank response cache first, then, when paged read is on,
     * either the local item cache or the stored PO-data snapshot, and otherwise the older
     * load-cache tasks.
     */
    fun loadFromCache(source: String?) {
        // Only the first call ever inspects the mix-rank cache, even if that call falls through to
        // the other paths.
        if (mixRankCacheChecked.compareAndSet(false, true)) {
            val sceneValue = SkylightScenes.ofScene(getScene()).value
            if (PreloadPlaceholderConfig.isEnabled(sceneValue)) {
                val data = SkylightServices.storyCacheService().getCache(getScene())
                if (data != null) {
                    val uid = data.extra.uid
                    val curUser: User? = (AccountProxy.getUserService() as AccountUserServiceImpl).curUser
                    // The cache is applied only if its uid matches the current user's uid and it
                    // holds a mix-rank response; anything else falls through to the paths below.
                    if (uid == curUser?.uid && data is StoryCacheData.MixRankResponseCache) {
                        val responseData: MixRankSkylightResponse = data.responseData
                        // Marking cacheLoaded here stops the paged-read branch of a later call
                        // from applying local cache on top of the mix-rank data.
                        cacheLoaded.compareAndSet(false, true)
                        scope.launch(block = ApplyMixRankCacheTask(responseData, this, sceneValue))
                        return
                    }
                }
            }
        }
        // With paged read on, this branch returns without reaching the older cache tasks, whether
        // or not it applied anything.
        if (SkylightPagedReadSettings.get().isEnabled) {
            // Only one call gets past this flag; later calls return at once.
            if (cacheLoaded.compareAndSet(false, true)) {
                if (useLocalCache()) {
                    val (cachedItems, offset) = SkylightServices.storyCacheService().cachedItems()
                    var cacheState = offset
                    // A page count above zero tells the applied action to read items in pages.
                    val pagedRead = SkylightPagedReadSettings.get().pagedReadPageCount > 0
                    if (!cachedItems.isNullOrEmpty()) {
                        // Cached story users are reported as cache data before the items are
                        // applied.
                        reportStoryUsers(cachedItems, true)
                        runWhenReady(ApplyCachedItemsAction(this, cachedItems, pagedRead))
                    } else {
                        runWhenReady(ApplyEmptyCacheAction(this))
                    }
                    // Reported state is -2 when cache reporting is off, 2 when items were found,
                    // otherwise the offset returned with the empty cache; for example reporting on
                    // and five cached items gives 2.
                    if (!SkylightCacheReport.isEnabled()) {
                        cacheState = -2
                    } else if (!cachedItems.isNullOrEmpty()) {
                        cacheState = 2
                    }
                    SkylightCacheMonitor.reportCacheState(cacheState)
                } else {
                    // Outside scene 0 with cache on, the stored PO-data snapshot for this scene is
                    // used; no snapshot means nothing is applied.
                    val snapshot = SkylightServices.poDataStore().read(getScene())
                    if (snapshot != null) {
                        val pagedReadPageCount = SkylightPagedReadSettings.get().pagedReadPageCount
                        // A positive page count reads the snapshot in pages; otherwise it is
                        // applied in one task.
                        if (pagedReadPageCount > 0) {
                            getAssemVMScope().launch(block = PoDataPagedReadTask(this, snapshot, pagedReadPageCount))
                            return
                        }
                        getAssemVMScope().launch(block = ApplyPoDataTask(snapshot, this))
                        return
                    }
                }
            }
            return
        }
        // Without paged read, every call starts a load again; with launch optimisation the scene-0
        // cache action runs on the calling thread instead of in the background scope.
        if (useLocalCache()) {
            val action = LoadCacheAction(this, source)
            if (SkylightLaunchOpt.isEnabled()) {
                action()
                return
            }
            scope.launch(block = RunOnScopeTask(action))
            return
        }
        scope.launch(block = LoadCacheTask(this, source))
    }

    override fun setCurrentPosition(position: Int) {
        currentPosition = position
    }

    fun updateRequestOption(enabled: Boolean) {
        requestOptionEnabled = enabled
    }

    // Runs the action now if the list is ready, otherwise keeps it for later.
    fun runWhenReady(action: () -> Unit) {
        // With launch optimisation the ready flag is read under lock but the action runs outside
        // it; an action that is not ready replaces any earlier pending one.
        if (SkylightLaunchOpt.isEnabled()) {
            val ready = synchronized(lock) {
                readyToApply
            }
            if (ready) {
                action()
                return
            }
            hasPendingAction = true
            pendingAction = SoftReference(action)
            return
        }
        // With paged read the ready check and the action both run while lock is held, so a caller
        // of awaitLock waits for the action to finish.
        if (SkylightPagedReadSettings.get().isEnabled) {
            synchronized(lock) {
                if (readyToApply) {
                    action()
                } else {
                    ArrayList<DeferredAction>().add(DeferredAction(action))
                }
            }
            return
        }
        // With neither setting on, the action runs at once on the calling thread.
        action()
    }

    override fun newState(event: ListStateEvent) {
        setState(ListStateReducer(event))
    }

    /**
     * Picks the refresh source: scene 1 with paged read first reloads cache, then a preloaded
     * repository result, a fresh load, or the stored pending result is returned.
     */
    override suspend fun onRefresh(): ListResult<String> {
        if (getScene() == 1 && SkylightPagedReadSettings.get().isEnabled) {
            loadFromCache("")
        }
        // Reads as (scene 0 with cache on) or no pending result; for example scene 3 with a stored
        // pending result skips loading and returns that result below.
        if (getScene() == 0 && SkylightCacheSettings.isEnabled() || pendingRefreshResult == null) {
            // A preloaded slot is consumed once; when it turns out empty, an empty success is
            // returned and the refreshing flag cleared without a network load.
            if (getRepository().hasPreloadedResult()) {
                val preloaded = getRepository().takePreloadedResult()
                if (preloaded != null) {
                    return handleLoadResult(preloaded, true)
                }
                val empty: ListResult<String> = ListSuccess(emptyList())
                isRefreshing.compareAndSet(true, false)
                return empty
            }
            // The live-only flag is read and reset before the load, so it does not carry into the
            // next refresh.
            val liveOnly = pendingRefreshLiveOnly
            pendingRefreshLiveOnly = false
            val traced = MethodIDManager.LJI(196720)
            val result = loadSkylightListData(true, "", null, liveOnly, null)
            if (traced) {
                MethodIDManager.LJ()
            }
            return result
        }
        // The pending result is returned once and cleared; cachedListShown tells applyCachedItems
        // that a list is already on screen.
        var result = pendingRefreshResult
        pendingRefreshResult = null
        cachedListShown = true
        if (result == null) {
            result = ListSuccess(emptyList())
        }
        return result
    }

    /**
     * Aweme items that the helper marks unavailable yield null; others are put into the aweme
     * cache before being returned, while following-user items return their aweme without caching.
     */
    override fun getAweme(item: SkylightItem): Aweme? {
        if (item is AwemeItem) {
            if (AwemeHelper.isUnavailable(item.aweme)) {
                return null
            }
            val aweme = item.aweme
            AwemeServices.awemeCacheService().put(aweme)
            return aweme
        }
        if (item is SkylightFollowingUserItem) {
            return item.aweme
        }
        return null
    }

    override fun setUserDataDirty(dirty: Boolean) {
        userDataDirty = dirty
    }

    /**
     * Clears the refreshing flag first, since a load-more means the refresh has finished.
     */
    override suspend fun onLoadMore(cursor: String): ListResult<String> {
        isRefreshing.set(false)
        // An empty cursor or 0 means no further page, so an empty success with the current request
        // id is returned without a request.
        if (cursor.isEmpty() || cursor == "0") {
            return SkylightLoadResult(LoadStatus.SUCCESS, emptyList(), requestId, null).toListResult()
        }
        val traced = MethodIDManager.LJI(196720)
        val result = loadSkylightListData(false, cursor, null, false, null)
        if (traced) {
            MethodIDManager.LJ()
        }
        // The last load-more result is kept for getLoadMoreResult.
        loadMoreResult = result
        return result
    }

    /**
     * Applies cached items only while the scene's first refresh has not completed and no cached
     * list is shown; otherwise the pending action is dropped.
     */
    fun applyCachedItems(items: List<SkylightItem>, saveCache: Boolean) {
        if (!SkylightSessionTracker.isFirstRefreshCompleted(getScene()) && !cachedListShown) {
            // With saveCache the items are also written to the list cache and the repository, and
            // cachedListShown blocks a second cache apply.
            if (saveCache) {
                cachedListShown = true
                SkylightServices.listCache().save(getScene(), items)
            }
            setStateImmediate(SetItemsReducer(items))
            listSetItems(items)
            if (saveCache) {
                getRepository().updateItems(items)
            }
            return
        }
        pendingAction = null
    }

    /**
     * Records the request id, clears refresh flags, stores network-fresh items as PO data when
     * paged read is on, and substitutes the shown list for an empty refresh.
     */
    fun handleLoadResult(result: SkylightLoadResult<out List<SkylightItem>>, isRefresh: Boolean): ListResult<String> {
        var loadResult = result
        requestId = loadResult.requestId
        isRefreshing.set(false)
        cachedListShown = false
        if (SkylightPagedReadSettings.get().isEnabled) {
            // Data counts as fresh only if some part came from the network; if both live and story
            // came from cache nothing is stored.
            val allFromCache = loadResult.isLiveFromCache && loadResult.isStoryFromCache
            // FAIL never stores; SUCCESS and COMPLETE store only non-empty lists.
            val dataValid = when (loadResult.status) {
                LoadStatus.SUCCESS, LoadStatus.COMPLETE -> loadResult.items.isNotEmpty() && !allFromCache
                LoadStatus.FAIL -> false
            }
            if (dataValid) {
                // When one part came from cache, only the other part's items are kept; for example
                // story from cache and live from network keeps only LiveUserItem entries, and
                // items of any other type are dropped.
                val candidates: List<SkylightItem> = if (!loadResult.isLiveFromCache && !loadResult.isStoryFromCache) {
                    loadResult.items
                } else {
                    loadResult.items.filter {
                        if (it is StoryUserItem) !loadResult.isStoryFromCache else it is LiveUserItem && !loadResult.isLiveFromCache
                    }
                }
                SkylightLog.i(
                    "FeedSkylightListVM",
                    "storeSkylightPOData: original data size = ${loadResult.items.size}, candidate size = ${candidates.size}"
                )
                if (candidates.isNotEmpty()) {
                    SkylightServices.poDataStore().store(getScene(), candidates, isRefresh)
                }
            }
        }
        // An empty successful refresh would blank the list, so the items currently shown are
        // returned as success with the same request id, cursor, log data and count.
        if (SkylightPagedReadSettings.get().isEnabled && loadResult.status != LoadStatus.FAIL &&
            loadResult.items.isEmpty() && isRefresh
        ) {
            val showing = listGetAll()
            if (!showing.isNullOrEmpty()) {
                SkylightLog.i("FeedSkylightListVM", "using showing data to fill empty data from network request")
                loadResult = SkylightLoadResult(
                    LoadStatus.SUCCESS, showing, loadResult.requestId, loadResult.cursor,
                    loadResult.logPb, loadResult.count
                )
            }
        }
        return loadResult.toListResult()
    }

    /**
     * Turns story items into per-user viewed summaries for the session tracker, then counts live
     * following users and updates the per-scene live item cache.
     */
    fun reportStoryUsers(items: List<SkylightItem>, isCache: Boolean) {
        val storyItems = items.filterIsInstance<StoryUserItem>()
        val storyAwemes: List<Aweme> = storyItems.map { it.storyCollection }
        val storyUsers = storyAwemes.map { aweme ->
            val authorUid = aweme.authorUid?.toLongOrNull() ?: 0L
            val userStory: UserStory? = aweme.userStory
            val allViewed = userStory?.allViewed ?: false
            val author: User? = aweme.author
            val storyMetadata: UserAllStoryMetadata? = author?.allStoryMetadata
            val liteMetadata: List<StoryLiteMetadata>? = storyMetadata?.storyLiteMetadata
            // Null means the author has no lite metadata; an empty list means metadata exists and
            // every story is viewed.
            val unviewedIds: ArrayList<String>? = if (liteMetadata != null) {
                val ids = ArrayList<String>()
                for (metadata in liteMetadata) {
                    if (!metadata.viewed) {
                        ids.add(metadata.itemID.toString())
                    }
                }
                ids
            } else {
                null
            }
            SkylightStoryUser(authorUid, allViewed, unviewedIds, null)
        }
        // Story counts are sent only when at least one story item exists.
        if (storyAwemes.isNotEmpty()) {
            SkylightSessionTracker.onStoryUsersLoaded(
                getScene(), isCache, storyAwemes, storyUsers, storyAwemes.size, false, ""
            )
        }
        var liveItems: List<SkylightItem> = items.filterIsInstance<LiveUserItem>()
        // Following users are taken from the first live item only.
        val liveItem = items.firstOrNull { it is LiveUserItem } as LiveUserItem?
        val followingUsers: List<FollowingInterestUser>? = liveItem?.getFollowingUsers()
        // Returns before counting or updating the live cache when there is no live item or the
        // first one has no following users.
        if (followingUsers.isNullOrEmpty()) {
            return
        }
        // Cache loads skip the merge, so the scene's cached entry is replaced by only the cached
        // live items.
        if (!isCache) {
            // Merge with the live items kept from earlier chunks of this scene.
            val cachedItems = InterestUserCache.itemsByScene[getScene()]
            if (cachedItems != null) {
                liveItems = cachedItems + liveItems
            }
        }
        // Each following user counts as friend or other; for example three friends among five
        // users gives 3 and 2.
        val friendCount = followingUsers.count { UserRelation.isFriend(it.user) }
        val otherCount = followingUsers.count { !UserRelation.isFriend(it.user) }
        SkylightSessionTracker.onLiveUsersCounted(getScene(), friendCount, otherCount)
        SkylightSessionTracker.onLiveUsersLoaded(getScene(), followingUsers.size)
        InterestUserCache.itemsByScene[getScene()] = liveItems
    }

    /**
     * Returns position when the AwemeItem there has the same story key; otherwise scans for the
     * first StoryUserItem with that key and returns its index, or -1 when none matches.
     */
    fun findStoryPosition(position: Int, aweme: Aweme): Int {
        val key = AwemeHelper.storyKey(aweme)
        val item = listGetAt(position)
        var currentKey: String? = null
        if (item is AwemeItem) {
            val currentAweme = item.aweme
            if (currentAweme != null) {
                currentKey = AwemeHelper.storyKey(currentAweme)
            }
        }
        if (key == currentKey) {
            return position
        }
        val list = listGetAll()
        if (list != null) {
            var index = 0
            for (listItem in list) {
                if (listItem is StoryUserItem &&
                    AwemeHelper.storyKey(listItem.storyCollection) == AwemeHelper.storyKey(aweme)
                ) {
                    return index
                }
                index++
            }
        }
        return -1
    }

    /**
     * Story view updates go through a reducer that receives this view model, the position and both
     * refresh flags.
     */
    override fun updateStoryAweme(position: Int, aweme: Aweme, isNetEmpty: Boolean, isRefresh: Boolean) {
        setState(StoryViewedReducer(aweme, position, this, isNetEmpty, isRefresh))
    }

    /**
     * Appends cached chunks from startOffset until the reader is exhausted, a chunk is empty or
     * fails, or the scene's first refresh completes.
     */
    suspend fun readRemainingChunks(reader: PagedReader<SkylightItem>, startOffset: Int, pageCount: Int, logTag: String) {
        var offset = startOffset
        var chunkIndex = 0
        while (offset < reader.totalCount()) {
            // Stops before reading once the scene's first refresh has completed.
            if (SkylightSessionTracker.isFirstRefreshCompleted(getScene())) {
                SkylightLog.i("FeedSkylightListVM", "$logTag: first refresh completed, stop at offset=$offset")
                break
            }
            // A failed read is logged and then handled like an empty chunk, ending the loop.
            val chunkResult = runCatching { reader.readChunk(offset, pageCount) }
            val error = chunkResult.exceptionOrNull()
            if (error != null) {
                SkylightLog.e("FeedSkylightListVM", "$logTag: readChunk(offset=$offset) error", error)
            }
            val chunk = chunkResult.getOrNull()
            if (chunk.isNullOrEmpty()) {
                SkylightLog.i("FeedSkylightListVM", "$logTag: empty chunk at offset=$offset, stop")
                break
            }
            // Checked again after the read, since the refresh may complete while the chunk was
            // loading; the chunk is then discarded.
            if (SkylightSessionTracker.isFirstRefreshCompleted(getScene())) {
                SkylightLog.i(
                    "FeedSkylightListVM",
                    "$logTag: first refresh completed after readChunk, discard chunk at offset=$offset"
                )
                break
            }
            // Offset advances by the chunk size; for example offset 20 and a 10-item chunk gives
            // 30 for the next read.
            offset += chunk.size
            chunkIndex++
            SkylightLog.i(
                "FeedSkylightListVM",
                "$logTag: chunkIndex=$chunkIndex, chunkSize=${chunk.size}, offset=$offset"
            )
            // Each chunk is saved, reported and appended to the list, and the repository then
            // receives the whole list, not just the chunk.
            SkylightServices.listCache().save(getScene(), chunk)
            reportStoryUsers(chunk, false)
            listAddAll(chunk)
            val repository = getRepository()
            val allItems = listGetAll() ?: emptyList()
            repository.updateItems(allItems)
        }
        SkylightLog.i("FeedSkylightListVM", "$logTag: finished, totalOffset=$offset, chunks=$chunkIndex")
    }

    /**
     * Returns an error for signed-out users outside scene 1 or for intercepted reranked refreshes;
     * otherwise loads through the repository and turns any failure into a load error after
     * reporting it.
     */
    suspend fun loadSkylightListData(
        isRefresh: Boolean,
        cursor: String,
        params: RefreshParams?,
        refreshLiveOnly: Boolean,
        onDirectRefresh: (() -> Unit)?
    ): ListResult<String> {
        if (getScene() != 1 && !(AccountProxy.getUserService() as AccountUserServiceImpl).isLogin) {
            return ListError("not login")
        }
        val type = refreshType
        val rerankData: SkylightLocalRerankExpData = SkylightRerankConfig.data
        // Intercepts a refresh that is not manual, auto or live-only when the last request is too
        // recent; for example a 5 s gap and a request 3000 ms ago gives 3000 < 5000, so it is
        // intercepted.
        if (rerankData.enableReorder && isRefresh && lastRequestTime > 0L &&
            type != SkylightRefreshType.MANUAL_REFRESH && type != SkylightRefreshType.AUTO_REFRESH &&
            System.currentTimeMillis() - lastRequestTime < rerankData.skylightRerankGapInS * 1000 && !refreshLiveOnly
        ) {
            return ListError("skylight request intercept")
        }
        return runCatching {
            if (isRefresh) {
                // A refresh restarts the load-more counter.
                loadMoreCount = 0
            }
            val userService: IAccountUserService? = AccountProxy.getUserService()
            val friendCount = (userService as AccountUserServiceImpl?)?.curUser?.friendCount ?: 0
            val followingUserService: IAccountUserService? = AccountProxy.getUserService()
            val followingCount = (followingUserService as AccountUserServiceImpl?)?.curUser?.followingCount ?: 0
            // The pending insert story is taken and cleared before the load, so a failing load
            // does not send it again.
            val insertStory = pendingInsertStory
            pendingInsertStory = null
            val loadResult = getRepository().load(
                scope, cursor, isRefresh, getHierarchyData().config, refreshType.type, friendCount,
                followingCount, getScene(), params, insertStory, refreshLiveOnly, SkylightLoadCallback(this),
                requestOptionEnabled, onDirectRefresh
            )
            reportPreloadUsage()
            // With a direct-refresh callback the loaded items are not handled here and an empty
            // success is returned.
            val listResult: ListResult<String> = if (onDirectRefresh == null) {
                handleLoadResult(loadResult, isRefresh)
            } else {
                ListSuccess(emptyList())
            }
            listResult
        }.getOrElse { error ->
            SkylightErrorReporter.report(
                SkylightScenes.sceneTag(getScene()),
                error,
                mapOf(
                    "checkpoint" to "FeedSkylightListVM#loadSkylightListData",
                    "repo_name" to getRepository().name,
                    "is_refresh_directly" to (onDirectRefresh != null).toString(),
                    "is_refresh_live_only" to refreshLiveOnly.toString()
                )
            )
            ListError("load error")
        }
    }

    /**
     * Starts a refresh of the given type and source after login and throttle checks, loading cache
     * first and storing the refresh parameters that onRefresh and loadSkylightListData read.
     */
    fun refreshSkylight(
        type: SkylightRefreshType,
        source: String,
        refreshLiveOnly: Boolean = false,
        params: RefreshParams? = null,
        insertStory: InsertStory? = null
    ) {
        if (getScene() != 1 && !(AccountProxy.getUserService() as AccountUserServiceImpl).isLogin) {
            return
        }
        // High-value follow refreshes need an earlier refresh and a gap of at least the configured
        // interval; for example a 30 s interval and a last refresh 10 s ago returns here.
        if (type == SkylightRefreshType.LIVE_HIGH_VALUE_FOLLOW_RELATIONSHIP) {
            val lastTime = lastManualRefreshTime
            if (lastTime <= 0L) {
                SkylightLog.i("FeedSkylightListVM", "ont refresh --- $lastManualRefreshTime")
                return
            }
            val liveRefreshConfig: SkylightLiveRefreshConfig = SkylightLiveRefreshSettings.liveRefreshConfig.value
            if (System.currentTimeMillis() - lastTime < liveRefreshConfig.refreshInterval * 1000) {
                SkylightLog.i("FeedSkylightListVM", "ont refresh ---not outOfRefreshInterval $lastManualRefreshTime")
                return
            }
        }
        // Cache is loaded here unless launch optimisation, scene 0 and the cache setting are all
        // on.
        if (!SkylightLaunchOpt.isEnabled() || getScene() != 0 || !SkylightCacheSettings.isEnabled()) {
            loadFromCache(params?.source)
        }
        isRefreshing.set(true)
        // Live-only refreshes do not restart prefetch.
        if (!refreshLiveOnly) {
            startPrefetch()
        }
        // These fields are set before the base refresh call, since the load that follows reads
        // them.
        pendingRefreshLiveOnly = refreshLiveOnly
        refreshType = type
        refreshSource = source
        pendingInsertStory = insertStory
        // Updating the time here restarts the high-value throttle window for later calls.
        lastManualRefreshTime = System.currentTimeMillis()
        silentRefresh = params?.silent ?: false
        super.manualListRefresh()
    }

    /**
     * Aweme changes and story data observation are ignored; none of the observer callbacks is ever
     * called.
     */
    override fun onAwemeChanged(aweme: Aweme, position: Int) {}

    override fun observeStoryUserData(
        owner: LifecycleOwner,
        onData: (StoryUserData) -> Unit,
        onComplete: () -> Unit,
        onError: (Throwable) -> Unit
    ) {}

    /**
     * Fixed answers: loading latest is never blocked, the page type is 40 for any restart type, no
     * id is ever found, and the share extra is an empty string.
     */
    override fun cannotLoadLatest(): Boolean = false

    override fun getPageType(restartType: Int): Int = 40

    override fun findPosition(id: String): Int = -1

    override fun getShareExtra(position: Int, param: StoryPageParam, type: Int, isRefresh: Boolean): Any = ""
}
