/*
 * Enqueues image prefetch requests for each item of a snapshot of search mix-feed items, from
 * startIndex to endIndex inclusive. Images are chosen by feed type: photo-card images, or a cover
 * and avatars for feed type 65280; user avatars; live avatars and room covers; product covers; or
 * URLs parsed from dynamic-patch JSON. run() is the Runnable entry and wraps prefetch() in a trace
 * and an exception filter. Experiment groups 1 or 3 add priorities and tags based on row distance.
 * Groups 2 or 3 collect each position's requests into ImagePrefetchManager.requestsByPosition.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageCommonRawData
import com.ss.android.ugc.aweme.search.performance.core.model.SearchImageWikiRawData

/**
 * startIndex and endIndex are inclusive positions in feeds; forcePrefetch skips the early-exit
 * check and the layout-mode gate for photo cards; lowPriority is forwarded to every enqueue call.
 */
class ImagePrefetchTask(
    private val startIndex: Int,
    private val endIndex: Int,
    private val feeds: List<SearchMixFeed>,
    private val delayMillis: Long = 0L,
    private val forcePrefetch: Boolean = false,
    private val lowPriority: Boolean = false
) : Runnable {

    /**
     * Listeners enqueued for the position being processed; a plain ArrayList with no locking,
     * cleared per position by prefetch() and filled by prefetchImage() only in groups 2 or 3.
     */
    private val requests = ArrayList<DataSourceListener>()

    companion object {
        @JvmStatic
        fun firstUrl(urlList: List<String>?): String {
            // Missing or empty lists give an empty string, so prefetchImage always receives a
            // non-null URL from here.
            return if (urlList.isNullOrEmpty()) "" else ListProtector.get(urlList, 0)
        }
    }

    override fun run() {
        TraceLogger.begin("ImagePrefetchHelper\$PrefetchImageRunnable@5af2.run")
        try {
            prefetch()
        } catch (th: Throwable) {
            // Filtered throwables are swallowed; any other throwable propagates to whatever runs
            // this task.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th
            }
        }
        TraceLogger.end("ImagePrefetchHelper\$PrefetchImageRunnable@5af2.run")
    }

    fun prefetch() {
        // In groups 2 or 3 only tasks with delayMillis equal to NO_DELAY proceed unless
        // forcePrefetch is set; for example group 2 with delayMillis 200 enqueues nothing.
        if (!this.forcePrefetch && PrefetchExperiment.isGroupTwoOrThree() && this.delayMillis != ImagePrefetchManager.NO_DELAY) {
            return
        }

        // Copied while holding the list's monitor so the loop walks a stable snapshot; this only
        // excludes writers that lock the same list.
        val list = synchronized(this.feeds) {
            ArrayList(feeds)
        }

        // Share of photo posts among the aweme feeds; above the configured threshold video covers get a lower priority
        val photoRatio: Float
        if (list.isEmpty()) {
            photoRatio = 0f
        } else {
            var awemeCount = 0
            var photoCount = 0
            for (item in list) {
                if (item != null && item.feedType == 65280) {
                    awemeCount++
                    val aweme = item.aweme
                    if (aweme != null && aweme.isPhotoMode()) {
                        photoCount++
                    }
                }
            }
            // Example: 8 items of feed type 65280, 2 in photo mode, give 2 / 8 = 0.25; with no
            // such items the ratio is 0 instead of a division by zero.
            photoRatio = if (awemeCount > 0) photoCount.toFloat() / awemeCount else 0f
        }
        // When false, every request gets a null priority and an empty tag.
        val prioritize = PrefetchExperiment.isGroupOneOrThree()
        val lastIndex = this.endIndex
        var position = this.startIndex
        if (position <= lastIndex) {
            while (true) {
                // Reset so requestsByPosition only receives requests enqueued for this position.
                this.requests.clear()
                val searchMixFeed = ListUtils2.getOrNull(position, list) as SearchMixFeed?
                if (searchMixFeed != null) {
                    val feedType = searchMixFeed.feedType
                    if (feedType == 65280) {
                        val aweme = searchMixFeed.aweme
                        val isPhoto: Boolean
                        val showPhotoCard: Boolean
                        if (aweme != null && aweme.isPhotoMode()) {
                            val photoAweme = searchMixFeed.aweme
                            // Ad-traffic photo posts are handled like non-photo posts, both for
                            // the cover and for the comment-avatar check.
                            if (photoAweme == null || !photoAweme.isAdTraffic()) {
                                isPhoto = true
                                val imageList = searchMixFeed.aweme?.photoModeImageInfo?.imageList
                                // Needs at least one image and layout mode 3 or 4, or
                                // forcePrefetch; otherwise the cover branch runs.
                                showPhotoCard = imageList != null && imageList.isNotEmpty() &&
                                    (ImageLayoutMode.current() == 3 || ImageLayoutMode.current() == 4 || this.forcePrefetch)
                            } else {
                                isPhoto = false
                                showPhotoCard = false
                            }
                        } else {
                            isPhoto = false
                            showPhotoCard = false
                        }
                        if (showPhotoCard) {
                            // Items sit two per row. The first row of the range gets 5 images,
                            // later rows the LazyIntSetting count; for example, with startIndex 4,
                            // positions 4 and 5 share row 2 and get 5 images.
                            val startRow = this.startIndex / 2
                            val row = position / 2
                            val imageCount = if (row == startRow) {
                                5
                            } else {
                                (LazyIntSetting.setting.value as Number).toInt()
                            }
                            val cardAweme = searchMixFeed.aweme
                            // A non-positive count, a null aweme or an exception from
                            // getPrefetchUrls leaves the card with no URLs.
                            val urls: List<String> = if (cardAweme != null && imageCount > 0) {
                                try {
                                    PhotoModeImageUrls.getPrefetchUrls(imageCount, cardAweme)
                                } catch (e: Exception) {
                                    emptyList()
                                }
                            } else {
                                emptyList()
                            }
                            val awemeIndex = runCatching {
                                AwemeTrackHelper.instance.getSearchAwemeIndex(searchMixFeed.aweme)
                            }.getOrNull()
                            // Offset for the image index sent to enqueue; falls back to 0 when the
                            // lookup throws, returns null or returns a negative value.
                            val startOffset = if (awemeIndex != null && awemeIndex >= 0) awemeIndex else 0
                            val basePriority: PrefetchPriority2? = if (prioritize) {
                                // Example: startIndex 4 and position 7 give rowOffset 3 - 2 = 1,
                                // so P1_NEXT_ROW_MAIN_CONTENT.
                                var rowOffset = row - this.startIndex / 2
                                if (rowOffset < 0) {
                                    rowOffset = 0
                                }
                                when (rowOffset) {
                                    0 -> PrefetchPriority2.P0_VISIBLE_MAIN_CONTENT
                                    1 -> PrefetchPriority2.P1_NEXT_ROW_MAIN_CONTENT
                                    else -> PrefetchPriority2.P3_PREFETCH_AHEAD
                                }
                            } else {
                                null
                            }
                            urls.forEachIndexed { index, url ->
                                val priority = if (basePriority != null) {
                                    // Only the card's first image keeps the row priority; later
                                    // images get one downgrade.
                                    if (index == 0) basePriority else basePriority.downgrade()
                                } else {
                                    null
                                }
                                var tag = "photo_card"
                                if (index == 0) {
                                    // The first image is reported to the monitor even when
                                    // priorities are off, though the tag passed to enqueue is then
                                    // cleared.
                                    ImagePrefetchMonitor.markFirstImage(url, "photo_card")
                                }
                                if (!prioritize) {
                                    tag = ""
                                }
                                // Unlike the other requests, which pass -1 for both, card images
                                // carry an image index and their feed position.
                                prefetchImage(url, priority, tag, startOffset + index, position)
                            }
                        } else {
                            val coverUrl = firstUrl(searchMixFeed.aweme?.video?.cover?.urlList)
                            var coverPriority: PrefetchPriority2? = null
                            var coverTag = ""
                            if (prioritize) {
                                var rowOffset = position / 2 - this.startIndex / 2
                                if (rowOffset < 0) {
                                    rowOffset = 0
                                }
                                var priority = when (rowOffset) {
                                    0 -> PrefetchPriority2.P0_VISIBLE_MAIN_CONTENT
                                    1 -> PrefetchPriority2.P1_NEXT_ROW_MAIN_CONTENT
                                    else -> PrefetchPriority2.P3_PREFETCH_AHEAD
                                }
                                // Example: photo ratio 0.6 against a threshold of 0.5 moves the
                                // cover one step down from its row priority.
                                if (photoRatio > PrefetchExperiment.getConfig().photoCardRatioThreshold) {
                                    priority = priority.downgrade()
                                }
                                coverPriority = priority
                                coverTag = "video_cover"
                            }
                            prefetchImage(coverUrl, coverPriority, coverTag, -1, -1)
                        }
                        val avatarUrl = firstUrl(searchMixFeed.aweme?.author?.avatarThumb?.urlList)
                        prefetchImage(avatarUrl, if (prioritize) PrefetchPriority2.P2_VISIBLE_SECONDARY else null, if (prioritize) "avatar" else "", -1, -1)
                        // Non-photo items fetch the first comment's user avatar whenever a comment
                        // exists; photo items do so only when ConnectionTier.current() is below 3.
                        if (!isPhoto || ConnectionTier.current() < 3) {
                            val commentList = searchMixFeed.commentList
                            if (commentList != null && commentList.isNotEmpty()) {
                                val firstCommentList = searchMixFeed.commentList
                                val comment = if (firstCommentList != null) ListProtector.get(firstCommentList, 0) else null
                                prefetchImage(firstUrl(comment?.user?.avatarThumb?.urlList), if (prioritize) PrefetchPriority2.P2_VISIBLE_SECONDARY else null, if (prioritize) "comment_avatar" else "", -1, -1)
                            }
                        }
                    } else if (feedType == 65458) {
                        val users = searchMixFeed.users
                        if (users != null) {
                            for (searchUser in users) {
                                val user = searchUser.user
                                prefetchImage(firstUrl(user?.avatarThumb?.urlList), null, "", -1, -1)
                            }
                        }
                    } else if (feedType == 65456) {
                        val collectionLive = searchMixFeed.collectionLive
                        if (collectionLive != null) {
                            val lives = collectionLive.lives
                            if (lives != null) {
                                for (live in lives) {
                                    prefetchImage(firstUrl(live.author?.avatarThumb?.urlList), null, "", -1, -1)
                                    prefetchImage(firstUrl(live.author?.roomCover?.urlList), null, "", -1, -1)
                                }
                            }
                        }
                    } else if (feedType == 65514) {
                        val originType = searchMixFeed.dynamicPatch?.originType
                        // Origin type 9 uses the first product's cover string directly, without
                        // firstUrl.
                        if (originType == 9) {
                            val awemeList = searchMixFeed.dynamicPatch?.awemeList
                            if (awemeList != null) {
                                for (productAweme in awemeList) {
                                    if (productAweme.productsInfo.isNotEmpty()) {
                                        val productsInfo = productAweme.productsInfo
                                        val product = if (productsInfo != null) ListProtector.get(productsInfo, 0) else null
                                        prefetchImage(product?.cover, null, "", -1, -1)
                                    }
                                }
                            }
                        } else if (originType == 998) {
                            // Origin type 998 is parsed only when alaSrc is wiki; without a Gson
                            // provider imageUrl stays null and is still passed on. Exceptions are
                            // caught so the loop continues with the next position.
                            if (searchMixFeed.dynamicPatch?.alaSrc == "wiki") {
                                try {
                                    val provider = GsonProviderHolder.getProvider()
                                    val type = object : TypeToken<SearchImageWikiRawData>() {}.type
                                    var imageUrl: String? = null
                                    if (provider != null) {
                                        val gson = provider.gson
                                        if (gson != null) {
                                            val data: SearchImageWikiRawData? = gson.fromJson(searchMixFeed.dynamicPatch?.rawData, type)
                                            imageUrl = data?.displayImageUrl?.imageUrl
                                        }
                                    }
                                    prefetchImage(imageUrl, null, "", -1, -1)
                                } catch (e: Exception) {
                                }
                            }
                        } else {
                            // Other origin types prefetch the first URL of each lynx image entry;
                            // an exception skips only the rest of this item.
                            try {
                                val provider = GsonProviderHolder.getProvider()
                                val type = object : TypeToken<SearchImageCommonRawData>() {}.type
                                if (provider != null) {
                                    val gson = provider.gson
                                    if (gson != null) {
                                        val data: SearchImageCommonRawData? = gson.fromJson(searchMixFeed.dynamicPatch?.rawData, type)
                                        val lynxImageUrls = data?.lynxImageUrl
                                        if (lynxImageUrls != null) {
                                            for (lynxImageUrl in lynxImageUrls) {
                                                prefetchImage(firstUrl(lynxImageUrl.urlModel?.urlList), null, "", -1, -1)
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                    // A copy is stored because requests is cleared for the next position; an empty
                    // list leaves any existing entry in place.
                    if (this.requests.isNotEmpty()) {
                        ImagePrefetchManager.requestsByPosition.put(position, ArrayList(this.requests))
                    }
                }
                // Testing equality before incrementing includes endIndex and avoids overflow when
                // endIndex is Int.MAX_VALUE.
                if (position == lastIndex) {
                    return
                } else {
                    position++
                }
            }
        }
    }

    fun prefetchImage(
        url: String?,
        priority: PrefetchPriority2?,
        biz: String,
        index: Int,
        feedIdx: Int
    ): DataSourceListener? {
        // The listener is kept only in groups 2 or 3 and returned either way, possibly null.
        val request = ImagePrefetchManager.instance.enqueue(url, priority, biz, index, feedIdx, this.lowPriority)
        if (PrefetchExperiment.isGroupTwoOrThree() && request != null) {
            this.requests.add(request)
        }
        return request
    }
}
