/*
 * A list item pairing a related search word with its mix feed and entry source. Diffing relies on
 * data-class equality, so any differing field makes both item and content checks false, and no
 * change payload is produced.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.pages.result.topsearch.rs.core.model.RelatedWord
import kotlin.jvm.functions.Function0

data class RelatedSearchWordPowerItem(
    val relatedWord: RelatedWord,
    val searchMixFeed: SearchMixFeed,
    val enterFrom: String?,
    val fallbackStreamRootProvider: Function0<CardContext?>? = null
) : ListItem {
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
