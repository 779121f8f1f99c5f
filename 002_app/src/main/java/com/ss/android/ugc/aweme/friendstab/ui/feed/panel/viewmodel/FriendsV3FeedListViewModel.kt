/*
 * Drives the friends-tab feed list by turning FriendsV3FeedRepository responses into FeedItemState
 * rows for refresh, load-more and load-latest requests. Each request funnels through
 * convertDtoToVo, which maps feed models to photo, text, video, live and repost items and adds
 * publish, last-viewed, repost-entrance and bottom cards; onLoadMore may also add a
 * recommended-user card and onRefresh may inject story shells first. The fields sessionStartTime,
 * sessionStartTimeUp and repostEntranceInfo are shared between getCachedFeedsAtOnce, onRefresh,
 * convertDtoToVo and tryInsertRepostEntrance to decide when cached feeds may be shown and when a
 * deferred repost entrance may still be placed. lazyMode picks whether the repository, state
 * holder and scroll-speed helpers come from Lazy delegates or from fields filled on first use.
 * manualListRefresh stores the refreshInfo that the next onRefresh reads and clears, and
 * onPrepared registers a shell cache listener that onCleared unregisters.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.panel.viewmodel

import androidx.lifecycle.viewModelScope
import app.ui.AbilityResolver5
import app.ui.AccountProxy
import app.ui.AccountUserService
import app.ui.AccountUtils
import app.ui.ActivityTaskHolder
import app.ui.AssemblyRegistry
import app.ui.AwemeAvailability
import app.ui.AwemeChecker
import app.ui.AwemeFilter4
import app.ui.AwemeHolder
import app.ui.AwemeRef
import app.ui.AwemeUtils
import app.ui.BackgroundExecutors
import app.ui.BaseFeedItem
import app.ui.BottomRecCardSwitch
import app.ui.BottomRecListItem
import app.ui.CacheEntry3
import app.ui.DataLevel
import app.ui.DataResponse
import app.ui.ErrorResponse
import app.ui.EventLogBuilder
import app.ui.FeedCacheTracker
import app.ui.FeedCacheTrackerSwitch
import app.ui.FeedItemState
import app.ui.FeedListExtension
import app.ui.FeedListUtils
import app.ui.FeedPageState2
import app.ui.FeedPreloader
import app.ui.FeedSettings
import app.ui.FeedSourceConfig
import app.ui.FeedState2
import app.ui.FeedStateExt
import app.ui.FeedStateHolder
import app.ui.FeedType
import app.ui.FriendsCommentConverter
import app.ui.FriendsFeedItem
import app.ui.FriendsFeedPageTokens
import app.ui.FriendsLogger
import app.ui.FriendsSwitch
import app.ui.FriendsTabMetrics
import app.ui.FriendsTabServices
import app.ui.FriendsUnreadGidsService
import app.ui.FriendsV3LiveItem
import app.ui.FriendsV3PhotoItem
import app.ui.FriendsV3RecUserConfigs
import app.ui.FriendsV3RepostPhotoItem
import app.ui.FriendsV3RepostVideoItem
import app.ui.FriendsV3ScrollSpeedConfigs
import app.ui.FriendsV3StoryRevealPromoItem
import app.ui.FriendsV3Switches
import app.ui.FriendsV3TextItem
import app.ui.FriendsV3VideoItem
import app.ui.LastViewedDividerItem
import app.ui.LazyInitConfig
import app.ui.ListState3
import app.ui.LiveFeedFlag
import app.ui.LoadResult
import app.ui.LoadingState2
import app.ui.Pagination
import app.ui.PaginationTrackSwitch
import app.ui.PagingResponse
import app.ui.PanelContext
import app.ui.PanelState
import app.ui.PreloadMode2
import app.ui.PublishAbility
import app.ui.PublishEntranceSwitch
import app.ui.PublishItem2
import app.ui.PublishItemConfig
import app.ui.RecUserCardConfigs
import app.ui.RecUserCardState
import app.ui.RecUserCardTimestamp
import app.ui.RecUserItem
import app.ui.RefreshInfo
import app.ui.RefreshTimeStore
import app.ui.RepostAwemeCacheConfig
import app.ui.RepostCacheSwitch
import app.ui.RepostEntranceItem
import app.ui.RepostFeedItem
import app.ui.RepostValidator
import app.ui.RepostedAwemeStore
import app.ui.RequestStateSwitch
import app.ui.ShellCacheFlag
import app.ui.ShellCacheListener
import app.ui.SkylightRepo
import app.ui.SkylightShellConfig
import app.ui.StoryDataHelper
import app.ui.StoryShellWrapper
import app.ui.TempCachePreloadConfigs
import app.ui.TextUtil
import app.ui.TimestampHolder5
import app.ui.UnreadEntityRecord
import app.ui.UnreadEntityRepository
import app.ui.UpvoteTab
import app.ui.ValueHolder
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.BaseFeedPageParams
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.clientAcceptanceTime
import com.ss.android.ugc.aweme.feed.model.positionInRequest
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.experiment.FriendsV3ScrollSpeedConfig
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse
import com.ss.android.ugc.aweme.friendstab.model.RepostUserNewContent
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedModel
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedResponse
import com.ss.android.ugc.aweme.spi.TabSwitchMetricService
import com.ss.android.ugc.aweme.story.reveal.IStoryRevealService
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

/**
 * List view model whose state is FeedState2 holding FeedItemState rows paged by Pagination tokens;
 * the three suspend load overrides return LoadResult values, and newState copies every list state
 * into FeedState2.listState.
 */
open class FriendsV3FeedListViewModel : AssemListViewModel<FeedState2, FeedItemState, Pagination>() {

    /**
     * Repository cached by the first getRepository call when lazyMode is zero or above; when
     * lazyMode is negative the feedRepository delegate is used instead and this stays null.
     */
    @JvmField
    var featureEnabledCache: FriendsV3FeedRepository? = null

    /**
     * Holder cached by getStateHolder when lazyMode is zero or above; while ShellCacheFlag is off
     * it stays null, so the flag is read again on each later call until a holder is created.
     */
    @JvmField
    var feedStateHolder: FeedStateHolder? = null

    /**
     * Scroll-speed config cached by getScrollSpeedConfig when lazyMode is zero or above; read once
     * from FriendsV3ScrollSpeedConfigs and then reused.
     */
    @JvmField
    var diContainer: FriendsV3ScrollSpeedConfig? = null

    /**
     * Classifier cached by getScrollSpeedClassifier when lazyMode is zero or above; it stays null
     * while the config disables the classifier, so that check repeats on each call.
     */
    @JvmField
    var feedPageState: FeedPageState2? = null

    //事件回调中需要依赖panelContext中的参数
    @JvmField
    var panelContext: PanelContext? = null

    /**
     * Repost entrance whose insertion range reached past the feed items loaded so far;
     * convertDtoToVo retries it only while its sessionTime equals sessionStartTime, and
     * resetSessionContext drops it.
     */
    @JvmField
    var repostEntranceInfo: TimestampHolder5? = null

    // 为-1时表示本次会话的缓存已经使用过
    @JvmField
    var sessionStartTime: Long = 0

    /**
     * Time of the latest manual refresh or session reset; onRefresh copies it into
     * sessionStartTime, which pending repost entrances are compared against.
     */
    @JvmField
    var sessionStartTimeUp: Long = 0

    /**
     * Taken from the hasMore flag of the last refresh, load-more or load-latest result, and false
     * when that request failed.
     */
    @JvmField
    var hasMoreUpFlag: Boolean = false

    @JvmField
    var listExtension: FeedListExtension? = null

    /**
     * Next-page token recorded by updateLoadedPagination or getCachedFeedsAtOnce, written only
     * while PaginationTrackSwitch is on; volatile so a write made inside a load coroutine is
     * visible on other threads.
     */
    @Volatile
    @JvmField
    var pagination: Pagination? = null

    /**
     * Called at the start of every onLoadMore with the current scroll-speed level, or with null
     * when no classifier exists.
     */
    @Volatile
    @JvmField
    var onLoadMoreCallback: ((Int?) -> Unit)? = null

    /**
     * Called right after the repository load-more call with whether it succeeded and its failure
     * cause, before the page is converted.
     */
    @Volatile
    @JvmField
    var onLoadMoreResultCallback: ((Boolean, Throwable?) -> Unit)? = null

    // 小于0时使用lazy初始化，否则使用缓存字段
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    /**
     * Built only when lazyMode is negative; getRepository uses !! on it solely in that case, so
     * the null branch is never dereferenced.
     */
    @JvmField
    val feedRepository: Lazy<FriendsV3FeedRepository>? =
        if (lazyMode < 0) lazy { FriendsV3FeedRepository.instance } else null

    /**
     * For a negative lazyMode the ShellCacheFlag check runs once on first access and its result,
     * null included, is kept for the view model's lifetime.
     */
    @JvmField
    val feedStateHolderOrNull: Lazy<FeedStateHolder?>? =
        if (lazyMode < 0) lazy { if (ShellCacheFlag.enabled.value) FeedStateHolder() else null } else null

    /**
     * Lazy config for a negative lazyMode; read from FriendsV3ScrollSpeedConfigs on first access
     * only.
     */
    @JvmField
    val featureBuilderFlag: Lazy<FriendsV3ScrollSpeedConfig>? =
        if (lazyMode < 0) lazy { FriendsV3ScrollSpeedConfigs.current() } else null

    /**
     * Lazy classifier for a negative lazyMode, built from the vertical source config plus the two
     * speed thresholds, downgradeHysteresisMs and emaAlpha of getScrollSpeedConfig, or null when
     * enableClassifier is off.
     */
    @JvmField
    val feedPageStateOrNull: Lazy<FeedPageState2?>? = if (lazyMode < 0) lazy {
        if (getScrollSpeedConfig().enableClassifier) {
            FeedPageState2(
                FeedSourceConfig.VERTICAL,
                getScrollSpeedConfig().normalToFastDpPerSec,
                getScrollSpeedConfig().fastToFlingDpPerSec,
                getScrollSpeedConfig().downgradeHysteresisMs,
                getScrollSpeedConfig().emaAlpha
            )
        } else {
            null
        }
    } else null

    /**
     * Loads the next page downward: reports the scroll-speed level, requests the page with the MAF
     * ids collected from earlier pages, converts it, may insert a middle recommended-user card or
     * a bottom card, and records the next token.
     */
    override suspend fun onLoadMore(page: Pagination): LoadResult<Pagination> {
        val scrollSpeedLevel = getScrollSpeedClassifier()?.scrollSpeedLevel
        onLoadMoreCallback?.invoke(scrollSpeedLevel)
        FriendsLogger.i(
            "listVM",
            "[ByRec] onLoadMore, pagination=$page, scrollSpeedLevel=$scrollSpeedLevel"
        )
        // shownMafIds in state grows with each page's newlyShownMafIds, so every request carries
        // the full set shown in this list so far.
        val result = getRepository().loadMore(page, getState_2().shownMafIds, scrollSpeedLevel)
        val error = result.exceptionOrNull()
        onLoadMoreResultCallback?.invoke(error == null, error)
        // Set before the failure check, so a failed request leaves hasMoreUpFlag false.
        hasMoreUpFlag = result.getOrNull()?.hasMore ?: false
        if (RequestStateSwitch.isEnabled()) {
            // The counter is bumped whether the request failed or not.
            setState { copy(loadMoreCount = loadMoreCount + 1) }
        }
        // On failure nothing but the callback, hasMoreUpFlag and the counter changes; the cause is
        // wrapped in a new Exception.
        if (result.isFailure) {
            return ErrorResponse(Exception(result.exceptionOrNull()))
        }
        val response = result.getOrNull()
        // Impression ids and reposted awemes are recorded from the raw response, so feeds later
        // dropped as duplicates by convertDtoToVo are still stamped and cached.
        saveImprId(response)
        cacheRepostedAwemes(response)
        // pullType 2 is the value used for load-more; convertDtoToVo then omits the publish entry
        // and skips awemes already in the list.
        var list: List<FeedItemState>? = convertDtoToVo(2, response)
        // A null page skips the whole middle-card step; an empty page is scanned but never reaches
        // the threshold.
        if (list != null && FriendsV3RecUserConfigs.config.value.addMiddleUserCard) {
            val newItems = ArrayList(list)
            val existingList = getState_2().listState.items ?: emptyList()
            val config = RecUserCardConfigs.config.value
            AccountProxy.ensureInit()
            // A negative friend count skips the card entirely; only counts of zero or more pick
            // one of the three intervals.
            if (AccountProxy.proxy.userService().curUser.friendCount >= 0) {
                AccountProxy.ensureInit()
                val friendCount = AccountProxy.proxy.userService().curUser.friendCount
                // 好友数不同，推荐卡片的展示间隔（天）不同
                val intervalReached = if (friendCount in 0..5) {
                    // Intervals are configured in days and scaled by 86400000 ms; e.g.
                    // intervalLite 2 needs at least 172800000 ms since
                    // RecUserCardTimestamp.lastShownTime().
                    System.currentTimeMillis() - RecUserCardTimestamp.lastShownTime() >= config.intervalLite * 86400000
                } else if (friendCount in 6..60) {
                    System.currentTimeMillis() - RecUserCardTimestamp.lastShownTime() >= config.interval * 86400000
                } else {
                    System.currentTimeMillis() - RecUserCardTimestamp.lastShownTime() >= config.intervalPlus * 86400000
                }
                // Once RecUserCardState.inserted is set no further middle card is added through
                // this path.
                if (intervalReached && !RecUserCardState.inserted) {
                    val countBeforeInsertion = RecUserCardConfigs.config.value.countBeforeInsertion
                    val countAfterInsertion = RecUserCardConfigs.config.value.countAfterInsertion
                    // The card needs a run of threshold consecutive rows without a matched-friend
                    // author; e.g. countBeforeInsertion 3 and countAfterInsertion 2 give a
                    // threshold of 5.
                    val threshold = countBeforeInsertion + countAfterInsertion
                    // Limits the backward scan of the existing list to its last
                    // countBeforeInsertion rows, clamped to zero for shorter lists.
                    var tailStart = existingList.size - countBeforeInsertion
                    if (tailStart < 0) {
                        tailStart = 0
                    }
                    // 统计已有列表尾部连续的非MAF条目数
                    var index = existingList.size - 1
                    var consecutiveNonMaf = 0
                    // Counts backward from the last existing row until a FriendsFeedItem whose
                    // author has a matchedFriendStruct or until tailStart; that count seeds the
                    // run used for the new page, so a run can span the page boundary.
                    if (tailStart <= index) {
                        while (true) {
                            val item = ListProtector.get(existingList, index)
                            if (item is FriendsFeedItem) {
                                val author = (item as AwemeHolder).aweme.author
                                if (author != null && author.matchedFriendStruct != null) {
                                    break
                                }
                            }
                            // Rows that are not FriendsFeedItem, such as dividers or cards, extend
                            // the run just like feed items without a matched friend.
                            consecutiveNonMaf++
                            if (index == tailStart) {
                                break
                            }
                            index--
                        }
                    }
                    // Continues the run over the new page, resetting it to zero at each item whose
                    // author has a matchedFriendStruct.
                    for ((itemIndex, item) in newItems.withIndex()) {
                        val author = if (item is FriendsFeedItem) (item as AwemeHolder).aweme.author else null
                        if (item is FriendsFeedItem && author != null && author.matchedFriendStruct != null) {
                            consecutiveNonMaf = 0
                        } else {
                            consecutiveNonMaf++
                        }
                        if (consecutiveNonMaf >= threshold) {
                            // With a tail run of 2, threshold 5 and countAfterInsertion 2, the run
                            // hits 5 at itemIndex 2, so the card goes to index 1: three plain rows
                            // precede it and two follow it.
                            val insertIndex = itemIndex - countAfterInsertion + 1
                            if (insertIndex >= 0 && insertIndex <= newItems.size) {
                                RecUserCardState.inserted = true
                                ListProtector.add(newItems, insertIndex, RecUserItem(0))
                            }
                            // Scanning ends at the first time the threshold is reached, whether or
                            // not the card was inserted.
                            break
                        }
                    }
                }
            }
            // list is replaced by the copy even when no card was added.
            list = newItems
        }
        var hasMore: Boolean? = response?.hasMore
        // Adds a bottom card when the page converts to nothing, the list already shows content and
        // has no bottom card yet; hasMore is forced false so the page ends paging.
        if (FriendsV3RecUserConfigs.config.value.addBottomUserCard && BottomRecCardSwitch.isEnabled()
            && list.isNullOrEmpty()
        ) {
            val existingList = getState_2().listState.items
            if (existingList != null && FeedListUtils.hasContent(existingList)
                && existingList.none { it is BottomRecListItem }
            ) {
                list = mutableListOf<FeedItemState>(BottomRecListItem(0))
                hasMore = false
            }
        }
        // Newly shown MAF ids are appended to state so the next load-more or load-latest request
        // sends them.
        if (response != null) {
            val newlyShownMafIds = response.newlyShownMafIds
            if (!newlyShownMafIds.isNullOrEmpty()) {
                setState { copy(shownMafIds = shownMafIds + newlyShownMafIds) }
            }
        }
        // A null list yields an empty data result; a next token is only attached when hasMore is
        // true and feedPageToken is non-empty, otherwise the page is returned without one.
        val loadResult: LoadResult<Pagination> = if (list == null) {
            DataResponse(emptyList())
        } else if (hasMore == true && TextUtil.isNotEmpty(response?.feedPageToken)) {
            LoadResult.page(next = FriendsFeedPageTokens.nextPage(response), data = list)
        } else {
            DataResponse(list)
        }
        // Runs on every non-failed result so pagination reflects the latest page.
        updateLoadedPagination(loadResult)
        return loadResult
    }

    /**
     * Refreshes the whole list using the pending refreshInfo, optionally appends story shells to
     * the response, clears story shell mappings, converts the feeds and returns a result that may
     * carry tokens in both directions.
     */
    override suspend fun onRefresh(): LoadResult<Pagination> {
        val refreshInfo = getState_2().refreshInfo
        FriendsLogger.i("listVM", "onRefresh, refreshInfo=$refreshInfo")
        // Without a pending refreshInfo the pull type defaults to 0 and the anchor order type,
        // token and origin item id are null.
        val pullTypeRefresh = refreshInfo?.pullType ?: 0
        val orderType = refreshInfo?.anchorInfo?.orderType
        val token = refreshInfo?.anchorInfo?.token
        val originItemId = refreshInfo?.originItemId
        val result = getRepository().refresh(pullTypeRefresh, orderType, token, originItemId)
        // Set before the failure check, so a failed refresh leaves hasMoreUpFlag false.
        hasMoreUpFlag = result.getOrNull()?.hasMore ?: false
        if (RequestStateSwitch.isEnabled()) {
            setState { copy(refreshCount = refreshCount + 1) }
        }
        if (result.isFailure) {
            return ErrorResponse(Exception(result.exceptionOrNull()))
        }
        // Unread gids are cleared only after a successful refresh; a failed one keeps them.
        if (FriendsSwitch.isEnabled()) {
            FriendsLogger.i("listVM", "[ByRec] onRefresh FriendsUnreadGidsService clear after refresh success")
            FriendsUnreadGidsService.unreadGids.clear()
        }
        // The refresh time is stored in seconds, not milliseconds.
        RefreshTimeStore.saveLastRefreshTime(System.currentTimeMillis() / 1000)
        FriendsTabServices.instance.tabVisitService().visitFriendsTab()
        var response = result.getOrNull()
        // Shells are injected only when the refresh returned a response; a failure while fetching
        // them is logged and treated as an empty list.
        if (response != null && SkylightShellConfig.enabled.value) {
            val shellResult = runCatching {
                SkylightRepo.instance.shellService().getFriendsV3SkylightStoryShells()
            }
            val shellError = shellResult.exceptionOrNull()
            var shells: List<Aweme>
            if (shellError == null) {
                shells = shellResult.getOrThrow()
                if (shells.isNotEmpty()) {
                    // 过滤掉自己发布的壳
                    val kept = ArrayList<Aweme>()
                    for (shell in shells) {
                        // Uses the aweme's authorUid when non-empty and falls back to
                        // AwemeUtils.getAuthorUid; a shell whose uid stays empty is kept.
                        val authorUid = shell.authorUid.takeIf { it.isNotEmpty() } ?: AwemeUtils.getAuthorUid(shell)
                        if (!(authorUid.isNotEmpty() && AccountUtils.isSelf(authorUid))) {
                            kept.add(shell)
                        }
                    }
                    if (kept.size != shells.size) {
                        FriendsLogger.i(
                            "StoryShell",
                            "fetchSkylightShells, self filtered=${shells.size - kept.size}, kept=${kept.size}"
                        )
                    }
                    shells = kept
                }
            } else {
                FriendsLogger.e("StoryShell", "getFriendsV3SkylightStoryShells throw: ${shellError.message}")
                shells = emptyList()
            }
            if (shells.isEmpty()) {
                FriendsLogger.i("StoryShell", "injectSkylightShells, no shells available, skip")
            } else {
                // Collects the aids already in the response so shells never duplicate a real feed.
                val feedAids: HashSet<String> =
                    response.friendsV3Feeds?.mapNotNull { it.aweme?.aid }?.toHashSet() ?: HashSet()
                val mockedFeeds = ArrayList<FriendsV3FeedModel>()
                for (shell in shells) {
                    var wrapped: Aweme? = null
                    // Only story collections with a userStory and at least one dispatchable sub
                    // become feeds; every other shell is dropped.
                    if (AwemeUtils.isStoryCollection(shell)) {
                        val userStory = shell.userStory
                        if (userStory != null) {
                            val stories = userStory.stories
                            if (!stories.isNullOrEmpty()) {
                                if (StoryShellWrapper.findDispatchableSub(stories) == null) {
                                    FriendsLogger.i(
                                        "StoryShell",
                                        "wrapShell, skip shell, no dispatchable sub, aid=${shell.aid}"
                                    )
                                } else {
                                    // A failed clone only drops that shell; on success the clone
                                    // gets the same userStory object as the original.
                                    val cloneResult = runCatching { shell.clone() }
                                    val cloneError = cloneResult.exceptionOrNull()
                                    if (cloneError == null) {
                                        wrapped = cloneResult.getOrThrow() as Aweme
                                        wrapped.userStory = userStory
                                    } else {
                                        FriendsLogger.e("StoryShell", "shell.clone failed: ${cloneError.message}")
                                    }
                                }
                            }
                        }
                    }
                    if (wrapped != null) {
                        val aid = wrapped.aid
                        // Adding each aid to feedAids also dedupes shells against each other; e.g.
                        // feed aids {a, b} and shells b, c, c append only one c.
                        if (!aid.isNullOrEmpty() && !feedAids.contains(aid)) {
                            feedAids.add(aid)
                            mockedFeeds.add(
                                FriendsV3FeedModel(
                                    wrapped, null, null, null, FeedType.AWEME.type,
                                    DataLevel.UNKNOWN.dataLevel
                                )
                            )
                        }
                    }
                }
                if (mockedFeeds.isEmpty()) {
                    FriendsLogger.i("StoryShell", "injectSkylightShells, all shells filtered, skip")
                } else {
                    val merged = (response.friendsV3Feeds ?: emptyList()) + mockedFeeds
                    FriendsLogger.i(
                        "StoryShell",
                        "injectSkylightShells, mocked=${mockedFeeds.size}, total=${merged.size}"
                    )
                    // Shells are appended after the real feeds through a copy of the response, so
                    // later steps see the merged list.
                    response = response.copy(friendsV3Feeds = merged)
                }
            }
        }
        val friendsV3FeedsData = response?.friendsV3Feeds
        // Story shell mappings are cleared only when the refresh carries feeds; an empty response
        // keeps the existing mappings.
        if (!friendsV3FeedsData.isNullOrEmpty()) {
            val before = Triple(
                StoryDataHelper.subToShell.value.size,
                StoryDataHelper.uidToCollectionInfo.value.size,
                StoryDataHelper.shellAidToOuterSubAid.value.size
            )
            StoryDataHelper.subToShell.value.clear()
            StoryDataHelper.uidToCollectionInfo.value.clear()
            StoryDataHelper.shellAidToOuterSubAid.value.clear()
            FriendsLogger.i(
                "StoryDataHelper",
                "clearShellCacheOnRefresh, before=subToShell=${before.first}, uidToCollectionInfo=${before.second}, shellAidToOuterSubAid=${before.third}"
            )
        } else {
            FriendsLogger.i("listVM", "skip clearShellCacheOnRefresh because response has no feed data")
        }
        saveImprId(response)
        cacheRepostedAwemes(response)
        // Must run before convertDtoToVo so a pending repost entrance stamped with
        // sessionStartTimeUp matches; it also leaves sessionStartTime non-zero when a session time
        // exists, so later getCachedFeedsAtOnce calls remove the cache instead of showing it.
        sessionStartTime = sessionStartTimeUp
        val items = convertDtoToVo(1, response)
        // Reports the pending tab-switch metrics once per refresh, including refreshes that
        // produced no items.
        val (source, switchInfo) = FriendsTabMetrics.pendingSwitchInfo()
        TabSwitchMetricService.getInstance()?.reportTabSwitch(source, switchInfo)
        // Consumes the refreshInfo so the next refresh without a new request uses the defaults,
        // and keeps the response logPb in state.
        setState { copy(refreshInfo = null, logPb = response?.logPb) }
        // Tokens are attached when the response can page in either direction and has a non-empty
        // feedPageToken; otherwise the items are returned alone.
        val listState: LoadResult<Pagination> = if (items == null) {
            DataResponse(emptyList())
        } else if ((response != null && response.hasMore == true && TextUtil.isNotEmpty(response.feedPageToken))
            || (response != null && response.hasMoreUp == true && TextUtil.isNotEmpty(response.feedPageToken))
        ) {
            val pullDownToken = FriendsFeedPageTokens.nextPage(response)
            val pullUpToken = FriendsFeedPageTokens.prevPage(response)
            PagingResponse(pullUpToken, pullDownToken, items)
        } else {
            DataResponse(items)
        }
        updateLoadedPagination(listState)
        return listState
    }

    /**
     * Starts a new session: sessionStartTimeUp becomes now, sessionStartTime returns to 0 so
     * getCachedFeedsAtOnce may show cache again, and any pending repost entrance is dropped.
     */
    fun resetSessionContext() {
        FriendsLogger.i("listVM", "resetSessionContext")
        sessionStartTimeUp = System.currentTimeMillis()
        sessionStartTime = 0L
        repostEntranceInfo = null
    }

    /**
     * Records next as the pagination for a PagingResponse, clears it for a DataResponse and leaves
     * it unchanged for other results; does nothing while PaginationTrackSwitch is off.
     */
    fun updateLoadedPagination(listState: LoadResult<Pagination>) {
        if (!PaginationTrackSwitch.isEnabled()) {
            return
        }
        if (listState is PagingResponse) {
            pagination = listState.next as Pagination?
        } else if (listState is DataResponse) {
            pagination = null
        }
    }

    /**
     * return true表明插入结束
     * return false表明需要等下次插入
     */
    fun tryInsertRepostEntrance(result: TimestampHolder5, list: MutableList<FeedItemState>): Boolean {
        // The insertion range counts FriendsFeedItem rows only; other rows are walked past but not
        // counted.
        val insertRangeStart = result.insertRangeStart
        val insertRangeEnd = result.insertRangeEnd
        if (insertRangeStart >= 0 && insertRangeEnd >= insertRangeStart) {
            // The caller must pass an ArrayList, otherwise this cast throws.
            val itemList = list as ArrayList<FeedItemState>
            val feedSize = itemList.size
            val awemeItems = itemList.filterIsInstance<FriendsFeedItem>()
            val awemeItemsSize = awemeItems.size
            // When the range starts beyond the feed items present, the range is shifted for the
            // next batch; e.g. start 5, end 8 with 3 feed items become start 2, end 5 and wait in
            // repostEntranceInfo.
            if (awemeItemsSize <= insertRangeStart) {
                FriendsLogger.i(
                    "listVM",
                    "tryInsertRepostEntrance, list size smaller than insertPosition=$insertRangeStart, feedSize=$feedSize, awemeItemsSize=$awemeItemsSize"
                )
                result.insertRangeStart -= awemeItemsSize
                result.insertRangeEnd -= awemeItemsSize
                repostEntranceInfo = result
                return false
            }
            // 插入范围内已展示的aweme，不再在入口中重复出现
            val shownAids = ArrayList<String>()
            // Feed items before insertRangeEnd are treated as already shown, so their aids are
            // removed from the entrance.
            awemeItems.forEachIndexed { index, item ->
                if (index < insertRangeEnd) {
                    val aid = (item as AwemeHolder).aweme?.aid
                    if (aid != null) {
                        shownAids.add(aid)
                    }
                }
            }
            val redDotResponse = result.redDotResponse
            val avatarList = redDotResponse.avatarList
            val distinctAvatars: ArrayList<RepostUserNewContent>? = if (avatarList != null) {
                ArrayList(avatarList.filter { !shownAids.contains(it.itemId) })
            } else {
                null
            }
            val metaList = redDotResponse.metaList
            val distinctMetas = if (metaList != null) {
                ArrayList(metaList.filter { !shownAids.contains(it.itemId) })
            } else {
                null
            }
            val allMetas = redDotResponse.metaList
            // e.g. 5 metas of which 2 are already in the list give metaDiffCount 2, turning a
            // redDotCount of 4 into 2; the count never drops below zero.
            val metaDiffCount = if (allMetas != null) {
                allMetas.size - (distinctMetas?.size ?: 0)
            } else {
                0
            }
            FriendsLogger.i("listVM", "distinctRepost, metaDiffCount=$metaDiffCount")
            val distinctResponse = NewContentResponse.RepostFeedRedDotResponse(distinctAvatars, distinctMetas, false)
            distinctResponse.redDotCount = Math.max(0, redDotResponse.redDotCount - metaDiffCount)
            val newAvatars = distinctResponse.avatarList
            // The entrance is only placed when at least one avatar remains and the reduced red-dot
            // count is positive.
            if (newAvatars != null && newAvatars.isNotEmpty() && distinctResponse.redDotCount > 0) {
                val newInfo = TimestampHolder5(
                    result.sessionTime,
                    distinctResponse,
                    result.insertRangeStart,
                    result.insertRangeEnd
                )
                //找到在awemeData中对应位置的插入点
                var indexInAwemeItem = 0
                // Skips rows until insertRangeStart feed items have been counted, then looks for
                // either the range end or a repost row to anchor the entrance.
                for ((feedIndex, feed) in itemList.withIndex()) {
                    if (indexInAwemeItem < insertRangeStart) {
                        if (feed is FriendsFeedItem) {
                            indexInAwemeItem++
                        }
                    } else {
                        // Reaching insertRangeEnd without meeting a repost places the entrance
                        // before the current row.
                        if (indexInAwemeItem >= insertRangeEnd) {
                            FriendsLogger.i("listVM", "tryInsertRepostEntrance, no repost within range, insert at rangeEnd")
                            resetSessionContext()
                            ListProtector.add(list, feedIndex, RepostEntranceItem(newInfo))
                            return true
                        }
                        // A repost row inside the range takes precedence: the entrance goes right
                        // after it.
                        if (feed is RepostFeedItem) {
                            FriendsLogger.i("listVM", "tryInsertRepostEntrance, find repost within range to insert")
                            resetSessionContext()
                            ListProtector.add(list, feedIndex + 1, RepostEntranceItem(newInfo))
                            return true
                        }
                        if (feed is FriendsFeedItem) {
                            indexInAwemeItem++
                            FriendsLogger.i(
                                "listVM",
                                "tryInsertRepostEntrance, increase indexInAwemeItem=$indexInAwemeItem, feedIndex=$feedIndex"
                            )
                        }
                    }
                }
                // If the list ends first, the range restarts at 0 for the next batch and its end
                // drops by the number of feed items in this one.
                newInfo.insertRangeStart = 0
                newInfo.insertRangeEnd -= awemeItemsSize
                FriendsLogger.i(
                    "listVM",
                    "tryInsertRepostEntrance, list too short to find realInsertIndex, feedSize=" + feedSize +
                        ", awemeSize=" + awemeItemsSize + ", newInsertRangeStart=0, newInsertRangeEnd=" +
                        newInfo.insertRangeEnd
                )
                repostEntranceInfo = newInfo
                return false
            }
            // When every repost in the entrance is already in the list, the entrance is dropped
            // and the session reset; false is returned here as well.
            FriendsLogger.i("listVM", "tryInsertRepostEntrance return since all repost distincted in feed")
            resetSessionContext()
            return false
        }
        FriendsLogger.e(
            "listVM",
            "tryInsertRepostEntrance, invalid insertRange, start=$insertRangeStart, end=$insertRangeEnd"
        )
        // A negative start or an end before the start also drops the entrance and resets the
        // session.
        resetSessionContext()
        return false
    }

    /**
     * Shows cached feeds at most once per session: applies the cached response and anchor to
     * state, preloads media, adds the items with their tokens, and otherwise removes the current
     * user's cache entry.
     */
    fun getCachedFeedsAtOnce(
        cacheEntry: CacheEntry3?,
        itemList: List<FeedItemState>?,
        referrer: String?,
        useCacheOnly: Boolean,
    ) {
        // A null entry or empty list does nothing, neither showing nor removing the cache.
        if (cacheEntry != null && itemList != null && itemList.isNotEmpty()) {
            val useOptimization = FeedCacheTrackerSwitch.isEnabled()
            val session = sessionStartTime
            // 每个会话只放行第一次的feed缓存数据
            if (session != -1L && session <= 0L) {
                // Only 0 or a negative value other than -1 passes; setting -1 marks the cache as
                // used until resetSessionContext restores 0.
                sessionStartTime = -1L
                // The publish_landing referrer never gets an anchor; other referrers use the
                // response landingInfo anchor via getAnchorItem.
                val anchorItem = if (referrer == "publish_landing") {
                    null
                } else {
                    val response = cacheEntry.response
                    getAnchorItem(response.landingInfo?.anchorItemId, response, itemList)
                }
                // Applied immediately rather than queued, so cachedResponse and anchorItem are in
                // state before the items are added below.
                setStateImmediate { copy(cachedResponse = cacheEntry.response, anchorItem = anchorItem) }
                if (useOptimization) {
                    if (FeedCacheTrackerSwitch.isEnabled()) {
                        val tracker = AssemblyRegistry.services()[FeedCacheTracker::class] as? FeedCacheTracker
                        tracker?.reportStage(2)
                    }
                }
                // With an anchor, preloading centres on the anchor item; the count is the
                // configured preloadCount, floored at 0, when temp-cache preload applies, else the
                // whole list.
                if (anchorItem != null && FriendsV3Switches.isEnabled()) {
                    val preloadCount = if (TempCachePreloadConfigs.config.value.enable && useCacheOnly) {
                        TempCachePreloadConfigs.config.value.preloadCount.coerceAtLeast(0)
                    } else {
                        itemList.size
                    }
                    val context = panelContext?.fragment?.context
                    FeedPreloader.preloadAroundAnchor(
                        context,
                        itemList,
                        cacheEntry.response.landingInfo?.anchorItemId,
                        preloadCount,
                        PreloadMode2.REFRESH,
                        PreloadMode2.BYPASS,
                    )
                } else {
                    // Without an anchor, preloading covers the first preloadCount items, none when
                    // it is negative, or the whole list; it is skipped when no fragment context
                    // exists.
                    if (TempCachePreloadConfigs.config.value.enable && useCacheOnly) {
                        val preloadCount = TempCachePreloadConfigs.config.value.preloadCount
                        val preloadList = itemList.take(if (preloadCount < 0) 0 else preloadCount)
                        val context = panelContext?.fragment?.context
                        if (context != null) {
                            FeedPreloader.preload(context, preloadList)
                        }
                    } else {
                        val context = panelContext?.fragment?.context
                        if (context != null) {
                            FeedPreloader.preload(context, itemList)
                        }
                    }
                }
                // Items are added with both the previous and next tokens from the cached response
                // so paging can resume in either direction.
                val pageToken = FriendsFeedPageTokens.nextPage(cacheEntry.response)
                listAddAll(itemList, FriendsFeedPageTokens.prevPage(cacheEntry.response), pageToken)
                if (PaginationTrackSwitch.isEnabled()) {
                    pagination = FriendsFeedPageTokens.nextPage(cacheEntry.response)
                }
                // Runs after the cached items are added; setFromCache is passed false here.
                FriendsTabMetrics.setFromCache(false)
                FriendsLogger.i(
                    "listVM",
                    "getCachedFeedsAtOnce result, session=$sessionStartTime, itemList.size=${itemList.size}"
                )
                return
            }
            // A second call in the same session, or one after a refresh set a session time,
            // removes the current user's cache entry instead.
            FriendsLogger.i("repo", "clearCurrentUserCache")
            FriendsV3FeedRepository.getCache().remove(FriendsV3FeedRepository.getCurrentUserKey())
        }
    }

    /**
     * The initial state is built with 0.
     */
    final override fun defaultState(): FeedState2 {
        return FeedState2(0)
    }

    /**
     * Applies the items only when at least one is a FriendsFeedItem and then marks hasFeedItem; a
     * collection of only cards or dividers empties the list instead.
     */
    final override fun listSetItems(items: Collection<FeedItemState>) {
        if (!items.isEmpty()) {
            for (item in items) {
                if (item is FriendsFeedItem) {
                    super.listSetItems(items)
                    setState { copy(hasFeedItem = true) }
                    return
                }
            }
        }
        super.listSetItems(emptyList())
    }

    /**
     * Refresh without a source: stamps sessionStartTimeUp and clears refreshInfo so onRefresh uses
     * its defaults.
     */
    final override fun manualListRefresh() {
        FriendsLogger.i("listVM", "manualListRefresh without source")
        sessionStartTimeUp = System.currentTimeMillis()
        setState {
            super.manualListRefresh()
            copy(refreshInfo = null)
        }
    }

    /**
     * Mirrors every list state change into FeedState2.listState.
     */
    final override fun newState(state: ListState3<FeedItemState, Pagination, Pagination>) {
        setState { copy(listState = state) }
    }

    /**
     * Unregisters the listener that onPrepared registered on the same holder; nothing happens when
     * no holder exists.
     */
    final override fun onCleared() {
        super.onCleared()
        val stateHolder = getStateHolder()
        if (stateHolder != null) {
            val cacheListener = stateHolder.cacheListener
            if (cacheListener != null) {
                ActivityTaskHolder.unregister(cacheListener)
            }
        }
    }

    /**
     * Loads newer items upward with the same shownMafIds handling as load-more; pullType 3 keeps
     * the publish entry logic but stops convertDtoToVo from adding a bottom card.
     */
    final override suspend fun onLoadLatest(page: Pagination): LoadResult<Pagination> {
        val scrollSpeedLevel = getScrollSpeedClassifier()?.scrollSpeedLevel
        val result = getRepository().loadLatest(page, getState_2().shownMafIds, scrollSpeedLevel)
        hasMoreUpFlag = result.getOrNull()?.hasMore ?: false
        if (RequestStateSwitch.isEnabled()) {
            setState { copy(loadLatestCount = loadLatestCount + 1) }
        }
        if (result.isFailure) {
            return ErrorResponse(Exception(result.exceptionOrNull()))
        }
        val response = result.getOrNull()
        saveImprId(response)
        cacheRepostedAwemes(response)
        val list = convertDtoToVo(3, response)
        if (response != null) {
            val newlyShownMafIds = response.newlyShownMafIds
            if (!newlyShownMafIds.isNullOrEmpty()) {
                setState { copy(shownMafIds = shownMafIds + newlyShownMafIds) }
            }
        }
        if (list == null) {
            return DataResponse(emptyList())
        }
        // A previous token is attached only when hasMoreUp is true and feedPageTokenUp is
        // non-empty; this path does not update pagination.
        if (response != null && response.hasMoreUp == true && TextUtil.isNotEmpty(response.feedPageTokenUp)) {
            return LoadResult.page(prev = FriendsFeedPageTokens.prevPage(response), data = list)
        }
        return DataResponse(list)
    }

    /**
     * Registers a ShellCacheListener for the state holder and keeps it on the holder so onCleared
     * can unregister it; without a holder nothing is registered.
     */
    final override fun onPrepared() {
        super.onPrepared()
        val stateHolder = getStateHolder()
        if (stateHolder != null) {
            val cacheListener = ShellCacheListener(stateHolder)
            ActivityTaskHolder.register(cacheListener)
            stateHolder.cacheListener = cacheListener
        }
    }

    /**
     * Converts a response into rows; pullType is 1 from refresh, 2 from load-more and 3 from
     * load-latest, as the callers pass. Returns null for a null response, a missing panelContext
     * or no feeds, which callers turn into an empty result.
     */
    open fun convertDtoToVo(pullType: Int, response: FriendsV3FeedResponse?): List<FeedItemState>? {
        val panelContext = panelContext
        if (response == null) {
            FriendsLogger.i("listVM", "convertDtoToVo, null dto")
            return null
        }
        if (panelContext == null) {
            FriendsLogger.e("listVM", "convertDtoToVo, null panelContext")
            return null
        }
        val feeds = response.friendsV3Feeds
        if (feeds.isNullOrEmpty()) {
            FriendsLogger.i("listVM", "convertDtoToVo, empty feeds in cache")
            return null
        }
        val lastViewedItemId = response.lastViewedItemId
        val hasLastViewedItem = TextUtil.isNotEmpty(lastViewedItemId)
        val itemList = ArrayList<FeedItemState>()
        // The publish entry leads the rows only for refresh or load-latest, when no upward page
        // remains and the config and entrance or ability checks pass.
        if (PublishItemConfig.enabled.value && (PublishEntranceSwitch.isEnabled() || PublishAbility.isAvailable())
            && pullType != 2 && response.hasMoreUp != true
        ) {
            if (!response.friendsV3Feeds.isNullOrEmpty()) {
                itemList.add(PublishItem2(0))
            }
        }
        // orderType 2 responses persist their feedPageToken in FeedSettings.
        if (response.orderType == 2) {
            FeedSettings.instance.saveFeedPageToken(response.feedPageToken)
        }

        // Feeds that fail validation or have an unhandled type are skipped; the remaining ones
        // keep their response order.
        feed@ for (dtoFeed in feeds) {
            val feedType = dtoFeed.feedType
            val baseItem: BaseFeedItem
            val feedItem: FriendsFeedItem
            if (feedType == FeedType.AWEME.type) {
                if (!AwemeAvailability.isValid(dtoFeed.aweme)) {
                    FriendsLogger.i("listVM", "convertDtoToVo, feed without valid aweme")
                    continue@feed
                }
                // A story shell replaces the aweme when one exists; the !! holds because isValid
                // passed just above.
                val aweme: Aweme = StoryShellWrapper.getShell(dtoFeed.aweme) ?: dtoFeed.aweme!!
                // 加载更多时跳过已在列表中的aweme
                if (pullType != 1) {
                    val oldItems = listGetAll()
                    if (oldItems != null) {
                        val awemeItems = oldItems.filterIsInstance<FriendsFeedItem>()
                        if (awemeItems.isNotEmpty()) {
                            for (oldItem in awemeItems) {
                                if ((oldItem as AwemeHolder).aweme.aid == aweme.aid) {
                                    FriendsLogger.i(
                                        "listVM",
                                        "[ByRec] Duplicate feed aweme data, not inserted, aid=${aweme.aid}"
                                    )
                                    continue@feed
                                }
                            }
                        }
                    }
                }
                // Promo-card awemes never become normal feed items: they are added as a promo item
                // only when the reveal service enables it and dropped otherwise.
                val promoCardInfo = aweme.revealStoryPromoCardInfo
                if (promoCardInfo != null && promoCardInfo.isStoryRevealPromoCard == true) {
                    val promoService: IStoryRevealService? = pluggableSpi(IStoryRevealService::class.java)
                    if (promoService != null && promoService.isPromoCardEnabled()) {
                        val newFeedItem = FriendsV3StoryRevealPromoItem(aweme)
                        fillItemParams(newFeedItem, panelContext)
                        itemList.add(newFeedItem)
                    }
                    continue@feed
                }
                // The divider goes right before the item matching lastViewedItemId, and may also
                // appear before a repost whose repostId matches.
                if (hasLastViewedItem && aweme.aid == lastViewedItemId) {
                    itemList.add(LastViewedDividerItem(response.orderType, 1))
                }
                // Photo mode or an image aweme gives a photo item; otherwise a text aweme gives a
                // text item and anything else a video item.
                val feedLabel = if (!RepostValidator.isPhotoMode(aweme) && !AwemeChecker.isImageAweme(aweme)) {
                    if (AwemeFilter4.isTextAweme(aweme)) {
                        "friends_v3_text_feed"
                    } else {
                        "friends_v3_video_feed"
                    }
                } else {
                    "friends_v3_photo_feed"
                }
                if (feedLabel == "friends_v3_photo_feed") {
                    val comments = FriendsCommentConverter.convertComments(dtoFeed.commentData)
                    val photoItem = FriendsV3PhotoItem(comments, 1)
                    baseItem = photoItem
                    feedItem = photoItem
                } else if (feedLabel == "friends_v3_text_feed") {
                    val comments = FriendsCommentConverter.convertComments(dtoFeed.commentData)
                    val textItem = FriendsV3TextItem(comments, 1)
                    baseItem = textItem
                    feedItem = textItem
                } else {
                    val comments = FriendsCommentConverter.convertComments(dtoFeed.commentData)
                    val videoItem = FriendsV3VideoItem(comments, 1)
                    baseItem = videoItem
                    feedItem = videoItem
                }
                // A positive total from the comment data overwrites the aweme's comment count;
                // zero or negative leaves it unchanged.
                val commentData = dtoFeed.commentData
                if (commentData != null) {
                    val total = commentData.total
                    if (total > 0L) {
                        aweme.statistics?.setCommentCount(total)
                    }
                }
                baseItem.source = dtoFeed.source
                baseItem.aweme = aweme
                baseItem.fragment = panelContext.fragment
            } else if (feedType != FeedType.REPOST.type) {
                if (feedType != FeedType.LIVE.type) {
                    continue@feed
                }
                if (!LiveFeedFlag.enabled.value) {
                    FriendsLogger.i("listVM", "live feed not enable")
                    continue@feed
                }
                val roomFeedCellStruct = dtoFeed.roomStruct
                val liveStruct = roomFeedCellStruct?.newLiveRoomData
                if (roomFeedCellStruct == null || liveStruct == null || liveStruct.id <= 0L || liveStruct.owner == null) {
                    FriendsLogger.i("listVM", "convertDtoToVo, feed without valid live aweme")
                    continue@feed
                }
                // Live rooms become a synthetic Aweme whose aid is the room id, with the owner as
                // author and the room struct attached.
                val liveAweme = Aweme()
                val id = liveStruct.id
                liveAweme.requestId = liveStruct.requestId
                liveAweme.aid = id.toString()
                liveAweme.awemeType = 101
                liveAweme.author = liveStruct.owner
                liveAweme.clientAcceptanceTime = liveStruct.clientAcceptanceTime
                liveAweme.positionInRequest = liveStruct.livePositionInRequest
                liveAweme.roomFeedCellStruct = roomFeedCellStruct
                val liveItem = FriendsV3LiveItem(liveAweme)
                baseItem = liveItem
                feedItem = liveItem
            } else {
                // Reposts need both a valid repost item and a valid reposted aweme; the item's
                // aweme is the reposted one.
                if (!AwemeAvailability.isValidRepost(dtoFeed.repostItem)
                    || !AwemeAvailability.isValid(dtoFeed.repostItem!!.repostedAweme)
                ) {
                    FriendsLogger.i("listVM", "convertDtoToVo, repost feed without aweme")
                    continue@feed
                }
                val repostItem = dtoFeed.repostItem!!
                if (hasLastViewedItem && repostItem.repostId == lastViewedItemId) {
                    itemList.add(LastViewedDividerItem(response.orderType, 1))
                }
                if (AwemeChecker.isImageAweme(repostItem.repostedAweme)) {
                    val reviseComments = FriendsCommentConverter.convertRepostComments(repostItem.repostComments)
                    val photoItem = FriendsV3RepostPhotoItem(repostItem, reviseComments)
                    baseItem = photoItem
                    feedItem = photoItem
                } else {
                    val reviseComments = FriendsCommentConverter.convertRepostComments(repostItem.repostComments)
                    val videoItem = FriendsV3RepostVideoItem(repostItem, reviseComments)
                    baseItem = videoItem
                    feedItem = videoItem
                }
                baseItem.source = dtoFeed.source
                baseItem.aweme = repostItem.repostedAweme
                baseItem.fragment = panelContext.fragment
            }
            // Event and page parameters are filled for every kept feed before it is added.
            fillItemParams(feedItem, panelContext)
            itemList.add(baseItem)
        }
        // A pending repost entrance is tried on the new rows only if it belongs to the current
        // session.
        val insertTemp = repostEntranceInfo
        if (insertTemp != null && insertTemp.sessionTime == sessionStartTime) {
            tryInsertRepostEntrance(insertTemp, itemList)
        }
        // One unread record per feed item is written off the main thread; launching in
        // viewModelScope cancels pending writes when the view model is cleared.
        if (FriendsSwitch.isEnabled() && itemList.isNotEmpty()) {
            val records = ArrayList<UnreadEntityRecord>()
            for (item in itemList) {
                if (item is FriendsFeedItem) {
                    val awemeHolder = item as AwemeHolder
                    val aid = awemeHolder.aweme.aid
                    val createTime = System.currentTimeMillis()
                    val curUserId = (AccountProxy.accountService() as AccountUserService).curUserId
                    val updateTime = System.currentTimeMillis()
                    val awemeType = awemeHolder.aweme.awemeType
                    records.add(UnreadEntityRecord(awemeType, aid, false, curUserId, createTime, updateTime))
                }
            }
            if (records.isNotEmpty()) {
                viewModelScope.launch(BackgroundExecutors.executor.asCoroutineDispatcher()) {
                    UnreadEntityRepository.insert(records)
                }
            }
        }
        // A bottom card ends the rows when the server says no more pages, except for load-latest.
        if (response.hasMore == false && pullType != 3 && BottomRecCardSwitch.isEnabled()) {
            itemList.add(BottomRecListItem(0))
        }
        return itemList
    }

    /**
     * Null or empty aids are ignored; otherwise the first row holding that aid is removed.
     */
    fun removeItemByAid(aid: String?) {
        FriendsLogger.i("listVM", "removeItemByAid, aid=$aid")
        if (aid != null && aid.length != 0) {
            withState {
                val target = listGetAll()?.firstOrNull { it is AwemeHolder && it.aweme?.aid == aid }
                if (target != null) {
                    listRemove(target)
                }
            }
        }
    }

    /**
     * Negative lazyMode uses the Lazy delegate; otherwise the holder is created on first call and
     * cached only once non-null.
     */
    fun getStateHolder(): FeedStateHolder? {
        if (lazyMode < 0) {
            return feedStateHolderOrNull!!.value
        }
        var stateHolder = feedStateHolder
        if (stateHolder == null) {
            stateHolder = if (ShellCacheFlag.enabled.value) FeedStateHolder() else null
            feedStateHolder = stateHolder
        }
        return stateHolder
    }

    /**
     * Negative lazyMode uses the Lazy delegate; otherwise the shared repository instance is
     * fetched once and cached in featureEnabledCache.
     */
    fun getRepository(): FriendsV3FeedRepository {
        if (lazyMode < 0) {
            return feedRepository!!.value
        }
        var repository = featureEnabledCache
        if (repository == null) {
            repository = FriendsV3FeedRepository.instance
            featureEnabledCache = repository
        }
        return repository
    }

    /**
     * Negative lazyMode uses the Lazy delegate; otherwise the classifier is built on first call
     * with the same arguments as the delegate and cached once non-null.
     */
    fun getScrollSpeedClassifier(): FeedPageState2? {
        if (lazyMode < 0) {
            return feedPageStateOrNull!!.value
        }
        var classifier = feedPageState
        if (classifier == null) {
            classifier = if (getScrollSpeedConfig().enableClassifier) {
                FeedPageState2(
                    FeedSourceConfig.VERTICAL,
                    getScrollSpeedConfig().normalToFastDpPerSec,
                    getScrollSpeedConfig().fastToFlingDpPerSec,
                    getScrollSpeedConfig().downgradeHysteresisMs,
                    getScrollSpeedConfig().emaAlpha
                )
            } else {
                null
            }
            feedPageState = classifier
        }
        return classifier
    }

    /**
     * Negative lazyMode uses the Lazy delegate; otherwise the current config is read once and kept
     * in diContainer.
     */
    fun getScrollSpeedConfig(): FriendsV3ScrollSpeedConfig {
        if (lazyMode < 0) {
            return featureBuilderFlag!!.value
        }
        var config = diContainer
        if (config == null) {
            config = FriendsV3ScrollSpeedConfigs.current()
            diContainer = config
        }
        return config
    }

    // 刷新或加载更多是否正在进行
    fun isLoading(): Boolean {
        // A refresh state of type LoadingState2 counts as loading at once.
        val state = getState_2()
        if (FeedStateExt.refreshState(state) is LoadingState2) {
            return true
        }
        // When the refresh state carries a PanelState its isLoading decides alone; the load-more
        // state is consulted only when it carries none.
        val refreshState = FeedStateExt.refreshState(state).value() as PanelState?
        if (refreshState != null) {
            return refreshState.isLoading
        }
        val loadMoreState = FeedStateExt.loadMoreState(state).value() as PanelState?
        if (loadMoreState != null) {
            return loadMoreState.isLoading
        }
        return false
    }

    /**
     * True only while the panel fragment is added, not detached and has a view; false without a
     * panelContext or fragment.
     */
    fun isFragmentActive(): Boolean {
        var active = false
        val fragment = panelContext?.fragment
        if (fragment != null && fragment.isAdded && !fragment.isDetached && fragment.view != null) {
            active = true
        }
        return active
    }

    /**
     * Stamps sessionStartTimeUp and stores refreshInfo, which the next onRefresh reads for its
     * pull type, anchor and origin item, then clears.
     */
    fun manualListRefresh(refreshInfo: RefreshInfo?) {
        FriendsLogger.i("listVM", "manualListRefresh, refreshInfo=$refreshInfo")
        sessionStartTimeUp = System.currentTimeMillis()
        setState {
            super.manualListRefresh()
            copy(refreshInfo = refreshInfo)
        }
    }

    companion object {

        /**
         * Stamps the response logPb impression id on the aweme of each feed model; repost and live
         * feeds without an aweme are left out, and a null or aweme-less response does nothing.
         */
        @JvmStatic
        fun saveImprId(response: FriendsV3FeedResponse?) {
            if (response == null) {
                return
            }
            val feeds = response.friendsV3Feeds
            if (feeds != null) {
                val awemes = feeds.mapNotNull { it.aweme }
                if (awemes.isEmpty()) {
                    return
                }
                AwemeUtils.setImprId(response.logPb?.imprId, awemes)
            }
        }

        /**
         * Stores reposted awemes of the response for the friends feed with a map from each aid to
         * its reposter uid; skipped while the gate is on and the switch is off, and a repeated aid
         * keeps the last uid.
         */
        @JvmStatic
        fun cacheRepostedAwemes(response: FriendsV3FeedResponse?) {
            if (RepostAwemeCacheConfig.gated.value && !RepostCacheSwitch.isEnabled()) {
                return
            }
            val awemes = ArrayList<Aweme>()
            val idToUid = LinkedHashMap<String, String>()
            response?.friendsV3Feeds?.forEach { model ->
                val repostItem = model.repostItem
                if (repostItem != null) {
                    val repostedAweme = repostItem.repostedAweme
                    val userId = repostItem.reposter?.uid
                    if (repostedAweme != null) {
                        val aid = repostedAweme.aid
                        awemes.add(repostedAweme)
                        if (aid != null && userId != null) {
                            idToUid[aid] = userId
                        }
                    }
                }
            }
            if (awemes.isEmpty()) {
                return
            }
            RepostedAwemeStore.instance.saveAll(UpvoteTab.FRIENDS_FEED, awemes, idToUid)
        }

        /**
         * Only items that are VideoItemParams are filled; event type, page type and request id are
         * set only when the panel has an eventParam.
         */
        @JvmStatic
        fun fillItemParams(feedItem: FriendsFeedItem, panelContext: PanelContext) {
            if (feedItem is VideoItemParams) {
                val params = feedItem as VideoItemParams
                params.fragment = panelContext.fragment
                val infoParam = panelContext.eventParam
                if (infoParam != null) {
                    params.eventType = infoParam.eventType
                    params.pageType = infoParam.pageType
                    params.requestId = EventLogBuilder.buildRequestId(
                        infoParam.pageType,
                        params.aweme,
                        infoParam.enterMethodValue,
                        infoParam.eventType,
                    )
                }
                // Missing event parameters fall back to a fresh AwemeRef and page type 0.
                val baseFeedParams = BaseFeedPageParams.newBuilder()
                baseFeedParams.awemeFromPage = AbilityResolver5.resolveAwemeFromPage(
                    panelContext.pageName(),
                    panelContext.fragment,
                )
                baseFeedParams.eventType = panelContext.eventParam?.eventType
                baseFeedParams.param = panelContext.eventParam ?: AwemeRef()
                baseFeedParams.pageType = panelContext.eventParam?.pageType ?: 0
                params.baseFeedParams = baseFeedParams
            }
        }

        /**
         * Returns the anchor only when the cached list and response exist; an anchor that is
         * already the first feed item is returned only if upward paging is possible.
         */
        @JvmStatic
        fun getAnchorItem(
            anchorItemId: String?,
            response: FriendsV3FeedResponse?,
            cacheList: List<FeedItemState>?,
        ): ValueHolder<String>? {
            if (anchorItemId == null) {
                return null
            }
            // e.g. anchor "a1" matching the first feed item with hasMoreUp false gives null, while
            // with hasMoreUp true and a non-empty feedPageTokenUp it gives ValueHolder("a1").
            if (cacheList != null && cacheList.isNotEmpty() && response != null) {
                val firstAwemeItem = cacheList.firstOrNull { it is FriendsFeedItem }
                // 锚点已是第一条时，只有还能上刷才需要定位
                if (firstAwemeItem?.uniqueKey == anchorItemId) {
                    if (response.hasMoreUp != true) {
                        return null
                    }
                    val feedPageTokenUp = response.feedPageTokenUp
                    if (feedPageTokenUp == null || feedPageTokenUp.length == 0) {
                        return null
                    }
                }
                // An anchor that is not the first feed item is always returned, even when it is
                // absent from the list.
                return ValueHolder(anchorItemId)
            }
            return null
        }
    }
}
