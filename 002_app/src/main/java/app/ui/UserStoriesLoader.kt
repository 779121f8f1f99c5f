/*
 * Builds a user-story fetch stream for one request: params carry the user id and the shared
 * first-page flag, a single source node joins the handler with a transform and filter, and request
 * extras are applied. The built stream goes into a UserStoriesLoadBlock whose result is mapped
 * through ResponseMapper.
 */
package app.ui

import X._02um
import X._03WH
import X._057d
import X._0YOZ
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.story.model.UserStoriesResponse
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 按用户加载 Story 列表。
 */
class UserStoriesLoader(
    handler: AwemeFetchSourceImpl,
) : BaseStoriesLoader<UserStoriesResponse>() {

    val handler: AwemeFetchSource = handler

    /**
     * This single AtomicBoolean is handed to every UserStoriesFetchParams, so all loads from this
     * loader share one first-page flag.
     */
    val isFirstPage = AtomicBoolean(true)

    fun loadUserStories(request: StoriesRequest): _057d<*> {
        val builder = StreamBuilders.newBuilder()
            .withParams(UserStoriesFetchParams(request.userId, isFirstPage))
        val transform = StoriesTransform(this, request)
        val filter = StoriesFilter()
        builder.addSource(
            SourceNode(SourceSpec(handler, transform, filter, AwemeItemType::class.java, Aweme::class.java))
        )
        StreamBuilderExt.applyExtra(builder, request.extra)
        val combo = builder.build()

        val block = UserStoriesLoadBlock(combo, this, request)
        return _02um.LJIJJLI(_0YOZ(block, _03WH))
            .LJJJLIIL(ResponseMapper)
    }
}
