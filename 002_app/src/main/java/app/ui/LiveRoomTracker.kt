/*
 * Reports entering a live room from a search card: it marks the card clicked on the view model,
 * then reports the room, author, time and source fields.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.cs.core.model.ClickSearchViewModel

class LiveRoomTracker(private val viewModel: ClickSearchViewModel) :
    BaseLiveTracker(LiveSource.LIVE_FEED, viewModel) {

    companion object {
        const val ROOM_TYPE = 0
    }

    override fun getViewModel(): ClickSearchViewModel {
        return viewModel
    }

    /**
     * @param roomId 直播间 id
     */
    fun reportRoomEnter(roomId: String, callback: ReportCallback) {
        viewModel.markClicked(cardKey, true)
        // timestamp is Unix seconds truncated to Int; author_id is empty when no aweme or author
        // is set.
        val eventObj = mapOf(
            "room_id" to roomId,
            "author_id" to (aweme?.author?.uid ?: ""),
            "timestamp" to (System.currentTimeMillis() / 1000).toInt(),
            "is_src" to true
        )
        if (roomId != aweme?.aid) {
            StringBuilderPool.release(
                StringBuilderPool.obtain().append("roomId ").append(roomId).append(" != Aid ")
                    .append(aweme?.aid)
            )
        }
        report(page, roomId, cardKey, eventObj, buildExtraParams(cardType, aweme), null)
    }

}
