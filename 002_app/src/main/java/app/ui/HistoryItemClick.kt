/*
 * On click, passes the captured item and bind-time position to the adapter's itemClickCallback. If
 * no callback is set, nothing happens.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

class HistoryItemClick(
    val adapter: SearchHistoryAdapter,
    val item: TemplateSearchHistoryItem,
    val position: Int
) : DebouncedClickListener(300, true) {
    override fun onDebouncedClick(view: View) {
        val callback = adapter.itemClickCallback
        callback?.invoke(item, position)
    }
}
