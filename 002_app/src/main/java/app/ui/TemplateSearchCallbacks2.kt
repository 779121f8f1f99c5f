/*
 * Holds the history item click, delete and clear handlers, each a no-op by default.
 */
package app.ui

import com.ss.android.ugc.aweme.template.search.TemplateSearchHistoryItem

class TemplateSearchCallbacks2(
    val onItemClick: (TemplateSearchHistoryItem, Int) -> Unit = { _, _ -> },
    val onItemDelete: (TemplateSearchHistoryItem, Int) -> Unit = { _, _ -> },
    val onClear: () -> Unit = {},
)
