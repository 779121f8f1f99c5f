/*
 * Fetches the next page of replies under a repost as a suspend function object, so a caller can
 * pass it to withContext with the dispatcher it needs. The request takes the repost, cursor and
 * serialized extra from the view-more row, and the scene and video id from the view model. Any
 * exception is caught, shown as a toast and turned into a null result.
 */
package app.ui

import com.ss.android.ugc.aweme.upvote.api.UpvoteApi
import com.ss.android.ugc.aweme.upvote.detail.replypanel.pojo.RepostReplyListResponse
import com.ss.android.ugc.aweme.upvote.detail.replypanel.vm.RepostInteractListViewModel
import kotlinx.coroutines.CoroutineScope
import online.lihon.tiktok.R

class RepostFetchReplyListCoroutine(
    val viewMoreItem: RepostViewMoreItem,
    val offset: Int,
    val viewModel: RepostInteractListViewModel
) : suspend (CoroutineScope) -> RepostReplyListResponse? {

    override suspend fun invoke(scope: CoroutineScope): RepostReplyListResponse? {
        // Both return paths below end this trace section, so any new exit must end it too.
        TraceLogger.begin("RepostInteractListViewModel@3304.fetchRepostReplyList$2")
        val result = runCatching {
            val attachedRepost = viewMoreItem.attachedRepost
            UpvoteApi.instance.getRepostReplyList(
                attachedRepost.upvoteId,
                viewMoreItem.cursor,
                offset,
                ParamSerializer.serialize(viewMoreItem.requestExtra, false),
                viewModel.requestScene(attachedRepost),
                viewModel.aweme?.aid,
                attachedRepost.user?.uid,
                attachedRepost.carrierType,
                attachedRepost.carrierIdForRequest()
            )
        }
        if (result.isSuccess) {
            TraceLogger.end("RepostInteractListViewModel@3304.fetchRepostReplyList$2")
            return result.getOrNull()
        }
        if (result.exceptionOrNull() != null) {
            viewModel.showToast(R.string.v4e)
        }
        TraceLogger.end("RepostInteractListViewModel@3304.fetchRepostReplyList$2")
        return null
    }
}
