/*
 * Returns the current feed page's items when that page is ready; a page that is not ready
 * schedules another call and null is returned.
 */
package app.ui

class FeedItemsProvider : () -> List<Any>? {
    private val holder: FeedPageHolder get() = FeedPageHolder.instance

    override fun invoke(): List<Any>? {
        val page = holder.current()
        if (page != null) {
            if (page.isReady()) {
                page.data?.let { return it.items }
            } else {
                DelayedExecutor.post(Runnable { invoke() })
            }
        }
        return null
    }
}
