/*
 * Supplies source type 3 by wrapping a portrait data source in an Observable; the data source
 * receives the portraitApi result. The collectPages method walks cursor-based pages, maps each
 * page item into a content item, and filters against a caller-owned seen set.
 */
package app.ui

/**
 * AI 照片页的数据源：
 * 通过 [AIPortraitServiceHolder] 获取接口，多页拉取，对外返回 [AiContentItem] 列表。
 */
class AiPortraitContentProvider : AiContentSource {

    override fun sourceType(): Int {
        return 3
    }

    override fun fetchContents(params: AiContentQuery): Observable<List<AiContentItem>> {
        // Without an API from the holder, no data source is created and the Observable completes
        // with no items.
        val service = AIPortraitServiceHolder.api ?: return Observable.empty()
        val downloadInfo = service.portraitApi()
        return Observable.create(AiPortraitContentDataSource<List<AiContentItem>>(params, this, downloadInfo))
            .withLog(TAG, "fetchAiContentList")
    }

    /**
     * 连续拉取多页，直到 hasMore=false、本页为空、达到 [MAX_PAGES] 页或 [isCancelled] 返回 true。
     * - 任一页返回 null 时结束，保留已拉到的结果。
     * - 按 itemId 去重，[seen] 可在多次调用间共享。
     */
    suspend fun collectPages(
        seen: HashSet<String>,
        isCancelled: () -> Boolean,
        fetchPage: suspend (Long) -> AiPortraitPage?,
    ): List<AiContentItem> {
        val result = mutableListOf<AiContentItem>()
        // The first page is always requested with cursor 0.
        var cursor = 0L
        var pages = 0
        // A request that is already cancelled returns an empty list before any fetch.
        if (isCancelled()) return result
        while (true) {
            val page = fetchPage(cursor) ?: break
            Logger.d(
                TAG,
                "fetchPage cursor=$cursor, " +
                    "size=${page.items.size}, hasMore=${page.hasMore}",
            )
            val contents = page.items.map { item ->
                AiContentItem(
                    itemId = "ai_portrait_${item.itemId}",
                    taskId = item.taskId,
                    material = 5,
                    type = if (item.isVertical) 2 else 1,
                    width = item.width,
                    height = item.height,
                    thumb = item.thumbUrl,
                    isAiPortrait = true,
                    createdAt = item.createTimeMs,
                )
            }.filterTo(mutableListOf()) { seen.add(it.itemId) }
            result += contents
            // An empty page stops the loop even when hasMore is true, so the same cursor is never
            // requested again.
            if (!page.hasMore || page.items.isEmpty()) break
            cursor = page.nextCursor
            // After the twentieth page, pages equals MAX_PAGES and the loop ends, so at most 20
            // fetches happen; cancellation is checked only between pages.
            pages++
            if (pages >= MAX_PAGES || isCancelled()) break
        }
        return result
    }

    private companion object {
        const val TAG = "AiPortraitCDS"
        const val MAX_PAGES = 20
    }
}
