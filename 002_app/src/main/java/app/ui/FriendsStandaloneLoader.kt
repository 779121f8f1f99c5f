/*
 * Loads one page of the friends feed without any fragment and turns it into a render-ready result.
 * loadMoreFeed fetches through the repository, then may attach the impression id to the page's
 * awemes, report reposted awemes with their reposter uids and forward the page token to the
 * personalization manager. After that it filters items against the awemes already shown and builds
 * the next cursor with buildPageToken. The object holds no fields, so callers pass the current
 * list on every call.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedRepository

/**
 * Standalone paginated loader for detail activities.
 *
 * Does not depend on any Fragment.
 */
object FriendsStandaloneLoader {

    /**
     * Fetch one page from the feed API, extract awemes, dedup, and return
     * config for rendering.
     *
     * @param pagination     Cursor for the next page.
     * @param pictureIds     Ids passed through to the feed request.
     * @param existingAwemes Current awemes list, used to drop items already shown.
     * @return [StandaloneLoadResult] with extracted awemes and pagination info, or null when loading failed.
     */
    suspend fun loadMoreFeed(
        pagination: Pagination?,
        pictureIds: List<String?>?,
        existingAwemes: List<Aweme>,
    ): StandaloneLoadResult? {
        val repository = FriendsV3FeedRepository.instance
        val result = repository.fetchFeed(pagination, pictureIds, null)

        // Any failure returns null before tracking runs, so callers must treat null as a failed
        // page, not an empty one.
        if (result.isFailure) {
            val ex = result.exceptionOrNull()
            if (ex != null) {
                FeedLogger.logError("DetailStandaloneLoadMore", ex)
            } else {
                FeedLogger.logMessage("DetailStandaloneLoadMore", "loadMore failed")
            }
            return null
        }

        // A successful result may still carry a null response; each later step checks it, and a
        // null response gives an empty result with hasMore false.
        val response = result.getOrNull()

        // 2. Impression tracking
        if (response != null) {
            val friendsV3Feeds = response.friendsV3Feeds
            if (friendsV3Feeds != null) {
                // Only models that carry an aweme get the impression id; repost-only models are
                // skipped here.
                val feedAwemes: List<Aweme> = friendsV3Feeds
                    .mapNotNull { it.aweme }
                    .toMutableList()
                if (feedAwemes.isNotEmpty()) {
                    val logPb = response.logPb
                    attachImprId(logPb?.imprId, feedAwemes)
                }
            }
        }

        // 3. Repost stats
        val flag = redDotLazy.value
        // The red dot setting must hold a Boolean or this cast throws; reposts are reported when
        // it is false or the repost flag is on.
        val isFlag = flag as Boolean
        if (!isFlag || isRepostFlagEnabled()) {
            val repostAwemes: MutableList<Aweme> = mutableListOf()
            val repostUidMap: MutableMap<String, String> = mutableMapOf<String, String>()

            if (response != null) {
                val feeds = response.friendsV3Feeds
                if (feeds != null) {
                    for (item in feeds) {
                        val repostItem = item.repostItem
                        if (repostItem != null) {
                            val repostedAweme = repostItem.repostedAweme
                            val reposter = repostItem.reposter
                            val reposterUid = if (reposter != null) reposter.uid else null
                            if (repostedAweme != null) {
                                val aid = repostedAweme.aid
                                repostAwemes.add(repostedAweme)
                                // Every reposted aweme is reported, but the map gets an
                                // aid-to-reposter entry only when both exist; a later item with
                                // the same aid overwrites the earlier reposter.
                                if (aid != null && reposterUid != null) {
                                    repostUidMap.put(aid, reposterUid)
                                }
                            }
                        }
                    }
                }
            }

            if (repostAwemes.isNotEmpty()) {
                val reporter = CommentEventTracker.reporter
                reporter.reportFeed(UpvoteTab.FRIENDS_FEED, repostAwemes, repostUidMap)
            }
        }

        // 4. Sort order feedback
        if (response != null && response.orderType == 2) {
            // Only order type 2 forwards this page's token, even when hasMore is false.
            FeedPersonalizationManager.instance.updateFeedPageToken(response.feedPageToken)
        }

        // 5. Extract awemes and dedup
        val existingAids = existingAwemes.mapNotNull { it.aid }
        // The hash set makes each dedup lookup constant time; existing awemes without an aid never
        // block a new item.
        val existingAidSet = existingAids.toHashSet()

        // Extract all new awemes, dedup by aid
        val extracted: ExtractedFeedItems
        val hasToken: Boolean
        if (response == null) {
            extracted = ExtractedFeedItems(emptyList(), emptyList(), emptyList())
            hasToken = false
        } else {
            val feeds = response.friendsV3Feeds
            if (feeds == null) {
                // A response without feeds keeps its pagination: hasToken below depends only on
                // hasMore and the token.
                extracted = ExtractedFeedItems(emptyList(), emptyList(), emptyList())
            } else {
                val repostIds = ArrayList<String>()
                val ids = ArrayList<String>()
                val awemes = ArrayList<Aweme>()
                for (model in feeds) {
                    val feedType = model.feedType
                    val aweme: Aweme
                    if (feedType == FriendsFeedType.AWEME.type) {
                        if (!FeedItemChecks.isValidAweme(model.aweme)) {
                            continue
                        }
                        // The resolver may substitute another aweme; dedup and the item id then
                        // use the resolved one.
                        val resolved = AwemeResolver.resolve(model.aweme) ?: model.aweme
                        if (existingAidSet.contains(resolved.aid)) {
                            continue
                        }
                        // Story awemes prefer a cached copy when one exists; filtering runs on
                        // that copy while the id still comes from the resolved aweme.
                        aweme = (if (resolved.isStory) StoryAwemeCache.get(resolved.aid) else null) ?: resolved
                        // Type 101 items are never shown in the detail list
                        if (AwemeFilter.shouldFilter(aweme) || aweme.awemeType == 101) {
                            continue
                        }
                        // A null item id is stored as an empty string, so each added aweme keeps
                        // exactly one id.
                        ids.add(FeedItemIds.itemIdOf(resolved) ?: "")
                    } else {
                        // Feed types other than aweme and repost are dropped.
                        if (feedType != FriendsFeedType.REPOST.type) {
                            continue
                        }
                        val repostItem = model.repostItem
                        if (!FeedItemChecks.isValidRepost(repostItem)) {
                            continue
                        }
                        aweme = repostItem.repostedAweme
                        if (!FeedItemChecks.isValidAweme(aweme) || existingAidSet.contains(aweme.aid) ||
                            AwemeFilter.shouldFilter(aweme) || aweme.awemeType == 101
                        ) {
                            continue
                        }
                        val repostId = repostItem.repostId
                        // Reposts need a non-empty repostId, which serves both as the impression
                        // id and as an entry in repostIds.
                        if (repostId == null || repostId.length <= 0) {
                            continue
                        }
                        ids.add(repostId)
                        repostIds.add(repostId)
                    }
                    // Reached only by items that passed every check, so awemes and ids grow
                    // together: three feeds with one duplicate aid give two awemes and two ids.
                    awemes.add(aweme)
                }
                extracted = ExtractedFeedItems(awemes, ids, repostIds)
            }
            // hasMore needs the flag plus a token that hasText accepts; only then is
            // buildPageToken asked for the next cursor.
            hasToken = response.hasMore == true && hasText(response.feedPageToken)
        }

        // 6. Pagination
        val nextPagination: LoadMorePagination? =
            if (hasToken && response != null) buildPageToken(response) else null
        val newlyShownMafIds = response?.newlyShownMafIds

        return StandaloneLoadResult(
            awemes = extracted.awemes,
            impressionAids = extracted.ids,
            repostIds = extracted.repostIds,
            nextPagination = nextPagination,
            hasMore = hasToken,
            newlyShownMafIds = newlyShownMafIds,
        )
    }
}
