/*
 * Routes each StoryOperator call to the story viewer, post viewer or post like operator that
 * ViewerListTypeResolver picks for the aweme. One instance per type is kept in a ConcurrentHashMap
 * under a fixed string key and built on first use. That map lives in a lazy holder when
 * lazyInitMode is negative, and otherwise in operatorMap, created by getOperatorCache.
 * isHintAllowed goes through ViewerListDefaults with the router itself.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import java.util.concurrent.ConcurrentHashMap

class ViewerListRouter : StoryOperator {
    /**
     * Used only when lazyInitMode is not negative; it stays null until the first getOperatorCache
     * call.
     */
    var operatorMap: ConcurrentHashMap<String, StoryOperator>? = null
    // A negative mode keeps the operator map behind a lazy holder
    val lazyInitMode: Int = FeatureManager.lazyInitMode
    val operatorCacheLazy: Lazy<ConcurrentHashMap<String, StoryOperator>>? =
        if (lazyInitMode < 0) lazy { ConcurrentHashMap<String, StoryOperator>() } else null
    override val cache: StoryInteractionCache?
        get() = StoryInteractionCache.INSTANCE

    /**
     * The type is resolved again on every call, so one router can serve different operators for
     * different awemes.
     */
    fun operatorFor(aweme: Aweme?): StoryOperator {
        return when (ViewerListTypeResolver.resolveType(aweme)) {
            ViewerListType.STORY_VIEWER_LIST -> {
                val operator = getOperatorCache()["story_viewer_list_type"]
                if (operator != null) {
                    operator
                } else {
                    val viewerList = StoryViewerList()
                    getOperatorCache()["story_viewer_list_type"] = viewerList
                    viewerList
                }
            }
            ViewerListType.POST_VIEWER_LIST -> {
                val operator = getOperatorCache()["post_viewer_list_type"]
                if (operator != null) {
                    operator
                } else {
                    val viewerList = PostViewerList()
                    getOperatorCache()["post_viewer_list_type"] = viewerList
                    viewerList
                }
            }
            else -> {
                val operator = getOperatorCache()["post_like_list_type"]
                if (operator != null) {
                    operator
                } else {
                    val viewerList = PostLikeList() as StoryOperator
                    getOperatorCache()["post_like_list_type"] = viewerList
                    viewerList
                }
            }
        }
    }

    /**
     * Callers must use this rather than either field, since only one of the two storage paths is
     * active for a given mode.
     */
    fun getOperatorCache(): ConcurrentHashMap<String, StoryOperator> {
        if (lazyInitMode < 0) {
            return operatorCacheLazy!!.value
        }
        var map = operatorMap
        if (map == null) {
            map = ConcurrentHashMap<String, StoryOperator>()
            operatorMap = map
        }
        return map
    }

    override fun hasPermission(aweme: Aweme?): Boolean =
        operatorFor(aweme).hasPermission(aweme)

    override fun isHintAllowed(aweme: Aweme?): Boolean =
        ViewerListDefaults.isHintAllowed(this, aweme)

    override fun appendHint(aweme: Aweme?, callback: FeedCallback2, items: MutableList<Any>) {
        operatorFor(aweme).appendHint(aweme, callback, items)
    }

    /**
     * Each fetch delegates to whichever operator the aweme resolves to at call time.
     */
    override fun fetchViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2? = operatorFor(aweme).fetchViewers(storyId, aweme, cursor, count, destination, callback, followersWebCardSelf)

    override fun fetchPostViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2? = operatorFor(aweme).fetchPostViewers(storyId, aweme, count, cursor, destination, callback, followersWebCardSelf)
}
