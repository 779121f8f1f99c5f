/*
 * Loads the viewer list for stories from StoryApi with a page size of 50. fetchViewers asks for
 * viewers and bullets in one request and splits the merged response by section: 1 becomes a
 * StoryViewerListResponse and 2 becomes a StoryBulletListResponse. Both are cached, and only the
 * viewer part goes to the callback. fetchPostViewers fetches viewers alone and caches only when
 * count is 0. appendHint closes a finished, partial list with a hint built from its expiry period.
 */
package app.ui

import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.api.StoryApi
import com.ss.android.ugc.aweme.story.model.StoryBulletListResponse
import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import com.ss.android.ugc.aweme.story.model.StoryInteractionListResponse
import com.ss.android.ugc.aweme.story.model.StoryViewerListResponse
import online.lihon.tiktok.R

class StoryViewerList : StoryOperator {
    override val cache: StoryInteractionCache?
        get() = StoryInteractionCache.INSTANCE

    override fun hasPermission(aweme: Aweme?): Boolean = false

    override fun isHintAllowed(aweme: Aweme?): Boolean =
        ViewerListDefaults.isHintAllowed(this, aweme)

    override fun appendHint(aweme: Aweme?, callback: FeedCallback2, items: MutableList<Any>) {
        // The hint is skipped when more pages remain, when the response marks the list as full, or
        // when ViewerInsightEligibility accepts the aweme for this expiry period.
        if (callback.hasMore) return
        if (callback.isFullViewer == true) return
        if (ViewerInsightEligibility.isEligible(aweme, callback.expiryPeriod)) return

        val appContext = AppContextHolder.INSTANCE.context
        // The osx format string gets expiryPeriod as text, so a period of 7 puts "7" into the
        // message.
        items.add(StoryViewerHintItem(appContext.getString(R.string.osx).format(callback.expiryPeriod.toString())))
    }

    override fun fetchViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2? {
        var viewerResponse: StoryViewerListResponse? = null
        var bulletResponse: StoryBulletListResponse? = null

        // destination is sent as JSON. The list of sections 2 and 1 is sent as the string form of
        // that list.
        val merged: StoryInteractionListResponse =
            StoryApi.LIZIZ.fetchStoryViewerListAndBullet(storyId, count, 50, JsonParser.toJson(destination), ListUtils.listOf(2, 1).toString()).execute().LIZIZ

        // Users are kept, but each one's interactions are cleared, so the list still shows who
        // viewed.
        if (aweme != null && StoryInteractionPolicy.shouldHideInteractions(aweme)) {
            merged.interactionUserList?.forEach { user ->
                user.interactionList = emptyList()
            }
        }

        // The viewer response takes total, analytics and viewersCount from the merged response,
        // and paging, entries and expiry from section 1.
        merged.LJ(1)?.let { info ->
            viewerResponse = StoryViewerListResponse(
                merged.total,
                info.hasMore,
                info.nextCursor,
                info.interactionList,
                merged.storyAnalytics,
                false,
                info.expiryPeriod,
                merged.viewersCount,
                StoryViewerListResponse::class.java.name,
            )
        }

        // The bullet response takes its paging and entries from section 2 and uses 0 for its last
        // field.
        merged.LJ(2)?.let { info ->
            bulletResponse = StoryBulletListResponse(
                merged.total,
                info.hasMore,
                info.nextCursor,
                info.interactionList,
                0L,
                StoryBulletListResponse::class.java.name,
            )
        }

        // Both caches are written before the callback runs, so a callback that reads the cache
        // sees this page.
        viewerResponse?.let { cache?.saveViewerList(it, storyId) }
        bulletResponse?.let { cache?.saveBulletList(storyId, it) }

        viewerResponse?.let { callback?.invoke(it) }
        // Without a section 1, the method returns null and the callback does not run, even if
        // bullets were cached.
        return viewerResponse
    }

    override fun fetchPostViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2 {
        // A true span means a method-ID scope was opened; it is closed by the LJ() call after the
        // callback.
        val span = MethodIDManager.LJI(202237)
        val execute = StoryApi.LIZIZ.fetchStoryViewerList(storyId, count, 50, JsonParser.toJson(destination)).execute()
        // The cast throws if the body is not a StoryViewerListResponse.
        val viewerList = execute.LIZIZ as StoryViewerListResponse
        // Unlike fetchViewers, this clears the whole user list, not just each user's interactions.
        if (StoryInteractionPolicy.shouldHideInteractions(aweme)) {
            viewerList.interactionUserList = emptyList()
        }
        if (count == 0L) {
            cache?.saveViewerList(viewerList, storyId)
        }
        callback?.invoke(viewerList)
        if (span) {
            MethodIDManager.LJ()
        }
        return viewerList
    }
}
