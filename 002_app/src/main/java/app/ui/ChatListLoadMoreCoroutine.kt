/*
 * Asks each loader on the handle for another page, with the shared cursor and a limit from the
 * source or the current tier.
 */
package app.ui

class ChatListLoadMoreCoroutine(
    private val handle: ChatListPageHandle,
    private val reason: String
) {
    suspend fun run() {
        // Requests other than the automatic extra page raise the target, e.g. 40 loaded with page
        // size 20 gives 60.
        if (reason != "auto_load_one_more_page") {
            handle.targetItemCount = handle.loadedItems().size + handle.config.pageConfig().pageSize
        }
        for ((loader, source) in handle.loaders) {
            val cursor = handle.pageState.cursor
            // 分级加载时按当前档位决定条数，否则使用数据源自身的条数
            val limit = if (!handle.config.pageConfig().tieredLoadEnabled) {
                source.pageSize()
            } else {
                when (handle.loadMoreTier) {
                    0 -> 100
                    1 -> 1000
                    2 -> 5000
                    else -> -1
                }
            }
            loader.loadMore(source, cursor, limit, reason)
        }
    }
}
