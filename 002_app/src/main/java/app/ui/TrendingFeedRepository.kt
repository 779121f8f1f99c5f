/*
 * Loads pages of a trending or auction channel from TrendingApi and keeps a history of the feeds
 * it has already received, which it sends back with later requests. loadChannel resets the cursors
 * and fetches a first page, and that page's sessionId becomes requestId; loadMore fetches the
 * pages after it. fetchPage picks one component from the channel type and cursor state, sends its
 * cursor with a snapshot of that component's history, then appends the returned feeds and updates
 * the cursors. refresh moves feeds collected by addPendingFeed into the content history. feedMutex
 * guards the three histories, and trim caps each at 200.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.GetCommonChannelRequest
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.TrendingApi
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ComponentParam
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ContentFeedComponentParam
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.ug.trending.idl.dto.ServerConfigStyle
import java.util.LinkedList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class TrendingFeedRepository : FeedRepository {

    // session id of the last loaded channel page, sent back with the next request
    private var requestId: String? = null
    /**
     * Set by loadChannel. The value "auction" switches the endpoint, the page scene and the
     * components that fetchPage uses.
     */
    private var channelType: String? = null

    var isLoading: Boolean = false

    // a negative value selects the lazily created cursor state
    private val lazyInitMode = SubscribeFeedDiDiAotExperiment.value

    /**
     * This exists only when lazyInitMode is negative, which is also the only case where
     * getCursorState dereferences it, so its !! holds.
     */
    private val cursorStateLazy: Lazy<CursorState>? =
        if (lazyInitMode < 0) lazy { CursorState() } else null

    private var cursorState: CursorState? = null

    /**
     * Both branches create one CursorState on the first call and return that same instance
     * afterwards, so cursors persist between fetches.
     */
    private fun getCursorState(): CursorState {
        return if (lazyInitMode < 0){
            cursorStateLazy!!.value
        }else{
            cursorState ?: CursorState().apply { cursorState = this }
        }
    }

    /**
     * Duplicate feeds collapse in the set. refresh(true) merges it into contentFeeds and
     * refresh(false) drops it.
     */
    private val pendingFeeds = mutableSetOf<Feed>()

    private val feedMutex = Mutex()

    /**
     * New feeds are appended at the tail, so the head holds the oldest entries.
     */
    private val contentFeeds = LinkedList<Feed>()
    private val liveFeeds = LinkedList<Feed>()
    private val videoFeeds = LinkedList<Feed>()

    /**
     * Drops from the head until 200 remain. For example, 230 entries lose their 30 oldest.
     */
    private fun LinkedList<*>.trim() {
        while (size > 200) {
            poll()
        }
    }

    /**
     * Resets cursors and hasMore flags but keeps the feed histories. On the first call requestId
     * is still null, so fetchPage sends no component params.
     */
    override suspend fun loadChannel(modelSource: ModelSource?): FeedPage {
        channelType = modelSource?.channelType
        getCursorState().run {
            contentFeedNextCursor = null
            videoFeedNextCursor = null
            liveFeedNextCursor = null
            liveFeedHasMore = false
            videoFeedHasMore = false
        }
        return fetchPage(isRefresh = true, modelSource = modelSource).also {
            requestId = it.sessionId
        }
    }

    override suspend fun loadMore(modelSource: ModelSource?): FeedPage {
        FeedLogger.d("repo") { "load more feed data ${getCursorState().contentFeedNextCursor}" }
        return fetchPage(isRefresh = false, modelSource = modelSource)
    }

    /**
     * Returns at once and merges later on an IO coroutine, under the same mutex fetchPage uses for
     * the histories.
     */
    override fun refresh(isRefresh: Boolean) {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            feedMutex.withLock {
                if (isRefresh) {
                    contentFeeds += pendingFeeds
                    contentFeeds.trim()
                }
                pendingFeeds.clear()
            }
        }
    }

    override fun addPendingFeed(feed: Feed) {
        pendingFeeds += feed
    }

    private suspend fun fetchPage(isRefresh: Boolean, modelSource: ModelSource?): FeedPage {
        val isAuction = channelType == "auction"

        // Without a requestId no component is requested. Otherwise exactly one component asks for
        // 10 items, passing its cursor and up to 200 of its history feeds.
        val componentParams = when (requestId) {
            null -> emptyList()
            else -> when {
                isAuction -> when {
                    // After a live response with hasMore false, the next loadMore switches to the
                    // video component with its own cursor.
                    isRefresh || getCursorState().liveFeedHasMore -> {
                        ContentFeedComponentParam(
                            10,
                            getCursorState().liveFeedNextCursor,
                            feedMutex.withLock { liveFeeds.toList().take(200) }
                        ).serialize(false).let { paramStr ->
                            listOf(ComponentParam("live_feed_component_key", paramStr))
                        }
                    }

                    else -> {
                        ContentFeedComponentParam(
                            10,
                            getCursorState().videoFeedNextCursor,
                            feedMutex.withLock { videoFeeds.toList().take(200) }
                        ).serialize(false).let { paramStr ->
                            listOf(ComponentParam("video_feed_component_key", paramStr))
                        }
                    }
                }

                else -> ContentFeedComponentParam(
                    10,
                    getCursorState().contentFeedNextCursor,
                    feedMutex.withLock { contentFeeds.toList().take(200) }
                ).serialize(false).let { paramStr ->
                    listOf(ComponentParam("content_feed_component_key", paramStr))
                }
            }
        }

        // Page data and layout are requested only on refresh. Optional modelSource fields are
        // added only when they are non-null.
        val pageParams = HashMap<String, Any>().apply {
            put("need_page_data", isRefresh)
            put("need_layout", isRefresh)
            modelSource?.extraParams?.let {
                put("extra_param_str", it)
            }
            modelSource?.enterFrom?.let {
                put("enter_from", it)
            }
            modelSource?.enterMethod?.let {
                put("enter_method", it)
            }
        }
        val extraParams = modelSource?.extraJson?.let { JsonUtils.toHashMap(it) }

        val pageScene = if (isAuction) {
            "page_scene_auction_channel"
        } else {
            "page_scene_trending_channel"
        }
        val request = GetCommonChannelRequest(
            pageScene = pageScene,
            pageParams = pageParams,
            componentParams = componentParams,
            extraParams = extraParams,
            requestId = requestId,
        )

        // Only the trending endpoint takes the extra "1" argument.
        val response = if (isAuction) {
            TrendingApi.API.getWesternAuctionChannel(request)
        } else {
            TrendingApi.API.getWesternTrendingChannel("1", request)
        }
        val contentFeedComponentData =
            response.body?.data?.componentMap?.get("content_feed_component_key")?.contentFeedData
        val videoFeedComponentData =
            response.body?.data?.componentMap?.get("video_feed_component_key")?.contentFeedData
        val liveFeedComponentData =
            response.body?.data?.componentMap?.get("live_feed_component_key")?.contentFeedData

        // Throws only when none of the three feed components came back. The HTTP code goes with
        // the body's business code, and the message falls back to the HTTP message.
        if (contentFeedComponentData == null && liveFeedComponentData == null && videoFeedComponentData == null) {
            val code = response.rawResponse.code
            val businessCode = response.body?.code
            val message = response.body?.message ?: response.rawResponse.message
            throw FeedException(code, businessCode, message)
        }

        // At least one component was read through body to get here, so body is non-null and the !!
        // holds.
        val dealVoucherComponentData =
            response.body!!.data?.componentMap?.get("deal_voucher_component_key")?.voucherListData
        val followComponentData =
            response.body.data?.componentMap?.get("follow_component_key")?.followListData
        val bannerComponentData =
            response.body.data?.componentMap?.get("banner_component_key")?.bannerData
        val sessionId = response.body.data?.sessionId
        val extraData = response.body.data?.extraData

        // The stored copies keep only the id and type, with the other fields null or empty, and
        // they are what later requests send back.
        contentFeedComponentData?.feedList.takeIf { !it.isNullOrEmpty() }?.also {
            feedMutex.withLock {
                contentFeeds += it
                    .map { feed ->
                        Feed(feed.id, feed.type, null, null, "", null, null)
                    }
                contentFeeds.trim()
            }
        }
        videoFeedComponentData?.feedList.takeIf { !it.isNullOrEmpty() }?.also {
            feedMutex.withLock {
                videoFeeds += it.map { feed ->
                    Feed(feed.id, feed.type, null, null, "", null, null)
                }
                videoFeeds.trim()
            }
        }
        liveFeedComponentData?.feedList.takeIf { !it.isNullOrEmpty() }?.also {
            feedMutex.withLock {
                liveFeeds += it.map { feed ->
                    Feed(feed.id, feed.type, null, null, "", null, null)
                }
                liveFeeds.trim()
            }
        }

        // Auction pages overwrite both cursors even if a component is missing. For example, a
        // live-only response sets the video cursor to null but leaves videoFeedHasMore true, while
        // a missing live component makes liveFeedHasMore false.
        if (isAuction) {
            getCursorState().run {
                videoFeedNextCursor = videoFeedComponentData?.nextCursor
                liveFeedNextCursor = liveFeedComponentData?.nextCursor
                liveFeedHasMore = liveFeedComponentData?.hasMore ?: false
                videoFeedHasMore = videoFeedComponentData?.hasMore ?: true
            }
        } else {
            getCursorState().contentFeedNextCursor = contentFeedComponentData?.nextCursor
        }

        // A missing or unparsable style yields null. cartEntry comes from extraData instead of the
        // parsed style.
        val serverConfigStyle = kotlin.runCatching {
            extraData?.style?.deserializeTo<ServerConfigStyle>()?.copy(
                cartEntry = extraData.cartEntry,
            )
        }.onFailure {
            it.message
        }.getOrNull()

        // This local shadows the field. It is only returned in the page, and the field is updated
        // only by loadChannel from sessionId.
        val requestId = response.body.data?.requestId
        return FeedPage(
            contentFeedComponentData = contentFeedComponentData,
            dealVoucherComponentData = dealVoucherComponentData,
            followComponentData = followComponentData,
            bannerComponentData = bannerComponentData,
            serverConfigStyle = serverConfigStyle,
            sessionId = sessionId,
            requestId = requestId,
            liveFeedComponentData = liveFeedComponentData,
            videoFeedComponentData = videoFeedComponentData,
        )
    }
}
