/*
 * Serves the viewer list for posts that are not stories. A page is fetched through StoryFetcher,
 * its total is replaced with the post's play count, and the response is cached when count is 0.
 * appendHint adds a closing hint row whose text depends on the privacy restriction item for
 * "viewer_history". lazyInitMode picks where that privacy lookup is kept: in a lazy holder when
 * the mode is negative, otherwise in the showViewerHint field.
 */
package app.ui

import com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.story.model.StoryInsertUser
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem
import online.lihon.tiktok.R

class PostViewerList : StoryOperator {
    val lazyInitMode: Int = FeatureManager.lazyInitMode
    /**
     * When lazyInitMode is negative, the privacy lookup is deferred to the first read and then
     * reused. Otherwise this is null, and appendHint keeps the result in showViewerHint.
     */
    val hintFlag: Lazy<Boolean>? = if (lazyInitMode < 0) lazy {
        val item: PrivacySettingsRestrictionItem? =
            ServiceManager.get().getService(IPrivacyService::class.java).LJIIJJI(0, "viewer_history")
        // The flag is true only when a restriction item exists and its showType is not 2.
        item != null && item.showType != 2
    } else null
    override val cache: StoryInteractionCache?
        get() = StoryInteractionCache.INSTANCE
    var showViewerHint: Boolean? = null

    override fun hasPermission(aweme: Aweme?): Boolean = false

    override fun isHintAllowed(aweme: Aweme?): Boolean =
        ViewerListDefaults.isHintAllowed(this, aweme)

    override fun appendHint(aweme: Aweme?, callback: FeedCallback2, items: MutableList<Any>) {
        // The hint is added only on the last page (hasMore false) and only when some rows are
        // already present.
        if (callback.hasMore || items.isEmpty()) return

        // The elvis applies only to the non-lazy branch: a stored showViewerHint is reused, and
        // otherwise the service is queried once and the result stored.
        val flag = if (lazyInitMode < 0) hintFlag!!.value else showViewerHint
            ?: (ServiceManager.get().getService(IPrivacyService::class.java).LJIIJJI(0, "viewer_history")
                .let { item: PrivacySettingsRestrictionItem? -> item != null && item.showType != 2 }
                .also {
                    showViewerHint = it
                })
        // A true flag selects gwq, otherwise osy.
        val resId = if (flag) R.string.gwq else R.string.osy
        val appContext = AppContextHolder.INSTANCE.context
        items.add(StoryViewerHintItem(appContext.getString(resId)))
    }

    /**
     * Both fetch entry points share one path for posts.
     */
    override fun fetchViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2? = fetchPostViewers(storyId, aweme, count, cursor, destination, callback, followersWebCardSelf)

    override fun fetchPostViewers(
        storyId: String?,
        aweme: Aweme?,
        count: Long,
        cursor: Long,
        destination: MutableList<StoryInsertUser>?,
        callback: ((FeedCallback2) -> Unit)?,
        followersWebCardSelf: Boolean,
    ): FeedCallback2? {
        // A null result, or one that is not a FeedCallback2, returns null without calling the
        // callback.
        val response = (StoryFetcher.INSTANCE.fetch(
            aweme,
            count,
            cursor,
            followersWebCardSelf,
            null,
            false,
            false,
        ) as? FeedCallback2) ?: return null
        // The total becomes the play count, or 0 when the aweme or its statistics are missing.
        response.total = aweme?.statistics?.playCount ?: 0L
        // Only a call with count 0 stores the response in the cache under storyId.
        if (count == 0L) {
            cache?.saveViewerList(response, storyId)
        }
        callback?.invoke(response)
        return response
    }
}
