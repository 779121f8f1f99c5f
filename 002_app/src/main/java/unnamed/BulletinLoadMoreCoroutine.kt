package unnamed

import kotlinx.coroutines.sync.withLock

internal class BulletinLoadMoreCoroutine(
    private val target: BulletinLoadMoreTarget,
    private val cursor: String,
    private val hasMore: Boolean,
    private val timestamp: Long?,
) {
    suspend operator fun invoke() {
        // Cursor state is updated and the page loaded while holding the task's lock
        target.mutex.withLock {
            // If the cursor cannot be parsed, nextCursor becomes null rather than keeping the
            // previous page's value.
            target.nextCursor = BulletinCursorParser.parse(cursor)?.nextCursor
            target.cursor = cursor
            target.hasMore = hasMore
            target.timestamp = timestamp
            target.loadPage()
        }
    }
}
