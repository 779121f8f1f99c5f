/*
 * Passes a throttled click on a history item, with its position, to the adapter's expandCallback.
 * Nothing happens while that callback is null.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

class TemplateSearchItemClick(
    val adapter: SearchHistoryAdapter,
    val item: TemplateSearchHistoryItem,
    val position: Int
) : ThrottledClickListener(300, true) {
    override fun onThrottledClick(v: View) {
        adapter.expandCallback?.invoke(item, position)
    }
}
