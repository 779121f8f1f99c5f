/*
 * Copies hasMore and the cursor from each loaded page into the controller, so the next loadMore
 * continues from there. The updater argument and the start and complete callbacks are not used.
 */
package app.ui

class ParticipantSyncListener(
    private val controller: ConversationPagingController,
) : ChatListLoader {
    override fun onListLoaded(
        result: ConversationListResult,
        updater: ConversationListUpdater,
    ) {
        controller.updateState {
            it.copy(
                hasMore = result.hasMore(),
                cursor = result.cursor,
            )
        }
    }

    override fun onLoadStart() {}

    @LoadCallback
    override fun onLoadComplete() {
    }
}
