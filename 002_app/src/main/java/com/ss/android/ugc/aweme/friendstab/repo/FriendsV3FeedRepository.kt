/*
 * Fetches the friends feed over the network and reconciles it with local state before handing it
 * to callers. A refresh reads the per-user last refresh time from Keva and requests a first page.
 * It then puts locally published awemes that the server did not return at the top, caches the
 * result in memory, may write it to the database and, for preloads, schedules media preloading.
 * Paging calls reuse the refresh time saved by the last refresh and size pages from config and
 * scroll speed via resolvePageCount. getValidCache hands out the in-memory response once and
 * filters it through removePredicates, which each completed refresh empties.
 */
package com.ss.android.ugc.aweme.friendstab.repo

import app.ui.ActivityTracker
import app.ui.AppCoroutineScope
import app.ui.AuthorRequestInfo
import app.ui.BackgroundExecutor
import app.ui.CacheState
import app.ui.CachedFeedResponse
import app.ui.FeedCountConfigHolder
import app.ui.FeedDbStore
import app.ui.FeedLoadSource
import app.ui.FeedQuery
import app.ui.FeedRequestParams
import app.ui.FeedSettings
import app.ui.FeedType4
import app.ui.FeedUiUtils
import app.ui.FriendsLogger
import app.ui.FriendsV3FeedCache
import app.ui.FriendsV3FeedsDBConfigHolder
import app.ui.FriendsV3RecConfigHolder
import app.ui.InitCacheFromDbCoroutine
import app.ui.JsonCodec
import app.ui.LoadSource
import app.ui.PreloadConfigHolder4
import app.ui.PreloadFlagProvider
import app.ui.PreloadResourceConfigHolder
import app.ui.PreloadSource
import app.ui.RedDotSource
import app.ui.RefreshTimeStore
import app.ui.RepostValidator
import app.ui.SortConfig
import app.ui.StoreFeedsToDbBlock
import app.ui.TcmOptSettings
import adapters.PreloadResourceRunnable

import android.app.Activity

import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPrivate
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedRequestConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3FeedsDBConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3LoadPreviousReqConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3RecConfig
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3ScrollSpeedConfig
import com.ss.android.ugc.aweme.friendstab.experiment.PreloadResourceConfig

import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Process-wide singleton; its mutable state, lastRefreshTime and removePredicates, is shared by
 * every caller and every coroutine that uses it.
 */
object FriendsV3FeedRepository {

    /**
     * Builds and sends a first-page request, then merges, caches and stores the result. A failed
     * request is returned unchanged. A null response returns success(null) without touching the
     * cache or the DB. Otherwise the caller gets the merged response that was cached.
     */
    suspend fun refresh(
        aid: String?,
        authorUid: String?,
        uid: String?,
        preloadSource: PreloadSource?,
        isPreload: Boolean,
        redDotSource: RedDotSource?,
        landingStrategy: Int
    ): Result<FriendsV3FeedResponse?> {
        FriendsLogger.i("repo", "refresh, isPreload=" + isPreload + ", preloadSource=" + preloadSource + ", redDotSource=" + redDotSource)
        FriendsLogger.i("repo", "refresh, aid=" + aid + ", authorUid=" + authorUid + ", landingStrategy=" + landingStrategy)

        // A missing or empty user id, or a stored value of zero or less, yields null, so the
        // request carries no refresh time. Keys are per user: "last_refresh_time" followed by the
        // id.
        val readUid = RefreshTimeStore.getCurrentUserId()
        val lastRefreshTime = if (readUid.isNullOrEmpty()) {
            null
        } else {
            (RefreshTimeStore.keva.value as Keva)
                .getLong("last_refresh_time" + readUid, -1L)
                .takeIf { it > 0L }
        }
        // Saved for loadMore and loadPrevious, which send the same value so that later pages share
        // this refresh's time baseline.
        com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository.lastRefreshTime = lastRefreshTime
        val currentUid = com.ss.android.ugc.aweme.friendstab.repo
            .FriendsV3FeedRepository.currentUid()

        // Page size comes from the count config: preloadCount for preloads, refreshCount
        // otherwise.
        val isPreload1: Int = if (isPreload) {
            FeedCountConfigHolder.get().preloadCount
        } else {
            FeedCountConfigHolder.get().refreshCount
        }

        // A caller-supplied uid replaces the configured algoParams string.
        val algoParams = if (uid == null) FeedSettings.requestParams().algoParams else uid

        // When PreloadFlagProvider is set, the query ignores landingStrategy and depends only on
        // the sort config; otherwise landingStrategy is passed through.
        val feedQuery = if (PreloadFlagProvider.get()) {
            if (SortConfig.useDefaultOrder()) {
                FeedRequestParams(0, LoadSource.UNKNOWN)
            } else {
                FeedRequestParams(2, 0, LoadSource.SORT, FeedSettings.sortType())
            }
        } else {
            FeedRequestParams(landingStrategy, LoadSource.UNKNOWN)
        }

        val response = networkSource().request(
            feedQuery,
            isPreload1,
            if (isPreload) 1 else 0,
            lastRefreshTime,
            algoParams,
            null,
            preloadSource,
            redDotSource,
            AuthorRequestInfo(authorUid, aid),
            null,
            null
        )
        if (response.isFailure) {
            FriendsLogger.i("repo", "return directly when response failed")
            return response
        }

        var myFeedResponse: FriendsV3FeedResponse? = response.getOrNull()
        FriendsLogger.i(
            "repo",
            "refresh, response=" + response +
                ", feedSize=" + myFeedResponse?.friendsV3Feeds?.size
        )

        // Put locally published awemes at the top unless private or already in the response
        val pendingPublishisinsert = feedCache().copyPublishedAwemes()
        // The pending list is emptied right after copying, so published awemes are offered to this
        // refresh only, even when the response turns out null and nothing is inserted.
        feedCache().publishedAwemes.clear()
        @Suppress("UNCHECKED_CAST")
        val pendingPublishList = pendingPublishisinsert as ArrayList<Aweme>
        if (!pendingPublishList.isEmpty()) {
            val newList = if (myFeedResponse != null && myFeedResponse.friendsV3Feeds != null) {
                ArrayList(myFeedResponse.friendsV3Feeds!!)
            } else {
                ArrayList<FriendsV3FeedModel>()
            }
            // Each accepted aweme is inserted at index 0, so later pending entries end up above
            // earlier ones: pending [A, B] with server feeds [X] gives [B, A, X].
            for (aweme in pendingPublishList) {
                if (aweme.isPrivate) {
                    FriendsLogger.i("repo", "refresh, Aweme[" + aweme.aid + "] is private, do not insert")
                } else {
                    var exists = false
                    // The duplicate check compares aid against each model's aweme; a model whose
                    // aweme is null never counts as a match.
                    if (!newList.isEmpty()) {
                        val iter = newList.iterator()
                        while (iter.hasNext()) {
                            val item = iter.next()
                            if (item.aweme?.aid == aweme.aid) {
                                exists = true
                                break
                            }
                        }
                    }
                    if (exists) {
                        FriendsLogger.i("repo", "refresh, Aweme[" + aweme.aid + "] already exist, do not insert")
                    } else {
                        FriendsLogger.i("repo", "refresh, insert publish Aweme[" + aweme.aid + "]")
                        ListProtector.add(
                            newList, 0, FriendsV3FeedModel(aweme, null, null, null, FeedType4.AWEME.type, LoadSource.UNKNOWN.dataLevel)
                        )
                    }
                }
            }
            // The merged list is wrapped in a new response, and FeedUiUtils.copyResponseInfo
            // carries the original's other fields over.
            if (myFeedResponse != null) {
                val replacedResponse = FriendsV3FeedResponse.withFeeds(myFeedResponse!!, newList)
                FeedUiUtils.copyResponseInfo(replacedResponse, myFeedResponse!!)
                myFeedResponse = replacedResponse
            } else {
                myFeedResponse = null
            }
        }

        if (myFeedResponse == null) {
            return Result.success(myFeedResponse)
        }

        // The cache entry is keyed by currentUid and tagged PRELOAD for every refresh, whether or
        // not it is a preload.
        feedCache().updateCache(
            currentUid,
            myFeedResponse!!,
            FeedLoadSource.PRELOAD,
            feedQuery.dataLevel
        )

        // Forces the lazily created store into existence before the write below; the returned
        // instance is not used.
        feedDbStore()
        FriendsLogger.i("DB", "updateFeedsDB, response.logId=" + myFeedResponse!!.logPb?.imprId)
        if (!(FriendsV3FeedsDBConfigHolder.dbConfig.value as FriendsV3FeedsDBConfig).enableDB) {
            FriendsLogger.w("DB", "updateFeedsDB, DB disabled")
        } else if (currentUid.isNullOrEmpty()) {
            FriendsLogger.w("DB", "updateFeedsDB, invalid uid")
        } else if (myFeedResponse!!.friendsV3Feeds.isNullOrEmpty()) {
            FriendsLogger.w("DB", "updateFeedsDB, empty list to store")
        } else {
            // Suspends until StoreFeedsToDbBlock finishes on the DB dispatcher, so the resource
            // preloading below starts only after the write.
            withContext(
                FeedDbStore.dbDispatcher.value as CoroutineContext,
                StoreFeedsToDbBlock(myFeedResponse!!, currentUid!!)
            )
        }

        // The predicates only filter cached data from before this refresh; once fresh data is
        // cached, they are dropped.
        removePredicates.clear()

        if (isPreload) {
            if (!TcmOptSettings.tcmOptEnable()) {
                val config = PreloadResourceConfigHolder.preloadResourceConfig.value as PreloadResourceConfig
                val size = config.size
                val count = config.count
                // Preload resources for up to `count` items starting at the landing anchor item
                val anchorItemId = myFeedResponse!!.landingInfo?.anchorItemId
                // Index of the first model whose aweme id or repost id equals the landing anchor.
                // It is -1 when none matches, which the window below treats as 0.
                val startIndex = if (myFeedResponse!!.friendsV3Feeds != null) {
                    val feeds = myFeedResponse!!.friendsV3Feeds!!
                    var index = 0
                    var found = false
                    for (model in feeds) {
                        if (model.aweme?.aid == anchorItemId || model.repostItem?.repostId == anchorItemId) {
                            found = true
                            break
                        }
                        index++
                    }
                    if (!found) -1 else index
                } else {
                    0
                }
                val feedsList = myFeedResponse!!.friendsV3Feeds
                val sublist: List<FriendsV3FeedModel>? = if (feedsList != null) {
                    // The window is [start, start + count), clamped to the list size. For example,
                    // with 10 feeds, the anchor at 7 and count 5, it covers indices 7 to 9, three
                    // items.
                    val from = if (startIndex >= 0) startIndex else 0
                    val to = from + count
                    val toClamped = if (to > feedsList.size) feedsList.size else to
                    feedsList.subList(from, toClamped)
                } else {
                    null
                }
                val activity: Activity? = ActivityTracker.get()?.get()
                val centralPreloadAwemeList = ArrayList<Aweme>()
                if (sublist != null) {
                    // Plain awemes are preloaded directly and reposts through their reposted
                    // aweme. Other feed types, and entries that fail RepostValidator, are skipped.
                    for (model in sublist) {
                        val feedType = model.feedType
                        if (feedType == FeedType4.AWEME.type) {
                            if (RepostValidator.isAwemeIdValid(model.aweme)) {
                                model.aweme?.let { centralPreloadAwemeList.add(it) }
                            }
                        } else if (feedType == FeedType4.REPOST.type) {
                            if (RepostValidator.isAwemeIdValid(model.repostItem?.repostedAweme)) {
                                model.repostItem?.repostedAweme?.let { centralPreloadAwemeList.add(it) }
                            }
                        }
                    }
                }
                // Preloading runs off this coroutine on the background executor; the activity is
                // null if none is tracked.
                BackgroundExecutor.get().execute(
                    PreloadResourceRunnable(size, activity, centralPreloadAwemeList, 5)
                )
            }
        }
        return Result.success(myFeedResponse)
    }

    /**
     * Requests the page after the current one. Viewed ids are JSON-joined into the cursor; a join
     * error is swallowed and the request goes out without a cursor.
     */
    suspend fun loadMore(
        queryParams: FeedQuery,
        viewedFeedIds: List<String>?,
        scrollSpeedLevel: Int?
    ): Result<FriendsV3FeedResponse> {
        val lastRefreshTime = com.ss.android.ugc.aweme.friendstab.repo
            .FriendsV3FeedRepository.lastRefreshTime
        var cursor: String? = null
        if (viewedFeedIds != null) {
            val result = try {
                Result.success(JsonCodec.join(viewedFeedIds))
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            cursor = result.getOrNull()
        }
        // Page type 2 takes its count from the recommendation config, read fresh on each call;
        // other pages use the shared count config.
        val count = if (queryParams.pageType == 2) {
            (FriendsV3RecConfigHolder.recConfig.value as FriendsV3RecConfig).loadMoreCount
        } else {
            FeedCountConfigHolder.get().loadMoreCount
        }
        // The 0 marks this as a non-preload request, and resolvePageCount may replace the count
        // based on scroll speed.
        return networkSource().request(
            queryParams,
            resolvePageCount(queryParams.pageType, count, scrollSpeedLevel),
            0,
            lastRefreshTime,
            null,
            null,
            null,
            null,
            null,
            cursor,
            scrollSpeedLevel
        )
    }

    /**
     * Same cursor and refresh-time handling as loadMore, but the base count always comes from the
     * load-previous config whatever the page type; resolvePageCount still looks at pageType.
     */
    suspend fun loadPrevious(
        queryParams: FeedQuery,
        viewedIds: List<String>?,
        scrollSpeedLevel: Int?
    ): Result<FriendsV3FeedResponse> {
        val lastRefreshTime = com.ss.android.ugc.aweme.friendstab.repo
            .FriendsV3FeedRepository.lastRefreshTime
        var cursor: String? = null
        if (viewedIds != null) {
            val result = try {
                Result.success(JsonCodec.join(viewedIds))
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            cursor = result.getOrNull()
        }
        val loadPreviousCount = loadPreviousConfigLazy.value.loadPreviousCount
        return networkSource().request(
            queryParams,
            resolvePageCount(queryParams.pageType, loadPreviousCount, scrollSpeedLevel),
            0,
            lastRefreshTime,
            null,
            null,
            null,
            null,
            null,
            cursor,
            scrollSpeedLevel
        )
    }

    /**
     * Joins a non-empty itemId into a one-element JSON list, giving null for a null or empty id or
     * a join error. It then delegates to refresh as a non-preload call with no preload or red-dot
     * source, so it gets refresh's merging, caching and DB storage but never triggers resource
     * preloading.
     */
    suspend fun refreshWithItemId(
        authorUid: Int,
        aid: String?,
        uid: String?,
        itemId: String?
    ): Result<FriendsV3FeedResponse?> {
        val trimmed = itemId?.takeIf { it.isNotEmpty() }
        val viewedIdsJson = trimmed?.let {
            val result = try {
                Result.success(JsonCodec.join(Collections.singletonList(it)))
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }
            result.getOrNull()
        }
        return refresh(aid, uid, viewedIdsJson, null, false, null, authorUid)
    }

    /**
     * A pass-through to requestTextHistory that only logs the page token; there is no caching,
     * merging or refresh time here.
     */
    suspend fun loadMoreTextHistory(
        queryParams: FeedQuery,
        viewedIds: Any?
    ): Result<FriendsV3FeedResponse> {
        FriendsLogger.i("repo", "loadMoreTextHistory, feedPageToken=" + queryParams.feedPageToken)
        return networkSource().requestTextHistory(queryParams, viewedIds)
    }

    /**
     * A direct network call; the result is not cached or stored.
     */
    suspend fun refreshTextDetail(
        aid: String?,
        timestamp: Any?
    ): Result<FriendsV3FeedResponse> {
        FriendsLogger.i("repo", "requestTextDetail, aid=" + aid)
        return networkSource().requestTextDetail(aid, timestamp)
    }

    /**
     * Starts text history from a fresh default query, with timestamp in the slot where
     * loadMoreTextHistory passes viewed ids.
     */
    suspend fun refreshTextHistory(timestamp: Any?): Result<FriendsV3FeedResponse> {
        FriendsLogger.i("repo", "refreshTextHistory")
        return networkSource().requestTextHistory(FeedRequestParams(0, LoadSource.UNKNOWN), timestamp)
    }

    /**
     * Does nothing when the DB is disabled. Otherwise it launches InitCacheFromDbCoroutine without
     * waiting for it: on a private IO scope when PreloadConfigHolder4's flag is set, and on the
     * app scope otherwise.
     */
    @JvmStatic
    fun initCacheFromDB() {
        if ((FriendsV3FeedsDBConfigHolder.dbConfig.value as FriendsV3FeedsDBConfig).enableDB) {
            FriendsLogger.i("repo", "initCacheFromDB")
            (
                if (PreloadConfigHolder4.flag.value as Boolean) {
                    ioScopeLazy.value
                } else {
                    AppCoroutineScope.scope
                }
            ).launch(block = InitCacheFromDbCoroutine())
        }
    }

    /**
     * When scroll-aware counts are enabled, maps scroll speed level to a page size. Level 30 or
     * more uses countWhenFling, 20 to 29 uses countWhenFastScroll, and a lower or null level keeps
     * baseCount. Page type 2 reads the recommendation config, other types the request config. For
     * example, level 25 on page type 1 returns the request config's countWhenFastScroll; with the
     * feature off, baseCount is always returned.
     */
    @JvmStatic
    fun resolvePageCount(
        pageType: Int,
        baseCount: Int,
        scrollSpeedLevel: Int?
    ): Int {
        if (scrollSpeedConfigLazy.value.enableScrollAwarePageCount) {
            if (scrollSpeedLevel == null) {
                return baseCount
            }
            val isRecommend = pageType == 2
            val overrideCount: Int
            if (scrollSpeedLevel >= 30) {
                overrideCount = if (isRecommend) {
                    recConfigLazy.value.countWhenFling
                } else {
                    requestConfigLazy.value.countWhenFling
                }
            } else if (scrollSpeedLevel >= 20) {
                overrideCount = if (isRecommend) {
                    recConfigLazy.value.countWhenFastScroll
                } else {
                    requestConfigLazy.value.countWhenFastScroll
                }
            } else {
                overrideCount = baseCount
            }
            return overrideCount
        }
        return baseCount
    }

    /**
     * Returns the current user's cached response at most once. An unexpired entry is returned and
     * cleared. An expired entry is cleared and null is returned, as it is for a missing entry or
     * uid. When removePredicates is non-empty, the returned feeds exclude any model a predicate
     * matches.
     */
    @JvmStatic
    fun getValidCache(): CachedFeedResponse? {
        val feedCache = feedCache()
        val currentUid = currentUid()
        val responseFromCache: CachedFeedResponse? = if (currentUid.isNullOrEmpty()) {
            FriendsLogger.i("cache", "getValidCache, invalid uid")
            null
        } else {
            val cachedFeedResponse = feedCache.lruCache().get(currentUid)
            val cachedResult = cachedFeedResponse as CachedFeedResponse?
            if (cachedResult == null) {
                FriendsLogger.i("cache", "getValidCache, no cache")
                null
            } else if (cachedResult.state() != CacheState.OUT_OF_DATE) {
                feedCache.clearCache(currentUid)
                cachedResult
            } else {
                FriendsLogger.i("cache", "getValidCache, cache expired, cacheTime=" + cachedResult.cacheTime)
                feedCache.clearCache(currentUid)
                null
            }
        }

        if (removePredicates.isEmpty() || responseFromCache == null) {
            return responseFromCache
        }
        val friendsV3Feeds = responseFromCache!!.response?.friendsV3Feeds
        if (friendsV3Feeds.isNullOrEmpty()) {
            return responseFromCache
        }
        FriendsLogger.i("repo", "getCachedFeeds, intercepted by removePredicators")

        // Drop cached items matched by any remove predicate
        val newList = ArrayList<FriendsV3FeedModel>()
        // A model is kept only if no predicate returns true for it.
        for (model in responseFromCache!!.response?.friendsV3Feeds ?: emptyList<FriendsV3FeedModel>()) {
            var keep = true
            for (predicate in removePredicates) {
                if (predicate(model)) {
                    keep = false
                    break
                }
            }
            if (keep) {
                newList.add(model)
            }
        }
        // A new response is built only when something was removed; otherwise the cached object is
        // returned as is.
        if (newList.size != responseFromCache.response?.friendsV3Feeds?.size) {
            FriendsLogger.i("repo", "getCachedFeeds, remove items deleted before")
            val newResponse = FriendsV3FeedResponse.withFeeds(responseFromCache.response!!, newList)
            FeedUiUtils.copyResponseInfo(newResponse, responseFromCache.response!!)
            // Source, cache time and count are copied from the cached entry, so the filtered copy
            // keeps its original age.
            return CachedFeedResponse(
                newResponse,
                responseFromCache.source,
                responseFromCache.cacheTime,
                responseFromCache.count
            )
        }
        return responseFromCache
    }

    /**
     * Resolved on first access and reused, so refresh, paging and getValidCache all work on the
     * same cache instance.
     */
    private val feedCacheLazy: Lazy<FriendsV3FeedCache> = lazy {
        FriendsV3FeedCache.getInstance()
    }

    @JvmStatic
    fun feedCache(): FriendsV3FeedCache =
        feedCacheLazy.value

    private val dbStoreLazy: Lazy<FeedDbStore> = lazy {
        FeedDbStore()
    }

    @JvmStatic
    fun feedDbStore(): FeedDbStore =
        dbStoreLazy.value

    private val networkSourceLazy: Lazy<FriendsV3FeedNetworkSource> = lazy {
        FriendsV3FeedNetworkSource.getINSTANCE()
    }

    @JvmStatic
    fun networkSource(): FriendsV3FeedNetworkSource =
        networkSourceLazy.value

    /**
     * Null when the account service or its user service is unavailable; callers here treat null or
     * empty as no valid user.
     */
    @JvmStatic
    fun currentUid(): String? {
        val accountService = pluggableSpi(IAccountService::class.java) ?: return null
        val userService = accountService.userService()
        return if (userService == null) null else userService.curUserId
    }

    /**
     * Written only by refresh, and null until then or when no positive time was stored; loadMore
     * and loadPrevious read it.
     */
    @JvmField
    var lastRefreshTime: Long? = null

    private val scrollSpeedConfigLazy: Lazy<FriendsV3ScrollSpeedConfig> = lazy {
        FriendsV3ScrollSpeedConfig.INSTANCE
    }

    /**
     * Filters applied by getValidCache and cleared by refresh. Copy-on-write lets predicates be
     * added from other threads while getValidCache iterates a snapshot.
     */
    @JvmField
    val removePredicates: CopyOnWriteArrayList<(FriendsV3FeedModel) -> Boolean> = CopyOnWriteArrayList()

    /**
     * Captured once at first use, unlike loadMore, which reads the recommendation holder on each
     * call.
     */
    private val recConfigLazy: Lazy<FriendsV3RecConfig> = lazy {
        FriendsV3RecConfigHolder.recConfig.value as FriendsV3RecConfig
    }

    /**
     * Created on first use by initCacheFromDB when the preload flag selects it.
     */
    private val ioScopeLazy: Lazy<CoroutineScope> = lazy {
        CoroutineScope(Dispatchers.IO)
    }

    private val requestConfigLazy: Lazy<FriendsV3FeedRequestConfig> = lazy {
        FriendsV3FeedRequestConfig.INSTANCE
    }

    private val loadPreviousConfigLazy: Lazy<FriendsV3LoadPreviousReqConfig> = lazy {
        FriendsV3LoadPreviousReqConfig.INSTANCE
    }
}
