/*
 * Wraps a filter option with its display title for a diffed list, where both identity and content
 * come from data-class equality.
 */
package app.ui

import com.ss.android.ugc.aweme.search.filter.SubFilterOptionStruct

data class FlowLayoutItem(
    val struct: SubFilterOptionStruct,
    val title: String
) : ListItem {
    /**
     * Identity and content checks are the same, so changing either the struct or the title makes
     * the item count as a different one.
     */
    override fun areItemTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other == this
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }
}
