/*
 * Builds skylight rows for one feed tab by turning fetch calls into FetchRequests against a
 * per-tab FeedDataHolder and wrapping what comes back in a FetchResult. fetchSkylightData is the
 * main entry point. It hands off to loadLiveSkylight for a live-only load when mixed ranking is
 * off; otherwise it builds a mixed-rank or plain record, loads it, and derives the status and
 * cursor from the outcome. The holder is resolved once and then shared by setItems and both
 * loaders. Every FetchResult returned from either loader passes through onResult, which subclasses
 * can override.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.FollowingSkylightAddRecentFollowExp
import com.ss.android.ugc.aweme.story.inbox.InsertStory
import kotlin.jvm.functions.Function0

public open class FeedSkylightCoordinatorRepo(private val tabType: Int) : SkylightDataSource {

    /**
     * Cache for the holder, used only when holderInitMode is zero or more; it is filled on the
     * first read of repo.
     */
    private var bgRepo: FeedDataHolder? = null

    /**
     * Read once at construction. A negative value makes repo use repoLazy; any other value makes
     * the getter cache the holder in bgRepo.
     */
    private val holderInitMode: Int = FeatureFlags52.holderInitMode

    /**
     * Null unless holderInitMode is negative, so the getter's non-null assertion is reached only
     * in the branch where this was created.
     */
    private val repoLazy: LazyValue<FeedDataHolder>? =
        if (holderInitMode < 0) LazyFactory.create { FeedConfig2.instance.repository().getHolder(tabType) } else null

    public val repo: FeedDataHolder
        get() {
            if (holderInitMode < 0) {
                return repoLazy!!.value
            }
            var repo = bgRepo
            if (repo == null) {
                repo = FeedConfig2.instance.repository().getHolder(tabType)
                bgRepo = repo
            }
            return repo
        }

    override fun getName(): String = "FeedSkylightCoordinatorRepo"

    /**
     * This source reports no cache and returns null from getFlow, loadResult and buildItems, so
     * data only comes through the two fetch methods.
     */
    override fun hasCache(): Boolean = false

    override fun getFlow(): FetchResult<MutableList<ListItem2>>? = null

    override fun loadResult(tabType: Int, cursor: String): ResultFactory2? = null

    override fun buildItems(
        pid: SkylightOrder,
        cursor: String,
        tabType: Int,
        filter: SkylightFilter
    ): List<ListItem2>? = null

    override fun setItems(arrhashMap: List<ListItem2>) {
        // Replaces all of the holder's items, passing an empty completion callback.
        repo.replaceItems(arrhashMap) {}
    }

    public open fun onResult(fetchResult: FetchResult<List<ListItem2>>) {
        // No-op by default; subclasses may observe every fetch result.
    }

    /**
     * cursor is used as the exposed item count. cursor2 is parsed as a long to become the next
     * cursor, and a null parse gives "0".
     */
    public suspend fun loadLiveSkylight(
        cursor: Int,
        cursor2: String,
        cacheState: CoverRefreshParams
    ): FetchResult<List<ListItem2>> {
        val fetchRequest = FetchRequest(
            tabType, LoadType5.REFRESH, null, listOf(
                SkylightItemRecord(exposedItemCount = cursor)
            )
        )
        // Group order is LIVE, then LIVE_EVENT, then RECENT_FOLLOWING only when the recent-follow
        // experiment is on.
        val fetchGroups = ListFactory.newMutable<FetchGroupState>()
        fetchGroups.add(FetchGroupState.LIVE)
        fetchGroups.add(FetchGroupState.LIVE_EVENT)
        if (FollowingSkylightAddRecentFollowExp.isEnabled()) {
            fetchGroups.add(FetchGroupState.RECENT_FOLLOWING)
        }
        val groups = ListFactory.toFrozen(fetchGroups)
        FeedSkylightLiveHelper.reportCoverRefresh(tabType, cursor, cacheState)
        val repo = repo
        val result = repo.loadGroups(*groups.toTypedArray(), request = fetchRequest)
        val record = RedDotManager.getRecord(tabType)
        // COMPLETE is reported while the tab has an unfinished red-dot record; with no record or a
        // finished one, the result is SUCCESS.
        val status = if (record != null && !record.isFinished) {
            FetchStatus.COMPLETE
        } else {
            FetchStatus.SUCCESS
        }
        return FetchResult(
            status,
            result, (cursor2.let { LongParser.parse(it) } ?: 0L).toString(), null
        ).also(::onResult)
    }

    public override suspend fun fetchSkylightData(
        cursor: CoroutineScope2,
        isRequestIndexDesc: String,
        filter: Boolean,
        order: SkylightOrder,
        exposedItemCount: Int,
        tab: Int,
        aid: Int,
        newItemsCount: Int,
        requestPos: CoverRefreshParams,
        order2: InsertStory,
        cb: Boolean,
        getter: FeedSkylightListGetter,
        needLiveSkylight: Boolean,
        tabStateInitialized: Function0<Unit>?,
    ): FetchResult<List<ListItem2>> {
        var isMixRank = SkylightPolicy.shouldShow(tabType)
        val isRefresh = filter
        // A live-only request (cb) is honoured only when mixed ranking is off; it then skips the
        // tracer and the rest of this method.
        if (cb && !isMixRank) {
            return loadLiveSkylight(exposedItemCount, isRequestIndexDesc, requestPos)
        }
        val resolveTab = FragmentTabResolver.resolveTab(tabType)
        SkylightTracer.start(resolveTab)
        SkylightTracer.fetch(resolveTab)
        val loadType5: LoadType5
        if (isRefresh) {
            // Since && binds tighter than ||, the cover refresh is reported when mixed ranking is
            // off, or when live skylight isn't needed and either the tab isn't 0 or both the live
            // experiment and setting are on.
            if (!isMixRank || !needLiveSkylight && (tabType != 0 || SkylightLiveExp.isEnabled() && SkylightLiveSettings.enabled.value)) {
                FeedSkylightLiveHelper.reportCoverRefresh(tabType, exposedItemCount, requestPos)
            }
            loadType5 = LoadType5.REFRESH
        } else {
            loadType5 = LoadType5.LOAD_MORE
        }

        val records = if (isMixRank) {

            val fetchGroups = ListFactory.newMutable<Int>()

            // Fetch type 1 is left out only for tab 2 with the tab-2 recent-follow experiment on.
            // For example, tab 1 with needLiveSkylight false yields [1, 2].
            if (!(tabType == 2 && FollowingSkylightAddRecentFollowExp.isEnabledForTab2())) {

                fetchGroups.add(1)

            }

            if (!needLiveSkylight && (tabType != 0 || SkylightLiveExp.isEnabled() && SkylightLiveSettings.enabled.value)) {
                fetchGroups.add(2)
            }

            val fetchTypes = ListFactory.toFrozen(fetchGroups)

            val extraParam = ExtraParams6.create()

            SkylightFetchParams(
                insertStory = order2, offset = 0, exposedItemCount = exposedItemCount, fetchTypes = fetchTypes,
                extra = extraParam, needLiveSkylight = needLiveSkylight, tab = tab, aid = aid
            )

        } else {

            isMixRank = false

            SkylightItemRecord(insertStory = order2, offset = 0, exposedItemCount = exposedItemCount, tab = tab, aid = aid)

        }

        // A refresh sends no cursor, while load-more continues from isRequestIndexDesc.
        val fetchRequest = FetchRequest(tabType, loadType5, if (isRefresh) null else isRequestIndexDesc, listOf(records))

        // On refresh, the tab's red-dot record label is preferred as the cursor, falling back to
        // the incoming one.
        val redDot: String = if (isRefresh) RedDotManager.getRecord(tabType)?.recordLabel ?: isRequestIndexDesc else isRequestIndexDesc

        val repo = repo

        var loadDataOutcome = repo.load(fetchRequest, null)

        // If the pipeline is aborted, a refresh returns the getter's items, or one placeholder
        // StorySkylightItem when there are none, and load-more returns an empty list. Both are
        // SUCCESS with hasMore and isEnd set, and neither reaches SkylightTracer.end or done.
        if (loadDataOutcome.status == PipelineAborted) {

            val storySkylightItemList2 = if (isRefresh) {

                (getter.invoke() ?: emptyList()).ifEmpty {
                    listOf(StorySkylightItem(skipDetail = true, type = ExperimentManager.instance.settings().hasCurrentUser()))
                }

            } else {

                emptyList()

            }

            return FetchResult(FetchStatus.SUCCESS,

                storySkylightItemList2,

                redDot, null, hasMore = true, isEnd = true
            ).also(::onResult)

        }

        SkylightTracer.end(resolveTab)

        SkylightTracer.done(resolveTab, null)

        val isRefresh2 = loadDataOutcome.status as? CacheSource

        // fromCache is true only when the status is a CacheSource that reports a cache hit.
        val fromCache = isRefresh2 != null && isRefresh2.fromCache

        // The result is SUCCESS when more pages exist or it came from cache. It is also SUCCESS
        // for a mixed-rank load that needs live skylight under the same tab/experiment rule.
        // Everything else is COMPLETE.
        val status = if (loadDataOutcome.hasMore || fromCache) {

            FetchStatus.SUCCESS

        } else if (isMixRank && needLiveSkylight && (tabType != 0 || SkylightLiveExp.isEnabled() && SkylightLiveSettings.enabled.value)) {

            FetchStatus.SUCCESS

        } else {

            FetchStatus.COMPLETE

        }

        var targetTab = redDot

        // A cache hit keeps the current cursor; otherwise continue from the loaded page.
        if (!fromCache) {

            // A missing next cursor becomes an empty string rather than keeping the red-dot
            // cursor.
            targetTab = loadDataOutcome.nextCursor ?: ""

        }

        AceAdProfileManager.trackEvent(
            "FeedSkylightCoordinatorRepo",
            "fetchSkylightData done, isRefresh=$isRefresh, mixRank=$isMixRank, size=${loadDataOutcome.items.size}, hasMore=${loadDataOutcome.hasMore}"
        )

        return FetchResult(status,

            loadDataOutcome.items,

            targetTab, null

        ).also(::onResult)

    }
}
